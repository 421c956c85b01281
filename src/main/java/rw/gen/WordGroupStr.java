/*
 * Word group record: a string, an optional CqCommStr behind a 1/0 flag, then a word operator and a
 * short count, in the same order for encode and decode.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class WordGroupStr implements Serializeable {
	public String string;
	public CqCommStr words;
	public int oper = 0;
	public short word_cnt = (short) 0;

	public void decode(PktInStream _pis) {
		string = _pis.get_string();

		// decode 'words'
		if (_pis.get_word() != 0) {
			words = new CqCommStr();
			words.decode(_pis);
		} else
			words = null;
		// oper and word_cnt come after the optional words block, so decode must finish words
		// before reading them.
		oper = _pis.get_word();
		word_cnt = _pis.get_short();
	}

	public void encode(PktOutStream _pos) {
		_pos.put_string(string);

		// encode 'words'
		if (words != null) {
			_pos.put_word(1);
			words.encode(_pos);
		} else
			_pos.put_word(0);
		_pos.put_word(oper);
		_pos.put_short(word_cnt);
	}

}
