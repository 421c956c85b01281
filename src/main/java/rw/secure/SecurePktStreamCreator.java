/*
 * Factory that gives every secure input and output stream it creates the same Ticket.
 */
package rw.secure;

import rw.rpc.PktAssy;
import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.PktStreamCreator;
import rw.rpc.VPort;

public class SecurePktStreamCreator implements PktStreamCreator {
  Ticket ticket;
  
  public SecurePktStreamCreator(VPort port, Ticket ticket) {
    this.ticket = ticket;
    // Registers this factory with the port as its stream creator.
    port.set_stream_creator(this);
  }
  
  public PktInStream create_in_stream(PktAssy assy) {
    return new SecurePktInStream(this.ticket, assy);
  }
  
  public PktOutStream create_out_stream() {
    return new SecurePktOutStream(this.ticket);
  }
}
