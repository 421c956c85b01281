/*
 * Starts an RwServer for each test with one user, serving a temporary folder on port 0, whose real
 * port getPort reports; stop closes it afterward. secureJob puts a file up and gets it back with
 * EasyNFClient and checks both copies. It then logs in with ExecConnectSecure, connects a
 * NetfileClient on the same ComPorts to "netfile", stats the file and logs out, after which the
 * same client is refused with RPC_AUTHFAILED. loginRefused expects numbered error messages for a
 * wrong password or an unknown user, through both clients.
 */
package rw.exec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rw.gen.NetfileClient;
import rw.rpc.ComPorts;
import rw.rpc.EasyNFClient;
import rw.rpc.EasyNFException;
import rw.rpc.Request;
import rw.rpc.RpcException;
import rw.server.RwServer;

public class ExecConnectSecureTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    RwServer server;
    File served;

    @Before
    public void start() throws Exception {
        served = tmp.newFolder("served");
        // Maps each user name to its password.
        Hashtable users = new Hashtable();
        users.put("carol", "s3cret!");
        server = new RwServer(0, served, users);
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** Log in, move a file both ways over DES-sealed packets, log out. */
    @Test
    public void secureJob() throws Exception {
        byte[] content = new byte[5000];
        new Random(4).nextBytes(content);
        // Every third byte is set to 0 or 0x8c in turn: i = 0, 3, 6 give 0, 0x8c, 0.
        for (int i = 0; i < content.length; i += 3)
            content[i] = (byte) (i % 2 == 0 ? 0 : 0x8c);
        File local = tmp.newFile("in.bin");
        Files.write(local.toPath(), content);
        EasyNFClient nf = new EasyNFClient("netfile@127.0.0.1:" + server.getPort(), true, "carol", "s3cret!");
        nf.put(local.getPath(), "sealed.bin");
        File back = new File(tmp.getRoot(), "out.bin");
        nf.get("sealed.bin", back.getPath());
        assertArrayEquals(content, Files.readAllBytes(back.toPath()));
        // The put stored the bytes unchanged in the served folder under the remote name.
        assertArrayEquals(content, Files.readAllBytes(new File(served, "sealed.bin").toPath()));
        nf.quit();

        ComPorts ports = new ComPorts();
        ExecConnectSecure ec = new ExecConnectSecure(ports);
        // login comes first here, then connect_program_client, on the ComPorts both objects share.
        ec.login("127.0.0.1", server.getPort(), "carol", "s3cret!");
        NetfileClient nc = new NetfileClient(ports);
        ec.connect_program_client("netfile", nc);
        // The stat sees the 5000 bytes stored by the put.
        assertEquals(5000, nc.netfile_stat_clnt_1("sealed.bin").stat.size);
        ec.logout();
        try {
            // The same client is now refused, and the RpcException carries RPC_AUTHFAILED.
            nc.netfile_stat_clnt_1("sealed.bin");
            fail("ticket still good after logout");
        } catch (RpcException e) {
            assertEquals(Request.RPC_AUTHFAILED, e.failcode);
        }
        ports.close();
    }

    /** A wrong password or an unknown user is refused at login. */
    @Test
    public void loginRefused() throws Exception {
        ComPorts ports = new ComPorts();
        try {
            new ExecConnectSecure(ports).login("127.0.0.1", server.getPort(), "carol", "s3cret?");
            fail("wrong password accepted");
        } catch (ExecRpcException e) {
            // A wrong password for a known user gives code 44, and an unknown user gives 45.
            assertTrue(e.getMessage().startsWith("44: Incorrect password for carol"));
        }
        try {
            new ExecConnectSecure(ports).login("127.0.0.1", server.getPort(), "dave", "x");
            fail("unknown user accepted");
        } catch (ExecRpcException e) {
            assertTrue(e.getMessage().startsWith("45: User does not exist"));
        }
        ports.close();
        try {
            // Building an EasyNFClient logs in at once, so a bad password fails in the constructor
            // with the same code 44.
            new EasyNFClient("netfile@127.0.0.1:" + server.getPort(), true, "carol", "nope");
            fail("wrong password accepted");
        } catch (EasyNFException e) {
            assertTrue(e.getMessage().startsWith("44:"));
        }
    }
}
