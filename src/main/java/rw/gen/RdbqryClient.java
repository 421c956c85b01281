/*
 * Client-side calls for the rdbqry interface. Each remote procedure has four methods. A create
 * method names the procedure on a Request, a send method writes its arguments, a recv method reads
 * the reply, and a clnt method runs those three in that order on one fresh Request and then
 * releases it. Every procedure except quit answers with an RdbqryStatus whose filled fields depend
 * on its err_code. Callers that drive the steps themselves must keep the create, send, recv order
 * on the same Request and call release_request afterwards.
 */
package rw.gen;

public class RdbqryClient extends rw.rpc.Client {
	/**
	 * Procedure ids handed to create_request. They do not follow declaration order: create
	 * container is 3, store query is 8 and store doc list is 9. Each constant must stay tied to
	 * its own procedure name.
	 */
	public static final int RDBQRY_QUIT_1_PROC_ID = 1;
	public static final int RDBQRY_STORE_QUERY_AND_DOC_LIST_1_PROC_ID = 2;
	public static final int RDBQRY_STORE_QUERY_1_PROC_ID = 8;
	public static final int RDBQRY_STORE_DOC_LIST_1_PROC_ID = 9;
	public static final int RDBQRY_CREATE_CONTAINER_1_PROC_ID = 3;
	public static final int RDBQRY_DELETE_CONTAINER_1_PROC_ID = 4;
	public static final int RDBQRY_NEXT_CONTAINER_ID_1_PROC_ID = 6;
	public static final int RDBQRY_NEXT_DOCUMENT_ID_1_PROC_ID = 7;
	public static final int RDBQRY_GET_RECURRENT_SET_1_PROC_ID = 10;
	public static final int RDBQRY_GET_DOCS_N_HITS_1_PROC_ID = 11;
	public static final int RDBQRY_GET_FUNCTION_NAMES_1_PROC_ID = 12;
	public static final int RDBQRY_GET_FUNCTION_1_PROC_ID = 13;
	public static final int RDBQRY_EXECUTE_FUNCTION_1_PROC_ID = 14;
	/**
	 * INTERFACE_NAME and INTERFACE_ID go to the base Client constructor. VERSION is passed in
	 * every create_request call below.
	 */
	public static final String INTERFACE_NAME = "rdbqry";
	public static final int INTERFACE_ID = 5441;
	public static final int VERSION = 1;
	/**
	 * Binds these calls to the given ports by passing them, with this interface's name and id, to
	 * the rw.rpc.Client constructor.
	 */
	public RdbqryClient(rw.rpc.ComPorts com_ports) { super(com_ports, INTERFACE_NAME, INTERFACE_ID); }
	/**
	 * Create and send run before the try, so release covers the receive step. The request is
	 * released after a normal receive, and also before an RpcException from receive is rethrown.
	 * The result is null when recv_request_ptr returns false.
	 */
	public rw.gen.RdbqryStatus rdbqry_create_container_clnt_1(String container_id,int container_type,String container_comments,String container_name) throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_create_container_create_1(request);
		rdbqry_create_container_send_1(request,container_id,container_type,container_comments,container_name);
		try {
			rw.gen.RdbqryStatus result = rdbqry_create_container_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	/**
	 * Registers id 3, VERSION 1 and the procedure's name string on the request. The final false is
	 * shared by every procedure here except quit.
	 */
	public void rdbqry_create_container_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_CREATE_CONTAINER_1_PROC_ID, VERSION, "rdbqry_create_container_1", false); }
	/**
	 * recv_request_ptr decodes into a new RdbqryStatus, so which fields are set follows
	 * RdbqryStatus.decode. For example, err_code 0 leaves every payload field unset. Returns null
	 * when recv_request_ptr reports false.
	 */
	public rw.gen.RdbqryStatus rdbqry_create_container_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_create_container_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_create_container_recv_1))
			return result_rdbqry_create_container_recv_1;
		return null;
	}
	/**
	 * Wraps the four values in RdbqryCreateContainer1Args and sends them as one body. The values
	 * are written in the order id, type, comments, name.
	 */
	public void rdbqry_create_container_send_1(rw.rpc.Request request,String container_id,int container_type,String container_comments,String container_name) {
		RdbqryCreateContainer1Args args = new RdbqryCreateContainer1Args(
			container_id,
			container_type,
			container_comments,
			container_name
		);
		request.send_request(args);
	}
	/**
	 * Same create, send, receive and release sequence as create container, with a single string
	 * argument.
	 */
	public rw.gen.RdbqryStatus rdbqry_delete_container_clnt_1(String container_id) throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_delete_container_create_1(request);
		rdbqry_delete_container_send_1(request,container_id);
		try {
			rw.gen.RdbqryStatus result = rdbqry_delete_container_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_delete_container_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_DELETE_CONTAINER_1_PROC_ID, VERSION, "rdbqry_delete_container_1", false); }
	public rw.gen.RdbqryStatus rdbqry_delete_container_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_delete_container_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_delete_container_recv_1))
			return result_rdbqry_delete_container_recv_1;
		return null;
	}
	/**
	 * A lone string argument is written with send_string directly rather than through an args
	 * class. get_docs_n_hits and get_recurrent_set use the same shape.
	 */
	public void rdbqry_delete_container_send_1(rw.rpc.Request request,String container_id) {
		request.send_string(container_id);
	}
	/**
	 * Runs a named function from a named library with a variable bind list. The list may be null,
	 * which the args class encodes as a single zero flag word.
	 */
	public rw.gen.RdbqryStatus rdbqry_execute_function_clnt_1(String function_name,String lib_name,rw.gen.RdbVarBindList list) throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_execute_function_create_1(request);
		rdbqry_execute_function_send_1(request,function_name,lib_name,list);
		try {
			rw.gen.RdbqryStatus result = rdbqry_execute_function_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_execute_function_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_EXECUTE_FUNCTION_1_PROC_ID, VERSION, "rdbqry_execute_function_1", false); }
	/**
	 * Same decoding path as the other status replies. A null return means recv_request_ptr
	 * reported false, not that the function failed.
	 */
	public rw.gen.RdbqryStatus rdbqry_execute_function_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_execute_function_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_execute_function_recv_1))
			return result_rdbqry_execute_function_recv_1;
		return null;
	}
	/**
	 * The bind list travels inside RdbqryExecuteFunction1Args after the two strings, preceded by a
	 * presence flag.
	 */
	public void rdbqry_execute_function_send_1(rw.rpc.Request request,String function_name,String lib_name,rw.gen.RdbVarBindList list) {
		RdbqryExecuteFunction1Args args = new RdbqryExecuteFunction1Args(
			function_name,
			lib_name,
			list
		);
		request.send_request(args);
	}
	/**
	 * Sends a container id. In the RdbqryStatus reply, the set field can be filled only when
	 * err_code is 100.
	 */
	public rw.gen.RdbqryStatus rdbqry_get_docs_n_hits_clnt_1(String container_id) throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_get_docs_n_hits_create_1(request);
		rdbqry_get_docs_n_hits_send_1(request,container_id);
		try {
			rw.gen.RdbqryStatus result = rdbqry_get_docs_n_hits_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_get_docs_n_hits_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_GET_DOCS_N_HITS_1_PROC_ID, VERSION, "rdbqry_get_docs_n_hits_1", false); }
	public rw.gen.RdbqryStatus rdbqry_get_docs_n_hits_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_get_docs_n_hits_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_get_docs_n_hits_recv_1))
			return result_rdbqry_get_docs_n_hits_recv_1;
		return null;
	}
	/**
	 * Same single-string body as delete container.
	 */
	public void rdbqry_get_docs_n_hits_send_1(rw.rpc.Request request,String container_id) {
		request.send_string(container_id);
	}
	/**
	 * Sends a function name and a library name. In the reply, func is decoded only when err_code
	 * is 96.
	 */
	public rw.gen.RdbqryStatus rdbqry_get_function_clnt_1(String function_name,String lib_name) throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_get_function_create_1(request);
		rdbqry_get_function_send_1(request,function_name,lib_name);
		try {
			rw.gen.RdbqryStatus result = rdbqry_get_function_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_get_function_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_GET_FUNCTION_1_PROC_ID, VERSION, "rdbqry_get_function_1", false); }
	/**
	 * Takes no arguments, so the body is void. In the reply, func_list is decoded only when
	 * err_code is 97.
	 */
	public rw.gen.RdbqryStatus rdbqry_get_function_names_clnt_1() throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_get_function_names_create_1(request);
		rdbqry_get_function_names_send_1(request);
		try {
			rw.gen.RdbqryStatus result = rdbqry_get_function_names_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_get_function_names_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_GET_FUNCTION_NAMES_1_PROC_ID, VERSION, "rdbqry_get_function_names_1", false); }
	public rw.gen.RdbqryStatus rdbqry_get_function_names_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_get_function_names_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_get_function_names_recv_1))
			return result_rdbqry_get_function_names_recv_1;
		return null;
	}
	/**
	 * send_void still has to be called so the request has its body step before receive.
	 */
	public void rdbqry_get_function_names_send_1(rw.rpc.Request request) {
		request.send_void();
	}
	public rw.gen.RdbqryStatus rdbqry_get_function_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_get_function_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_get_function_recv_1))
			return result_rdbqry_get_function_recv_1;
		return null;
	}
	/**
	 * Both strings are wrapped in RdbqryGetFunction1Args in the order name then library.
	 */
	public void rdbqry_get_function_send_1(rw.rpc.Request request,String function_name,String lib_name) {
		RdbqryGetFunction1Args args = new RdbqryGetFunction1Args(
			function_name,
			lib_name
		);
		request.send_request(args);
	}
	/**
	 * Sends a container id as a lone string and returns the decoded status, or null if nothing was
	 * received into it.
	 */
	public rw.gen.RdbqryStatus rdbqry_get_recurrent_set_clnt_1(String container_id) throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_get_recurrent_set_create_1(request);
		rdbqry_get_recurrent_set_send_1(request,container_id);
		try {
			rw.gen.RdbqryStatus result = rdbqry_get_recurrent_set_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_get_recurrent_set_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_GET_RECURRENT_SET_1_PROC_ID, VERSION, "rdbqry_get_recurrent_set_1", false); }
	public rw.gen.RdbqryStatus rdbqry_get_recurrent_set_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_get_recurrent_set_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_get_recurrent_set_recv_1))
			return result_rdbqry_get_recurrent_set_recv_1;
		return null;
	}
	public void rdbqry_get_recurrent_set_send_1(rw.rpc.Request request,String container_id) {
		request.send_string(container_id);
	}
	/**
	 * No arguments. A returned RdbqryStatus carries an id string only when err_code is 99.
	 */
	public rw.gen.RdbqryStatus rdbqry_next_container_id_clnt_1() throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_next_container_id_create_1(request);
		rdbqry_next_container_id_send_1(request);
		try {
			rw.gen.RdbqryStatus result = rdbqry_next_container_id_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_next_container_id_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_NEXT_CONTAINER_ID_1_PROC_ID, VERSION, "rdbqry_next_container_id_1", false); }
	public rw.gen.RdbqryStatus rdbqry_next_container_id_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_next_container_id_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_next_container_id_recv_1))
			return result_rdbqry_next_container_id_recv_1;
		return null;
	}
	public void rdbqry_next_container_id_send_1(rw.rpc.Request request) {
		request.send_void();
	}
	/**
	 * Same no-argument shape as next container id, sent with its own procedure id 7.
	 */
	public rw.gen.RdbqryStatus rdbqry_next_document_id_clnt_1() throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_next_document_id_create_1(request);
		rdbqry_next_document_id_send_1(request);
		try {
			rw.gen.RdbqryStatus result = rdbqry_next_document_id_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_next_document_id_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_NEXT_DOCUMENT_ID_1_PROC_ID, VERSION, "rdbqry_next_document_id_1", false); }
	public rw.gen.RdbqryStatus rdbqry_next_document_id_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_next_document_id_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_next_document_id_recv_1))
			return result_rdbqry_next_document_id_recv_1;
		return null;
	}
	public void rdbqry_next_document_id_send_1(rw.rpc.Request request) {
		request.send_void();
	}
	/**
	 * Unlike the other procedures this returns nothing. It uses recv_void rather than a status
	 * object, but still releases the request on both paths.
	 */
	public void rdbqry_quit_clnt_1() throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_quit_create_1(request);
		rdbqry_quit_send_1(request);
		try {
			rdbqry_quit_recv_1(request);
			release_request(request);
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	/**
	 * The only create call here whose final argument is true.
	 */
	public void rdbqry_quit_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_QUIT_1_PROC_ID, VERSION, "rdbqry_quit_1", true); }
	public void rdbqry_quit_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		request.recv_void();
	}
	public void rdbqry_quit_send_1(rw.rpc.Request request) {
		request.send_void();
	}
	/**
	 * Sends a container id, a server name and an int result id through RdbqryStoreDocList1Args. No
	 * query is included.
	 */
	public rw.gen.RdbqryStatus rdbqry_store_doc_list_clnt_1(String container_id,String cqquery_server_name,int result_id) throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_store_doc_list_create_1(request);
		rdbqry_store_doc_list_send_1(request,container_id,cqquery_server_name,result_id);
		try {
			rw.gen.RdbqryStatus result = rdbqry_store_doc_list_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_store_doc_list_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_STORE_DOC_LIST_1_PROC_ID, VERSION, "rdbqry_store_doc_list_1", false); }
	public rw.gen.RdbqryStatus rdbqry_store_doc_list_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_store_doc_list_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_store_doc_list_recv_1))
			return result_rdbqry_store_doc_list_recv_1;
		return null;
	}
	public void rdbqry_store_doc_list_send_1(rw.rpc.Request request,String container_id,String cqquery_server_name,int result_id) {
		RdbqryStoreDocList1Args args = new RdbqryStoreDocList1Args(
			container_id,
			cqquery_server_name,
			result_id
		);
		request.send_request(args);
	}
	/**
	 * Combines the store doc list arguments with an optional query. If qry_com is null, only a
	 * zero flag word is sent for it.
	 */
	public rw.gen.RdbqryStatus rdbqry_store_query_and_doc_list_clnt_1(String container_id,String cqquery_server_name,int result_id,rw.gen.CqCommStr qry_com) throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_store_query_and_doc_list_create_1(request);
		rdbqry_store_query_and_doc_list_send_1(request,container_id,cqquery_server_name,result_id,qry_com);
		try {
			rw.gen.RdbqryStatus result = rdbqry_store_query_and_doc_list_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_store_query_and_doc_list_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_STORE_QUERY_AND_DOC_LIST_1_PROC_ID, VERSION, "rdbqry_store_query_and_doc_list_1", false); }
	public rw.gen.RdbqryStatus rdbqry_store_query_and_doc_list_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_store_query_and_doc_list_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_store_query_and_doc_list_recv_1))
			return result_rdbqry_store_query_and_doc_list_recv_1;
		return null;
	}
	/**
	 * Argument order in the args object must match its encode order: container id, server name,
	 * result id, query.
	 */
	public void rdbqry_store_query_and_doc_list_send_1(rw.rpc.Request request,String container_id,String cqquery_server_name,int result_id,rw.gen.CqCommStr qry_com) {
		RdbqryStoreQueryAndDocList1Args args = new RdbqryStoreQueryAndDocList1Args(
			container_id,
			cqquery_server_name,
			result_id,
			qry_com
		);
		request.send_request(args);
	}
	/**
	 * Sends only the container id and the optional query. A null qry_com goes as flag 0 with
	 * nothing after it.
	 */
	public rw.gen.RdbqryStatus rdbqry_store_query_clnt_1(String container_id,rw.gen.CqCommStr qry_com) throws rw.rpc.RpcException {
		rw.rpc.Request request = new rw.rpc.Request();
		rdbqry_store_query_create_1(request);
		rdbqry_store_query_send_1(request,container_id,qry_com);
		try {
			rw.gen.RdbqryStatus result = rdbqry_store_query_recv_1(request);
			release_request(request);
			return result;
		} catch (rw.rpc.RpcException e) {
			release_request(request);
			throw e;
		}
	}
	public void rdbqry_store_query_create_1(rw.rpc.Request request) { request.create_request(this, RDBQRY_STORE_QUERY_1_PROC_ID, VERSION, "rdbqry_store_query_1", false); }
	public rw.gen.RdbqryStatus rdbqry_store_query_recv_1(rw.rpc.Request request) throws rw.rpc.RpcException {
		RdbqryStatus result_rdbqry_store_query_recv_1 = new RdbqryStatus();
		if (request.recv_request_ptr(result_rdbqry_store_query_recv_1))
			return result_rdbqry_store_query_recv_1;
		return null;
	}
	public void rdbqry_store_query_send_1(rw.rpc.Request request,String container_id,rw.gen.CqCommStr qry_com) {
		RdbqryStoreQuery1Args args = new RdbqryStoreQuery1Args(
			container_id,
			qry_com
		);
		request.send_request(args);
	}
}
