/*
 * Reads and writes a singly linked list of variable bindings, each holding a name, an optional
 * byte buffer and a size word. Both directions walk the nodes in a loop, and decode fills this
 * object as the head.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class RdbVarBindList implements Serializeable {
    public String var_name;
    public byte binding[];
    public int buf_size;
    public RdbVarBindList next;

    public void decode(PktInStream s) {
        RdbVarBindList node = this;
        while (true) {
            node.var_name = s.get_string();
            int len = s.get_word();
            // A zero length stands for a null binding, so an empty array read back becomes null.
            if (len == 0) {
                node.binding = null;
            } else {
                node.binding = s.get_byte_array(len);
            }
            // buf_size travels as its own word and is not derived from the binding's length.
            node.buf_size = s.get_word();
            // Any nonzero continuation word adds another node, while encode always writes exactly
            // 1 or 0.
            if (s.get_word() == 0) {
                node.next = null;
                break;
            }
            node.next = new RdbVarBindList();
            node = node.next;
        }
    }

    public void encode(PktOutStream s) {
        RdbVarBindList node = this;
        while (node != null) {
            s.put_string(node.var_name);
            if (node.binding == null) {
                s.put_word(0);
            } else {
                s.put_word(node.binding.length);
                s.put_byte_array(node.binding);
            }
            s.put_word(node.buf_size);
            if (node.next == null) {
                s.put_word(0);
            } else {
                s.put_word(1);
            }
            node = node.next;
        }
    }

}
