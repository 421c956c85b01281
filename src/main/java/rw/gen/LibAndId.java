/*
 * Pairs a library string with an int id, written as the string and then one word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class LibAndId implements Serializeable {
	public String library;
	public int id;

	public void decode( PktInStream ips ) {

		library = ips.get_string();
		id = ips.get_word();
	}

	public void encode( PktOutStream ops ) {

		ops.put_string( library );
		ops.put_word( id );
	}
}
