/*
 * Carries two strings, path_prefix then remote_location, and that pair in that order is the whole
 * wire form of the record.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class HierPrefix implements Serializeable {
	public String path_prefix;
	public String remote_location;

	public void decode( PktInStream ips ) {

		path_prefix = ips.get_string();
		remote_location = ips.get_string();
	}

	public void encode( PktOutStream ops ) {

		ops.put_string( path_prefix );
		ops.put_string( remote_location );
	}
}
