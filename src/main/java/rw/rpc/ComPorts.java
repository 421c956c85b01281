/*
 * Keeps registries of transport ports (XPort) and local client and server ports (VPort). Each
 * registry is both a growable array indexed by the port's id and a linked list, newest first.
 * Transports report sent or received packets to event_notify, which turns the header flags into an
 * RpcEvent and hands it to each registered handler whose type and id match. It also issues request
 * ids and counts active requests, passing starts, finishes and debug text to an optional
 * ComPortsNotify. All methods lock the same instance.
 */
package rw.rpc;

import java.io.IOException;
import java.net.InetAddress;

public class ComPorts {
	/**
	 * Indexed by xport_id; a null slot is free and is reused by add_xport before the array grows.
	 */
	XPort[] xports;
	/**
	 * Head of the registered transports chained through XPort.next, most recently added first;
	 * find_xport searches in that order.
	 */
	XPort xports_list = null;
	VPort[] vports;
	VPort vports_list = null;
	EventHandlerList event_handlers;
	ComPortsNotify notify;
	/**
	 * Starts at 1 and is post-incremented, so issued ids run 1, 2, 3 and wrap once they pass the
	 * int range.
	 */
	int next_request_id;
	/**
	 * Raised by request_started and lowered by request_finished; the changed value is what notify
	 * receives.
	 */
	int active_requests;
	
	public ComPorts() {
		this( null );
	}
	
	/**
	 * Allocate ComPorts instance with notify object installed.
	 */
	public ComPorts( ComPortsNotify notify ) {
		xports = new XPort[8];
		vports = new VPort[8];
		event_handlers = null;
		next_request_id = 1;
		active_requests = 0;
		this.notify = notify;
	}
	
	public synchronized void add_event_handler( VPort vport ) {
		event_handlers = new EventHandlerList( vport, event_handlers );
	}
	
	synchronized int add_vport( VPort vport ) {
		int i;
		for( i = 0; i < vports.length; i++ )
			if( vports[i] == null )
				break;
		// With no free slot the array doubles, and the copy loop leaves i at the old length, the
		// first new slot. For example, with 8 full slots the array grows to 16 and the vport goes
		// to index 8, which is returned.
		if( i == vports.length ) {
			VPort[] tmp = new VPort[i*2];
			for( i = 0; i < vports.length; i++ )
				tmp[i] = vports[i];
			vports = tmp;
		}
		vports[i] = vport;
		vport.next = vports_list;
		vports_list = vport;
		return i;
	}
	
	synchronized int add_xport( XPort xport ) {
		int i;
		for( i = 0; i < xports.length; i++ )
			if( xports[i] == null )
				break;
		if( i == xports.length ) {
			XPort[] tmp = new XPort[i*2];
			for( i = 0; i < xports.length; i++ )
				tmp[i] = xports[i];
			xports = tmp;
		}
		xports[i] = xport;
		xport.next = xports_list;
		xports_list = xport;
		return i;
	}
	
	public synchronized void close() {
		for( int i = 0; i < vports.length; i++ )
			if( vports[i] != null )
				vports[i].close();
		for( int i = 0; i < xports.length; i++ )
			if( xports[i] != null )
				xports[i].close();
	}
	
	/**
	 * Calls the debug() method of an associated ComPortsNotify object (if
	 * any) with argument str. 
	 */
	public synchronized void debug( String str ) {
		if( notify != null )
			notify.debug( str );
	}
	
