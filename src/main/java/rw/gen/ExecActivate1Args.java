/*
 * Holds a request type, a list of program names and a count. On the wire the list is a length word
 * followed by that many strings.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// c_name: EXEC_ACTIVATE1_args
public class ExecActivate1Args implements Serializeable {

    public int type;
    public String progs[];                        // C type: char *progs[] 
    public int num_progs;

    public ExecActivate1Args(int in_type, String in_progs[], int in_num_progs) {
       type = in_type;
       progs = in_progs;
       num_progs = in_num_progs;
    }

    @Override
    public void decode(PktInStream pkin) {
	type = pkin.get_word();
	{
	    int VLA_len = pkin.get_word();
	    // Both a null list and an empty array are written with length 0, so an empty array is
	    // decoded as null.
	    if ( VLA_len == 0 ) {
		progs = null;
	    }
	    else {
		progs = pkin.get_string_array(VLA_len);
	    }
	}
	// This count is sent on its own and is not checked against the list length.
	num_progs = pkin.get_word();
    }

    @Override
    public void encode(PktOutStream pkout) {
	pkout.put_word(type);
	{
	    if ( progs == null ) {
		pkout.put_word(0);  // VLA size=0
	    }
	    else {
		pkout.put_word(progs.length);  // VLA size
		pkout.put_string_array(progs);
	    }
	}
	pkout.put_word(num_progs);
    }
}
