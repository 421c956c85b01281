/*
 * Tracks one remote procedure call from the caller's side: its identity (port, procedure id,
 * version and name), whether its send has finished, a queue of received result assemblies and a
 * failure code. A caller sets it up with create_request, then uses a send_* method to write
 * arguments through a stream from the port and a recv_* method to have the port return a stream
 * and decode one value. Other threads report progress through set_send_done, recv_done, failed and
 * interrupt. Each of these changes state under this object's monitor and calls notify, and the
 * wait and is_ methods block on that same monitor. A nonzero failcode ends every wait.
 */
package rw.rpc;

import rw.util.IntListElem;
import rw.util.ListElem;

public class Request {
    /**
     * These failcodes are not contiguous, and get_rpc_error_string turns each into a message; a
     * failcode of 0 means no failure.
     */
    public static final int RPC_BADPORTID = 17;	      // Port not connected
    public static final int RPC_RPCFAILED = 23;	      // Rpc call failed
    public static final int RPC_AUTHFAILED = 28;      // Bad connection auth
    public static final int RPC_BADTYPE = 29;	      // Argument mismatch
    public static final int RPC_NOSUCHRPC = 10;	      // Bad rpc ident
    public static final int RPC_SVCREFUSED = 30;      // Service refused request
    public static final int RPC_IFMISMATCH = 31;      // Interfaces don't match
    public static final int RPC_ENCMETHOD = 32;	      // Unknown enc method
    public static final int RPC_NOROUTE = 33;	      // Unable to route request
    public static final int RPC_BADARGS = 14;	      // Parameter error
    public static final int CQKEY_FAILED = 35;	      // General cqkey error
    public static final int CQKEY_NAME_TOO_LONG = 41; // Username too long
    public static final int CQKEY_BAD_PWD_MATCH = 44; // Password mismatch
    public static final int CQKEY_NO_SUCH_USER = 45;  // No such username
    public static final int CQKEY_USER_EXISTS = 46;   // Username already exists
    public static final int CQKEY_ALREADY_LOGGED_IN = 47;// User already logged in
    public static final int CQKEY_TOO_MANY_LOGINS = 48;	    // Too many logins
    public static final int TICKET_NO_NAME = 100;   // No name to request
    public static final int TICKET_REFUSED = 101;   // Cqkey refused request
    public static final int CRYPT_CHECKSUM = 102;    // Crypt checksum failed
    public static final int CRYPT_UNSUPPORTED = 103; // Unsupported crypt type
    /**
     * RPC_VERSERR has no case in get_rpc_error_string, so it is reported as "34: Rpc error".
     */
    public static final int RPC_VERSERR = 34;
    public static final int RPC_INTERRUPTED = 99;    // Interrupted request

    /**
     * Set by set_send_done and read by is_send_done and wait_for_send_done.
     */
    boolean send_done;
    /**
     * Head and tail of a FIFO of received assemblies, linked through PktAssy.next; both are null
     * when the queue is empty.
     */
    PktAssy recv_done_hd;
    PktAssy recv_done_tl;
    IntListElem hash_link = new IntListElem(this);
    ListElem link = new ListElem(this);
    public VPort port;
    boolean is_void;
    boolean is_multi_return;
    boolean is_in_tab;
    /**
     * Stays 0 while the call is healthy; any nonzero value makes every wait loop exit and every
     * poll return true.
     */
    int failcode;
    public int xport_id;
    int args_id;
    int res_id;
    int interface_id;
    int clnt_id;
    int prog_id;
    int proc_id;
    int proc_version;
    String proc_name;

    public Request() {
	recv_done_hd = null;
	recv_done_tl = null;
	port = null;
	is_void = false;
	is_multi_return = false;
	failcode = 0;
	xport_id = -1;
	args_id = 0;
	res_id = 0;
	interface_id = 0;
	clnt_id = -1;
	prog_id = -1;
	proc_id = -1;
	proc_version = -1;
	proc_name = null;
    } /* Request */


