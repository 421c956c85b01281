/*
 * Bundles the arguments of a file dissemination request: a filename, an offset, a length, an
 * optional field block and flags. It converts them to and from the RPC stream in one fixed order.
 * The only constructor takes every field, so a receiver builds an instance with some values first
 * and then calls decode, which overwrites all five.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqDisseminateFile1Args implements Serializeable
{
	public String   filename;
	public int         offset;
	public int         length;
	public DocField    fields;
	public int         dh_flags;

	public CqDisseminateFile1Args( String filename, int offset, int length, DocField fields, int dh_flags )
	{
		this.filename = filename;
		this.offset = offset;
		this.length = length;
		this.fields = fields;
		this.dh_flags = dh_flags;
	}

	public void decode( PktInStream rapi ) {
		
		this.filename = rapi.get_string();
		this.offset = rapi.get_word();
		this.length = rapi.get_word();
		// A presence word of 0 leaves fields null. Any other word means a DocField follows, and it
		// is decoded before dh_flags.
		if ( rapi.get_word() == 0 ) {
			this.fields = null;
		} else {
			this.fields = new DocField();
			this.fields.decode( rapi );
		}
		this.dh_flags = rapi.get_word();
	}

	public void encode( PktOutStream rapi ) {
		
		rapi.put_string( this.filename );
		rapi.put_word( this.offset );
		rapi.put_word( this.length );
		if ( this.fields == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.fields.encode( rapi );
		}
		rapi.put_word( this.dh_flags );
	}
}
