/*
 * Serializes query-processing parameters: an optional sort chain, a run of scalar limits and
 * flags, and an optional general-purpose buffer. Each optional part is guarded by a presence word
 * that decode tests for zero and encode writes as 0 or 1. Both methods must keep the same field
 * order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

//Class specifying a number of parameters for query processing,
// including the sort specifications
public class QueryParms implements Serializeable {
   public QuerySortBy sort_by;
   public int max_docs_per_lib;
   public short max_wild_words;
   public short max_fuzzy_words;
   public short max_qbe_words;
   public int date_style;
   public int query_type;
   public byte expansion_level;
   public byte fuzzy_or_exact;
   public QueryGenPurposeBuf gen_buf;

   public void decode(PktInStream in) {
      // Decoding the first QuerySortBy also decodes every sort spec chained through its next
      // field.
      if (in.get_word() == 0)
         sort_by = null;
      else {
         sort_by = new QuerySortBy();
         sort_by.decode(in);
      }
      max_docs_per_lib = in.get_word();
      max_wild_words = in.get_short();
      max_fuzzy_words = in.get_short();
      max_qbe_words = in.get_short();
      date_style = in.get_word();
      query_type = in.get_word();
      // Single bytes follow the words here, so the field widths are part of the wire layout as
      // well as the order.
      expansion_level = in.get_byte();
      fuzzy_or_exact = in.get_byte();
      if (in.get_word() == 0)
         gen_buf = null;
      else {
         gen_buf = new QueryGenPurposeBuf();
         gen_buf.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      if (sort_by == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         sort_by.encode(out);
      }
      out.put_word(max_docs_per_lib);
      out.put_short(max_wild_words);
      out.put_short(max_fuzzy_words);
      out.put_short(max_qbe_words);
      out.put_word(date_style);
      out.put_word(query_type);
      out.put_byte(expansion_level);
      out.put_byte(fuzzy_or_exact);
      if (gen_buf == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         gen_buf.encode(out);
      }
   }
}
