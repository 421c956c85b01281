/*
 * Holds a session key, its DES key schedule, the encrypted ticket from the key service, and the
 * clock data needed for secure RPC. get_ticket asks a CqkeyClient for a ticket under the port's
 * program name and loads the returned session key into a new or reused key and schedule. It then
 * fills in the Ticket and attaches a SecurePktStreamCreator to the port. refresh_ticket runs that
 * request again in place once the skew-adjusted clock passes expiration_time; SecurePktOutStream
 * calls it before each send. CRYPTEDSIZE and PADDING size data to whole 8-byte cipher blocks.
 */
package rw.secure;

import rw.crypt.DESCrypt;
import rw.crypt.DESKey;
import rw.crypt.DESKeySchedule;
import rw.gen.CqkeyClient;
import rw.gen.CqkeyRequestTicketRv;
import rw.rpc.Request;
import rw.rpc.RpcException;
import rw.rpc.VPort;

public class Ticket {
  public static final int CRYPTBLOCKSIZE = 8;
  
  public static final int MAXLOGINNAMELEN = 96;
  
  public static final int cq_key_len = 8;
  
  public static final int cq_key_schedule_len = 128;
  
  public static final int cq_checksum_len = 8;
  
  public static final String cq_crypt_string = "EXCASL2";
  
  public static final int cq_ticket_len = 323;
  
  public static final int cq_auth_len = 20;
  
  /**
   * CRYPTEDSIZE(20) is 24.
   */
  public static final int cq_encrypted_auth_len = CRYPTEDSIZE(20);
  
  public static final int cq_auth_plus_reply_security_len = 24;
  
  public static final int cq_encrypted_auth_plus_reply_security_len = CRYPTEDSIZE(24);
  
  /**
   * CRYPTEDSIZE(323) is 328.
   */
  public static final int cq_encrypted_ticket_len = CRYPTEDSIZE(323);
  
  public static final byte cq_key_verify_byte = -86;
  
  public static final int CQKEY_NOSECURITY = 0;
  
  public static final int CQKEY_CLIENT_NAME = 15;
  
  public static final int CQKEY_AUTH = 255;
  
  public static final int CQKEY_SAFE = 4095;
  
  public static final int CQKEY_PRIVATE = 4095;
  
  public static final int CQKEY_ALL = 4095;
  
  public static final int CQKEY_UNDEFINED = -1;
  
  public static final int COMPLEX_AUTH = 2;
  
  CqkeyClient key_clnt;
  
  Ticket key_ticket;
  
  /**
   * Local seconds minus the server's seconds. It stays 0 when the server time is given as 0.
   */
  int clock_skew_time;
  
  /**
   * Seconds on the server's clock, compared in refresh_ticket against local time minus the skew.
   */
  int expiration_time;
  
  DESKey key;
  
  DESKeySchedule sched;
  
  byte[] encrypted_ticket;
  
  // Rounds up to a whole number of cipher blocks.
  public static final int CRYPTEDSIZE(int size) {
    // Adds 7 and clears the low 3 bits. For example, 20 becomes 24 and 323 becomes 328.
    return size + 7 & 0xFFFFFFF8;
  }
  
  // Bytes needed to fill the last cipher block.
  public static final int PADDING(int size) {
    // For example, PADDING(13) = 7 - (12 & 7) = 3 and PADDING(16) = 0. PADDING(0) is also 0,
    // because -1 & 7 is 7.
    return 7 - (size - 1 & 0x7);
  }
  
  private Ticket() {}
  
  public Ticket(CqkeyClient key_clnt, int server_time, int expiration_time, DESKey key, DESKeySchedule sched, byte[] encrypted_ticket) {
    if (server_time != 0) {
      long l = System.currentTimeMillis();
      l /= 1000L;
      this.clock_skew_time = (int)l - server_time;
    } 
    this.key_clnt = key_clnt;
    this.expiration_time = expiration_time;
    this.key = key;
    this.sched = sched;
    this.encrypted_ticket = encrypted_ticket;
  }
  
  public static void get_ticket(CqkeyClient client, Ticket ticket, VPort port) throws RpcException {
    get_ticket(client, ticket, port, null);
  }
  
  public static void get_ticket(CqkeyClient key_clnt, Ticket key_ticket, VPort port, Ticket ticket) throws RpcException {
    if (port == null)
      throw new RpcException(Request.TICKET_NO_NAME, Request.get_rpc_error_string(Request.TICKET_NO_NAME)); 
    String name = port.get_program_name();
    if (name == null)
      throw new RpcException(Request.TICKET_NO_NAME, Request.get_rpc_error_string(Request.TICKET_NO_NAME)); 
    CqkeyRequestTicketRv rv = key_clnt.cqkey_request_ticket_clnt_1(name);
    // A null reply or a zero expiration is treated as a refusal.
    if (rv == null || rv.sece == 0)
      throw new RpcException(Request.TICKET_REFUSED, Request.get_rpc_error_string(Request.TICKET_REFUSED)); 
    DESKey key;
    DESKeySchedule schedule;
    // With no ticket given, a fresh Ticket, key and schedule are built. Otherwise the existing key
    // and schedule objects are reloaded in place, so streams that already share this ticket pick
    // up the new session key.
    if (ticket == null) {
      ticket = new Ticket();
      key = new DESKey();
      schedule = new DESKeySchedule();
    } else {
      key = ticket.key;
      schedule = ticket.sched;
    } 
    key.set(rv.session_key);
    schedule.make_key_sched40(key);
    ticket.key_clnt = key_clnt;
    ticket.key_ticket = key_ticket;
    // The skew is taken from key_ticket, not measured again.
    ticket.clock_skew_time = key_ticket.clock_skew_time;
    ticket.key = key;
    ticket.sched = schedule;
    ticket.expiration_time = rv.sece;
    ticket.encrypted_ticket = rv.ticket;
    key.set(rv.session_key);
    schedule.make_key_sched40(key);
    // Every call, including each refresh, registers a new creator on the port.
    new SecurePktStreamCreator(port, ticket);
  }
  
  public void refresh_ticket(VPort port) throws RpcException {
    long l = System.currentTimeMillis();
    int i = (int)(l / 1000L) - this.clock_skew_time;
    if (i > this.expiration_time) {
      // Set before the request so that, if get_ticket throws, the next call retries only after the
      // clock moves past this second. On success, get_ticket overwrites it with the new
      // expiration.
      this.expiration_time = i;
      // A ticket with no separate key ticket passes itself as the key ticket.
      get_ticket(this.key_clnt, (this.key_ticket != null) ? this.key_ticket : this, port, this);
    } 
  }
  
  public String toString() {
    return "skew    " + this.clock_skew_time + "\n" + "expires " + this.expiration_time + "\n" + "key     " + this.key + "\n" + "sched   " + this.sched + "\n" + "ticket  " + DESCrypt.buf_to_hex(this.encrypted_ticket) + "\n";
  }
}
