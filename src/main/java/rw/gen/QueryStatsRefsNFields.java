/*
 * Bundles an optional stats-and-references list with an optional field-result list, each preceded
 * by a presence word. This is the same pair, in the same order, that QueryIdRef sends after its
 * QueryId, without the QueryId and the trailing timing fields.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

//Class containing both document reference, statistics and fields
public class QueryStatsRefsNFields implements Serializeable {
   public QueryStatsRefsList stats_n_refs_list;
   public QueryResultFieldList field_results;

   public void decode(PktInStream in) {
      // Decode treats any nonzero word as present, while encode only writes 1.
      if (in.get_word() == 0)
         stats_n_refs_list = null;
      else {
         stats_n_refs_list = new QueryStatsRefsList();
         stats_n_refs_list.decode(in);
      }
      if (in.get_word() == 0)
         field_results = null;
      else {
         field_results = new QueryResultFieldList();
         field_results.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      if (stats_n_refs_list == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         stats_n_refs_list.encode(out);
      }
      if (field_results == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         field_results.encode(out);
      }
   }
}
