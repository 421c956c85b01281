/*
 * Describes one print job: the target printer, an optional property chain, an optional file chain
 * and a priority, serialized in that order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class PrintsrvJob implements Serializeable
{
    // attributes
    public String printer;
    public PrintsrvProperty properties;
    public PrintsrvFile files;
    public int priority;

    // deserializer
    public void decode(PktInStream pkt)
    {
	printer = pkt.get_string();
	
	// Each optional chain is preceded by a presence word; only the head is created here, and the
	// head's own decode pulls in the remaining nodes through its next links.
	if (pkt.get_word() == 0)
	    properties = null;
	else
	{
	    properties = new PrintsrvProperty();
	    properties.decode(pkt);
	}

	if (pkt.get_word() == 0)
	    files = null;
	else
	{
	    files = new PrintsrvFile();
	    files.decode(pkt); 
	}

	priority = pkt.get_word();
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	pkt.put_string(printer);

	if (properties == null)
	    pkt.put_word(0);
	else
	{
	    pkt.put_word(1);
	    properties.encode(pkt);
	}

	if (files == null)
	    pkt.put_word(0);
	else
	{
	    pkt.put_word(1);
	    files.encode(pkt);
	}

	pkt.put_word(priority);
    }
}
