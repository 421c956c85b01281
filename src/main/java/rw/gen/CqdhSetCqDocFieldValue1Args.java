/*
 * Carries a library name, an integer id and an optional DocField, written in that order, with a
 * presence word before the DocField.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqdhSetCqDocFieldValue1Args implements Serializeable
{
    
    public CqdhSetCqDocFieldValue1Args(String _library, int _id, DocField _fields)
    {
        this.library = _library;
        this.id = _id;
        this.fields = _fields;
    }
    
    
    public void decode(PktInStream pkt)
    {
        library = pkt.get_string();
        id = pkt.get_word();
        // A non-zero word means DocField data follows and is decoded into a new object; 0 leaves
        // fields null and ends the read.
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
        pkt.put_string(library);
        pkt.put_word(id);
        if (fields == null) {
            pkt.put_word(0);
        }
        else {
            pkt.put_word(1);
            fields.encode(pkt);
        }
    }
    
    
    public String library;
    public int id;
    public DocField fields;
}
