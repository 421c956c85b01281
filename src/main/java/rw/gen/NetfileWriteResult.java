/*
 * Holds a write reply as two words, nbytes followed by size, encoded and decoded in that order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NetfileWriteResult implements Serializeable {

    public int nbytes;
    public int size;

    public void decode(PktInStream incoming) {
        nbytes = incoming.get_word();
        size = incoming.get_word();
    }

    public void encode(PktOutStream outgoing) {
        outgoing.put_word(nbytes);
        outgoing.put_word(size);
    }
}
