/*
 * Flat record of a string and three words, written and read in the fixed order text, nindex,
 * cindex, flags; reordering either method breaks the pairing.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class RpcCredTree implements Serializeable {
	public String text;
	public int nindex = 0;
	public int cindex = 0;
	public int flags = 0;

	public void decode(PktInStream _pis) {
		text = _pis.get_string();
		nindex = _pis.get_word();
		cindex = _pis.get_word();
		flags = _pis.get_word();
	}

	public void encode(PktOutStream _pos) {
		_pos.put_string(text);
		_pos.put_word(nindex);
		_pos.put_word(cindex);
		_pos.put_word(flags);
	}

}
