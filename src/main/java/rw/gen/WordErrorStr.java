/*
 * Linked list of word errors in which next is encoded first, then word, field_name and offset, so
 * decode reaches the tail before reading any node's own fields.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class WordErrorStr implements Serializeable {
	public WordErrorStr next;
	public String word;
	public String field_name;
	public int offset = 0;

	public void decode(PktInStream _pis) {
		// decode 'next'
		if (_pis.get_word() != 0) {
			next = new WordErrorStr();
			next.decode(_pis);
		} else
			next = null;
		word = _pis.get_string();
		field_name = _pis.get_string();
		offset = _pis.get_word();
	}

	public void encode(PktOutStream _pos) {
		// encode 'next'
		if (next != null) {
			_pos.put_word(1);
			next.encode(_pos);
		} else
			_pos.put_word(0);
		// These three writes must keep the order of decode's reads after the next chain.
		_pos.put_string(word);
		_pos.put_string(field_name);
		_pos.put_word(offset);
	}

}
