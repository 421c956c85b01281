/*
 * Serializes five request arguments as a fixed sequence of two words, a string, and two more
 * words; decode reads them back by position, so both methods must keep this exact order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryGetDocText1Args implements Serializeable
   {
   public int result_id;
   public int query_doc_num;
   public String field_name;
   public int offset;
   public int max_size;
   public CqqueryGetDocText1Args(int result_id, int query_doc_num, String field_name, int offset, int max_size)
      {
      this.result_id = result_id;
      this.query_doc_num = query_doc_num;
      this.field_name = field_name;
      this.offset = offset;
      this.max_size = max_size;
      }
   public void decode(PktInStream stream)
      {
        this.result_id = stream.get_word();
        this.query_doc_num = stream.get_word();
        // get_string must consume the whole encoded string here, or offset and max_size would be
        // read from the wrong position.
        this.field_name = stream.get_string();
        this.offset = stream.get_word();
        this.max_size = stream.get_word();
      }
   public void encode(PktOutStream stream)
      {
        stream.put_word(this.result_id);
        stream.put_word(this.query_doc_num);
        stream.put_string(this.field_name);
        stream.put_word(this.offset);
        stream.put_word(this.max_size);
      }
   }
