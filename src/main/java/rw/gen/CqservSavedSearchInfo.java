/*
 * Five int fields are written and read as consecutive words in a fixed order: query_time_stamp,
 * doc_count, lib_name_addr, query_addr, query_sz. There are no presence words, so encode and
 * decode must list the fields identically.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservSavedSearchInfo implements Serializeable {
   public int query_time_stamp;
   public int doc_count;
   public int lib_name_addr;
   public int query_addr;
   public int query_sz;

    @Override
   public void decode(PktInStream ps) {
      query_time_stamp = ps.get_word();
      doc_count = ps.get_word();
      lib_name_addr = ps.get_word();
      query_addr = ps.get_word();
      query_sz = ps.get_word();
   }

    @Override
   public void encode(PktOutStream ps) {
      ps.put_word(query_time_stamp);
      ps.put_word(doc_count);
      ps.put_word(lib_name_addr);
      ps.put_word(query_addr);
      ps.put_word(query_sz);
   }
}
