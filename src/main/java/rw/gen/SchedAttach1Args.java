/*
 * Argument pair for a call: the constructor fills the name and token, encode writes the string
 * then the word, and decode reads them back in that order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class SchedAttach1Args implements Serializeable {
	public String cqsched_name;
	public int token = 0;

	public SchedAttach1Args(String cqsched_name, int token) {
		this.cqsched_name = cqsched_name;
		this.token = token;
	}

	public void decode(PktInStream _pis) {
		cqsched_name = _pis.get_string();
		token = _pis.get_word();
	}

	public void encode(PktOutStream _pos) {
		_pos.put_string(cqsched_name);
		_pos.put_word(token);
	};
}
