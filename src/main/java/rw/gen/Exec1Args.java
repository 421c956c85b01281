/*
 * Holds the arguments of one exec call and writes them in a fixed order: library string,
 * process_action word, buffer string, then function_params. decode reads them back in the same
 * order, so the two methods must change together.
 */
package rw.gen;

/**
 * Argument record for kcAPI exec. function_params travels behind a presence word: 0 means null.
 */
public class Exec1Args implements rw.rpc.Serializeable {
	public String library;
	public int process_action;
	public String buffer;
	public FunctionParams function_params;
	/**
	 * There is no no-argument constructor, so a decoding side needs an instance built with this
	 * one; decode then overwrites every field.
	 */
	public Exec1Args(String library,int process_action,String buffer,FunctionParams function_params) {
		this.library = library;
		this.process_action = process_action;
		this.buffer = buffer;
		this.function_params = function_params;
	}
	public void decode(rw.rpc.PktInStream in) {
		library = in.get_string();
		process_action = in.get_word();
		buffer = in.get_string();
		if ( in.get_word() == 0 ) {
			function_params = null;
		} else {
			function_params = new FunctionParams();
			function_params.decode(in);
		}
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_string(library);
		out.put_word(process_action);
		out.put_string(buffer);
		if ( function_params == null ) {
			out.put_word(0);
		} else {
			// decode treats any nonzero word as present, so 1 is only a marker.
			out.put_word(1);
			function_params.encode(out);
		}
	}
}
