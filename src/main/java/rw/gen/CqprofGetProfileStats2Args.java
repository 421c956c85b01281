/*
 * Argument bundle for the profile-stats call, using the same layout as the other id-array bundles:
 * a length word, the ints, then num_profiles.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqprofGetProfileStats2Args implements Serializeable
{
	public int[] profile_ids;
	public int num_profiles;
	
	public CqprofGetProfileStats2Args(int[] profile_ids, int num_profiles)
	{
		this.profile_ids = profile_ids;
		this.num_profiles = num_profiles;
	}
	
	public void decode(PktInStream in)
	{
		int len;
		len = in.get_word();
		// A zero length yields null rather than an empty array, and num_profiles is read
		// independently of the array length.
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
