package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * @generated
 */
public class CqkeyAddUser1Args implements Serializeable {
    /**
     * @generated
     */
    public CqkeyAddUser1Args(String username, int superuser)
    {
        this.username = username;
        this.superuser = superuser;
    }

    /**
     * @generated
     */
    public String username;

    /**
     * @generated
     */
    public int superuser;

    /**
     * @generated
     */
    public void decode(PktInStream ps)
    {


        username = ps.get_string();
        superuser = ps.get_word();

    }

    /**
     * @generated
     */
    public void encode(PktOutStream ps)
    {


        ps.put_string(username);
        ps.put_word(superuser);

    }

}
