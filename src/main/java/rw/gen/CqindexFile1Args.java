package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * @generated
 */
public class CqindexFile1Args implements Serializeable {
    /**
     * @generated
     */
    public CqindexFile1Args(String filename, int offset, int length, DocField fields, int flags)
    {
        this.filename = filename;
        this.offset = offset;
        this.length = length;
        this.fields = fields;
        this.flags = flags;
    }

    /**
     * @generated
     */
    public String filename;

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


        filename = ps.get_string();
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


        ps.put_string(filename);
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
