/*
 * Reply record for the login procedure, read and written as three words followed by a
 * length-prefixed byte array; decode must consume fields in exactly the order encode writes them.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqkeyLoginRv implements Serializeable {

	public int status;
	public int length;
	public int now;
	public byte[] sealed_key_and_ticket;

	public void decode(PktInStream stream) {

		status = stream.get_word();
		length = stream.get_word();
		now = stream.get_word();
		{
			int len = stream.get_word();
			if (len == 0) {
				sealed_key_and_ticket = null;
			} else {				
				sealed_key_and_ticket = stream.get_byte_array(len);
			}
		}

	}

	public void encode(PktOutStream stream) {

		stream.put_word(status);
		stream.put_word(length);
		stream.put_word(now);
		// A null array is written as a single 0 word, and decode turns a 0 length back into null,
		// so null and empty arrays look the same on the wire.
		if (sealed_key_and_ticket == null) {
			stream.put_word(0);
		} else {			
			stream.put_word(sealed_key_and_ticket.length);
			stream.put_byte_array(sealed_key_and_ticket);
		}

	}
}
