/*
 * Encodes a date-range query term in a single order used both ways: its text, low and high bounds
 * as words, an optional nested query node, then the operator and the bin count.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CommDateStr implements Serializeable
{
	public String   string;
	public int      low_date;
	public int      high_date;
	public CqCommStr bins;
	public int      oper;
	public short    bin_cnt;

	public CommDateStr()
	{
	}

	public void decode( PktInStream rapi ) {
		
		this.string = rapi.get_string();
		this.low_date = rapi.get_word();
		this.high_date = rapi.get_word();
		// bins is a full CqCommStr node behind a presence word, so decoding it can recurse into
		// further nested nodes.
		if ( rapi.get_word() == 0 ) {
			this.bins = null;
		} else {
			this.bins = new CqCommStr();
			this.bins.decode( rapi );
		}
		this.oper = rapi.get_word();
		this.bin_cnt = rapi.get_short();
	}

	public void encode( PktOutStream rapi ) {
		
		rapi.put_string( this.string );
		rapi.put_word( this.low_date );
		rapi.put_word( this.high_date );
		if ( this.bins == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.bins.encode( rapi );
		}
		rapi.put_word( this.oper );
		rapi.put_short( this.bin_cnt );
	}
}
