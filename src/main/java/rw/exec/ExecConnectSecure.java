/*
 * Adds a key-server login to the exec connection. login opens the exec client, reaches the "cqkey"
 * program and unseals the reply with the password key. It then builds a Ticket and gives the exec
 * client a ticket. connect_program_client then obtains a ticket for each program it connects.
 */
package rw.exec;

import rw.crypt.DESCrypt;
import rw.crypt.DESKey;
import rw.crypt.DESKeySchedule;
import rw.gen.CqkeyClient;
import rw.gen.CqkeyLoginRv;
import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;
import rw.secure.SecurePktStreamCreator;
import rw.secure.Ticket;

/**
 * ExecConnectSecure objects are used to connect to secure programs, via
 * the exec dameon.
 */
public class ExecConnectSecure extends ExecConnect
{
  /**
   * Set by login; key_clnt and key_ticket are reused by connect_program_client. user is set only
   * after the ping succeeds.
   */
  CqkeyClient key_clnt;
  Ticket key_ticket;
  String user;

  public ExecConnectSecure(ComPorts comports)
  {
    super(comports);
  }


  public ExecConnectSecure(ComPorts comports, String hostname, int port)
    throws ExecRpcException
  {
    super(comports, hostname, port);
  }


  public void close()
  {
    super.close();
  }


  /**
   * login must have run first so that key_clnt and key_ticket are set.
   */
  public void connect_program_client(String program, Client clnt_id)
    throws ExecRpcException {

    super.connect_program_client(program, clnt_id);
    try {
      Ticket.get_ticket(key_clnt, key_ticket, clnt_id);
    } catch(RpcException e) {
      throw(new ExecRpcException(e.getMessage() + " (" + addr.toString() + ")"));
    }
  }


  public void login(String hostname, int port, String username, String password)
    throws ExecRpcException {

    CqkeyLoginRv rv;
    int          cc;
    int          index;

    key_clnt = new CqkeyClient(com_ports);
    open_exec_client(hostname, port);
    // Calls the base version, because the override here would ask for a ticket before key_ticket
    // exists.
    super.connect_program_client("cqkey", key_clnt);
    try {
      rv = key_clnt.cqkey_login_rpc_clnt_1(username);
    } catch (RpcException e) {
      throw(new ExecRpcException(e.getMessage() + " (" + addr.toString() + ")"));
    }

    if (rv.status != 0) {
      throw(new ExecRpcException(Request.get_rpc_error_string(rv.status)
				 + " (" + addr.toString() + ")"));
    }

    DESKey pwkey;
    DESKeySchedule pwsked;
    if ((pwkey = DESKey.string_to_key(password)) == null
	 || (pwsked = DESKeySchedule.key_to_schedule40(pwkey)) == null)
      throw(new ExecRpcException("DES Key is too weak"));

    DESCrypt des_crypt = new DESCrypt();
    byte decrypt_buffer[] = new byte[rv.length];
    des_crypt.do_crypt(rv.sealed_key_and_ticket, 0, decrypt_buffer, 0,
		       rv.length, pwsked, null, false);
    // The decrypted reply holds 8 leading bytes, the ticket, a 4-byte lifetime and four check
    // bytes that must each be 0xaa; index points at the check bytes. A short reply or any other
    // check value is reported as a wrong password.
    index = (8 + Ticket.cq_encrypted_ticket_len + 4);
    if ((index+4 > decrypt_buffer.length)
	   || (decrypt_buffer[index] != (byte)0xaa)
	   || (decrypt_buffer[index+1] != (byte)0xaa)
	   || (decrypt_buffer[index+2] != (byte)0xaa)
	   || (decrypt_buffer[index+3] != (byte)0xaa)) {
      throw(new ExecRpcException("44: Incorrect password for " + username));
    }

    // From here pwkey and pwsked hold a key reset from the decrypted buffer, and the Ticket is
    // built with them.
    pwkey.set(decrypt_buffer);
    pwsked.make_key_sched40(pwkey);

    byte ticket[] = new byte[Ticket.cq_encrypted_ticket_len];
    System.arraycopy(decrypt_buffer, 8, ticket, 0,
		     Ticket.cq_encrypted_ticket_len);

    // Read big-endian, e.g. bytes 00 00 0E 10 give 3600.
    int ticket_lifetime =
      (((decrypt_buffer[index-4] << 24)    & 0xFF000000)
	   | ((decrypt_buffer[index-3] << 16)    & 0x00FF0000)
	   | ((decrypt_buffer[index-2] << 8)     & 0x0000FF00)
	   |  (decrypt_buffer[index-1]           & 0x000000FF));

    key_ticket = new Ticket(key_clnt, rv.now, ticket_lifetime,
			    pwkey, pwsked, ticket);

    new SecurePktStreamCreator(key_clnt, key_ticket);

   /* Make sure we are using these credentials going forward. */
    try {
      cc = key_clnt.cqkey_ping_clnt_1();
    } catch (RpcException e) {
      throw(new ExecRpcException(e.getMessage() + " (" + addr.toString() + ")"));
    }

    if (cc != 0)
      throw(new ExecRpcException("Unable to login.  "
				 + Request.get_rpc_error_string(cc)));
    user = username;

    try {
      Ticket.get_ticket(key_clnt, key_ticket, exec_clnt_id);
    } catch(RpcException e) {
      throw(new ExecRpcException(e.getMessage() + " (" + addr.toString() + ")"));
    }
  }

  public void logout()
    throws ExecRpcException {

    int cc;
    if (user != null) {
      // user is cleared before the RPC, so after a failed logout a second call does nothing.
      String username = user;
      user = null;
      try {
	cc = key_clnt.cqkey_logout_clnt_1(username);
      } catch (RpcException e) {
	throw(new ExecRpcException(e.getMessage() + " (" + addr.toString() + ")"));
      }
      if (cc != 0)
	throw(new ExecRpcException("Unable to logout.  "
				   + Request.get_rpc_error_string(cc)));
    }
  }
}
