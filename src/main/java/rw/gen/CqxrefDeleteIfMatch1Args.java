/*
 * Encodes the arguments of cqxref_delete_if_match_1 in a fixed order: a num_ids word, a
 * length-prefixed string array, the library string and lowid, and decode reads them in that same
 * order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqxrefDeleteIfMatch1Args implements Serializeable {
	public int num_ids;
	public String[] cust_ids;
	public String library;
	public int lowid;

	public CqxrefDeleteIfMatch1Args(int num_ids, String[] cust_ids, String library, int lowid) {
		this.num_ids = num_ids;
		this.cust_ids = cust_ids;
		this.library = library;
		this.lowid = lowid;
	}

	public void decode(PktInStream in) {
		num_ids = in.get_word();
		// A zero length decodes as null, so an empty cust_ids round-trips to null. library is read
		// only after all of the array's strings have been consumed.
		int len0 = in.get_word();
		if (len0 == 0) {
			cust_ids = null;
		} else {
			cust_ids = in.get_string_array(len0);
		}
		library = in.get_string();
		lowid = in.get_word();
	}

	public void encode(PktOutStream out) {
		out.put_word(num_ids);
		if (cust_ids == null) {
			out.put_word(0);
		} else {
			out.put_word(cust_ids.length);
			out.put_string_array(cust_ids);
		}
		out.put_string(library);
		out.put_word(lowid);
	}
}
