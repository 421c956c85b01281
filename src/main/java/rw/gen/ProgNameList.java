/*
 * Carries one node of a program list with a state word, an optional address and an optional error
 * description; decode and encode walk the chain by recursing into next.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ProgNameList implements Serializeable
{

	public int state;
	public ProgAddr addr;
	public ProgErrDescr descr;
	public ProgNameList next;

	public void decode(PktInStream _pis)
	{
		int _valid;
		state=_pis.get_word();
		// Any nonzero presence word means present, while encode writes 1.
		_valid=_pis.get_word();
		if(_valid==0)
			addr=null;
		else
		{
			addr=new ProgAddr();
			addr.decode(_pis);
		}
		_valid=_pis.get_word();
		if(_valid==0)
			descr=null;
		else
		{
			descr=new ProgErrDescr();
			descr.decode(_pis);
		}
		// Decoding recurses once per following node, so stack depth grows with list length.
		_valid=_pis.get_word();
		if(_valid==0)
			next=null;
		else
		{
			next=new ProgNameList();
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
		if(descr==null)
			_pos.put_word(0);
		else
		{
			_pos.put_word(1);
			descr.encode(_pos);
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
