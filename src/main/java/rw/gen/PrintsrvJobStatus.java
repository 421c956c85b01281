/*
 * Linked list of job status entries carrying printer, job id, status text, user, priority and
 * queue position.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class PrintsrvJobStatus implements Serializeable
{
    // attributes
    public PrintsrvJobStatus next;
    public String printer;
    public String job_id;
    public String status;
    public String user;
    public int priority;
    public int queue_position;

    // deserializer
    public void decode(PktInStream pkt)
    {
	// As with the other printsrv chains, the next node is encoded ahead of this node's fields, so
	// the wire order is the presence word, the whole tail, then these six values.
	if (pkt.get_word() == 0)
	    next = null;
	else
	{
	    next = new PrintsrvJobStatus();
	    next.decode(pkt);
	}
	printer = pkt.get_string();
	job_id = pkt.get_string();
	status = pkt.get_string();
	user = pkt.get_string();
	priority = pkt.get_word();
	queue_position = pkt.get_word();
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	if (next == null)
	    pkt.put_word(0);
	else {
	    pkt.put_word(1);
	    next.encode(pkt);
	}
	pkt.put_string(printer);
	pkt.put_string(job_id);
	pkt.put_string(status);
	pkt.put_string(user);
	pkt.put_word(priority);
	pkt.put_word(queue_position);
    }
}
