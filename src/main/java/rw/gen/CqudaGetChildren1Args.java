/*
 * Arguments of the get-children call, built by the constructor on the client side and rebuilt
 * field by field by decode.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqudaGetChildren1Args implements Serializeable
{

    public String parent_urwil;
    public CqudaOptionStr opts;
    public int result_id;

    public CqudaGetChildren1Args(String _parent_urwil, CqudaOptionStr _opts,
            int _result_id)
    {
        parent_urwil = _parent_urwil;
        opts = _opts;
        result_id = _result_id;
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
        // result_id comes after the optional options record, so decode must finish reading opts,
        // or skip it on a zero word, before it reads this int.
        result_id = stream.get_word();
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
        stream.put_word(result_id);
    }
}
