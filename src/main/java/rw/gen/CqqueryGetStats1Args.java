/*
 * Serializes result_id and query_doc_num as two consecutive words, and decode restores them by
 * position alone.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryGetStats1Args implements Serializeable
   {
   public int result_id;
   public int query_doc_num;
   public CqqueryGetStats1Args(int result_id, int query_doc_num)
      {
      this.result_id = result_id;
      this.query_doc_num = query_doc_num;
      }
   public void decode(PktInStream stream)
      {
        // With no tags in the stream, these two reads must stay in the order encode writes them.
        this.result_id = stream.get_word();
        this.query_doc_num = stream.get_word();
      }
   public void encode(PktOutStream stream)
      {
        stream.put_word(this.result_id);
        stream.put_word(this.query_doc_num);
      }
   }
