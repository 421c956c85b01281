/*
 * Argument record for the get-fail-reason call: encode writes name then prog_num, and decode reads
 * them back in that same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;

public class ExecGetFailReason1Args implements rw.rpc.Serializeable {
    public ExecGetFailReason1Args(java.lang.String name, int prog_num) {
        this.name = name;
        this.prog_num = prog_num;
    }
    
    public java.lang.String  name;
    public int prog_num;

    public void
    decode(PktInStream in) {
	this.name = in.get_string();
	this.prog_num = in.get_word();
    }
    
    
    public void
    encode(PktOutStream out) {
	out.put_string(this.name);
	out.put_word(this.prog_num);
    }
}
