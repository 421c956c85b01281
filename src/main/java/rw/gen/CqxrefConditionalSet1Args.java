/*
 * Serializes cust_id, library and id for cqxref_conditional_set_1 as two strings and then one
 * word, the same layout as CqxrefSet1Args.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqxrefConditionalSet1Args implements Serializeable {
	public String cust_id;
	public String library;
	public int id;

	public CqxrefConditionalSet1Args(String cust_id, String library, int id) {
		this.cust_id = cust_id;
		this.library = library;
		this.id = id;
	}

	/**
	 * Reads in encode's order, so swapping the two string reads would put each value in the wrong
	 * field.
	 */
	public void decode(PktInStream in) {
		cust_id = in.get_string();
		library = in.get_string();
		id = in.get_word();
	}

	public void encode(PktOutStream out) {
		out.put_string(cust_id);
		out.put_string(library);
		out.put_word(id);
	}
}
