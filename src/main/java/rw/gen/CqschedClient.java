/*
 * Client stub for the scheduler RPC interface. Each remote procedure is split into create, send
 * and recv steps on one Request, plus a blocking clnt wrapper that runs those steps in that order.
 * create binds the request to this client, the procedure id and the interface version; send
 * marshals the arguments, or none; recv unmarshals the reply into a fresh result object. Callers
 * who use the split steps directly must keep that order and call release_request themselves.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class CqschedClient extends Client {
    /**
     * The interface name and numeric id are handed to the base Client and, together with VERSION,
     * identify this interface to the peer.
     */
    public final static String INTERFACE_NAME = "cqsched";
    public final static int INTERFACE_ID = 3246;
    public final static int VERSION = 1;

    /**
     * These procedure ids are passed to create_request. The numbering is not contiguous: interval
     * stats uses 20.
     */
    public final static int CQSCHED_QUIT_1_PROC_ID = 1;
    public final static int CQSCHED_GET_SYS_INFO_1_PROC_ID = 2;
    public final static int CQSCHED_GET_SERV_BY_LIB_1_PROC_ID = 3;
    public final static int CQSCHED_GET_SERV_BY_NAME_1_PROC_ID = 4;
    public final static int CQSCHED_GET_ANY_SERVER_1_PROC_ID = 5;
    public final static int CQSCHED_GET_INTERVAL_STATS_1_PROC_ID = 20;

    public CqschedClient(ComPorts ports) {
        super(ports, INTERFACE_NAME, INTERFACE_ID);
    }

    /**
     * This is a blocking call: create, send the int argument, then wait for the reply.
     * release_request runs on both the return path and the RpcException path, so the request is
     * freed before the result or the error reaches the caller.
     */
    public CqschedResult cqsched_get_any_server_clnt_1(int arg) throws RpcException {
        Request request = new Request();
        cqsched_get_any_server_create_1(request);
        cqsched_get_any_server_send_1(request, arg);
        try {
            CqschedResult ret =cqsched_get_any_server_recv_1(request);
            release_request(request);
            return ret;
        } catch (RpcException rpc_exp) {
            release_request(request);
            throw rpc_exp;
        }
    }

    public void cqsched_get_any_server_create_1(Request request) {
        request.create_request(this, CQSCHED_GET_ANY_SERVER_1_PROC_ID, VERSION, "cqsched_get_any_server_1", false);
    }

    /**
     * recv_request_ptr decodes the reply into the fresh result and reports whether a value
     * arrived. When it returns false the caller gets null rather than an empty CqschedResult, so
     * callers must check for null.
     */
    public CqschedResult cqsched_get_any_server_recv_1(Request request) throws RpcException {
        CqschedResult ret = new CqschedResult();
        if (request.recv_request_ptr(ret)) {
            return ret;
        }
        return null;
    }

    public void cqsched_get_any_server_send_1(Request request, int arg) {
        // The single argument is sent as a bare int through send_int, with no wrapper record.
        request.send_int(arg);
    }

    public CqschedStat cqsched_get_interval_stats_clnt_1() throws RpcException {
        Request request = new Request();
        cqsched_get_interval_stats_create_1(request);
        cqsched_get_interval_stats_send_1(request);
        try {
            CqschedStat ret =cqsched_get_interval_stats_recv_1(request);
            release_request(request);
            return ret;
        } catch (RpcException rpc_exp) {
            release_request(request);
            throw rpc_exp;
        }
    }

    public void cqsched_get_interval_stats_create_1(Request request) {
        request.create_request(this, CQSCHED_GET_INTERVAL_STATS_1_PROC_ID, VERSION, "cqsched_get_interval_stats_1", false);
    }

    /**
     * The reply is decoded as a CqschedStat, whose type word selects names or statistics; as with
     * the other recv methods, a false result gives null.
     */
    public CqschedStat cqsched_get_interval_stats_recv_1(Request request) throws RpcException {
        CqschedStat ret = new CqschedStat();
        if (request.recv_request_ptr(ret)) {
            return ret;
        }
        return null;
    }

    public void cqsched_get_interval_stats_send_1(Request request) {
        // The procedure takes no arguments, so only send_void is issued.
        request.send_void();
    }

    /**
     * libs and num_libs travel separately. The args record writes the array's own length, and
     * num_libs is sent exactly as given; this code never checks the two against each other.
     */
    public CqschedResult cqsched_get_serv_by_lib_clnt_1(String[] libs, short num_libs, int sched_algorithm, int tag) throws RpcException {
        Request request = new Request();
        cqsched_get_serv_by_lib_create_1(request);
        cqsched_get_serv_by_lib_send_1(request, libs, num_libs, sched_algorithm, tag);
        try {
            CqschedResult ret =cqsched_get_serv_by_lib_recv_1(request);
            release_request(request);
            return ret;
        } catch (RpcException rpc_exp) {
            release_request(request);
            throw rpc_exp;
        }
    }

    public void cqsched_get_serv_by_lib_create_1(Request request) {
        request.create_request(this, CQSCHED_GET_SERV_BY_LIB_1_PROC_ID, VERSION, "cqsched_get_serv_by_lib_1", false);
    }

    public CqschedResult cqsched_get_serv_by_lib_recv_1(Request request) throws RpcException {
        CqschedResult ret = new CqschedResult();
        if (request.recv_request_ptr(ret)) {
            return ret;
        }
        return null;
    }

    public void cqsched_get_serv_by_lib_send_1(Request request, String[] libs, short num_libs, int sched_algorithm, int tag) {
        // The arguments are bundled into one record, so their order on the wire is fixed by that
        // record's encode method.
        CqschedGetServByLib1Args arg = new CqschedGetServByLib1Args(libs, num_libs, sched_algorithm, tag);
        request.send_request(arg);
    }

    /**
     * This call has the same shape as the by-library call, with server names in place of libraries
     * and no scheduling algorithm.
     */
    public CqschedResult cqsched_get_serv_by_name_clnt_1(String[] name, short num_servs, int tag) throws RpcException {
        Request request = new Request();
        cqsched_get_serv_by_name_create_1(request);
        cqsched_get_serv_by_name_send_1(request, name, num_servs, tag);
        try {
            CqschedResult ret =cqsched_get_serv_by_name_recv_1(request);
            release_request(request);
            return ret;
        } catch (RpcException rpc_exp) {
            release_request(request);
            throw rpc_exp;
        }
    }

    public void cqsched_get_serv_by_name_create_1(Request request) {
        request.create_request(this, CQSCHED_GET_SERV_BY_NAME_1_PROC_ID, VERSION, "cqsched_get_serv_by_name_1", false);
    }

    public CqschedResult cqsched_get_serv_by_name_recv_1(Request request) throws RpcException {
        CqschedResult ret = new CqschedResult();
        if (request.recv_request_ptr(ret)) {
            return ret;
        }
        return null;
    }

    public void cqsched_get_serv_by_name_send_1(Request request, String[] name, short num_servs, int tag) {
        CqschedGetServByName1Args arg = new CqschedGetServByName1Args(name, num_servs, tag);
        request.send_request(arg);
    }

    /**
     * Returns the reply decoded as ServCfg, or null when recv_request_ptr reports no value.
     */
    public ServCfg cqsched_get_sys_info_clnt_1() throws RpcException {
        Request request = new Request();
        cqsched_get_sys_info_create_1(request);
        cqsched_get_sys_info_send_1(request);
        try {
            ServCfg ret =cqsched_get_sys_info_recv_1(request);
            release_request(request);
            return ret;
        } catch (RpcException rpc_exp) {
            release_request(request);
            throw rpc_exp;
        }
    }

    public void cqsched_get_sys_info_create_1(Request request) {
        request.create_request(this, CQSCHED_GET_SYS_INFO_1_PROC_ID, VERSION, "cqsched_get_sys_info_1", false);
    }

    public ServCfg cqsched_get_sys_info_recv_1(Request request) throws RpcException {
        ServCfg ret = new ServCfg();
        if (request.recv_request_ptr(ret)) {
            return ret;
        }
        return null;
    }

    public void cqsched_get_sys_info_send_1(Request request) {
        request.send_void();
    }

    /**
     * This call returns nothing, but recv_void is still awaited, and an RpcException from it is
     * rethrown after the request is released.
     */
    public void cqsched_quit_clnt_1() throws RpcException {
        Request request = new Request();
        cqsched_quit_create_1(request);
        cqsched_quit_send_1(request);
        try {
            cqsched_quit_recv_1(request);
            release_request(request);
        } catch (RpcException rpc_exp) {
            release_request(request);
            throw rpc_exp;
        }
    }

    public void cqsched_quit_create_1(Request request) {
        // The final create_request flag is true only for quit; every other procedure here passes
        // false.
        request.create_request(this, CQSCHED_QUIT_1_PROC_ID, VERSION, "cqsched_quit_1", true);
    }

    public void cqsched_quit_recv_1(Request request) throws RpcException {
        request.recv_void();
    }

    public void cqsched_quit_send_1(Request request) {
        request.send_void();
    }
}
