/*
 * Client stub for the cqcred interface. Each remote procedure has four methods: create tags a
 * Request with the procedure ID, VERSION and name; send writes the argument; recv reads the reply;
 * and _clnt_ runs those three in that order on a new Request. The _clnt_ methods call
 * release_request whether recv returns or throws RpcException, so a caller that uses the three
 * steps directly must release the Request itself. Procedures that take one String send it as is,
 * while those that take a StringList or a user list wrap it in an Args object.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class CqcredClient extends Client {

/**
 * The constructor passes INTERFACE_NAME and INTERFACE_ID to Client, and every create method sends
 * VERSION with its request.
 */
public static final String INTERFACE_NAME = "cqcred";

public static final int INTERFACE_ID = 0x18ef;

public static final int VERSION = 1;

/**
 * Procedure IDs are not contiguous (1, 6, 8, then 10 to 15). Each create method passes exactly one
 * of them, so a new procedure needs both a constant here and a create method that uses it.
 */
public static final int CQCRED_QUIT_1_PROC_ID = 1;

public static final int CQCRED_LINEAR_QUERY_1_PROC_ID = 6;

public static final int CQCRED_LINEAR_BOOLEAN_QUERY_1_PROC_ID = 8;

public static final int CQCRED_WHO_MAY_ACCESS_ME_1_PROC_ID = 10;

public static final int CQCRED_STATUS_1_PROC_ID = 11;

public static final int CQCRED_TIMESTAMP_1_PROC_ID = 12;

public static final int CQCRED_RELOAD_1_PROC_ID = 13;

public static final int CQCRED_GET_GROUP_LIST_1_PROC_ID = 14;

public static final int CQCRED_UPLOAD_USER_GROUP_1_PROC_ID = 15;

/**
 * The ComPorts object goes straight to Client along with the interface name and ID; this class
 * keeps no instance state of its own.
 */
public CqcredClient(ComPorts ports) {
    super(ports, INTERFACE_NAME, INTERFACE_ID);
}

/**
 * Returns the reply list, or null when recv_request_ptr returns false. The try covers only the
 * recv step, since create and send run before it.
 */
public CqcredGroupList cqcred_get_group_list_clnt_1(String arg) throws RpcException {
    Request request = new Request();
    
    cqcred_get_group_list_create_1(request);
    cqcred_get_group_list_send_1(request, arg);
    
    try {
        CqcredGroupList result = cqcred_get_group_list_recv_1(request);
        release_request(request);
        return result;
    } catch(RpcException e) {
        release_request(request);
        throw e;
    }
}

/**
 * The final false is what seven of the nine create methods pass; only the quit and status
 * procedures pass true.
 */
public void cqcred_get_group_list_create_1(Request request) {
    request.create_request(this, CQCRED_GET_GROUP_LIST_1_PROC_ID, VERSION, "cqcred_get_group_list_1", false);
}

/**
 * recv_request_ptr fills a new CqcredGroupList in place; when it returns false, that object is
 * dropped and null is returned.
 */
public CqcredGroupList cqcred_get_group_list_recv_1(Request request) throws RpcException {
    CqcredGroupList result = new CqcredGroupList();
    return request.recv_request_ptr(result) ? result : null;
}

/**
 * The group name is written as a plain string with no presence word before it, unlike the
 * StringList procedures.
 */
public void cqcred_get_group_list_send_1(Request request, String arg) {
    request.send_string(arg);
}

/**
 * Returns the raw int from recv_int without checking its value.
 */
public int cqcred_linear_boolean_query_clnt_1(StringList arg) throws RpcException {
    Request request = new Request();
    
    cqcred_linear_boolean_query_create_1(request);
    cqcred_linear_boolean_query_send_1(request, arg);
    
    try {
        int result = cqcred_linear_boolean_query_recv_1(request);
        release_request(request);
        return result;
    } catch(RpcException e) {
        release_request(request);
        throw e;
    }
}

public void cqcred_linear_boolean_query_create_1(Request request) {
    request.create_request(this, CQCRED_LINEAR_BOOLEAN_QUERY_1_PROC_ID, VERSION, "cqcred_linear_boolean_query_1", false);
}

public int cqcred_linear_boolean_query_recv_1(Request request) throws RpcException {
    return request.recv_int();
}

/**
 * The wrapper's encode writes a presence word before the StringList, so a null list goes out as a
 * single zero word.
 */
public void cqcred_linear_boolean_query_send_1(Request request, StringList arg) {
    request.send_request(new CqcredLinearBooleanQuery1Args(arg));
}

/**
 * Has the same shape as the boolean query, but the reply is a LinearizedCred, or null when
 * recv_request_ptr returns false.
 */
public LinearizedCred cqcred_linear_query_clnt_1(StringList arg) throws RpcException {
    Request request = new Request();
    
    cqcred_linear_query_create_1(request);
    cqcred_linear_query_send_1(request, arg);
    
    try {
        LinearizedCred result = cqcred_linear_query_recv_1(request);
        release_request(request);
        return result;
    } catch(RpcException e) {
        release_request(request);
        throw e;
    }
}

public void cqcred_linear_query_create_1(Request request) {
    request.create_request(this, CQCRED_LINEAR_QUERY_1_PROC_ID, VERSION, "cqcred_linear_query_1", false);
}

public LinearizedCred cqcred_linear_query_recv_1(Request request) throws RpcException {
    LinearizedCred result = new LinearizedCred();
    return request.recv_request_ptr(result) ? result : null;
}

