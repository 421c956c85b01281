/*
 * Carries a library-name array as a length word followed by the strings, plus a separate
 * num_libraries short that neither method checks against the array length.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Class holds list of library names to be searched,
// and the number of them
public class QueryLibs implements Serializeable {
   public String[] lib_name;
   public short num_libraries;

   public void decode(PktInStream in) {
      int query_libs_len;

      query_libs_len = in.get_word();
      // A zero length yields null, so an empty array written by encode comes back as null rather
      // than as an empty array.
      if (query_libs_len == 0)
         lib_name = null;
      else {
         lib_name = in.get_string_array(query_libs_len);
      }
      num_libraries = in.get_short();
   }

   public void encode(PktOutStream out) {
      if (lib_name == null) {
         out.put_word(0);
      } else {
         out.put_word(lib_name.length);
         out.put_string_array(lib_name);
      }
      out.put_short(num_libraries);
   }
}
