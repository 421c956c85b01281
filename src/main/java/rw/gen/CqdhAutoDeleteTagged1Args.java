/*
 * Carries a library string and the deletep int, written in that order with no presence word, and
 * read back in the same order by decode.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqdhAutoDeleteTagged1Args implements Serializeable {
    
public String library;
public int deletep;

public CqdhAutoDeleteTagged1Args(String library, int deletep) {
    this.library = library;
    this.deletep = deletep;
}

public void decode(PktInStream in_stream) {
    library = in_stream.get_string();
    deletep = in_stream.get_word();
}
public void encode(PktOutStream out_stream) {
    out_stream.put_string(library);
    out_stream.put_word(deletep);
}
    
};
