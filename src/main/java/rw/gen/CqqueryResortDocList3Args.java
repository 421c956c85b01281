/*
 * Sends result_id as a word and then an optional QuerySortBy preceded by a flag word, 0 for null
 * and 1 otherwise; decode reads the word, checks the flag, and decodes a new QuerySortBy only when
 * the flag is nonzero.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryResortDocList3Args implements Serializeable
   {
   public int result_id;
   public QuerySortBy sort_by;
   public CqqueryResortDocList3Args(int result_id, QuerySortBy sort_by)
      {
      this.result_id = result_id;
      this.sort_by = sort_by;
      }
   public void decode(PktInStream stream)
      {
        this.result_id = stream.get_word();
      if (stream.get_word() == 0) {
        this.sort_by = null;
      } else {
        this.sort_by = new QuerySortBy();
        this.sort_by.decode(stream);
      }
      }
   public void encode(PktOutStream stream)
      {
        stream.put_word(this.result_id);
      if (this.sort_by == null) {
        stream.put_word(0);
      } else {
        stream.put_word(1);
        this.sort_by.encode(stream);
      }
      }
   }
