package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * A linked list node holding the outcome of each profile update: profile_id and its status code.
 * Provisional: only where the struct is embedded is known, so the layout is this client's and
 * its stand-in's own.
 */
public class CqprofUpdateList implements Serializeable {
  
  public CqprofUpdateList next;
  public int profile_id;
  public int status;

  /**
   * The tail is decoded before this node's fields, matching encode.
   */
  public void decode(PktInStream stream) {
    if (stream.get_word() == 0)
      this.next = null;
    else {
      this.next = new CqprofUpdateList();
      this.next.decode(stream);
    }
    this.profile_id = stream.get_word();
    this.status = stream.get_word();
  }

  public void encode(PktOutStream stream) {
    if (this.next == null)
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.next.encode(stream);
    }
    stream.put_word(this.profile_id);
    stream.put_word(this.status);
  }

}
