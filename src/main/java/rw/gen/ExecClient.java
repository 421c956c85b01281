/*
 * Client-side stubs for version 1 of the "exec" RPC interface, where each remote procedure gets a
 * blocking _clnt_1 call built from three steps that can also be called on their own. The create
 * step binds a Request to this client, a procedure number, VERSION and a flag saying whether a
 * reply value is read. The send step writes nothing, one string, or a generated argument object,
 * and the recv step reads an int, a string, nothing, or fills a fresh result object. Every _clnt_1
 * method runs create, send and recv in that order on a new Request and passes it to
 * release_request once recv returns or throws RpcException.
 */
package rw.gen;

import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

/**
 * All fields declared here are constants, so each stub's per-call state lives only in the Request
 * it creates.
 */
public class ExecClient extends rw.rpc.Client {
    public ExecClient(ComPorts ports) {
        // The base client is given the interface name and id before any stub runs, and every
        // create_request call passes this client in.
        super(ports, INTERFACE_NAME, INTERFACE_ID);
    }
    
    public static final String  INTERFACE_NAME  = "exec";
    public static final int	    INTERFACE_ID    = 5327;
    /**
     * Every create_request call in this class passes VERSION, so all stubs use version 1 together.
     */
    public static final int	    VERSION = 1;
    
    /**
     * Procedure numbers passed to create_request. Every value is distinct, but the list is not in
     * numeric order (10 sits between 2 and 3, and 17 comes after 13), so a new procedure needs a
     * number not yet used rather than the next one down the list.
     */
    public static final int EXEC_QUIT_1_PROC_ID                 =  1;
    public static final int EXEC_PROGRAM_QUERY_1_PROC_ID        =  2;
    public static final int EXEC_PID_QUERY_1_PROC_ID            = 10;
    public static final int EXEC_PROGRAM_ADDR_1_PROC_ID         =  3;
    public static final int EXEC_SERV_REGISTER_1_PROC_ID        =  4;
    public static final int EXEC_SERV_FAILED_1_PROC_ID          =  5;
    public static final int EXEC_GET_FAIL_REASON_1_PROC_ID      =  6;
    public static final int EXEC_GET_NAME_LIST_1_PROC_ID        =  7;
    public static final int VERBOSE_STATUS_1_PROC_ID            =  8;
    public static final int EXEC_INTERFACE_QUERY_1_PROC_ID      =  9;
    public static final int EXEC_RESTART_1_PROC_ID              = 11;
    public static final int EXEC_GET_RTR_STATUS_1_PROC_ID       = 12;
    public static final int EXEC_RECONFIG_1_PROC_ID             = 13;
    public static final int EXEC_RECONFIG_NOTIFY_1_PROC_ID      = 17;
    public static final int EXEC_ACTIVATE_1_PROC_ID             = 14;
    public static final int EXEC_USE_SECURITY_1_PROC_ID         = 15;
    public static final int EXEC_USE_CREDENTIAL_SERVER_1_PROC_ID = 16;
    public static final int EXEC_DBG_1_PROC_ID                  = 98;
    public static final int EXEC_STATUS_1_PROC_ID               = 99;
    public static final int EXEC_VERSION_1_PROC_ID              = 101;
    public static final int EXEC_LICENSES_1_PROC_ID             = 102;
    
