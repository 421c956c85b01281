/*
 * Carries an optional nested word list plus several numeric values and one string. Decode builds
 * the list only when the leading flag word is nonzero, then reads the remaining values in encode's
 * order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class WordOtherInfoStr4 implements Serializeable {
	public WordListStr4 word_list;
	public String field_name;
	public int word_num;
	public int char_pos;
	public int flags;
	public byte multiplier;
	
	public WordOtherInfoStr4() {} 
	
	public void decode( PktInStream in ) {
		// Encode always writes 1 for a present list, so a round trip keeps whether word_list is
		// null; any other nonzero value read here also counts as present.
		if( in.get_word() == 0 )
			word_list = null;
		else {
			word_list = new WordListStr4();
			word_list.decode(in);
		}
		field_name = in.get_string(  ); 
		word_num = in.get_word(  ); 
		char_pos = in.get_word(  ); 
		flags = in.get_word(  ); 
		multiplier = in.get_byte(  ); 
	}

	public void encode( PktOutStream out ) {
		if( word_list == null )
			out.put_word( 0 );
		else {
			out.put_word( 1 );
			word_list.encode(out);
		}
		out.put_string(field_name); 
		out.put_word(word_num); 
		out.put_word(char_pos); 
		out.put_word(flags); 
		out.put_byte(multiplier); 
	}
}
