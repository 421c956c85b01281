package rw.gen;

/**
 * The binary arm of RdbColumnVal: a counted run of bytes, as BlobType.
 * Provisional: only where the struct is embedded is known.
 */
public class RdbqryNoname3 implements rw.rpc.Serializeable {
	public int bin_val_len;
	public byte[] bin_val_val;
	public RdbqryNoname3() {}
	public void decode(rw.rpc.PktInStream in) {
		bin_val_len = in.get_word();
		int len0 = in.get_word();
		bin_val_val = len0 == 0 ? null : in.get_byte_array(len0);
	}
	public void encode(rw.rpc.PktOutStream out) {
		out.put_word(bin_val_len);
		if ( bin_val_val == null ) {
			out.put_word(0);
		} else {
			out.put_word(bin_val_val.length);
			out.put_byte_array(bin_val_val);
		}
	}
}
