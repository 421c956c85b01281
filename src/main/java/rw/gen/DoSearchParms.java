/*
 * Serializes one search request: a short num_libs, a length-prefixed array of library strings,
 * three optional nested structures and a trailing ctrl_state word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class DoSearchParms implements Serializeable {
	public short num_libs;
	public String[] libs;
	public CqCommStr params;
	public RecurrentSearch recurrent;
	public CqCommStr search;
	public int ctrl_state;

	public void decode(PktInStream in) {
		num_libs = in.get_short();
		int len0 = in.get_word();
		// A zero length gives null libs, and num_libs is carried separately without being checked
		// against the array length.
		if (len0 == 0) {
			libs = null;
		} else {
			libs = in.get_string_array(len0);
		}
		// Each optional field is preceded by a presence word, where zero means null and any other
		// value means the nested object's own encoding follows. The fields come in the fixed order
		// params, recurrent, search.
		int ptr0 = in.get_word();
		if (ptr0 == 0) {
			params = null;
		} else {
			params = new CqCommStr();
			params.decode(in);
		}
		ptr0 = in.get_word();
		if (ptr0 == 0) {
			recurrent = null;
		} else {
			recurrent = new RecurrentSearch();
			recurrent.decode(in);
		}
		ptr0 = in.get_word();
		if (ptr0 == 0) {
			search = null;
		} else {
			search = new CqCommStr();
			search.decode(in);
		}
		ctrl_state = in.get_word();
	}

	public void encode(PktOutStream out) {
		out.put_short(num_libs);
		if (libs == null) {
			out.put_word(0);
		} else {
			out.put_word(libs.length);
			out.put_string_array(libs);
		}
		if (params == null) {
			out.put_word(0);
		} else {
			out.put_word(1);
			params.encode(out);
		}
		if (recurrent == null) {
			out.put_word(0);
		} else {
			out.put_word(1);
			recurrent.encode(out);
		}
		if (search == null) {
			out.put_word(0);
		} else {
			out.put_word(1);
			search.encode(out);
		}
		out.put_word(ctrl_state);
	}
}
