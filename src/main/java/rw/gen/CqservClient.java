/*
 * Client stubs for the thirteen procedures of interface "cqserv", version 1. Each procedure has
 * four public methods. The create method tags a fresh Request with the procedure number, and the
 * send method encodes the arguments, usually wrapped in an Args class. The recv method decodes the
 * reply, and the clnt method chains create, send and recv and then calls release_request. A caller
 * that drives the steps itself must keep that order and release the Request afterwards.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class CqservClient extends Client {

    /**
     * The name and id are handed to the Client constructor. VERSION is 1, the same version number
     * that every create method passes as a literal.
     */
    public static final String INTERFACE_NAME = "cqserv";
    public static final int INTERFACE_ID = 3245;
    public static final int VERSION = 1;

    /**
     * Each create method passes its procedure number as a literal rather than as one of these
     * constants. For example, cqserv_do_search_create_1 passes 4, which equals
     * CQSERV_DO_SEARCH_1_PROC_ID, so the two agree only by having the same value.
     */
    public static final int CQSERV_QUIT_1_PROC_ID = 1;
    public static final int SCHED_ATTACH_1_PROC_ID = 2;
    public static final int CQSERV_GET_SYS_INFO_1_PROC_ID = 3;
    public static final int CQSERV_DO_SEARCH_1_PROC_ID = 4;
    public static final int CQSERV_PROCESS_WORDS_1_PROC_ID = 5;
    public static final int CQSERV_GET_REFS_1_PROC_ID = 6;
    public static final int CQSERV_FREE_REFS_1_PROC_ID = 7;
    public static final int CQSERV_LOOKUP_WORD_1_PROC_ID = 8;
    public static final int CQSERV_GET_LIST_1_PROC_ID = 9;
    public static final int CQSERV_GET_HIT_MEANING_1_PROC_ID = 10;
    public static final int CQSERV_SEARCH_CTRL_1_PROC_ID = 11;
    public static final int CQSERV_LIBRARY_CTRL_1_PROC_ID = 12;
    public static final int CQSERV_GET_RESULT_FILE_NAME_1_PROC_ID = 13;

    /**
     * Binds this client to the given ports under this interface's name and id; every request below
     * is created against this instance.
     */
    public CqservClient(ComPorts ports) { super(ports, INTERFACE_NAME, INTERFACE_ID); }

    // RPC client functions

    /*
     * Does a search and returns result.
     */

    public CqservResult cqserv_do_search_clnt_1(
          String cqsched_name,
          int token,
          DoSearchParms p) throws RpcException {

        // The Request is created and filled before the try block, so only the receive step is
        // guarded. Once receiving begins, release_request runs on both the success path and the
        // RpcException path before the result returns or the exception is rethrown.
        Request req = new Request();
        cqserv_do_search_create_1(req);
        cqserv_do_search_send_1(req, cqsched_name, token, p);
        try {
            // This can be null, because the recv method returns null when recv_request_ptr reports
            // false, and the wrapper passes that null to its caller unchanged.
            CqservResult out = cqserv_do_search_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_do_search_create_1(Request req) {
        // The arguments are the client, procedure 4, version 1, the procedure name and a flag. The
        // flag is true only in the two create methods whose replies are read with recv_void, which
        // are free_refs and quit.
        req.create_request(this, 4, 1, "cqserv_do_search_1", false);
    }

    public CqservResult cqserv_do_search_recv_1(Request req) throws RpcException {

        // A fresh CqservResult is filled by recv_request_ptr; when that call returns false the
        // object is dropped and null is returned instead.
        CqservResult out = new CqservResult();
        if (req.recv_request_ptr(out)) {
            return out;
        } else {
            return null;
        }
    }

    public void cqserv_do_search_send_1(
          Request req,
          String cqsched_name,
          int token,
          DoSearchParms p) {

        // CqservDoSearch1Args encodes the name, the token, a presence word and then p, so a null p
        // goes out as presence word 0 with nothing after it.
        req.send_request(new CqservDoSearch1Args(cqsched_name, token, p));
    }

    /*
     * Frees refs in the RPC server.
     */

    public void cqserv_free_refs_clnt_1(int refs_id) throws RpcException {
        // There is no result to return, but recv_void still runs inside the try, so an
        // RpcException from the reply propagates only after the Request is released.
        Request req = new Request();
        cqserv_free_refs_create_1(req);
        cqserv_free_refs_send_1(req, refs_id);
        try {
            cqserv_free_refs_recv_1(req);
            this.release_request(req);
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_free_refs_create_1(Request req) {
        // Procedure 7 with the flag set to true, the same as quit, the other procedure that has a
        // void reply.
        req.create_request(this, 7, 1, "cqserv_free_refs_1", true);
    }

    public void cqserv_free_refs_recv_1(Request req) throws RpcException {
        req.recv_void();
    }

    public void cqserv_free_refs_send_1(Request req, int refs_id) {
        // refs_id is written as a bare int through send_int, with no Args wrapper class.
        req.send_int(refs_id);
    }

    /*
     * Get the meaning of a hit.
     */

    public CqservResult cqserv_get_hit_meaning_clnt_1(
          String cqsched_name,
          int token,
          HitMeaningParms p) throws RpcException {

        // This follows the same create, send, receive and release sequence as
        // cqserv_do_search_clnt_1, for procedure 10 with HitMeaningParms.
        Request req = new Request();
        cqserv_get_hit_meaning_create_1(req);
        cqserv_get_hit_meaning_send_1(req, cqsched_name, token, p);
        try {
            CqservResult out = cqserv_get_hit_meaning_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_get_hit_meaning_create_1(Request req) {
        req.create_request(this, 10, 1, "cqserv_get_hit_meaning_1", false);
    }

    public CqservResult cqserv_get_hit_meaning_recv_1(Request req) throws RpcException {

        CqservResult out = new CqservResult();
        if (req.recv_request_ptr(out)) {
            return out;
        } else {
            return null;
        }
    }

    public void cqserv_get_hit_meaning_send_1(
          Request req,
          String cqsched_name,
          int token,
          HitMeaningParms p) {

        req.send_request(new CqservGetHitMeaning1Args(cqsched_name, token, p));
    }

    /*
     * Gets a list.
     */

    public CqservResult cqserv_get_list_clnt_1(
          String cqsched_name,
          int token,
          GetListParms p) throws RpcException {

        // Procedure 9. The returned CqservResult holds whichever part its err_code selects, and
        // its list field is filled only when err_code is 5.
        Request req = new Request();
        cqserv_get_list_create_1(req);
        cqserv_get_list_send_1(req, cqsched_name, token, p);
        try {
            CqservResult out = cqserv_get_list_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_get_list_create_1(Request req) {
        req.create_request(this, 9, 1, "cqserv_get_list_1", false);
    }

    public CqservResult cqserv_get_list_recv_1(Request req) throws RpcException {

        CqservResult out = new CqservResult();
        if (req.recv_request_ptr(out)) {
            return out;
        } else {
            return null;
        }
    }

    public void cqserv_get_list_send_1(
          Request req,
          String cqsched_name,
          int token,
          GetListParms p) {

        req.send_request(new CqservGetList1Args(cqsched_name, token, p));
    }

    /*
     * Retrieve document refs.
     */

    public CqservResult cqserv_get_refs_clnt_1(
          String cqsched_name,
          int token,
          GetRefsParms p) throws RpcException {

        // Procedure 6. The refs field of the returned CqservResult is filled only when err_code is
        // 3; with err_code -1 the error part is filled instead.
        Request req = new Request();
        cqserv_get_refs_create_1(req);
        cqserv_get_refs_send_1(req, cqsched_name, token, p);
        try {
            CqservResult out = cqserv_get_refs_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_get_refs_create_1(Request req) {
        req.create_request(this, 6, 1, "cqserv_get_refs_1", false);
    }

    public CqservResult cqserv_get_refs_recv_1(Request req) throws RpcException {

        CqservResult out = new CqservResult();
        if (req.recv_request_ptr(out)) {
            return out;
        } else {
            return null;
        }
    }

    public void cqserv_get_refs_send_1(
          Request req,
          String cqsched_name,
          int token,
          GetRefsParms p) {

        req.send_request(new CqservGetRefs1Args(cqsched_name, token, p));
    }

    /*
     * Ask Server for the name of the result file.
     */

    public String cqserv_get_result_file_name_clnt_1() throws RpcException {

        // This procedure takes no arguments: send_void writes the empty request, and the reply is
        // read directly as a string with no null-result branch.
        Request req = new Request();
        cqserv_get_result_file_name_create_1(req);
        cqserv_get_result_file_name_send_1(req);
        try {
            String out = cqserv_get_result_file_name_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_get_result_file_name_create_1(Request req) {
        req.create_request(this, 13, 1, "cqserv_get_result_file_name_1", false);
    }

    public String cqserv_get_result_file_name_recv_1(Request req) throws RpcException {
        return req.recv_string();
    }

    public void cqserv_get_result_file_name_send_1(Request req) {
        req.send_void();
    }

    /* 
     * Get server configuration
     */

    public ServCfg cqserv_get_sys_info_clnt_1() throws RpcException {

        // Procedure 3 sends no arguments; the ServCfg result can be null, for the same reason as
        // in the other recv_request_ptr readers.
        Request req = new Request();
        cqserv_get_sys_info_create_1(req);
        cqserv_get_sys_info_send_1(req);
        try {
            ServCfg out = cqserv_get_sys_info_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_get_sys_info_create_1(Request req) {
        req.create_request(this, 3, 1, "cqserv_get_sys_info_1", false);
    }

    public ServCfg cqserv_get_sys_info_recv_1(Request req) throws RpcException {

        ServCfg out = new ServCfg();
        if (req.recv_request_ptr(out)) {
            return out;
        } else {
            return null;
        }
    }

    public void cqserv_get_sys_info_send_1(Request req) {
        req.send_void();
    }

    /*
     * Set the state of a library.
     */

     public int cqserv_library_ctrl_clnt_1(String lib_name, int state) throws RpcException {
        // Unlike most calls here, this one sends no scheduler name or token, only lib_name and
        // state. The int reply from recv_int is returned as is.
        Request req = new Request();
        cqserv_library_ctrl_create_1(req);
        cqserv_library_ctrl_send_1(req, lib_name, state);
        try {
            int out = cqserv_library_ctrl_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_library_ctrl_create_1(Request req) {
        req.create_request(this, 12, 1, "cqserv_library_ctrl_1", false);
    }

    public int cqserv_library_ctrl_recv_1(Request req) throws RpcException {
        return req.recv_int();
    }

    public void cqserv_library_ctrl_send_1(Request req, String lib_name, int state) {
        req.send_request(new CqservLibraryCtrl1Args(lib_name, state));
    }

    /* 
     * Look up a word.
     */

    public CqservResult cqserv_lookup_word_clnt_1(String cqsched_name, int token, LookupWordParms p) throws RpcException {
        // Procedure 8 uses the same name, token and optional parameter layout as the search calls,
        // with LookupWordParms as the optional part.
        Request req = new Request();
        cqserv_lookup_word_create_1(req);
        cqserv_lookup_word_send_1(req, cqsched_name, token, p);
        try {
            CqservResult out = cqserv_lookup_word_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_lookup_word_create_1(Request req) {
        req.create_request(this, 8, 1, "cqserv_lookup_word_1", false);
    }

    public CqservResult cqserv_lookup_word_recv_1(Request req) throws RpcException {
        CqservResult out =  new CqservResult();
        if (req.recv_request_ptr(out)) {
           return out;
        } else {
           return null;
        }
    }

    public void cqserv_lookup_word_send_1(Request req, String cqsched_name, int token, LookupWordParms p) {
        req.send_request(new CqservLookupWord1Args(cqsched_name, token, p));
    }

    /*
     * Process the words of a search.
     */

    public CqservResult cqserv_process_words_clnt_1(String cqsched_name, int token, DoSearchParms p) throws RpcException {
        // This takes the same DoSearchParms as cqserv_do_search_clnt_1. The wire format of
        // CqservProcessWords1Args matches CqservDoSearch1Args, so the two calls differ only in
        // procedure number 5 versus 4.
        Request req = new Request();
        cqserv_process_words_create_1(req);
        cqserv_process_words_send_1(req, cqsched_name, token, p);
        try {
            CqservResult out = cqserv_process_words_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
            this.release_request(req);
            throw e;
        }
    }

    public void cqserv_process_words_create_1(Request req) {
        req.create_request(this, 5, 1, "cqserv_process_words_1", false);
    }

    public CqservResult cqserv_process_words_recv_1(Request req) throws RpcException {
        CqservResult out =  new CqservResult();
        if (req.recv_request_ptr(out)) {
            return out;
        } else {
            return null;
        }
    }

    public void cqserv_process_words_send_1(Request req, String cqsched_name, int token, DoSearchParms p) {
        req.send_request(new CqservProcessWords1Args(cqsched_name, token, p));
    }

    /*
     * Shutdown the search server.
     */

    public void cqserv_quit_clnt_1() throws RpcException {
        // Procedure 1 sends nothing and reads a void reply; an RpcException raised while reading
        // that reply is rethrown after release.
        Request req = new Request();
        cqserv_quit_create_1(req);
        cqserv_quit_send_1(req);
        try {
            cqserv_quit_recv_1(req);
            this.release_request(req);
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_quit_create_1(Request req) {
        req.create_request(this, 1, 1, "cqserv_quit_1", true);
    }

    public void cqserv_quit_recv_1(Request req) throws RpcException {
        req.recv_void();
    }

    public void cqserv_quit_send_1(Request req) {
        req.send_void();
    }

   /*
    * Search control.
    */

    public CqservResult cqserv_search_ctrl_clnt_1(String cqsched_name, int token, QueryCtrl ctrl) throws RpcException {
        // The QueryCtrl is carried as the third field of CqservSearchCtrl1Args, after the
        // scheduler name and token.
        Request req = new Request();
        cqserv_search_ctrl_create_1(req);
        cqserv_search_ctrl_send_1(req, cqsched_name, token, ctrl);
        try {
            CqservResult out = cqserv_search_ctrl_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void cqserv_search_ctrl_create_1(Request req) {
        req.create_request(this, 11, 1, "cqserv_search_ctrl_1", false);
    }

    public CqservResult cqserv_search_ctrl_recv_1(Request req) throws RpcException {
        CqservResult out = new CqservResult();
        if (req.recv_request_ptr(out)) {
            return out;
        } else {
            return null;
        }
    }

    public void cqserv_search_ctrl_send_1(Request req, String cqsched_name, int token, QueryCtrl ctrl) {
        req.send_request(new CqservSearchCtrl1Args(cqsched_name, token, ctrl));
    }

   /*
    * Attach to the specified scheduler.
    */

    public int sched_attach_clnt_1(String cqsched_name, int token) throws RpcException {
        // Procedure 2 sends only the scheduler name and token, and returns the int that recv_int
        // reads from the reply.
        Request req = new Request();
        sched_attach_create_1(req);
        sched_attach_send_1(req, cqsched_name, token);
        try {
            int out = sched_attach_recv_1(req);
            this.release_request(req);
            return out;
        } catch (RpcException e) {
           this.release_request(req);
           throw e;
        }
    }

    public void sched_attach_create_1(Request req) {
        req.create_request(this, 2, 1, "sched_attach_1", false);
    }

    public int sched_attach_recv_1(Request req) throws RpcException {
        return req.recv_int();
    }

    public void sched_attach_send_1(Request req, String cqsched_name, int token) {
        req.send_request(new SchedAttach1Args(cqsched_name, token));
    }
}
