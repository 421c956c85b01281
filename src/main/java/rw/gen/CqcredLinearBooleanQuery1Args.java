/*
 * Wrapper for the linear boolean query that carries one StringList. It writes a presence word (0
 * for null, 1 otherwise) and then the list's own encoding when the list exists.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqcredLinearBooleanQuery1Args implements Serializeable {
    
    public StringList query;

    public CqcredLinearBooleanQuery1Args(StringList query) {
        this.query = query;
    }

    public void decode(PktInStream in_stream) {
        // decode treats any nonzero word as present, although encode only ever writes 1.
        if(in_stream.get_word() == 0) {
            query = null;
        } else {
            query = new StringList();
            query.decode(in_stream);
        }
    }
    
    public void encode(PktOutStream out_stream) {
        if(query == null) {
            out_stream.put_word(0);
        } else {
            out_stream.put_word(1);
            query.encode(out_stream);
        }
    }
    
};
