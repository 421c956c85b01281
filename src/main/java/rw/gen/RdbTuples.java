/*
 * Carries a query result as a tuple count, a field count, the field names and a sequence of
 * RdbFieldVals entries. Encode writes these in that order and decode must read them in the same
 * order, each array preceded by its own length word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

import java.util.ArrayList;
import java.util.List;

public class RdbTuples implements Serializeable {
    public int ntuples;
    public int nfields;
    public String[] fields;
    public RdbFieldVals[] field_vals;

    public RdbTuples() {}

    public void decode(PktInStream s) {
        // These counts are plain words and are not compared with the array lengths, which come
        // from their own length words further on.
        this.ntuples = s.get_word();
        this.nfields = s.get_word();
        int fields_len = s.get_word();
        // A length of 0 gives a null array, so an empty array is encoded as 0 and decodes as null.
        if (fields_len == 0) {
            this.fields = null;
        } else {
            this.fields = s.get_string_array(fields_len);
        }
        int field_vals_len = s.get_word();
        if (field_vals_len != 0) {
            List<RdbFieldVals> vals = new ArrayList<RdbFieldVals>();
            for (int i=0; i < field_vals_len; i++) {
                RdbFieldVals val = new RdbFieldVals();
                // Each entry decodes itself from the stream in turn, so the entries must appear on
                // the wire in array order.
                val.decode(s);
                vals.add(val);
            }
            this.field_vals = vals.toArray(new RdbFieldVals[field_vals_len]);
        } else {
            this.field_vals = null;
        }
    }

    public void encode(PktOutStream s) {
        s.put_word(this.ntuples);
        s.put_word(this.nfields);
        if (this.fields == null) {
            s.put_word(0);
        } else {
            s.put_word(this.fields.length);
            s.put_string_array(this.fields);
        }
        if(this.field_vals != null) {
            s.put_word(this.field_vals.length);
            for (int i=0; i < this.field_vals.length; i++) {
                this.field_vals[i].encode(s);
            }
        } else {
            s.put_word(0);
        }

    }

}
