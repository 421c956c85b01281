/*
 * Serializes a singly linked chain of profiler statistics by recursion. Each node writes a
 * presence word for its successor, then the successor itself, then its own stats.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * A linked list node holding profiler statistics
 */
public class CqprofStatsList implements Serializeable {
  
  public CqprofStatsList next;
  public CqprofStats stats;

  public void decode(PktInStream stream) {
    if (stream.get_word() == 0)
      this.next = null;
    else {
      this.next = new CqprofStatsList();
      this.next.decode(stream);
    }
    this.stats = new CqprofStats();
    this.stats.decode(stream);
  }

  /**
   * For nodes A then B the stream reads 1, 0, B.stats, A.stats, so the stats come out last node
   * first.
   */
  public void encode(PktOutStream stream) {
    if (this.next == null)
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.next.encode(stream);
    }
    this.stats.encode(stream);
  }

}
