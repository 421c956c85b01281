/*
 * Sends a status word and, only when status is 1, an optional ProgAddrArgsList behind a presence
 * word; for any other status nothing follows, decode leaves list as it was and encode ignores it.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class InterfaceQuery implements Serializeable {
	public int status;
	public ProgAddrArgsList list;

	public void decode( PktInStream ips ) {

		status = ips.get_word();

		switch( status ) {
		case 1:
			if ( ips.get_word() == 0 )
				list = null;
			else {
				this.list = new ProgAddrArgsList();
				this.list.decode( ips );
			}
		}
	}

	public void encode( PktOutStream ops ) {

		ops.put_word( status );

		switch( status ) {
		case 1:
			if ( list == null )
				ops.put_word( 0 );
			else {
				ops.put_word( 1 );
				list.encode( ops );
			}
		}
	}
}
