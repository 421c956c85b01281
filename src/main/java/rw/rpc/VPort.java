/*
 * Base for a virtual port that carries one program's requests through the shared ComPorts.
 * Construction runs init, which creates a HashInt, a ListQueue and an XdrPktStreamCreator and then
 * takes an id from com_ports. close deregisters the port and drops those objects. In this base,
 * the stream methods return null and send_request and event_notify do nothing.
 */
package rw.rpc;

import rw.util.HashInt;
import rw.util.ListQueue;

public abstract class VPort {
    /**
     * Values for vport_type; a new port starts as VPORT_NONE.
     */
    public static final int VPORT_NONE = 0;
    public static final int VPORT_CLNT = 1;
    public static final int VPORT_SVC = 2;
    public static final int VPORT_RTR = 3;
    public static final int VPORT_LISTEN = 4;

    VPort next = null;
    public ComPorts com_ports;
    int vport_id;
    int prog_id;
    int vport_type;

    int interface_id;
    String interface_name;
    String program_name;

    HashInt request_ht;
    ListQueue request_q;
    PktStreamCreator pkt_stream_creator;
 
    /**
     * com_ports must be set before init runs, because init registers this port with it.
     */
    VPort(ComPorts com_ports) {
	this.com_ports = com_ports;
	prog_id = 0;
	vport_id = -1;
        vport_type = VPORT_NONE;
	interface_name = null;
	program_name = null;
	this.init();
    } /* VPort */


    /**
     * vport_id keeps its value, so a later init() returns at its guard and does not rebuild the
     * tables.
     */
    public synchronized void close() {
	com_ports.remove_vport(this);
	request_ht = null;
	request_q = null;
	pkt_stream_creator = null;
    } /* close */


    public PktInStream create_in_stream(PktAssy assy) {
        return null;
    } /* create_in_stream */


    public PktOutStream create_out_stream() {
        return null;
    } /* create_out_stream */


    public void event_notify(RpcEvent event) {
    } /* event_notify */


    public synchronized String get_program_name() {
	return program_name;
    } /* get_program_name */


    public synchronized void init() {
	// This guard makes any call after the first a no-op once the port holds an id.
	if (vport_id != -1) { return; }
	request_ht = new HashInt(32);
	request_q = new ListQueue();
	pkt_stream_creator = new XdrPktStreamCreator();
	vport_id = com_ports.add_vport(this);
    } /* init */


    public PktInStream recv_request(Request req) throws RpcException {
	return null;
    } /* recv_request */


    public void send_request(Request req, PktOutStream stream) {
    } /* send_request */


    public synchronized void set_program_name(String name) {
	program_name = name;
    } /* set_program_name */


    public synchronized void set_stream_creator(
	PktStreamCreator pkt_stream_creator)
    {
	this.pkt_stream_creator = pkt_stream_creator;
    } /* set_stream_creator */


    /**
     * Falls back to the interface name; when neither name is set this gives "if(null)".
     */
    public String toString() {
	return
	    program_name != null ? program_name :
		"if(" + interface_name + ")";
    } /* toString */
} /* VPort */
