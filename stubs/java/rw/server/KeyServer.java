// Stand-in for the remote key server (cqkey) and the secure side of the rw.* RPC library's servers.
package rw.server;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

import rw.crypt.DESCrypt;
import rw.crypt.DESKey;
import rw.crypt.DESKeySchedule;
import rw.gen.CqkeyLoginRv;
import rw.gen.CqkeyRequestTicketRv;
import rw.rpc.Packet;
import rw.rpc.PacketHdr;
import rw.rpc.PktAssy;
import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Request;
import rw.secure.SecurePktInStream;
import rw.secure.Ticket;

/**
 * Stand-in for the key server (program "cqkey" of RwServer) and for the
 * secure side of every program: login hands out a session key and a ticket
 * sealed under the key made from the user's password; tickets for other
 * programs are granted to a logged-in user; secure requests are opened and
 * secure replies sealed with the session key of the ticket they carry.
 * A ticket here is a random 328 byte handle of the server's own table.
 */
class KeyServer {

    static final int LIFETIME = 3600;

    /** A ticket granted to a user for one program. */
    static class Grant {
        String user;
        String program;
        byte[] ticket = new byte[Ticket.cq_encrypted_ticket_len];
        DESKey key = new DESKey();
        DESKeySchedule sched;
        int expires;
        PktInStream in;
    }

    Hashtable m_Users;
    Hashtable m_Grants = new Hashtable();
    Random m_Random = new Random();

    KeyServer(Hashtable users) {
        m_Users = users;
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    synchronized Grant grant(String user, String program) {
        Grant g = new Grant();
        g.user = user;
        g.program = program;
        do {
            m_Random.nextBytes(g.key.key);
        } while ((g.sched = DESKeySchedule.key_to_schedule40(g.key)) == null);
        m_Random.nextBytes(g.ticket);
        g.expires = now() + LIFETIME;
        m_Grants.put(DESCrypt.buf_to_hex(g.ticket), g);
        return g;
    }

    /**
     * Opens a secure request to program: finds the grant of its ticket, takes
     * the ticket out of the first packet and decrypts the rest with the
     * library's own SecurePktInStream. Returns null when it is refused.
     */
    synchronized Grant open(PktAssy a, String program) {
        Packet p0 = a.pkts[0];
        int tlen = Ticket.cq_encrypted_ticket_len;
        if (p0.pkt_size < 28 + tlen + 40)
            return null;
        byte[] t = new byte[tlen];
        Packet.get_bytes(p0.buf, 28, t);
        Grant g = (Grant) m_Grants.get(DESCrypt.buf_to_hex(t));
        if (g == null || !g.program.equals(program) || g.expires < now())
            return null;
        byte[] b = new byte[p0.pkt_size - tlen];
        System.arraycopy(p0.buf, 0, b, 0, 28);
        System.arraycopy(p0.buf, 28 + tlen, b, 28, b.length - 28);
        p0.buf = b;
        p0.pkt_size = b.length;
        Grant r = new Grant();
        r.user = g.user;
        r.program = g.program;
        r.key = g.key;
        r.sched = g.sched;
        r.in = new SecurePktInStream(new Ticket(null, 0, g.expires, g.key, g.sched, t), a);
        return r.in.process(new Request()) ? r : null;
    }

    /** Run-length codes the zeros of d[from, to) and pads to a whole cipher block. */
    static byte[] zeros(byte[] d, int from, int to) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (int i = from; i < to; ) {
            if (d[i] == 0) {
                int run = 1;
                while (i + run < to && d[i + run] == 0 && run < 16)
                    run++;
                o.write(0x80 | (run - 1));
                i += run;
            } else {
                if ((d[i] & 0xf0) == 0x80)
                    o.write(0);
                o.write(d[i++]);
            }
        }
        while (o.size() % 8 != 0)
            o.write(0);
        return o.toByteArray();
    }

