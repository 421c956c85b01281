/*
 * Argument record for the library-control procedure. It carries a library name and an int state,
 * written as a string and then a word, with no optional parts and no presence words.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservLibraryCtrl1Args implements Serializeable {
   public String lib_name;
   public int state;

   public CqservLibraryCtrl1Args(String lib_name, int state) {
      this.lib_name = lib_name;
      this.state = state;
   }

    @Override
   public void decode(PktInStream ps) {
      lib_name = ps.get_string();
      state = ps.get_word();
   }

    @Override
   public void encode(PktOutStream ps) {
      ps.put_string(lib_name);
      ps.put_word(state);
   }
}
