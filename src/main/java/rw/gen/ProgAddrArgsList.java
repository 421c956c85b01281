/*
 * Carries one linked-list node of state, optional program address and optional argument strings;
 * each optional part, including the next node, is preceded by a word that is 0 when absent.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ProgAddrArgsList implements Serializeable
{

	public int state;
	public ProgAddr addr;
	public int argc;
	public String argv[];
	public ProgAddrArgsList next;

	public void decode(PktInStream _pis)
	{
		int _valid;
		state=_pis.get_word();
		_valid=_pis.get_word();
		if(_valid==0)
			addr=null;
		else
		{
			addr=new ProgAddr();
			addr.decode(_pis);
		}
		argc=_pis.get_word();
		// This word is both flag and count: argv {"a","b"} is written as 2 then two strings, and
		// an empty array decodes as null.
		_valid=_pis.get_word();
		if(_valid==0)
			argv=null;
		else
			argv=_pis.get_string_array(_valid);
		_valid=_pis.get_word();
		if(_valid==0)
			next=null;
		else
		{
			next=new ProgAddrArgsList();
			next.decode(_pis);
		}
	}

	public void encode(PktOutStream _pos)
	{
		_pos.put_word(state);
		if(addr==null)
			_pos.put_word(0);
		else
		{
			_pos.put_word(1);
			addr.encode(_pos);
		}
		_pos.put_word(argc);
		if(argv==null)
			_pos.put_word(0);
		else
		{
			_pos.put_word(argv.length);
			_pos.put_string_array(argv);
		}
		if(next==null)
			_pos.put_word(0);
		else
		{
			_pos.put_word(1);
			next.encode(_pos);
		}
	}
}
