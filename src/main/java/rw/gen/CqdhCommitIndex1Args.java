/*
 * Carries the library string and flags word for the commit-index call: encode writes library then
 * flags, and decode reads them back in that same order, which both methods must keep.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqdhCommitIndex1Args
	implements Serializeable
    {
    // public data members

    public String library;
    public int flags;


    // public constructor

    public CqdhCommitIndex1Args(String p_library,int p_flags)
	{
	library = p_library;
	flags = p_flags;
	}


    // public serialize methods

	public void decode(PktInStream in)
	{
	library = in.get_string();
	flags = in.get_word();
	}

	public void encode(PktOutStream out)
	{
	out.put_string(library);
	out.put_word(flags);
	}
    }
