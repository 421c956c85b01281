/*
 * Describes one notification about an RPC transport: what kind of party it concerns, which event
 * happened, an id, the transport and an assembly. The type constants are the plain values 1 to 3.
 * Each event constant is a single bit, so masks such as RPC_EVENTS are built with OR and tested
 * with AND.
 */
package rw.rpc;

public class RpcEvent {
    public static final int NO_EVENT = 0;
    public static final int CLNT_EVENT = 0x00000001;
    public static final int PROG_EVENT = 0x00000002;
    public static final int PORT_EVENT = 0x00000003;

    public static final int SEND_DONE_EVENT =		0x00000001;
    public static final int RECV_DONE_EVENT =		0x00000002;
    public static final int SEND_FAILED_EVENT =		0x00000004;
    public static final int RECV_FAILED_EVENT =		0x00000008;
    public static final int PORT_CLOSED_EVENT =		0x00000010;
    public static final int PORT_ERRED_EVENT =		0x00000020;
    public static final int PORT_ACCEPT_EVENT =		0x00000040;
    public static final int PORT_RESET_EVENT =		0x00000080;
    public static final int SUSPEND_FAILED_EVENT =	0x00000100;
    public static final int FANOUT_FAILED_EVENT =	0x00000200;
    public static final int TIMER_EVENT =		0x00000400;
    public static final int RTR_BUFFERED_EVENT =	0x00000800;

    /**
     * All twelve event bits, 0xFFF.
     */
    public static final int ALL_RPC_EVENTS = (SEND_DONE_EVENT | RECV_DONE_EVENT |
				   SEND_FAILED_EVENT | RECV_FAILED_EVENT |
				   PORT_CLOSED_EVENT | PORT_ERRED_EVENT |
				   PORT_ACCEPT_EVENT | PORT_RESET_EVENT |
				   SUSPEND_FAILED_EVENT | TIMER_EVENT |
				   FANOUT_FAILED_EVENT | RTR_BUFFERED_EVENT);

    /**
     * Events for a single request, 0x30F: the send and receive outcomes plus the suspend and
     * fanout failures.
     */
    public static final int RPC_EVENTS = (SEND_DONE_EVENT | RECV_DONE_EVENT |
				   SEND_FAILED_EVENT | RECV_FAILED_EVENT |
				   SUSPEND_FAILED_EVENT | FANOUT_FAILED_EVENT);

    /**
     * Only the four failure bits, 0x30C, which are a subset of RPC_EVENTS.
     */
    public static final int RPC_FAILED_EVENTS = (SEND_FAILED_EVENT | RECV_FAILED_EVENT |
				   SUSPEND_FAILED_EVENT | FANOUT_FAILED_EVENT);

    /**
     * 0xF0, the events that concern the transport as a whole rather than one request.
     */
    public static final int PORT_EVENTS = (PORT_CLOSED_EVENT | PORT_ERRED_EVENT |
				    PORT_ACCEPT_EVENT | PORT_RESET_EVENT);

    public int type;
    public int event;
    public int event_id;
    public XPort xport;
    public PktAssy assy;

    /**
     * The constructor is package-private, so events are created only inside rw.rpc.
     */
    RpcEvent(XPort xport, int id, int type, int event, PktAssy assy) {
	this.type = type;
	this.event = event;
	event_id = id;
	this.xport = xport;
	this.assy = assy;
    } /* RpcEvent */


    public String toString() {
	// Only a single listed bit is named. A combined mask, or one of the four bits without a case
	// such as TIMER_EVENT, gives "OtherEvent".
	switch (this.event) {
	case SEND_DONE_EVENT:
	    return "SendDoneEvent";

	case RECV_DONE_EVENT:
	    return "RecvDoneEvent";

	case SEND_FAILED_EVENT:
	    return "SendFailedEvent";

	case RECV_FAILED_EVENT:
	    return "RecvFailedEvent";

	case PORT_CLOSED_EVENT:
	    return "PortClosedEvent";

	case PORT_ERRED_EVENT:
	    return "PortErredEvent";

	case PORT_ACCEPT_EVENT:
	    return "PortAcceptEvent";

	case PORT_RESET_EVENT:
	    return "PortResetEvent";

	default:
	    return "OtherEvent";
	}
    } /* toString */
} /* RpcEvent */
