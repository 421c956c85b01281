package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Holds 'text' means either strings, plain binary, or internal
// binary format of fields such as dates
public class QueryText implements Serializeable {
   public byte[] buf;
   public int buf_size;

   public void decode(PktInStream in) {
      int query_text_len;

      query_text_len = in.get_word();
      if (query_text_len == 0)
         buf = null;
      else {
         buf = in.get_byte_array(query_text_len);
      }
      buf_size = in.get_word();
   }

   public void encode(PktOutStream out) {
      if (buf == null) {
         out.put_word(0);
      } else {
         out.put_word(buf.length);
         out.put_byte_array(buf);
      }
      out.put_word(buf_size);
   }
}
