/*
 * Carries a larger library configuration record over the RPC stream, adding parser, variable,
 * file-path and section details. decode reads and encode writes the same sequence: strings first,
 * then three optional nested records, each behind a presence word, then numeric values of mixed
 * widths (word, short, byte). The two methods must stay in step, since the stream carries no field
 * names and one misplaced read shifts every later value.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CfgLibInfoStr5 implements Serializeable
{
	public String        name;
	public String        owner;
	public String[]      info;
	public String        path;
	public String        date_format;
	public String        parser_cmd_file;
	public String        index_dir;
	public DocField      variables;
	public CfgFilePathStr  file_paths;
	public CfgFieldInfoStr5 fields;
	public int                total_field_size;
	public int                index_ram;
	public int                opt_idx_index_ram;
	public int                index_flags;
	public short              num_fields;
	public byte               num_sections;
	public byte               open_sections;
	public int                last_update;
	public int                is_conglomerate_library;

	public CfgLibInfoStr5()
	{
	}

	public void decode( PktInStream rapi ) {
		
		this.name = rapi.get_string();
		this.owner = rapi.get_string();
		// Fixed at three strings on decode, with no count read before them.
		this.info = rapi.get_string_array( 3 );
		this.path = rapi.get_string();
		this.date_format = rapi.get_string();
		this.parser_cmd_file = rapi.get_string();
		this.index_dir = rapi.get_string();
		// Each of the three nested records uses the same presence word: 0 leaves the field null
		// and reads nothing more for it, and any other value decodes the nested type in place.
		// They are read in the order variables, file_paths, fields, which encode must match.
		if ( rapi.get_word() == 0 ) {
			this.variables = null;
		} else {
			this.variables = new DocField();
			this.variables.decode( rapi );
		}
		if ( rapi.get_word() == 0 ) {
			this.file_paths = null;
		} else {
			this.file_paths = new CfgFilePathStr();
			this.file_paths.decode( rapi );
		}
		if ( rapi.get_word() == 0 ) {
			this.fields = null;
		} else {
			this.fields = new CfgFieldInfoStr5();
			this.fields.decode( rapi );
		}
		this.total_field_size = rapi.get_word();
		this.index_ram = rapi.get_word();
		this.opt_idx_index_ram = rapi.get_word();
		this.index_flags = rapi.get_word();
		// Widths matter here: num_fields is a short and the two section counts are single bytes.
		// encode must use put_short and put_byte for them so that the reads after them line up.
		this.num_fields = rapi.get_short();
		this.num_sections = rapi.get_byte();
		this.open_sections = rapi.get_byte();
		this.last_update = rapi.get_word();
		this.is_conglomerate_library = rapi.get_word();
	}

	public void encode( PktOutStream rapi ) {
		
		rapi.put_string( this.name );
		rapi.put_string( this.owner );
		rapi.put_string_array( this.info );
		rapi.put_string( this.path );
		rapi.put_string( this.date_format );
		rapi.put_string( this.parser_cmd_file );
		rapi.put_string( this.index_dir );
		// encode writes 1 as the presence marker, while decode accepts any nonzero word.
		if ( this.variables == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.variables.encode( rapi );
		}
		if ( this.file_paths == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.file_paths.encode( rapi );
		}
		if ( this.fields == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.fields.encode( rapi );
		}
		rapi.put_word( this.total_field_size );
		rapi.put_word( this.index_ram );
		rapi.put_word( this.opt_idx_index_ram );
		rapi.put_word( this.index_flags );
		rapi.put_short( this.num_fields );
		rapi.put_byte( this.num_sections );
		rapi.put_byte( this.open_sections );
		rapi.put_word( this.last_update );
		rapi.put_word( this.is_conglomerate_library );
	}
}
