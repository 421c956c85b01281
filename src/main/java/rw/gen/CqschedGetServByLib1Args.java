/*
 * Wire record for the by-library scheduler request. Fields are written and read in one fixed
 * order: library names, their count, the scheduling algorithm and the tag.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqschedGetServByLib1Args implements Serializeable {
    public String[] libs;
    public short num_libs;
    public int sched_algorithm;
    public int tag;

    public CqschedGetServByLib1Args(
            String[] libs,
            short num_libs,
            int sched_algorithm,
            int tag
    ) {
        this.libs = libs;
        this.num_libs = num_libs;
        this.sched_algorithm = sched_algorithm;
        this.tag = tag;
    }

    public void decode(PktInStream pktin) {
        int libs_len;
        libs_len = pktin.get_word();
        // A length of 0 is treated as a null array, and no strings are read.
        if (libs_len == 0) {
            /*  Null array */
            this.libs = null;
        } else {
            this.libs = pktin.get_string_array(libs_len);
        }
        // num_libs is read as its own short from the stream; it is not derived from libs_len.
        this.num_libs = pktin.get_short();
        this.sched_algorithm = pktin.get_word();
        this.tag = pktin.get_word();
    }

    public void encode(PktOutStream pktout) {
        if (this.libs == null) {
            pktout.put_word(0);
        } else {
            pktout.put_word(this.libs.length);
            pktout.put_string_array(this.libs);
        }
        pktout.put_short(this.num_libs);
        pktout.put_word(this.sched_algorithm);
        pktout.put_word(this.tag);
    }
}
