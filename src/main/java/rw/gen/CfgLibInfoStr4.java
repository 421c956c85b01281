/*
 * Holds one library's configuration record and moves it to and from the RPC packet stream. decode
 * and encode walk the fields in one fixed order, and that shared order is the wire layout.
 * Changing the order or the width of any step in one method needs the same change in the other,
 * because the stream carries no field names. The nested field list is optional and is sent behind
 * a presence word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CfgLibInfoStr4 implements Serializeable
{
	public String   name;
	public String   owner;
	public String[] info;
	public String   path;
	public String   index_dir;
	public String   no_longer_used_dict_dirs;
	public int      no_longer_used_ndicts;
	public int      no_longer_used_dict_ram;
	public int      no_longer_used_opt_idx_dict_ram;
	public int      index_ram;
	public int      opt_idx_index_ram;
	public int      index_flags;
	public String   date_format;
	public CfgFieldInfoStr4 fields;

	public CfgLibInfoStr4()
	{
	}

	public void decode( PktInStream rapi ) {
		
		this.name = rapi.get_string();
		this.owner = rapi.get_string();
		// No count is read before info: decode always reads exactly three strings here.
		this.info = rapi.get_string_array( 3 );
		this.path = rapi.get_string();
		this.index_dir = rapi.get_string();
		this.no_longer_used_dict_dirs = rapi.get_string();
		this.no_longer_used_ndicts = rapi.get_word();
		this.no_longer_used_dict_ram = rapi.get_word();
		this.no_longer_used_opt_idx_dict_ram = rapi.get_word();
		this.index_ram = rapi.get_word();
		this.opt_idx_index_ram = rapi.get_word();
		this.index_flags = rapi.get_word();
		this.date_format = rapi.get_string();
		// Presence word: 0 means no field list follows and fields stays null. Any other value
		// means a CfgFieldInfoStr4 is decoded in place from the bytes that follow.
		if ( rapi.get_word() == 0 ) {
			this.fields = null;
		} else {
			this.fields = new CfgFieldInfoStr4();
			this.fields.decode( rapi );
		}
	}

	public void encode( PktOutStream rapi ) {
		
		rapi.put_string( this.name );
		rapi.put_string( this.owner );
		rapi.put_string_array( this.info );
		rapi.put_string( this.path );
		rapi.put_string( this.index_dir );
		rapi.put_string( this.no_longer_used_dict_dirs );
		rapi.put_word( this.no_longer_used_ndicts );
		rapi.put_word( this.no_longer_used_dict_ram );
		rapi.put_word( this.no_longer_used_opt_idx_dict_ram );
		rapi.put_word( this.index_ram );
		rapi.put_word( this.opt_idx_index_ram );
		rapi.put_word( this.index_flags );
		rapi.put_string( this.date_format );
		// Mirrors decode: a null fields writes only 0, otherwise 1 followed by the nested record.
		if ( this.fields == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.fields.encode( rapi );
		}
	}
}
