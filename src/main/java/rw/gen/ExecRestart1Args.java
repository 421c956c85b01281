/*
 * Argument record for restart and the first stub's activate-like shape: grace_period, then the
 * progs count and strings, then num_progs.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;

public class ExecRestart1Args implements rw.rpc.Serializeable {
    public ExecRestart1Args(int grace_period, java.lang.String[] progs, int num_progs) {
        this.grace_period = grace_period;
        this.progs = progs;
        this.num_progs = num_progs;
    }
    
    public int grace_period;
    public java.lang.String[]  progs;
    public int num_progs;

    public void
    decode(PktInStream in) {
	this.grace_period = in.get_word();
	int progs_length = in.get_word();
	if (progs_length == 0)
	    this.progs = null;
	else {
	    this.progs = in.get_string_array(progs_length);
	}
	this.num_progs = in.get_word();
    }
    
    
    public void
    encode(PktOutStream out) {
	out.put_word(this.grace_period);
	// A null array is written as count 0 with no strings. For example, grace_period 30, progs
	// {"a","b"} and num_progs 2 go out as 30, 2, "a", "b", 2.
	if (this.progs == null)
	    out.put_word(0);
	else {
	    out.put_word(this.progs.length);
	    out.put_string_array(this.progs);
	}
	out.put_word(this.num_progs);
    }
}
