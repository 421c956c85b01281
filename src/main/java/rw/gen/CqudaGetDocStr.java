/*
 * Reply record for the document fetch. It holds three optional nested records each behind a
 * presence word, an error description, a length-prefixed byte buffer and three ints. encode and
 * decode walk the same order, and the buffer is the only field sent as a length followed by raw
 * bytes.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqudaGetDocStr implements Serializeable
{

    public RweErrorStr err_list;
    public UrwilListStr attachments_list;
    public DocField fields;
    public String error_descr;
    public byte[] buf;
    public int buf_length;
    public int doc_offset;
    public int doc_length;

    public void decode(PktInStream stream)
    {
        if(stream.get_word() == 0)
        {
            err_list = null;
        } else
        {
            err_list = new RweErrorStr();
            err_list.decode(stream);
        }
        if(stream.get_word() == 0)
        {
            attachments_list = null;
        } else
        {
            attachments_list = new UrwilListStr();
            attachments_list.decode(stream);
        }
        if(stream.get_word() == 0)
        {
            fields = null;
        } else
        {
            fields = new DocField();
            fields.decode(stream);
        }
        error_descr = stream.get_string();
        // a zero length on the wire stands for a null buffer
        int buf_len = stream.get_word();
        // Encoding an empty non-null array also writes 0, so it decodes back as null, not as a
        // zero-length array.
        if(buf_len == 0)
        {
            buf = null;
        } else
        {
            buf = stream.get_byte_array(buf_len);
        }
        // buf_length is its own wire field after the bytes and is not derived from buf. For a
        // 100-byte buf the stream carries 100, the bytes, and then whatever buf_length holds.
        buf_length = stream.get_word();
        doc_offset = stream.get_word();
        doc_length = stream.get_word();
    }

    public void encode(PktOutStream stream)
    {
        if(err_list == null)
        {
            stream.put_word(0);
        } else
        {
            stream.put_word(1);
            err_list.encode(stream);
        }
        if(attachments_list == null)
        {
            stream.put_word(0);
        } else
        {
            stream.put_word(1);
            attachments_list.encode(stream);
        }
        if(fields == null)
        {
            stream.put_word(0);
        } else
        {
            stream.put_word(1);
            fields.encode(stream);
        }
        stream.put_string(error_descr);
        if(buf == null)
        {
            stream.put_word(0);
        } else
        {
            // buf.length is written as the prefix so decode knows how many bytes get_byte_array
            // must read.
            stream.put_word(buf.length);
            stream.put_byte_array(buf);
        }
        stream.put_word(buf_length);
        stream.put_word(doc_offset);
        stream.put_word(doc_length);
    }
}
