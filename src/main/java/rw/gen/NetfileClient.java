/*
 * Client stub for the remote netfile interface. It offers copy, move, read, write, stat, remove,
 * mkdir, listing, environment and path lookups, and quit. Each procedure has four methods. create
 * stamps a Request with the procedure id, VERSION and a text name. send marshals the arguments.
 * recv decodes the reply. The clnt wrapper runs those three in that order and then releases the
 * request. A caller that uses the separate methods directly must keep the create, send, recv order
 * and call release_request itself.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class NetfileClient extends Client {

    /**
     * Passed to the Client superclass by the constructor to identify this interface.
     */
    public final static String INTERFACE_NAME = "netfile";
    public final static int INTERFACE_ID = 4911;
    /**
     * Sent with every create_request call, so a change here changes the version of every procedure
     * at once.
     */
    public final static int VERSION = 1;
    /**
     * Each id is used by exactly one create method, from quit at 1 to getlibpath at 12.
     */
    public final static int NETFILE_QUIT_1_PROC_ID = 1;
    public final static int NETFILE_READ_1_PROC_ID = 2;
    public final static int NETFILE_WRITE_1_PROC_ID = 3;
    public final static int NETFILE_STAT_1_PROC_ID = 4;
    public final static int NETFILE_RM_1_PROC_ID = 5;
    public final static int NETFILE_MV_1_PROC_ID = 6;
    public final static int NETFILE_MKDIR_1_PROC_ID = 7;
    public final static int NETFILE_LS_1_PROC_ID = 8;
    public final static int NETFILE_GETENV_1_PROC_ID = 9;
    public final static int NETFILE_GETPATH_1_PROC_ID = 10;
    public final static int NETFILE_CP_1_PROC_ID = 11;
    public final static int NETFILE_GETLIBPATH_1_PROC_ID = 12;

    /**
     * The ComPorts object and the interface identity go straight to Client. This class keeps no
     * state of its own.
     */
    public NetfileClient(ComPorts comPorts) {
        super(comPorts, INTERFACE_NAME, INTERFACE_ID);
    }

    /**
     * Returns the decoded reply, or null when recv_request_ptr reports false. The request is
     * released on both the normal and the exception path, and the RpcException is rethrown only
     * after release. Callers read err_code to learn which field of the result is filled.
     */
    public NetfileResult netfile_cp_clnt_1(String src_file_name,
            String dest_file_name) throws RpcException {
        Request request = new Request();
        // The request must be created before anything is sent on it.
        netfile_cp_create_1(request);
        netfile_cp_send_1(request, src_file_name, dest_file_name);
        NetfileResult result;
        // Only the receive step is covered, because recv_request_ptr is the only step here
        // declared to throw RpcException.
        try {
            result = netfile_cp_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    /**
     * The text name and the false flag are passed alongside the numeric id. Every create method
     * except quit passes false.
     */
    public void netfile_cp_create_1(Request request) {
        request.create_request(this, NETFILE_CP_1_PROC_ID, VERSION,"netfile_cp_1", false);
    }

    /**
     * A fresh NetfileResult is handed to recv_request_ptr. A false return yields null rather than
     * a half-filled object.
     */
    public NetfileResult netfile_cp_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    public void netfile_cp_send_1(Request request, String src_file_name,
            String dest_file_name) {
        // The two names are wrapped so that they are encoded as one message, source first and
        // destination second.
        request.send_request(new NetfileCp1Args(src_file_name, dest_file_name));
    }

    /**
     * Same create, send, recv, release sequence as the copy call, with a single string argument.
     */
    public NetfileResult netfile_getenv_clnt_1(String name) throws RpcException {
        Request request = new Request();
        netfile_getenv_create_1(request);
        netfile_getenv_send_1(request, name);
        NetfileResult result;
        try {
            result = netfile_getenv_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    public void netfile_getenv_create_1(Request request) {
        request.create_request(this, NETFILE_GETENV_1_PROC_ID, VERSION,"netfile_getenv_1", false);
    }

    public NetfileResult netfile_getenv_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    /**
     * The single argument goes out as a bare string with no argument wrapper. getlibpath, getpath,
     * ls, mkdir, rm and stat send theirs the same way.
     */
    public void netfile_getenv_send_1(Request request, String name) {
        request.send_string(name);
    }

    /**
     * Identical in shape to the getenv call; only the procedure id and name differ.
     */
    public NetfileResult netfile_getlibpath_clnt_1(String name) throws RpcException {
        Request request = new Request();
        netfile_getlibpath_create_1(request);
        netfile_getlibpath_send_1(request, name);
        NetfileResult result;
        try {
            result = netfile_getlibpath_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    public void netfile_getlibpath_create_1(Request request) {
        request.create_request(this, NETFILE_GETLIBPATH_1_PROC_ID, VERSION,"netfile_getlibpath_1", false);
    }

    public NetfileResult netfile_getlibpath_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    public void netfile_getlibpath_send_1(Request request, String name) {
        request.send_string(name);
    }

    /**
     * Same pattern with a single path argument.
     */
    public NetfileResult netfile_getpath_clnt_1(String path) throws RpcException {
        Request request = new Request();
        netfile_getpath_create_1(request);
        netfile_getpath_send_1(request, path);
        NetfileResult result;
        try {
            result = netfile_getpath_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    public void netfile_getpath_create_1(Request request) {
        request.create_request(this, NETFILE_GETPATH_1_PROC_ID, VERSION,"netfile_getpath_1", false);
    }

    public NetfileResult netfile_getpath_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    public void netfile_getpath_send_1(Request request, String path) {
        request.send_string(path);
    }

    /**
     * On success the reply's ls field holds the chain of directory entries decoded by
     * NetfileLsResult.
     */
    public NetfileResult netfile_ls_clnt_1(String dir_name) throws RpcException {
        Request request = new Request();
        netfile_ls_create_1(request);
        netfile_ls_send_1(request, dir_name);
        NetfileResult result;
        try {
            result = netfile_ls_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    public void netfile_ls_create_1(Request request) {
        request.create_request(this, NETFILE_LS_1_PROC_ID, VERSION,"netfile_ls_1", false);
    }

    public NetfileResult netfile_ls_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    public void netfile_ls_send_1(Request request, String dir_name) {
        request.send_string(dir_name);
    }

    /**
     * Same pattern with a single directory name.
     */
    public NetfileResult netfile_mkdir_clnt_1(String dir_name) throws RpcException {
        Request request = new Request();
        netfile_mkdir_create_1(request);
        netfile_mkdir_send_1(request, dir_name);
        NetfileResult result;
        try {
            result = netfile_mkdir_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    public void netfile_mkdir_create_1(Request request) {
        request.create_request(this, NETFILE_MKDIR_1_PROC_ID, VERSION,"netfile_mkdir_1", false);
    }

    public NetfileResult netfile_mkdir_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    public void netfile_mkdir_send_1(Request request, String dir_name) {
        request.send_string(dir_name);
    }

    /**
     * Mirrors the copy call but sends NetfileMv1Args with procedure id 6.
     */
    public NetfileResult netfile_mv_clnt_1(String src_file_name,
            String dest_file_name) throws RpcException {
        Request request = new Request();
        netfile_mv_create_1(request);
        netfile_mv_send_1(request, src_file_name, dest_file_name);
        NetfileResult result;
        try {
            result = netfile_mv_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    public void netfile_mv_create_1(Request request) {
        request.create_request(this, NETFILE_MV_1_PROC_ID, VERSION,"netfile_mv_1", false);
    }

    public NetfileResult netfile_mv_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    public void netfile_mv_send_1(Request request, String src_file_name,
            String dest_file_name) {
        request.send_request(new NetfileMv1Args(src_file_name, dest_file_name));
    }

    /**
     * Returns nothing. It still releases the request on both the success and the failure path.
     */
    public void netfile_quit_clnt_1() throws RpcException {
        Request request = new Request();
        netfile_quit_create_1(request);
        netfile_quit_send_1(request);
        try {
            netfile_quit_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
    }

    public void netfile_quit_create_1(Request request) {
        // The only create call that passes true as the final argument.
        request.create_request(this, NETFILE_QUIT_1_PROC_ID, VERSION,"netfile_quit_1", true);
    }

    /**
     * Reads a void reply, so no result object is allocated.
     */
    public void netfile_quit_recv_1(Request request) throws RpcException {
        request.recv_void();
    }

    /**
     * Sends an empty argument body.
     */
    public void netfile_quit_send_1(Request request) {
        request.send_void();
    }

    /**
     * offset and nbytes are forwarded unchanged. Their range is not checked here.
     */
    public NetfileResult netfile_read_clnt_1(String file_name, int offset,
            int nbytes) throws RpcException {
        Request request = new Request();
        netfile_read_create_1(request);
        netfile_read_send_1(request, file_name, offset, nbytes);
        NetfileResult result;
        try {
            result = netfile_read_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    public void netfile_read_create_1(Request request) {
        request.create_request(this, NETFILE_READ_1_PROC_ID, VERSION,"netfile_read_1", false);
    }

    public NetfileResult netfile_read_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    public void netfile_read_send_1(Request request, String file_name,
            int offset, int nbytes) {
        // NetfileRead1Args encodes the file name, then offset, then nbytes, all as words after the
        // name.
        request.send_request(new NetfileRead1Args(file_name, offset, nbytes));
    }

    /**
     * Same pattern with a single file name.
     */
    public NetfileResult netfile_rm_clnt_1(String file_name) throws RpcException {
        Request request = new Request();
        netfile_rm_create_1(request);
        netfile_rm_send_1(request, file_name);
        NetfileResult result;
        try {
            result = netfile_rm_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    public void netfile_rm_create_1(Request request) {
        request.create_request(this, NETFILE_RM_1_PROC_ID, VERSION,"netfile_rm_1", false);
    }

    public NetfileResult netfile_rm_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    public void netfile_rm_send_1(Request request, String file_name) {
        request.send_string(file_name);
    }

    /**
     * On success the reply's stat field carries size, is_dir and mtime.
     */
    public NetfileResult netfile_stat_clnt_1(String file_name) throws RpcException {
        Request request = new Request();
        netfile_stat_create_1(request);
        netfile_stat_send_1(request, file_name);
        NetfileResult result;
        try {
            result = netfile_stat_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    public void netfile_stat_create_1(Request request) {
        request.create_request(this, NETFILE_STAT_1_PROC_ID, VERSION,"netfile_stat_1", false);
    }

    public NetfileResult netfile_stat_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    public void netfile_stat_send_1(Request request, String file_name) {
        request.send_string(file_name);
    }

    /**
     * buf travels inside NetfileWrite1Args as the same array reference. Its full length is
     * encoded, and nbytes is sent separately, so buf.length and nbytes can differ.
     */
    public NetfileResult netfile_write_clnt_1(String file_name, int offset,
            byte[] buf, int nbytes, int write_flags) throws RpcException {
        Request request = new Request();
        netfile_write_create_1(request);
        netfile_write_send_1(request, file_name, offset, buf, nbytes, write_flags);
        NetfileResult result;
        try {
            result = netfile_write_recv_1(request);
        } catch(RpcException ex) {
            release_request(request);
            throw ex;
        }
        release_request(request);
        return result;
    }

    public void netfile_write_create_1(Request request) {
        request.create_request(this, NETFILE_WRITE_1_PROC_ID, VERSION,"netfile_write_1", false);
    }

    public NetfileResult netfile_write_recv_1(Request request) throws RpcException {
        NetfileResult result = new NetfileResult();
        if (request.recv_request_ptr(result)) {
            return result;
        } else {
            return null;
        }
    }

    public void netfile_write_send_1(Request request, String file_name,
            int offset, byte[] buf, int nbytes, int write_flags) {
        // The argument order here must match the constructor order of NetfileWrite1Args.
        request.send_request(new NetfileWrite1Args(file_name, offset, buf, nbytes, write_flags));
    }
}
