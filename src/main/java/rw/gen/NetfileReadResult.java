/*
 * Holds a read reply: a length-prefixed byte array followed by a separate count word. A null
 * buffer and a zero-length buffer both encode as length 0, and both decode back to null.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NetfileReadResult implements Serializeable {

    /**
     * Its length on the wire comes from buf.length, not from nbytes.
     */
    public byte[] buf; /* size len, ptr buf */
    public int nbytes;

    public void decode(PktInStream incoming) {
        int len = incoming.get_word();
        // A length of 0 yields null rather than an empty array.
        if (len == 0) {
            buf = null;
        } else {
            buf = incoming.get_byte_array(len);
        }
        nbytes = incoming.get_word();
    }

    public void encode(PktOutStream outgoing) {
        if (buf == null) {
            outgoing.put_word(0);
        } else {
            outgoing.put_word(buf.length);
            outgoing.put_byte_array(buf);
        }
        outgoing.put_word(nbytes);
    }
}
