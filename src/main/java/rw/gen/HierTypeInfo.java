/*
 * Encodes a singly linked list of type descriptions in which each node writes its link first, so
 * the rest of the list precedes the node's own five strings. A list A to B goes out as 1, then B's
 * 0 and strings, then A's strings; decode rebuilds it the same way by recursing before reading the
 * strings.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class HierTypeInfo implements Serializeable {
	public HierTypeInfo next;
	public String name;
	public String icon;
	public String rdbms_function_children;
	public String rdbms_function_data;
	public String id;

	public void decode( PktInStream ips ) {

		if ( ips.get_word() == 0 )
			next = null;
		else {
			this.next = new HierTypeInfo();
			this.next.decode( ips );
		}

		name = ips.get_string();
		icon = ips.get_string();
		rdbms_function_children = ips.get_string();
		rdbms_function_data = ips.get_string();
		id = ips.get_string();
	}

	public void encode( PktOutStream ops ) {

		if ( next == null )
			ops.put_word( 0 );
		else {
			ops.put_word( 1 );
			next.encode( ops );
		}

		ops.put_string( name );
		ops.put_string( icon );
		ops.put_string( rdbms_function_children );
		ops.put_string( rdbms_function_data );
		ops.put_string( id );
	}
}
