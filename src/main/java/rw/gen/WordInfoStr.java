/*
 * Word record with two strings, an optional WsenseInfoStr behind a 1/0 flag, a word operator, and
 * a GeneralUnionNum that is always present, written and read in that order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class WordInfoStr implements Serializeable {
	public String word;
	public String root_word;
	public WsenseInfoStr wsenses;
	public int oper = 0;
	public GeneralUnionNum cq;

	public void decode(PktInStream _pis) {
		word = _pis.get_string();
		root_word = _pis.get_string();

		// decode 'wsenses'
		if (_pis.get_word() != 0) {
			wsenses = new WsenseInfoStr();
			wsenses.decode(_pis);
		} else
			wsenses = null;
		oper = _pis.get_word();
		// cq has no presence flag: decode always builds one, and encode needs it non-null.
		cq = new GeneralUnionNum();
		cq.decode(_pis);
	}

	public void encode(PktOutStream _pos) {
		_pos.put_string(word);
		_pos.put_string(root_word);

		// encode 'wsenses'
		if (wsenses != null) {
			_pos.put_word(1);
			wsenses.encode(_pos);
		} else
			_pos.put_word(0);
		_pos.put_word(oper);
		cq.encode(_pos);
	}

}
