/*
 * Arguments for storing a document list: container id, query server name and an int result id.
 * They are encoded and decoded by position in exactly that order.
 */
package rw.gen;

public class RdbqryStoreDocList1Args implements rw.rpc.Serializeable {
	public String container_id;
	public String cqquery_server_name;
	public int result_id;
	public RdbqryStoreDocList1Args(String container_id,String cqquery_server_name,int result_id) {
		this.container_id = container_id;
		this.cqquery_server_name = cqquery_server_name;
		this.result_id = result_id;
	}
	public void decode(rw.rpc.PktInStream in) {
		container_id = in.get_string();
		cqquery_server_name = in.get_string();
		result_id = in.get_word();
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_string(container_id);
		out.put_string(cqquery_server_name);
		out.put_word(result_id);
	}
}
