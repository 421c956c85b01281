// Stand-in for the remote exec daemon (router) of the rw.* RPC library, with the programs behind it.
package rw.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

import rw.gen.ProgAddr;
import rw.gen.ProgStatus;
import rw.rpc.Packet;
import rw.rpc.PacketHdr;
import rw.rpc.PktAssy;
import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.XdrPktInStream;
import rw.rpc.XdrPktOutStream;

/**
 * Stand-in for the remote servers of the rw.* RPC client library: the exec
 * daemon (router) and the programs behind it, the front end (FrontEnd), the
 * file server (FileServer) and the key server (KeyServer). It listens on
 * 127.0.0.1 and speaks the packet protocol through the library's own packet,
 * stream and generated struct classes. Any procedure it does not serve is
 * answered with a "no such procedure" failure.
 *
 * Start: java -cp target/classes rw.server.RwServer PORT FOLDER USER=PASSWORD...
 */
public class RwServer extends Thread {

    /** A program the exec daemon routes to. */
    static class Prog {
        String name;
        int num;
        int iface;
        String iface_name;
        Object svc;

        Prog(String name, int num, int iface, String iface_name, Object svc) {
            this.name = name;
            this.num = num;
            this.iface = iface;
            this.iface_name = iface_name;
            this.svc = svc;
        }
    }

    ServerSocket m_Socket;
    Vector m_Progs = new Vector();
    Hashtable m_Users;
    KeyServer m_Keys;

    /**
     * Listens on 127.0.0.1 at port (0: any free port); the file server works
     * in folder; users maps user names to passwords.
     */
    public RwServer(int port, File folder, Hashtable users) throws IOException {
        m_Socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        m_Users = users;
        m_Keys = new KeyServer(users);
        FrontEnd fe = new FrontEnd(users);
        m_Progs.addElement(new Prog("execd", 0, 5327, "exec", this));
        m_Progs.addElement(new Prog("cqfe", 1, 4030, "cqfe", fe));
        m_Progs.addElement(new Prog("cqfe1", 2, 4030, "cqfe", fe));
        m_Progs.addElement(new Prog("netfile", 3, 4911, "netfile", new FileServer(folder)));
        m_Progs.addElement(new Prog("cqkey", 4, 6382, "cqkey", m_Keys));
        setDaemon(true);
    }

    public int getPort() {
        return m_Socket.getLocalPort();
    }

    public void close() throws IOException {
        m_Socket.close();
    }

