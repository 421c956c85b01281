package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

/**
 * @generated
 */
public class CqindexClient extends Client {
    /**
     * @generated
     */
    public CqindexClient(ComPorts ps)
    {
        super(ps, INTERFACE_NAME, INTERFACE_ID);
    }

    /**
     * @generated
     */
    public static final String INTERFACE_NAME = "cqindex";

    /**
     * @generated
     */
    public static final int INTERFACE_ID = 7732;

    /**
     * @generated
     */
    public static final int VERSION = 2;

    /**
     * @generated
     */
    public static final int CQINDEX_QUIT_1_PROC_ID = 1;

    /**
     * @generated
     */
    public static final int CQINDEX_FILE_1_PROC_ID = 2;

    /**
     * @generated
     */
    public static final int CQINDEX_TEXT_1_PROC_ID = 3;

    /**
     * @generated
     */
    public static final int CQINDEX_GET_LIBRARY_NAME_1_PROC_ID = 8;

    /**
     * @generated
     */
    public static final int CQINDEX_DELETE_TAGGED_DOCS_1_PROC_ID = 9;

    /**
     * @generated
     */
    public static final int CQINDEX_CLEAR_1_PROC_ID = 10;

    /**
     * @generated
     */
    public static final int CQINDEX_REFORMAT_1_PROC_ID = 11;

    /**
     * @generated
     */
    public static final int CQINDEX_AUTO_REFORMAT_1_PROC_ID = 12;

    /**
     * @generated
     */
    public static final int CQINDEX_DELETE_CQ_DOCS_1_PROC_ID = 13;

    /**
     * @generated
     */
    public static final int CQINDEX_AUTO_DELETE_TAGGED_1_PROC_ID = 14;

    /**
     * @generated
     */
    public static final int CQINDEX_MERGE_1_PROC_ID = 15;

    /**
     * @generated
     */
    public static final int CQINDEX_COMMIT_1_PROC_ID = 16;

    /**
     * @generated
     */
    public static final int CQINDEX_RESTART_1_PROC_ID = 17;

    /**
     * @generated
     */
    public static final int CQINDEX_DELETE_TAGGED_DOCS_2_PROC_ID = 9;

    /**
     * @generated
     */
    public int cqindex_auto_delete_tagged_clnt_1(int arg)
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_auto_delete_tagged_create_1(req);

