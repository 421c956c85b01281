/*
 * Serializes five request arguments in a fixed order: lib_name as a string, doc_id as a word,
 * field_name as a string, then offset and max_size as words; decode mirrors encode field for
 * field.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryGetDocTextFromLib1Args implements Serializeable
   {
   public String lib_name;
   public int doc_id;
   public String field_name;
   public int offset;
   public int max_size;
   public CqqueryGetDocTextFromLib1Args(String lib_name, int doc_id, String field_name, int offset, int max_size)
      {
      this.lib_name = lib_name;
      this.doc_id = doc_id;
      this.field_name = field_name;
      this.offset = offset;
      this.max_size = max_size;
      }
   public void decode(PktInStream stream)
      {
        this.lib_name = stream.get_string();
        this.doc_id = stream.get_word();
        // The two strings are separated by doc_id, so each string read must end exactly where the
        // next word begins.
        this.field_name = stream.get_string();
        this.offset = stream.get_word();
        this.max_size = stream.get_word();
      }
   public void encode(PktOutStream stream)
      {
        stream.put_string(this.lib_name);
        stream.put_word(this.doc_id);
        stream.put_string(this.field_name);
        stream.put_word(this.offset);
        stream.put_word(this.max_size);
      }
   }
