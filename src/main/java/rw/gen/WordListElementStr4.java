/*
 * Reads and writes one list element as a string, a word and a short in the same order on both
 * sides, so any added field must be placed identically in decode and encode.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class WordListElementStr4 implements Serializeable {
	public String word;
	public int wsid;
	public short weight;
	
	public WordListElementStr4() {} 
	
	public void decode( PktInStream in ) {
		word = in.get_string(  ); 
		wsid = in.get_word(  ); 
		weight = in.get_short(  ); 
	}

	public void encode( PktOutStream out ) {
		out.put_string(word); 
		out.put_word(wsid); 
		out.put_short(weight); 
	}
}
