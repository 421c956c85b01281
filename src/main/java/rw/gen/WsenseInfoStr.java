/*
 * Converts a sense record and its chain of following records to and from a packet stream. A
 * present next record is encoded in full before this record's own fields, with a flag word of 0 or
 * 1 in front of each optional reference. Decode must read in encode's order, since nothing on the
 * wire marks field boundaries.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class WsenseInfoStr implements Serializeable {
	public WsenseInfoStr next;
	public CqCommStr parent_word;
	public GeneralUnionNum cq;
	public GeneralUnionNum user;
	public String def;
	public CqCommStr expansion;
	public int oper;
	public short fvals;
	public byte wclass;
	public int delete_flag;
	
	public WsenseInfoStr() {} 
	
	public void decode( PktInStream in ) {
		if( in.get_word() == 0 )
			next = null;
		else {
			next = new WsenseInfoStr();
			next.decode(in);
		}
		// cq and user carry no presence flag: decode always builds both and encode calls them
		// unconditionally, so both must be set before encode runs.
		cq = new GeneralUnionNum();
		cq.decode(in);
		user = new GeneralUnionNum();
		user.decode(in);
		def = in.get_string(  ); 
		if( in.get_word() == 0 )
			expansion = null;
		else {
			expansion = new CqCommStr();
			expansion.decode(in);
		}
		oper = in.get_word(  ); 
		fvals = in.get_short(  ); 
		wclass = in.get_byte(  ); 
		delete_flag = in.get_word(  ); 
	}

	public void encode( PktOutStream out ) {
		if( next == null )
			out.put_word( 0 );
		else {
			out.put_word( 1 );
			next.encode(out);
		}
		cq.encode(out);
		user.encode(out);
		out.put_string(def); 
		if( expansion == null )
			out.put_word( 0 );
		else {
			out.put_word( 1 );
			expansion.encode(out);
		}
		out.put_word(oper); 
		out.put_short(fvals); 
		out.put_byte(wclass); 
		out.put_word(delete_flag); 
	}
}
