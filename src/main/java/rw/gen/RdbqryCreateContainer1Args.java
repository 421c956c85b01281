/*
 * Arguments for the create container call: three strings and an int type.
 */
package rw.gen;

public class RdbqryCreateContainer1Args implements rw.rpc.Serializeable {
	public String container_id;
	public int container_type;
	public String container_comments;
	public String container_name;
	public RdbqryCreateContainer1Args(String container_id,int container_type,String container_comments,String container_name) {
		this.container_id = container_id;
		this.container_type = container_type;
		this.container_comments = container_comments;
		this.container_name = container_name;
	}
	/**
	 * Fields are read by position with no tags, so this order must stay the same as in encode: id,
	 * type, comments, name.
	 */
	public void decode(rw.rpc.PktInStream in) {
		container_id = in.get_string();
		container_type = in.get_word();
		container_comments = in.get_string();
		container_name = in.get_string();
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_string(container_id);
		out.put_word(container_type);
		out.put_string(container_comments);
		out.put_string(container_name);
	}
}
