/*
 * Carries an error code and a message. Each is written and read as one word followed by one
 * string, in the same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// c_name: +ErrorStr+ ErrorStruct2
public class ErrorStruct implements Serializeable {

    public int    err_code;
    public String err_msg;

    @Override
    public void decode(PktInStream pkin) {
	err_code = pkin.get_word();
	err_msg = pkin.get_string();
    }

    @Override
    public void encode(PktOutStream pkout) {
	pkout.put_word(err_code);
	pkout.put_string(err_msg);
    }
}
