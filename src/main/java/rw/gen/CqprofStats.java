package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;

/**
 * Statistics of one profile, words in fixed order. Provisional: only where the struct is
 * embedded is known, so the layout is this client's and its stand-in's own.
 */
public class CqprofStats implements rw.rpc.Serializeable {
    public  int profile_id;
    public  int docs_tested;
    public  int docs_matched;
    public  int last_dissem_id;

    @Override
    public void
    decode(PktInStream in) {
	this.profile_id = in.get_word();
	this.docs_tested = in.get_word();
	this.docs_matched = in.get_word();
	this.last_dissem_id = in.get_word();
    }
    
    
    @Override
    public void
    encode(PktOutStream out) {
	out.put_word(this.profile_id);
	out.put_word(this.docs_tested);
	out.put_word(this.docs_matched);
	out.put_word(this.last_dissem_id);
    }
}
