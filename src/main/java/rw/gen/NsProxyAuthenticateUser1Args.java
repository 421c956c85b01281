/*
 * Carries a name, a user and a password string as one call's arguments, serialized as three
 * consecutive strings.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NsProxyAuthenticateUser1Args implements Serializeable
{
    // attributes
    public String con_name;
    public String con_user;
    public String con_passwd;

    // constructor
    public NsProxyAuthenticateUser1Args(String con_name,
			 String con_user,
			 String con_passwd)
    {
	this.con_name = con_name;
	this.con_user = con_user;
	this.con_passwd = con_passwd;
    }

    // deserializer
    public void decode(PktInStream pkt)
    {
	// Strings are positional with no tags, so decode must match encode's order of name, user,
	// password exactly.
	con_name = pkt.get_string();
	con_user = pkt.get_string();
	con_passwd = pkt.get_string();
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	pkt.put_string(con_name);
	pkt.put_string(con_user);
	pkt.put_string(con_passwd);
    }

}
