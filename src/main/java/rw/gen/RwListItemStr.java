/*
 * Three strings sent back to back as id, name and description; decode reads them in the same
 * order, so the two methods must stay aligned field by field.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class RwListItemStr implements Serializeable {
	public String item_id;
	public String item_name;
	public String item_description;

	public void decode(PktInStream _pis) {
		item_id = _pis.get_string();
		item_name = _pis.get_string();
		item_description = _pis.get_string();
	}

	public void encode(PktOutStream _pos) {
		_pos.put_string(item_id);
		_pos.put_string(item_name);
		_pos.put_string(item_description);
	}

}
