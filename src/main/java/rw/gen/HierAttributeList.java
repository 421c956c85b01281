/*
 * Wraps the head of a HierAttribute chain together with a separately sent count: a presence word,
 * the chain if present, then num_attributes, which is sent as stored rather than counted from the
 * chain.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Attribute list
public class HierAttributeList implements Serializeable
{
	// Data member(s) ///////////////////////////////////////
	// Pointer to list of attributes (Linked list)
	public HierAttribute attributes;

	// Length of the list
	public int num_attributes;

	// Methods //////////////////////////////////////////////

	public void decode( PktInStream pis )
	{
		int attributes_len = pis.get_word();
		if( attributes_len == 0 )
			this.attributes = null;
		else
		{
			this.attributes = new HierAttribute();
			this.attributes.decode( pis );
		}
		this.num_attributes = pis.get_word();
	}

	public void encode( PktOutStream pos )
	{
		if( this.attributes == null )
			pos.put_word( 0 );
		else
		{
			// This word is a presence flag, not a length; the chain marks its own links node by
			// node.
			pos.put_word( 1 );
			this.attributes.encode( pos );
		}
		pos.put_word( this.num_attributes );
	}
}
