/*
 * Linked chain of error entries: each node writes its number, three message strings and is_fatal,
 * then a 1 or 0 flag for the next node, so decode fills each node before walking on.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class RweErrorStr implements Serializeable {
	public int err_num = 0;
	public String msg1;
	public String msg2;
	public String msg3;
	public int is_fatal = 0;
	public RweErrorStr next;

	public void decode(PktInStream _pis) {
		err_num = _pis.get_word();
		msg1 = _pis.get_string();
		msg2 = _pis.get_string();
		msg3 = _pis.get_string();
		is_fatal = _pis.get_word();

		// decode 'next'
		if (_pis.get_word() != 0) {
			next = new RweErrorStr();
			next.decode(_pis);
		} else
			next = null;
	}

	public void encode(PktOutStream _pos) {
		_pos.put_word(err_num);
		_pos.put_string(msg1);
		_pos.put_string(msg2);
		_pos.put_string(msg3);
		_pos.put_word(is_fatal);

		// encode 'next'
		if (next != null) {
			// A chain of three errors writes flags 1, 1, 0, each one after its own node's fields.
			_pos.put_word(1);
			next.encode(_pos);
		} else
			_pos.put_word(0);
	}

}
