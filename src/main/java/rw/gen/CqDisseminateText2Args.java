/*
 * Carries the arguments of a text dissemination request: the text as a length-prefixed byte array,
 * followed by the offset, length, optional field block and flags. As with the file variant, the
 * only constructor takes all values, and decode replaces every one of them.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqDisseminateText2Args implements Serializeable
{
	public byte[]   text;
	public int         offset;
	public int         length;
	public DocField    fields;
	public int         dh_flags;

	public CqDisseminateText2Args( byte[] text, int offset, int length, DocField fields, int dh_flags )
	{
		this.text = text;
		this.offset = offset;
		this.length = length;
		this.fields = fields;
		this.dh_flags = dh_flags;
	}

	public void decode( PktInStream rapi ) {
		
		// A length word precedes the bytes, so for a five-byte text the stream holds 5 and then
		// those five bytes. A length of 0 gives null, so a null text and an empty text both encode
		// as 0 and both come back as null.
		int text_len = rapi.get_word();
		if ( text_len == 0 ) {
			this.text = null;
		} else {
			this.text = rapi.get_byte_array( text_len );
		}
		this.offset = rapi.get_word();
		this.length = rapi.get_word();
		if ( rapi.get_word() == 0 ) {
			this.fields = null;
		} else {
			this.fields = new DocField();
			this.fields.decode( rapi );
		}
		this.dh_flags = rapi.get_word();
	}

	public void encode( PktOutStream rapi ) {
		
		if ( this.text == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( this.text.length );
			rapi.put_byte_array( this.text );
		}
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
