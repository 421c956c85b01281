/*
 * Packs two ids, a short count and a string array; num_libs travels as its own short and is not
 * tied to the array, whose length is sent separately as a word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class HitMeaningParms implements Serializeable {
	public int result_id;
	public int word_id;
	public short num_libs;
	public String[] libs;

	public void decode( PktInStream ips ) {

		result_id = ips.get_word();
		word_id = ips.get_word();
		num_libs = ips.get_short();

		// A length of zero decodes to null, so an empty array written by encode comes back as null
		// rather than as an empty array.
		int libs_size = ips.get_word();
		if ( libs_size == 0 )
			libs = null;
		else
			libs = ips.get_string_array( libs_size );
	}

	public void encode( PktOutStream ops ) {

		ops.put_word( result_id );
		ops.put_word( word_id );
		ops.put_short( num_libs );

		if ( libs == null )
			ops.put_word( 0 );
		else {
			ops.put_word( libs.length );
			ops.put_string_array( libs );
		}
	}
}
