/*
 * Linked list of users in which each user carries its own CqcredGroupList. It is serialized as the
 * user string, then a presence word and the group list, then a presence word and the remaining
 * users.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqcredUserList implements Serializeable {

    public String user;
    public CqcredGroupList grplst;
    public CqcredUserList next;
    
    public void decode(PktInStream in_stream) {
        user = in_stream.get_string();
        if(in_stream.get_word() == 0) {
            grplst = null;
        } else {
            grplst = new CqcredGroupList();
            grplst.decode(in_stream);
        }
        // The next-user marker comes only after the whole group list, including each group's
        // trailing status word, so encode and decode must keep this field order.
        if(in_stream.get_word() == 0) {
            next = null;
        } else {
            next = new CqcredUserList();
            next.decode(in_stream);
        }
    }

    public void encode(PktOutStream out_stream) {
        
        out_stream.put_string(user);
       
        if(grplst == null) {
            out_stream.put_word(0);
        } else {
            out_stream.put_word(1);
            grplst.encode(out_stream);
        }
        
        if(next == null) {
            out_stream.put_word(0);
        } else {
            out_stream.put_word(1);
            next.encode(out_stream);        
        }
    
    }

};
