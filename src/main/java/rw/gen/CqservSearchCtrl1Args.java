/*
 * Packs the arguments of a search-control call into one record. The constructor fills all three
 * fields, and encode writes the name, the token and then the optional command behind a presence
 * word; decode reads them back in that order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservSearchCtrl1Args implements Serializeable
{

    public String cqsched_name;

    public int token;

    public QueryCtrl cmd;

    public CqservSearchCtrl1Args(String _cqsched_name, int _token, QueryCtrl _cmd)
    {
        cqsched_name = _cqsched_name;
        token = _token;
        cmd = _cmd;
    }

    public void decode(PktInStream stream)
    {
        cqsched_name = stream.get_string();
        token = stream.get_word();
        // A zero word leaves cmd null without reading any QueryCtrl bytes.
        if(stream.get_word() == 0)
        {
            cmd = null;
        } else
        {
            cmd = new QueryCtrl();
            cmd.decode(stream);
        }
    }

    public void encode(PktOutStream stream)
    {
        stream.put_string(cqsched_name);
        stream.put_word(token);
        if(cmd == null)
        {
            stream.put_word(0);
        } else
        {
            stream.put_word(1);
            cmd.encode(stream);
        }
    }
}
