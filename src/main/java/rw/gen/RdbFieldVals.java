/*
 * One result row: a column count word, then a length word and that many RdbColumnVal entries.
 * Unlike the optional fields elsewhere, the columns have no presence words.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Data structure holding one row of database result table
public class RdbFieldVals implements Serializeable {
   public int ncols;
   public RdbColumnVal[] cols;

   public void decode(PktInStream in) {
      ncols = in.get_word();
      int cols_len = in.get_word();
      if (cols_len == 0)
         cols = null;
      else {
         cols = new RdbColumnVal[cols_len];
         for (int idx = 0; idx < cols_len; idx++) {
            cols[idx] = new RdbColumnVal();
            cols[idx].decode(in);
         }
      }
   }

   public void encode(PktOutStream out) {
      out.put_word(ncols);
      if (cols == null) {
         out.put_word(0);
      } else {
         out.put_word(cols.length);
         // Every element is encoded directly, so each entry in cols must be non-null.
         for (int idx = 0; idx < cols.length; idx++)
            cols[idx].encode(out);
      }
   }
}
