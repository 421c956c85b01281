/*
 * Wraps an optional UrlList in a presence word. It writes 0 for null, or 1 followed by the list's
 * own encoding. decode treats any nonzero word as present and delegates the rest to UrlList.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NsAddNames1Args implements Serializeable {

    public UrlList list;

    public NsAddNames1Args(UrlList list) {
        this.list = list;
    }

    public void decode(PktInStream incoming) {
        // Only the presence word is checked here. Everything after a nonzero word is read by
        // UrlList.decode.
        if (incoming.get_word() == 0) {
            list = null;
        } else {
            list = new UrlList();
            list.decode(incoming);
        }
    }

    public void encode(PktOutStream outgoing) {
        if (list == null) {
            outgoing.put_word(0);
        } else {
            outgoing.put_word(1);
            list.encode(outgoing);
        }
    }
}
