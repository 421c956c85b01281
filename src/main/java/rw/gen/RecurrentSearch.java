/*
 * Serializes a short count followed by a length-prefixed array of RecurrentDocs, each element
 * written through its own encode and read back through its own decode in the same order, so the
 * two methods must stay aligned.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class RecurrentSearch implements Serializeable {
	public short num_libs = (short) 0;
	public RecurrentDocs[] docs;

	public void decode(PktInStream _pis) {
		num_libs = _pis.get_short();

		// decode 'docs'
		int docs_s = _pis.get_word();
		// A zero length leaves docs null, so an empty array and a null array both round-trip as
		// null; num_libs travels as its own short, apart from this length word.
		if (docs_s != 0) {
			docs = new RecurrentDocs[docs_s];
			for (int _i = 0; _i < docs_s; _i++) {
				docs[_i] = new RecurrentDocs();
				docs[_i].decode(_pis);
			}
		} else
			docs = null;

	}

	public void encode(PktOutStream _pos) {
		_pos.put_short(num_libs);

		// encode 'docs'
		if (docs != null) {
			_pos.put_word(docs.length);
			for (int _i = 0; _i < docs.length; _i++) {
				docs[_i].encode(_pos);
			}
		} else
			_pos.put_word(0);
	}

}
