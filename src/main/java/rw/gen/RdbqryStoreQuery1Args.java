/*
 * Arguments for storing a query: a container id string, then a flag word. When the flag is
 * nonzero, the CqCommStr encoding follows. A null qry_com is sent as flag 0 alone.
 */
package rw.gen;

public class RdbqryStoreQuery1Args implements rw.rpc.Serializeable {
	public String container_id;
	public rw.gen.CqCommStr qry_com;
	public RdbqryStoreQuery1Args(String container_id,rw.gen.CqCommStr qry_com) {
		this.container_id = container_id;
		this.qry_com = qry_com;
	}
	public void decode(rw.rpc.PktInStream in) {
		container_id = in.get_string();
		if ( in.get_word() == 0 ) {
			qry_com = null;
		} else {
			qry_com = new rw.gen.CqCommStr();
			qry_com.decode(in);
		}
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_string(container_id);
		if ( qry_com == null ) {
			out.put_word(0);
		} else {
			out.put_word(1);
			qry_com.encode(out);
		}
	}
}
