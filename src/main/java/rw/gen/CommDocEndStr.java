/*
 * Sends four document-size counters as plain words, read and written in the same order. The record
 * has no optional parts, so it is always four word values on the wire.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CommDocEndStr implements Serializeable
{
	public int      doc_chars;
	public int      doc_words;
	public int      doc_lines;
	public int      max_line_chars;

	public CommDocEndStr()
	{
	}

	public void decode( PktInStream rapi ) {
		
		this.doc_chars = rapi.get_word();
		this.doc_words = rapi.get_word();
		this.doc_lines = rapi.get_word();
		this.max_line_chars = rapi.get_word();
	}

	public void encode( PktOutStream rapi ) {
		
		rapi.put_word( this.doc_chars );
		rapi.put_word( this.doc_words );
		rapi.put_word( this.doc_lines );
		rapi.put_word( this.max_line_chars );
	}
}
