/*
 * Decodes and encodes a reply whose leading word, err_code, selects the single payload that
 * follows: an error text for -1, a status text for 0, one optional nested record for 1 through 8,
 * or a plain word for 9. Only the field chosen by the code is touched and the others keep whatever
 * they held, so a reused instance can still hold payloads from an earlier reply. Any other code
 * carries nothing after the leading word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class HierStat implements Serializeable {
	public int err_code;
	public String error_description;
	public String status;
	public HierAttributeList attribute_list;
	public HierObject children;
	public HierObject parent;
	public HierObject tree;
	public HierPrefix prefix;
	public HierDataBlock obj_data;
	public HierTypeInfo type_info;
	public HierObjUpdate updates;
	public int max_seq_num;

	public void decode( PktInStream ips ) {

		err_code = ips.get_word();

		// For example, err_code 5 is followed by a presence word and, if that word is non-zero, a
		// HierPrefix of two strings; a presence word of zero leaves prefix null.
		switch( err_code ) {
		case -1:
			error_description = ips.get_string();
			break;
		case 0:
			status = ips.get_string();
			break;
		case 1:
			// Cases 1 to 8 share one shape: a presence word, zero meaning null, then the nested
			// record.
			if ( ips.get_word() == 0 )
				attribute_list = null;
			else {
				this.attribute_list = new HierAttributeList();
				this.attribute_list.decode( ips );
			}
			break;
		case 2:
			if ( ips.get_word() == 0 )
				children = null;
			else {
				this.children = new HierObject();
				this.children.decode( ips );
			}
			break;
		case 3:
			if ( ips.get_word() == 0 )
				parent = null;
			else {
				this.parent = new HierObject();
				this.parent.decode( ips );
			}
			break;
		case 4:
			if ( ips.get_word() == 0 )
				tree = null;
			else {
				this.tree = new HierObject();
				this.tree.decode( ips );
			}
			break;
		case 5:
			if ( ips.get_word() == 0 )
				prefix = null;
			else {
				this.prefix = new HierPrefix();
				this.prefix.decode( ips );
			}
			break;
		case 6:
			if ( ips.get_word() == 0 )
				obj_data = null;
			else {
				this.obj_data = new HierDataBlock();
				this.obj_data.decode( ips );
			}
			break;
		case 7:
			if ( ips.get_word() == 0 )
				type_info = null;
			else {
				this.type_info = new HierTypeInfo();
				this.type_info.decode( ips );
			}
			break;
		case 8:
			if ( ips.get_word() == 0 )
				updates = null;
			else {
				this.updates = new HierObjUpdate();
				this.updates.decode( ips );
			}
			break;
		case 9:
			max_seq_num = ips.get_word();
			break;
		default:
			break;
		}
	}

	public void encode( PktOutStream ops ) {

		ops.put_word( err_code );

		// Must mirror decode case by case, since the reader only learns which payload follows from
		// err_code; a code outside -1 to 9 writes the code alone.
		switch( err_code ) {
		case -1:
			ops.put_string( error_description );
			break;
		case 0:
			ops.put_string( status );
			break;
		case 1:
			if ( attribute_list == null )
				ops.put_word( 0 );
			else {
				ops.put_word( 1 );
				attribute_list.encode( ops );
			}
			break;
		case 2:
			if ( children == null )
				ops.put_word( 0 );
			else {
				ops.put_word( 1 );
				children.encode( ops );
			}
			break;
		case 3:
			if ( parent == null )
				ops.put_word( 0 );
			else {
				ops.put_word( 1 );
				parent.encode( ops );
			}
			break;
		case 4:
			if ( tree == null )
				ops.put_word( 0 );
			else {
				ops.put_word( 1 );
				tree.encode( ops );
			}
			break;
		case 5:
			if ( prefix == null )
				ops.put_word( 0 );
			else {
				ops.put_word( 1 );
				prefix.encode( ops );
			}
			break;
		case 6:
			if ( obj_data == null )
				ops.put_word( 0 );
			else {
				ops.put_word( 1 );
				obj_data.encode( ops );
			}
			break;
		case 7:
			if ( type_info == null )
				ops.put_word( 0 );
			else {
				ops.put_word( 1 );
				type_info.encode( ops );
			}
			break;
		case 8:
			if ( updates == null )
				ops.put_word( 0 );
			else {
				ops.put_word( 1 );
				updates.encode( ops );
			}
			break;
		// Case 9 runs on into default, which only breaks, so nothing more is written after
		// max_seq_num.
		case 9:
			ops.put_word( max_seq_num );
		default:
			break;
		}
	}
}
