/*
 * Forms a singly linked list of name/value string pairs that encodes itself recursively. Each node
 * writes a presence word for next, then the rest of the list, then its own name and value. The
 * recursion goes one level deeper for each node.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqfeCgiVars implements Serializeable
{
    
    public CqfeCgiVars()
    {
    }
    
    
    public void decode(PktInStream pkt)
    {
        if (pkt.get_word() != 0) {
            next = new CqfeCgiVars();
            next.decode(pkt);
        }
        else {
            next = null;
        }
        name = pkt.get_string();
        value = pkt.get_string();
    }
    
    
    public void encode(PktOutStream pkt)
    {
        if (next == null) {
            pkt.put_word(0);
        }
        else {
            pkt.put_word(1);
            next.encode(pkt);
        }
        pkt.put_string(name);
        pkt.put_string(value);
    }
    
    
    public CqfeCgiVars next;
    public String name;
    public String value;
}
