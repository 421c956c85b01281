/*
 * Calls the eleven cqxref procedures as remote requests over the ports given to the constructor.
 * Each procedure has a create method that sets the procedure id, VERSION and a label on a Request,
 * a send method that encodes the arguments, a recv method that decodes the reply, and a clnt
 * method that runs those three in order and then releases the request. Arguments of several values
 * go through the matching Args class, whose encode fixes their wire order; a single string goes
 * through send_string, and quit uses send_void. Callers that use the steps directly must keep that
 * order and release the request as the clnt methods do.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class CqxrefClient extends Client {

	/**
	 * The constructor hands the name and the numeric id to the Client superclass, and VERSION goes
	 * into every create_request call.
	 */
	public static final String INTERFACE_NAME = "cqxref";
	public static final int INTERFACE_ID = 7733;
	public static final int VERSION = 1;

	/**
	 * These are the procedure numbers passed to create_request, one per create method, so
	 * renumbering one makes its requests name a different procedure.
	 */
	public static final int CQXREF_QUIT_1_PROC_ID = 1;
	public static final int CQXREF_BY_CQ_1_PROC_ID = 2;
	public static final int CQXREF_BY_CUST_1_PROC_ID = 3;
	public static final int CQXREF_SET_1_PROC_ID = 4;
	public static final int CQXREF_PRINT_TABLE_1_PROC_ID = 5;
	public static final int CQXREF_CLEAR_TABLE_1_PROC_ID = 6;
	public static final int CQXREF_DELETE_BY_CQ_1_PROC_ID = 7;
	public static final int CQXREF_DELETE_BY_CUST_1_PROC_ID = 8;
	public static final int CQXREF_DELETE_IF_MATCH_1_PROC_ID = 9;
	public static final int CQXREF_ARRAY_BY_CUST_1_PROC_ID = 10;
	public static final int CQXREF_CONDITIONAL_SET_1_PROC_ID = 11;

	public CqxrefClient(ComPorts ports) {
		super(ports, INTERFACE_NAME, INTERFACE_ID);
	}

	/**
	 * Runs create, send and recv in order and returns the decoded reply, which is null when
	 * recv_request_ptr reports false. create and send sit outside the try, so the catch handles
	 * only an RpcException from recv. The request is released on both paths, before returning or
	 * before rethrowing.
	 */
	public LibAndIdArrayStr cqxref_array_by_cust_clnt_1(int num_ids, String[] cust_ids) throws RpcException {
		LibAndIdArrayStr rc;
		Request request = new Request();

		cqxref_array_by_cust_create_1(request);
		cqxref_array_by_cust_send_1(request, num_ids, cust_ids);
		try {
			rc = cqxref_array_by_cust_recv_1(request);
			release_request(request);
			return rc;
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_array_by_cust_create_1(Request request) {
		request.create_request(this, CQXREF_ARRAY_BY_CUST_1_PROC_ID, VERSION, "cqxref_array_by_cust_1", false);
	}

	/**
	 * Decodes into a fresh LibAndIdArrayStr and returns it only when recv_request_ptr returns
	 * true. Otherwise the caller gets null rather than an empty object and must check for it.
	 */
	public LibAndIdArrayStr cqxref_array_by_cust_recv_1(Request request) throws RpcException {
		LibAndIdArrayStr rc = new LibAndIdArrayStr();

		if (request.recv_request_ptr(rc)) {
			return rc;
		}
		return null;
	}

	/**
	 * num_ids and cust_ids are passed on as given, and the count is never compared with the array
	 * length.
	 */
	public void cqxref_array_by_cust_send_1(Request request, int num_ids, String[] cust_ids) {
		request.send_request(new CqxrefArrayByCust1Args(num_ids, cust_ids));
	}

	/**
	 * Follows the same create, send, recv and release sequence, and its reply is a single string
	 * read by recv_string.
	 */
	public String cqxref_by_cq_clnt_1(String library, int id) throws RpcException {
		String rc;
		Request request = new Request();

		cqxref_by_cq_create_1(request);
		cqxref_by_cq_send_1(request, library, id);
		try {
			rc = cqxref_by_cq_recv_1(request);
			release_request(request);
			return rc;
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_by_cq_create_1(Request request) {
		request.create_request(this, CQXREF_BY_CQ_1_PROC_ID, VERSION, "cqxref_by_cq_1", false);
	}

	public String cqxref_by_cq_recv_1(Request request) throws RpcException {
		return request.recv_string();
	}

	public void cqxref_by_cq_send_1(Request request, String library, int id) {
		request.send_request(new CqxrefByCq1Args(library, id));
	}

	/**
	 * Sends the id as a bare string and may return null, as cqxref_by_cust_recv_1 decides.
	 */
	public LibAndId cqxref_by_cust_clnt_1(String cust_id) throws RpcException {
		LibAndId rc;
		Request request = new Request();

		cqxref_by_cust_create_1(request);
		cqxref_by_cust_send_1(request, cust_id);
		try {
			rc = cqxref_by_cust_recv_1(request);
			release_request(request);
			return rc;
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_by_cust_create_1(Request request) {
		request.create_request(this, CQXREF_BY_CUST_1_PROC_ID, VERSION, "cqxref_by_cust_1", false);
	}

	public LibAndId cqxref_by_cust_recv_1(Request request) throws RpcException {
		LibAndId rc = new LibAndId();

		if (request.recv_request_ptr(rc)) {
			return rc;
		}
		return null;
	}

	/**
	 * A single string argument needs no Args wrapper, so it goes straight through send_string.
	 */
	public void cqxref_by_cust_send_1(Request request, String cust_id) {
		request.send_string(cust_id);
	}

	/**
	 * The int result comes straight from recv_int, and this method does not interpret it.
	 */
	public int cqxref_clear_table_clnt_1(String library) throws RpcException {
		int rc;
		Request request = new Request();

		cqxref_clear_table_create_1(request);
		cqxref_clear_table_send_1(request, library);
		try {
			rc = cqxref_clear_table_recv_1(request);
			release_request(request);
			return rc;
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_clear_table_create_1(Request request) {
		request.create_request(this, CQXREF_CLEAR_TABLE_1_PROC_ID, VERSION, "cqxref_clear_table_1", false);
	}

	public int cqxref_clear_table_recv_1(Request request) throws RpcException {
		return request.recv_int();
	}

	public void cqxref_clear_table_send_1(Request request, String library) {
		request.send_string(library);
	}

	/**
	 * Uses the same argument layout as cqxref_set_clnt_1, namely cust_id, library and id, but
	 * names procedure 11 instead of 4.
	 */
	public int cqxref_conditional_set_clnt_1(String cust_id, String library, int id) throws RpcException {
		int rc;
		Request request = new Request();

		cqxref_conditional_set_create_1(request);
		cqxref_conditional_set_send_1(request, cust_id, library, id);
		try {
			rc = cqxref_conditional_set_recv_1(request);
			release_request(request);
			return rc;
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_conditional_set_create_1(Request request) {
		request.create_request(this, CQXREF_CONDITIONAL_SET_1_PROC_ID, VERSION, "cqxref_conditional_set_1", false);
	}

	public int cqxref_conditional_set_recv_1(Request request) throws RpcException {
		return request.recv_int();
	}

	public void cqxref_conditional_set_send_1(Request request, String cust_id, String library, int id) {
		request.send_request(new CqxrefConditionalSet1Args(cust_id, library, id));
	}

	/**
	 * lowid and highid are written in that order through CqxrefDeleteByCq1Args, and nothing here
	 * checks how they are ordered.
	 */
	public int cqxref_delete_by_cq_clnt_1(String library, int lowid, int highid) throws RpcException {
		int rc;
		Request request = new Request();

		cqxref_delete_by_cq_create_1(request);
		cqxref_delete_by_cq_send_1(request, library, lowid, highid);
		try {
			rc = cqxref_delete_by_cq_recv_1(request);
			release_request(request);
			return rc;
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_delete_by_cq_create_1(Request request) {
		request.create_request(this, CQXREF_DELETE_BY_CQ_1_PROC_ID, VERSION, "cqxref_delete_by_cq_1", false);
	}

	public int cqxref_delete_by_cq_recv_1(Request request) throws RpcException {
		return request.recv_int();
	}

	public void cqxref_delete_by_cq_send_1(Request request, String library, int lowid, int highid) {
		request.send_request(new CqxrefDeleteByCq1Args(library, lowid, highid));
	}

	/**
	 * Sends a bare cust_id string, as the by_cust path does, but reads an int reply instead of a
	 * LibAndId.
	 */
	public int cqxref_delete_by_cust_clnt_1(String cust_id) throws RpcException {
		int rc;
		Request request = new Request();

		cqxref_delete_by_cust_create_1(request);
		cqxref_delete_by_cust_send_1(request, cust_id);
		try {
			rc = cqxref_delete_by_cust_recv_1(request);
			release_request(request);
			return rc;
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_delete_by_cust_create_1(Request request) {
		request.create_request(this, CQXREF_DELETE_BY_CUST_1_PROC_ID, VERSION, "cqxref_delete_by_cust_1", false);
	}

	public int cqxref_delete_by_cust_recv_1(Request request) throws RpcException {
		return request.recv_int();
	}

	public void cqxref_delete_by_cust_send_1(Request request, String cust_id) {
		request.send_string(cust_id);
	}

	/**
	 * Has no result because recv reads a void reply, yet the request is still released both on
	 * success and on RpcException.
	 */
	public void cqxref_delete_if_match_clnt_1(int num_ids, String[] cust_ids, String library, int lowid) throws RpcException {
		Request request = new Request();

		cqxref_delete_if_match_create_1(request);
		cqxref_delete_if_match_send_1(request, num_ids, cust_ids, library, lowid);
		try {
			cqxref_delete_if_match_recv_1(request);
			release_request(request);
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_delete_if_match_create_1(Request request) {
		// The last create_request argument is true here and in cqxref_quit_create_1, the two
		// procedures with void replies, while the other nine pass false.
		request.create_request(this, CQXREF_DELETE_IF_MATCH_1_PROC_ID, VERSION, "cqxref_delete_if_match_1", true);
	}

	public void cqxref_delete_if_match_recv_1(Request request) throws RpcException {
		request.recv_void();
	}

	public void cqxref_delete_if_match_send_1(Request request, int num_ids, String[] cust_ids, String library, int lowid) {
		request.send_request(new CqxrefDeleteIfMatch1Args(num_ids, cust_ids, library, lowid));
	}

	/**
	 * Works like cqxref_clear_table_clnt_1 by sending only the library string and returning the
	 * value from recv_int; only the procedure id differs.
	 */
	public int cqxref_print_table_clnt_1(String library) throws RpcException {
		int rc;
		Request request = new Request();

		cqxref_print_table_create_1(request);
		cqxref_print_table_send_1(request, library);
		try {
			rc = cqxref_print_table_recv_1(request);
			release_request(request);
			return rc;
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_print_table_create_1(Request request) {
		request.create_request(this, CQXREF_PRINT_TABLE_1_PROC_ID, VERSION, "cqxref_print_table_1", false);
	}

	public int cqxref_print_table_recv_1(Request request) throws RpcException {
		return request.recv_int();
	}

	public void cqxref_print_table_send_1(Request request, String library) {
		request.send_string(library);
	}

	/**
	 * Sends with send_void because the procedure takes no arguments, and reads the reply with
	 * recv_void.
	 */
	public void cqxref_quit_clnt_1() throws RpcException {
		Request request = new Request();

		cqxref_quit_create_1(request);
		cqxref_quit_send_1(request);
		try {
			cqxref_quit_recv_1(request);
			release_request(request);
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_quit_create_1(Request request) {
		request.create_request(this, CQXREF_QUIT_1_PROC_ID, VERSION, "cqxref_quit_1", true);
	}

	public void cqxref_quit_recv_1(Request request) throws RpcException {
		request.recv_void();
	}

	public void cqxref_quit_send_1(Request request) {
		request.send_void();
	}

	/**
	 * Sends cust_id, library and id through CqxrefSet1Args and returns the int from recv_int.
	 */
	public int cqxref_set_clnt_1(String cust_id, String library, int id) throws RpcException {
		int rc;
		Request request = new Request();

		cqxref_set_create_1(request);
		cqxref_set_send_1(request, cust_id, library, id);
		try {
			rc = cqxref_set_recv_1(request);
			release_request(request);
			return rc;
		} catch (RpcException ex) {
			release_request(request);
			throw ex;
		}
	}

	public void cqxref_set_create_1(Request request) {
		request.create_request(this, CQXREF_SET_1_PROC_ID, VERSION, "cqxref_set_1", false);
	}

	public int cqxref_set_recv_1(Request request) throws RpcException {
		return request.recv_int();
	}

	public void cqxref_set_send_1(Request request, String cust_id, String library, int id) {
		request.send_request(new CqxrefSet1Args(cust_id, library, id));
	}
}
