/*
 * Linked list of function entries, each a function name and a library name, read and written
 * recursively through next with one presence word per link.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Linked list holding definition of 'functions'
public class RdbFunctionList implements Serializeable {
   public String name;
   public String lib_name;
   public RdbFunctionList next;

   public void decode(PktInStream in) {
      name = in.get_string();
      lib_name = in.get_string();
      // A 0 word ends the list and leaves next null.
      if (in.get_word() == 0)
         next = null;
      else {
         next = new RdbFunctionList();
         next.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      out.put_string(name);
      out.put_string(lib_name);
      if (next == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         next.encode(out);
      }
   }
}
