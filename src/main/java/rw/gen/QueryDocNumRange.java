/*
 * Serialises a singly linked chain of from/to document-number ranges. Each node writes its two
 * bounds and then a presence word, and a 1 makes encode and decode recurse into the next node, so
 * the chain ends at the first 0 and the recursion is as deep as the chain is long.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QueryDocNumRange implements Serializeable{
	public  int	from_query_doc_num;
	public  int	to_query_doc_num;
	public  QueryDocNumRange	next;

    public void decode(PktInStream in) {
		from_query_doc_num = in.get_word();
		to_query_doc_num = in.get_word();
		{ int next_not_null = in.get_word();
		if(next_not_null==0) {
			next = null;
		} else {
			next = new QueryDocNumRange();
			next.decode(in);
		}}
	}

    public void encode(PktOutStream out) {
		out.put_word(from_query_doc_num);
		out.put_word(to_query_doc_num);
		if(next==null){ out.put_word(0);}
		else { out.put_word(1);
		next.encode(out);}
	}

}
