package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

//Data structure holding the results of a QBE query for a single
// document
public class QueryQbeDoc implements Serializeable {
   public int result_id;
   public int query_doc_num;

   public void decode(PktInStream in) {
      result_id = in.get_word();
      query_doc_num = in.get_word();
   }

   public void encode(PktOutStream out) {
      out.put_word(result_id);
      out.put_word(query_doc_num);
   }
}
