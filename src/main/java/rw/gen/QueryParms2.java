/*
 * Writes the minimum rank and declared field count as shorts, then an optional field-return list
 * behind a presence word; decode reads them back in the same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Further query parameters: minimum rank and
// the document fields to return
public class QueryParms2 implements Serializeable {
   public short min_rank;
   /**
    * Sent as given; nothing compares it with the length of the fields list.
    */
   public short num_doc_fields;
   public FieldReturnList fields;

   public void decode(PktInStream in) {
      min_rank = in.get_short();
      num_doc_fields = in.get_short();
      if (in.get_word() == 0)
         fields = null;
      else {
         fields = new FieldReturnList();
         fields.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      out.put_short(min_rank);
      out.put_short(num_doc_fields);
      if (fields == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         fields.encode(out);
      }
   }
}
