/*
 * Holds two strings and an integer that encode and decode write and read in the same fixed order,
 * with no optional parts and no constructor.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservUnavail implements Serializeable
{
    public String server_name;
    public String lib;
    public int done_scheduling;

    public void decode(PktInStream stream)
    {
        server_name = stream.get_string();
        lib = stream.get_string();
        done_scheduling = stream.get_word();
    }

    public void encode(PktOutStream stream)
    {
        stream.put_string(server_name);
        stream.put_string(lib);
        stream.put_word(done_scheduling);
    }
}
