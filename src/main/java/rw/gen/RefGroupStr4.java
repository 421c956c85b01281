/*
 * Linked list node whose next link is encoded first, so decode recurses to the tail before reading
 * this node's fixed-size arrays: ten ints, then two runs of ten shorts, none with a length prefix.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class RefGroupStr4 implements Serializeable {
	public RefGroupStr4 next;
	public int[] ref;
	public short[] word_id;
	public short[] value;

	public void decode(PktInStream _pis) {
		// decode 'next'
		if (_pis.get_word() != 0) {
			next = new RefGroupStr4();
			next.decode(_pis);
		} else
			next = null;

		// decode 'ref'
		ref = _pis.get_int_array(10);

		// decode 'word_id'
		word_id = _pis.get_short_array(10);

		// decode 'value'
		value = _pis.get_short_array(10);
	}

	/**
	 * A two-node list writes flag 1, then node two's flag 0 and arrays, then node one's arrays;
	 * each array must hold exactly ten elements or the stream falls out of step.
	 */
	public void encode(PktOutStream _pos) {
		// encode 'next'
		if (next != null) {
			_pos.put_word(1);
			next.encode(_pos);
		} else
			_pos.put_word(0);

		// encode 'ref'
		_pos.put_int_array(ref);

		// encode 'word_id'
		_pos.put_short_array(word_id);

		// encode 'value'
		_pos.put_short_array(value);
	}

}
