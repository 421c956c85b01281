/*
 * Linked list of keyword and value strings in which each node writes its own two strings before
 * the link, so a list A to B goes out as A's strings, 1, B's strings, 0. Decoding recurses once
 * per node.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class KeywordAndValueList implements Serializeable {
	public String keyword;
	public String value;
	public KeywordAndValueList next;

	public void decode( PktInStream ips ) {

		keyword = ips.get_string();
		value = ips.get_string();

		if ( ips.get_word() == 0 )
			next = null;
		else {
			this.next = new KeywordAndValueList();
			this.next.decode( ips );
		}
	}

	public void encode( PktOutStream ops ) {

		ops.put_string( keyword );
		ops.put_string( value );

		if ( next == null )
			ops.put_word( 0 );
		else {
			ops.put_word( 1 );
			next.encode( ops );
		}
	}
}
