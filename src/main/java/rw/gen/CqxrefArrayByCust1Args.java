/*
 * Packs the arguments of cqxref_array_by_cust_1 for CqxrefClient: the num_ids word, then the id
 * array as a length word followed by its strings.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqxrefArrayByCust1Args implements Serializeable {
	public int num_ids;
	public String[] cust_ids;

	public CqxrefArrayByCust1Args(int num_ids, String[] cust_ids) {
		this.num_ids = num_ids;
		this.cust_ids = cust_ids;
	}

	public void decode(PktInStream in) {
		num_ids = in.get_word();
		// A zero length yields null, so an empty array written by encode decodes back as null.
		int len0 = in.get_word();
		if (len0 == 0) {
			cust_ids = null;
		} else {
			cust_ids = in.get_string_array(len0);
		}
	}

	public void encode(PktOutStream out) {
		out.put_word(num_ids);
		if (cust_ids == null) {
			out.put_word(0);
		} else {
			out.put_word(cust_ids.length);
			out.put_string_array(cust_ids);
		}
	}
}
