/*
 * Holds a word num_records and a length-prefixed array of ResultRecord, each of which nests its
 * own DataFields array, so one encode or decode call walks the whole tree.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ResultRecords implements Serializeable {
	public int num_records = 0;
	public ResultRecord[] records;

	public void decode(PktInStream _pis) {
		num_records = _pis.get_word();

		// decode 'records'
		int records_s = _pis.get_word();
		// A zero length gives records null, and elements carry no null flag, so encode expects
		// every slot filled.
		if (records_s != 0) {
			records = new ResultRecord[records_s];
			for (int _i = 0; _i < records_s; _i++) {
				records[_i] = new ResultRecord();
				records[_i].decode(_pis);
			}
		} else
			records = null;

	}

	public void encode(PktOutStream _pos) {
		_pos.put_word(num_records);

		// encode 'records'
		if (records != null) {
			_pos.put_word(records.length);
			for (int _i = 0; _i < records.length; _i++) {
				records[_i].encode(_pos);
			}
		} else
			_pos.put_word(0);
	}

}
