package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * @generated
 */
public class CqindexText1Args implements Serializeable {
    /**
     * @generated
     */
    public CqindexText1Args(byte text[], int offset, int length, DocField fields, int flags)
    {
        this.text = text;
        this.offset = offset;
        this.length = length;
        this.fields = fields;
        this.flags = flags;
    }

    /**
     * @generated
     */
    public byte [] text;

    /**
     * @generated
     */
    public int offset;

    /**
     * @generated
     */
    public int length;

    /**
     * @generated
     */
    public DocField fields;

    /**
     * @generated
     */
    public int flags;

    /**
     * @generated
     */
    public void decode(PktInStream ps)
    {

        int len_text = ps.get_word();
        if (len_text == 0)
            text = null;
        else
            text = ps.get_byte_array(len_text);

        offset = ps.get_word();
        length = ps.get_word();
        int pres_fields = ps.get_word();
        if (pres_fields == 0)
            fields = null;
        else {
            fields = new DocField();
            fields.decode(ps);
        }
        flags = ps.get_word();

    }

    /**
     * @generated
     */
    public void encode(PktOutStream ps)
    {

        if (text == null)
            ps.put_word(0);
        else {
            ps.put_word(text.length);
            ps.put_byte_array(text);
        }

        ps.put_word(offset);
        ps.put_word(length);
        if (fields == null)
            ps.put_word(0);
        else {
            ps.put_word(1);
            fields.encode(ps);
        }
        ps.put_word(flags);

    }

}
