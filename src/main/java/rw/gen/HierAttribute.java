/*
 * Moves a singly linked list of name/value attributes through the packet streams by recursion: a
 * presence word, then the entire tail, then this node's name and value, so the last node's strings
 * reach the stream first.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// structure for linked lists of Attributes
public class HierAttribute implements Serializeable
{
	// Data member(s) ///////////////////////////////////////

	// Attribute value
	public String value;

	// Attribute name
	public String name;

	// Next Attribute in list
	public HierAttribute next;

	// Methods //////////////////////////////////////////////

	public void decode( PktInStream pis )
	{
		int next_len = pis.get_word();
		// Any nonzero word means a tail follows, though encode only ever writes 1.
		if( next_len == 0 )
			this.next = null;
		else
		{
			this.next = new HierAttribute();
			this.next.decode( pis );
		}
		this.name = pis.get_string();
		this.value = pis.get_string();
	}

	public void encode( PktOutStream pos )
	{
		if( this.next == null )
			pos.put_word( 0 );
		else
		{
			pos.put_word( 1 );
			this.next.encode( pos );
		}
		pos.put_string( this.name );
		pos.put_string( this.value );
	}
}
