package symantec.itools.vcafe.beanhelp.simpleresource;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Handler class for sub-protocol.
 *
 * We only get here if the specified protocol is "simpleresource".
 *
 */
public class Handler extends URLStreamHandler
{
    // Constructor
    public Handler() {}

    /**
     * Each call builds a new SimpleResourceConnection for the URL; nothing is shared or cached
     * here.
     */
    public URLConnection openConnection(URL u) throws IOException {
        return new SimpleResourceConnection(u);
    }

}