    /**
     * Only fills in the call's identity and sends nothing, so a send_* call must follow.
     */
    public void create_request(VPort port, int proc_id, int proc_version,
		       String proc_name, boolean is_void)
    {
	this.port = port;
	this.proc_id = proc_id;
	this.proc_version = proc_version;
	this.proc_name = proc_name;
	this.is_void = is_void;
    } /* create_request */


    /**
     * notify wakes one thread blocked on this request so that it sees the failure.
     */
    public synchronized void failed(int reason) {
	failcode = reason;
	this.notify();
    } /* failed */


    public static String get_rpc_error_string(int dav_errno) {
	String type;

	switch (dav_errno) {
	case RPC_BADPORTID:
	    type = "Port not connected";
	    break;
	case RPC_RPCFAILED:
	    type = "Rpc call failed";
	    break;
	case RPC_AUTHFAILED:
	    type = "Authorization failed or unknown encoding method";
	    break;
	case RPC_BADTYPE:
	    type = "Bad argument type or result type";
	    break;
	case RPC_NOSUCHRPC:
	    type = "Bad procedure number or interface mismatch";
	    break;
	case RPC_SVCREFUSED:
	    type = "Service refused request";
	    break;
	case RPC_IFMISMATCH:
	    type = "Interface type mismatch";
	    break;
	case RPC_ENCMETHOD:
	    type = "Unknown encoding method";
	    break;
	case RPC_NOROUTE:
	    type = "Service down or unable to route request";
	    break;
	case RPC_BADARGS:
	    type = "Bad parameters to procedure";
	    break;
	case CQKEY_FAILED:
	    type = "General cqkey error";
	    break;
	case CQKEY_NAME_TOO_LONG:
	    type = "Username is too long";
	    break;
	case CQKEY_BAD_PWD_MATCH:
	    type = "Passwords do not match";
	    break;
	case CQKEY_NO_SUCH_USER:
	    type = "User does not exist";
	    break;
	case CQKEY_USER_EXISTS:
	    type = "User already exists";
	    break;
	case CQKEY_ALREADY_LOGGED_IN:
	    type = "User already logged in";
	    break;
	case CQKEY_TOO_MANY_LOGINS:
	    type = "Too many logins";
	    break;
	case TICKET_NO_NAME:
	    type = "No server name to request ticket";
	    break;
	case TICKET_REFUSED:
	    type = "Cqkey refused to grant ticket request";
	    break;
	case CRYPT_CHECKSUM:
	    type = "Crypt checksums don't match";
	    break;
	case CRYPT_UNSUPPORTED:
	    type = "Unsupported security type";
	    break;
	case RPC_INTERRUPTED:
	    type = "Request interrupted";
	    break;
	default:
	    type = "Rpc error";
	}

	// For example, 29 gives "29: Bad argument type or result type", and an unlisted code such as 5
	// gives "5: Rpc error".
	return dav_errno + ": " + type;
    } /* get_rpc_error_string */


    /**
     * Maps codes COM_AUTH_FAILED to COM_BAD_ARGS onto RPC failcodes. Any other value becomes RPC_RPCFAILED.
     */
    public static final int get_rpc_failcode(int errcode) {
	switch (errcode) {
	    case Packet.COM_AUTH_FAILED:
		return Request.RPC_AUTHFAILED;

	    case Packet.COM_BAD_DATATYPE:
		return Request.RPC_BADTYPE;

	    case Packet.COM_BAD_PROCEDURE:
		return Request.RPC_NOSUCHRPC;

	    case Packet.COM_SVC_REFUSED:
		return Request.RPC_SVCREFUSED;

	    case Packet.COM_BAD_INTERFACE:
		return Request.RPC_IFMISMATCH;

	    case Packet.COM_BAD_ENCODING:
		return Request.RPC_ENCMETHOD;

	    case Packet.COM_NO_ROUTE:
		return Request.RPC_NOROUTE;

	    case Packet.COM_BAD_ARGS:
		return Request.RPC_BADARGS;

	    default:
		return Request.RPC_RPCFAILED;
	}
    } /* get_rpc_failcode */


