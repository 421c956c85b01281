package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Hierarchy Update List
public class HierObjUpdate implements Serializeable
{

	// Data member(s) ///////////////////////////////////////
	// Id of the object
	public String id;

	// Sequence number
	public int sequence_num;

	// Whether object is "done"
	public short done;

	// Some action taken on the object
	public byte action;

	// Next object in list
	public HierObjUpdate next;

	// Methods //////////////////////////////////////////////

	public void decode( PktInStream pis )
	{
		int next_len = pis.get_word();
		if( next_len == 0 )
			this.next = null;
		else
		{
			this.next = new HierObjUpdate();
			this.next.decode( pis );
		}
		this.id = pis.get_string();
		this.sequence_num = pis.get_word();
		this.done = pis.get_short();
		this.action = pis.get_byte();
	}

	public void encode( PktOutStream pos )
	{
		if( this.next == null )
			pos.put_word( 0 );
		else
		{
			pos.put_word( 1 );
			this.next.encode( pos );
		}
		pos.put_string( this.id );
		pos.put_word( this.sequence_num );
		pos.put_short( this.done );
		pos.put_byte( this.action );
	}
}
