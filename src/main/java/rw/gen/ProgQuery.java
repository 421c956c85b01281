/*
 * Answers a program query with a status word, followed by a 4-byte address only when status is 1.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ProgQuery implements Serializeable
{

	public int status;
	public byte addr[];

	public void decode(PktInStream _pis)
	{
		status=_pis.get_word();
		switch(status)
		{
			case 1 :
				addr=_pis.get_byte_array(4);
				break;
			// Any other status leaves addr as it was when decoding.
			default :
				break;
		}
	}

	public void encode(PktOutStream _pos)
	{
		_pos.put_word(status);
		switch(status)
		{
			case 1 :
				_pos.put_byte_array(addr);
				break;
			default :
				break;
		}
	}
}
