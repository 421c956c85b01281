/*
 * Reply record for the proxy-login procedures: three words then a string, with decode reading in
 * exactly the order encode writes, so the two methods must change together.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqkeyProxyLogin implements Serializeable {

	public int status;
	public int reserved;
	public int now;
	public String keynticket_string;

	public void decode(PktInStream stream) {

		status = stream.get_word();
		reserved = stream.get_word();
		now = stream.get_word();
		keynticket_string = stream.get_string();

	}

	public void encode(PktOutStream stream) {

		stream.put_word(status);
		stream.put_word(reserved);
		stream.put_word(now);
		stream.put_string(keynticket_string);

	}
}
