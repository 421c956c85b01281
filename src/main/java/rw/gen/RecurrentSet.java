/*
 * Encodes a linked list of result sets: each node writes its id and a RecurrentSets, then a 1 or 0
 * flag saying whether another node follows, and decode rebuilds the chain by recursion.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class RecurrentSet implements Serializeable {
	public int result_id = 0;
	public RecurrentSets set;
	public RecurrentSet next;

	public void decode(PktInStream _pis) {
		result_id = _pis.get_word();

		// decode 'set'
		set = new RecurrentSets();
		// set carries no presence flag, so decode always builds one and encode needs it non-null.
		set.decode(_pis);

		// decode 'next'
		if (_pis.get_word() != 0) {
			next = new RecurrentSet();
			next.decode(_pis);
		} else
			next = null;
	}

	public void encode(PktOutStream _pos) {
		_pos.put_word(result_id);

		// encode 'set'
		set.encode(_pos);

		// encode 'next'
		if (next != null) {
			_pos.put_word(1);
			next.encode(_pos);
		} else
			_pos.put_word(0);
	}

}
