package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Lists of field names to return, and associated max sizes.

public class FieldReturnList implements Serializeable
{
	// Data member(s) ///////////////////////////////////////
	// Field name
	public String	field_name;

	// Maximum size of the field
	public int	field_max_size;

	// Pointer to next data structure
	public FieldReturnList		next;

	// Methods //////////////////////////////////////////////

	public void decode( PktInStream pis )
	{
		this.field_name = pis.get_string();
		this.field_max_size = pis.get_word();
		int next_len = pis.get_word();
		if( next_len == 0 )
			this.next = null;
		else
		{
			this.next = new FieldReturnList();
			this.next.decode( pis );
		}
	}

	public void encode( PktOutStream pos )
	{
		pos.put_string( this.field_name );
		pos.put_word( this.field_max_size );
		if( this.next == null )
			pos.put_word( 0 );
		else
		{
			pos.put_word( 1 );
			this.next.encode( pos );
		}
	}
}
