/*
 * Reply record for the rdbqry calls. A leading err_code word selects which single payload follows
 * it. Code 0 carries nothing, 99 an id string, 100 a doc and hits set, 96 a function definition,
 * 97 a function list and 98 tuples. Any other code carries an error description string.
 */
package rw.gen;

public class RdbqryStatus implements rw.rpc.Serializeable {
	public int err_code;
	public String id;
	public RdbDocNHitsSet set;
	public rw.gen.RdbFunctionDefn func;
	public rw.gen.RdbFunctionList func_list;
	public RdbTuples tuples;
	public String error_descr;
	public RdbqryStatus() {}
	public void decode(rw.rpc.PktInStream in) {
		err_code = in.get_word();
		// The default branch is listed first but matches only codes not named below; for example,
		// err_code 5 reads error_descr. Fields belonging to other branches keep whatever they held
		// before decode.
		switch (err_code) {
			default:
				error_descr = in.get_string();
				break;
			case 0:
				break;
			case 99:
				id = in.get_string();
				break;
			case 100:
				// Each nested payload has a flag word before it. A flag of 0 leaves the field
				// null, and any nonzero value decodes a fresh object. Encode writes 1 when the
				// field is present.
				if ( in.get_word() == 0 ) {
					set = null;
				} else {
					set = new RdbDocNHitsSet();
					set.decode(in);
				}
				break;
			case 96:
				if ( in.get_word() == 0 ) {
					func = null;
				} else {
					func = new rw.gen.RdbFunctionDefn();
					func.decode(in);
				}
				break;
			case 97:
				if ( in.get_word() == 0 ) {
					func_list = null;
				} else {
					func_list = new rw.gen.RdbFunctionList();
					func_list.decode(in);
				}
				break;
			case 98:
				if ( in.get_word() == 0 ) {
					tuples = null;
				} else {
					tuples = new RdbTuples();
					tuples.decode(in);
				}
				break;
		}
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_word(err_code);
		switch (err_code) {
			default:
				out.put_string(error_descr);
				break;
			case 0:
				break;
			case 99:
				out.put_string(id);
				break;
			case 100:
				if ( set == null ) {
					out.put_word(0);
				} else {
					out.put_word(1);
					set.encode(out);
				}
				break;
			case 96:
				if ( func == null ) {
					out.put_word(0);
				} else {
					out.put_word(1);
					func.encode(out);
				}
				break;
			case 97:
				if ( func_list == null ) {
					out.put_word(0);
				} else {
					out.put_word(1);
					func_list.encode(out);
				}
				break;
			case 98:
				if ( tuples == null ) {
					out.put_word(0);
				} else {
					out.put_word(1);
					tuples.encode(out);
				}
				break;
		}
	}
}
