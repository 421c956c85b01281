/*
 * Arguments for a remote read: a file name followed by two words, offset then nbytes. decode reads
 * the fields back in exactly the order encode writes them.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NetfileRead1Args implements Serializeable {

    public String file_name;
    public int offset;
    public int nbytes;

    public NetfileRead1Args(String file_name, int offset, int nbytes) {
        this.file_name = file_name;
        this.offset = offset;
        this.nbytes = nbytes;
    }

    public void decode(PktInStream incoming) {
        file_name = incoming.get_string();
        // offset and nbytes are each a single word, so they share the range of that word.
        offset = incoming.get_word();
        nbytes = incoming.get_word();
    }

    public void encode(PktOutStream outgoing) {
        outgoing.put_string(file_name);
        outgoing.put_word(offset);
        outgoing.put_word(nbytes);
    }
}
