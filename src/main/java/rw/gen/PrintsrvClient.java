/*
 * Client stub for the print service interface. Each remote procedure has a create method that tags
 * a Request with its procedure id, version and name, a send method that writes the arguments, a
 * recv method that reads the reply, and a clnt method that runs all three in that order. Each clnt
 * method releases the request on success and also on RpcException, rethrowing the exception after
 * the release. Most replies decode into a PrintsrvStat whose err_code selects the filled field;
 * status returns a plain string and quit returns nothing.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class PrintsrvClient extends Client
{
    // interface attributes
    public static final String INTERFACE_NAME = "printsrv";
    public static final int INTERFACE_ID = 4050;
    public static final int VERSION = 1;

    // procedure id's
    public static final int PRINTSRV_QUIT_1_PROC_ID = 1;
    public static final int PRINTSRV_GET_PRINTERS_1_PROC_ID = 27;
    public static final int PRINTSRV_GET_PRINTER_PROPERTIES_1_PROC_ID = 28;
    public static final int PRINTSRV_SUBMIT_JOB_1_PROC_ID = 29;
    public static final int PRINTSRV_GET_JOB_STATUS_1_PROC_ID = 30;
    public static final int PRINTSRV_CANCEL_JOB_1_PROC_ID = 31;
    public static final int PRINTSRV_SET_TICKET_1_PROC_ID = 32;
    public static final int PRINTSRV_STATUS_1_PROC_ID = 99;

    // constructor
    public PrintsrvClient(ComPorts coms)
    {
        // Hands the interface name and id to the base Client together with the given ports.
        super(coms, INTERFACE_NAME, INTERFACE_ID);
    }

    // client methods
    public PrintsrvStat printsrv_cancel_job_clnt_1(String job)
        throws RpcException
    {
	// Create and send run before the try; only the receive step is guarded.
	Request req = new Request();
	PrintsrvStat rply;

        printsrv_cancel_job_create_1(req);
	printsrv_cancel_job_send_1(req, job);

	try
	{
	    // release_request is called in both this path and the catch, so the request is released
	    // once whether a reply arrives or an RpcException is raised.
	    rply = printsrv_cancel_job_recv_1(req);
	    release_request(req);
	}
	catch (RpcException exc)
	{
	    release_request(req);
	    throw exc;
	}

	return rply;
    }

    public void printsrv_cancel_job_create_1(Request req)
    {
	// The final false flag is passed by every procedure here except quit, which passes true.
	req.create_request(this, PRINTSRV_CANCEL_JOB_1_PROC_ID,
		VERSION, "printsrv_cancel_job_1", false);
    }

    public PrintsrvStat printsrv_cancel_job_recv_1(Request req)
        throws RpcException
    {
	PrintsrvStat rply = new PrintsrvStat();
	boolean cancel;

	// recv_request_ptr decodes the reply into rply and returns a flag; when the flag is false this
	// method returns null instead of rply, so callers must check for null.
	cancel = req.recv_request_ptr(rply);

	return cancel ? rply : null;
    }

    public void printsrv_cancel_job_send_1(Request req, String jobid)
    {
	// The job id goes out as one bare string, with no presence word.
	req.send_string(jobid);
    }

    public PrintsrvStat printsrv_get_job_status_clnt_1(String job)
        throws RpcException
    {
	Request req = new Request();
	PrintsrvStat rply;

        // Same sequence as the cancel call, differing only in procedure id and name; the job id
        // string is the only argument.
        printsrv_get_job_status_create_1(req);
	printsrv_get_job_status_send_1(req, job);

	try
	{
	    rply = printsrv_get_job_status_recv_1(req);
	    release_request(req);
	}
	catch (RpcException exc)
	{
	    release_request(req);
	    throw exc;
	}

	return rply;
    }

    public void printsrv_get_job_status_create_1(Request req)
    {
	req.create_request(this, PRINTSRV_GET_JOB_STATUS_1_PROC_ID,
		VERSION, "printsrv_get_job_status_1", false);
    }

    public PrintsrvStat printsrv_get_job_status_recv_1(Request req)
        throws RpcException
    {
	PrintsrvStat rply = new PrintsrvStat();
	boolean cancel;

	cancel = req.recv_request_ptr(rply);

	return cancel ? rply : null;
    }

    public void printsrv_get_job_status_send_1(Request req, String jobid)
    {
	req.send_string(jobid);
    }

    public PrintsrvStat printsrv_get_printer_properties_clnt_1(
            String printer)
        throws RpcException
    {
	Request req = new Request();
	PrintsrvStat rply;

        // Sends the printer name as one string argument and returns the decoded PrintsrvStat, or
        // null when recv_request_ptr reports false.
        printsrv_get_printer_properties_create_1(req);
	printsrv_get_printer_properties_send_1(req, printer);

	try
	{
	    rply = printsrv_get_printer_properties_recv_1(req);
	    release_request(req);
	}
	catch (RpcException exc)
	{
	    release_request(req);
	    throw exc;
	}

	return rply;
    }

    public void printsrv_get_printer_properties_create_1(Request req)
    {
	req.create_request(this, PRINTSRV_GET_PRINTER_PROPERTIES_1_PROC_ID,
		VERSION, "printsrv_get_printer_properties_1", false);
    }

    public PrintsrvStat printsrv_get_printer_properties_recv_1(Request req)
        throws RpcException
    {
	PrintsrvStat rply = new PrintsrvStat();
	boolean cancel;

	cancel = req.recv_request_ptr(rply);

	return cancel ? rply : null;
    }

    public void printsrv_get_printer_properties_send_1(
            Request req,
            String printer)
    {
	req.send_string(printer);
    }

    public PrintsrvStat printsrv_get_printers_clnt_1()
        throws RpcException
    {
	Request req = new Request();
	PrintsrvStat rply;

        printsrv_get_printers_create_1(req);
	// This procedure takes no arguments, so the send step calls send_void.
	printsrv_get_printers_send_1(req);

	try
	{
	    rply = printsrv_get_printers_recv_1(req);
	    release_request(req);
	}
	catch (RpcException exc)
	{
	    release_request(req);
	    throw exc;
	}

	return rply;
    }

    public void printsrv_get_printers_create_1(Request req)
    {
	req.create_request(this, PRINTSRV_GET_PRINTERS_1_PROC_ID,
		VERSION, "printsrv_get_printers_1", false);
    }

    public PrintsrvStat printsrv_get_printers_recv_1(Request req)
        throws RpcException
    {
	PrintsrvStat rply = new PrintsrvStat();
	boolean cancel;

	cancel = req.recv_request_ptr(rply);

	return cancel ? rply : null;
    }

    public void printsrv_get_printers_send_1(Request req)
    {
	req.send_void();
    }

    public void printsrv_quit_clnt_1()
        throws RpcException
    {
	Request req = new Request();

        // quit has no reply value, but recv_void still runs inside the try so the request is
        // released the same way as in the other calls.
        printsrv_quit_create_1(req);
	printsrv_quit_send_1(req);

	try
	{
	    printsrv_quit_recv_1(req);
	    release_request(req);
	}
	catch (RpcException exc)
	{
	    release_request(req);
	    throw exc;
	}
    }

    public void printsrv_quit_create_1(Request req)
    {
	// Only quit passes true as the last create_request argument.
	req.create_request(this, PRINTSRV_QUIT_1_PROC_ID,
		VERSION, "printsrv_quit_1", true);
    }

    public void printsrv_quit_recv_1(Request req)
        throws RpcException
    {
	req.recv_void();
    }

    public void printsrv_quit_send_1(Request req)
    {
	req.send_void();
    }

    public PrintsrvStat printsrv_set_ticket_clnt_1(String ticket)
        throws RpcException
    {
	Request req = new Request();
	PrintsrvStat rply;

        // Sends the ticket string as the only argument and returns the decoded PrintsrvStat, or
        // null.
        printsrv_set_ticket_create_1(req);
	printsrv_set_ticket_send_1(req, ticket);

	try
	{
	    rply = printsrv_set_ticket_recv_1(req);
	    release_request(req);
	}
	catch (RpcException exc)
	{
	    release_request(req);
	    throw exc;
	}

	return rply;
    }

    public void printsrv_set_ticket_create_1(Request req)
    {
	req.create_request(this, PRINTSRV_SET_TICKET_1_PROC_ID,
		VERSION, "printsrv_set_ticket_1", false);
    }

    public PrintsrvStat printsrv_set_ticket_recv_1(Request req)
        throws RpcException
    {
	PrintsrvStat rply = new PrintsrvStat();
	boolean cancel;

	cancel = req.recv_request_ptr(rply);

	return cancel ? rply : null;
    }

    public void printsrv_set_ticket_send_1(Request req, String ticket)
    {
	req.send_string(ticket);
    }

    public String printsrv_status_clnt_1()
        throws RpcException
    {
	Request req = new Request();
	String rply;

        // Unlike the other queries, status reads its reply with recv_string rather than into a
        // PrintsrvStat, so no recv_request_ptr flag is checked.
        printsrv_status_create_1(req);
	printsrv_status_send_1(req);

	try
	{
	    rply = printsrv_status_recv_1(req);
	    release_request(req);
	}
	catch (RpcException exc)
	{
	    release_request(req);
	    throw exc;
	}

	return rply;
    }

    public void printsrv_status_create_1(Request req)
    {
	req.create_request(this, PRINTSRV_STATUS_1_PROC_ID,
		VERSION, "printsrv_status_1", false);
    }

    public String printsrv_status_recv_1(Request req)
        throws RpcException
    {
	return req.recv_string();
    }

    public void printsrv_status_send_1(Request req)
    {
	req.send_void();
    }

    public PrintsrvStat printsrv_submit_job_clnt_1(PrintsrvJob job)
        throws RpcException
    {
	Request req = new Request();
	PrintsrvStat rply;

        printsrv_submit_job_create_1(req);
	printsrv_submit_job_send_1(req, job);

	try
	{
	    rply = printsrv_submit_job_recv_1(req);
	    release_request(req);
	}
	catch (RpcException exc)
	{
	    release_request(req);
	    throw exc;
	}

	return rply;
    }

    public void printsrv_submit_job_create_1(Request req)
    {
	req.create_request(this, PRINTSRV_SUBMIT_JOB_1_PROC_ID,
		VERSION, "printsrv_submit_job_1", false);
    }

    public PrintsrvStat printsrv_submit_job_recv_1(Request req)
        throws RpcException
    {
	PrintsrvStat rply = new PrintsrvStat();
	boolean cancel;

	cancel = req.recv_request_ptr(rply);

	return cancel ? rply : null;
    }

    public void printsrv_submit_job_send_1(
            Request req,
            PrintsrvJob job)
    {
	// Unlike the string-argument procedures, the job is wrapped in PrintsrvSubmitJob1Args, whose
	// encode writes a presence word before the job, so a null job can be sent as 0.
	req.send_request(new PrintsrvSubmitJob1Args(job));
    }

}
