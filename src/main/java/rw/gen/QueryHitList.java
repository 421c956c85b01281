/*
 * Serialises a linked list of hits. Each node writes char_pos as a word, hit_len and hit_rank as
 * shorts, and hit_word_id and hit_type as words, then a 0/1 word that either ends the list or
 * introduces the next node, which both methods handle recursively.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QueryHitList implements Serializeable{
	public  int	char_pos;
	public  short	hit_len;
	public  short	hit_rank;
	public  int	hit_word_id;
	public  int	hit_type;
	public  QueryHitList	next;

    public void decode(PktInStream in) {
		char_pos = in.get_word();
		hit_len = in.get_short();
		hit_rank = in.get_short();
		hit_word_id = in.get_word();
		hit_type = in.get_word();
		{ int next_not_null = in.get_word();
		if(next_not_null==0) {
			next = null;
		} else {
			next = new QueryHitList();
			next.decode(in);
		}}
	}

    public void encode(PktOutStream out) {
		out.put_word(char_pos);
		out.put_short(hit_len);
		out.put_short(hit_rank);
		out.put_word(hit_word_id);
		out.put_word(hit_type);
		if(next==null){ out.put_word(0);}
		else { out.put_word(1);
		next.encode(out);}
	}

}
