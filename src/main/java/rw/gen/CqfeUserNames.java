/*
 * Holds a string array and a separate count. The array goes on the wire as a length word followed
 * by the strings, and num_users follows as its own word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqfeUserNames implements Serializeable
{
    
    public CqfeUserNames()
    {
    }
    
    
    public void decode(PktInStream pkt)
    {
        // A length of 0 means null, so an empty array sent by encode decodes as null.
        int tmp_users = pkt.get_word();
        if (tmp_users == 0) {
            users = null;
        }
        else {
            users = pkt.get_string_array(tmp_users);
        }
        num_users = pkt.get_word();
    }
    
    
    public void encode(PktOutStream pkt)
    {
        if (users == null) {
            pkt.put_word(0);
        }
        else {
            pkt.put_word(users.length);
            pkt.put_string_array(users);
        }
        pkt.put_word(num_users);
    }
    
    
    public String[] users;
    public int num_users;
}
