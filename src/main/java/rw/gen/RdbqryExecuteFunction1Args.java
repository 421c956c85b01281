/*
 * Arguments for executing a function: the function name and library name strings, followed by an
 * optional RdbVarBindList.
 */
package rw.gen;

public class RdbqryExecuteFunction1Args implements rw.rpc.Serializeable {
	public String function_name;
	public String lib_name;
	public rw.gen.RdbVarBindList list;
	public RdbqryExecuteFunction1Args(String function_name,String lib_name,rw.gen.RdbVarBindList list) {
		this.function_name = function_name;
		this.lib_name = lib_name;
		this.list = list;
	}
	public void decode(rw.rpc.PktInStream in) {
		function_name = in.get_string();
		lib_name = in.get_string();
		// A flag word comes before the list. A flag of 0 means null with nothing following. Any
		// other value means a full list encoding follows, and encode always writes 1.
		if ( in.get_word() == 0 ) {
			list = null;
		} else {
			list = new rw.gen.RdbVarBindList();
			list.decode(in);
		}
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_string(function_name);
		out.put_string(lib_name);
		if ( list == null ) {
			out.put_word(0);
		} else {
			out.put_word(1);
			list.encode(out);
		}
	}
}
