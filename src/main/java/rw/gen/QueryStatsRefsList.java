/*
 * Linked list node holding, for one result, a document number, a mandatory stats record, optional
 * document references and an optional next node. Both optional parts use a presence word, and refs
 * comes before next in both methods.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

//Linked list class holding query statistics and document references for each result
public class QueryStatsRefsList implements Serializeable {
   public int query_doc_num;
   public QueryStats stats;
   public DocRefInfoStr refs;
   public QueryStatsRefsList next;

   public void decode(PktInStream in) {
      query_doc_num = in.get_word();
      stats = new QueryStats();
      stats.decode(in);
      // refs is per node, so a node without references still keeps its stats and link.
      if (in.get_word() == 0)
         refs = null;
      else {
         refs = new DocRefInfoStr();
         refs.decode(in);
      }
      if (in.get_word() == 0)
         next = null;
      else {
         next = new QueryStatsRefsList();
         next.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      out.put_word(query_doc_num);
      stats.encode(out);
      if (refs == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         refs.encode(out);
      }
      // Recursing through next means a long list nests as deeply as it is long.
      if (next == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         next.encode(out);
      }
   }
}
