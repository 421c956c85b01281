package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * @generated
 */
public class Cqkey2RemoteProxyLogin1Args implements Serializeable {
    /**
     * @generated
     */
    public Cqkey2RemoteProxyLogin1Args(String user_login_name, int client_time)
    {
        this.user_login_name = user_login_name;
        this.client_time = client_time;
    }

    /**
     * @generated
     */
    public String user_login_name;

    /**
     * @generated
     */
    public int client_time;

    /**
     * @generated
     */
    public void decode(PktInStream ps)
    {


        user_login_name = ps.get_string();
        client_time = ps.get_word();

    }

    /**
     * @generated
     */
    public void encode(PktOutStream ps)
    {


        ps.put_string(user_login_name);
        ps.put_word(client_time);

    }

}
