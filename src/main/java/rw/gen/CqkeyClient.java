/*
 * Client-side stubs for the remote interface named cqkey (id 6382, version 1), with each procedure
 * exposed as a create/send/recv triple plus a blocking clnt wrapper. The clnt wrapper builds a
 * fresh Request, binds it to this client and a procedure id with create, and marshals the
 * arguments with send. It then decodes the reply with recv and passes the Request to
 * release_request, whether recv returns or throws RpcException. Callers that drive the steps by
 * hand must keep that create, send, recv order on one Request and release it themselves. Replies
 * are a plain int, nothing, or a Serializeable object filled by recv_request_ptr; the object forms
 * return null when that call reports false.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

/**
 * Connection handling comes from Client, which receives the interface name and id from the
 * constructor, so every Request created here is tagged with cqkey and 6382.
 */
public class CqkeyClient extends Client {
	public final static String INTERFACE_NAME = "cqkey";
	public final static int INTERFACE_ID = 6382;
	public final static int VERSION = 1;

	/**
	 * Procedure numbers handed to create_request to pick the remote call; ids 1 through 15 are
	 * consecutive, while ping uses 98, outside that run.
	 */
	public final static int CQKEY_QUIT_1_PROC_ID = 1;
	public final static int CQKEY_LOGIN_RPC_1_PROC_ID = 2;
	public final static int CQKEY_REQUEST_TICKET_1_PROC_ID = 3;
	public final static int CQKEY_LOGOUT_1_PROC_ID = 4;
	public final static int CQKEY_SU_1_PROC_ID = 5;
	public final static int CQKEY_GET_USERS_1_PROC_ID = 6;
	public final static int CQKEY_CHANGE_PASSWORD_1_PROC_ID = 7;
	public final static int CQKEY_ADD_USER_1_PROC_ID = 8;
	public final static int CQKEY_DELETE_USER_1_PROC_ID = 9;
	public final static int CQKEY_REMOTE_PROXY_LOGIN_1_PROC_ID = 10;
	public final static int CQKEY_CLIENT_PROXY_LOGIN_1_PROC_ID = 11;
	public final static int CQKEY_2_CLIENT_PROXY_LOGIN_1_PROC_ID = 12;
	public final static int CQKEY_2_REMOTE_PROXY_LOGIN_1_PROC_ID = 13;
	public final static int CQKEY_RELOAD_PASSWORDS_1_PROC_ID = 14;
	public final static int CQKEY_GET_USER_LDAP_INFO_1_PROC_ID = 15;
	public final static int CQKEY_PING_1_PROC_ID = 98;

	/**
	 * The ports object is passed straight to Client; this class keeps no state of its own beyond
	 * the constants.
	 */
	public CqkeyClient(ComPorts ports) {
		super(ports, INTERFACE_NAME, INTERFACE_ID);
	}

	/**
	 * Binds req to procedure 12 at VERSION; the string names the procedure, and the final false is
	 * the flag that only quit sets to true.
	 */
	public void cqkey_2_client_proxy_login_create_1(Request req) {
		req.create_request(this, CQKEY_2_CLIENT_PROXY_LOGIN_1_PROC_ID, VERSION, "cqkey_2_client_proxy_login_1", false);
	}

