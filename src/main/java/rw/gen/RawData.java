/*
 * Holds one tagged value. encode writes data_type and then only the field that tag selects, and
 * decode reads the tag and fills just that field, leaving the others as they were. Both switches
 * must list the same tags with the same read and write calls, or the other side misreads
 * everything after the value.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// One value of a function parameter: the KcAPI.RAW_* type tag, then the
// value of that type. Provisional: only the tags are known from this code.
public class RawData implements Serializeable {
   public int data_type;
   public String s_val;
   public BlobType blob_val;
   public short int16_val;
   public int int32_val;
   public long int64_val;
   public float float_val;
   public double double_val;
   public CqCommStr cq_comm;
   public CommDateStr date_val;

   public void decode(PktInStream in) {
      data_type = in.get_word();
      // A tag that matches no case reads nothing more, so the stream is left just past the tag
      // word.
      switch (data_type) {
      case KcAPI.RAW_DATA_STRING:
         s_val = in.get_string();
         break;
      case KcAPI.RAW_DATA_BLOB:
         blob_val = new BlobType();
         blob_val.decode(in);
         break;
      case KcAPI.RAW_DATA_SHORT:
         int16_val = in.get_short();
         break;
      case KcAPI.RAW_DATA_INT:
      // The unsigned tag shares the signed int32_val field and the same word read.
      case KcAPI.RAW_DATA_UINT32:
         int32_val = in.get_word();
         break;
      case KcAPI.RAW_DATA_LONG:
      case KcAPI.RAW_DATA_UINT64:
         int64_val = in.get_long();
         break;
      case KcAPI.RAW_DATA_FLOAT:
         float_val = in.get_float();
         break;
      case KcAPI.RAW_DATA_DOUBLE:
         double_val = in.get_double();
         break;
      case KcAPI.RAW_COMM_STR:
         // Unlike the blob arm, the comm string and date arms carry a presence word, so these
         // values may be null.
         if (in.get_word() == 0)
            cq_comm = null;
         else {
            cq_comm = new CqCommStr();
            cq_comm.decode(in);
         }
         break;
      case KcAPI.RAW_DATA_DATE:
         if (in.get_word() == 0)
            date_val = null;
         else {
            date_val = new CommDateStr();
            date_val.decode(in);
         }
         break;
      }
   }

   public void encode(PktOutStream out) {
      // The tag goes first because decode picks its branch from it.
      out.put_word(data_type);
      switch (data_type) {
      case KcAPI.RAW_DATA_STRING:
         out.put_string(s_val);
         break;
      case KcAPI.RAW_DATA_BLOB:
         // The blob has no presence word, so blob_val must be set whenever the tag is
         // RAW_DATA_BLOB.
         blob_val.encode(out);
         break;
      case KcAPI.RAW_DATA_SHORT:
         out.put_short(int16_val);
         break;
      case KcAPI.RAW_DATA_INT:
      case KcAPI.RAW_DATA_UINT32:
         out.put_word(int32_val);
         break;
      case KcAPI.RAW_DATA_LONG:
      case KcAPI.RAW_DATA_UINT64:
         out.put_long(int64_val);
         break;
      case KcAPI.RAW_DATA_FLOAT:
         out.put_float(float_val);
         break;
      case KcAPI.RAW_DATA_DOUBLE:
         out.put_double(double_val);
         break;
      case KcAPI.RAW_COMM_STR:
         if (cq_comm == null) {
            out.put_word(0);
         } else {
            out.put_word(1);
            cq_comm.encode(out);
         }
         break;
      case KcAPI.RAW_DATA_DATE:
         if (date_val == null) {
            out.put_word(0);
         } else {
            out.put_word(1);
            date_val.encode(out);
         }
         break;
      }
   }
}
