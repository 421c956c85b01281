/*
 * Argument bundle for the field-results call: the id array with a length prefix, then num_docs,
 * then the FieldReturnList behind a presence word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqprofGetFieldResults1Args implements Serializeable
{
	public int[] dissem_doc_ids;
	public int num_docs;
	public FieldReturnList list;
	
	public CqprofGetFieldResults1Args(int[] dissem_doc_ids, int num_docs, FieldReturnList list)
	{
		this.dissem_doc_ids = dissem_doc_ids;
		this.num_docs = num_docs;
		this.list = list;
	}
	
	public void decode(PktInStream in)
	{
		int len;
		len = in.get_word();
		// Length 0 decodes to null, so an empty array and a null array look the same after a round
		// trip.
		if(len == 0)
			dissem_doc_ids = null;
		else
			dissem_doc_ids = in.get_int_array(len);
		num_docs = in.get_word();
		if(in.get_word() == 0)
			list = null;
		else
		{
			list = new FieldReturnList();
			list.decode(in);
		}
	}
	
	public void encode(PktOutStream out)
	{
		if(dissem_doc_ids == null)
			out.put_word(0);
		else
		{
			out.put_word(dissem_doc_ids.length);
			out.put_int_array(dissem_doc_ids);
		}
		out.put_word(num_docs);
		// The optional list is preceded by a flag, 1 when present and 0 when null, and its body
		// follows only when present.
		if(list == null)
			out.put_word(0);
		else
		{
			out.put_word(1);
			list.encode(out);
		}
	}
}
