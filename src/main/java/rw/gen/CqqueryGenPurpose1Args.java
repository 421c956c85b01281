/*
 * Moves one optional QueryGenPurposeBuf through a packet stream: encode writes a flag word ahead
 * of it, and decode reads that flag to rebuild either null or a freshly decoded buffer.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryGenPurpose1Args implements Serializeable
   {
   public QueryGenPurposeBuf gen_buf;
   public CqqueryGenPurpose1Args(QueryGenPurposeBuf gen_buf)
      {
      this.gen_buf = gen_buf;
      }
   public void decode(PktInStream stream)
      {
      // Any nonzero flag means present, though encode only ever writes 1.
      if (stream.get_word() == 0) {
        this.gen_buf = null;
      } else {
        this.gen_buf = new QueryGenPurposeBuf();
        this.gen_buf.decode(stream);
      }
      }
   public void encode(PktOutStream stream)
      {
      if (this.gen_buf == null) {
        stream.put_word(0);
      } else {
        stream.put_word(1);
        this.gen_buf.encode(stream);
      }
      }
   }
