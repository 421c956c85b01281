package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * A linked list node holding a profile that a disseminated document matched: profile_id and its rank.
 * Provisional: only where the struct is embedded is known, so the layout is this client's and
 * its stand-in's own.
 */
public class CqprofDocProfile implements Serializeable {
  
  public CqprofDocProfile next;
  public int profile_id;
  public int rank;

  /**
   * The tail is decoded before this node's fields, matching encode.
   */
  public void decode(PktInStream stream) {
    if (stream.get_word() == 0)
      this.next = null;
    else {
      this.next = new CqprofDocProfile();
      this.next.decode(stream);
    }
    this.profile_id = stream.get_word();
    this.rank = stream.get_word();
  }

  public void encode(PktOutStream stream) {
    if (this.next == null)
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.next.encode(stream);
    }
    stream.put_word(this.profile_id);
    stream.put_word(this.rank);
  }

}
