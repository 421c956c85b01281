/*
 * Arguments of the container-ACL call: a parent string and an optional options record. They are
 * encoded as the string, a presence word and, when the word is nonzero, the record.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqudaGetContainerAcls1Args implements Serializeable
{

    public String parent_urwil;
    public CqudaOptionStr opts;

    /**
     * Stores the references as given; a null opts is accepted and encodes as a single zero word.
     */
    public CqudaGetContainerAcls1Args(String _parent_urwil, CqudaOptionStr _opts)
    {
        parent_urwil = _parent_urwil;
        opts = _opts;
    }

    public void decode(PktInStream stream)
    {
        parent_urwil = stream.get_string();
        if(stream.get_word() == 0)
        {
            opts = null;
        } else
        {
            opts = new CqudaOptionStr();
            opts.decode(stream);
        }
    }

    public void encode(PktOutStream stream)
    {
        stream.put_string(parent_urwil);
        if(opts == null)
        {
            stream.put_word(0);
        } else
        {
            stream.put_word(1);
            opts.encode(stream);
        }
    }
}