public void cqcred_linear_query_send_1(Request request, StringList arg) {
    request.send_request(new CqcredLinearQuery1Args(arg));
}

/**
 * Sends nothing and returns nothing, yet recv_void still runs inside the try, so an RpcException
 * from the reply step is rethrown after the Request is released.
 */
public void cqcred_quit_clnt_1() throws RpcException {
    Request request = new Request();
    
    cqcred_quit_create_1(request);
    cqcred_quit_send_1(request);
    
    try {
        cqcred_quit_recv_1(request);
        release_request(request);
    } catch(RpcException e) {
        release_request(request);
        throw e;
    }
}

public void cqcred_quit_create_1(Request request) {
    // Passes true, as the status procedure does; these two are also the only procedures whose recv
    // step is recv_void.
    request.create_request(this, CQCRED_QUIT_1_PROC_ID, VERSION, "cqcred_quit_1", true);
}

public void cqcred_quit_recv_1(Request request) throws RpcException {
    request.recv_void();
}

public void cqcred_quit_send_1(Request request) {
    request.send_void();
}

/**
 * Sends no argument through send_void but reads an int reply, unlike quit and status.
 */
public int cqcred_reload_clnt_1() throws RpcException {
    Request request = new Request();
    
    cqcred_reload_create_1(request);
    cqcred_reload_send_1(request);
    
    try {
        int result = cqcred_reload_recv_1(request);
        release_request(request);
        return result;
    } catch(RpcException e) {
        release_request(request);
        throw e;
    }
}

public void cqcred_reload_create_1(Request request) {
    request.create_request(this, CQCRED_RELOAD_1_PROC_ID, VERSION, "cqcred_reload_1", false);
}

public int cqcred_reload_recv_1(Request request) throws RpcException {
    return request.recv_int();
}

public void cqcred_reload_send_1(Request request) {
    request.send_void();
}

/**
 * Sends one bare string and reads no value, so a failure in the reply step shows up only as an
 * RpcException.
 */
public void cqcred_status_clnt_1(String arg) throws RpcException {
    Request request = new Request();
    
    cqcred_status_create_1(request);
    cqcred_status_send_1(request, arg);
    
    try {
        cqcred_status_recv_1(request);
        release_request(request);
    } catch(RpcException e) {
        release_request(request);
        throw e;
    }
}

public void cqcred_status_create_1(Request request) {
    request.create_request(this, CQCRED_STATUS_1_PROC_ID, VERSION, "cqcred_status_1", true);
}

public void cqcred_status_recv_1(Request request) throws RpcException {
    request.recv_void();
}

public void cqcred_status_send_1(Request request, String arg) {
    request.send_string(arg);
}

public int cqcred_timestamp_clnt_1() throws RpcException {
    Request request = new Request();
    
    cqcred_timestamp_create_1(request);
    cqcred_timestamp_send_1(request);
    
    try {
        int result = cqcred_timestamp_recv_1(request);
        release_request(request);
        return result;
    } catch(RpcException e) {
        release_request(request);
        throw e;
    }
}

public void cqcred_timestamp_create_1(Request request) {
    request.create_request(this, CQCRED_TIMESTAMP_1_PROC_ID, VERSION, "cqcred_timestamp_1", false);
}

public int cqcred_timestamp_recv_1(Request request) throws RpcException {
    return request.recv_int();
}

public void cqcred_timestamp_send_1(Request request) {
    request.send_void();
}

/**
 * Both arguments travel in one CqcredUploadUserGroup1Args, whose encode writes the user list,
 * after its presence word, before ticket_req. The int reply is returned unchanged.
 */
public int cqcred_upload_user_group_clnt_1(CqcredUserList arg, int ticket_req) throws RpcException {
    Request request = new Request();
    
    cqcred_upload_user_group_create_1(request);
    cqcred_upload_user_group_send_1(request, arg, ticket_req);
    
    try {
        int result = cqcred_upload_user_group_recv_1(request);
        release_request(request);
        return result;
    } catch(RpcException e) {
        release_request(request);
        throw e;
    }
}

public void cqcred_upload_user_group_create_1(Request request) {
    request.create_request(this, CQCRED_UPLOAD_USER_GROUP_1_PROC_ID, VERSION, "cqcred_upload_user_group_1", false);
}

public int cqcred_upload_user_group_recv_1(Request request) throws RpcException {
    return request.recv_int();
}

public void cqcred_upload_user_group_send_1(Request request, CqcredUserList arg, int ticket_req) {
    request.send_request(new CqcredUploadUserGroup1Args(arg, ticket_req));
}

/**
 * Takes no argument and returns a LinearizedCred, or null when recv_request_ptr returns false.
 */
public LinearizedCred cqcred_who_may_access_me_clnt_1() throws RpcException {
    Request request = new Request();
    
    cqcred_who_may_access_me_create_1(request);
    cqcred_who_may_access_me_send_1(request);
    
    try {
        LinearizedCred result = cqcred_who_may_access_me_recv_1(request);
        release_request(request);
        return result;
    } catch(RpcException e) {
        release_request(request);
        throw e;
    }
}

public void cqcred_who_may_access_me_create_1(Request request) {
    request.create_request(this, CQCRED_WHO_MAY_ACCESS_ME_1_PROC_ID, VERSION, "cqcred_who_may_access_me_1", false);
}

public LinearizedCred cqcred_who_may_access_me_recv_1(Request request) throws RpcException {
    LinearizedCred result = new LinearizedCred();
    return request.recv_request_ptr(result) ? result : null;
}

public void cqcred_who_may_access_me_send_1(Request request) {
    request.send_void();
}

}
