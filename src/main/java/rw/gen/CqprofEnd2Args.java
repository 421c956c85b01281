/*
 * Argument bundle for the end call: an int array written as a length word followed by its
 * elements, then num_profiles as its own word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqprofEnd2Args implements Serializeable
{
	public int[] profile_ids;
	public int num_profiles;
	
	public CqprofEnd2Args(int[] profile_ids, int num_profiles)
	{
		this.profile_ids = profile_ids;
		this.num_profiles = num_profiles;
	}
	
	public void decode(PktInStream in)
	{
		int len;
		len = in.get_word();
		// A zero length reads back as null, so an empty array written by encode returns as null
		// rather than as an empty array.
		if(len == 0)
			profile_ids = null;
		else
			profile_ids = in.get_int_array(len);
		num_profiles = in.get_word();
	}
	
	public void encode(PktOutStream out)
	{
		if(profile_ids == null)
			out.put_word(0);
		else
		{
			out.put_word(profile_ids.length);
			out.put_int_array(profile_ids);
		}
		out.put_word(num_profiles);
	}
}
