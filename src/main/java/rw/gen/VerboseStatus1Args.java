/*
 * Argument pair built by its constructor and encoded as name then status, the same order decode
 * reads them, with no flags or length words between.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class VerboseStatus1Args implements Serializeable {
	public String name;
	public String status;

	public VerboseStatus1Args(String name, String status) {
		this.name = name;
		this.status = status;
	}

	public void decode(PktInStream _pis) {
		name = _pis.get_string();
		status = _pis.get_string();
	}

	public void encode(PktOutStream _pos) {
		_pos.put_string(name);
		_pos.put_string(status);
	};
}
