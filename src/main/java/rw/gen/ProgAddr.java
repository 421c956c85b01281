/*
 * Holds a program's name, program numbers, port, address, protocol and interface name, and reads
 * or writes them on a packet stream in one field order shared by decode and encode.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ProgAddr implements Serializeable
{

	public String name;
	public int rtr_prog_num,svc_prog_num,port;
	public byte addr[];
	public int proto;
	public String interface_name;

	public void decode(PktInStream _pis)
	{
		name=_pis.get_string();
		rtr_prog_num=_pis.get_word();
		svc_prog_num=_pis.get_word();
		port=_pis.get_word();
		// Exactly four bytes are taken here, so encoded addr should hold four.
		addr=_pis.get_byte_array(4);
		proto=_pis.get_word();
		interface_name=_pis.get_string();
	}

	public void encode(PktOutStream _pos)
	{
		_pos.put_string(name);
		_pos.put_word(rtr_prog_num);
		_pos.put_word(svc_prog_num);
		_pos.put_word(port);
		_pos.put_byte_array(addr);
		_pos.put_word(proto);
		_pos.put_string(interface_name);
	}
}
