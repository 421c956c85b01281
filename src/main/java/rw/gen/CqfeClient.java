/*
 * Calls the remote procedures of the cqfe interface over rw.rpc. Each procedure has four methods:
 * create binds a Request to its procedure id and VERSION, send encodes the arguments, and recv
 * decodes the reply. The clnt method runs those three in that order and returns the result.
 * Callers who use the split methods must keep that order on one Request and release it themselves.
 * The clnt methods release the request once recv returns and also when recv throws RpcException,
 * then rethrow.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class CqfeClient extends Client {
    /**
     * The name and id are passed to the base Client in the constructor; VERSION goes into every
     * create_request call.
     */
    public static final String INTERFACE_NAME = "cqfe";
    public static final int INTERFACE_ID = 4030;
    public static final int VERSION = 1;
    /**
     * Procedure ids: each create method passes one of them to create_request, together with a
     * matching name string.
     */
    public static final int CQFE_QUIT_1_PROC_ID = 1;
    public static final int CQFE_SELECT_FE_1_PROC_ID = 24;
    public static final int CQFE_LOGIN_FE_1_PROC_ID = 25;
    public static final int CQFE_LOGOUT_FE_1_PROC_ID = 26;
    public static final int CQFE_SET_VARS_1_PROC_ID = 27;
    public static final int CQFE_GET_VARS_1_PROC_ID = 28;
    public static final int CQFE_GET_USERS_1_PROC_ID = 29;
    public static final int CQFE_IS_MULTITHREADED_1_PROC_ID = 30;
    public static final int CQFE_STATUS_1_PROC_ID = 99;
    
    
    /**
     * Binds the client to the given ports under this interface's name and id.
     */
    public CqfeClient(ComPorts ports)
    {
        super(ports, INTERFACE_NAME, INTERFACE_ID);
    }
    
    
    /**
     * Sends no arguments and returns the decoded user list, or null when recv_request_ptr reports
     * false.
     */
    public CqfeUserNames cqfe_get_users_clnt_1() throws RpcException
    {
        Request req = new Request();
        
        cqfe_get_users_create_1(req);
        cqfe_get_users_send_1(req);
        // Only recv sits inside the try, so release_request runs once recv has run, whether it
        // returns or throws RpcException.
        try {
            CqfeUserNames result = cqfe_get_users_recv_1(req);
            release_request(req);
            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }
    
    
    public void cqfe_get_users_create_1(Request req)
    {
        req.create_request(this, CQFE_GET_USERS_1_PROC_ID, VERSION, "cqfe_get_users_1", false);
    }
    
    
    /**
     * Decodes into a new CqfeUserNames and returns null instead of that object when
     * recv_request_ptr returns false.
     */
    public CqfeUserNames cqfe_get_users_recv_1(Request req) throws RpcException
    {
        CqfeUserNames result;
        
        result = new CqfeUserNames();
        if (!req.recv_request_ptr(result)) {
            return null;
        }
        else {
            return result;
        }
    }
    
    
    /**
     * The procedure takes no arguments, so send_void is used instead of an args object.
     */
    public void cqfe_get_users_send_1(Request req)
    {
        req.send_void();
    }
    
    
    /**
     * Wraps io in a CqfeGetVars1Args, so a null io is sent as a 0 presence word; returns the reply
     * CqfeIoReport, or null when none is decoded.
     */
    public CqfeIoReport cqfe_get_vars_clnt_1(CqfeSessionIo io) throws RpcException
    {
        Request req = new Request();
        
        cqfe_get_vars_create_1(req);
        cqfe_get_vars_send_1(req, io);
        try {
            CqfeIoReport result = cqfe_get_vars_recv_1(req);
            release_request(req);
            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }
    
    
    public void cqfe_get_vars_create_1(Request req)
    {
        req.create_request(this, CQFE_GET_VARS_1_PROC_ID, VERSION, "cqfe_get_vars_1", false);
    }
    
    
    public CqfeIoReport cqfe_get_vars_recv_1(Request req) throws RpcException
    {
        CqfeIoReport result;
        
        result = new CqfeIoReport();
        if (!req.recv_request_ptr(result)) {
            return null;
        }
        else {
            return result;
        }
    }
    
    
    public void cqfe_get_vars_send_1(Request req, CqfeSessionIo io)
    {
        CqfeGetVars1Args args = new CqfeGetVars1Args(io);
        
        req.send_request(args);
    }
    
    
    /**
     * Returns the int reply read by recv_int; no result object is allocated.
     */
    public int cqfe_is_multithreaded_clnt_1() throws RpcException
    {
        Request req = new Request();
        
        cqfe_is_multithreaded_create_1(req);
        cqfe_is_multithreaded_send_1(req);
        try {
            int result = cqfe_is_multithreaded_recv_1(req);
            release_request(req);
            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }
    
    
    public void cqfe_is_multithreaded_create_1(Request req)
    {
        req.create_request(this, CQFE_IS_MULTITHREADED_1_PROC_ID, VERSION, "cqfe_is_multithreaded_1", false);
    }
    
    
    public int cqfe_is_multithreaded_recv_1(Request req) throws RpcException
    {
        int result;
        
        result = req.recv_int();
        return result;
    }
    
    
    public void cqfe_is_multithreaded_send_1(Request req)
    {
        req.send_void();
    }
    
    
    /**
     * Sends the session key, user name and front-end name as three strings, in that order, through
     * CqfeLoginFe1Args and returns the string reply.
     */
    public String cqfe_login_fe_clnt_1(String session_key, String user_name, String fe_name) throws RpcException
    {
        Request req = new Request();
        
        cqfe_login_fe_create_1(req);
        cqfe_login_fe_send_1(req, session_key, user_name, fe_name);
        try {
            String result = cqfe_login_fe_recv_1(req);
            release_request(req);
            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }
    
    
    public void cqfe_login_fe_create_1(Request req)
    {
        req.create_request(this, CQFE_LOGIN_FE_1_PROC_ID, VERSION, "cqfe_login_fe_1", false);
    }
    
    
    public String cqfe_login_fe_recv_1(Request req) throws RpcException
    {
        String result;
        
        result = req.recv_string();
        return result;
    }
    
    
    public void cqfe_login_fe_send_1(Request req, String session_key, String user_name, String fe_name)
    {
        CqfeLoginFe1Args args = new CqfeLoginFe1Args(session_key, user_name, fe_name);
        
        req.send_request(args);
    }
    
    
    /**
     * Sends the session key and then the front-end name through CqfeLogoutFe1Args and returns the
     * string reply.
     */
    public String cqfe_logout_fe_clnt_1(String session_key, String fe_name) throws RpcException
    {
        Request req = new Request();
        
        cqfe_logout_fe_create_1(req);
        cqfe_logout_fe_send_1(req, session_key, fe_name);
        try {
            String result = cqfe_logout_fe_recv_1(req);
            release_request(req);
            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }
    
    
    public void cqfe_logout_fe_create_1(Request req)
    {
        req.create_request(this, CQFE_LOGOUT_FE_1_PROC_ID, VERSION, "cqfe_logout_fe_1", false);
    }
    
    
    public String cqfe_logout_fe_recv_1(Request req) throws RpcException
    {
        String result;
        
        result = req.recv_string();
        return result;
    }
    
    
    public void cqfe_logout_fe_send_1(Request req, String session_key, String fe_name)
    {
        CqfeLogoutFe1Args args = new CqfeLogoutFe1Args(session_key, fe_name);
        
        req.send_request(args);
    }
    
    
    /**
     * Has no result, but recv_void is still called before the request is released, keeping the
     * same create, send, recv order as the other procedures.
     */
    public void cqfe_quit_clnt_1() throws RpcException
    {
        Request req = new Request();
        
        cqfe_quit_create_1(req);
        cqfe_quit_send_1(req);
        try {
            cqfe_quit_recv_1(req);
            release_request(req);
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }
    
    
    /**
     * This is the only create call here whose final argument is true; every other procedure passes
     * false.
     */
    public void cqfe_quit_create_1(Request req)
    {
        req.create_request(this, CQFE_QUIT_1_PROC_ID, VERSION, "cqfe_quit_1", true);
    }
    
    
    public void cqfe_quit_recv_1(Request req) throws RpcException
    {
        req.recv_void();
    }
    
    
    public void cqfe_quit_send_1(Request req)
    {
        req.send_void();
    }
    
    
    public String cqfe_select_fe_clnt_1(String fe_name) throws RpcException
    {
        Request req = new Request();
        
        cqfe_select_fe_create_1(req);
        cqfe_select_fe_send_1(req, fe_name);
        try {
            String result = cqfe_select_fe_recv_1(req);
            release_request(req);
            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }
    
    
    public void cqfe_select_fe_create_1(Request req)
    {
        req.create_request(this, CQFE_SELECT_FE_1_PROC_ID, VERSION, "cqfe_select_fe_1", false);
    }
    
    
    public String cqfe_select_fe_recv_1(Request req) throws RpcException
    {
        String result;
        
        result = req.recv_string();
        return result;
    }
    
    
    /**
     * Unlike login and logout, the front-end name is sent as a bare string with send_string rather
     * than through an args object.
     */
    public void cqfe_select_fe_send_1(Request req, String fe_name)
    {
        req.send_string(fe_name);
    }
    
    
    /**
     * Mirrors get_vars but wraps io in CqfeSetVars1Args and uses the set_vars procedure id; the
     * reply has the same CqfeIoReport shape.
     */
    public CqfeIoReport cqfe_set_vars_clnt_1(CqfeSessionIo io) throws RpcException
    {
        Request req = new Request();
        
        cqfe_set_vars_create_1(req);
        cqfe_set_vars_send_1(req, io);
        try {
            CqfeIoReport result = cqfe_set_vars_recv_1(req);
            release_request(req);
            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }
    
    
    public void cqfe_set_vars_create_1(Request req)
    {
        req.create_request(this, CQFE_SET_VARS_1_PROC_ID, VERSION, "cqfe_set_vars_1", false);
    }
    
    
    public CqfeIoReport cqfe_set_vars_recv_1(Request req) throws RpcException
    {
        CqfeIoReport result;
        
        result = new CqfeIoReport();
        if (!req.recv_request_ptr(result)) {
            return null;
        }
        else {
            return result;
        }
    }
    
    
    public void cqfe_set_vars_send_1(Request req, CqfeSessionIo io)
    {
        CqfeSetVars1Args args = new CqfeSetVars1Args(io);
        
        req.send_request(args);
    }
    
    
    /**
     * Sends nothing and returns the reply string read by recv_string.
     */
    public String cqfe_status_clnt_1() throws RpcException
    {
        Request req = new Request();
        
        cqfe_status_create_1(req);
        cqfe_status_send_1(req);
        try {
            String result = cqfe_status_recv_1(req);
            release_request(req);
            return result;
        }
        catch (RpcException e) {
            release_request(req);
            throw e;
        }
    }
    
    
    public void cqfe_status_create_1(Request req)
    {
        req.create_request(this, CQFE_STATUS_1_PROC_ID, VERSION, "cqfe_status_1", false);
    }
    
    
    public String cqfe_status_recv_1(Request req) throws RpcException
    {
        String result;
        
        result = req.recv_string();
        return result;
    }
    
    
    public void cqfe_status_send_1(Request req)
    {
        req.send_void();
    }
}
