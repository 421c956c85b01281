package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// c_name: ErrorStruct4
public class ErrorStr4 implements Serializeable {

    public int number;                   // error number
    public byte severity[];              // C type: char severity[20] 
    public byte source[];                // C type: char source[20] 
    public byte msg1[];                  // C type: char msg1[100] 
    public byte msg2[];                  // C type: char msg2[100] 
    public byte msg3[];                  // C type: char msg3[100] 
    public byte msg4[];                  // C type: char msg4[100] 

    @Override
    public void decode(PktInStream pkin) {
	number = pkin.get_word();
	severity = pkin.get_byte_array(20);
	source = pkin.get_byte_array(20);
	msg1 = pkin.get_byte_array(100);
	msg2 = pkin.get_byte_array(100);
	msg3 = pkin.get_byte_array(100);
	msg4 = pkin.get_byte_array(100);
    }

    @Override
    public void encode(PktOutStream pkout) {
	pkout.put_word(number);
	pkout.put_byte_array(severity);
	pkout.put_byte_array(source);
	pkout.put_byte_array(msg1);
	pkout.put_byte_array(msg2);
	pkout.put_byte_array(msg3);
	pkout.put_byte_array(msg4);
    }
}
