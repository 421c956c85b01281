/*
 * Reports a registration result: error code 0 means success and nothing follows, while any other
 * code is followed by a description string.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ProgRegister implements Serializeable
{

	public int err_code;
	public String descr;

	public void decode(PktInStream _pis)
	{
		err_code=_pis.get_word();
		switch(err_code)
		{
			case 0 :
				break;
			default :
				descr=_pis.get_string();
				break;
		}
	}

	public void encode(PktOutStream _pos)
	{
		_pos.put_word(err_code);
		switch(err_code)
		{
			case 0 :
				break;
			default :
				_pos.put_string(descr);
				break;
		}
	}
}
