/*
 * Holds a document count and an int array of ids. The count and the array length are sent as
 * separate words, and an array length of 0 decodes as null.
 */
package rw.gen;

public class RecurrentDocs implements rw.rpc.Serializeable {
	public int doc_count;
	public int[] doc_ids;
	public RecurrentDocs() {}
	public void decode(rw.rpc.PktInStream in) {
		doc_count = in.get_word();
		{
			int _length_doc_ids_ = in.get_word();
			if ( _length_doc_ids_ == 0 ) {
				doc_ids = null;
			} else {
				doc_ids = in.get_int_array(_length_doc_ids_);
			}
		}
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_word(doc_count);
		if ( doc_ids == null ) {
			out.put_word(0);
		} else {
			out.put_word(doc_ids.length);
			out.put_int_array(doc_ids);
		}
	}
}
