/*
 * Linked list of printers, each a name and an address, where every node writes a presence word and
 * the rest of the list before its own two strings; decode mirrors that order recursively.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class PrintsrvPrinter implements Serializeable
{
    // attributes
    public PrintsrvPrinter next;
    public String name;
    public String address;

    // deserializer
    public void decode(PktInStream pkt)
    {
	if (pkt.get_word() == 0)
	    next = null;
	else
	{
	    next = new PrintsrvPrinter();
	    next.decode(pkt);
	}
	name = pkt.get_string();
	address = pkt.get_string();
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	if (next == null)
	    pkt.put_word(0);
	else
	{
	    pkt.put_word(1);
	    next.encode(pkt);
	}
	pkt.put_string(name);
	pkt.put_string(address);
    }
}
