/*
 * Serialises a linked chain of field-name and query-expression pairs. Each node writes its two
 * strings, then either 0 to end the chain or 1 followed by the next node, which decode reads
 * recursively in the same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QueryFields implements Serializeable{
	public  String	field_name;
	public  String	query_expr;
	public  QueryFields	next;

    public void decode(PktInStream in) {
		field_name = in.get_string();
		query_expr = in.get_string();
		{ int next_not_null = in.get_word();
		if(next_not_null==0) {
			next = null;
		} else {
			next = new QueryFields();
			next.decode(in);
		}}
	}

    public void encode(PktOutStream out) {
		out.put_string(field_name);
		out.put_string(query_expr);
		if(next==null){ out.put_word(0);}
		else { out.put_word(1);
		next.encode(out);}
	}

}
