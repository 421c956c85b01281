/*
 * Wraps one optional CqfeSessionIo as a request argument. A 0 word stands for null, and 1 is
 * followed by the session's own encoding; decode treats any non-zero word as present.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqfeGetVars1Args implements Serializeable
{
    
    public CqfeGetVars1Args(CqfeSessionIo io)
    {
        this.io = io;
    }
    
    
    public void decode(PktInStream pkt)
    {
        if (pkt.get_word() != 0) {
            io = new CqfeSessionIo();
            io.decode(pkt);
        }
        else {
            io = null;
        }
    }
    
    
    public void encode(PktOutStream pkt)
    {
        if (io == null) {
            pkt.put_word(0);
        }
        else {
            pkt.put_word(1);
            io.encode(pkt);
        }
    }
    
    
    public CqfeSessionIo io;
}
