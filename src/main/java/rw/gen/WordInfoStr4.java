/*
 * Converts one record of a chain of word entries to and from a packet stream, and decode reads
 * fields in exactly the order encode writes them. Each optional reference is preceded by a word
 * flag, 0 for null and 1 for present. Decode treats any nonzero flag as present.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class WordInfoStr4 implements Serializeable {
	public WordInfoStr4 next;
	public String word;
	public String root_word;
	public WsenseInfoStr4 wsenses;
	public WordOtherInfoStr4 other_info;
	public byte freq_idm_id;
	
	public WordInfoStr4() {} 
	
	public void decode( PktInStream in ) {
		if( in.get_word() == 0 )
			next = null;
		else {
			// A following record is decoded in full, recursively, before this record's own string
			// fields, so a chain of n records nests n calls deep and its first record's word comes
			// last on the wire.
			next = new WordInfoStr4();
			next.decode(in);
		}
		word = in.get_string(  ); 
		root_word = in.get_string(  ); 
		if( in.get_word() == 0 )
			wsenses = null;
		else {
			wsenses = new WsenseInfoStr4();
			wsenses.decode(in);
		}
		if( in.get_word() == 0 )
			other_info = null;
		else {
			other_info = new WordOtherInfoStr4();
			other_info.decode(in);
		}
		freq_idm_id = in.get_byte(  ); 
	}

	public void encode( PktOutStream out ) {
		if( next == null )
			out.put_word( 0 );
		else {
			out.put_word( 1 );
			next.encode(out);
		}
		out.put_string(word); 
		out.put_string(root_word); 
		if( wsenses == null )
			out.put_word( 0 );
		else {
			out.put_word( 1 );
			wsenses.encode(out);
		}
		if( other_info == null )
			out.put_word( 0 );
		else {
			out.put_word( 1 );
			other_info.encode(out);
		}
		out.put_byte(freq_idm_id); 
	}
}
