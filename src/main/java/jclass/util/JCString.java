package jclass.util;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Vector;

/**
 * Rich text: a list of items that are drawn one after the other on a line.
 * An item is a String, an Image, NEWLINE (starts a new line), VERT_SPACE
 * followed by an Integer (a gap of that many pixels below the line), an
 * Integer alone (a horizontal gap) or a link, which runs from an HREF item
 * to the next HREF_END. parse() reads the items from text with the tags
 * [NEWLINE], [HREF=url]...[/HREF] and [IMAGE=url]; a newline character is a
 * NEWLINE as well. Links are drawn in blue and underlined; the places they
 * were last drawn, less the URL offset, are kept for getURL.
 */
public class JCString implements java.io.Serializable {

    /** Item that starts a new line. */
    public static final Object NEWLINE = new String("[NEWLINE]");
    /** Item that, followed by an Integer, leaves a vertical gap. */
    public static final Object VERT_SPACE = new String("[VERT_SPACE]");
    /** Item that ends a link. */
    public static final Object HREF_END = new String("[/HREF]");

    /** The start of a link. */
    public static class HREF implements java.io.Serializable {
	public String url;
	public HREF(String url) { this.url = url; }
    }

    Vector items = new Vector();
    int url_x, url_y;
    transient Vector links = new Vector();	// {Rectangle, String} pairs

    public JCString() {
    }

    public JCString(String s) {
	if (s != null) items.addElement(s);
    }

    /**
     * Reads the items of s. Images named by [IMAGE=url] are loaded relative
     * to the document of comp's applet; one that can't be had is left out.
     */
    public static JCString parse(Component comp, String s) {
	JCString j = new JCString();
	if (s == null) return j;
	StringBuffer run = new StringBuffer();
	int i = 0, n = s.length();
	while (i < n) {
	    char c = s.charAt(i);
	    int end = (c == '[') ? s.indexOf(']', i) : -1;
	    Object item = null;
	    if (c == '\n') {
		item = NEWLINE;
		end = i;
	    } else if (end > 0) {
		String tag = s.substring(i + 1, end);
		String up = tag.toUpperCase();
		if (up.equals("NEWLINE")) item = NEWLINE;
		else if (up.equals("/HREF")) item = HREF_END;
		else if (up.startsWith("HREF=")) item = new HREF(tag.substring(5).trim());
		else if (up.startsWith("IMAGE=")) {
		    item = loadImage(comp, tag.substring(6).trim());
		    if (item == null) item = "";
		}
	    }
	    if (item == null) {
		run.append(c);
		i++;
		continue;
	    }
	    if (run.length() > 0) j.items.addElement(run.toString());
	    run.setLength(0);
	    if (item != "") j.items.addElement(item);
	    i = end + 1;
	}
	if (run.length() > 0) j.items.addElement(run.toString());
	return j;
    }

    static Image loadImage(Component comp, String name) {
	try {
	    Applet a = null;
	    for (Component c = comp; c != null; c = c.getParent())
		if (c instanceof Applet) a = (Applet)c;
	    URL u = (a != null) ? new URL(a.getDocumentBase(), name)
		: new java.io.File(name).toURI().toURL();
	    if (u.getProtocol().equals("file")
		&& !(a != null ? new java.io.File(u.getPath()) : new java.io.File(name)).exists())
		return null;
	    return Toolkit.getDefaultToolkit().getImage(u);
	} catch (Exception e) {
	    return null;
	}
    }

    /** Appends an item. */
    public void add_2(Object o) {
	if (o != null) items.addElement(o);
    }

    /** Appends a gap of n pixels (vertical after VERT_SPACE). */
    public void add(int n) {
	items.addElement(new Integer(n));
    }

    /** Returns the plain text: the strings, with a newline for each NEWLINE. */
    public String getString() {
	StringBuffer b = new StringBuffer();
	for (int i = 0; i < items.size(); i++) {
	    Object o = items.elementAt(i);
	    if (o == NEWLINE) b.append('\n');
	    else if (o instanceof String && o != VERT_SPACE && o != HREF_END) b.append((String)o);
	}
	return b.toString();
    }

    public String toString() {
	return getString();
    }

    /** Sets the origin that is added to drawn link places for getURL. */
    public void setURLoffset(int horizOrigin, int vertOrigin) {
	url_x = horizOrigin;
	url_y = vertOrigin;
    }

