/*
 * Carries the library and the lowid and highid bounds for cqxref_delete_by_cq_1, written as a
 * string followed by two words.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqxrefDeleteByCq1Args implements Serializeable {
	public String library;
	public int lowid;
	public int highid;

	public CqxrefDeleteByCq1Args(String library, int lowid, int highid) {
		this.library = library;
		this.lowid = lowid;
		this.highid = highid;
	}

	/**
	 * lowid is read before highid to mirror encode, and neither method checks that lowid is at
	 * most highid.
	 */
	public void decode(PktInStream in) {
		library = in.get_string();
		lowid = in.get_word();
		highid = in.get_word();
	}

	public void encode(PktOutStream out) {
		out.put_string(library);
		out.put_word(lowid);
		out.put_word(highid);
	}
}
