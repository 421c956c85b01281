/*
 * Carries one optional QueryDescr over the packet stream, sending a 0 word for null, or a 1 word
 * followed by the descriptor's own encoding.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryGetExpertQuery4Args implements Serializeable
   {
   public QueryDescr qd;
   public CqqueryGetExpertQuery4Args(QueryDescr qd)
      {
      this.qd = qd;
      }
   public void decode(PktInStream stream)
      {
      // Every nonzero flag is treated as present.
      if (stream.get_word() == 0) {
        this.qd = null;
      } else {
        this.qd = new QueryDescr();
        this.qd.decode(stream);
      }
      }
   public void encode(PktOutStream stream)
      {
      if (this.qd == null) {
        stream.put_word(0);
      } else {
        stream.put_word(1);
        this.qd.encode(stream);
      }
      }
   }
