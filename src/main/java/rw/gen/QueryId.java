/*
 * Serialises a query result header: result id and document count as words, an optional
 * WordErrorStr behind a 0/1 presence word, and then the unavail_status string. decode reads the
 * same four items in the same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QueryId implements Serializeable{
	public  int	result_id;
	public  int	ndocs;
	public  WordErrorStr	word_errors;
	public  String	unavail_status;

    public void decode(PktInStream in) {
		result_id = in.get_word();
		ndocs = in.get_word();
		{ int word_errors_not_null = in.get_word();
		if(word_errors_not_null==0) {
			word_errors = null;
		} else {
			word_errors = new WordErrorStr();
			word_errors.decode(in);
		}}
		unavail_status = in.get_string();
	}

    public void encode(PktOutStream out) {
		out.put_word(result_id);
		out.put_word(ndocs);
		if(word_errors==null){ out.put_word(0);}
		else { out.put_word(1);
		word_errors.encode(out);}
		out.put_string(unavail_status);
	}

}
