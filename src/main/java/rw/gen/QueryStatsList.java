/*
 * Linked list node pairing a document number with a mandatory QueryStats record; the chain is read
 * and written recursively, with one presence word per link.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Linked list class holding query statistics for each result
public class QueryStatsList implements Serializeable {
   public int query_doc_num;
   public QueryStats stats;
   public QueryStatsList next;

   public void decode(PktInStream in) {
      query_doc_num = in.get_word();
      // stats is always present on the wire, so encode requires it to be non-null.
      stats = new QueryStats();
      stats.decode(in);
      if (in.get_word() == 0)
         next = null;
      else {
         next = new QueryStatsList();
         next.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      out.put_word(query_doc_num);
      stats.encode(out);
      // A 0 word ends the chain, and decode stops on it.
      if (next == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         next.encode(out);
      }
   }
}
