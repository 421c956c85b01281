/*
 * Carries fixed-size fields for one document: two words, doc_id and num_hits, followed by five
 * shorts, with no optional parts and no length prefixes.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class DocRank implements Serializeable {
	public int doc_id;
	public int num_hits;
	public short serv_num;
	public short lib_id;
	public short rank1;
	public short rank2;
	public short rank3;

	/**
	 * Must read the seven fields in exactly the order encode writes them, because nothing on the
	 * wire marks where one field ends.
	 */
	public void decode(PktInStream in) {
		doc_id = in.get_word();
		num_hits = in.get_word();
		serv_num = in.get_short();
		lib_id = in.get_short();
		rank1 = in.get_short();
		rank2 = in.get_short();
		rank3 = in.get_short();
	}

	public void encode(PktOutStream out) {
		out.put_word(doc_id);
		out.put_word(num_hits);
		out.put_short(serv_num);
		out.put_short(lib_id);
		out.put_short(rank1);
		out.put_short(rank2);
		out.put_short(rank3);
	}
}
