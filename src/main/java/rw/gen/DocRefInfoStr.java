/*
 * Sends a singly linked list of hit records as one packet, with this object as the head. The
 * packet holds one flag word per node first: 1 when another node follows and 0 on the last node.
 * The six fields of each node come after that, starting with the tail node and ending with the
 * head. Decode rebuilds the chain from the flags and then fills in the fields. Encode writes the
 * same layout in the same order.
 */
package rw.gen;

import java.util.ArrayList;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// c_name: DocRefInfo
public class DocRefInfoStr implements Serializeable {

    public DocRefInfoStr next;            // C type: DocRefInfo * 
    public int  char_pos;
    public byte word_num;
    public short num_words_in_hit;
    public int  qword_id;
    public short value;
    public int  hit_type;

    @Override
    public void decode(PktInStream pkin) {
	// the pointer flags of the whole list come first, then the fields
	// of each node from the tail back to the head
	ArrayList<DocRefInfoStr> nodes = new ArrayList<DocRefInfoStr>();
	DocRefInfoStr node = this;
	nodes.add(node);
	// Each nonzero flag adds a node, and the zero flag that ends the list is read as well. For
	// example, the flags 1, 1, 0 give three nodes.
	while ( pkin.get_word() != 0 ) {
	    node.next = new DocRefInfoStr();
	    node = node.next;
	    nodes.add(node);
	}
	node.next = null;

	// Fields are read from the tail node to the head, the same order encode writes them.
	for ( int i = nodes.size() - 1; i >= 0; i-- ) {
	    nodes.get(i).decodeFields(pkin);
	}
    }

    /**
     * The field order and widths must match encodeFields, or every value read after a mismatch is
     * shifted.
     */
    private void decodeFields(PktInStream pkin) {
	char_pos = pkin.get_word();
	word_num = pkin.get_byte();
	num_words_in_hit = pkin.get_short();
	qword_id = pkin.get_word();
	value = pkin.get_short();
	hit_type = pkin.get_word();
    }

    @Override
    public void encode(PktOutStream pkout) {
	ArrayList<DocRefInfoStr> nodes = new ArrayList<DocRefInfoStr>();
	// Writes one flag for every node, including the head, so a list of one node writes just a 0.
	for ( DocRefInfoStr node = this; node != null; node = node.next ) {
	    nodes.add(node);
	    if ( node.next != null ) {
		pkout.put_word(1);  // a legal pointer
	    }
	    else {
		pkout.put_word(0);  // a legal null pointer
	    }
	}

	for ( int i = nodes.size() - 1; i >= 0; i-- ) {
	    nodes.get(i).encodeFields(pkout);
	}
    }

    private void encodeFields(PktOutStream pkout) {
	pkout.put_word(char_pos);
	pkout.put_byte(word_num);
	pkout.put_short(num_words_in_hit);
	pkout.put_word(qword_id);
	pkout.put_short(value);
	pkout.put_word(hit_type);
    }
}
