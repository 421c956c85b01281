package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Class encapsulating the definition of a 'function'
// - A function can be a textual expansion,
// or specify a list of columns to return values from
public class RdbFunctionDefn implements Serializeable {
   public String name;
   public String text;
   public RdbStringList var_list;
   public RdbColList select_cols;

   public void decode(PktInStream in) {
      name = in.get_string();
      text = in.get_string();
      if (in.get_word() == 0)
         var_list = null;
      else {
         var_list = new RdbStringList();
         var_list.decode(in);
      }
      if (in.get_word() == 0)
         select_cols = null;
      else {
         select_cols = new RdbColList();
         select_cols.decode(in);
      }
   }

   public void encode(PktOutStream out) {
      out.put_string(name);
      out.put_string(text);
      if (var_list == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         var_list.encode(out);
      }
      if (select_cols == null) {
         out.put_word(0);
      } else {
         out.put_word(1);
         select_cols.encode(out);
      }
   }
}
