/*
 * Arguments that join the doc list fields with a query: container id, server name and result id,
 * then an optional CqCommStr.
 */
package rw.gen;

public class RdbqryStoreQueryAndDocList1Args implements rw.rpc.Serializeable {
	public String container_id;
	public String cqquery_server_name;
	public int result_id;
	public rw.gen.CqCommStr qry_com;
	public RdbqryStoreQueryAndDocList1Args(String container_id,String cqquery_server_name,int result_id,rw.gen.CqCommStr qry_com) {
		this.container_id = container_id;
		this.cqquery_server_name = cqquery_server_name;
		this.result_id = result_id;
		this.qry_com = qry_com;
	}
	public void decode(rw.rpc.PktInStream in) {
		container_id = in.get_string();
		cqquery_server_name = in.get_string();
		result_id = in.get_word();
		// A flag word of 0 means no query follows and leaves qry_com null. Any other value decodes
		// a new CqCommStr. Encode writes 1, so a non-null qry_com stays non-null after a round
		// trip.
		if ( in.get_word() == 0 ) {
			qry_com = null;
		} else {
			qry_com = new rw.gen.CqCommStr();
			qry_com.decode(in);
		}
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_string(container_id);
		out.put_string(cqquery_server_name);
		out.put_word(result_id);
		if ( qry_com == null ) {
			out.put_word(0);
		} else {
			out.put_word(1);
			qry_com.encode(out);
		}
	}
}
