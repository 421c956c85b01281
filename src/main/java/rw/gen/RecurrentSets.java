/*
 * A tagged union keyed by set_type: the tag is written first and selects the single member that
 * follows, a flagged QueryDocNumRange for 1, a plain word top_ndocs for 2, or a flagged DocIdSet
 * for 3.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class RecurrentSets implements Serializeable {
	public int set_type = 0;
	public QueryDocNumRange range;
	public int top_ndocs = 0;
	public DocIdSet doc_ids;

	public void decode(PktInStream _pis) {
		set_type = _pis.get_word();
		// Any other tag reads nothing after it, and members not selected by the tag keep their
		// previous values rather than being cleared.
		switch (set_type) {
		case 1: {
			// decode 'range'
			if (_pis.get_word() != 0) {
				range = new QueryDocNumRange();
				range.decode(_pis);
			} else
				range = null;
			break;
		}
		case 2: {
			top_ndocs = _pis.get_word();
			break;
		}
		case 3: {
			// decode 'doc_ids'
			if (_pis.get_word() != 0) {
				doc_ids = new DocIdSet();
				doc_ids.decode(_pis);
			} else
				doc_ids = null;
			break;
		}
		}
	}

	public void encode(PktOutStream _pos) {
		_pos.put_word(set_type);
		// This switch mirrors decode case by case; a tag added in one method must be added in the
		// other with the same layout.
		switch (set_type) {
		case 1: {
			// encode 'range'
			if (range != null) {
				_pos.put_word(1);
				range.encode(_pos);
			} else
				_pos.put_word(0);
			break;
		}
		case 2: {
			_pos.put_word(top_ndocs);
			break;
		}
		case 3: {
			// encode 'doc_ids'
			if (doc_ids != null) {
				_pos.put_word(1);
				doc_ids.encode(_pos);
			} else
				_pos.put_word(0);
			break;
		}
		}
	}

}
