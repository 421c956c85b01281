/*
 * Encodes a list as the stored short word_cnt, then a word with the array length, then each
 * element; word_cnt is copied as it stands and is not compared with the array length.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class WordListStr4 implements Serializeable {
	public short word_cnt;
	public WordListElementStr4[] words;
	
	public WordListStr4() {} 
	
	public void decode( PktInStream in ) {
		word_cnt = in.get_short(  ); 
		{
			int words_size = in.get_word(  );
			// A length of 0 decodes to null, and encode writes 0 both for null and for an empty
			// array, so an empty array comes back as null.
			if( words_size != 0 ) { 
				words = new WordListElementStr4[words_size];
				for( int i = 0; i < words_size; i++ ) {
					words[i] = new WordListElementStr4();
					words[i].decode(in);
				}
			} else
				words = null;
		}
	}

	public void encode( PktOutStream out ) {
		out.put_short(word_cnt); 
		if( words != null ) { 
			out.put_word( words.length );
			for( int i = 0; i < words.length; i++ )
				words[i].encode(out);
		} else 
			out.put_word( 0 );
	}
}
