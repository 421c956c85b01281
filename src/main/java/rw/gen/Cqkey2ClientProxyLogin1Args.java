package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * @generated
 */
public class Cqkey2ClientProxyLogin1Args implements Serializeable {
    /**
     * @generated
     */
    public Cqkey2ClientProxyLogin1Args(String targetname, int client_now)
    {
        this.targetname = targetname;
        this.client_now = client_now;
    }

    /**
     * @generated
     */
    public String targetname;

    /**
     * @generated
     */
    public int client_now;

    /**
     * @generated
     */
    public void decode(PktInStream ps)
    {


        targetname = ps.get_string();
        client_now = ps.get_word();

    }

    /**
     * @generated
     */
    public void encode(PktOutStream ps)
    {


        ps.put_string(targetname);
        ps.put_word(client_now);

    }

}
