/*
 * Holds the two file names for a remote move in the same layout as the copy arguments: source
 * string, then destination string. decode must read them in the order encode writes them.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NetfileMv1Args implements Serializeable {

    public String src_file_neme;
    public String dest_file_name;

    public NetfileMv1Args(String src_file_neme, String dest_file_name) {
        this.src_file_neme = src_file_neme;
        this.dest_file_name = dest_file_name;
    }

    public void decode(PktInStream incoming) {
        src_file_neme = incoming.get_string();
        dest_file_name = incoming.get_string();
    }

    public void encode(PktOutStream outgoing) {
        outgoing.put_string(src_file_neme);
        outgoing.put_string(dest_file_name);
    }
}
