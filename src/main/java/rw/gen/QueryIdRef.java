/*
 * Reads and writes a query response on the packet streams. The response starts with a mandatory
 * QueryId. It is followed by an optional statistics-and-references list and an optional
 * field-results list, each preceded by a presence word, then three scalar trailers. decode and
 * encode walk the fields in the same order, so changing one without the other breaks the wire
 * format.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Class representing the actual response to a query. Includes statistics
// and fields for each document result, and document references
public class QueryIdRef implements Serializeable {
   public QueryId result;
   public QueryStatsRefsList stats_n_refs_list;
   public QueryResultFieldList field_results;
   public int search_time_msecs;
   public short percent_chng;
   public int search_complete;

   public void decode(PktInStream in) {
      result = new QueryId();
      result.decode(in);
      // Any nonzero presence word means a list follows, but encode only ever writes 0 or 1.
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
      search_time_msecs = in.get_word();
      percent_chng = in.get_short();
      search_complete = in.get_word();
   }

   public void encode(PktOutStream out) {
      // result has no presence word, so it must be non-null before encoding.
      result.encode(out);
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
      out.put_word(search_time_msecs);
      out.put_short(percent_chng);
      out.put_word(search_complete);
   }
}
