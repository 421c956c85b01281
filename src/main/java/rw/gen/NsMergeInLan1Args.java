/*
 * Packs two strings and an integer port id as one call's arguments.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NsMergeInLan1Args implements Serializeable
{
    // attributes
    public String host_or_lan;
    public String proto;
    public int port_id;

    // constructor
    public NsMergeInLan1Args(String host_or_lan,
			 String proto,
			 int port_id)
    {
	this.host_or_lan = host_or_lan;
	this.proto = proto;
	this.port_id = port_id;
    }

    // deserializer
    public void decode(PktInStream pkt)
    {
	// Fields are read by position, in the order encode writes them: host_or_lan, proto, then
	// port_id; reordering either side breaks the wire format.
	host_or_lan = pkt.get_string();
	proto = pkt.get_string();
	port_id = pkt.get_word();
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	pkt.put_string(host_or_lan);
	pkt.put_string(proto);
	pkt.put_word(port_id);
    }

}
