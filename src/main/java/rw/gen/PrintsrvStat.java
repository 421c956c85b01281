/*
 * Reply record for the print service, where the err_code discriminant decides which one of six
 * payload fields is on the wire, making it a tagged union. encode and decode share the same
 * switch, so each code maps to exactly one field and the other fields are left untouched.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class PrintsrvStat implements Serializeable
{
    // attributes
    public int err_code;
    public String error_description;
    public String status;
    public PrintsrvPrinter printers;
    public PrintsrvProperty properties;
    public PrintsrvJobStatus job_id;
    public PrintsrvJobStatus job_status;

    // deserializer
    public void decode(PktInStream pkt)
    {
	err_code = pkt.get_word();
	// An err_code outside -1 to 4 matches no case, so decode reads nothing after the code and
	// every payload field keeps its prior value, which is null on a fresh object.
	switch (err_code)
	{
	    case Printsrv.PRINTSRV_ERR:
		error_description = pkt.get_string();
		break;

	    case Printsrv.PRINTSRV_OK:
		status = pkt.get_string();
		break;

	    case Printsrv.PRINTSRV_PRINTER:
		if (pkt.get_word() == 0)
		    printers = null;
		else
		{
		    printers = new PrintsrvPrinter();
		    printers.decode(pkt);
		}
		break;

	    case Printsrv.PRINTSRV_PROPERTY:
		if (pkt.get_word() == 0)
		    properties = null;
		else
		{
		    properties = new PrintsrvProperty();
		    properties.decode(pkt);
		}
		break;

	    // job_id and job_status share the PrintsrvJobStatus type and differ only in the code that
	    // selects them; for example, code 3 fills job_id.
	    case Printsrv.PRINTSRV_JOB_ID:
		if (pkt.get_word() == 0)
		    job_id = null;
		else
		{
		    job_id = new PrintsrvJobStatus();
		    job_id.decode(pkt);
		}
		break;

	    case Printsrv.PRINTSRV_JOB_STATUS:
		if (pkt.get_word() == 0)
		    job_status = null;
		else
		{
		    job_status = new PrintsrvJobStatus();
		    job_status.decode(pkt);
		}
		break;
	}
    }

    // serializer
    public void encode(PktOutStream pkt)
    {
	pkt.put_word(err_code);
	// Only the field chosen by err_code is written, so a payload set without its matching code is
	// dropped; for example, err_code 1 with properties set sends just 1 and the printers presence
	// word.
	switch (err_code)
	{
	    case Printsrv.PRINTSRV_ERR:
		pkt.put_string(error_description);
		break;

	    case Printsrv.PRINTSRV_OK:
		pkt.put_string(status);
		break;

	    case Printsrv.PRINTSRV_PRINTER:
		if (printers == null)
		    pkt.put_word(0);
		else
		{
		    pkt.put_word(1);
		    printers.encode(pkt);
		}
		break;

	    case Printsrv.PRINTSRV_PROPERTY:
		if (properties == null)
		    pkt.put_word(0);
		else
		{
		    pkt.put_word(1);
		    properties.encode(pkt);
		}
		break;

	    case Printsrv.PRINTSRV_JOB_ID:
		if (job_id == null)
		    pkt.put_word(0);
		else
		{
		    pkt.put_word(1);
		    job_id.encode(pkt);
		}
		break;

	    case Printsrv.PRINTSRV_JOB_STATUS:
		if (job_status == null)
		    pkt.put_word(0);
		else
		{
		    pkt.put_word(1);
		    job_status.encode(pkt);
		}
		break;
	}
    }
}
