/*
 * Holds library and the lowid/highid pair for deleting cq docs; encode writes library, lowid,
 * highid in turn and decode reads them in the same order, so any change must match in both.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqdhDeleteCqDocs1Args
	implements Serializeable
    {
    // public data members

    public String library;
    public int lowid;
    public int highid;


    // public constructor

    public CqdhDeleteCqDocs1Args(String p_library,int p_lowid,int p_highid)
	{
	library = p_library;
	lowid = p_lowid;
	highid = p_highid;
	}


    // public serialize methods

	public void decode(PktInStream in)
	{
	library = in.get_string();
	lowid = in.get_word();
	highid = in.get_word();
	}

	public void encode(PktOutStream out)
	{
	out.put_string(library);
	out.put_word(lowid);
	out.put_word(highid);
	}
    }
