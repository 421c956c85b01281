/*
 * Four byte arrays of fixed sizes 80, 256, 16 and 1024, read without length prefixes; encode
 * writes the arrays as they are, so each must already have the length decode expects.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class UrlAddress implements Serializeable {
	public byte[] proto;
	public byte[] host;
	public byte[] port;
	public byte[] object;

	public void decode(PktInStream _pis) {
		proto = _pis.get_byte_array(80);
		host = _pis.get_byte_array(256);
		port = _pis.get_byte_array(16);
		object = _pis.get_byte_array(1024);
	}

	public void encode(PktOutStream _pos) {
		_pos.put_byte_array(proto);
		_pos.put_byte_array(host);
		_pos.put_byte_array(port);
		_pos.put_byte_array(object);
	}

}
