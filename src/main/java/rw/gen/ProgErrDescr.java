/*
 * Records a program's current error code, description, time and exit status alongside the previous
 * set of the same four values, read and written as words and strings in one fixed order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ProgErrDescr implements Serializeable
{

	public int code;
	public String descr;
	public int time,exit_status,old_code;
	public String old_descr;
	public int old_time,old_exit_status;

	public void decode(PktInStream _pis)
	{
		code=_pis.get_word();
		descr=_pis.get_string();
		time=_pis.get_word();
		exit_status=_pis.get_word();
		// The old_* values follow the current ones on the stream.
		old_code=_pis.get_word();
		old_descr=_pis.get_string();
		old_time=_pis.get_word();
		old_exit_status=_pis.get_word();
	}

	public void encode(PktOutStream _pos)
	{
		_pos.put_word(code);
		_pos.put_string(descr);
		_pos.put_word(time);
		_pos.put_word(exit_status);
		_pos.put_word(old_code);
		_pos.put_string(old_descr);
		_pos.put_word(old_time);
		_pos.put_word(old_exit_status);
	}
}
