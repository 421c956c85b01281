/*
 * Carries two integers, result_id then query_doc_num, as two plain words with no tags or flags, so
 * decode must read them in the same order encode writes them.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryGetDocAttrs1Args implements Serializeable
   {
   public int result_id;
   public int query_doc_num;
   public CqqueryGetDocAttrs1Args(int result_id, int query_doc_num)
      {
      this.result_id = result_id;
      this.query_doc_num = query_doc_num;
      }
   public void decode(PktInStream stream)
      {
        // Swapping these reads would silently exchange the two values.
        this.result_id = stream.get_word();
        this.query_doc_num = stream.get_word();
      }
   public void encode(PktOutStream stream)
      {
        stream.put_word(this.result_id);
        stream.put_word(this.query_doc_num);
      }
   }
