package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Expand (i.e., links from this node outward) information for
// a workspace.

public class ExpandInfoStr4 implements Serializeable
{
	// Data member(s) ///////////////////////////////////////
	// Internally assigned workspace ID (integer)
	public int source_wsid;

	// Data object element_array[num_elements] goes below.

	// Number of expanded elements
	public short num_elements;

	public ExpandElementStr4 element_array[];

	// Methods //////////////////////////////////////////////

	public void decode( PktInStream pis )
	{
		this.source_wsid = pis.get_word();
		int element_array_len = pis.get_word();
		if( element_array_len == 0 )
			this.element_array = null;
		else
		{
			this.element_array = new ExpandElementStr4[element_array_len];
			for( int i=0; i<element_array_len; i++ )
			{
				this.element_array[i] = new ExpandElementStr4();
				this.element_array[i].decode( pis );
			}
		}
		this.num_elements = pis.get_short();
	}

	public void encode( PktOutStream pos )
	{
		pos.put_word( this.source_wsid );
		if( this.element_array == null )
			pos.put_word( 0 );
		else
		{
			pos.put_word( this.element_array.length );
			for( int i=0; i<this.element_array.length; i++ )
				this.element_array[i].encode( pos );
		}
		pos.put_short( this.num_elements );
	}
}
