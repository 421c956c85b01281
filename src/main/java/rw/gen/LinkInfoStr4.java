/*
 * Reads and writes a chain of link records on a packet stream. Each node is written as a word, two
 * bytes and a continuation word, and the chain ends at the first continuation word of 0. decode
 * fills this object as the head and appends new nodes until it reads that terminator. encode walks
 * the same chain in the same order, so the two methods must stay field-for-field in step.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class LinkInfoStr4 implements Serializeable {

    /**
     * Sent as a full word. source and relation are single bytes.
     */
    public int dest_wsid;
    public byte source;
    public byte relation;
    /**
     * Null on the last node. encode writes 0 after that node and 1 after every earlier one.
     */
    public LinkInfoStr4 next;

    /**
     * The receiver always becomes the first node, so a decoded chain has at least one node. A
     * stream of word, byte, byte, 1, word, byte, byte, 0 gives two nodes.
     */
    public void decode(PktInStream incoming) {
        LinkInfoStr4 node = this;
        while (true) {
            node.dest_wsid = incoming.get_word();
            node.source = incoming.get_byte();
            node.relation = incoming.get_byte();
            // Any nonzero continuation word means another node follows, not only 1.
            if (incoming.get_word() == 0) {
                node.next = null;
                break;
            }
            node.next = new LinkInfoStr4();
            node = node.next;
        }
    }

    /**
     * Starts at this node, so an encoded chain is never empty. Two linked nodes produce word,
     * byte, byte, 1, word, byte, byte, 0.
     */
    public void encode(PktOutStream outgoing) {
        LinkInfoStr4 node = this;
        while (node != null) {
            outgoing.put_word(node.dest_wsid);
            outgoing.put_byte(node.source);
            outgoing.put_byte(node.relation);
            if (node.next == null) {
                outgoing.put_word(0);
            } else {
                outgoing.put_word(1);
            }
            node = node.next;
        }
    }
}
