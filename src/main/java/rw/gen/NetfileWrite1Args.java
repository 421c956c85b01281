/*
 * Arguments for a remote write. The layout is the file name, the offset word, a length-prefixed
 * buffer, then the nbytes and write_flags words. The buffer's length prefix comes from buf.length,
 * so the whole array is sent whatever nbytes says. A null buffer and an empty one both go out as
 * length 0.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NetfileWrite1Args implements Serializeable {

    public String file_name;
    public int offset;
    public byte[] buf;
    public int nbytes;
    public int write_flags;

    public NetfileWrite1Args(String file_name, int offset, byte[] buf,
            int nbytes, int write_flags) {
        this.file_name = file_name;
        this.offset = offset;
        // Stores the caller's array reference as passed.
        this.buf = buf;
        this.nbytes = nbytes;
        this.write_flags = write_flags;
    }

    public void decode(PktInStream incoming) {
        file_name = incoming.get_string();
        offset = incoming.get_word();
        int len = incoming.get_word();
        // A zero length decodes to null, and the following words are then read straight after the
        // length word.
        if (len == 0) {
            buf = null;
        } else {
            buf = incoming.get_byte_array(len);
        }
        nbytes = incoming.get_word();
        write_flags = incoming.get_word();
    }

    public void encode(PktOutStream outgoing) {
        outgoing.put_string(file_name);
        outgoing.put_word(offset);
        if (buf == null) {
            outgoing.put_word(0);
        } else {
            // The prefix is buf.length. A 3-byte array with nbytes 2 still sends all 3 bytes,
            // followed by the word 2.
            outgoing.put_word(buf.length);
            outgoing.put_byte_array(buf);
        }
        outgoing.put_word(nbytes);
        outgoing.put_word(write_flags);
    }
}
