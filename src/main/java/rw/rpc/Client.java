package rw.rpc;

import rw.util.ListElem;

public class Client extends VPort {
	int xport_id;
	
	public Client( ComPorts com_ports, String interface_name, int interface_id ) {
		super(com_ports);
		this.interface_name = interface_name;
		this.interface_id = interface_id;
		// VPORT_CLNT = client port type
		vport_type = VPORT_CLNT;
		com_ports.add_event_handler( this );
		xport_id = -1;
	}
	
	private synchronized void add_request( Request r ) {
		request_ht.put( r.hash_link );
		request_q.put_at_tl( r.link );
		r.is_in_tab = true;
		com_ports.request_started( r );
	}

	public synchronized void close() {
		interrupt_requests();
		super.close();
	}
	
	/**
	 * Associate this client with a transport port.
	 */
	public synchronized void connect_client( XPort port, int prog_id ) {
		init();
		xport_id = port.xport_id;
		this.prog_id = prog_id;
	}

	public synchronized PktInStream create_in_stream( PktAssy assy ) {
		return pkt_stream_creator.create_in_stream( assy );
	}

	/**
	 * Create a client-side output stream for arguments to a remote procedure
	 * call (request).
	 *
	 * @see PktOutStream
	 */
	public synchronized PktOutStream create_out_stream() {
		return pkt_stream_creator.create_out_stream();
	}
	
	public void event_notify( RpcEvent e ) {
		Request r;
		
		switch( e.type ) {
		case RpcEvent.CLNT_EVENT:
			if( e.event_id != vport_id )
				break;
			r = (Request)request_ht.get( e.assy.hdr.args_id );
			if( r != null ) {
				switch( e.event ) {
				case RpcEvent.SEND_DONE_EVENT:
					r.set_send_done();
					break;
				case RpcEvent.RECV_DONE_EVENT:
					if( e.assy != null ) {
						r.recv_done( e.assy );
						e.assy = null;
					}
					break;
				case RpcEvent.SEND_FAILED_EVENT:
				case RpcEvent.RECV_FAILED_EVENT:
					int failcode;
					if( e.assy != null ) {
						failcode = Request.get_rpc_failcode( e.assy.hdr.get_pkt_failcode() );
						e.assy = null;
					} else
						failcode = Request.RPC_RPCFAILED;
					r.failed( failcode );
					break;
				}
			}
			break;
		case RpcEvent.PORT_EVENT:
			if( e.xport.xport_id != xport_id )
				break;
			xport_id = -1;
			while( (r = remove_request( null )) != null )
				r.failed( Request.RPC_RPCFAILED );
			break;
		}
	}
	
	public synchronized void interrupt_requests() {
		if( request_q == null )
			return;
		for( ListElem e = request_q.hd; e != null; ) {
			ListElem next = e.next;
			Request r = (Request)e.ptr;
			r.interrupt();
			e = next;
		}
	}
	
	public boolean is_connected() {
		return xport_id != -1;
	}
	
	/**
	 * This method waits for reply components in request r and returns a
	 * stream containing the reply.
	 *
	 * @throws RpcException
	 */
	public PktInStream recv_request( Request r ) throws RpcException {
		if( r.is_void ) {
			if( r.wait_for_send_done() == 0 )
				return null;
			throw new RpcException( r.failcode, r.get_rpc_failcode_msg() );
		}
		PktAssy assy = r.wait_for_recv_done();
		if( assy == null )
			throw new RpcException( r.failcode, r.get_rpc_failcode_msg() );
		if( (assy.hdr.get_procedure_type() & Packet.MULTI_RETURN_FLAG) == Packet.MULTI_RETURN_FLAG )
			r.is_multi_return = true;
		PktInStream inStr = create_in_stream( assy );
		if( !inStr.process( r ) )
			throw new RpcException( r.failcode, r.get_rpc_failcode_msg() );
		return inStr;
	}
	
	public void release_request( Request r ) {
		if( r.is_in_tab )
			remove_request( r );
	}
	
	private synchronized Request remove_request( Request r ) {
		if( r == null )
			if( request_q != null && request_q.hd != null )
				r = (Request)request_q.hd.ptr;
		if( r == null )
			return null;
		request_q.unlink( r.link );
		request_ht.remove( r.hash_link );
		r.is_in_tab = false;
		com_ports.request_finished( r );
		return r;
	}
	
	/**
	 * Sends an output stream to the associated server. The proc_id field in
	 * the request structure must have a proper value, when it is called.
	 * <p>
	 * If an error occurs the failcode of the request is set. Error statuses
	 * can also come later from recv_request().
	 * @param r an instance of Request initialized with proc_id. 
	 */
	public void send_request( Request r, PktOutStream stream ) {
		XPort xport = com_ports.get_xport( xport_id );
		if( xport == null ) {
			r.failed( Request.RPC_BADPORTID );
			return;
		}
		r.hash_link.id = com_ports.get_next_request_id();
		r.xport_id = xport_id;
		r.args_id = r.hash_link.id;
		r.res_id = 0;
		r.interface_id = (short)interface_id;
		r.clnt_id = (short)vport_id;
		r.prog_id = (short)prog_id;
		stream.hdr.args_id = r.hash_link.id;
		stream.hdr.res_id = 0;
		stream.hdr.interface_id = (short)interface_id;
		stream.hdr.clnt_id = (short)vport_id;
		stream.hdr.prog_id = (short)prog_id;
		stream.hdr.set_procedure_id( r.proc_id );
		stream.hdr.set_version_num( r.proc_version );
		stream.hdr.set_flags( Packet.ARGS_DATA );
		if( r.is_void )
			stream.hdr.set_procedure_type( Packet.VOID_FLAG );
		if( !stream.process( r ) )
			return;
		add_request( r );
		int res;
		if( (res = xport.enqueue( new PktAssy( stream ) )) != 0 )
			r.failed( res );
	}
	
	public String toString() {
		XPort xp = com_ports.get_xport( xport_id );
		return super.toString() + "@" + (xp != null ? xp.toString() : "(none)");
	}
	
	public synchronized void unconnect_client() {
		xport_id = -1;
	}
}
