package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Text returned when returning field values for a query
// Holds the value of the field, and the shadow info so the
// hits in the returned text can be highlighted
public class QueryTextNHits implements Serializeable {
   public QueryText text;
   public QueryHitList hit_list;

   public void decode(PktInStream in) {
      if (in.get_word() == 0)
         text = null;
      else {
         text = new QueryText();
         text.decode(in);
      }
      if (in.get_word() == 0)
         hit_list = null;
      else {
         hit_list = new QueryHitList();
         hit_list.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      if (text == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         text.encode(out);
      }
      if (hit_list == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         hit_list.encode(out);
      }
   }
}
