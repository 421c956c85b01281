/*
 * Decrypts and unpacks an incoming packet assembly using the DES schedule of a shared Ticket.
 * process first checks the header encoding and the security level. It then decrypts the
 * authenticator block of the first packet, that packet's data, and the part after the header of
 * every later packet, passing one DESKey object to every do_crypt call. Next it compares that key
 * with the 8 bytes stored after the authenticator. Only on a match does decode_zeros expand each
 * packet into a new buffer that replaces it in pkts. Any failure sets a fail code on the request
 * and returns false.
 */
package rw.secure;

import rw.crypt.DESCrypt;
import rw.crypt.DESKey;
import rw.rpc.Packet;
import rw.rpc.PktAssy;
import rw.rpc.PktInStream;
import rw.rpc.Request;

public class SecurePktInStream extends PktInStream {
  Ticket ticket;
  
  public SecurePktInStream(Ticket ticket, PktAssy assy) {
    super(assy);
    this.ticket = ticket;
  }
  
  // Bytes 0x80..0x8f expand to 1..16 zeros; a 0 escapes the following byte, 0 followed by 0 or the end stops.
  Packet decode_zeros(Packet packet, int src_off, int dst_off) {
    byte[] src = packet.buf;
    // Starts at 528 bytes and grows by 256 whenever output comes within 16 bytes of the end, since
    // one input byte can expand to 16 zeros.
    byte[] dst = new byte[528];
    // Copies the bytes before both offsets unchanged; this carries over the packet header.
    for (int n = 0; n < src_off && n < dst_off; n++)
      dst[n] = src[n]; 
    int out = dst_off;
    decode: for (int in = src_off; in < packet.pkt_size; in++) {
      // The cases fall through on purpose. For example, 0x83 (131) enters at case 131 and runs
      // down to the break at case 128, writing 4 zeros.
      switch (src[in] & 0xFF) {
        case 143:
          dst[out++] = 0;
        case 142:
          dst[out++] = 0;
        case 141:
          dst[out++] = 0;
        case 140:
          dst[out++] = 0;
        case 139:
          dst[out++] = 0;
        case 138:
          dst[out++] = 0;
        case 137:
          dst[out++] = 0;
        case 136:
          dst[out++] = 0;
        case 135:
          dst[out++] = 0;
        case 134:
          dst[out++] = 0;
        case 133:
          dst[out++] = 0;
        case 132:
          dst[out++] = 0;
        case 131:
          dst[out++] = 0;
        case 130:
          dst[out++] = 0;
        case 129:
          dst[out++] = 0;
        case 128:
          dst[out++] = 0;
          break;
        case 0:
          // A 0 followed by a 0, or a 0 as the last byte, ends decoding. Anything after it is
          // dropped.
          if (in + 1 == packet.pkt_size || src[in + 1] == 0)
            break decode; 
          in++;
          dst[out++] = src[in];
          break;
        default:
          dst[out++] = src[in];
          break;
      } 
      if (out >= dst.length - 16) {
        byte[] grown = new byte[out + 256];
        System.arraycopy(dst, 0, grown, 0, out);
        dst = grown;
      } 
    } 
    Packet result = new Packet();
    result.pkt_size = out;
    result.buf = dst;
    return result;
  }
  
  public boolean process(Request request) {
    // Only encoding 2 is accepted, which is the value of Ticket.COMPLEX_AUTH.
    if (this.hdr.get_encoding() != 2) {
      request.failed(Request.CRYPT_UNSUPPORTED);
      return false;
    } 
    Packet packet = this.pkts[0];
    int off = this.hdr_off;
    int level = Packet.get_int(packet.buf, off);
    // Any level below 4095, the value of the Ticket CQKEY_SAFE, PRIVATE and ALL constants, is
    // refused.
    if (level < 4095) {
      request.failed(Request.CRYPT_UNSUPPORTED);
      return false;
    } 
    // Skips the 4-byte level and then 8 more bytes, so off lands on the encrypted authenticator.
    off += 4;
    off += 8;
    DESKey key = new DESKey();
    DESCrypt crypt = new DESCrypt();
    crypt.do_crypt(packet.buf, off, packet.buf, off, Ticket.cq_encrypted_auth_len, this.ticket.sched, key, false);
    Packet.get_int(packet.buf, off);
    Packet.get_int(packet.buf, off + 4);
    byte[] addr = new byte[4];
    Packet.get_bytes(packet.buf, off + 8, addr);
    Packet.get_int(packet.buf, off + 12);
    Packet.get_int(packet.buf, off + 16);
    // Eight key bytes follow the authenticator block, which is padded to a whole cipher block;
    // compressed data starts right after them.
    int key_off = off + Ticket.cq_encrypted_auth_len;
    int data_off = key_off + 8;
    crypt.do_crypt(packet.buf, data_off, packet.buf, data_off, packet.pkt_size - data_off, this.ticket.sched, key, false);
    for (int i = 1; i < this.hdr.pkt_total; i++) {
      Packet next = this.pkts[i];
      crypt.do_crypt(next.buf, this.hdr_off, next.buf, this.hdr_off, next.pkt_size - this.hdr_off, this.ticket.sched, key, false);
    } 
    // The check runs only after every packet has been through do_crypt with the same key object,
    // so a mismatch rejects the whole assembly.
    if (!key.equals(packet.buf, key_off)) {
      request.failed(Request.CRYPT_CHECKSUM);
      return false;
    } 
    // Moves the first packet's data from data_off back to hdr_off, which drops the security fields
    // between them.
    this.pkts[0] = decode_zeros(packet, data_off, this.hdr_off);
    for (int i = 1; i < this.hdr.pkt_total; i++) {
      packet = this.pkts[i];
      this.pkts[i] = decode_zeros(packet, this.hdr_off, this.hdr_off);
    } 
    return true;
  }
}