        //  Perform the request
        cqindex_auto_delete_tagged_send_1(req, arg);
        try {
            int result = cqindex_auto_delete_tagged_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_auto_delete_tagged_create_1(Request req)
    {

        req.create_request(this, 14, 1, "cqindex_auto_delete_tagged_1", false);
    }

    /**
     * @generated
     */
    public int cqindex_auto_delete_tagged_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_auto_delete_tagged_send_1(Request req, int arg)
    {

        req.send_int(arg);
    }

    /**
     * @generated
     */
    public int cqindex_auto_reformat_clnt_1(int arg)
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_auto_reformat_create_1(req);

        //  Perform the request
        cqindex_auto_reformat_send_1(req, arg);
        try {
            int result = cqindex_auto_reformat_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_auto_reformat_create_1(Request req)
    {

        req.create_request(this, 12, 1, "cqindex_auto_reformat_1", false);
    }

    /**
     * @generated
     */
    public int cqindex_auto_reformat_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_auto_reformat_send_1(Request req, int arg)
    {

        req.send_int(arg);
    }

    /**
     * @generated
     */
    public int cqindex_clear_clnt_1()
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_clear_create_1(req);

        //  Perform the request
        cqindex_clear_send_1(req);
        try {
            int result = cqindex_clear_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_clear_create_1(Request req)
    {

        req.create_request(this, 10, 1, "cqindex_clear_1", false);
    }

    /**
     * @generated
     */
    public int cqindex_clear_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_clear_send_1(Request req)
    {

        req.send_void();
    }

    /**
     * @generated
     */
    public int cqindex_commit_clnt_1()
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_commit_create_1(req);

        //  Perform the request
        cqindex_commit_send_1(req);
        try {
            int result = cqindex_commit_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_commit_create_1(Request req)
    {

        req.create_request(this, 16, 1, "cqindex_commit_1", false);
    }

    /**
     * @generated
     */
    public int cqindex_commit_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_commit_send_1(Request req)
    {

        req.send_void();
    }

    /**
     * @generated
     */
    public int cqindex_delete_cq_docs_clnt_1(int lowid, int highid)
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_delete_cq_docs_create_1(req);

        //  Perform the request
        cqindex_delete_cq_docs_send_1(req, lowid, highid);
        try {
            int result = cqindex_delete_cq_docs_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_delete_cq_docs_create_1(Request req)
    {

        req.create_request(this, 13, 1, "cqindex_delete_cq_docs_1", false);
    }

    /**
     * @generated
     */
    public int cqindex_delete_cq_docs_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_delete_cq_docs_send_1(Request req, int lowid, int highid)
    {

        req.send_request(new CqindexDeleteCqDocs1Args(lowid, highid));
    }

    /**
     * @generated
     */
    public int cqindex_delete_tagged_docs_clnt_1()
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_delete_tagged_docs_create_1(req);

        //  Perform the request
        cqindex_delete_tagged_docs_send_1(req);
        try {
            int result = cqindex_delete_tagged_docs_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public int cqindex_delete_tagged_docs_clnt_2(int arg)
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_delete_tagged_docs_create_2(req);

        //  Perform the request
        cqindex_delete_tagged_docs_send_2(req, arg);
        try {
            int result = cqindex_delete_tagged_docs_recv_2 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_delete_tagged_docs_create_1(Request req)
    {

        req.create_request(this, 9, 1, "cqindex_delete_tagged_docs_1", false);
    }

    /**
     * @generated
     */
    public void cqindex_delete_tagged_docs_create_2(Request req)
    {

        req.create_request(this, 9, 2, "cqindex_delete_tagged_docs_2", false);
    }

    /**
     * @generated
     */
    public int cqindex_delete_tagged_docs_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public int cqindex_delete_tagged_docs_recv_2(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_delete_tagged_docs_send_1(Request req)
    {

        req.send_void();
    }

    /**
     * @generated
     */
    public void cqindex_delete_tagged_docs_send_2(Request req, int arg)
    {

        req.send_int(arg);
    }

    /**
     * @generated
     */
    public int cqindex_file_clnt_1(String arg1, int arg2, int arg3, DocField arg4, int arg5)
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_file_create_1(req);

        //  Perform the request
        cqindex_file_send_1(req, arg1, arg2, arg3, arg4, arg5);
        try {
            int result = cqindex_file_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_file_create_1(Request req)
    {

        req.create_request(this, 2, 1, "cqindex_file_1", false);
    }

    /**
     * @generated
     */
    public int cqindex_file_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_file_send_1(Request req, String arg1, int arg2, int arg3, DocField arg4, int arg5)
    {

        req.send_request(new CqindexFile1Args(arg1, arg2, arg3, arg4, arg5));
    }

    /**
     * @generated
     */
    public String cqindex_get_library_name_clnt_1()
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_get_library_name_create_1(req);

        //  Perform the request
        cqindex_get_library_name_send_1(req);
        try {
            String result = cqindex_get_library_name_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_get_library_name_create_1(Request req)
    {

        req.create_request(this, 8, 1, "cqindex_get_library_name_1", false);
    }

    /**
     * @generated
     */
    public String cqindex_get_library_name_recv_1(Request req)
        throws RpcException
    {
        String result;
        result = req.recv_string();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_get_library_name_send_1(Request req)
    {

        req.send_void();
    }

    /**
     * @generated
     */
    public int cqindex_merge_clnt_1(String arg)
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_merge_create_1(req);

        //  Perform the request
        cqindex_merge_send_1(req, arg);
        try {
            int result = cqindex_merge_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_merge_create_1(Request req)
    {

        req.create_request(this, 15, 1, "cqindex_merge_1", false);
    }

    /**
     * @generated
     */
    public int cqindex_merge_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_merge_send_1(Request req, String arg)
    {

        req.send_string(arg);
    }

    /**
     * @generated
     */
    public void cqindex_quit_clnt_1()
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_quit_create_1(req);

        //  Perform the request
        cqindex_quit_send_1(req);
        try {
            cqindex_quit_recv_1 (req);

            //  Release the request
            release_request(req);

        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_quit_create_1(Request req)
    {

        req.create_request(this, 1, 1, "cqindex_quit_1", true);
    }

    /**
     * @generated
     */
    public void cqindex_quit_recv_1(Request req)
        throws RpcException
    {

        req.recv_void();
    }

    /**
     * @generated
     */
    public void cqindex_quit_send_1(Request req)
    {

        req.send_void();
    }

    /**
     * @generated
     */
    public int cqindex_reformat_clnt_1()
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_reformat_create_1(req);

        //  Perform the request
        cqindex_reformat_send_1(req);
        try {
            int result = cqindex_reformat_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_reformat_create_1(Request req)
    {

        req.create_request(this, 11, 1, "cqindex_reformat_1", false);
    }

    /**
     * @generated
     */
    public int cqindex_reformat_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_reformat_send_1(Request req)
    {

        req.send_void();
    }

    /**
     * @generated
     */
    public int cqindex_restart_clnt_1(String arg)
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_restart_create_1(req);

        //  Perform the request
        cqindex_restart_send_1(req, arg);
        try {
            int result = cqindex_restart_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_restart_create_1(Request req)
    {

        req.create_request(this, 17, 1, "cqindex_restart_1", false);
    }

    /**
     * @generated
     */
    public int cqindex_restart_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_restart_send_1(Request req, String arg)
    {

        req.send_string(arg);
    }

    /**
     * @generated
     */
    public int cqindex_text_clnt_1(byte arg1[], int arg2, int arg3, DocField arg4, int arg5)
        throws RpcException
    {
        Request req = new Request();

        //  Create the request
        cqindex_text_create_1(req);

        //  Perform the request
        cqindex_text_send_1(req, arg1, arg2, arg3, arg4, arg5);
        try {
            int result = cqindex_text_recv_1 (req);

            //  Release the request
            release_request(req);

            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }

    /**
     * @generated
     */
    public void cqindex_text_create_1(Request req)
    {

        req.create_request(this, 3, 1, "cqindex_text_1", false);
    }

    /**
     * @generated
     */
    public int cqindex_text_recv_1(Request req)
        throws RpcException
    {
        int result;
        result = req.recv_int();
        return result;
    }

    /**
     * @generated
     */
    public void cqindex_text_send_1(Request req, byte arg1[], int arg2, int arg3, DocField arg4, int arg5)
    {

        req.send_request(new CqindexText1Args(arg1, arg2, arg3, arg4, arg5));
    }

}
