/*
 * Carries a string id and an optional DocField: the id goes first, then a presence word, then the
 * DocField's own encoding when one is present.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqdhSetCustDocFieldValue1Args implements Serializeable
{
    
    public CqdhSetCustDocFieldValue1Args(String _id, DocField _fields)
    {
        this.id = _id;
        this.fields = _fields;
    }
    
    
    public void decode(PktInStream pkt)
    {
        id = pkt.get_string();
        if (pkt.get_word() != 0) {
            fields = new DocField();
            fields.decode(pkt);
        }
        else {
            fields = null;
        }
    }
    
    
    public void encode(PktOutStream pkt)
    {
        pkt.put_string(id);
        // A null fields is sent as a lone 0 word, which decode turns back into null without
        // reading further.
        if (fields == null) {
            pkt.put_word(0);
        }
        else {
            pkt.put_word(1);
            fields.encode(pkt);
        }
    }
    
    
    public String id;
    public DocField fields;
}
