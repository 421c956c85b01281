/*
 * Exercises the generated RPC clients (the exec client, CqfeClient and CqqueryClient) over an
 * RwServer started on a free port. The exec client is opened in setup, so each test can attach
 * program clients through ec. The tests cover a blocking call, the split create/send/recv
 * sequence, the failcodes for an unserved procedure and for a mismatched interface, and a peer
 * that closes the socket during a call. Tear-down closes the ports before the server.
 */
package rw.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rw.exec.ExecConnect;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;
import rw.server.RwServer;

public class GeneratedClientTest {

    RwServer server;
    ComPorts ports;
    ExecConnect ec;

    @Before
    public void start() throws Exception {
        server = new RwServer(0, new File("target"), new Hashtable());
        server.start();
        ports = new ComPorts();
        ec = new ExecConnect(ports);
        ec.open_exec_client("127.0.0.1", server.getPort());
    }

    @After
    public void stop() throws Exception {
        ports.close();
        server.close();
    }

    /** A generated procedure called blocking, then in create/send/recv steps. */
    @Test
    public void procedureJob() throws Exception {
        CqfeClient fe = new CqfeClient(ports);
        ec.connect_program_client("cqfe1", fe);
        // A blocking call returns the procedure's result directly.
        assertEquals(1, fe.cqfe_is_multithreaded_clnt_1());
        Request r = new Request();
        // The split call goes in order: create readies r, send transmits the argument,
        // is_recv_done polls with 100 until the reply is in, recv returns it, and release_request
        // gives r back.
        fe.cqfe_select_fe_create_1(r);
        fe.cqfe_select_fe_send_1(r, "key");
        while (!r.is_recv_done(100))
            ;
        assertEquals("cqfe1", fe.cqfe_select_fe_recv_1(r));
        fe.release_request(r);
        assertTrue(ec.get_exec_clnt_id().exec_version_clnt_1().length() > 0);
    }

    /** A procedure the server does not serve, and a program behind no route, fail with RpcException. */
    @Test
    public void unknownProcedureFails() throws Exception {
        try {
            // The server does not serve this procedure, so the call fails with RPC_NOSUCHRPC
            // instead of returning.
            ec.get_exec_clnt_id().exec_licenses_clnt_1();
            fail("unknown procedure answered");
        } catch (RpcException e) {
            assertEquals(Request.RPC_NOSUCHRPC, e.failcode);
        }
        CqqueryClient q = new CqqueryClient(ports);
        // A CqqueryClient is attached to the cqfe program, whose interface it does not match, so
        // its call fails with RPC_IFMISMATCH.
        ec.connect_program_client("cqfe", q);
        try {
            q.cqquery_get_system_info_clnt_1();
            fail("wrong interface answered");
        } catch (RpcException e) {
            assertEquals(Request.RPC_IFMISMATCH, e.failcode);
        }
    }

    /** A call whose connection the server closes fails with RpcException instead of waiting for ever. */
    @Test(timeout = 10000)
    public void closedConnectionFails() throws Exception {
        // A listening socket with backlog 1 on loopback stands in for a server that reads the
        // start of a request and closes without replying.
        final ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread() {
            public void run() {
                try {
                    Socket s = ss.accept();
                    // readFully blocks until 24 bytes arrive, so the close comes only after the
                    // client has begun its call.
                    new DataInputStream(s.getInputStream()).readFully(new byte[24]);
                    s.close();
                } catch (IOException e) {
                }
            }
        }.start();
        ComPorts p = new ComPorts();
        ExecConnect c = new ExecConnect(p);
        // This test uses its own ComPorts and ExecConnect, which leaves the ec from setup
        // untouched.
        c.open_exec_client("127.0.0.1", ss.getLocalPort());
        try {
            c.get_exec_clnt_id().exec_version_clnt_1();
            fail("a closed connection answered");
        } catch (RpcException e) {
            // The lost connection maps to RPC_RPCFAILED, and the 10-second timeout fails the test
            // if the client blocks instead.
            assertEquals(Request.RPC_RPCFAILED, e.failcode);
        }
        p.close();
        ss.close();
    }
}
