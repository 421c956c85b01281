/*
 * Carries a session key and a front-end name, written and read as two strings in the same fixed
 * order; nothing on the wire tells one field from the other.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqfeLogoutFe1Args implements Serializeable
{
    
    public CqfeLogoutFe1Args(String _session_key, String _fe_name)
    {
        this.session_key = _session_key;
        this.fe_name = _fe_name;
    }
    
    
    public void decode(PktInStream pkt)
    {
        session_key = pkt.get_string();
        fe_name = pkt.get_string();
    }
    
    
    public void encode(PktOutStream pkt)
    {
        pkt.put_string(session_key);
        pkt.put_string(fe_name);
    }
    
    
    public String session_key;
    public String fe_name;
}
