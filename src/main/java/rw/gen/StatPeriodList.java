/*
 * Linked list of time periods in which next is encoded before the node's own times, tag and
 * is_end, so decode recurses to the tail first and fills each node on the way back.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class StatPeriodList implements Serializeable {
	public StatPeriodList next;
	public double start_time;
	public double end_time;
	public int tag = 0;
	public int is_end = 0;

	public void decode(PktInStream _pis) {
		// decode 'next'
		if (_pis.get_word() != 0) {
			next = new StatPeriodList();
			next.decode(_pis);
		} else
			next = null;
		start_time = _pis.get_double();
		end_time = _pis.get_double();
		tag = _pis.get_word();
		is_end = _pis.get_word();
	}

	public void encode(PktOutStream _pos) {
		// encode 'next'
		if (next != null) {
			_pos.put_word(1);
			next.encode(_pos);
		} else
			_pos.put_word(0);
		// Two doubles then two words, matching the order decode reads them once the next chain is
		// done.
		_pos.put_double(start_time);
		_pos.put_double(end_time);
		_pos.put_word(tag);
		_pos.put_word(is_end);
	}

}
