/*
 * Reads packets from an XPort's socket on its own thread, builds them into PktAssy messages and
 * passes each finished one to com_ports.event_notify. Each packet is a header of fixed size
 * followed by body bytes, up to the total size the header gives. A message whose header total is 1
 * gets its own assembly. Other messages are matched to a pending assembly by args_id and res_id in
 * a local linked list, and are removed from it when complete. A read error, end of stream or bad
 * size ends the thread, and port_closed_notify is called unless stop_running has set done.
 */
package rw.rpc;

import java.io.IOException;
import java.io.InputStream;

class XPortIORecver extends Thread {
    XPort port;
    boolean done;

    public XPortIORecver(XPort port) {
        this.port = port;
        done = false;
    } /* XPortIORecver */


    public void run() {
        byte hdr_buf[] = new byte[Packet.PKT_HDR_SIZE];
	PktAssy assy_hd = null;
	PktAssy assy_tl = null;
	PktAssy assy;

	InputStream istream;
	try {
	    istream = port.sock.getInputStream();
	}
	catch (IOException e) {
	    if (!done) {
		port.com_ports.port_closed_notify(port, e);
	    }
	    return;
	}

	while (!done) {
	    try {
		int pos = 0;
		do {
		    int len = istream.read(hdr_buf, pos,
					   Packet.PKT_HDR_SIZE - pos);
		    // End of stream is handled like a read error, so port_closed_notify is called.
		    if (len <= 0) { throw new IOException("End of stream"); }
		    pos += len;
		} while (pos < Packet.PKT_HDR_SIZE);

		Packet pkt = new Packet();
		pkt.buf = hdr_buf;
		int pkt_size = pkt.get_pkt_size();
		// A size outside PKT_HDR_SIZE..PKT_SIZE cannot be valid, so the header is treated as a read error.
		if ((pkt_size < Packet.PKT_HDR_SIZE) || (pkt_size > Packet.PKT_SIZE)) {
		    throw new IOException("Bad packet size " + pkt_size);
		}
		pkt.pkt_size = pkt_size;
		int pkt_total = pkt.get_pkt_total();
		int args_id = pkt.get_pkt_args_id();
		int res_id = pkt.get_pkt_res_id();
		
		// The header is copied into a buffer sized for this packet, so hdr_buf can be reused for
		// the next header.
		pkt.buf = new byte[pkt_size];
		int i;
		for (i = 0; i < Packet.PKT_HDR_SIZE; i++) {
		    pkt.buf[i] = hdr_buf[i];
		}
		PktAssy prev = null;
		if (pkt_total != 1) {
		    // Linear search that keeps prev, so a completed assembly can be unlinked from the
		    // singly linked list.
		    for (assy = assy_hd;
			 (assy != null) &&
			     ((assy.hdr.args_id != args_id) ||
			      (assy.hdr.res_id != res_id));
			 assy = assy.next)
		    {
			prev = assy;
                    }
		    // Didn't find partial assembly, so start a new one
		    if (assy == null) {
			PacketHdr hdr = new PacketHdr(hdr_buf);
			assy = new PktAssy(hdr);
			if (assy_tl != null) {
			    assy_tl.next = assy;
                        }
			else {
			    assy_hd = assy;
			}
			assy_tl = assy;
                    }
		}
		else {
		    PacketHdr hdr = new PacketHdr(hdr_buf);
		    assy = new PktAssy(hdr);
                }

		// Get packet data
		pos = Packet.PKT_HDR_SIZE;
		// A read can return fewer bytes than asked, so this loops until the whole body is in. A
		// packet of exactly PKT_HDR_SIZE bytes has no body and skips the loop.
		while (pos < pkt_size) {
		    int len = istream.read(pkt.buf, pos, pkt_size - pos);
		    if (len <= 0) { throw new IOException("End of stream"); }
		    pos += len;
		}

		boolean assy_complete = false;
		if (assy.put_pkt(pkt)) {
		    assy_complete = true;
		}

		// If assembly is complete, remove it from partial queue
		if (assy_complete) {
		    // Assemblies with a total of 1 never entered the pending list, so only those with a
		    // total above 1 are unlinked.
		    if (pkt_total > 1) {
			if (prev != null) {
			    prev.next = assy.next;
			    if (prev.next == null) {
				assy_tl = prev;
                            }
			    assy.next = null;
                        }
			else {
			    assy_hd = assy.next;
			    if (assy_hd == null) {
				assy_tl = null;
			    }
			}
		    }

		    // Send packet to interested parties
		    port.com_ports.event_notify(port, false, false, assy);
		    assy = null;
		}
            }
	    catch (IOException e) {
		if (!done) {
		    port.com_ports.port_closed_notify(port, e);
		}
		return;
            }
        }
    } /* run */


    public synchronized void stop_running() {
	done = true;
	this.notify();
    } /* stop_running */
} /* XPortIORecver */
