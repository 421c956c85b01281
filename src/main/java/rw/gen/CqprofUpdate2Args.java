/*
 * Packs and unpacks the one argument of the cqprof.Update2 call: a DoProfileUpdateList preceded by
 * a word that is 0 when the list is null and 1 otherwise.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqprof.Update2
 */
public class CqprofUpdate2Args implements Serializeable {

  /** The argument of this type */
  public DoProfileUpdateList l;

  public CqprofUpdate2Args(DoProfileUpdateList l) {
    this.l = l;
  }

  public void decode(PktInStream stream) {
    // A zero word ends decoding here, and nothing more is read from the stream.
    if (stream.get_word() == 0)
      this.l = null;
    else {
      this.l = new DoProfileUpdateList();
      this.l.decode(stream);
      }
  }

  public void encode(PktOutStream stream) {
    if (this.l == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.l.encode(stream);
    }
  }

}