	/**
	 * Returns null rather than throwing when the reply object could not be filled, so callers must
	 * check the result before reading status.
	 */
	public CqkeyProxyLogin cqkey_2_client_proxy_login_clnt_1(String user, int sklen) throws RpcException {
		Request req = new Request();
		CqkeyProxyLogin _result;
		cqkey_2_client_proxy_login_create_1(req);
		// Sending happens before the try, so only failures from recv reach the release in the
		// catch block.
		cqkey_2_client_proxy_login_send_1(req, user, sklen);

		try {
			_result = cqkey_2_client_proxy_login_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_2_client_proxy_login_send_1(Request req, String user, int sklen) {
		// Two-argument procedures wrap their parameters in a dedicated Serializeable args object,
		// while single-string procedures call send_string directly.
		Cqkey2ClientProxyLogin1Args _args = new Cqkey2ClientProxyLogin1Args(user, sklen);
		req.send_request(_args);
	}

	public CqkeyProxyLogin cqkey_2_client_proxy_login_recv_1(Request req) throws RpcException {
		CqkeyProxyLogin _result = new CqkeyProxyLogin();
		// A fresh CqkeyProxyLogin is filled in place by recv_request_ptr; a false result discards
		// it and yields null.
		if (!req.recv_request_ptr(_result)) return null;
		return _result;
	}

	/**
	 * Procedure 13 takes the same user and sklen pair and returns the same reply type as procedure
	 * 12; only the procedure id and args class differ.
	 */
	public void cqkey_2_remote_proxy_login_create_1(Request req) {
		req.create_request(this, CQKEY_2_REMOTE_PROXY_LOGIN_1_PROC_ID, VERSION, "cqkey_2_remote_proxy_login_1", false);
	}

	public CqkeyProxyLogin cqkey_2_remote_proxy_login_clnt_1(String user, int sklen) throws RpcException {
		Request req = new Request();
		CqkeyProxyLogin _result;
		cqkey_2_remote_proxy_login_create_1(req);
		cqkey_2_remote_proxy_login_send_1(req, user, sklen);

		try {
			_result = cqkey_2_remote_proxy_login_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_2_remote_proxy_login_send_1(Request req, String user, int sklen) {
		Cqkey2RemoteProxyLogin1Args _args = new Cqkey2RemoteProxyLogin1Args(user, sklen);
		req.send_request(_args);
	}

	public CqkeyProxyLogin cqkey_2_remote_proxy_login_recv_1(Request req) throws RpcException {
		CqkeyProxyLogin _result = new CqkeyProxyLogin();
		if (!req.recv_request_ptr(_result)) return null;
		return _result;
	}

	public void cqkey_add_user_create_1(Request req) {
		req.create_request(this, CQKEY_ADD_USER_1_PROC_ID, VERSION, "cqkey_add_user_1", false);
	}

	/**
	 * The int returned is whatever recv_int decodes from the reply; this stub gives it no meaning
	 * and does no checking.
	 */
	public int cqkey_add_user_clnt_1(String user, int sklen) throws RpcException {
		Request req = new Request();
		int _result;
		cqkey_add_user_create_1(req);
		cqkey_add_user_send_1(req, user, sklen);

		try {
			_result = cqkey_add_user_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_add_user_send_1(Request req, String user, int sklen) {
		// CqkeyAddUser1Args carries the same user and sklen pair as the proxy-login args but is a
		// separate class, so each procedure's wire layout can change on its own.
		CqkeyAddUser1Args _args = new CqkeyAddUser1Args(user, sklen);
		req.send_request(_args);
	}

	public int cqkey_add_user_recv_1(Request req) throws RpcException {
		return req.recv_int();
	}

	public void cqkey_change_password_create_1(Request req) {
		req.create_request(this, CQKEY_CHANGE_PASSWORD_1_PROC_ID, VERSION, "cqkey_change_password_1", false);
	}

	/**
	 * The Keyblock is bundled with the user name into CqkeyChangePassword1Args; the reply is a
	 * bare int from recv_int.
	 */
	public int cqkey_change_password_clnt_1(String user, Keyblock kb) throws RpcException {
		Request req = new Request();
		int _result;
		cqkey_change_password_create_1(req);
		cqkey_change_password_send_1(req, user, kb);

		try {
			_result = cqkey_change_password_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_change_password_send_1(Request req, String user, Keyblock kb) {
		CqkeyChangePassword1Args _args = new CqkeyChangePassword1Args(user, kb);
		req.send_request(_args);
	}

	public int cqkey_change_password_recv_1(Request req) throws RpcException {
		return req.recv_int();
	}

	public void cqkey_client_proxy_login_create_1(Request req) {
		req.create_request(this, CQKEY_CLIENT_PROXY_LOGIN_1_PROC_ID, VERSION, "cqkey_client_proxy_login_1", false);
	}

	/**
	 * The single krbknttime string is the whole argument list, so send writes it with send_string
	 * and no wrapper object.
	 */
	public CqkeyProxyLogin cqkey_client_proxy_login_clnt_1(String krbknttime) throws RpcException {
		Request req = new Request();
		CqkeyProxyLogin _result;
		cqkey_client_proxy_login_create_1(req);
		cqkey_client_proxy_login_send_1(req, krbknttime);

		try {
			_result = cqkey_client_proxy_login_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_client_proxy_login_send_1(Request req, String krbknttime) {
		req.send_string(krbknttime);
	}

	public CqkeyProxyLogin cqkey_client_proxy_login_recv_1(Request req) throws RpcException {
		CqkeyProxyLogin _result = new CqkeyProxyLogin();
		if (!req.recv_request_ptr(_result)) return null;
		return _result;
	}

	public void cqkey_delete_user_create_1(Request req) {
		req.create_request(this, CQKEY_DELETE_USER_1_PROC_ID, VERSION, "cqkey_delete_user_1", false);
	}

	/**
	 * The only argument is the user name; the int result passes through unchanged from recv_int.
	 */
	public int cqkey_delete_user_clnt_1(String user) throws RpcException {
		Request req = new Request();
		int _result;
		cqkey_delete_user_create_1(req);
		cqkey_delete_user_send_1(req, user);

		try {
			_result = cqkey_delete_user_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_delete_user_send_1(Request req, String user) {
		req.send_string(user);
	}

	public int cqkey_delete_user_recv_1(Request req) throws RpcException {
		return req.recv_int();
	}

	public void cqkey_get_user_ldap_info_create_1(Request req) {
		req.create_request(this, CQKEY_GET_USER_LDAP_INFO_1_PROC_ID, VERSION, "cqkey_get_user_ldap_info_1", false);
	}

	/**
	 * Returns a UserLdapInfo filled from the reply, or null when recv_request_ptr reports false.
	 */
	public UserLdapInfo cqkey_get_user_ldap_info_clnt_1(String user) throws RpcException {
		Request req = new Request();
		UserLdapInfo _result;
		cqkey_get_user_ldap_info_create_1(req);
		cqkey_get_user_ldap_info_send_1(req, user);

		try {
			_result = cqkey_get_user_ldap_info_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_get_user_ldap_info_send_1(Request req, String user) {
		req.send_string(user);
	}

	public UserLdapInfo cqkey_get_user_ldap_info_recv_1(Request req) throws RpcException {
		UserLdapInfo _result = new UserLdapInfo();
		if (!req.recv_request_ptr(_result)) return null;
		return _result;
	}

	public void cqkey_get_users_create_1(Request req) {
		req.create_request(this, CQKEY_GET_USERS_1_PROC_ID, VERSION, "cqkey_get_users_1", false);
	}

	/**
	 * Takes no arguments; send_void still has to run between create and recv so that the request
	 * is sent.
	 */
	public StringList cqkey_get_users_clnt_1() throws RpcException {
		Request req = new Request();
		StringList _result;
		cqkey_get_users_create_1(req);
		cqkey_get_users_send_1(req);

		try {
			_result = cqkey_get_users_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_get_users_send_1(Request req) {
		req.send_void();
	}

	/**
	 * A null return here means the reply could not be decoded into the StringList, not that the
	 * list was empty.
	 */
	public StringList cqkey_get_users_recv_1(Request req) throws RpcException {
		StringList _result = new StringList();
		if (!req.recv_request_ptr(_result)) return null;
		return _result;
	}

	public void cqkey_login_rpc_create_1(Request req) {
		req.create_request(this, CQKEY_LOGIN_RPC_1_PROC_ID, VERSION, "cqkey_login_rpc_1", false);
	}

	/**
	 * Sends only the user name; the CqkeyLoginRv reply carries status, length, now and an optional
	 * byte array.
	 */
	public CqkeyLoginRv cqkey_login_rpc_clnt_1(String user) throws RpcException {
		Request req = new Request();
		CqkeyLoginRv _result;
		cqkey_login_rpc_create_1(req);
		cqkey_login_rpc_send_1(req, user);

		try {
			_result = cqkey_login_rpc_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_login_rpc_send_1(Request req, String user) {
		req.send_string(user);
	}

	public CqkeyLoginRv cqkey_login_rpc_recv_1(Request req) throws RpcException {
		CqkeyLoginRv _result = new CqkeyLoginRv();
		if (!req.recv_request_ptr(_result)) return null;
		return _result;
	}

	public void cqkey_logout_create_1(Request req) {
		req.create_request(this, CQKEY_LOGOUT_1_PROC_ID, VERSION, "cqkey_logout_1", false);
	}

	/**
	 * Like the ticket calls, logout sends krbknttime as a bare string, but its reply is a plain
	 * int.
	 */
	public int cqkey_logout_clnt_1(String krbknttime) throws RpcException {
		Request req = new Request();
		int _result;
		cqkey_logout_create_1(req);
		cqkey_logout_send_1(req, krbknttime);

		try {
			_result = cqkey_logout_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_logout_send_1(Request req, String krbknttime) {
		req.send_string(krbknttime);
	}

	public int cqkey_logout_recv_1(Request req) throws RpcException {
		return req.recv_int();
	}

	public void cqkey_ping_create_1(Request req) {
		req.create_request(this, CQKEY_PING_1_PROC_ID, VERSION, "cqkey_ping_1", false);
	}

	/**
	 * Takes no arguments and returns the int decoded by recv_int; with id 98 it sits apart from
	 * the numbered procedures.
	 */
	public int cqkey_ping_clnt_1() throws RpcException {
		Request req = new Request();
		int _result;
		cqkey_ping_create_1(req);
		cqkey_ping_send_1(req);

		try {
			_result = cqkey_ping_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_ping_send_1(Request req) {
		req.send_void();
	}

	public int cqkey_ping_recv_1(Request req) throws RpcException {
		return req.recv_int();
	}

	public void cqkey_quit_create_1(Request req) {
		// Quit is the only procedure created with the final flag set to true.
		req.create_request(this, CQKEY_QUIT_1_PROC_ID, VERSION, "cqkey_quit_1", true);
	}

	/**
	 * Quit has no result, yet the wrapper still calls recv so that a failed reply surfaces as
	 * RpcException before the Request is released.
	 */
	public void cqkey_quit_clnt_1() throws RpcException {
		Request req = new Request();
		cqkey_quit_create_1(req);
		cqkey_quit_send_1(req);

		try {
			cqkey_quit_recv_1(req);
			release_request(req);
			return;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_quit_send_1(Request req) {
		req.send_void();
	}

	public void cqkey_quit_recv_1(Request req) throws RpcException {
		req.recv_void();
	}

	public void cqkey_reload_passwords_create_1(Request req) {
		req.create_request(this, CQKEY_RELOAD_PASSWORDS_1_PROC_ID, VERSION, "cqkey_reload_passwords_1", false);
	}

	/**
	 * Takes no arguments and returns the int decoded from the reply.
	 */
	public int cqkey_reload_passwords_clnt_1() throws RpcException {
		Request req = new Request();
		int _result;
		cqkey_reload_passwords_create_1(req);
		cqkey_reload_passwords_send_1(req);

		try {
			_result = cqkey_reload_passwords_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_reload_passwords_send_1(Request req) {
		req.send_void();
	}

	public int cqkey_reload_passwords_recv_1(Request req) throws RpcException {
		return req.recv_int();
	}

	public void cqkey_remote_proxy_login_create_1(Request req) {
		req.create_request(this, CQKEY_REMOTE_PROXY_LOGIN_1_PROC_ID, VERSION, "cqkey_remote_proxy_login_1", false);
	}

	/**
	 * Procedure 10 mirrors procedure 11 in arguments and reply type; the two differ only in
	 * procedure id and name.
	 */
	public CqkeyProxyLogin cqkey_remote_proxy_login_clnt_1(String krbknttime) throws RpcException {
		Request req = new Request();
		CqkeyProxyLogin _result;
		cqkey_remote_proxy_login_create_1(req);
		cqkey_remote_proxy_login_send_1(req, krbknttime);

		try {
			_result = cqkey_remote_proxy_login_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_remote_proxy_login_send_1(Request req, String krbknttime) {
		req.send_string(krbknttime);
	}

	public CqkeyProxyLogin cqkey_remote_proxy_login_recv_1(Request req) throws RpcException {
		CqkeyProxyLogin _result = new CqkeyProxyLogin();
		if (!req.recv_request_ptr(_result)) return null;
		return _result;
	}

	public void cqkey_request_ticket_create_1(Request req) {
		req.create_request(this, CQKEY_REQUEST_TICKET_1_PROC_ID, VERSION, "cqkey_request_ticket_1", false);
	}

	/**
	 * Returns a CqkeyRequestTicketRv holding the session key and ticket arrays, or null when the
	 * reply could not be filled.
	 */
	public CqkeyRequestTicketRv cqkey_request_ticket_clnt_1(String krbknttime) throws RpcException {
		Request req = new Request();
		CqkeyRequestTicketRv _result;
		cqkey_request_ticket_create_1(req);
		cqkey_request_ticket_send_1(req, krbknttime);

		try {
			_result = cqkey_request_ticket_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_request_ticket_send_1(Request req, String krbknttime) {
		req.send_string(krbknttime);
	}

	public CqkeyRequestTicketRv cqkey_request_ticket_recv_1(Request req) throws RpcException {
		CqkeyRequestTicketRv _result = new CqkeyRequestTicketRv();
		if (!req.recv_request_ptr(_result)) return null;
		return _result;
	}

	public void cqkey_su_create_1(Request req) {
		req.create_request(this, CQKEY_SU_1_PROC_ID, VERSION, "cqkey_su_1", false);
	}

	/**
	 * su shares its argument shape and reply type with request_ticket, so both decode through
	 * CqkeyRequestTicketRv.decode.
	 */
	public CqkeyRequestTicketRv cqkey_su_clnt_1(String krbknttime) throws RpcException {
		Request req = new Request();
		CqkeyRequestTicketRv _result;
		cqkey_su_create_1(req);
		cqkey_su_send_1(req, krbknttime);

		try {
			_result = cqkey_su_recv_1(req);
			release_request(req);
			return _result;
		} catch (RpcException e) {
			release_request(req);
			throw e;
		}
	}

	public void cqkey_su_send_1(Request req, String krbknttime) {
		req.send_string(krbknttime);
	}

	public CqkeyRequestTicketRv cqkey_su_recv_1(Request req) throws RpcException {
		CqkeyRequestTicketRv _result = new CqkeyRequestTicketRv();
		if (!req.recv_request_ptr(_result)) return null;
		return _result;
	}

}
