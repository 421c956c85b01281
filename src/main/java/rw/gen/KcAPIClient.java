/*
 * Client stub for an RPC interface with two procedures, each split into create, send and receive
 * steps that the *_clnt_1 wrappers run in that order on a fresh Request. The step methods are
 * public so a caller can drive them itself, keeping the same order and releasing the request as
 * the wrappers do.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class KcAPIClient extends Client {

	public static final String INTERFACE_NAME = "kcAPI";
	public static final int INTERFACE_ID = 1;
	public static final int VERSION = 1;

 	public static final int KC_SERVER_API_QUIT_1_PROC_ID = 1;
	public static final int EXEC_1_PROC_ID = 2;

	public KcAPIClient( ComPorts comPorts ) {

		super( comPorts, INTERFACE_NAME, INTERFACE_ID );
	}

	public Result exec_clnt_1( String library, int process_action,
					String buffer, FunctionParams function_params ) throws RpcException {

		Request request = new Request();

		exec_create_1( request );
		exec_send_1( request, library, process_action, buffer, function_params );
		// The request is released on both the normal return and an RpcException, which is then
		// rethrown unchanged.
		try {
			Result result = exec_recv_1( request );
			release_request( request );
			return result;
		} catch( RpcException e ) {
			release_request( request );
			throw e;
		}
	}

	public void exec_create_1( Request request ) {

		request.create_request( this, EXEC_1_PROC_ID, 1, "exec_1", false );
	}

	public Result exec_recv_1( Request request ) throws RpcException {

		Result result = new Result();
		if ( request.recv_request_ptr( result ) )
			return result;
		// A false result from recv_request_ptr yields null, so exec_clnt_1 can return null without
		// throwing and its callers must check for it.
		return null;
	}

	public void exec_send_1( Request request, String library, int process_action,
					String buffer, FunctionParams function_params ) {

		request.send_request( new Exec1Args( library, process_action, buffer, function_params ) );
	}

	public void kc_server_api_quit_clnt_1() throws RpcException {

		Request request = new Request();

		kc_server_api_quit_create_1( request );
		kc_server_api_quit_send_1( request );
		try {
			kc_server_api_quit_recv_1( request );
			release_request( request );
		} catch( RpcException e ) {
			release_request( request );
			throw e;
		}
	}

	public void kc_server_api_quit_create_1( Request request ) {

		// Unlike exec_create_1, this passes true as the last argument, and its reply is read with
		// recv_void rather than into a result object.
		request.create_request( this, KC_SERVER_API_QUIT_1_PROC_ID, 1, "kc_server_api_quit_1", true );
	}

	public void kc_server_api_quit_recv_1( Request request ) throws RpcException {

		request.recv_void();
	}

	public void kc_server_api_quit_send_1( Request request ) {

		request.send_void();
	}
}
