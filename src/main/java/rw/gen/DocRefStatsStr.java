package rw.gen;

import java.util.ArrayList;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// c_name: DocRefStats
public class DocRefStatsStr implements Serializeable {

    public DocRefStatsStr next;          // C type: DocRefStats * 
    public DocRefInfoStr  refs;          // C type: DocRefInfo * 
    public int   doc_id;
    public int   num_hits;
    public short coarse_rank;
    public short fine_rank;
    public short max_hit;
    public short hit_avg;
    public short lib_id;

    @Override
    public void decode(PktInStream pkin) {
	// the pointer flags of the whole list come first, then the fields
	// of each node from the tail back to the head
	ArrayList<DocRefStatsStr> nodes = new ArrayList<DocRefStatsStr>();
	DocRefStatsStr node = this;
	nodes.add(node);
	while ( pkin.get_word() != 0 ) {
	    node.next = new DocRefStatsStr();
	    node = node.next;
	    nodes.add(node);
	}
	node.next = null;

	for ( int i = nodes.size() - 1; i >= 0; i-- ) {
	    nodes.get(i).decodeFields(pkin);
	}
    }

    private void decodeFields(PktInStream pkin) {
	if ( pkin.get_word() != 0 ) {
	    refs = new DocRefInfoStr();
	    refs.decode(pkin);    
	}
	else {
	    refs = null;
	}

	doc_id = pkin.get_word();
	num_hits = pkin.get_word();
	coarse_rank = pkin.get_short();
	fine_rank = pkin.get_short();
	max_hit = pkin.get_short();
	hit_avg = pkin.get_short();
	lib_id = pkin.get_short();
    }

    @Override
    public void encode(PktOutStream pkout) {
	ArrayList<DocRefStatsStr> nodes = new ArrayList<DocRefStatsStr>();
	for ( DocRefStatsStr node = this; node != null; node = node.next ) {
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
	if ( refs != null ) {
	    pkout.put_word(1);  // a legal pointer
	    refs.encode(pkout);
	}
	else {
	    pkout.put_word(0);  // a legal null pointer
	}

	pkout.put_word(doc_id);
	pkout.put_word(num_hits);
	pkout.put_short(coarse_rank);
	pkout.put_short(fine_rank);
	pkout.put_short(max_hit);
	pkout.put_short(hit_avg);
	pkout.put_short(lib_id);
    }
}
