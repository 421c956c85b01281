/*
 * Linked list of strings with next written before text: a two-item list writes 1, then 0 and the
 * second text, then the first text.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class StringList implements Serializeable {
	public StringList next;
	public String text;

	public void decode(PktInStream _pis) {
		// decode 'next'
		if (_pis.get_word() != 0) {
			next = new StringList();
			next.decode(_pis);
		} else
			next = null;
		text = _pis.get_string();
	}

	public void encode(PktOutStream _pos) {
		// encode 'next'
		if (next != null) {
			_pos.put_word(1);
			next.encode(_pos);
		} else
			_pos.put_word(0);
		_pos.put_string(text);
	}

}
