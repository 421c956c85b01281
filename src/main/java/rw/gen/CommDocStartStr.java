/*
 * Carries a document id and offset as two words, with decode and encode using the same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CommDocStartStr implements Serializeable
{
	public int      doc_id;
	public int      doc_offset;

	public CommDocStartStr()
	{
	}

	public void decode( PktInStream rapi ) {
		
		this.doc_id = rapi.get_word();
		this.doc_offset = rapi.get_word();
	}

	public void encode( PktOutStream rapi ) {
		
		rapi.put_word( this.doc_id );
		rapi.put_word( this.doc_offset );
	}
}
