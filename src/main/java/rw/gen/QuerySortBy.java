/*
 * Chain of sort specifications, each made of a sort type, an operator byte, a field name and four
 * rank-weight bytes, followed by a presence word and, if nonzero, the next spec. decode builds the
 * chain recursively and encode walks it the same way. For a two-spec chain the stream holds spec
 * one, 1, spec two, 0.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

//Class holding the parameters for how a query is sorted -
// includes the sort type, the numeric weights of each sort type,
// and another sort specification.
public class QuerySortBy implements Serializeable {
   public int sort_type;
   public byte sort_op;
   public String field_name;
   public byte coarse_rank_weight;
   public byte fine_rank_weight;
   public byte max_hit_rank_weight;
   public byte average_hit_rank_weight;
   public QuerySortBy next;

   public void decode(PktInStream in) {
      sort_type = in.get_word();
      sort_op = in.get_byte();
      field_name = in.get_string();
      // The four weights are raw Java bytes, so each holds a value from -128 to 127.
      coarse_rank_weight = in.get_byte();
      fine_rank_weight = in.get_byte();
      max_hit_rank_weight = in.get_byte();
      average_hit_rank_weight = in.get_byte();
      if (in.get_word() == 0)
         next = null;
      else {
         next = new QuerySortBy();
         next.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      out.put_word(sort_type);
      out.put_byte(sort_op);
      out.put_string(field_name);
      out.put_byte(coarse_rank_weight);
      out.put_byte(fine_rank_weight);
      out.put_byte(max_hit_rank_weight);
      out.put_byte(average_hit_rank_weight);
      if (next == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         next.encode(out);
      }
   }
}
