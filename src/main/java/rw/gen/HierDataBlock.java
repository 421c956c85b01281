package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Data block response structure/general purpose block returned by hier ops
public class HierDataBlock implements Serializeable
{
	// Data member(s) ///////////////////////////////////////
	// Data block - raw bytes 
	public byte buf[];

	// buffer len.
	public int buf_size;

	// Methods //////////////////////////////////////////////
	
	public void decode( PktInStream pis )
	{
		int buf_len = pis.get_word();
		if( buf_len == 0 )
			this.buf = null;
		else
			this.buf = pis.get_byte_array( buf_len );
		this.buf_size = pis.get_word();
	}

	public void encode( PktOutStream pos )
	{
		if( this.buf == null )
			pos.put_word( 0 );
		else
		{
			pos.put_word( this.buf.length );
			pos.put_byte_array( this.buf );
		}
		pos.put_word( this.buf_size );
	}
}
