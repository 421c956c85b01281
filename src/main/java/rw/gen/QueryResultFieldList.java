/*
 * Node of a singly linked list of named result fields. Each node holds a name, an optional chain
 * of per-document text values and an optional next node. Both methods recurse through next, so
 * recursion depth grows with list length.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

//Returned field value in a query
public class QueryResultFieldList implements Serializeable {
   public String field_name;
   public QueryResultTextList field_list;
   public QueryResultFieldList next;

   public void decode(PktInStream in) {
      field_name = in.get_string();
      if (in.get_word() == 0)
         field_list = null;
      else {
         field_list = new QueryResultTextList();
         field_list.decode(in);
      }
      if (in.get_word() == 0)
         next = null;
      else {
         next = new QueryResultFieldList();
         next.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      // field_list is written before next, so all of a field's texts precede the following field
      // on the wire.
      out.put_string(field_name);
      if (field_list == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         field_list.encode(out);
      }
      if (next == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         next.encode(out);
      }
   }
}
