/*
 * Wraps an optional PrintsrvJob as the argument record for the submit call, prefixing the job with
 * a presence word of 0 for null, or 1 followed by the job's encoding.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class PrintsrvSubmitJob1Args implements Serializeable
{
    // attributes
    public PrintsrvJob job;

    // constructor
    public PrintsrvSubmitJob1Args(PrintsrvJob job)
    {
	this.job = job;
    }

    // deserializer
    public void decode(PktInStream pkt)
    {
	if (pkt.get_word() == 0)
	    job = null;
	else
	{
	    job = new PrintsrvJob();
	    job.decode(pkt);
	}
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	if (job == null)
	    pkt.put_word(0);
	else
	{
	    pkt.put_word(1);
	    job.encode(pkt);
	}
    }

}
