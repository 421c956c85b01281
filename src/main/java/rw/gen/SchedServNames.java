/*
 * A short server count followed by a length-prefixed string array; the length word gives decode
 * the size for get_string_array.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class SchedServNames implements Serializeable {
	public short num_servs;
	public String[] names;

	public void decode(PktInStream _pis) {
		num_servs = _pis.get_short();

		// decode 'names'
		int names_s = _pis.get_word();
		// Zero length yields null names, so an empty array and a null array encode identically.
		if (names_s != 0)
			names = _pis.get_string_array(names_s);
		else
			names = null;
	}

	public void encode(PktOutStream _pos) {
		_pos.put_short(num_servs);

		// encode 'names'
		if (names != null) {
			_pos.put_word(names.length);
			_pos.put_string_array(names);
		} else
			_pos.put_word(0);
	}

}
