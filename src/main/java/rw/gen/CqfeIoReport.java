/*
 * Holds a reply made of a session key, an optional CqfeCgiVars list, an array of CqfeErrorReturn
 * entries and an error count; decode reads these in the order encode writes them.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqfeIoReport implements Serializeable
{
    
    public CqfeIoReport()
    {
    }
    
    
    public void decode(PktInStream pkt)
    {
        session_key = pkt.get_string();
        if (pkt.get_word() != 0) {
            vars = new CqfeCgiVars();
            vars.decode(pkt);
        }
        else {
            vars = null;
        }
        // The count word is the array length, and 0 gives a null array. An empty array sent by
        // encode therefore decodes as null, while a count of 2 reads two entries back to back.
        int tmp_error_desc = pkt.get_word();
        if (tmp_error_desc != 0) {
            error_desc = new CqfeErrorReturn[tmp_error_desc];
            for (int i = 0; i < tmp_error_desc; i++) {
                error_desc[i] = new CqfeErrorReturn();
                error_desc[i].decode(pkt);
            }
        }
        else {
            error_desc = null;
        }
        num_errors = pkt.get_word();
    }
    
    
    public void encode(PktOutStream pkt)
    {
        pkt.put_string(session_key);
        if (vars == null) {
            pkt.put_word(0);
        }
        else {
            pkt.put_word(1);
            vars.encode(pkt);
        }
        if (error_desc != null) {
            pkt.put_word(error_desc.length);
            for (int i = 0; i < error_desc.length; i++)
                error_desc[i].encode(pkt);
        }
        else {
            pkt.put_word(0);
        }
        // num_errors is sent as its own word and is not derived from the length of error_desc.
        pkt.put_word(num_errors);
    }
    
    
    public String session_key;
    public CqfeCgiVars vars;
    public CqfeErrorReturn[] error_desc;
    public int num_errors;
}
