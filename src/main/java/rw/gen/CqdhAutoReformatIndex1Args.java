/*
 * Holds a library string and the reformatp int. They are written library first, then reformatp,
 * with no presence marker, and decode reads them back in that same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqdhAutoReformatIndex1Args implements Serializeable {
    
public String library;
public int reformatp;

public CqdhAutoReformatIndex1Args(String library, int reformatp) {
    this.library = library;
    this.reformatp = reformatp;
}

public void decode(PktInStream in_stream) {
    library = in_stream.get_string();
    reformatp = in_stream.get_word();
}
public void encode(PktOutStream out_stream) {
    out_stream.put_string(library);
    out_stream.put_word(reformatp);
}
    
};
