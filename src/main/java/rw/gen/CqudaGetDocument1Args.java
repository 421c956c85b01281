/*
 * Arguments of the document fetch: an item string, a render string, offset, length and flag ints,
 * and an optional field record. encode writes them in that order, with a presence word before the
 * record, and decode reads them back the same way.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqudaGetDocument1Args implements Serializeable
{

    public String urwil;
    /**
     * The client fills this field from its encoding parameter.
     */
    public String render;
    public int doc_offset;
    public int buf_length;
    public int flags;
    public DocField fields;

    public CqudaGetDocument1Args(String _urwil, String _render, int _doc_offset,
            int _buf_length, int _flags, DocField _fields)
    {
        urwil = _urwil;
        render = _render;
        doc_offset = _doc_offset;
        buf_length = _buf_length;
        flags = _flags;
        fields = _fields;
    }

    public void decode(PktInStream stream)
    {
        urwil = stream.get_string();
        render = stream.get_string();
        // Offset, length and flags are copied as plain ints with no range check, so any value,
        // negative included, passes through unchanged.
        doc_offset = stream.get_word();
        buf_length = stream.get_word();
        flags = stream.get_word();
        // Any nonzero word makes decode build a DocField and read it from the stream.
        if(stream.get_word() == 0)
        {
            fields = null;
        } else
        {
            fields = new DocField();
            fields.decode(stream);
        }
    }

    public void encode(PktOutStream stream)
    {
        stream.put_string(urwil);
        stream.put_string(render);
        stream.put_word(doc_offset);
        stream.put_word(buf_length);
        stream.put_word(flags);
        if(fields == null)
        {
            stream.put_word(0);
        } else
        {
            stream.put_word(1);
            fields.encode(stream);
        }
    }
}