    public void run() {
        try {
            while (true) {
                final Socket s = m_Socket.accept();
                Thread t = new Thread() {
                    public void run() {
                        serve_socket(s);
                    }
                };
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException e) {
            // closed
        }
    }

    Prog find(String name, int num) {
        for (int i = 0; i < m_Progs.size(); i++) {
            Prog p = (Prog) m_Progs.elementAt(i);
            if (name != null ? p.name.equals(name) : p.num == num)
                return p;
        }
        return null;
    }

    static boolean read_fully(InputStream in, byte[] buf, int off, int len) throws IOException {
        while (len > 0) {
            int n = in.read(buf, off, len);
            if (n <= 0)
                return false;
            off += n;
            len -= n;
        }
        return true;
    }

    /** Reads packets, reassembles requests by args id and answers each. */
    void serve_socket(Socket s) {
        Hashtable partial = new Hashtable();
        try {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            byte[] h = new byte[24];
            while (read_fully(in, h, 0, 24)) {
                PacketHdr hdr = new PacketHdr(h);
                if (hdr.size < 24 || hdr.size > 8192 || hdr.pkt_num < 0 || hdr.pkt_num >= hdr.pkt_total)
                    break;
                Packet p = new Packet();
                p.buf = new byte[hdr.size];
                p.pkt_size = hdr.size;
                System.arraycopy(h, 0, p.buf, 0, 24);
                if (!read_fully(in, p.buf, 24, hdr.size - 24))
                    break;
                String key = hdr.args_id + "/" + hdr.res_id;
                PktAssy a = (PktAssy) partial.get(key);
                if (a == null)
                    partial.put(key, a = new PktAssy(hdr));
                if (a.pkts[hdr.pkt_num] == null) {
                    a.pkts[hdr.pkt_num] = p;
                    a.pkt_count++;
                }
                if (a.pkt_count == a.pkt_total) {
                    partial.remove(key);
                    handle(a, out);
                }
            }
        } catch (IOException e) {
            // connection gone
        }
        try {
            s.close();
        } catch (IOException e) {
        }
    }

    /** Decodes one request, runs it and writes the reply (none for a void procedure). */
    void handle(PktAssy a, OutputStream out) throws IOException {
        PacketHdr hdr = a.hdr;
        Prog prog = find(null, hdr.prog_id);
        KeyServer.Grant grant = null;
        PktInStream in;
        int rc;
        if (hdr.get_encoding() == 2) {
            grant = m_Keys.open(a, prog == null ? null : prog.name);
            in = grant == null ? null : grant.in;
        } else {
            in = new XdrPktInStream(a);
        }
        XdrPktOutStream res = new XdrPktOutStream();
        if (prog == null)
            rc = Packet.COM_NO_ROUTE;
        else if (prog.iface != hdr.interface_id)
            rc = Packet.COM_BAD_INTERFACE;
        else if (in == null)
            rc = Packet.COM_AUTH_FAILED;
        else if (prog.svc == this)
            rc = serve(hdr.get_procedure_id(), in, res);
        else if (prog.svc instanceof FrontEnd)
            rc = ((FrontEnd) prog.svc).serve(prog.name, hdr.get_procedure_id(), in, res);
        else if (prog.svc instanceof FileServer)
            rc = ((FileServer) prog.svc).serve(hdr.get_procedure_id(), in, res);
        else
            rc = m_Keys.serve(hdr.get_procedure_id(), in, res, grant);
        if ((hdr.get_procedure_type() & Packet.VOID_FLAG) != 0)
            return;
        PacketHdr rh = new PacketHdr();
        rh.args_id = hdr.args_id;
        rh.interface_id = hdr.interface_id;
        rh.clnt_id = hdr.clnt_id;
        rh.prog_id = hdr.prog_id;
        rh.proc_id = hdr.proc_id;
        Packet[] pkts;
        if (rc != 0) {
            rh.set_flags((short) (Packet.RES_DATA | Packet.COM_FAILED));
            rh.set_pkt_failcode((short) rc);
            rh.pkt_total = 1;
            rh.size = 24;
            pkts = new Packet[] { new Packet() };
            pkts[0].buf = new byte[24];
            pkts[0].pkt_size = 24;
            rh.put_hdr(pkts[0].buf);
        } else if (grant != null) {
            rh.set_flags(Packet.RES_DATA);
            rh.set_encoding((short) 2);
            pkts = KeyServer.seal(rh, new PktAssy(res), grant);
        } else {
            res.hdr = rh;
            rh.set_flags(Packet.RES_DATA);
            pkts = new PktAssy(res).pkts;
        }
        synchronized (out) {
            for (int i = 0; i < pkts.length && pkts[i] != null; i++)
                out.write(pkts[i].buf, 0, pkts[i].pkt_size);
            out.flush();
        }
    }

    /** The exec daemon: program address, version, status. */
    int serve(int proc, PktInStream in, PktOutStream out) {
        switch (proc) {
            case 3: // exec_program_addr_1
                Prog p = find(in.get_string(), 0);
                ProgStatus st = new ProgStatus();
                if (p == null || p.num == 0) {
                    st.err_code = 1;
                    st.err_descr = "No such program";
                } else {
                    st.addr = new ProgAddr();
                    st.addr.name = p.name;
                    st.addr.rtr_prog_num = p.num;
                    st.addr.svc_prog_num = p.num;
                    st.addr.port = getPort();
                    st.addr.addr = m_Socket.getInetAddress().getAddress();
                    st.addr.interface_name = p.iface_name;
                }
                out.put_word(1);
                st.encode(out);
                return 0;
            case 99: // exec_status_1
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < m_Progs.size(); i++)
                    sb.append(((Prog) m_Progs.elementAt(i)).name).append(" running\n");
                out.put_string(sb.toString());
                return 0;
            case 101: // exec_version_1
                out.put_string("5.0 stand-in");
                return 0;
        }
        return Packet.COM_BAD_PROCEDURE;
    }

    public static void main(String[] args) throws IOException {
        Hashtable users = new Hashtable();
        for (int i = 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            users.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        RwServer server = new RwServer(Integer.parseInt(args[0]), new File(args[1]), users);
        System.out.println("listening on 127.0.0.1:" + server.getPort());
        server.setDaemon(false);
        server.start();
    }
}
