/*
 * Encodes three integers, result_id, start_query_doc_num and num_doc_fields, followed by a flag
 * word and, when flds is present, its own encoding; decode reads the identical layout.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryGetStatsRefsNFields3Args implements Serializeable
   {
   public int result_id;
   public int start_query_doc_num;
   public int num_doc_fields;
   public FieldReturnList flds;
   public CqqueryGetStatsRefsNFields3Args(int result_id, int start_query_doc_num, int num_doc_fields
      , FieldReturnList flds)
      {
      this.result_id = result_id;
      this.start_query_doc_num = start_query_doc_num;
      this.num_doc_fields = num_doc_fields;
      this.flds = flds;
      }
   public void decode(PktInStream stream)
      {
        this.result_id = stream.get_word();
        this.start_query_doc_num = stream.get_word();
        this.num_doc_fields = stream.get_word();
      // The flag separates the fixed words from the optional list: 0 leaves flds null, nonzero
      // builds and decodes a new FieldReturnList.
      if (stream.get_word() == 0) {
        this.flds = null;
      } else {
        this.flds = new FieldReturnList();
        this.flds.decode(stream);
      }
      }
   public void encode(PktOutStream stream)
      {
        stream.put_word(this.result_id);
        stream.put_word(this.start_query_doc_num);
        stream.put_word(this.num_doc_fields);
      // Encode writes exactly 1 for a present list, so decode's nonzero test always accepts it.
      if (this.flds == null) {
        stream.put_word(0);
      } else {
        stream.put_word(1);
        this.flds.encode(stream);
      }
      }
   }
