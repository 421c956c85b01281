/*
 * Statistics snapshot: two doubles bounding the period, a short, two words, then an array of
 * StatPeriodList chains in which each slot carries its own presence flag, so null entries survive
 * a round trip.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class SchedStat implements Serializeable {
	public double period_start;
	public double period_end;
	public short num_servs;
	public int tasks_per_serv;
	public int list_count;
	public StatPeriodList[] list;

	public void decode(PktInStream _pis) {
		period_start = _pis.get_double();
		period_end = _pis.get_double();
		num_servs = _pis.get_short();
		tasks_per_serv = _pis.get_word();
		list_count = _pis.get_word();

		// decode 'list'
		int list_s = _pis.get_word();
		if (list_s != 0) {
			list = new StatPeriodList[list_s];
			for (int _i = 0; _i < list_s; _i++) {
				// Each slot reads a flag first; a slot written as 0 stays null, and a non-null
				// slot pulls in its whole linked chain.
				if (_pis.get_word() != 0) {
					list[_i] = new StatPeriodList();
					list[_i].decode(_pis);
				} else
					list[_i] = null;
			}
		} else
			list = null;

	}

	public void encode(PktOutStream _pos) {
		_pos.put_double(period_start);
		_pos.put_double(period_end);
		_pos.put_short(num_servs);
		_pos.put_word(tasks_per_serv);
		_pos.put_word(list_count);

		// encode 'list'
		if (list != null) {
			_pos.put_word(list.length);
			for (int _i = 0; _i < list.length; _i++) {
				// Example: list [a, null] writes length 2, then 1 and a's data, then 0; list_count
				// is sent separately from this length.
				if (list[_i] != null) {
					_pos.put_word(1);
					list[_i].encode(_pos);
				} else
					_pos.put_word(0);
			}
		} else
			_pos.put_word(0);
	}

}
