/*
 * Wire record for the by-name scheduler request: a length-prefixed array of server names, then a
 * short count and an int tag, encoded and decoded in the same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqschedGetServByName1Args implements Serializeable {
    public String[] name;
    public short num_servs;
    public int tag;

    public CqschedGetServByName1Args(
            String[] name,
            short num_servs,
            int tag
    ) {
        this.name = name;
        this.num_servs = num_servs;
        this.tag = tag;
    }

    public void decode(PktInStream pktin) {
        int name_len;
        name_len = pktin.get_word();
        // A length of 0 means null: no strings are read and name stays null.
        if (name_len == 0) {
            /*  Null array */
            this.name = null;
        } else {
            this.name = pktin.get_string_array(name_len);
        }
        // num_servs is read as its own short, independent of name_len.
        this.num_servs = pktin.get_short();
        this.tag = pktin.get_word();
    }

    public void encode(PktOutStream pktout) {
        if (this.name == null) {
            pktout.put_word(0);
        } else {
            pktout.put_word(this.name.length);
            pktout.put_string_array(this.name);
        }
        pktout.put_short(this.num_servs);
        pktout.put_word(this.tag);
    }
}
