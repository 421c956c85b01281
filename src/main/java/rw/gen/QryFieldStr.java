/*
 * Serializes query field settings: an optional first comm record behind a presence word, then an
 * operator, three 16-bit counts and weights, and a query type.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QryFieldStr implements Serializeable
{

	public CqCommStr first_comm;
	public CqCommStr last_comm;
	public int oper;
	public short num_word_comms,word_comm_wgt,num_qwords;
	public int query_type;

	public void decode(PktInStream _pis)
	{
		int _valid;
		_valid=_pis.get_word();
		if(_valid==0)
			first_comm=null;
		else
		{
			first_comm=new CqCommStr();
			first_comm.decode(_pis);
		}
		oper=_pis.get_word();
		// These three go as shorts between the operator and query type words, in the same order
		// encode writes them.
		num_word_comms=_pis.get_short();
		word_comm_wgt=_pis.get_short();
		num_qwords=_pis.get_short();
		query_type=_pis.get_word();
	}

	public void encode(PktOutStream _pos)
	{
		if(first_comm==null)
			_pos.put_word(0);
		else
		{
			_pos.put_word(1);
			first_comm.encode(_pos);
		}
		_pos.put_word(oper);
		_pos.put_short(num_word_comms);
		_pos.put_short(word_comm_wgt);
		_pos.put_short(num_qwords);
		_pos.put_word(query_type);
	}
}
