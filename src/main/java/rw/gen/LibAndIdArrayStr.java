/*
 * Sends num_entries as its own word, apart from the element count that follows it, and then each
 * LibAndId back to back.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class LibAndIdArrayStr implements Serializeable {
	public int num_entries;
	public LibAndId[] lib_and_ids;

	public void decode( PktInStream ips ) {

		num_entries = ips.get_word();

		int lib_and_ids_size = ips.get_word();
		if ( lib_and_ids_size == 0 )
			lib_and_ids = null;
		else {
			lib_and_ids = new LibAndId[ lib_and_ids_size ];
			for ( int i_lib_and_ids=0; i_lib_and_ids<lib_and_ids_size; i_lib_and_ids++ ) {
				lib_and_ids[ i_lib_and_ids ] = new LibAndId();
				lib_and_ids[ i_lib_and_ids ].decode( ips );
			}
		}
	}

	public void encode( PktOutStream ops ) {

		ops.put_word( num_entries );

		// Elements carry no presence word, so every slot of lib_and_ids must be non-null; an array
		// of length zero is written as count 0 and decodes back as null.
		if ( lib_and_ids == null )
			ops.put_word( 0 );
		else {
			ops.put_word( lib_and_ids.length );
			for ( int i_lib_and_ids=0; i_lib_and_ids<lib_and_ids.length; i_lib_and_ids++ ) {
				lib_and_ids[ i_lib_and_ids ].encode( ops );
			}
		}
	}
}
