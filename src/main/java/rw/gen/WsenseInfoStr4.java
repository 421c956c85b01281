/*
 * Converts a sense record, its chain of following records and its optional links and extra info to
 * and from a packet stream. Each optional reference is written as a flag word, 1 followed by its
 * contents or 0 alone. The next record is nested first, so decode recursion depth equals the chain
 * length.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class WsenseInfoStr4 implements Serializeable {
	public WsenseInfoStr4 next;
	public String def;
	public LinkInfoStr4 links;
	public WsenseOtherInfoStr4 other_info;
	public int id;
	public short fvals;
	public byte wclass;
	
	public WsenseInfoStr4() {} 
	
	public void decode( PktInStream in ) {
		if( in.get_word() == 0 )
			next = null;
		else {
			next = new WsenseInfoStr4();
			next.decode(in);
		}
		def = in.get_string(  ); 
		if( in.get_word() == 0 )
			links = null;
		else {
			links = new LinkInfoStr4();
			links.decode(in);
		}
		if( in.get_word() == 0 )
			other_info = null;
		else {
			other_info = new WsenseOtherInfoStr4();
			other_info.decode(in);
		}
		// The scalar fields come last and in this exact order on both sides; moving one shifts
		// every later read.
		id = in.get_word(  ); 
		fvals = in.get_short(  ); 
		wclass = in.get_byte(  ); 
	}

	public void encode( PktOutStream out ) {
		if( next == null )
			out.put_word( 0 );
		else {
			out.put_word( 1 );
			next.encode(out);
		}
		out.put_string(def); 
		if( links == null )
			out.put_word( 0 );
		else {
			out.put_word( 1 );
			links.encode(out);
		}
		if( other_info == null )
			out.put_word( 0 );
		else {
			out.put_word( 1 );
			other_info.encode(out);
		}
		out.put_word(id); 
		out.put_short(fvals); 
		out.put_byte(wclass); 
	}
}
