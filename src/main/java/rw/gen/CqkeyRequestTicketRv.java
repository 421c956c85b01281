/*
 * Reply record for the ticket and su procedures: two length-prefixed byte arrays followed by three
 * words, with decode reading fields in the same order encode writes them.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqkeyRequestTicketRv implements Serializeable {

	public byte[] session_key;
	public byte[] ticket;
	public int sece;
	public int ticket_len;
	public int key_len;

	public void decode(PktInStream stream) {

		{
			// A zero count yields null rather than an empty array, so a null and an empty
			// session_key both travel as a single 0 word.
			int len = stream.get_word();
			if (len == 0) {
				session_key = null;
			} else {				
				session_key = stream.get_byte_array(len);
			}
		}
		{
			int len = stream.get_word();
			if (len == 0) {
				ticket = null;
			} else {				
				ticket = stream.get_byte_array(len);
			}
		}
		sece = stream.get_word();
		// ticket_len and key_len are read as separate words and are never compared with the
		// arrays' actual lengths.
		ticket_len = stream.get_word();
		key_len = stream.get_word();

	}

	public void encode(PktOutStream stream) {

		if (session_key == null) {
			stream.put_word(0);
		} else {			
			stream.put_word(session_key.length);
			stream.put_byte_array(session_key);
		}
		if (ticket == null) {
			stream.put_word(0);
		} else {			
			stream.put_word(ticket.length);
			stream.put_byte_array(ticket);
		}
		stream.put_word(sece);
		stream.put_word(ticket_len);
		stream.put_word(key_len);

	}
}
