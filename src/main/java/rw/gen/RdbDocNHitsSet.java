/*
 * Serializes a document set as a count word, document-id and library-id arrays, a library count,
 * library names, a reference count and an array of optional document references. Each array is
 * preceded by its length, and a zero length decodes as null. The count, num_libs and refs_count
 * values are sent as given and are not compared with any array length.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Set of documents with their libraries and references
public class RdbDocNHitsSet implements Serializeable {
   public int count;
   public int[] doc_ids;
   public short[] lib_ids;
   public short num_libs;
   public String[] lib_names;
   public int refs_count;
   public DocRefInfoStr[] refs;

   public void decode(PktInStream in) {
      int rdb_doc_nhits_set_doc_ids_len;
      int rdb_doc_nhits_set_lib_ids_len;
      int rdb_doc_nhits_set_lib_names_len;
      int rdb_doc_nhits_set_refs_len;

      count = in.get_word();
      // The length word is read separately from count; for three documents it is 3, followed by
      // three ints.
      rdb_doc_nhits_set_doc_ids_len = in.get_word();
      if (rdb_doc_nhits_set_doc_ids_len == 0)
         doc_ids = null;
      else {
         doc_ids = in.get_int_array(rdb_doc_nhits_set_doc_ids_len);
      }
      rdb_doc_nhits_set_lib_ids_len = in.get_word();
      if (rdb_doc_nhits_set_lib_ids_len == 0)
         lib_ids = null;
      else {
         lib_ids = in.get_short_array(rdb_doc_nhits_set_lib_ids_len);
      }
      num_libs = in.get_short();
      rdb_doc_nhits_set_lib_names_len = in.get_word();
      if (rdb_doc_nhits_set_lib_names_len == 0)
         lib_names = null;
      else {
         lib_names = in.get_string_array(rdb_doc_nhits_set_lib_names_len);
      }
      refs_count = in.get_word();
      rdb_doc_nhits_set_refs_len = in.get_word();
      if (rdb_doc_nhits_set_refs_len == 0)
         refs = null;
      else {
         // Each slot of refs has its own presence word, so the array can hold null entries; for
         // refs {A, null} the stream holds 2, 1, A, 0.
         refs = new DocRefInfoStr[rdb_doc_nhits_set_refs_len];
         for (int i0 = 0; i0 < rdb_doc_nhits_set_refs_len; i0++) {
            if (in.get_word() == 0)
               refs[i0] = null;
            else {
               refs[i0] = new DocRefInfoStr();
               refs[i0].decode(in);
            }
         }
      }
   }

   public void encode(PktOutStream out) {
      out.put_word(count);
      if (doc_ids == null) {
         out.put_word(0);
      } else {
         out.put_word(doc_ids.length);
         out.put_int_array(doc_ids);
      }
      if (lib_ids == null) {
         out.put_word(0);
      } else {
         out.put_word(lib_ids.length);
         out.put_short_array(lib_ids);
      }
      out.put_short(num_libs);
      if (lib_names == null) {
         out.put_word(0);
      } else {
         out.put_word(lib_names.length);
         out.put_string_array(lib_names);
      }
      out.put_word(refs_count);
      // A null refs writes a single 0 length, which decode turns back into null; an empty array
      // also writes 0 and so also decodes as null.
      if (refs != null) {
         out.put_word(refs.length);
         for (int i0 = 0; i0 < refs.length; i0++) {
            if (refs[i0] == null) {
               out.put_word(0);
            } else {
               out.put_word(1);
               refs[i0].encode(out);
            }
         }
      } else {
         out.put_word(0);
      }
   }
}
