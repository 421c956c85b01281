/*
 * Holds a name and value string pair as one node of a linked list, encoded as the two strings
 * followed by a presence word for the next node.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqudaOptionStr implements Serializeable {
	public String name;
	public String value;
	public CqudaOptionStr next;

	public void decode(PktInStream in) {
		name = in.get_string();
		value = in.get_string();
		int ptr0 = in.get_word();
		if (ptr0 == 0) {
			next = null;
		} else {
			next = new CqudaOptionStr();
			next.decode(in);
		}
	}

	public void encode(PktOutStream out) {
		out.put_string(name);
		out.put_string(value);
		// Writes 1 rather than a count, because the reader only tests this word against zero.
		if (next == null) {
			out.put_word(0);
		} else {
			out.put_word(1);
			next.encode(out);
		}
	}

}
