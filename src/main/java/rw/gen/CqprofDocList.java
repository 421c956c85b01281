/*
 * A linked list node read from and written to the packet streams, with decode and encode mirroring
 * each other field for field.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqprofDocList implements Serializeable
{
	public CqprofDocList next;
	public CqprofDocProfile docs;
	public int doc_id;
	public int dh_flags;
	public String cdoc_id;
	
	public CqprofDocList()
	{
	}
	
	/**
	 * Each optional reference is preceded by a word, where 0 means null. The whole next chain is
	 * decoded recursively before this node's doc_id, dh_flags and cdoc_id, so a list of n nodes
	 * recurses n levels deep.
	 */
	public void decode(PktInStream in)
	{
		if(in.get_word() == 0)
			next = null;
		else
		{
			next = new CqprofDocList();
			next.decode(in);
		}
		
		if(in.get_word() == 0)
			docs = null;
		else
		{
			docs = new CqprofDocProfile();
			docs.decode(in);
		}
		
		doc_id = in.get_word();
		dh_flags = in.get_word();
		cdoc_id = in.get_string();
	}
	
	public void encode(PktOutStream out)
	{
		if(next == null)
			out.put_word(0);
		else
		{
			// Writes 1 as the presence word, while decode treats any nonzero word as present.
			out.put_word(1);
			next.encode(out);
		}
		
		if(docs == null)
			out.put_word(0);
		else
		{
			out.put_word(1);
			docs.encode(out);
		}
		
		out.put_word(doc_id);
		out.put_word(dh_flags);
		out.put_string(cdoc_id);
	}
}
