/*
 * Serializes the library string and id word that CqxrefClient sends for cqxref_by_cq_1, and decode
 * must read them in the same order encode writes them.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqxrefByCq1Args implements Serializeable {
	public String library;
	public int id;

	public CqxrefByCq1Args(String library, int id) {
		this.library = library;
		this.id = id;
	}

	public void decode(PktInStream in) {
		library = in.get_string();
		id = in.get_word();
	}

	public void encode(PktOutStream out) {
		out.put_string(library);
		out.put_word(id);
	}
}
