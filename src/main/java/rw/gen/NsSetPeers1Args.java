/*
 * Wraps one optional UrlList as a call's argument record; a leading word of 0 encodes null, and 1
 * is followed by the list's own encoding, which decode rebuilds into a new UrlList.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NsSetPeers1Args implements Serializeable
{
    // attributes
    public UrlList list;

    // constructor
    public NsSetPeers1Args(UrlList list)
    {
	this.list = list;
    }

    // deserializer
    public void decode(PktInStream pkt)
    {
	if (pkt.get_word() == 0)
	    list = null;
	else
	{
	    list = new UrlList();
	    list.decode(pkt);
	}
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	if (list == null)
	    pkt.put_word(0);
	else
	{
	    pkt.put_word(1);
	    list.encode(pkt);
	}
    }

}
