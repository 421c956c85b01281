/*
 * Transfers a system-level configuration record, including the names of its libraries and
 * services, over the RPC stream. The name lists have variable length and carry their own count
 * word, unlike the fixed three-entry info array. The variables block is optional and sits behind a
 * presence word. decode and encode follow one shared order, ending with two short counts and a
 * four-byte version.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CfgSysInfoStr implements Serializeable
{
	public String        name;
	public String        owner;
	public String[]      info;
	public String        path;
	public String        resource_path;
	public String[]      lib_names;
	public String[]      service_names;
	public DocField      variables;
	public short         num_libraries;
	public short         num_services;
	public byte[]        version;

	public CfgSysInfoStr()
	{
	}

	public void decode( PktInStream rapi ) {
		
		this.name = rapi.get_string();
		this.owner = rapi.get_string();
		this.info = rapi.get_string_array( 3 );
		this.path = rapi.get_string();
		this.resource_path = rapi.get_string();
		// A count word precedes lib_names, and a count of 2 reads two strings. A count of 0 yields
		// null rather than an empty array, so an empty array passed through encode comes back from
		// decode as null.
		int lib_names_len = rapi.get_word();
		if ( lib_names_len == 0 ) {
			this.lib_names = null;
		} else {
			this.lib_names = rapi.get_string_array( lib_names_len );
		}
		int service_names_len = rapi.get_word();
		if ( service_names_len == 0 ) {
			this.service_names = null;
		} else {
			this.service_names = rapi.get_string_array( service_names_len );
		}
		if ( rapi.get_word() == 0 ) {
			this.variables = null;
		} else {
			this.variables = new DocField();
			this.variables.decode( rapi );
		}
		// num_libraries and num_services are read separately from the name lists and are not
		// checked against their lengths.
		this.num_libraries = rapi.get_short();
		this.num_services = rapi.get_short();
		// version is always four bytes on decode, with no count before it.
		this.version = rapi.get_byte_array( 4 );
	}

	public void encode( PktOutStream rapi ) {
		
		rapi.put_string( this.name );
		rapi.put_string( this.owner );
		rapi.put_string_array( this.info );
		rapi.put_string( this.path );
		rapi.put_string( this.resource_path );
		if ( this.lib_names == null ) {
			rapi.put_word( 0 );
		} else {
			// The count written is the array's own length, so it always matches the number of
			// strings that follow.
			rapi.put_word( this.lib_names.length );
			rapi.put_string_array( this.lib_names );
		}
		if ( this.service_names == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( this.service_names.length );
			rapi.put_string_array( this.service_names );
		}
		if ( this.variables == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.variables.encode( rapi );
		}
		rapi.put_short( this.num_libraries );
		rapi.put_short( this.num_services );
		rapi.put_byte_array( this.version );
	}
}
