/*
 * Argument record for the router-status call: a word count, then the progs strings, then num_progs
 * as a separate word that nothing here checks against the count.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;

public class ExecGetRtrStatus1Args implements rw.rpc.Serializeable {
    public ExecGetRtrStatus1Args(java.lang.String[] progs, int num_progs) {
        this.progs = progs;
        this.num_progs = num_progs;
    }
    
    public java.lang.String[]  progs;
    public int num_progs;

    public void
    decode(PktInStream in) {
	int progs_length = in.get_word();
	// Count 0 becomes null, so an empty array sent by encode comes back as null, not as an empty
	// array.
	if (progs_length == 0)
	    this.progs = null;
	else {
	    this.progs = in.get_string_array(progs_length);
	}
	this.num_progs = in.get_word();
    }
    
    
    public void
    encode(PktOutStream out) {
	if (this.progs == null)
	    out.put_word(0);
	else {
	    out.put_word(this.progs.length);
	    out.put_string_array(this.progs);
	}
	out.put_word(this.num_progs);
    }
}
