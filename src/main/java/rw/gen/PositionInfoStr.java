/*
 * Describes one word position within a named field and serializes it as the field name, three
 * integers, two GeneralUnionNum values and an optional UniqWordsStr, in that fixed order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class PositionInfoStr implements Serializeable
{

    // attributes
    public String field_name;
    public int word_num;
    public int char_pos;
    public int flags;
    public GeneralUnionNum cq;
    public GeneralUnionNum user;
    public UniqWordsStr docsum_word;

    // deserializer
    public void decode(PktInStream pkt)
    {
	field_name = pkt.get_string();
	word_num = pkt.get_word();
	char_pos = pkt.get_word();
	flags = pkt.get_word();
	// cq and user are always created and decoded here with no presence word, so encode needs both
	// to be non-null.
	cq = new GeneralUnionNum();
	cq.decode(pkt);
	user = new GeneralUnionNum();
	user.decode(pkt);
	// Only docsum_word is optional: a leading 0 marks it absent.
	if (pkt.get_word() == 0)
	    docsum_word = null;
	else {
	    docsum_word = new UniqWordsStr();
	    docsum_word.decode(pkt);
	}
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	pkt.put_string(field_name);
	pkt.put_word(word_num);
	pkt.put_word(char_pos);
	pkt.put_word(flags);
	cq.encode(pkt);
	user.encode(pkt);
	if (docsum_word == null)
	    pkt.put_word(0);
	else {
	    pkt.put_word(1);
	    docsum_word.encode(pkt);
	}
    }
}
