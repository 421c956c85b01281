/*
 * Holds three words for a stat reply, in the order size, is_dir, mtime. Both methods use that same
 * order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NetfileStatResult implements Serializeable {

    public int size;
    /**
     * Sent as a full word, not as a single flag byte.
     */
    public int is_dir;
    public int mtime;

    public void decode(PktInStream incoming) {
        size = incoming.get_word();
        is_dir = incoming.get_word();
        mtime = incoming.get_word();
    }

    public void encode(PktOutStream outgoing) {
        outgoing.put_word(size);
        outgoing.put_word(is_dir);
        outgoing.put_word(mtime);
    }
}
