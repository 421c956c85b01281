package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Arguments for rpc
public class HierGetUpdates1Args implements Serializeable
{
	// Data member(s).
	// Return updates with sequence number greater than this
	// number
	public int max_sequence_num;
	// One of HIER_CHILDREN, HIER_PARENT, HIER_ATTRIBUTES
	public int update_type;

	public HierGetUpdates1Args( int max_sequence_num, int update_type )
	{
		this.max_sequence_num = max_sequence_num;
		this.update_type = update_type;
	}

	public void decode( PktInStream pis )
	{
		this.max_sequence_num = pis.get_word();
		this.update_type = pis.get_word();
	}

	public void encode( PktOutStream pos )
	{
		pos.put_word( this.max_sequence_num );
		pos.put_word( this.update_type );
	}
}
