/*
 * Encrypts an outgoing request assembly with the session key schedule of a shared Ticket. process
 * first refreshes the ticket and marks the header with encoding 2. It then rebuilds the first
 * packet with encode_zeros, shifted to make room for a security header: the level, the encrypted
 * ticket, 8 zero bytes, and an authenticator holding the time, a microsecond count, a local IPv4
 * address, the procedure id and the reply level. The authenticator, the first packet's data and
 * each later packet are encrypted in that order with one DESKey object. Its key bytes are written
 * after the authenticator at the very end. usec_inc is static and shared by all instances under a
 * class lock.
 */
package rw.secure;

import rw.crypt.DESCrypt;
import rw.crypt.DESKey;
import rw.rpc.Packet;
import rw.rpc.PktOutStream;
import rw.rpc.Request;
import rw.rpc.RpcException;
import rw.rpc.XPort;

public class SecurePktOutStream extends PktOutStream {
  Ticket ticket;
  
  byte[] ipaddr;
  
  /**
   * Added to the microsecond value so that requests within the same millisecond get different
   * times.
   */
  static int usec_inc = 0;
  
  public SecurePktOutStream(Ticket ticket) {
    this.ticket = ticket;
  }
  
  // Runs of 1..16 zeros become 0x80..0x8f; bytes already in 0x80..0x8f get a 0 prefix. Result is padded to the cipher block size.
  Packet encode_zeros(Packet packet, int src_off, int dst_off) {
    byte[] dst;
    byte[] src = packet.buf;
    if (dst_off > src_off) {
      dst = new byte[640];
    } else {
      dst = new byte[512];
    } 
    for (int n = 0; n < src_off && n < dst_off; n++)
      dst[n] = src[n]; 
    int out = dst_off;
    int in = src_off;
    if (in < packet.pkt_size)
      while (true) {
        if (src[in] == 0) {
          int run = 0;
          in++;
          // Counts up to 15 zeros after the first, so a run of 1 to 16 zeros becomes 0x80|run. For
          // example, 5 zeros become 0x84; a run of 20 becomes 0x8f followed by 0x83.
          for (; in < packet.pkt_size && src[in] == 0 && run < 15; in++, run++);
          dst[out++] = (byte)(0x80 | run);
        } else {
          // Bytes 0x80 to 0x8f get a 0 prefix so the decoder reads them literally instead of as a
          // zero run.
          if ((byte)(src[in] & 0xF0) == -128)
            dst[out++] = 0; 
          dst[out++] = src[in++];
        } 
        if (in == packet.pkt_size)
          break; 
        // One pass writes at most 2 bytes, so the buffer grows by 256 once fewer than 2 bytes
        // remain.
        if (out >= dst.length - 2) {
          byte[] grown = new byte[out + 256];
          System.arraycopy(dst, 0, grown, 0, out);
          dst = grown;
        } 
      }  
    Packet result = new Packet();
    // Pads the encoded data to an 8-byte boundary. For example, 13 encoded bytes give PADDING(13)
    // = 3, for 16 bytes in total.
    result.pkt_size = out + Ticket.PADDING(out - dst_off);
    if (result.pkt_size > dst.length) {
      byte[] grown = new byte[result.pkt_size];
      System.arraycopy(dst, 0, grown, 0, out);
      dst = grown;
    } 
    result.buf = dst;
    return result;
  }
  
  public boolean process(Request request) {
    try {
      this.ticket.refresh_ticket(request.port);
    } catch (RpcException e) {
      request.failed(e.failcode);
      return false;
    } 
    this.hdr.set_encoding((short)2);
    // The address is looked up once per stream and then cached in ipaddr.
    if (this.ipaddr == null) {
      XPort xPort = request.port.com_ports.get_xport(request.xport_id);
      if (xPort != null && xPort.local_address != null)
        this.ipaddr = xPort.local_address.getAddress(); 
    } 
    if (this.ipaddr == null) {
      this.ipaddr = new byte[4];
      this.ipaddr[0] = Byte.MAX_VALUE;
      this.ipaddr[1] = 0;
      this.ipaddr[2] = 0;
      this.ipaddr[3] = 1;
    } 
    long now = System.currentTimeMillis();
    int level = 4095;
    int reply_level = 4095;
    // Converts local seconds to the key service's clock by subtracting the skew the ticket
    // recorded.
    int seconds = (int)(now / 1000L) - this.ticket.clock_skew_time;
    int micros;
    synchronized (SecurePktOutStream.class) {
      // For example, with now % 1000 = 250 and usec_inc = 7, micros is 250007. The modulo keeps
      // the value below 1000000.
      micros = (int)(now % 1000L * 1000L + usec_inc++) % 1000000;
    }
    int reserved = 0;
    // Room reserved ahead of the data: 4 bytes of level, the 328-byte encrypted ticket, the
    // 24-byte authenticator block, 8 zero bytes and 8 key bytes.
    int data_off = this.hdr_off + 4 + Ticket.cq_encrypted_ticket_len + Ticket.cq_encrypted_auth_plus_reply_security_len + 8 + 8;
    Packet packet = encode_zeros(this.pkts[0], this.hdr_off, data_off);
    int off = this.hdr_off;
    Packet.put_int(packet.buf, off, level);
    off += 4;
    Packet.put_bytes(packet.buf, off, this.ticket.encrypted_ticket);
    off += Ticket.cq_encrypted_ticket_len;
    Packet.put_zeros(packet.buf, off, 8);
    off += 8;
    Packet.put_int(packet.buf, off, seconds);
    Packet.put_int(packet.buf, off + 4, micros);
    Packet.put_bytes(packet.buf, off + 8, this.ipaddr);
    Packet.put_int(packet.buf, off + 12, reserved);
    Packet.put_int(packet.buf, off + 16, this.hdr.proc_id);
    Packet.put_int(packet.buf, off + 20, reply_level);
    DESKey key = new DESKey();
    DESCrypt crypt = new DESCrypt();
    // Encrypts the 24 bytes of authenticator plus reply level. CRYPTEDSIZE(24) is also 24, so this
    // fills its slot exactly.
    crypt.do_crypt(packet.buf, off, packet.buf, off, Ticket.cq_auth_plus_reply_security_len, this.ticket.sched, key, true);
    off += Ticket.cq_encrypted_auth_plus_reply_security_len;
    crypt.do_crypt(packet.buf, data_off, packet.buf, data_off, packet.pkt_size - data_off, this.ticket.sched, key, true);
    this.pkts[0] = packet;
    // Covers packets 1 through pkt_off inclusive. Each one is compressed from hdr_off in place and
    // then encrypted past its header.
    for (int i = 1; i <= this.pkt_off; i++) {
      packet = encode_zeros(this.pkts[i], this.hdr_off, this.hdr_off);
      crypt.do_crypt(packet.buf, this.hdr_off, packet.buf, this.hdr_off, packet.pkt_size - this.hdr_off, this.ticket.sched, key, true);
      this.pkts[i] = packet;
    } 
    // The key bytes are written only after every packet has been passed through do_crypt with key.
    Packet.put_bytes(this.pkts[0].buf, off, key.key);
    return true;
  }
}
