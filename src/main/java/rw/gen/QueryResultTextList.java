/*
 * Linked list node pairing a query document number with its field text. decode and encode recurse
 * through next, with one presence word per link and a 0 word at the end.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Linked list of returned field values for a query
public class QueryResultTextList implements Serializeable {
   public int query_doc_num;
   public QueryText field_text;
   public QueryResultTextList next;

   public void decode(PktInStream in) {
      query_doc_num = in.get_word();
      // field_text has no presence word, so encode requires it to be non-null.
      field_text = new QueryText();
      field_text.decode(in);
      if (in.get_word() == 0)
         next = null;
      else {
         next = new QueryResultTextList();
         next.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      out.put_word(query_doc_num);
      field_text.encode(out);
      if (next == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         next.encode(out);
      }
   }
}
