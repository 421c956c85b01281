/*
 * Reads and writes one node of an object tree on a packet stream: optional links to a sibling, a
 * first child and an attribute list, then eight strings and six words. encode mirrors decode field
 * for field, so a change to one must be made in the same place in the other. The parent field is
 * neither read nor written, so decode leaves it unchanged.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class HierObject implements Serializeable {
	public HierObject next;
	public HierObject child;
	public HierObject parent;
	public HierAttributeList attribute_list;
	public String name;
	public String location;
	public String type;
	public String minor_type;
	public String access_method;
	public String server_name;
	public String id;
	public String access_control;
	public int num_children;
	public int length;
	public int offset;
	public int open_from;
	public int open_to;
	public int timestamp;

	public void decode( PktInStream ips ) {

		// Each optional link starts with a presence word, zero for null; otherwise the whole
		// linked record follows at once, so a node's sibling chain and subtree come before its own
		// strings, at one recursion level per node.
		if ( ips.get_word() == 0 )
			next = null;
		else {
			this.next = new HierObject();
			this.next.decode( ips );
		}

		if ( ips.get_word() == 0 )
			child = null;
		else {
			this.child = new HierObject();
			this.child.decode( ips );
		}

		if ( ips.get_word() == 0 )
			attribute_list = null;
		else {
			this.attribute_list = new HierAttributeList();
			this.attribute_list.decode( ips );
		}

		name = ips.get_string();
		location = ips.get_string();
		type = ips.get_string();
		minor_type = ips.get_string();
		access_method = ips.get_string();
		server_name = ips.get_string();
		id = ips.get_string();
		access_control = ips.get_string();
		num_children = ips.get_word();
		length = ips.get_word();
		offset = ips.get_word();
		open_from = ips.get_word();
		open_to = ips.get_word();
		timestamp = ips.get_word();
	}

	/**
	 * A node A with a child B and no sibling is written as 0, then 1, then all of B, then A's
	 * attribute marker, strings and words.
	 */
	public void encode( PktOutStream ops ) {

		if ( next == null )
			ops.put_word( 0 );
		else {
			ops.put_word( 1 );
			next.encode( ops );
		}

		if ( child == null )
			ops.put_word( 0 );
		else {
			ops.put_word( 1 );
			child.encode( ops );
		}

		if ( attribute_list == null )
			ops.put_word( 0 );
		else {
			ops.put_word( 1 );
			attribute_list.encode( ops );
		}

		ops.put_string( name );
		ops.put_string( location );
		ops.put_string( type );
		ops.put_string( minor_type );
		ops.put_string( access_method );
		ops.put_string( server_name );
		ops.put_string( id );
		ops.put_string( access_control );
		ops.put_word( num_children );
		ops.put_word( length );
		ops.put_word( offset );
		ops.put_word( open_from );
		ops.put_word( open_to );
		ops.put_word( timestamp );
	}
}
