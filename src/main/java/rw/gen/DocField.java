/*
 * Represents a text and name string pair as a linked-list node, and encodes the whole chain after
 * it recursively with a 0 or 1 word before each next node.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class DocField implements Serializeable {
	public String text;
	public String name;
	public DocField next;

	public void decode(PktInStream in) {
		text = in.get_string();
		name = in.get_string();
		int ptr0 = in.get_word();
		if (ptr0 == 0) {
			next = null;
		} else {
			next = new DocField();
			next.decode(in);
		}
	}

	public void encode(PktOutStream out) {
		out.put_string(text);
		out.put_string(name);
		if (next == null) {
			out.put_word(0);
		} else {
			out.put_word(1);
			next.encode(out);
		}
	}
}
