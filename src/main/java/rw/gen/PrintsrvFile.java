/*
 * Node of a singly linked list of files to print, each holding a server, a title, a path and an
 * optional property chain.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class PrintsrvFile implements Serializeable
{
    // attributes
    public PrintsrvFile next;
    public String server;
    public String doc_title;
    public String file_path;
    public PrintsrvProperty flags;

    // deserializer
    public void decode(PktInStream pkt)
    {
	// The rest of the chain is encoded before this node's own strings, so decode recurses to the
	// tail first; a chain of n files nests n calls deep in both directions.
	if (pkt.get_word() == 0)
	    next = null;
	else
	{
	    next = new PrintsrvFile();
	    next.decode(pkt);
	}
	server = pkt.get_string();
	doc_title = pkt.get_string();
	file_path = pkt.get_string();

	if (pkt.get_word() == 0)
	    flags = null;
	else
	{
	    flags = new PrintsrvProperty();
	    flags.decode(pkt);
	}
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
	pkt.put_string(server);
	pkt.put_string(doc_title);
	pkt.put_string(file_path);

	if (flags == null)
	    pkt.put_word(0);
	else
	{
	    pkt.put_word(1);
	    flags.encode(pkt);
	}
    }
}
