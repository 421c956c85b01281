/*
 * Linked list of named properties, each with a value, a display name, help text and an integer
 * type, used by jobs, files and status replies.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class PrintsrvProperty implements Serializeable
{
    // attributes
    public PrintsrvProperty next;
    public String name;
    public String value;
    public String user_friendly_name;
    public String help_text;
    public int type;

    // deserializer
    public void decode(PktInStream pkt)
    {
	// Decoding recurses into next before reading this node's fields, so for a two-item list the
	// stream holds 1, then the second node's 0 and fields, then the first node's fields.
	if (pkt.get_word() == 0)
	    next = null;
	else
	{
	    next = new PrintsrvProperty();
	    next.decode(pkt);
	}

	name = pkt.get_string();
	value = pkt.get_string();
	user_friendly_name = pkt.get_string();
	help_text = pkt.get_string();
	type = pkt.get_word();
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
	pkt.put_string(value);
	pkt.put_string(user_friendly_name);
	pkt.put_string(help_text);
	pkt.put_word(type);
    }
}
