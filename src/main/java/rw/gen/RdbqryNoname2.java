package rw.gen;

/**
 * The document id arm of RdbColumnVal: library and document number, as RdbqryDocumentRef.
 * Provisional: only where the struct is embedded is known.
 */
public class RdbqryNoname2 implements rw.rpc.Serializeable {
	public String lib_name;
	public int doc_id;
	public RdbqryNoname2() {}
	public void decode(rw.rpc.PktInStream in) {
		lib_name = in.get_string();
		doc_id = in.get_word();
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_string(lib_name);
		out.put_word(doc_id);
	}
}
