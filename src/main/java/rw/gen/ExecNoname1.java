/*
 * Counter record inside a restart reply: encode writes the four fields as words in declaration
 * order, and decode reads them in that same order, so moving one field on only one side shifts
 * every later value.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;

public class ExecNoname1 implements rw.rpc.Serializeable {
    public  int requests_left;
    public  int grace_period_left;
    public  int progs_shutdown;
    public  int progs_restarted;

    @Override
    public void
    decode(PktInStream in) {
	this.requests_left = in.get_word();
	this.grace_period_left = in.get_word();
	this.progs_shutdown = in.get_word();
	this.progs_restarted = in.get_word();
    }
    
    
    @Override
    public void
    encode(PktOutStream out) {
	out.put_word(this.requests_left);
	out.put_word(this.grace_period_left);
	out.put_word(this.progs_shutdown);
	out.put_word(this.progs_restarted);
    }
}
