/*
 * Carries four strings (session key, user agent, remote host, remote address) followed by an
 * optional CqfeCgiVars list, and is sent inside the get_vars and set_vars arguments.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqfeSessionIo implements Serializeable
{
    
    public CqfeSessionIo()
    {
    }
    
    
    public void decode(PktInStream pkt)
    {
        session_key = pkt.get_string();
        http_user_agent = pkt.get_string();
        remote_host = pkt.get_string();
        remote_addr = pkt.get_string();
        // A non-zero word means a variable list follows and is decoded recursively, node by node;
        // 0 leaves vars null.
        if (pkt.get_word() != 0) {
            vars = new CqfeCgiVars();
            vars.decode(pkt);
        }
        else {
            vars = null;
        }
    }
    
    
    public void encode(PktOutStream pkt)
    {
        pkt.put_string(session_key);
        pkt.put_string(http_user_agent);
        pkt.put_string(remote_host);
        pkt.put_string(remote_addr);
        if (vars == null) {
            pkt.put_word(0);
        }
        else {
            pkt.put_word(1);
            vars.encode(pkt);
        }
    }
    
    
    public String session_key;
    public String http_user_agent;
    public String remote_host;
    public String remote_addr;
    public CqfeCgiVars vars;
}
