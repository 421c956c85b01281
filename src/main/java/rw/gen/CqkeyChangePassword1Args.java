package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * @generated
 */
public class CqkeyChangePassword1Args implements Serializeable {
    /**
     * @generated
     */
    public CqkeyChangePassword1Args(String username, Keyblock crypted_new_key)
    {
        this.username = username;
        this.crypted_new_key = crypted_new_key;
    }

    /**
     * @generated
     */
    public String username;

    /**
     * @generated
     */
    public Keyblock crypted_new_key;

    /**
     * @generated
     */
    public void decode(PktInStream ps)
    {


        username = ps.get_string();
        int pres_crypted_new_key = ps.get_word();
        if (pres_crypted_new_key == 0)
            crypted_new_key = null;
        else {
            crypted_new_key = new Keyblock();
            crypted_new_key.decode(ps);
        }

    }

    /**
     * @generated
     */
    public void encode(PktOutStream ps)
    {


        ps.put_string(username);
        if (crypted_new_key == null)
            ps.put_word(0);
        else {
            ps.put_word(1);
            crypted_new_key.encode(ps);
        }

    }

}
