/*
 * Reports a program's status: code 0 is followed by an optional program address behind a presence
 * word, and any other code by an error description string instead.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ProgStatus implements Serializeable
{

	public int err_code;
	public ProgAddr addr;
	public String err_descr;

	public void decode(PktInStream _pis)
	{
		int _valid;
		err_code=_pis.get_word();
		switch(err_code)
		{
			case 0 :
				// Only the success branch carries this presence word; a 0 decodes addr as null.
				_valid=_pis.get_word();
				if(_valid==0)
					addr=null;
				else
				{
					addr=new ProgAddr();
					addr.decode(_pis);
				}
				break;
			default :
				err_descr=_pis.get_string();
				break;
		}
	}

	public void encode(PktOutStream _pos)
	{
		_pos.put_word(err_code);
		switch(err_code)
		{
			case 0 :
				if(addr==null)
					_pos.put_word(0);
				else
				{
					_pos.put_word(1);
					addr.encode(_pos);
				}
				break;
			default :
				_pos.put_string(err_descr);
				break;
		}
	}
}