	/**
	 * Is called from a transport port (class XPort) when a packet has been
	 * sent or received. This method maps the packet to the locally bound
	 * client or server port and notifies it.
	 *
	 * @param xport port that receives/sends packets
	 * @param sent true if the packet was sent, false if it was received
	 * @param failed true if the transfer of the packet failed
	 * @param assy packet that is received (or sent)
	 */
	public synchronized void event_notify( XPort xport, boolean sent, boolean failed, PktAssy assy ) {
		if( xport.xport_id < 0 || xports[xport.xport_id] == null )
			return;
		RpcEvent event = null;
		// Sent argument packets and received result packets belong to the calling client, keyed by
		// clnt_id. Sent results and received arguments belong to the server program, keyed by
		// prog_id.
		if( sent == true )
			switch( assy.hdr.get_flags() ) {
			case Packet.ARGS_DATA:
				if( failed == true )
					event = new RpcEvent( xport, assy.hdr.clnt_id, RpcEvent.CLNT_EVENT, RpcEvent.SEND_FAILED_EVENT, assy );
				else
					event = new RpcEvent( xport, assy.hdr.clnt_id, RpcEvent.CLNT_EVENT, RpcEvent.SEND_DONE_EVENT, assy );
				break;
			case Packet.RES_DATA:
				if( failed == true )
					event = new RpcEvent( xport, assy.hdr.prog_id, RpcEvent.PROG_EVENT, RpcEvent.SEND_FAILED_EVENT, assy );
				else
					event = new RpcEvent( xport, assy.hdr.prog_id, RpcEvent.PROG_EVENT, RpcEvent.SEND_DONE_EVENT, assy );
				break;
			}
		else
			switch( assy.hdr.get_flags() ) {
			case Packet.ARGS_DATA:
				if( failed == true )
					event = new RpcEvent( xport, assy.hdr.prog_id, RpcEvent.PROG_EVENT, RpcEvent.RECV_FAILED_EVENT, assy );
				else
					event = new RpcEvent( xport, assy.hdr.prog_id, RpcEvent.PROG_EVENT, RpcEvent.RECV_DONE_EVENT, assy );
				break;
			case Packet.RES_DATA:
				if( failed == true )
					event = new RpcEvent( xport, assy.hdr.clnt_id, RpcEvent.CLNT_EVENT, RpcEvent.RECV_FAILED_EVENT, assy );
				else
					event = new RpcEvent( xport, assy.hdr.clnt_id, RpcEvent.CLNT_EVENT, RpcEvent.RECV_DONE_EVENT, assy );
				break;
			// A received packet flagged COM_FAILED carries a failure from the far side, so it
			// raises a failure event only when the local transfer itself succeeded.
			case Packet.ARGS_DATA | Packet.COM_FAILED:
				if( failed == false )
					event = new RpcEvent( xport, assy.hdr.prog_id, RpcEvent.PROG_EVENT, RpcEvent.SEND_FAILED_EVENT, assy );
				break;
			case Packet.RES_DATA | Packet.COM_FAILED:
				if( failed == false )
					event = new RpcEvent( xport, assy.hdr.clnt_id, RpcEvent.CLNT_EVENT, RpcEvent.RECV_FAILED_EVENT, assy );
				break;
			}
		// Any other flag combination produces no event and no handler is called.
		if( event == null )
			return;
		for( EventHandlerList ehl = event_handlers; ehl != null; ehl = ehl.next ) {
			// Handlers whose vport was removed, so that its id is -1 or its slot is cleared, are
			// skipped.
			if( ehl.vport.vport_id < 0 || vports[ehl.vport.vport_id] == null )
				continue;
			// event type CLNT_EVENT goes to client ports (VPORT_CLNT), PROG_EVENT to server ports (VPORT_SVC)
			switch( event.type ) {
			case RpcEvent.PROG_EVENT:
				// Only a server port whose id equals the header's prog_id receives a program
				// event; the client case below matches client ports against clnt_id the same way.
				if( ehl.vport.vport_type != VPort.VPORT_SVC || ehl.vport.vport_id != event.event_id )
					break;
				ehl.vport.event_notify( event );
				break;
			case RpcEvent.CLNT_EVENT:
				if( ehl.vport.vport_type != VPort.VPORT_CLNT || ehl.vport.vport_id != event.event_id )
					break;
				ehl.vport.event_notify( event );
				break;
			}
		}
	}
	
	/**
	 * Find a transport port that may serve client requests to host dst.
	 */
	public synchronized XPort find_xport( InetAddress dst, int dst_port ) {
		XPort xport = xports_list;
		while( xport != null ) {
			if( xport.is_connected_to( dst, dst_port ) )
				break;
			xport = xport.next;
		}
		return xport;
	}
	
	synchronized int get_next_request_id() {
		return next_request_id++;
	}
	
	public synchronized XPort get_xport( int xport_id ) {
		// Negative ids, such as the -1 of an unconnected client, and ids past the array return
		// null.
		if( xport_id >= 0 && xport_id < xports.length )
			return xports[xport_id];
		return null;
	}
	
	synchronized void port_closed_notify( XPort xport, IOException ex ) {
		if( xport.xport_id < 0 || xports[xport.xport_id] == null )
			return;
		RpcEvent event = new RpcEvent( xport, xport.xport_id, 3, 16, null );
		// Every live handler gets the closed-port event whatever its type, and the transport is
		// closed only after all of them have run.
		for( EventHandlerList ehl = event_handlers; ehl != null; ehl = ehl.next ) {
			if( ehl.vport.vport_id < 0 || vports[ehl.vport.vport_id] == null )
				continue;
			ehl.vport.event_notify( event );
		}
		xport.close();
	}
	
	public synchronized void remove_event_handler( VPort vport ) {
		if( event_handlers == null )
			return;
		if( vport == event_handlers.vport ) {
			event_handlers = event_handlers.next;
			return;
		} else {
			EventHandlerList ehl = event_handlers;
			// The walk expects vport to be in the list; it stops at the node before it and splices
			// it out.
			while( ehl.next.vport != vport )
				ehl = ehl.next;
			ehl.next = ehl.next.next;
		}
	}
	
	synchronized void remove_vport( VPort vport ) {
		if( vport.vport_id == -1 )
			return;
		vports[vport.vport_id] = null;
		if( vport == vports_list )
			vports_list = vport.next;
		else {
			VPort cur = vports_list;
			while( cur.next != vport )
				cur = cur.next;
			cur.next = vport.next;
		}
		// Resetting the id makes a repeat call return early and makes event_notify skip this port.
		vport.vport_id = -1;
		vport.next = null;
	}
	
	synchronized void remove_xport( XPort xport ) {
		if( xport.xport_id == -1 )
			return;
		xports[xport.xport_id] = null;
		if( xport == xports_list )
			xports_list = xport.next;
		else {
			XPort cur = xports_list;
			while( cur.next != xport )
				cur = cur.next;
			cur.next = xport.next;
		}
		xport.xport_id = -1;
		xport.next = null;
	}

	synchronized void request_finished( Request r ) {
		// The count passed on is the total left after this request is removed.
		active_requests--;
		if( notify != null )
			notify.request_finished( r, active_requests );
	}
	
	synchronized void request_started( Request r ) {
		active_requests++;
		if( notify != null )
			notify.request_started( r, active_requests );
	}
}
