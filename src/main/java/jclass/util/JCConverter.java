package jclass.util;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Turns parameter text into values. Each to... method takes the text and a
 * fallback, which it returns when the text is absent or can't be read (the
 * latter with a message on System.err).
 */
public class JCConverter {

    /**
     * The applet parameter "name.attr" (or "attr" when name is null or has
     * no such parameter); null when there is none.
     */
    public String getParam(Applet applet, Component comp, String name, String attr) {
	if (applet == null || attr == null) return null;
	String v = null;
	try {
	    if (name != null) v = applet.getParameter(name + "." + attr);
	    if (v == null) v = applet.getParameter(attr);
	} catch (Exception e) {
	    return null;
	}
	return (v == null) ? null : v.trim();
    }

    void error(String what, String s) {
	System.err.println("Invalid " + what + ": " + s);
    }

    /** The value paired with the string (any case) that s names. */
    public int toEnum(String s, String what, String[] strings, int[] values, int def) {
	if (s == null) return def;
	for (int i = 0; i < strings.length; i++)
	    if (strings[i].equalsIgnoreCase(s.trim())) return values[i];
	error(what, s);
	return def;
    }

    public long toEnum(String s, String what, String[] strings, long[] values, long def) {
	if (s == null) return def;
	for (int i = 0; i < strings.length; i++)
	    if (strings[i].equalsIgnoreCase(s.trim())) return values[i];
	error(what, s);
	return def;
    }

    /** true/false, yes/no, on/off or 1/0. */
    public boolean toBoolean(String s, boolean def) {
	if (s == null) return def;
	String t = s.trim().toLowerCase();
	if (t.equals("true") || t.equals("yes") || t.equals("on") || t.equals("1")) return true;
	if (t.equals("false") || t.equals("no") || t.equals("off") || t.equals("0")) return false;
	error("boolean", s);
	return def;
    }

    public int toInt(String s, int def) {
	if (s == null) return def;
	try {
	    return Integer.parseInt(s.trim());
	} catch (NumberFormatException e) {
	    error("integer", s);
	    return def;
	}
    }

    public double toDouble(String s, double def) {
	if (s == null) return def;
	try {
	    return Double.valueOf(s.trim()).doubleValue();
	} catch (NumberFormatException e) {
	    error("number", s);
	    return def;
	}
    }

    /** A font as "name-style-size", for example "Helvetica-bold-12". */
    public Font toFont(String s, Font def) {
	if (s == null) return def;
	Font f = Font.decode(s.trim());
	if (f.getName().length() == 0) {
	    error("font", s);
	    return def;
	}
	return f;
    }

    /** A colour: a name such as "red" or "lightGray", "#rrggbb", or "r,g,b". */
    public Color toColor(String s, Color def) {
	if (s == null) return def;
	String t = s.trim();
	try {
	    if (t.startsWith("#")) return new Color(Integer.parseInt(t.substring(1), 16));
	    if (t.indexOf(',') > 0) {
		String[] p = toStringList(t);
		return new Color(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
	    }
	    java.lang.reflect.Field[] f = Color.class.getFields();
	    for (int i = 0; i < f.length; i++)
		if (f[i].getType() == Color.class && f[i].getName().equalsIgnoreCase(t))
		    return (Color)f[i].get(null);
	} catch (Exception e) {
	}
	error("color", s);
	return def;
    }

    /** A date as "yyyy/MM/dd", optionally followed by "HH:mm" or "HH:mm:ss". */
    public Date toDate(String s, Date def) {
	if (s == null) return def;
	String[] formats = {"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};
	for (int i = 0; i < formats.length; i++) {
	    try {
		SimpleDateFormat f = new SimpleDateFormat(formats[i]);
		f.setLenient(false);
		return f.parse(s.trim());
	    } catch (Exception e) {
	    }
	}
	error("date", s);
	return def;
    }

    /**
     * The image named by s, relative to the document of comp's applet (or
     * a file when there is no applet); the fallback when it can't be had.
     */
    public Image toImage(Component comp, String s, Image def) {
	if (s == null) return def;
	try {
	    Applet a = null;
	    for (Component c = comp; c != null; c = c.getParent())
		if (c instanceof Applet) a = (Applet)c;
	    URL u;
	    if (a != null && a.getDocumentBase() != null) u = new URL(a.getDocumentBase(), s.trim());
	    else {
		java.io.File f = new java.io.File(s.trim());
		if (!f.exists()) throw new java.io.FileNotFoundException(s);
		u = f.toURI().toURL();
	    }
	    return Toolkit.getDefaultToolkit().getImage(u);
	} catch (Exception e) {
	    error("image", s);
	    return def;
	}
    }

    /** The comma-separated items of s, trimmed. */
    public static String[] toStringList(String s) {
	if (s == null) return null;
	Vector v = new Vector();
	int start = 0;
	for (int i = 0; i <= s.length(); i++) {
	    if (i == s.length() || s.charAt(i) == ',') {
		v.addElement(s.substring(start, i).trim());
		start = i + 1;
	    }
	}
	String[] r = new String[v.size()];
	v.copyInto(r);
	return r;
    }
}
