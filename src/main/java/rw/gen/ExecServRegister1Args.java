package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Arguments for rpc
public class ExecServRegister1Args implements Serializeable
{
	// Data member(s).
	// Name for the service. Will be use to identify the service.
	public String	name;
	// pid of the service.
	public int	pid;
	// address of the service.
	public byte addr[]; // Address length based on type.
	// "port" (e.g., TCP port) for the service.
	public int	port;
	// Program number of the service.
	public int	svc_prog_num;
	// Protocol. Can be use to identify the protocol
	// used by this service for communication. Values
	// will be taken from from <xti.h> (not defined for
	// non-UNIX platforms.
	public int	proto;
	// Name of interface service implements. Will be
	// null if just a "contract" is being used (i.e.,
	// just name and protocol).
	public String	interface_name;

	public ExecServRegister1Args( String name, int pid, byte addr[], int port, int svc_prog_num, int proto, String interface_name )
	{
		this.name = name;
		this.pid = pid;
		this.addr = addr;
		this.port = port;
		this.svc_prog_num = svc_prog_num;
		this.proto = proto;
		this.interface_name = interface_name;
	}

	public void decode( PktInStream pis )
	{
		this.name = pis.get_string();
		this.pid = pis.get_word();
		int addr_len = pis.get_word();
		if( addr_len == 0 )
			this.addr = null;
		else
			this.addr = pis.get_byte_array( addr_len );
		this.port = pis.get_word();
		this.svc_prog_num = pis.get_word();
		this.proto = pis.get_word();
		this.interface_name = pis.get_string();
	}

	public void encode( PktOutStream pos )
	{
		pos.put_string( this.name );
		pos.put_word( this.pid );
		if( this.addr == null )
			pos.put_word( 0 );
		else
		{
			pos.put_word( this.addr.length );
			pos.put_byte_array( this.addr );
		}
		pos.put_word( this.port );
		pos.put_word( this.svc_prog_num );
		pos.put_word( this.proto );
		pos.put_string( this.interface_name );
	}
}
