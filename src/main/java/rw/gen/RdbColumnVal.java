/*
 * Tagged union for one column value: a type word selects which single field is read or written,
 * and the other fields keep whatever they held. Cases 0 to 2 carry a string, short or word, cases
 * 3 and 6 carry mandatory nested records, and cases 4 and 5 carry optional records behind presence
 * words.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Data structure holding the value of one column of a result table row,
// and the type of the value
public class RdbColumnVal implements Serializeable {
   public int col_val_type;
   public String s_val;
   public int int32_val;
   public short int16_val;
   public RdbqryNoname2 doc_id_val;
   public CqCommStr cq_comm;
   public DocRefInfoStr refs;
   public RdbqryNoname3 bin_val;

   public void decode(PktInStream in) {
      col_val_type = in.get_word();
      // A type outside 0 to 6 matches no case, so only the type word is consumed and no value
      // field is set.
      switch (col_val_type) {
      case 0:
         s_val = in.get_string();
         break;
      case 1:
         // Case 1 is the 16-bit value and case 2 the 32-bit one, so the type numbers do not follow
         // the field order.
         int16_val = in.get_short();
         break;
      case 2:
         int32_val = in.get_word();
         break;
      case 3:
         doc_id_val = new RdbqryNoname2();
         doc_id_val.decode(in);
         break;
      case 4:
         if (in.get_word() == 0)
            cq_comm = null;
         else {
            cq_comm = new CqCommStr();
            cq_comm.decode(in);
         }
         break;
      case 5:
         if (in.get_word() == 0)
            refs = null;
         else {
            refs = new DocRefInfoStr();
            refs.decode(in);
         }
         break;
      case 6:
         bin_val = new RdbqryNoname3();
         bin_val.decode(in);
         break;
      }
   }

   public void encode(PktOutStream out) {
      // Only the field matching col_val_type is written, so the caller must set that field; for
      // type 3 or 6 it must be non-null, because those cases have no presence word.
      out.put_word(col_val_type);
      switch (col_val_type) {
      case 0:
         out.put_string(s_val);
         break;
      case 1:
         out.put_short(int16_val);
         break;
      case 2:
         out.put_word(int32_val);
         break;
      case 3:
         doc_id_val.encode(out);
         break;
      case 4:
         if (cq_comm == null) {
            out.put_word(0);
         } else {
            out.put_word(1);
            cq_comm.encode(out);
         }
         break;
      case 5:
         if (refs == null) {
            out.put_word(0);
         } else {
            out.put_word(1);
            refs.encode(out);
         }
         break;
      case 6:
         bin_val.encode(out);
         break;
      }
   }
}
