/*
 * Reads and writes a singly linked list of strings on a packet stream. It walks the nodes in a
 * loop, so long lists need no recursion.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class RdbStringList implements Serializeable {
    public String name;
    public RdbStringList next;

    public RdbStringList() {}

    public void decode(PktInStream s) {
        RdbStringList node = this;
        while (true) {
            node.name = s.get_string();
            // Each string is followed by a continuation word, and any nonzero value makes decoding
            // add another node. For example, "a" then "b" is read from "a", 1, "b", 0.
            if (s.get_word() == 0) {
                node.next = null;
                break;
            }
            node.next = new RdbStringList();
            node = node.next;
        }
    }

    public void encode(PktOutStream s) {
        RdbStringList node = this;
        while (node != null) {
            s.put_string(node.name);
            if (node.next == null) {
                s.put_word(0);  // false
            } else {
                s.put_word(1);
            }
            node = node.next;
        }
    }
}
