/*
 * A serializable reference made of two strings and an int. It is written and read in the fixed
 * order document_id, lib_name, doc_id.
 */
package rw.gen;

public class RdbqryDocumentRef implements rw.rpc.Serializeable {
	public String document_id;
	public String lib_name;
	public int doc_id;
	public RdbqryDocumentRef() {}
	public void decode(rw.rpc.PktInStream in) {
		document_id = in.get_string();
		lib_name = in.get_string();
		doc_id = in.get_word();
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_string(document_id);
		out.put_string(lib_name);
		out.put_word(doc_id);
	}
}
