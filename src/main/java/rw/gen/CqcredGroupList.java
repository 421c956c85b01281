/*
 * Singly linked list of group entries that writes itself to, and reads itself from, a packet
 * stream: each node's group string, a presence word for the next node, that node in full, then
 * this node's status word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqcredGroupList implements Serializeable {

public String group;
public CqcredGroupList next;
public int status;

public void decode(PktInStream in_stream) {
    
    group = in_stream.get_string();
    
    if(in_stream.get_word() == 0) {
        next = null;            
    } else {
        next = new CqcredGroupList();
        next.decode(in_stream);
    }
    
    // The status is read after the whole tail. For a node A followed by B, the stream is A.group,
    // 1, B.group, 0, B.status, A.status.
    status = in_stream.get_word();
}

public void encode(PktOutStream out_stream) {
    
    out_stream.put_string(group);
    
    if(next == null) {
        // 00 is an octal literal for zero, the same absent-node marker that decode tests for.
        out_stream.put_word(00);
    } else {
        out_stream.put_word(1);
        next.encode(out_stream);
    }
    
    out_stream.put_word(status);
    
}

};
