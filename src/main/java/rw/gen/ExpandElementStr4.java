package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ExpandElementStr4 implements Serializeable
{
	// Data member(s), constructor(s) ///////////////////////
	// Internally assigned workspace ID (integer)
	public int dest_wsid;
	// Weight or strength of link
	public short weight;

	// Methods //////////////////////////////////////////////

	public void decode( PktInStream pis )
	{
		this.dest_wsid = pis.get_word();
		this.weight = pis.get_short();
	}

	public void encode( PktOutStream pos )
	{
		pos.put_word( this.dest_wsid );
		pos.put_short( this.weight );
	}
}
