/*
 * Fixed-layout record: a string, three words and a short, written and read in the same order with
 * no flags or lengths, so any field change must be made in both methods.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class UniqWordsStr implements Serializeable {
	public String text;
	public int word_num = 0;
	public int first_occurrence = 0;
	public int num_occurrences = 0;
	public short num_wsenses = (short) 0;

	public void decode(PktInStream _pis) {
		text = _pis.get_string();
		word_num = _pis.get_word();
		first_occurrence = _pis.get_word();
		num_occurrences = _pis.get_word();
		num_wsenses = _pis.get_short();
	}

	public void encode(PktOutStream _pos) {
		_pos.put_string(text);
		_pos.put_word(word_num);
		_pos.put_word(first_occurrence);
		_pos.put_word(num_occurrences);
		_pos.put_short(num_wsenses);
	}

}
