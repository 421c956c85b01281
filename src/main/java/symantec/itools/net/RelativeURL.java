package symantec.itools.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Turns a relative name such as "Images/button.gif" into a URL: a resource of that name on the
 * class path if there is one, else the file of that name under the current directory. A name
 * with a protocol is taken as it is.
 */
public class RelativeURL
{
	public static URL getURL(String spec) throws MalformedURLException
	{
		if (spec.indexOf(':') > 1)
			return new URL(spec);
		URL u = RelativeURL.class.getClassLoader().getResource(spec);
		if (u != null)
			return u;
		return new URL(new File(System.getProperty("user.dir")).toURI().toURL(), spec);
	}
}
