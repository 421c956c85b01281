/*
 * Packs and unpacks the one argument of the cqprof.Start2 call. Decode must read exactly the words
 * encode writes, in the same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqprof.Start2
 */
public class CqprofStart2Args implements Serializeable {

  /** The argument of this type */
  public DoProfileParms p;

  public CqprofStart2Args(DoProfileParms p) {
    this.p = p;
  }

  public void decode(PktInStream stream) {
    // Any nonzero presence word counts as present, though encode only ever writes 0 or 1.
    if (stream.get_word() == 0)
      this.p = null;
    else {
      this.p = new DoProfileParms();
      this.p.decode(stream);
      }
  }

  public void encode(PktOutStream stream) {
    if (this.p == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.p.encode(stream);
    }
  }

}
