/*
 * Pairs a parameter name and a num_fields word with an array of RawData values. After a count
 * word, each value encodes and decodes itself in turn.
 */
package rw.gen;

import java.util.ArrayList;
import java.util.List;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class DataFields implements Serializeable {
	public String param_name;
	public int num_fields;
	public RawData[] param_values;

	public void decode(PktInStream in) {
		param_name = in.get_string();
		num_fields = in.get_word();
		int len0 = in.get_word();
		// Only a positive count builds the array, so zero or a negative word leaves param_values
		// null, and an empty array round-trips to null.
		if (len0 > 0) {
			List<RawData> values = new ArrayList<RawData>();
			for (int i0 = 0; i0 < len0; i0++) {
				RawData value = new RawData();
				value.decode(in);
				values.add(value);
			}
			param_values = values.toArray(new RawData[values.size()]);
		} else {
			param_values = null;
		}
	}

	public void encode(PktOutStream out) {
		out.put_string(param_name);
		out.put_word(num_fields);
		if (param_values != null) {
			out.put_word(param_values.length);
			for (int i0 = 0; i0 < param_values.length; i0++) {
				param_values[i0].encode(out);
			}
		} else {
			out.put_word(0);
		}
	}
}
