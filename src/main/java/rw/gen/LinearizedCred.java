/*
 * Sends a node count word, then an array of RpcCredTree entries in which, unlike LibAndIdArrayStr,
 * each slot has its own presence word, so null slots survive the round trip; two slots with the
 * second null are written as 2, 1, the first tree, 0.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class LinearizedCred implements Serializeable {
	public int num_nodes;
	public RpcCredTree[] nodes;

	public void decode( PktInStream ips ) {

		num_nodes = ips.get_word();

		// A slot count of zero gives a null array, and num_nodes is kept as sent even when it
		// differs from the slot count.
		int node_size = ips.get_word();
		if ( node_size == 0 )
			nodes = null;
		else {
			nodes = new RpcCredTree[ node_size ];
			for ( int i_node=0; i_node<node_size; i_node++ ) {
				if ( ips.get_word() == 0 )
					nodes[ i_node ] = null;
				else {
					nodes[ i_node ] = new RpcCredTree();
					nodes[ i_node ].decode( ips );
				}
			}
		}
	}

	public void encode( PktOutStream ops ) {

		ops.put_word( num_nodes );

		if ( nodes == null )
			ops.put_word( 0 );
		else {
			ops.put_word( nodes.length );
			for ( int i_node=0; i_node<nodes.length; i_node++ ) {
				if ( nodes[ i_node ] == null )
					ops.put_word( 0 );
				else {
					ops.put_word( 1 );
					nodes[ i_node ].encode( ops );
				}
			}
		}
	}
}
