/*
 * Carries one int through the packet streams; encode and decode each move it as a single word, so
 * both stay aligned.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Union(s) for structures.

public class GeneralUnionNum implements Serializeable
{

	// Data member(s)
	public int num;

	// Methods

	public void decode( PktInStream pis )
	{
		this.num = pis.get_word();
	}
	
	public void encode( PktOutStream pos )
	{
		pos.put_word( this.num );
	}
}
