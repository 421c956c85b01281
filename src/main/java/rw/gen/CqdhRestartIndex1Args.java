/*
 * Carries a library, a new section name and a flags word. encode writes the two strings and then
 * the word, and decode reads them in that order, since the packet marks no field boundaries beyond
 * what each get call consumes.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqdhRestartIndex1Args implements Serializeable
{
    
    public CqdhRestartIndex1Args(String _library, String _new_section, int _flags)
    {
        this.library = _library;
        this.new_section = _new_section;
        this.flags = _flags;
    }
    
    
    public void decode(PktInStream pkt)
    {
        library = pkt.get_string();
        new_section = pkt.get_string();
        flags = pkt.get_word();
    }
    
    
    public void encode(PktOutStream pkt)
    {
        pkt.put_string(library);
        pkt.put_string(new_section);
        pkt.put_word(flags);
    }
    
    
    public String library;
    public String new_section;
    public int flags;
}
