/*
 * Carries a word lookup request as five strings, word_text, language, display_lang_id,
 * exp_lang_ids and exp_source_ids, followed by expansion_level as a single byte; decode reads the
 * same sequence in the same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryLookupWord5Args implements Serializeable
   {
   public String word_text;
   public String language;
   public String display_lang_id;
   public String exp_lang_ids;
   public String exp_source_ids;
   /**
    * A Java byte, so values are limited to the range -128 to 127.
    */
   public byte expansion_level;
   public CqqueryLookupWord5Args(String word_text, String language, String display_lang_id
      , String exp_lang_ids, String exp_source_ids, byte expansion_level)
      {
      this.word_text = word_text;
      this.language = language;
      this.display_lang_id = display_lang_id;
      this.exp_lang_ids = exp_lang_ids;
      this.exp_source_ids = exp_source_ids;
      this.expansion_level = expansion_level;
      }
   public void decode(PktInStream stream)
      {
        this.word_text = stream.get_string();
        this.language = stream.get_string();
        this.display_lang_id = stream.get_string();
        this.exp_lang_ids = stream.get_string();
        this.exp_source_ids = stream.get_string();
        // expansion_level travels as a byte rather than a word, so put_byte and get_byte must stay
        // paired on both sides.
        this.expansion_level = stream.get_byte();
      }
   public void encode(PktOutStream stream)
      {
        stream.put_string(this.word_text);
        stream.put_string(this.language);
        stream.put_string(this.display_lang_id);
        stream.put_string(this.exp_lang_ids);
        stream.put_string(this.exp_source_ids);
        stream.put_byte(this.expansion_level);
      }
   }
