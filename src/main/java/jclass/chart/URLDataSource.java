package jclass.chart;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads the data of a view from a file named relative to a URL (an applet's
 * document base), in the InputStreamDataSource format.
 */
public class URLDataSource extends InputStreamDataSource {

    public URLDataSource(URL base, String file) throws IOException {
	URL u = (base == null) ? new URL(file) : new URL(base, file);
	InputStream in = u.openStream();
	try {
	    read(in);
	} finally {
	    in.close();
	}
    }
}
