/*
 * Two strings, function name then library name, sent as the get function arguments. decode reads
 * them in the same order encode writes them.
 */
package rw.gen;

public class RdbqryGetFunction1Args implements rw.rpc.Serializeable {
	public String function_name;
	public String lib_name;
	public RdbqryGetFunction1Args(String function_name,String lib_name) {
		this.function_name = function_name;
		this.lib_name = lib_name;
	}
	public void decode(rw.rpc.PktInStream in) {
		function_name = in.get_string();
		lib_name = in.get_string();
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_string(function_name);
		out.put_string(lib_name);
	}
}
