/*
 * Carries an integer kind and an optional UrlAddress as one call's arguments; encode writes kind
 * first, then a presence word and the address, and decode reads them back in that same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NsGetBy1Args implements Serializeable
{
    // attributes
    public int kind;
    public UrlAddress addr;

    // constructor
    public NsGetBy1Args(int kind,
			 UrlAddress addr)
    {
	this.kind = kind;
	this.addr = addr;
    }

    // deserializer
    public void decode(PktInStream pkt)
    {
	kind = pkt.get_word();

	if (pkt.get_word() == 0)
	    addr = null;
	else
	{
	    addr = new UrlAddress();
	    addr.decode(pkt);
	}
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	pkt.put_word(kind);

	if (addr == null)
	    pkt.put_word(0);
	else
	{
	    pkt.put_word(1);
	    addr.encode(pkt);
	}
    }

}