    /**
     * Seals a reply: [header][level][8 spare][authenticator 24][checksum 8][data],
     * later packets [header][data], one PCBC chain over all under the session
     * key, its last value the checksum. 200 plain bytes a packet keep each
     * packet within the client's 512.
     */
    static Packet[] seal(PacketHdr rh, PktAssy plain, Grant g) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < plain.pkt_total; i++)
            b.write(plain.pkts[i].buf, 24, plain.pkts[i].pkt_size - 24);
        byte[] data = b.toByteArray();
        int n = Math.max(1, (data.length + 199) / 200);
        Packet[] pkts = new Packet[n];
        DESKey iv = new DESKey();
        DESCrypt crypt = new DESCrypt();
        for (int i = 0; i < n; i++) {
            byte[] enc = zeros(data, i * 200, Math.min(data.length, i * 200 + 200));
            int off = i == 0 ? 68 : 24;
            Packet p = pkts[i] = new Packet();
            p.pkt_size = off + enc.length;
            p.buf = new byte[p.pkt_size];
            System.arraycopy(enc, 0, p.buf, off, enc.length);
            if (i == 0) {
                Packet.put_int(p.buf, 24, Ticket.CQKEY_ALL);
                Packet.put_int(p.buf, 36, now());
                Packet.put_int(p.buf, 52, rh.proc_id);
                crypt.do_crypt(p.buf, 36, p.buf, 36, 24, g.sched, iv, true);
            }
            crypt.do_crypt(p.buf, off, p.buf, off, enc.length, g.sched, iv, true);
        }
        Packet.put_bytes(pkts[0].buf, 60, iv.key);
        for (int i = 0; i < n; i++) {
            rh.pkt_num = (short) i;
            rh.pkt_total = (short) n;
            rh.size = (short) pkts[i].pkt_size;
            rh.put_hdr(pkts[i].buf);
        }
        return pkts;
    }

    /** Serves login, ticket, ping and logout; g is the grant of a secure request, else null. */
    synchronized int serve(int proc, PktInStream in, PktOutStream out, Grant g) {
        switch (proc) {
            case 2: { // cqkey_login_rpc_1
                String user = in.get_string();
                String pw = (String) m_Users.get(user);
                CqkeyLoginRv rv = new CqkeyLoginRv();
                rv.now = now();
                DESKey pk = pw == null ? null : DESKey.string_to_key(pw);
                DESKeySchedule ps = pk == null ? null : DESKeySchedule.key_to_schedule40(pk);
                if (pw == null)
                    rv.status = Request.CQKEY_NO_SUCH_USER;
                else if (ps == null)
                    rv.status = Request.CQKEY_FAILED;
                else {
                    Grant ng = grant(user, "cqkey");
                    byte[] blob = new byte[8 + Ticket.cq_encrypted_ticket_len + 8];
                    System.arraycopy(ng.key.key, 0, blob, 0, 8);
                    System.arraycopy(ng.ticket, 0, blob, 8, ng.ticket.length);
                    Packet.put_int(blob, blob.length - 8, ng.expires);
                    Packet.put_int(blob, blob.length - 4, 0xaaaaaaaa);
                    rv.length = blob.length;
                    rv.sealed_key_and_ticket = new byte[blob.length];
                    new DESCrypt().do_crypt(blob, 0, rv.sealed_key_and_ticket, 0, blob.length, ps, null, true);
                }
                out.put_word(1);
                rv.encode(out);
                return 0;
            }
            case 3: { // cqkey_request_ticket_1
                String name = in.get_string();
                CqkeyRequestTicketRv rv = new CqkeyRequestTicketRv();
                if (g != null && g.program.equals("cqkey")) {
                    Grant ng = grant(g.user, name);
                    rv.session_key = ng.key.key;
                    rv.ticket = ng.ticket;
                    rv.sece = ng.expires;
                    rv.ticket_len = ng.ticket.length;
                    rv.key_len = 8;
                }
                out.put_word(1);
                rv.encode(out);
                return 0;
            }
            case 98: // cqkey_ping_1
                out.put_word(g != null ? 0 : Request.RPC_AUTHFAILED);
                return 0;
            case 4: // cqkey_logout_1
                in.get_string();
                if (g == null) {
                    out.put_word(Request.CQKEY_FAILED);
                    return 0;
                }
                for (Enumeration e = m_Grants.keys(); e.hasMoreElements(); ) {
                    Object k = e.nextElement();
                    if (((Grant) m_Grants.get(k)).user.equals(g.user))
                        m_Grants.remove(k);
                }
                out.put_word(0);
                return 0;
        }
        return Packet.COM_BAD_PROCEDURE;
    }
}
