/*
 * Client stub for the cquda interface. Each remote call runs create, send and receive on a fresh
 * Request, then release. The *_clnt_1 methods chain these steps, and the create, send and recv
 * methods are public so callers can run them separately. create_request tags the request with this
 * client, a procedure number, version 1 and a name. send serializes the arguments, and recv
 * decodes the reply into a new record, returning null when recv_request_ptr reports false.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class CqudaClient extends Client
{

    public final static String INTERFACE_NAME = "cquda";
    public final static int INTERFACE_ID = 5153;
    public final static int VERSION = 1;
    /**
     * The create methods pass the literals 1, 10, 11, 12 and 13 rather than these constants, so a
     * renumbering has to change both places.
     */
    public final static int CQUDA_QUIT_1_PROC_ID = 1;
    public final static int CQUDA_GET_DOCUMENT_1_PROC_ID = 10;
    public final static int CQUDA_GET_ACCESS_OPTIONS_1_PROC_ID = 11;
    public final static int CQUDA_GET_CHILDREN_1_PROC_ID = 12;
    public final static int CQUDA_GET_CONTAINER_ACLS_1_PROC_ID = 13;

    public CqudaClient(ComPorts ports)
    {
        // Passes the literal name and id, which equal INTERFACE_NAME and INTERFACE_ID; VERSION 1
        // matches the second number given to each create_request.
        super(ports, "cquda", 5153);
    }

    /**
     * Runs the full exchange for procedure 11 and returns the decoded options, or null when no
     * record was decoded.
     */
    public CqudaOptionDescrStr cquda_get_access_options_clnt_1(String urwil)
            throws RpcException
    {
        Request _request = new Request();
        cquda_get_access_options_create_1(_request);
        cquda_get_access_options_send_1(_request, urwil);
        // Only the receive step is inside the try. release_request runs both when a reply decodes
        // and when recv throws RpcException, which is then rethrown unchanged.
        try
        {
            CqudaOptionDescrStr result = cquda_get_access_options_recv_1(_request);
            release_request(_request);
            return result;
        } catch(RpcException _exception)
        {
            release_request(_request);
            throw _exception;
        }
    }

    public void cquda_get_access_options_create_1(Request request)
    {
        request.create_request(this, 11, 1, "cquda_get_access_options_1", false);
    }

    public CqudaOptionDescrStr cquda_get_access_options_recv_1(Request request)
            throws RpcException
    {
        CqudaOptionDescrStr result = new CqudaOptionDescrStr();
        // The result object is built before the call so recv_request_ptr can decode into it; a
        // false return drops it and yields null.
        if(request.recv_request_ptr(result))
        {
            return result;
        } else
        {
            return null;
        }
    }

    public void cquda_get_access_options_send_1(Request request, String urwil)
    {
        // Unlike the other calls, the single string argument goes out through send_string with no
        // wrapping args record.
        request.send_string(urwil);
    }

    public CqudaGetChildStr cquda_get_children_clnt_1(String parent_urwil,
            CqudaOptionStr opts, int result_id)
            throws RpcException
    {
        Request _request = new Request();
        cquda_get_children_create_1(_request);
        cquda_get_children_send_1(_request, parent_urwil, opts, result_id);
        try
        {
            CqudaGetChildStr result = cquda_get_children_recv_1(_request);
            release_request(_request);
            return result;
        } catch(RpcException _exception)
        {
            release_request(_request);
            throw _exception;
        }
    }

    public void cquda_get_children_create_1(Request request)
    {
        request.create_request(this, 12, 1, "cquda_get_children_1", false);
    }

    public CqudaGetChildStr cquda_get_children_recv_1(Request request)
            throws RpcException
    {
        CqudaGetChildStr result = new CqudaGetChildStr();
        if(request.recv_request_ptr(result))
        {
            return result;
        } else
        {
            return null;
        }
    }

    public void cquda_get_children_send_1(Request request, String parent_urwil,
            CqudaOptionStr opts, int result_id)
    {
        // Bundles the three arguments into CqudaGetChildren1Args, whose encode fixes their order
        // on the wire.
        request.send_request(new CqudaGetChildren1Args(parent_urwil, opts,
                result_id));
    }

    /**
     * Returns the same CqudaGetChildStr reply type as the children call, but sends only the parent
     * and options, with no result id.
     */
    public CqudaGetChildStr cquda_get_container_acls_clnt_1(String parent_urwil,
            CqudaOptionStr opts)
            throws RpcException
    {
        Request _request = new Request();
        cquda_get_container_acls_create_1(_request);
        cquda_get_container_acls_send_1(_request, parent_urwil, opts);
        try
        {
            CqudaGetChildStr result = cquda_get_container_acls_recv_1(_request);
            release_request(_request);
            return result;
        } catch(RpcException _exception)
        {
            release_request(_request);
            throw _exception;
        }
    }

    public void cquda_get_container_acls_create_1(Request request)
    {
        request.create_request(this, 13, 1, "cquda_get_container_acls_1", false);
    }

    public CqudaGetChildStr cquda_get_container_acls_recv_1(Request request)
            throws RpcException
    {
        CqudaGetChildStr result = new CqudaGetChildStr();
        if(request.recv_request_ptr(result))
        {
            return result;
        } else
        {
            return null;
        }
    }

    public void cquda_get_container_acls_send_1(Request request,
            String parent_urwil, CqudaOptionStr opts)
    {
        request.send_request(new CqudaGetContainerAcls1Args(parent_urwil, opts));
    }

    public CqudaGetDocStr cquda_get_document_clnt_1(String urwil,
            String encoding, int doc_offset, int buf_length, int flags,
            DocField fields)
            throws RpcException
    {
        Request _request = new Request();
        cquda_get_document_create_1(_request);
        cquda_get_document_send_1(_request, urwil, encoding, doc_offset,
                buf_length, flags, fields);
        try
        {
            CqudaGetDocStr result = cquda_get_document_recv_1(_request);
            release_request(_request);
            return result;
        } catch(RpcException _exception)
        {
            release_request(_request);
            throw _exception;
        }
    }

    public void cquda_get_document_create_1(Request request)
    {
        request.create_request(this, 10, 1, "cquda_get_document_1", false);
    }

    public CqudaGetDocStr cquda_get_document_recv_1(Request request)
            throws RpcException
    {
        CqudaGetDocStr result = new CqudaGetDocStr();
        if(request.recv_request_ptr(result))
        {
            return result;
        } else
        {
            return null;
        }
    }

    public void cquda_get_document_send_1(Request request, String urwil,
            String encoding, int doc_offset, int buf_length, int flags,
            DocField fields)
    {
        // The encoding argument fills the record's render field, so it is written second, right
        // after the item string.
        request.send_request(new CqudaGetDocument1Args(urwil, encoding,
                doc_offset, buf_length, flags, fields));
    }

    /**
     * Quit has no arguments and no result: send_void and recv_void take the place of the record
     * serializing and decoding used by the other calls.
     */
    public void cquda_quit_clnt_1()
            throws RpcException
    {
        Request _request = new Request();
        cquda_quit_create_1(_request);
        cquda_quit_send_1(_request);
        try
        {
            cquda_quit_recv_1(_request);
            release_request(_request);
        } catch(RpcException _exception)
        {
            release_request(_request);
            throw _exception;
        }
    }

    public void cquda_quit_create_1(Request request)
    {
        // This is the only create_request call here whose last argument is true; the other four
        // pass false.
        request.create_request(this, 1, 1, "cquda_quit_1", true);
    }

    public void cquda_quit_recv_1(Request request)
            throws RpcException
    {
        request.recv_void();
    }

    public void cquda_quit_send_1(Request request)
    {
        request.send_void();
    }
}
