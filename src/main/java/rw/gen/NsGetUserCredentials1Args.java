/*
 * Holds two strings as one call's arguments and writes them as lib_name then user_name; decode
 * must read them in that same order because the stream carries no field tags.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NsGetUserCredentials1Args implements Serializeable
{
    // attributes
    public String lib_name;
    public String user_name;

    // constructor
    public NsGetUserCredentials1Args(String lib_name,
			 String user_name)
    {
	this.lib_name = lib_name;
	this.user_name = user_name;
    }

    // deserializer
    public void decode(PktInStream pkt)
    {
	lib_name = pkt.get_string();
	user_name = pkt.get_string();
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	pkt.put_string(lib_name);
	pkt.put_string(user_name);
    }

}