    /**
     * Appends the request description, for example "23: Rpc call failed: " followed by the program
     * and procedure from toString.
     */
    public String get_rpc_failcode_msg() {
	return get_rpc_error_string(failcode) + ": " + toString();
    } /* get_rpc_failcode_msg */


    public String get_state_string() {
	String ret =  toString() + " [";

	ret += "send_done=" + send_done + ",";
	ret += "is_multi_return=" + is_multi_return + ",";
	ret += "is_in_tab=" + is_in_tab + ",";
	ret += "failcode=" + failcode + ",";
	ret += "xport_id=" + xport_id + ",";
	ret += "args_id=" + args_id + ",";
	ret += "res_id=" + res_id + "]";
	return ret;
    } /* get_state_string */


    /**
     * Sets RPC_INTERRUPTED as the failcode, so a waiting caller is released the same way failed()
     * releases it.
     */
    public synchronized void interrupt() {
	failcode = RPC_INTERRUPTED;
	this.notify();
    } /* interrupt */


    /**
     * A timeout of 0 only polls, because wait(0) would block with no limit. Otherwise it waits up
     * to timeout milliseconds and returns false even if a result woke it, so the caller must call
     * again to see the new state.
     */
    public synchronized boolean is_recv_done(long timeout) {
	if ((recv_done_hd != null) || (failcode != 0)) {
	    return true;
	}
	if (timeout == 0) {
	    return false;
	}
	try {
	    this.wait(timeout);
	}
	catch (InterruptedException e) {
	    // Interrupted wait, oh well. :-)
	}
	return false;
    } /* is_recv_done */


    /**
     * Follows the same polling rules as is_recv_done, but tests the send flag.
     */
    public synchronized boolean is_send_done(long timeout) {
	if (send_done || (failcode != 0)) { return true; }
	if (timeout == 0) {
	    return false;
	}
	try {
	    this.wait(timeout);
	}
	catch (InterruptedException e) {
	    // Interrupted wait, oh well. :-)
	}
	return false;
    } /* is_send_done */


    /**
     * Appends at the tail, so wait_for_recv_done hands results out in arrival order.
     */
    public synchronized void recv_done(PktAssy assy) {
	// Queue this result for the user to process
	if (recv_done_tl != null) {
	    recv_done_tl.next = assy;
	}
	else {
	    recv_done_hd = assy;
	}
	recv_done_tl = assy;

	this.notify();
    } /* recv_done */


    public double recv_double() throws RpcException {
	return port.recv_request(this).get_double();
    } /* recv_double */


    public float recv_float() throws RpcException {
	return port.recv_request(this).get_float();
    } /* recv_float */


    public int recv_int() throws RpcException {
	return port.recv_request(this).get_int();
    } /* recv_int */


    public long recv_long() throws RpcException {
	return port.recv_request(this).get_long();
    } /* recv_long */


    /**
     * The port supplies the stream for this request, and the caller's object decodes itself from
     * it.
     */
    public void recv_request(Serializeable retval) throws RpcException {
	PktInStream stream = port.recv_request(this);
	retval.decode(stream);
    } /* recv_request */


    /**
     * The first word is a presence flag: 1 means a value follows and is decoded, and any other
     * value returns false with retval left untouched.
     */
    public boolean recv_request_ptr(Serializeable retval)
	throws RpcException
    {
	PktInStream stream = port.recv_request(this);
	if (stream.get_word() == 1) {
	    retval.decode(stream);
	    return true;
	}
	return false;
    } /* recv_request_ptr */


    public short recv_short() throws RpcException {
	return port.recv_request(this).get_short();
    } /* recv_short */