    /**
     * The grace period, program names and count go out as one ExecActivate1Args. num_progs is
     * passed through unchanged and is not taken from progs.length here. The result is null when
     * recv_request_ptr reports false.
     */
    public ExecActivateStatus exec_activate_clnt_1(int grace_period, java.lang.String[] progs, int num_progs) throws RpcException {
        Request request = new Request();
        exec_activate_create_1(request);	    
        exec_activate_send_1(request, grace_period, progs, num_progs);	    
        // Only recv is inside the try. release_request runs after a normal return and again before
        // an RpcException is rethrown, so callers never release the request themselves.
        try {
            ExecActivateStatus result = exec_activate_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_activate_create_1(Request request) {
        // false because a result object is read back through recv_request_ptr.
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_ACTIVATE_1_PROC_ID,
            VERSION,
            "exec_activate_1",
            is_void);
    }
    
    public ExecActivateStatus exec_activate_recv_1(Request request) throws RpcException {
        ExecActivateStatus result = new ExecActivateStatus();
        // A fresh result object is filled in place. If recv_request_ptr returns false, that object
        // is dropped and null is returned, so callers of the pointer-style stubs must check for
        // null.
        if (!request.recv_request_ptr(result)) {
            result = null;
        }
        return result;
    }
    
    public void exec_activate_send_1(Request request, int grace_period, java.lang.String[] progs, int num_progs) {
        request.send_request(new ExecActivate1Args(grace_period, progs, num_progs));
    }
    
    /**
     * Takes no arguments and returns nothing, so it pairs send_void with recv_void.
     */
    public void exec_dbg_clnt_1() throws RpcException {
        Request request = new Request();
        exec_dbg_create_1(request);	    
        exec_dbg_send_1(request);	    
        try {
            exec_dbg_recv_1(request);
            release_request(request);
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_dbg_create_1(Request request) {
        // true matches the recv_void below. The flag marks whether a reply value is read, not
        // whether arguments are sent: serv_failed sends arguments yet is true, while get_name_list
        // sends none yet is false.
        final boolean is_void = true;
        request.create_request(this, 
            EXEC_DBG_1_PROC_ID,
            VERSION,
            "exec_dbg_1",
            is_void);
    }
    
    public void exec_dbg_recv_1(Request request) throws RpcException {
        request.recv_void();
    }
    
    public void exec_dbg_send_1(Request request) {
        request.send_void();
    }
    
    /**
     * name and prog_num are bundled into an ExecGetFailReason1Args, which writes the string first
     * and then the word.
     */
    public ProgErrDescr exec_get_fail_reason_clnt_1(java.lang.String name, int prog_num) throws RpcException {
        Request request = new Request();
        exec_get_fail_reason_create_1(request);	    
        exec_get_fail_reason_send_1(request, name, prog_num);	    
        try {
            ProgErrDescr result = exec_get_fail_reason_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_get_fail_reason_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_GET_FAIL_REASON_1_PROC_ID,
            VERSION,
            "exec_get_fail_reason_1",
            is_void);
    }
    
    public ProgErrDescr exec_get_fail_reason_recv_1(Request request) throws RpcException {
        ProgErrDescr result = new ProgErrDescr();
        if (!request.recv_request_ptr(result)) {
            result = null;
        }
        return result;
    }
    
    public void exec_get_fail_reason_send_1(Request request, java.lang.String name, int prog_num) {
        request.send_request(new ExecGetFailReason1Args(name, prog_num));
    }
    
    /**
     * No arguments are sent, but a ProgNameList reply is expected, which is why create passes
     * is_void false while send uses send_void.
     */
    public ProgNameList exec_get_name_list_clnt_1() throws RpcException {
        Request request = new Request();
        exec_get_name_list_create_1(request);	    
        exec_get_name_list_send_1(request);	    
        try {
            ProgNameList result = exec_get_name_list_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_get_name_list_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_GET_NAME_LIST_1_PROC_ID,
            VERSION,
            "exec_get_name_list_1",
            is_void);
    }
    
    public ProgNameList exec_get_name_list_recv_1(Request request) throws RpcException {
        ProgNameList result = new ProgNameList();
        if (!request.recv_request_ptr(result)) {
            result = null;
        }
        return result;
    }
    
    public void exec_get_name_list_send_1(Request request) {
        request.send_void();
    }
    
    /**
     * The program names go out length-prefixed inside ExecGetRtrStatus1Args. A null array is sent
     * as count 0. The reply is the head of an ExecRouterStatus chain, or null.
     */
    public ExecRouterStatus exec_get_rtr_status_clnt_1(java.lang.String[] progs, int num_progs) throws RpcException {
        Request request = new Request();
        exec_get_rtr_status_create_1(request);	    
        exec_get_rtr_status_send_1(request, progs, num_progs);	    
        try {
            ExecRouterStatus result = exec_get_rtr_status_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_get_rtr_status_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_GET_RTR_STATUS_1_PROC_ID,
            VERSION,
            "exec_get_rtr_status_1",
            is_void);
    }
    
    public ExecRouterStatus exec_get_rtr_status_recv_1(Request request) throws RpcException {
        ExecRouterStatus result = new ExecRouterStatus();
        if (!request.recv_request_ptr(result)) {
            result = null;
        }
        return result;
    }
    
    public void exec_get_rtr_status_send_1(Request request, java.lang.String[] progs, int num_progs) {
        request.send_request(new ExecGetRtrStatus1Args(progs, num_progs));
    }
    
    /**
     * A single string argument is written with send_string directly, with no wrapper object.
     */
    public InterfaceQuery exec_interface_query_clnt_1(java.lang.String name) throws RpcException {
        Request request = new Request();
        exec_interface_query_create_1(request);	    
        exec_interface_query_send_1(request, name);	    
        try {
            InterfaceQuery result = exec_interface_query_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_interface_query_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_INTERFACE_QUERY_1_PROC_ID,
            VERSION,
            "exec_interface_query_1",
            is_void);
    }
    
    public InterfaceQuery exec_interface_query_recv_1(Request request) throws RpcException {
        InterfaceQuery result = new InterfaceQuery();
        if (!request.recv_request_ptr(result)) {
            result = null;
        }
        return result;
    }
    
    public void exec_interface_query_send_1(Request request, java.lang.String name) {
        request.send_string(name);
    }
    
    /**
     * The reply string comes straight from recv_string, with no null conversion in this class.
     */
    public java.lang.String exec_licenses_clnt_1() throws RpcException {
        Request request = new Request();
        exec_licenses_create_1(request);	    
        exec_licenses_send_1(request);	    
        try {
            java.lang.String result = exec_licenses_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_licenses_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_LICENSES_1_PROC_ID,
            VERSION,
            "exec_licenses_1",
            is_void);
    }
    
    public java.lang.String exec_licenses_recv_1(Request request) throws RpcException {
        return request.recv_string();
    }
    
    public void exec_licenses_send_1(Request request) {
        request.send_void();
    }
    
    /**
     * The int reply is returned as read. Unlike the object stubs, this class has no separate
     * not-received value for it.
     */
    public int exec_pid_query_clnt_1(java.lang.String name) throws RpcException {
        Request request = new Request();
        exec_pid_query_create_1(request);	    
        exec_pid_query_send_1(request, name);	    
        try {
            int result = exec_pid_query_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_pid_query_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_PID_QUERY_1_PROC_ID,
            VERSION,
            "exec_pid_query_1",
            is_void);
    }
    
    public int exec_pid_query_recv_1(Request request) throws RpcException {
        return request.recv_int();
    }
    
    public void exec_pid_query_send_1(Request request, java.lang.String name) {
        request.send_string(name);
    }
    
    /**
     * Same pattern as program_query, but the reply is decoded into a ProgStatus.
     */
    public ProgStatus exec_program_addr_clnt_1(java.lang.String name) throws RpcException {
        Request request = new Request();
        exec_program_addr_create_1(request);	    
        exec_program_addr_send_1(request, name);	    
        try {
            ProgStatus result = exec_program_addr_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_program_addr_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_PROGRAM_ADDR_1_PROC_ID,
            VERSION,
            "exec_program_addr_1",
            is_void);
    }
    
    public ProgStatus exec_program_addr_recv_1(Request request) throws RpcException {
        ProgStatus result = new ProgStatus();
        if (!request.recv_request_ptr(result)) {
            result = null;
        }
        return result;
    }
    
    public void exec_program_addr_send_1(Request request, java.lang.String name) {
        request.send_string(name);
    }
    
    /**
     * The name is sent as a bare string, and the reply fills a ProgQuery or yields null.
     */
    public ProgQuery exec_program_query_clnt_1(java.lang.String name) throws RpcException {
        Request request = new Request();
        exec_program_query_create_1(request);	    
        exec_program_query_send_1(request, name);	    
        try {
            ProgQuery result = exec_program_query_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_program_query_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_PROGRAM_QUERY_1_PROC_ID,
            VERSION,
            "exec_program_query_1",
            is_void);
    }
    
    public ProgQuery exec_program_query_recv_1(Request request) throws RpcException {
        ProgQuery result = new ProgQuery();
        if (!request.recv_request_ptr(result)) {
            result = null;
        }
        return result;
    }
    
    public void exec_program_query_send_1(Request request, java.lang.String name) {
        request.send_string(name);
    }
    
    /**
     * Neither arguments nor a reply value, like dbg and the two reconfig stubs.
     */
    public void exec_quit_clnt_1() throws RpcException {
        Request request = new Request();
        exec_quit_create_1(request);	    
        exec_quit_send_1(request);	    
        try {
            exec_quit_recv_1(request);
            release_request(request);
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_quit_create_1(Request request) {
        final boolean is_void = true;
        request.create_request(this, 
            EXEC_QUIT_1_PROC_ID,
            VERSION,
            "exec_quit_1",
            is_void);
    }
    
    public void exec_quit_recv_1(Request request) throws RpcException {
        request.recv_void();
    }
    
    public void exec_quit_send_1(Request request) {
        request.send_void();
    }
    
    /**
     * The matching recv and send helpers are defined after the reconfig_notify stubs. Their
     * position in the file has no effect.
     */
    public void exec_reconfig_clnt_1() throws RpcException {
        Request request = new Request();
        exec_reconfig_create_1(request);	    
        exec_reconfig_send_1(request);	    
        try {
            exec_reconfig_recv_1(request);
            release_request(request);
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_reconfig_create_1(Request request) {
        final boolean is_void = true;
        request.create_request(this, 
            EXEC_RECONFIG_1_PROC_ID,
            VERSION,
            "exec_reconfig_1",
            is_void);
    }
    
    /**
     * Uses procedure 17, the highest number outside the 98 to 102 group.
     */
    public void exec_reconfig_notify_clnt_1() throws RpcException {
        Request request = new Request();
        exec_reconfig_notify_create_1(request);	    
        exec_reconfig_notify_send_1(request);	    
        try {
            exec_reconfig_notify_recv_1(request);
            release_request(request);
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_reconfig_notify_create_1(Request request) {
        final boolean is_void = true;
        request.create_request(this, 
            EXEC_RECONFIG_NOTIFY_1_PROC_ID,
            VERSION,
            "exec_reconfig_notify_1",
            is_void);
    }
    
    public void exec_reconfig_notify_recv_1(Request request) throws RpcException {
        request.recv_void();
    }
    
    public void exec_reconfig_notify_send_1(Request request) {
        request.send_void();
    }
    
    public void exec_reconfig_recv_1(Request request) throws RpcException {
        request.recv_void();
    }
    
    public void exec_reconfig_send_1(Request request) {
        request.send_void();
    }
    
    /**
     * ExecRestart1Args writes grace_period, then the program count and names, then num_progs. The
     * reply's restart counters are present only when its status is 0.
     */
    public ExecRestartStatus exec_restart_clnt_1(int grace_period, java.lang.String[] progs, int num_progs) throws RpcException {
        Request request = new Request();
        exec_restart_create_1(request);	    
        exec_restart_send_1(request, grace_period, progs, num_progs);	    
        try {
            ExecRestartStatus result = exec_restart_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_restart_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_RESTART_1_PROC_ID,
            VERSION,
            "exec_restart_1",
            is_void);
    }
    
    public ExecRestartStatus exec_restart_recv_1(Request request) throws RpcException {
        ExecRestartStatus result = new ExecRestartStatus();
        if (!request.recv_request_ptr(result)) {
            result = null;
        }
        return result;
    }
    
    public void exec_restart_send_1(Request request, int grace_period, java.lang.String[] progs, int num_progs) {
        request.send_request(new ExecRestart1Args(grace_period, progs, num_progs));
    }
    
    /**
     * Sends pid and reason, but is_void is true, so nothing is read back beyond recv_void.
     */
    public void exec_serv_failed_clnt_1(int pid, java.lang.String reason) throws RpcException {
        Request request = new Request();
        exec_serv_failed_create_1(request);	    
        exec_serv_failed_send_1(request, pid, reason);	    
        try {
            exec_serv_failed_recv_1(request);
            release_request(request);
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_serv_failed_create_1(Request request) {
        final boolean is_void = true;
        request.create_request(this, 
            EXEC_SERV_FAILED_1_PROC_ID,
            VERSION,
            "exec_serv_failed_1",
            is_void);
    }
    
    public void exec_serv_failed_recv_1(Request request) throws RpcException {
        request.recv_void();
    }
    
    public void exec_serv_failed_send_1(Request request, int pid, java.lang.String reason) {
        request.send_request(new ExecServFailed1Args(pid, reason));
    }
    
    /**
     * The seven arguments are copied into one ExecServRegister1Args in the order given. data and
     * data_len are handed over separately, with no check here that data_len matches data.length.
     */
    public ProgRegister exec_serv_register_clnt_1(java.lang.String name, int prog_num, byte[] data, int data_len, int pid, int sig, java.lang.String path) throws RpcException {
        Request request = new Request();
        exec_serv_register_create_1(request);	    
        exec_serv_register_send_1(request, name, prog_num, data, data_len, pid, sig, path);	    
        try {
            ProgRegister result = exec_serv_register_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_serv_register_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_SERV_REGISTER_1_PROC_ID,
            VERSION,
            "exec_serv_register_1",
            is_void);
    }
    
    public ProgRegister exec_serv_register_recv_1(Request request) throws RpcException {
        ProgRegister result = new ProgRegister();
        if (!request.recv_request_ptr(result)) {
            result = null;
        }
        return result;
    }
    
    public void exec_serv_register_send_1(Request request, java.lang.String name, int prog_num, byte[] data, int data_len, int pid, int sig, java.lang.String path) {
        request.send_request(new ExecServRegister1Args(name, prog_num, data, data_len, pid, sig, path));
    }
    
    /**
     * No arguments, and the reply is a single string read with recv_string.
     */
    public java.lang.String exec_status_clnt_1() throws RpcException {
        Request request = new Request();
        exec_status_create_1(request);	    
        exec_status_send_1(request);	    
        try {
            java.lang.String result = exec_status_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_status_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_STATUS_1_PROC_ID,
            VERSION,
            "exec_status_1",
            is_void);
    }
    
    public java.lang.String exec_status_recv_1(Request request) throws RpcException {
        return request.recv_string();
    }
    
    public void exec_status_send_1(Request request) {
        request.send_void();
    }
    
    /**
     * No arguments, and the reply is read as an int.
     */
    public int exec_use_credential_server_clnt_1() throws RpcException {
        Request request = new Request();
        exec_use_credential_server_create_1(request);	    
        exec_use_credential_server_send_1(request);	    
        try {
            int result = exec_use_credential_server_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_use_credential_server_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_USE_CREDENTIAL_SERVER_1_PROC_ID,
            VERSION,
            "exec_use_credential_server_1",
            is_void);
    }
    
    public int exec_use_credential_server_recv_1(Request request) throws RpcException {
        return request.recv_int();
    }
    
    public void exec_use_credential_server_send_1(Request request) {
        request.send_void();
    }
    
    /**
     * Same shape as use_credential_server, but with procedure 15.
     */
    public int exec_use_security_clnt_1() throws RpcException {
        Request request = new Request();
        exec_use_security_create_1(request);	    
        exec_use_security_send_1(request);	    
        try {
            int result = exec_use_security_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_use_security_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_USE_SECURITY_1_PROC_ID,
            VERSION,
            "exec_use_security_1",
            is_void);
    }
    
    public int exec_use_security_recv_1(Request request) throws RpcException {
        return request.recv_int();
    }
    
    public void exec_use_security_send_1(Request request) {
        request.send_void();
    }
    
    /**
     * Procedure 101; the reply string comes directly from recv_string.
     */
    public java.lang.String exec_version_clnt_1() throws RpcException {
        Request request = new Request();
        exec_version_create_1(request);	    
        exec_version_send_1(request);	    
        try {
            java.lang.String result = exec_version_recv_1(request);
            release_request(request); return result;
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void exec_version_create_1(Request request) {
        final boolean is_void = false;
        request.create_request(this, 
            EXEC_VERSION_1_PROC_ID,
            VERSION,
            "exec_version_1",
            is_void);
    }
    
    public java.lang.String exec_version_recv_1(Request request) throws RpcException {
        return request.recv_string();
    }
    
    public void exec_version_send_1(Request request) {
        request.send_void();
    }
    
    /**
     * key and value go out together in a VerboseStatus1Args, and no reply value is read.
     */
    public void verbose_status_clnt_1(java.lang.String key, java.lang.String value) throws RpcException {
        Request request = new Request();
        verbose_status_create_1(request);	    
        verbose_status_send_1(request, key, value);	    
        try {
            verbose_status_recv_1(request);
            release_request(request);
        }
        catch (RpcException e) {
            release_request(request); throw e;
        }
    }    
    
    public void verbose_status_create_1(Request request) {
        final boolean is_void = true;
        request.create_request(this, 
            VERBOSE_STATUS_1_PROC_ID,
            VERSION,
            "verbose_status_1",
            is_void);
    }
    
    public void verbose_status_recv_1(Request request) throws RpcException {
        request.recv_void();
    }
    
    public void verbose_status_send_1(Request request, java.lang.String key, java.lang.String value) {
        request.send_request(new VerboseStatus1Args(key, value));
    }


}
