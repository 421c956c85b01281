/*
 * A record is a word num_fields plus a length-prefixed array of DataFields, each element encoded
 * in place by its own encode with no per-element null flag.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ResultRecord implements Serializeable {
	public int num_fields = 0;
	public DataFields[] fields;

	public void decode(PktInStream _pis) {
		num_fields = _pis.get_word();

		// decode 'fields'
		int fields_s = _pis.get_word();
		// A zero length leaves fields null; num_fields and the array length are sent as separate
		// words.
		if (fields_s != 0) {
			fields = new DataFields[fields_s];
			for (int _i = 0; _i < fields_s; _i++) {
				fields[_i] = new DataFields();
				fields[_i].decode(_pis);
			}
		} else
			fields = null;

	}

	public void encode(PktOutStream _pos) {
		_pos.put_word(num_fields);

		// encode 'fields'
		if (fields != null) {
			_pos.put_word(fields.length);
			for (int _i = 0; _i < fields.length; _i++) {
				fields[_i].encode(_pos);
			}
		} else
			_pos.put_word(0);
	}

}
