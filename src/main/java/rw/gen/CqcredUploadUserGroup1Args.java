/*
 * Bundles the user list and ticket_req for the upload call into one serializable value: a presence
 * word, then the CqcredUserList when present, then ticket_req.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqcredUploadUserGroup1Args implements Serializeable {

public CqcredUserList user;
public int ticket_req;

public CqcredUploadUserGroup1Args(CqcredUserList user, int ticket_req) {
    
    this.user = user;
    this.ticket_req = ticket_req;
}

public void decode(PktInStream in_stream) {
    if(in_stream.get_word() == 0) {
        user = null;
    } else {
        user = new CqcredUserList();
        user.decode(in_stream);
    }
    // ticket_req is read only after the whole user list, including every nested group list, has
    // been consumed.
    ticket_req = in_stream.get_word();
}

public void encode(PktOutStream out_stream) {
    if(user == null) {
        out_stream.put_word(0);
    } else {
        // 01 is an octal literal equal to 1, the same presence marker the other wrappers write.
        out_stream.put_word(01);
        user.encode(out_stream);
    }
    out_stream.put_word(ticket_req);
}

};
