/*
 * Carries an error code and an optional word record, encoded as the code, a presence word and then
 * the record if it is present.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservWords implements Serializeable
{

    public CqCommStr words;
    public int cs_err_code;

    public void decode(PktInStream stream)
    {
        // The error code comes first on the wire even though words is declared first; the order of
        // these calls, not declaration order, sets the layout.
        cs_err_code = stream.get_word();
        if(stream.get_word() == 0)
        {
            words = null;
        } else
        {
            words = new CqCommStr();
            words.decode(stream);
        }

    }

    public void encode(PktOutStream stream)
    {
        stream.put_word(cs_err_code);
        if(words == null)
        {
            stream.put_word(0);
        } else
        {
            stream.put_word(1);
            words.encode(stream);
        }
    }
}
