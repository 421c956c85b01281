/*
 * Encodes a count, an int array of doc_ids, a short array of lib_ids, a short num_libs and a
 * string array of lib_names, with each array preceded by its length word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class DocIdSet implements Serializeable {
	public int count;
	public int[] doc_ids;
	public short[] lib_ids;
	public short num_libs;
	public String[] lib_names;

	public void decode(PktInStream in) {
		count = in.get_word();
		int len0 = in.get_word();
		// Each of the three arrays decodes as null when its length is zero, and encode writes 0
		// for null, so null and empty arrays look the same on the wire.
		if (len0 == 0) {
			doc_ids = null;
		} else {
			doc_ids = in.get_int_array(len0);
		}
		len0 = in.get_word();
		if (len0 == 0) {
			lib_ids = null;
		} else {
			lib_ids = in.get_short_array(len0);
		}
		num_libs = in.get_short();
		len0 = in.get_word();
		if (len0 == 0) {
			lib_names = null;
		} else {
			lib_names = in.get_string_array(len0);
		}
	}

	public void encode(PktOutStream out) {
		out.put_word(count);
		if (doc_ids == null) {
			out.put_word(0);
		} else {
			out.put_word(doc_ids.length);
			out.put_int_array(doc_ids);
		}
		if (lib_ids == null) {
			out.put_word(0);
		} else {
			out.put_word(lib_ids.length);
			out.put_short_array(lib_ids);
		}
		out.put_short(num_libs);
		if (lib_names == null) {
			out.put_word(0);
		} else {
			out.put_word(lib_names.length);
			out.put_string_array(lib_names);
		}
	}
}
