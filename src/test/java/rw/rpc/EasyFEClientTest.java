/*
 * Tests EasyFEClient and EasyFESession against an RwServer whose user table holds one login, alice
 * with password wonder1, reached at an address of the form cqfe@host:port. Variables are set and
 * read one at a time, or in batches built with BuildSet/BuildGet and sent with SendSet/SendGet,
 * whose replies land in a cache read by GetFromCache. An EasyFESession keeps its own batch and
 * cache while a client sends it. The last test fills a session's cache directly, with no server
 * call.
 */
package rw.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rw.gen.CqfeCgiVars;
import rw.server.RwServer;

public class EasyFEClientTest {

    RwServer server;
    String fe;

    @Before
    public void start() throws Exception {
        Hashtable users = new Hashtable();
        users.put("alice", "wonder1");
        server = new RwServer(0, new File("target"), users);
        server.start();
        fe = "cqfe@127.0.0.1:" + server.getPort();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** Log in, Set/Get/GetInt, a batch both ways, the session cache, a new session key. */
    @Test
    public void sessionJob() throws Exception {
        EasyFEClient c = new EasyFEClient(fe, "alice", "wonder1");
        // After login the session already holds CQ_USER_NAME set to the login name.
        assertEquals("alice", c.Get("CQ_USER_NAME"));
        c.Set("COLOR", "red");
        // Set also takes an int, and GetInt reads it back as a number.
        c.Set("COUNT", 42);
        assertEquals("red", c.Get("COLOR"));
        assertEquals(42, c.GetInt("COUNT"));
        c.BuildSet("A", "1");
        c.BuildSet("B", 2);
        c.SendSet();
        c.BuildGet("A");
        c.BuildGet("B");
        c.BuildGet("COLOR");
        c.SendGet();
        assertEquals("1", c.GetFromCache("A"));
        assertEquals(2, c.GetIntFromCache("B"));
        assertEquals("red", c.GetFromCache("COLOR"));
        EasyFESession s = new EasyFESession();
        s.BuildSet("C", "sea");
        // SendSet(s) sends the session's batch over c's connection; the replies to SendGet(s) land
        // in s's cache, not in c's.
        c.SendSet(s);
        s.BuildGet("C");
        s.BuildGet("A");
        c.SendGet(s);
        assertEquals("sea", s.GetFromCache("C"));
        // A, sent as the string "1" from c's batch, reads back through s as the int 1.
        assertEquals(1, s.GetIntFromCache("A"));
        // The client from newSessionKey starts with the same variables, as COLOR shows, but its
        // Set does not change c's value.
        EasyFEClient c2 = c.newSessionKey();
        assertEquals("red", c2.Get("COLOR"));
        c2.Set("COLOR", "blue");
        assertEquals("red", c.Get("COLOR"));
        c2.Close();
        c.Close();
    }

    /** A wrong password is refused; a batch over 200 variables is read whole from the cache; a later SendGet asks only for its own. */
    @Test
    public void loginAndBatches() throws Exception {
        try {
            new EasyFEClient(fe, "alice", "wrong");
            fail("wrong password accepted");
        } catch (EasyFEException e) {
            // The refusal message begins with a code followed by the variable name CQ_PASSWORD.
            assertEquals(true, e.getMessage().startsWith("44 CQ_PASSWORD"));
        }
        EasyFEClient c = new EasyFEClient(fe, "alice", "wonder1");
        for (int i = 0; i < 250; i++)
            c.BuildSet("V" + i, i);
        c.SendSet();
        for (int i = 0; i < 250; i++)
            c.BuildGet("V" + i);
        // The batch of 250 names is more than 200, yet afterwards the cache holds all of it, the
        // first and the last alike.
        c.SendGet();
        assertEquals(0, c.GetIntFromCache("V0"));
        assertEquals(249, c.GetIntFromCache("V249"));
        c.BuildGet("V1");
        // Each SendGet replaces the cache, so reading V0 from the earlier batch now throws.
        c.SendGet();
        try {
            c.GetFromCache("V0");
            fail("a variable of an earlier SendGet answered");
        } catch (EasyFEException e) {
        }
        c.BuildGet("V2");
        c.SendGet(false);
        // After SendGet(false), the list returned by GetFromCache() holds one entry, since its
        // next is null.
        assertEquals(null, c.GetFromCache().next);
        c.Close();
    }

    /** A variable returned without a value reads as "" from a session's cache, and those after it are kept. */
    @Test
    public void valuelessVarInCache() throws Exception {
        CqfeCgiVars vars = new CqfeCgiVars();
        vars.name = "EMPTY";
        vars.next = new CqfeCgiVars();
        vars.next.name = "AFTER";
        vars.next.value = "kept";
        EasyFESession s = new EasyFESession();
        // setGetCache installs the linked list as the cache; EMPTY's value is left null.
        s.setGetCache(vars);
        assertEquals("", s.GetFromCache("EMPTY"));
        assertEquals("kept", s.GetFromCache("AFTER"));
    }
}
