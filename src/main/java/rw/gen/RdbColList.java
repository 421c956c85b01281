/*
 * Linked list of column specifications, each a name and a type word, read and written recursively
 * through next with one presence word per link.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Linked list data structure holding a specification for a column.
public class RdbColList implements Serializeable {
   public String name;
   public int col_type;
   public RdbColList next;

   public void decode(PktInStream in) {
      name = in.get_string();
      col_type = in.get_word();
      // A 0 word ends the list; a three-column list writes 1, 1 and 0 after the successive
      // columns.
      if (in.get_word() == 0)
         next = null;
      else {
         next = new RdbColList();
         next.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      out.put_string(name);
      out.put_word(col_type);
      if (next == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         next.encode(out);
      }
   }
}
