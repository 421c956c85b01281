/*
 * Forms a linked list of action words, each paired with a DoProfileParms, written node by node
 * with a presence word before the next node.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class DoProfileUpdateList implements Serializeable {
	public int action;
	public DoProfileParms prof;
	public DoProfileUpdateList next;

	public void decode(PktInStream in) {
		action = in.get_word();
		prof = new DoProfileParms();
		prof.decode(in);
		int ptr0 = in.get_word();
		if (ptr0 == 0) {
			next = null;
		} else {
			next = new DoProfileUpdateList();
			next.decode(in);
		}
	}

	public void encode(PktOutStream out) {
		out.put_word(action);
		// prof has no presence word, so it is always written and read, and encoding a node whose
		// prof is null throws NullPointerException.
		prof.encode(out);
		if (next == null) {
			out.put_word(0);
		} else {
			out.put_word(1);
			next.encode(out);
		}
	}
}
