package jclass.bwt;

import java.applet.Applet;
import java.awt.Container;
import java.awt.Cursor;

import jclass.util.JCConverter;

/**
 * The base of the jclass containers. One made for an applet reads its
 * settings from the applet's parameters (getParameters).
 */
public class JCContainer extends Container implements JCSerializable {

    protected Applet applet;
    static JCConverter converter = new JCConverter();

    public JCContainer() {
    }

    /** A container that belongs to applet; name, if given, prefixes its parameter names. */
    public JCContainer(Applet applet, String name) {
	this.applet = applet;
	if (name != null) setName(name);
    }

    public static JCConverter getConverter() {
	return converter;
    }

    /** Reads the container's parameters from its applet; the base reads none. */
    protected void getParameters() {
    }

    /** Reads the container's parameters from applet. */
    public void getParameters(Applet applet) {
	if (applet != null) this.applet = applet;
	getParameters();
    }

    public void setCursor(int type) {
	setCursor(Cursor.getPredefinedCursor(type));
    }
}
