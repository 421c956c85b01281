/*
 * Fixed-size statistics record for one result: library id, document id, hit count and four rank
 * values, mixing shorts and words. encode mirrors decode field by field, so any new field must be
 * added at the same position in both.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Class holding values of query statistics
public class QueryStats implements Serializeable {
   public short lib_id;
   public int doc_id;
   public int num_hits;
   /**
    * The rank values are shorts, so values outside -32768 to 32767 cannot be carried.
    */
   public short coarse_rank;
   public short fine_rank;
   public short max_hit;
   public short hit_avg;

   public void decode(PktInStream in) {
      lib_id = in.get_short();
      doc_id = in.get_word();
      num_hits = in.get_word();
      coarse_rank = in.get_short();
      fine_rank = in.get_short();
      max_hit = in.get_short();
      hit_avg = in.get_short();
   }

   public void encode(PktOutStream out) {
      out.put_short(lib_id);
      out.put_word(doc_id);
      out.put_word(num_hits);
      out.put_short(coarse_rank);
      out.put_short(fine_rank);
      out.put_short(max_hit);
      out.put_short(hit_avg);
   }
}
