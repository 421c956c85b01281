/*
 * Tagged restart reply: the status word comes first, and only status 0 is followed by an
 * ExecNoname1 counter block.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;

public class ExecRestartStatus implements rw.rpc.Serializeable {
    public int  status;
    public ExecNoname1 restart;

    @Override
    public void
    decode(PktInStream in) {
	this.status = in.get_word();
	switch (this.status) {
	    case 0:
		this.restart = new ExecNoname1();
		this.restart.decode(in);
		break;
	    default:
		break;
	}
    }
    
    
    @Override
    public void
    encode(PktOutStream out) {
	out.put_word(this.status);
	switch (this.status) {
	    case 0:
		// For status 0, restart must already be set, or this call fails; other statuses write no
		// payload.
		this.restart.encode(out);
		break;
	    default:
		break;
	}
    }
}