    public String recv_string() throws RpcException {
	return port.recv_request(this).get_string();
    } /* recv_string */


    public void recv_void() throws RpcException {
	port.recv_request(this);
    } /* recv_void */


    public int recv_word() throws RpcException {
	return port.recv_request(this).get_word();
    } /* recv_word */


    /**
     * Each send_* method builds a new out stream from the port, writes one value and passes the
     * stream with this request to port.send_request.
     */
    public void send_double(double val) {
	PktOutStream stream = port.create_out_stream();
	stream.put_double(val);
	port.send_request(this, stream);
    } /* send_double */


    public void send_float(float val) {
	PktOutStream stream = port.create_out_stream();
	stream.put_float(val);
	port.send_request(this, stream);
    } /* send_float */


    public void send_int(int val) {
	PktOutStream stream = port.create_out_stream();
	stream.put_int(val);
	port.send_request(this, stream);
    } /* send_int */


    public void send_long(long val) {
	PktOutStream stream = port.create_out_stream();
	stream.put_long(val);
	port.send_request(this, stream);
    } /* send_long */


    public void send_request(Serializeable arg) {
	PktOutStream stream = port.create_out_stream();
	arg.encode(stream);
	port.send_request(this, stream);
    } /* send_request */


    public void send_short(short val) {
	PktOutStream stream = port.create_out_stream();
	stream.put_short(val);
	port.send_request(this, stream);
    } /* send_short */


    public void send_string(String val) {
	PktOutStream stream = port.create_out_stream();
	stream.put_string(val);
	port.send_request(this, stream);
    } /* send_string */


    /**
     * Sends a stream with nothing written to it.
     */
    public void send_void() {
	PktOutStream stream = port.create_out_stream();
	port.send_request(this, stream);
    } /* send_void */


    public void send_word(int val) {
	PktOutStream stream = port.create_out_stream();
	stream.put_word(val);
	port.send_request(this, stream);
    } /* send_word */


    public synchronized void set_send_done() {
	send_done = true;
	this.notify();
    } /* set_send_done */


    /**
     * A new request with no port prints as "unknown (unknown), Rpc unknown (id=-1, vers=-1)".
     */
    public String toString() {
	String proc = proc_name;
	if (proc == null) {
	    proc = "unknown";
	}
	String iname = null;
	String pname = null;

	if (port != null) {
	    iname = port.interface_name;
	    pname = port.program_name;
	}
	if (iname == null) {
	    iname = "unknown";
	}
	if (pname == null) {
	    pname = "unknown";
	}
	return
	    pname + " (" + iname + "), " +
	    "Rpc " + proc + " (" +
	    "id=" + proc_id + ", " +
	    "vers=" + proc_version + ")";
    } /* toString */


    public synchronized PktAssy wait_for_recv_done() {
	// The wait sits in a loop because it can return early, for example on an interrupt or on a
	// notify sent for the send state.
	while ((recv_done_hd == null) && (failcode == 0)) {
	    try {
		this.wait();
	    }
	    catch (InterruptedException e) {
		// Ignore this...
	    }
	}
	PktAssy assy = null;
	// Once failcode is set the result is null even if assemblies are queued. Otherwise the head is
	// removed, and the tail is cleared when the queue empties.
	if (failcode == 0) {
	    assy = recv_done_hd;
	    recv_done_hd = recv_done_hd.next;
	    if (recv_done_hd == null) {
		recv_done_tl = null;
	    }
	}
	return assy;
    } /* wait_for_recv_done */


    /**
     * Returns the failcode, which is 0 only if no failure was recorded.
     */
    public synchronized int wait_for_send_done() {
	while (!send_done && (failcode == 0)) {
	    try {
		this.wait();
	    }
	    catch (InterruptedException e) {
		// Ignore this...
	    }
	}
	return failcode;
    } /* wait_for_send_done */
} /* Request */
