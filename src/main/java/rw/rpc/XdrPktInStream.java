/*
 * Plain input stream whose process leaves the assembly untouched and always succeeds.
 */
package rw.rpc;

public class XdrPktInStream extends PktInStream {
  public XdrPktInStream(PktAssy assy) {
    super(assy);
  }
  
  public boolean process(Request request) {
    return true;
  }
}
