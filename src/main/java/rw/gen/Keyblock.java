/*
 * Carries two byte arrays, key and checksum, each written as a byte count word followed by the
 * bytes, after two length words that are sent as given and not checked against the arrays.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class Keyblock implements Serializeable {
	public int length;
	public int checksum_length;
	public byte[] key;
	public byte[] checksum;

	public void decode( PktInStream ips ) {

		length = ips.get_word();
		checksum_length = ips.get_word();

		// A count of zero decodes to null, so an empty array comes back as null; an array of 16
		// bytes is written as the word 16 followed by the 16 bytes.
		int key_size = ips.get_word();
		if ( key_size == 0 )
			key = null;
		else
			key = ips.get_byte_array( key_size );

		int checksum_size = ips.get_word();
		if ( checksum_size == 0 )
			checksum = null;
		else
			checksum = ips.get_byte_array( checksum_size );
	}

	public void encode( PktOutStream ops ) {

		ops.put_word( length );
		ops.put_word( checksum_length );

		if ( key == null )
			ops.put_word( 0 );
		else {
			ops.put_word( key.length );
			ops.put_byte_array( key );
		}

		if ( checksum == null )
			ops.put_word( 0 );
		else {
			ops.put_word( checksum.length );
			ops.put_byte_array( checksum );
		}
	}
}
