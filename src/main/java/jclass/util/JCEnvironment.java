package jclass.util;

import java.awt.Component;

/**
 * What the code runs in: the browser, the operating system and the Java
 * version.
 */
public class JCEnvironment {

    public static final int BROWSER_UNKNOWN = 0;
    public static final int BROWSER_NETSCAPE = 1;
    public static final int BROWSER_EXPLORER = 2;
    public static final int BROWSER_APPLETVIEWER = 3;

    public static final int OS_UNKNOWN = 0;
    public static final int OS_WINDOWS = 1;
    public static final int OS_UNIX = 2;
    public static final int OS_MAC = 3;

    /** The browser that hosts comp, told by the java.vendor of its VM; unknown outside a browser. */
    public static int getBrowser(Component comp) {
	String v = System.getProperty("java.vendor", "").toLowerCase();
	if (v.indexOf("netscape") >= 0) return BROWSER_NETSCAPE;
	if (v.indexOf("microsoft") >= 0) return BROWSER_EXPLORER;
	return BROWSER_UNKNOWN;
    }

    public static int getOS() {
	String os = System.getProperty("os.name", "").toLowerCase();
	if (os.startsWith("windows")) return OS_WINDOWS;
	if (os.startsWith("mac")) return OS_MAC;
	if (os.length() > 0) return OS_UNIX;
	return OS_UNKNOWN;
    }

    /** The Java version as major*100+minor, for example 102 for 1.2 and 1700 for 17. */
    public static int getJavaVersion() {
	String v = System.getProperty("java.specification.version", "1.0");
	try {
	    int dot = v.indexOf('.');
	    if (dot < 0) return Integer.parseInt(v) * 100;
	    return Integer.parseInt(v.substring(0, dot)) * 100 + Integer.parseInt(v.substring(dot + 1));
	} catch (NumberFormatException e) {
	    return 0;
	}
    }
}
