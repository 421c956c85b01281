/*
 * Linked list of entries, each with four strings, three words, an optional DocField behind a 1/0
 * flag and then the next entry behind its own flag; since the next link comes last, decode fills
 * this node's fields before recursing into the rest.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class UrwilListStr implements Serializeable {
	public String urwil;
	public String acl;
	public String type;
	public String name;
	public int flags = 0;
	public int size = 0;
	public int date = 0;
	public DocField fields;
	public UrwilListStr next;

	public void decode(PktInStream _pis) {
		urwil = _pis.get_string();
		acl = _pis.get_string();
		type = _pis.get_string();
		name = _pis.get_string();
		flags = _pis.get_word();
		size = _pis.get_word();
		date = _pis.get_word();

		// decode 'fields'
		if (_pis.get_word() != 0) {
			// fields is flagged separately from next, so an entry can carry no fields yet still be
			// followed by more entries.
			fields = new DocField();
			fields.decode(_pis);
		} else
			fields = null;

		// decode 'next'
		if (_pis.get_word() != 0) {
			next = new UrwilListStr();
			next.decode(_pis);
		} else
			next = null;
	}

	public void encode(PktOutStream _pos) {
		_pos.put_string(urwil);
		_pos.put_string(acl);
		_pos.put_string(type);
		_pos.put_string(name);
		_pos.put_word(flags);
		_pos.put_word(size);
		_pos.put_word(date);

		// encode 'fields'
		if (fields != null) {
			_pos.put_word(1);
			fields.encode(_pos);
		} else
			_pos.put_word(0);

		// encode 'next'
		if (next != null) {
			_pos.put_word(1);
			next.encode(_pos);
		} else
			_pos.put_word(0);
	}

}
