/*
 * Owns one TCP connection to a peer, with a sender thread and a receiver thread that move packet
 * assemblies over it. open connects, registers with com_ports for an xport_id and then starts both
 * threads. enqueue passes outgoing assemblies to the sender. An xport_id of -1 means the port is
 * not open.
 */
package rw.rpc;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class XPort {
    XPort next;

    Socket sock;
    ComPorts com_ports;
    XPortIOSender sender;
    XPortIORecver recver;

    int xport_id;
    public InetAddress local_address;
    public int local_port;
    public InetAddress peer_address;
    public int peer_port;
 
    public XPort(ComPorts com_ports) {
	this.com_ports = com_ports;
	xport_id = -1;
    } /* XPort */


    /**
     * The threads are stopped before the socket closes, so the receiver's failing read finds done
     * already set and does not report the closure.
     */
    public synchronized void close() {
	if (xport_id == -1) { return; }
	sender.stop_running();
	recver.stop_running();
	try {
	    sock.close();
        }
	catch (IOException e) {
        }
        com_ports.remove_xport(this);
	xport_id = -1;
    } /* close */


    public synchronized int enqueue(PktAssy assy) {
	if (xport_id == -1) {
	    return Request.RPC_BADPORTID;
        } 
	sender.enqueue_data(assy);
	return 0;
    } /* enqueue */


    public boolean is_connected_to(InetAddress address, int port) {
	return ((xport_id != -1) &&
		(peer_port == port) &&
		peer_address.equals(address));
    } /* is_connected_to */


    public void open(String host, int port) throws UnknownHostException, IOException {
	open(InetAddress.getByName(host), port);
    } /* open */


    public void open(InetAddress peer_address, int peer_port)
	throws IOException
    {
	// The socket is created first, so a failed connect throws before the port is registered or any
	// thread starts.
	sock = new Socket(peer_address, peer_port);
	this.peer_address = peer_address;
	this.peer_port = peer_port;
        xport_id = com_ports.add_xport(this);

	sender = new XPortIOSender(this);
	recver = new XPortIORecver(this);
	sender.start();
	recver.start();
    } /* open */


    public String toString() {
	return peer_address == null ? "(none)" : peer_address.toString() + ":" + peer_port;
    } /* toString */
} /* XPort */
