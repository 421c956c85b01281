package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * @generated
 */
public class CqindexDeleteCqDocs1Args implements Serializeable {
    /**
     * @generated
     */
    public CqindexDeleteCqDocs1Args(int lowid, int highid)
    {
        this.lowid = lowid;
        this.highid = highid;
    }

    /**
     * @generated
     */
    public int lowid;

    /**
     * @generated
     */
    public int highid;

    /**
     * @generated
     */
    public void decode(PktInStream ps)
    {


        lowid = ps.get_word();
        highid = ps.get_word();

    }

    /**
     * @generated
     */
    public void encode(PktOutStream ps)
    {


        ps.put_word(lowid);
        ps.put_word(highid);

    }

}
