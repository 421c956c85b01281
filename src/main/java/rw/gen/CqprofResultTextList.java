/*
 * Per-document text list node, written as the document id word, the QueryText, and then the
 * optional next node behind a presence word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqprofResultTextList implements Serializeable
{
	public int dissem_doc_id;
	public QueryText field_text;
	public CqprofResultTextList next;
	
	public CqprofResultTextList()
	{
	}
	
	public void decode(PktInStream in)
	{
		dissem_doc_id = in.get_word();
		// field_text has no presence flag and is always built on decode, so encode needs it to be
		// non-null.
		field_text = new QueryText();
		field_text.decode(in);
		if(in.get_word() == 0)
			next = null;
		else
		{
			next = new CqprofResultTextList();
			next.decode(in);
		}
	}
	
	public void encode(PktOutStream out)
	{
		out.put_word(dissem_doc_id);
		field_text.encode(out);
		if(next == null)
			out.put_word(0);
		else
		{
			out.put_word(1);
			next.encode(out);
		}
	}
}
