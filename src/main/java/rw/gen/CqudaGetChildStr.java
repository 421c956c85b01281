/*
 * Reply record for the child and container-ACL calls. It holds four ints, an error description
 * string and then an optional child list behind a presence word, which decode reads in the same
 * order encode writes them.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqudaGetChildStr implements Serializeable
{
    public int result_id;
    public int error_stat;
    public int count;
    public int is_more;
    public String error_descr;
    public UrwilListStr children;

    public void decode(PktInStream stream)
    {
        result_id = stream.get_word();
        error_stat = stream.get_word();
        count = stream.get_word();
        is_more = stream.get_word();
        error_descr = stream.get_string();
        // A zero presence word leaves children null. count is a separate wire field and is not
        // checked against the list.
        if(stream.get_word() == 0)
        {
            children = null;
        } else
        {
            children = new UrwilListStr();
            children.decode(stream);
        }
    }

    public void encode(PktOutStream stream)
    {
        stream.put_word(result_id);
        stream.put_word(error_stat);
        stream.put_word(count);
        stream.put_word(is_more);
        stream.put_string(error_descr);
        if(children == null)
        {
            stream.put_word(0);
        } else
        {
            stream.put_word(1);
            children.encode(stream);
        }
    }
}
