/*
 * Sends a byte buffer as a length word and its bytes, followed by a separate buf_size word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QueryGenPurposeBuf implements Serializeable{
	public  byte	[] buf;
	public  int	buf_size;

    public void decode(PktInStream in) {
		{ int buf_size = in.get_word();
		if(buf_size==0){ buf = null;}
		else{ buf = in.get_byte_array(buf_size);}}
		buf_size = in.get_word();
	}

    public void encode(PktOutStream out) {
		if(buf==null){out.put_word(0);}
		else{ out.put_word(buf.length);
		out.put_byte_array(buf);}
		out.put_word(buf_size);
	}

}
