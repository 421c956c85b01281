/*
 * Tests how an Address is filled and how ExecConnect reaches a program, against an in-process
 * RwServer started on a free port before each test and closed after it. ExecConnect opens the exec
 * client first, then attaches a program client that shares the same ComPorts. The first test
 * derives the address from a URL and drives a netfile client through it. The second checks the
 * defaults and forms of an address, and that connecting to an unknown program raises
 * ExecRpcException.
 */
package rw.exec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rw.gen.Netfile;
import rw.gen.NetfileClient;
import rw.rpc.ComPorts;
import rw.server.RwServer;
import rw.util.UrlAddr;

public class ExecConnectTest {

    RwServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server bind any free port, which the tests read back through getPort.
        server = new RwServer(0, new File("target"), new Hashtable());
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** A URL gives the address; the exec service connects a client to the named program. */
    @Test
    public void connectJob() throws Exception {
        Address addr = new Address((String) null);
        // The URL sets host, port and program in addr; get_lib_name_from_url yields "docs" from
        // the path after lib/, even from a URL without a port.
        UrlAddr.set_addr_from_url(addr, "rw://127.0.0.1:" + server.getPort() + "/netfile/lib/docs");
        assertEquals("docs", UrlAddr.get_lib_name_from_url("rw://127.0.0.1/netfile/lib/docs"));
        ComPorts ports = new ComPorts();
        ExecConnect ec = new ExecConnect(ports);
        // The exec client must be open before connect_program_client, which asks the exec service
        // to attach nf to the named program.
        ec.open_exec_client(addr.get_host(), addr.get_port());
        NetfileClient nf = new NetfileClient(ports);
        ec.connect_program_client(addr.get_program(), nf);
        assertEquals(Netfile.NF_GETPATH_OK, nf.netfile_getlibpath_clnt_1("docs").err_code);
        // Once nf is connected, the exec service's status text reports the netfile program as
        // running.
        assertTrue(ec.get_exec_clnt_id().exec_status_clnt_1().contains("netfile running"));
        nf.close();
        ec.close();
        ports.close();
    }

    /** Address defaults and forms, a URL without a program; an unknown program is refused by the exec service. */
    @Test
    public void addressesAndUnknownProgram() throws Exception {
        Address a = new Address("cqfe");
        // An address holding only a program name falls back to host localhost and port 5327.
        assertEquals("cqfe@localhost:5327", a.get_program() + "@" + a.get_host() + ":" + a.get_port());
        a = new Address("cqfe@127.0.0.1:" + server.getPort());
        assertEquals(server.getPort(), a.get_port());
        assertEquals("127.0.0.1", a.get_host());
        Address u = new Address((String) null);
        // A URL with no path still sets host and port, here localhost and 99.
        UrlAddr.set_addr_from_url(u, "rw://localhost:99");
        assertEquals("localhost:99", u.get_host() + ":" + u.get_port());
        ComPorts ports = new ComPorts();
        ExecConnect ec = new ExecConnect(ports);
        ec.open_exec_client(a.get_host(), a.get_port());
        try {
            // The exec service refuses the name, and its message comes back in the
            // ExecRpcException.
            ec.connect_program_client("nosuch", new NetfileClient(ports));
            fail("unknown program connected");
        } catch (ExecRpcException e) {
            assertEquals("No such program", e.getMessage());
        }
        ports.close();
    }
}
