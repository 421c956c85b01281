/*
 * Follows the date-range layout except that the bounds are doubles rather than words. The order is
 * text, low and high values, an optional nested query node behind a presence word, then the
 * operator word and the short bin count.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CommNumberStr implements Serializeable
{
	public String   string;
	public double    low_num;
	public double    high_num;
	public CqCommStr bins;
	public int      oper;
	public short    bin_cnt;

	public CommNumberStr()
	{
	}

	public void decode( PktInStream rapi ) {
		
		this.string = rapi.get_string();
		// The bounds use get_double, so their width differs from the word-sized bounds of the date
		// variant.
		this.low_num = rapi.get_double();
		this.high_num = rapi.get_double();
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
		rapi.put_double( this.low_num );
		rapi.put_double( this.high_num );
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
