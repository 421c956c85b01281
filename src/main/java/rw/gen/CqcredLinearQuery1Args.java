/*
 * Wrapper for the linear query that holds a single StringList. It is serialized as a presence word
 * (0 for null, 1 otherwise), followed by the list's own encoding when the list exists.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqcredLinearQuery1Args implements Serializeable {
    
    public StringList query;
    
    public CqcredLinearQuery1Args(StringList query) {
        this.query = query;
    }

    public void decode(PktInStream in_stream) {
        // Any nonzero word counts as present here, while encode writes only 0 or 1.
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
