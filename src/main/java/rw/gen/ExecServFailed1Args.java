/*
 * Argument record for the service-failure call: pid is written as a word, then reason as a string,
 * and decode reads them back in that same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;

public class ExecServFailed1Args implements rw.rpc.Serializeable {
    public ExecServFailed1Args(int pid, java.lang.String reason) {
        this.pid = pid;
        this.reason = reason;
    }
    
    public int pid;
    public java.lang.String  reason;

    public void
    decode(PktInStream in) {
	this.pid = in.get_word();
	this.reason = in.get_string();
    }
    
    
    public void
    encode(PktOutStream out) {
	out.put_word(this.pid);
	out.put_string(this.reason);
    }
}
