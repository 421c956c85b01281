/*
 * Fixed-layout record of a word, a short, two bytes and a word, written by encode in exactly the
 * order decode reads it, with no optional parts or presence words.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// One of the parts of a query body
public class QueryInfoStr implements Serializeable {
   public int qword_id;
   public short weight;
   public byte multiplier;
   public byte tag;
   public int delete_flag;

   public void decode(PktInStream in) {
      qword_id = in.get_word();
      weight = in.get_short();
      multiplier = in.get_byte();
      tag = in.get_byte();
      delete_flag = in.get_word();
   }

   public void encode(PktOutStream out) {
      out.put_word(qword_id);
      out.put_short(weight);
      out.put_byte(multiplier);
      out.put_byte(tag);
      out.put_word(delete_flag);
   }
}
