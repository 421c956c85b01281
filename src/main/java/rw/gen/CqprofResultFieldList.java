/*
 * List of named fields, each holding its own list of per-document texts. The name string comes
 * first, then the optional text list and the optional next node, each behind a presence word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqprofResultFieldList implements Serializeable
{
	public String field_name;
	public CqprofResultTextList field_list;
	public CqprofResultFieldList next;
	
	public CqprofResultFieldList()
	{
	}
	
	public void decode(PktInStream in)
	{
		field_name = in.get_string();
		// A presence word of 0 leaves field_list null, and any other value decodes a
		// CqprofResultTextList.
		if(in.get_word() == 0)
			field_list = null;
		else
		{
			field_list = new CqprofResultTextList();
			field_list.decode(in);
		}
		if(in.get_word() == 0)
			next = null;
		else
		{
			next = new CqprofResultFieldList();
			next.decode(in);
		}
	}
	
	public void encode(PktOutStream out)
	{
		out.put_string(field_name);
		if(field_list == null)
			out.put_word(0);
		else
		{
			out.put_word(1);
			field_list.encode(out);
		}
		// Unlike CqprofDocList, this node's own data is written before the next node, so nodes
		// appear in the stream in list order.
		if(next == null)
			out.put_word(0);
		else
		{
			out.put_word(1);
			next.encode(out);
		}
	}
}