    // Splits the items into lines; each line is {Vector items, int[] {width, height, ascent}}.
    Vector lines(Component comp, Font font) {
	FontMetrics fm = comp.getFontMetrics(font);
	Vector lines = new Vector();
	Vector cur = new Vector();
	int w = 0, asc = fm.getAscent(), h = fm.getHeight();
	boolean vert = false;
	for (int i = 0; i <= items.size(); i++) {
	    Object o = (i < items.size()) ? items.elementAt(i) : NEWLINE;
	    if (o == NEWLINE) {
		lines.addElement(new Object[] {cur, new int[] {w, h, asc}});
		cur = new Vector();
		w = 0; asc = fm.getAscent(); h = fm.getHeight();
		continue;
	    }
	    cur.addElement(o);
	    if (o == VERT_SPACE) vert = true;
	    else if (o instanceof Integer) {
		int n = ((Integer)o).intValue();
		if (vert) h += n;
		else w += n;
		vert = false;
	    } else if (o instanceof Image) {
		Image im = (Image)o;
		int iw = Math.max(0, im.getWidth(comp)), ih = Math.max(0, im.getHeight(comp));
		w += iw;
		if (ih > asc) { h += ih - asc; asc = ih; }
	    } else if (o instanceof String && o != HREF_END) {
		w += fm.stringWidth((String)o);
	    }
	}
	return lines;
    }

    public Dimension getSize(Component comp, Font font) {
	Vector lines = lines(comp, font);
	Dimension d = new Dimension();
	for (int i = 0; i < lines.size(); i++) {
	    int[] m = (int[])((Object[])lines.elementAt(i))[1];
	    d.width = Math.max(d.width, m[0]);
	    d.height += m[1];
	}
	return d;
    }

    public int getWidth(Component comp, Font font) {
	return getSize(comp, font).width;
    }

    public int getHeight(Component comp, Font font) {
	return getSize(comp, font).height;
    }

    /**
     * Draws the lines from the top of r, each aligned within r by align
     * (0 left, 1 centre, 2 right), in the Graphics' font and colour.
     */
    public void draw(Component comp, Graphics g, Rectangle r, int align) {
	Font font = g.getFont();
	if (font == null) font = comp.getFont();
	if (font == null) font = new Font("Dialog", Font.PLAIN, 12);
	g.setFont(font);
	FontMetrics fm = g.getFontMetrics(font);
	Color fg = g.getColor();
	Vector lines = lines(comp, font);
	links = new Vector();
	String url = null;
	int y = r.y;
	for (int i = 0; i < lines.size(); i++) {
	    Vector line = (Vector)((Object[])lines.elementAt(i))[0];
	    int[] m = (int[])((Object[])lines.elementAt(i))[1];
	    int x = r.x;
	    if (align == 1) x += (r.width - m[0]) / 2;
	    else if (align == 2) x += r.width - m[0];
	    int base = y + m[2];
	    boolean vert = false;
	    for (int k = 0; k < line.size(); k++) {
		Object o = line.elementAt(k);
		int w = 0;
		if (o instanceof HREF) {
		    url = ((HREF)o).url;
		    g.setColor(Color.blue);
		} else if (o == HREF_END) {
		    url = null;
		    g.setColor(fg);
		} else if (o == VERT_SPACE) vert = true;
		else if (o instanceof Integer) {
		    if (!vert) w = ((Integer)o).intValue();
		    vert = false;
		} else if (o instanceof Image) {
		    Image im = (Image)o;
		    w = Math.max(0, im.getWidth(comp));
		    g.drawImage(im, x, base - Math.max(0, im.getHeight(comp)), comp);
		} else if (o instanceof String) {
		    w = fm.stringWidth((String)o);
		    g.drawString((String)o, x, base);
		    if (url != null) g.drawLine(x, base + 1, x + w, base + 1);
		}
		if (url != null && w > 0)
		    links.addElement(new Object[] {
			new Rectangle(x + url_x, y + url_y, w, m[1]), url});
		x += w;
	    }
	    y += m[1];
	}
	g.setColor(fg);
    }

    /** Returns the link drawn at x,y, or null. */
    public String getURL(int x, int y) {
	for (int i = 0; links != null && i < links.size(); i++) {
	    Object[] l = (Object[])links.elementAt(i);
	    if (((Rectangle)l[0]).contains(x, y)) return (String)l[1];
	}
	return null;
    }

    /**
     * Returns the link that text (a JCString) last drew at x,y, or null.
     */
    public static String getURL(Applet applet, Object text, int x, int y) {
	if (!(text instanceof JCString)) return null;
	return ((JCString)text).getURL(x, y);
    }

    /**
     * Shows url (relative to the applet's document) through the applet
     * context. Returns false when it can't be made a URL.
     */
    public static boolean showURL(String url, AppletContext context, Applet applet) {
	if (url == null || context == null) return false;
	try {
	    URL u = (applet != null && applet.getDocumentBase() != null)
		? new URL(applet.getDocumentBase(), url) : new URL(url);
	    context.showDocument(u);
	    return true;
	} catch (Exception e) {
	    return false;
	}
    }
}
