/*
 * Transfers a linked list of directory entries, each pairing a file name with its stat record. All
 * continuation words are written first: 1 for every node that has a successor and 0 for the last
 * node. Then the payloads follow in reverse order, last node first. Both methods collect the nodes
 * into a list so they can be visited backwards. With three nodes the stream is 1, 1, 0, then the
 * third entry's name and stat, then the second's, then the first's.
 */
package rw.gen;

import java.util.ArrayList;
import java.util.List;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NetfileLsResult implements Serializeable {

    public NetfileLsResult next;
    public String file_name;
    public NetfileStatResult stat;

    /**
     * The receiver is always the head, so the result has one node more than the number of nonzero
     * words read before the 0.
     */
    public void decode(PktInStream incoming) {
        List<NetfileLsResult> nodes = new ArrayList<NetfileLsResult>();
        NetfileLsResult node = this;
        nodes.add(node);
        while (incoming.get_word() != 0) {
            node.next = new NetfileLsResult();
            node = node.next;
            nodes.add(node);
        }
        node.next = null;
        // Payloads are consumed from the last node back to the head, matching the reversed order
        // that encode writes.
        for (int i = nodes.size() - 1; i >= 0; i--) {
            NetfileLsResult entry = nodes.get(i);
            entry.file_name = incoming.get_string();
            // A new stat record is created for every node, so any earlier stat on the receiver is
            // replaced.
            entry.stat = new NetfileStatResult();
            entry.stat.decode(incoming);
        }
    }

    /**
     * The first loop writes only the continuation flags. Every node's stat must be non-null,
     * because the second loop calls encode on it directly.
     */
    public void encode(PktOutStream outgoing) {
        List<NetfileLsResult> nodes = new ArrayList<NetfileLsResult>();
        for (NetfileLsResult node = this; node != null; node = node.next) {
            nodes.add(node);
            if (node.next == null) {
                outgoing.put_word(0);
            } else {
                outgoing.put_word(1);
            }
        }
        for (int i = nodes.size() - 1; i >= 0; i--) {
            NetfileLsResult entry = nodes.get(i);
            outgoing.put_string(entry.file_name);
            entry.stat.encode(outgoing);
        }
    }
}
