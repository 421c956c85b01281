package jclass.bwt;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;

/**
 * Static helpers of the jclass components.
 */
public class BWTUtil {

    /** Returns the Frame that holds c, or null. */
    public static Frame getFrame(Component c) {
	for (; c != null; c = c.getParent())
	    if (c instanceof Frame) return (Frame)c;
	return null;
    }

    /** Returns the Applet that holds c, or null. */
    public static Applet getApplet(Component c) {
	for (; c != null; c = c.getParent())
	    if (c instanceof Applet) return (Applet)c;
	return null;
    }

    /** Whether o's class, or a superclass, is called name (with or without package). */
    public static boolean instanceOf(Object o, String name) {
	for (Class c = (o == null) ? null : o.getClass(); c != null; c = c.getSuperclass()) {
	    String n = c.getName();
	    if (n.equals(name) || n.substring(n.lastIndexOf('.') + 1).equals(name)) return true;
	}
	return false;
    }

    /**
     * Draws a border of the given type (0 none, 1 etched in, 2 etched out,
     * 3 in, 4 out, 5 plain, 6 frame in, 7 frame out) and thickness inside
     * x, y, w, h: lit and shaded edges are made from bg, plain ones use fg.
     */
    public static void drawBorder(Graphics g, int type, int width, int x, int y, int w, int h,
				  Color bg, Color fg) {
	if (type == 0 || width <= 0 || w <= 0 || h <= 0) return;
	Color light = bg.brighter(), dark = bg.darker();
	if (light.equals(bg)) light = Color.white;
	if (dark.equals(bg)) dark = Color.gray;
	for (int i = 0; i < width; i++) {
	    Color tl, br;
	    boolean outer = i < (width + 1) / 2;
	    switch (type) {
	    case 1: tl = outer ? dark : light; br = outer ? light : dark; break;
	    case 2: tl = outer ? light : dark; br = outer ? dark : light; break;
	    case 3: tl = dark; br = light; break;
	    case 4: tl = light; br = dark; break;
	    case 6: tl = (i == 0 || i == width - 1) ? dark : bg; br = (i == 0 || i == width - 1) ? light : bg; break;
	    case 7: tl = (i == 0 || i == width - 1) ? light : bg; br = (i == 0 || i == width - 1) ? dark : bg; break;
	    default: tl = br = fg; break;
	    }
	    int x0 = x + i, y0 = y + i, x1 = x + w - 1 - i, y1 = y + h - 1 - i;
	    if (x1 < x0 || y1 < y0) break;
	    g.setColor(tl);
	    g.drawLine(x0, y0, x1, y0);
	    g.drawLine(x0, y0, x0, y1);
	    g.setColor(br);
	    g.drawLine(x0, y1, x1, y1);
	    g.drawLine(x1, y0, x1, y1);
	}
    }
}
