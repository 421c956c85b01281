/*
 * Factory for the unencrypted XDR input and output streams.
 */
package rw.rpc;

public class XdrPktStreamCreator implements PktStreamCreator {
  public PktInStream create_in_stream(PktAssy assy) {
    return new XdrPktInStream(assy);
  }
  
  public PktOutStream create_out_stream() {
    return new XdrPktOutStream();
  }
}
