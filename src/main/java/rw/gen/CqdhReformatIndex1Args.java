/*
 * Holds a library name and a flags word for an index request; encode writes the string before the
 * word, and decode must read them in that same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqdhReformatIndex1Args implements Serializeable
{
    
    public CqdhReformatIndex1Args(String _library, int _flags)
    {
        this.library = _library;
        this.flags = _flags;
    }
    
    
    public void decode(PktInStream pkt)
    {
        library = pkt.get_string();
        flags = pkt.get_word();
    }
    
    
    public void encode(PktOutStream pkt)
    {
        pkt.put_string(library);
        pkt.put_word(flags);
    }
    
    
    public String library;
    public int flags;
}
