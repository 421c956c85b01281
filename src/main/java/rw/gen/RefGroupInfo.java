/*
 * Carries a linked RefGroupStr4 chain, two variable-length byte arrays and a word count; encode
 * writes them in that fixed order, each optional part preceded by a presence flag or length word,
 * and decode reads them back in the same sequence.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class RefGroupInfo implements Serializeable {
	public RefGroupStr4 ref_groups;
	public byte[] num_words_in_ref;
	public byte[] field_id_of_ref;
	public int num_words = 0;

	public void decode(PktInStream _pis) {
		// decode 'ref_groups'
		if (_pis.get_word() != 0) {
			ref_groups = new RefGroupStr4();
			ref_groups.decode(_pis);
		} else
			ref_groups = null;

		// decode 'num_words_in_ref'
		int num_words_in_ref_s = _pis.get_word();
		// The bytes are read only when the length word is non-zero, so a zero-length array decodes
		// as null.
		if (num_words_in_ref_s != 0)
			num_words_in_ref = _pis.get_byte_array(num_words_in_ref_s);
		else
			num_words_in_ref = null;

		// decode 'field_id_of_ref'
		int field_id_of_ref_s = _pis.get_word();
		if (field_id_of_ref_s != 0)
			field_id_of_ref = _pis.get_byte_array(field_id_of_ref_s);
		else
			field_id_of_ref = null;
		num_words = _pis.get_word();
	}

	public void encode(PktOutStream _pos) {
		// encode 'ref_groups'
		if (ref_groups != null) {
			_pos.put_word(1);
			ref_groups.encode(_pos);
		} else
			_pos.put_word(0);

		// encode 'num_words_in_ref'
		if (num_words_in_ref != null) {
			// The length word comes before the raw bytes so that decode can size its
			// get_byte_array call.
			_pos.put_word(num_words_in_ref.length);
			_pos.put_byte_array(num_words_in_ref);
		} else
			_pos.put_word(0);

		// encode 'field_id_of_ref'
		if (field_id_of_ref != null) {
			_pos.put_word(field_id_of_ref.length);
			_pos.put_byte_array(field_id_of_ref);
		} else
			_pos.put_word(0);
		// num_words is sent as its own word, apart from both array lengths.
		_pos.put_word(num_words);
	}

}
