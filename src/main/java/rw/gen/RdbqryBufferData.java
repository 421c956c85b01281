/*
 * Carries a byte buffer plus a separate size word on the wire. The buffer goes as a length word
 * and then the bytes, and a length of 0 decodes as null.
 */
package rw.gen;

public class RdbqryBufferData implements rw.rpc.Serializeable {
	public byte[] buf;
	public int buf_size;
	public RdbqryBufferData() {}
	public void decode(rw.rpc.PktInStream in) {
		{
			int _length_buf_ = in.get_word();
			if ( _length_buf_ == 0 ) {
				buf = null;
			} else {
				buf = in.get_byte_array(_length_buf_);
			}
		}
		buf_size = in.get_word();
	}
	public void encode(rw.rpc.PktOutStream out) {
		if ( buf == null ) {
			out.put_word(0);
		} else {
			out.put_word(buf.length);
			out.put_byte_array(buf);
		}
		out.put_word(buf_size);
	}
}
