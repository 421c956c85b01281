/*
 * Carries one option's name, help, type and allowed_values strings as a node of a singly linked
 * list. decode and encode handle the whole rest of the chain in one call.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqudaOptionDescrStr implements Serializeable {
	public String name;
	public String help;
	public String type;
	public String allowed_values;
	public CqudaOptionDescrStr next;

	public void decode(PktInStream in) {
		name = in.get_string();
		help = in.get_string();
		type = in.get_string();
		allowed_values = in.get_string();
		// Any nonzero word means another node follows, and decode then recurses, so the recursion
		// depth equals the number of nodes left.
		int ptr0 = in.get_word();
		if (ptr0 == 0) {
			next = null;
		} else {
			next = new CqudaOptionDescrStr();
			next.decode(in);
		}
	}

	public void encode(PktOutStream out) {
		out.put_string(name);
		out.put_string(help);
		out.put_string(type);
		out.put_string(allowed_values);
		if (next == null) {
			out.put_word(0);
		} else {
			out.put_word(1);
			next.encode(out);
		}
	}
}
