/*
 * Tests EasyNFClient's file calls against an RwServer serving a fresh temporary folder, so each
 * result can be checked against the files on disk. User bob is registered, and the address names
 * the netfile program. The first test copies a 70000-byte file up and back, overwrites a larger
 * remote file with a smaller one, then runs cp, mv, mkdir, ls, rm, getenv and getpath. The second
 * checks that each kind of failure becomes an EasyNFException labelled with its call.
 */
package rw.rpc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import rw.gen.NetfileLsResult;
import rw.server.RwServer;

public class EasyNFClientTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    RwServer server;
    File served;
    String addr;

    @Before
    public void start() throws Exception {
        served = tmp.newFolder("served");
        Hashtable users = new Hashtable();
        users.put("bob", "builder7");
        server = new RwServer(0, served, users);
        server.start();
        addr = "netfile@127.0.0.1:" + server.getPort();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /**
     * The Random is seeded with n, so equal sizes give equal content; every seventh byte is then
     * forced to 0 or 0x85, e.g. for n=14, byte 0 becomes 0 (0%3==0) and byte 7 becomes 0x85
     * (7%3==1).
     */
    static byte[] data(int n) {
        byte[] b = new byte[n];
        new Random(n).nextBytes(b);
        for (int i = 0; i < n; i += 7)
            b[i] = (byte) (i % 3 == 0 ? 0 : 0x85);
        return b;
    }

    /** Put and get back a file of several chunks, then ls, stat, cp, mv, rm, mkdir, getenv, getpath. */
    @Test
    public void remoteFilesJob() throws Exception {
        // 70000 bytes span several chunks, so put and get must join the chunks in order to match
        // byte for byte.
        byte[] content = data(70000);
        File local = tmp.newFile("local.bin");
        Files.write(local.toPath(), content);
        EasyNFClient nf = new EasyNFClient(addr);
        nf.put(local.getPath(), "dir/a.bin");
        assertArrayEquals(content, Files.readAllBytes(new File(served, "dir/a.bin").toPath()));
        File back = new File(tmp.getRoot(), "back.bin");
        nf.get("dir/a.bin", back.getPath());
        assertArrayEquals(content, Files.readAllBytes(back.toPath()));
        File small = tmp.newFile("small.txt");
        Files.write(small.toPath(), "short".getBytes());
        nf.put(local.getPath(), "dir/b.bin");
        // Putting the 5-byte file over the 70000-byte one must truncate it, as stat's size of 5
        // confirms.
        nf.put(small.getPath(), "dir/b.bin");
        assertEquals(5, nf.stat("dir/b.bin").size);
        assertEquals(70000, nf.stat("dir/a.bin").size);
        // cp overwrites an existing target, so b.bin takes a.bin's 70000 bytes.
        nf.cp("dir/a.bin", "dir/b.bin");
        assertEquals(70000, nf.stat("dir/b.bin").size);
        nf.mv("dir/a.bin", "dir/c.bin");
        nf.mkdir("dir/sub");
        // ls answers a list linked through next, here b.bin, c.bin and sub, with sub marked as a
        // directory and a.bin gone after the mv.
        NetfileLsResult ls = nf.ls("dir");
        assertEquals("b.bin", ls.file_name);
        assertEquals("c.bin", ls.next.file_name);
        assertEquals("sub", ls.next.next.file_name);
        assertEquals(1, ls.next.next.stat.is_dir);
        assertNull(ls.next.next.next);
        nf.rm("dir/b.bin");
        assertEquals(false, new File(served, "dir/b.bin").exists());
        // getenv reads the server process's environment, which here is this JVM's, because the
        // server runs in process.
        assertEquals(System.getenv("PATH"), nf.getenv("PATH"));
        // getpath answers the canonical path on the server's disk.
        assertEquals(new File(served, "dir").getCanonicalPath(), nf.getpath("dir"));
        nf.quit();
    }

    /** The server's failure codes reach the caller as EasyNFException labelled with its call, for each kind of call. */
    @Test
    public void failuresRaise() throws Exception {
        EasyNFClient nf = new EasyNFClient(addr);
        String[] ops = { "stat", "rm", "mv", "mkdir", "ls", "get" };
        nf.mkdir("here");
        // Index i picks the failing call: mkdir fails because here already exists, and get is
        // labelled read, hence the i == 5 case in the check.
        for (int i = 0; i < ops.length; i++) {
            try {
                switch (i) {
                    case 0: nf.stat("missing"); break;
                    case 1: nf.rm("missing"); break;
                    case 2: nf.mv("missing", "x"); break;
                    case 3: nf.mkdir("here"); break;
                    case 4: nf.ls("missing"); break;
                    default: nf.get("missing", new File(tmp.getRoot(), "m").getPath());
                }
                fail(ops[i] + " of a missing file passed");
            } catch (EasyNFException e) {
                assertEquals(true, e.toString().startsWith("EasyNFException (" + (i == 5 ? "read" : ops[i]) + ")"));
            }
        }
        try {
            // A client for a program the exec service does not know fails in its constructor with
            // the service's message.
            new EasyNFClient("nosuch@127.0.0.1:" + server.getPort());
            fail("unknown program reached");
        } catch (EasyNFException e) {
            assertEquals("No such program", e.getMessage());
        }
        nf.quit();
    }
}
