/*
 * Linked list of URL entries with next encoded first, then the url string, a four-byte address
 * read without a length word, and a short port.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class UrlList implements Serializeable {
	public UrlList next;
	public String url;
	public byte[] inet_addr;
	public short inet_port = (short) 0;

	public void decode(PktInStream _pis) {
		// decode 'next'
		if (_pis.get_word() != 0) {
			next = new UrlList();
			next.decode(_pis);
		} else
			next = null;
		url = _pis.get_string();
		inet_addr = _pis.get_byte_array(4);
		inet_port = _pis.get_short();
	}

	public void encode(PktOutStream _pos) {
		// encode 'next'
		if (next != null) {
			_pos.put_word(1);
			next.encode(_pos);
		} else
			_pos.put_word(0);
		_pos.put_string(url);
		// inet_addr goes out with no length word, so it needs exactly four bytes to keep the
		// following short aligned for decode.
		_pos.put_byte_array(inet_addr);
		_pos.put_short(inet_port);
	}

}
