/*
 * Wraps two optional lists, per-result statistics and returned field values, each behind a
 * presence word. decode and encode handle them in the same order, stats first.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

//Class holding both the statistics and some fields, but no refs
public class QueryStatsNFields implements Serializeable {
   public QueryStatsList stats_list;
   public QueryResultFieldList field_results;

   public void decode(PktInStream in) {
      // A nonzero word causes the whole stats chain to be decoded before field_results is read.
      if (in.get_word() == 0)
         stats_list = null;
      else {
         stats_list = new QueryStatsList();
         stats_list.decode(in);
      }
      if (in.get_word() == 0)
         field_results = null;
      else {
         field_results = new QueryResultFieldList();
         field_results.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      // Encoding a null list writes only its 0 word, so decoding yields null again.
      if (stats_list == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         stats_list.encode(out);
      }
      if (field_results == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         field_results.encode(out);
      }
   }
}
