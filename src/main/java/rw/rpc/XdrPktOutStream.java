/*
 * Plain output stream whose process leaves packets unchanged and always succeeds.
 */
package rw.rpc;

public class XdrPktOutStream extends PktOutStream {
  public boolean process(Request request) {
    return true;
  }
}
