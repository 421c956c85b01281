/*
 * One node of a router-status chain, written recursively with the next node before this node's own
 * fields.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;

public class ExecRouterStatus implements rw.rpc.Serializeable {
    public ExecRouterStatus next;
    public java.lang.String  name;
    public int num_recvs;
    public int num_sends;

    public void
    decode(PktInStream in) {
	// Any non-zero presence word starts a nested node, while encode always writes 1. For a chain A
	// to B, the output is 1, then B's fields (0, name, recvs, sends), then A's name, recvs and
	// sends.
	int next_present = in.get_word();
	if (next_present == 0)
	    this.next = null;
	else {
	    this.next = new ExecRouterStatus();
	    this.next.decode(in);
	}
	this.name = in.get_string();
	this.num_recvs = in.get_word();
	this.num_sends = in.get_word();
    }
    
    
    public void
    encode(PktOutStream out) {
	if (this.next == null)
	    out.put_word(0);
	else {
	    out.put_word(1);
	    this.next.encode(out);
	}
	out.put_string(this.name);
	out.put_word(this.num_recvs);
	out.put_word(this.num_sends);
    }
}
