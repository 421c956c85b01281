/*
 * Encodes list_type as a word followed by for_id and display_lang as strings, and decode reads the
 * same three values in that fixed order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryGetList1Args implements Serializeable
   {
   public int list_type;
   public String for_id;
   public String display_lang;
   public CqqueryGetList1Args(int list_type, String for_id, String display_lang)
      {
      this.list_type = list_type;
      this.for_id = for_id;
      this.display_lang = display_lang;
      }
   public void decode(PktInStream stream)
      {
        this.list_type = stream.get_word();
        this.for_id = stream.get_string();
        this.display_lang = stream.get_string();
      }
   /**
    * Both strings go straight to put_string with no presence flag, unlike the optional object
    * fields elsewhere in this package.
    */
   public void encode(PktOutStream stream)
      {
        stream.put_word(this.list_type);
        stream.put_string(this.for_id);
        stream.put_string(this.display_lang);
      }
   }
