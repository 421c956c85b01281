/*
 * Serialises a document's line count and byte count, a per-line short array and an optional hit
 * list, in that order in both encode and decode.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QueryDocAttrs implements Serializeable{
	public  int	num_lines_in_doc;
	public  int	num_bytes_in_doc;
	public  short	[] bytes_per_line;
	public  QueryHitList	hit_list;

    public void decode(PktInStream in) {
		num_lines_in_doc = in.get_word();
		num_bytes_in_doc = in.get_word();
		{ int bytes_per_line_size = in.get_word();
		// The array travels as a length word followed by its elements. A length of 0 decodes as
		// null, so an empty array that encode writes comes back as null, not as an empty array.
		if(bytes_per_line_size==0){ bytes_per_line = null;}
		else{ bytes_per_line = in.get_short_array(bytes_per_line_size);}}
		{ int hit_list_not_null = in.get_word();
		if(hit_list_not_null==0) {
			hit_list = null;
		} else {
			hit_list = new QueryHitList();
			hit_list.decode(in);
		}}
	}

    public void encode(PktOutStream out) {
		out.put_word(num_lines_in_doc);
		out.put_word(num_bytes_in_doc);
		if(bytes_per_line==null){out.put_word(0);}
		else{ out.put_word(bytes_per_line.length);
		out.put_short_array(bytes_per_line);}
		if(hit_list==null){ out.put_word(0);}
		else { out.put_word(1);
		hit_list.encode(out);}
	}

}
