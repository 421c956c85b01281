package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * Parameters of a profile (a stored search run against disseminated documents), laid out as
 * DoSearchParms. Provisional: this code base holds only where the struct is embedded, not its
 * fields, so the layout is this client's and its stand-in's own.
 */
public class DoProfileParms implements Serializeable {
	public int profile_id;
	public String owner;
	public short num_libs;
	public String[] libs;
	public CqCommStr search;
	public int ctrl_state;

	public void decode(PktInStream in) {
		profile_id = in.get_word();
		owner = in.get_string();
		num_libs = in.get_short();
		int len0 = in.get_word();
		if (len0 == 0) {
			libs = null;
		} else {
			libs = in.get_string_array(len0);
		}
		int ptr0 = in.get_word();
		if (ptr0 == 0) {
			search = null;
		} else {
			search = new CqCommStr();
			search.decode(in);
		}
		ctrl_state = in.get_word();
	}

	public void encode(PktOutStream out) {
		out.put_word(profile_id);
		out.put_string(owner);
		out.put_short(num_libs);
		if (libs == null) {
			out.put_word(0);
		} else {
			out.put_word(libs.length);
			out.put_string_array(libs);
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
