/*
 * Pairs optional document attributes with optional text. Each is sent as a 0/1 presence word
 * followed, when 1, by that member's own encoding, and decode rebuilds them in the same order,
 * attrs first.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QueryDocMarkups implements Serializeable{
	public  QueryDocAttrs	attrs;
	public  QueryText	text;

    public void decode(PktInStream in) {
		{ int attrs_not_null = in.get_word();
		if(attrs_not_null==0) {
			attrs = null;
		} else {
			attrs = new QueryDocAttrs();
			attrs.decode(in);
		}}
		{ int text_not_null = in.get_word();
		if(text_not_null==0) {
			text = null;
		} else {
			text = new QueryText();
			text.decode(in);
		}}
	}

    public void encode(PktOutStream out) {
		if(attrs==null){ out.put_word(0);}
		else { out.put_word(1);
		attrs.encode(out);}
		if(text==null){ out.put_word(0);}
		else { out.put_word(1);
		text.encode(out);}
	}

}
