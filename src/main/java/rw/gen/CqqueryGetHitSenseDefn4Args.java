/*
 * Packs three integers, result_id, query_doc_num and word_id, as consecutive words, with decode
 * reading them back in the order encode wrote them, since nothing else on the stream marks which
 * is which.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryGetHitSenseDefn4Args implements Serializeable
   {
   public int result_id;
   public int query_doc_num;
   public int word_id;
   public CqqueryGetHitSenseDefn4Args(int result_id, int query_doc_num, int word_id)
      {
      this.result_id = result_id;
      this.query_doc_num = query_doc_num;
      this.word_id = word_id;
      }
   public void decode(PktInStream stream)
      {
        this.result_id = stream.get_word();
        this.query_doc_num = stream.get_word();
        this.word_id = stream.get_word();
      }
   public void encode(PktOutStream stream)
      {
        stream.put_word(this.result_id);
        stream.put_word(this.query_doc_num);
        stream.put_word(this.word_id);
      }
   }
