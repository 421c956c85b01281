/*
 * Carries two library names as request arguments, writing them to a packet as two strings and
 * reading them back in the same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqdhMergeIndex1Args implements Serializeable
{
    
    public CqdhMergeIndex1Args(String _library, String _into_library)
    {
        this.library = _library;
        this.into_library = _into_library;
    }
    
    
    public void decode(PktInStream pkt)
    {
        library = pkt.get_string();
        into_library = pkt.get_string();
    }
    
    
    /**
     * The field order here must match decode, because the packet carries no field tags.
     */
    public void encode(PktOutStream pkt)
    {
        pkt.put_string(library);
        pkt.put_string(into_library);
    }
    
    
    public String library;
    public String into_library;
}
