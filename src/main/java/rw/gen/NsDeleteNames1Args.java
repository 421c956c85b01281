/*
 * Wraps a single optional UrlList as the argument record for one call, written as a presence word
 * (0 for null, 1 otherwise) followed by the list's own encoding.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NsDeleteNames1Args implements Serializeable
{
    // attributes
    public UrlList list;

    // constructor
    public NsDeleteNames1Args(UrlList list)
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
