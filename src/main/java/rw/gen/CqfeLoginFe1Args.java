/*
 * Packs a session key, a user name and a front-end name as three strings in that order. decode
 * reads them back in the same order, so reordering the lines on only one side would mix up the
 * fields.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqfeLoginFe1Args implements Serializeable
{
    
    public CqfeLoginFe1Args(String _session_key, String _user_name, String _fe_name)
    {
        this.session_key = _session_key;
        this.user_name = _user_name;
        this.fe_name = _fe_name;
    }
    
    
    public void decode(PktInStream pkt)
    {
        session_key = pkt.get_string();
        user_name = pkt.get_string();
        fe_name = pkt.get_string();
    }
    
    
    public void encode(PktOutStream pkt)
    {
        pkt.put_string(session_key);
        pkt.put_string(user_name);
        pkt.put_string(fe_name);
    }
    
    
    public String session_key;
    public String user_name;
    public String fe_name;
}
