/*
 * A linked list of profile entries, each pairing a CqprofStats with a DoProfileParms, with the
 * next node written ahead of its own data.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqprofProfileList implements Serializeable
{
	public CqprofProfileList next;
	public CqprofStats stats;
	public DoProfileParms prof;
	
	public CqprofProfileList()
	{
	}
	
	public void decode(PktInStream in)
	{
		if(in.get_word() == 0)
			next = null;
		else
		{
			next = new CqprofProfileList();
			next.decode(in);
		}
		
		// stats and prof have no presence word, so decode always builds both objects.
		stats = new CqprofStats();
		stats.decode(in);
		prof = new DoProfileParms();
		prof.decode(in);
	}
	
	public void encode(PktOutStream out)
	{
		if(next == null)
			out.put_word(0);
		else
		{
			out.put_word(1);
			next.encode(out);
		}
		
		// Written unconditionally, so both stats and prof must be non-null before encode.
		stats.encode(out);
		prof.encode(out);
	}
}
