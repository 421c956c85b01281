/*
 * Wraps a single optional expansion, sent as a flag word of 0 when null or 1 followed by its
 * encoded contents.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class WsenseOtherInfoStr4 implements Serializeable {
	public ExpandInfoStr4 expansion;
	
	public WsenseOtherInfoStr4() {} 
	
	public void decode( PktInStream in ) {
		if( in.get_word() == 0 )
			expansion = null;
		else {
			expansion = new ExpandInfoStr4();
			expansion.decode(in);
		}
	}

	public void encode( PktOutStream out ) {
		if( expansion == null )
			out.put_word( 0 );
		else {
			out.put_word( 1 );
			expansion.encode(out);
		}
	}
}
