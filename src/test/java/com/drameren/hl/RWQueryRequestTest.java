/*
 * Sets up an RWQuery from servlet request parameters through prepareQueryRequest and runs it to
 * completion. It checks the settings taken from the parameters, the result count and the first
 * result's title. A second request leaves out the paging and limit parameters to show the
 * defaults. The proxy-built ServletRequest answers only getParameter, from the name/value pairs
 * given.
 */
package com.drameren.hl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.servlet.ServletRequest;
import org.junit.Test;

/** A web request's parameters set up a query that then runs on the stand-in server. */
public class RWQueryRequestTest {

    /** The servlet container's part: a request that answers getParameter from a map. */
    static ServletRequest request(String... nameValues) {
        // Arguments are read as name, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < nameValues.length; i += 2)
            p.put(nameValues[i], nameValues[i + 1]);
        // Every method other than getParameter returns null. A method with a primitive return type
        // would then throw NullPointerException from the proxy.
        return (ServletRequest)Proxy.newProxyInstance(ServletRequest.class.getClassLoader(),
                new Class[] { ServletRequest.class }, (proxy, m, args) -> m.getName().equals("getParameter") ? p.get(args[0]) : null);
    }

    @Test
    public void requestParametersSetUpAndRunTheQuery() throws Exception {
        RWLoginSession session = new RWLoginSession("stubs/hl/rwserver.cfg", false);
        session.login("tester", "secret");
        RWQuery query = session.createQuery(RWQuery.OPEN_FOR_QUERY);
        // The assertions tie NDD "10" to getNumDocsDisplay, QT "16" to DO_BOOLEAN_QUERY, QE "0" to
        // the expansion level, and MD "2" to the result cap.
        query.prepareQueryRequest(request("LB", "news,science", "MD", "2", "NDD", "10", "QT", "16", "QE", "0",
                "QS", "river or interest"));
        assertEquals(10, query.getNumDocsDisplay());
        assertEquals(RWQuery.DO_BOOLEAN_QUERY, query.getQueryType());
        assertEquals(0, query.getProperty(RWQueryProperty.EXPANSION_LEVEL_PROPERTY));
        assertEquals(RWQuery.COMPLETE, query.executeToCompletion());
        // Five documents match, but MD caps the result at 2.
        assertEquals("max docs 2 of the 5 matching", 2, query.getResultDocCount());
        assertEquals("river or interest", query.getQueryString());

        // defaults: concept query with expansion, 500 documents, 25 a page
        query.prepareQueryRequest(request("LB", "science", "QS", "bank"));
        // Without NDD and MD, the page size and the maximum fall back to 25 and 500.
        assertEquals(25, query.getNumDocsDisplay());
        assertEquals(500, query.getProperty(RWQueryProperty.MAX_DOCS_PROPERTY));
        query.executeToCompletion();
        assertEquals(1, query.getResultDocCount());
        assertEquals("The science of money", query.getResultDoc(1).getDocTitle());
        // The session is logged in with a config path, and it is freed only when every assertion
        // passes.
        session.freeLogin();
    }
}
