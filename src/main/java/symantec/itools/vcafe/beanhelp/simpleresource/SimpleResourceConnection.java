/*
 * Parses the URL's file part into a loader key and a resource name when the connection is built.
 * On connect it fetches the bytes once from the SimpleClassLoader registered under that key.
 * getInputStream and getContentLength both go through connect. getContentType guesses from the
 * name only and needs no connect.
 */
package symantec.itools.vcafe.beanhelp.simpleresource;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import symantec.itools.vcafe.beanhelp.SimpleClassLoader;

/**
 * Opens a resource that a SimpleClassLoader read from a jar. The URL's file part is
 * "/key/name": the key of the loader, then the resource's name within the jar.
 */
public class SimpleResourceConnection extends URLConnection
{
    public SimpleResourceConnection(URL url)
    {
        super(url);
        String file = url.getFile();
        // The search starts at 1 to skip the leading slash. For "/k7/img/a.gif" the key is "k7"
        // and the name is "img/a.gif".
        int slash = file.indexOf('/', 1);
        // Without a second slash the key is empty and the name keeps the whole file part, leading
        // slash included.
        m_key = (slash > 0) ? file.substring(1, slash) : "";
        m_name = (slash > 0) ? file.substring(slash + 1) : file;
    }

    public void connect() throws IOException
    {
        // The inherited connected flag makes later calls reuse the bytes already fetched.
        if (connected)
            return;
        SimpleClassLoader loader = SimpleClassLoader.getLoader(m_key);
        m_data = (loader != null) ? loader.getLocalResource(m_name) : null;
        // A missing loader and a missing resource both give FileNotFoundException, and connected
        // stays false.
        if (m_data == null)
            throw new FileNotFoundException(url.toString());
        connected = true;
    }

    public InputStream getInputStream() throws IOException
    {
        connect();
        // Each call returns a fresh stream that starts at the first byte of the same array.
        return new ByteArrayInputStream(m_data);
    }

    public String getContentType()
    {
        String type = guessContentTypeFromName(m_name);
        return (type != null) ? type : "content/unknown";
    }

    public int getContentLength()
    {
        try
        {
            connect();
        }
        catch (IOException ex)
        {
            // -1 reports an unknown length when the resource can't be found.
            return -1;
        }
        return m_data.length;
    }

    private String m_key;
    private String m_name;
    private byte[] m_data;
}
