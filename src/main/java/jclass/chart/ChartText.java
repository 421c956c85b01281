package jclass.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import jclass.util.JCString;

/**
 * A region that shows text: rich text (JCString markup such as [NEWLINE]
 * and [HREF=url]...[/HREF]), adjusted LEFT, CENTER or RIGHT (0, 1, 2) and
 * rotated by 0, 90, 180 or 270 degrees (0 to 3). recalc() sizes the region
 * to the text; draw() draws it.
 */
public class ChartText extends ChartRegion {

    public static final int LEFT = 0, CENTER = 1, RIGHT = 2;
    public static final int DEG_0 = 0, DEG_90 = 1, DEG_180 = 2, DEG_270 = 3;

    static final Component measurer = new Component() {};
    static final Font defaultFont = new Font("Dialog", Font.PLAIN, 12);

    JCString realContents;
    String text;
    boolean persistent = true;
    int adjust = CENTER;
    int rotation = DEG_0;

    public ChartText() {
    }

    public ChartText(ChartCanvas parent, String s, boolean persistent) {
	this.parent = parent;
	updateParent = false;
	setText(s, persistent);
	updateParent = true;
    }

    public ChartText(ChartCanvas parent, JCString s) {
	this.parent = parent;
	realContents = s;
	text = (s == null) ? null : s.getString();
    }

    public String getText() {
	return text;
    }

    /** Sets the text, reading its markup; persistent text is the user's rather than generated. */
    public synchronized void setText(String s, boolean persistent) {
	this.persistent = persistent;
	text = s;
	realContents = (s == null) ? null : JCString.parse(parent, s);
	setChanged(true);
    }

    public JCString getRealContents() {
	return realContents;
    }

    public int getAdjust() {
	return adjust;
    }

    public synchronized void setAdjust(int a) {
	if (a < LEFT || a > RIGHT) throw new IllegalArgumentException("Invalid value for Adjust");
	if (a == adjust) return;
	adjust = a;
	setChanged(true);
    }

    public int getRotation() {
	return rotation;
    }

    public synchronized void setRotation(int r) {
	if (r < DEG_0 || r > DEG_270) throw new IllegalArgumentException("Invalid value for Rotation");
	if (r == rotation) return;
	rotation = r;
	setChanged(true);
    }

    Component comp() {
	return (parent != null) ? parent : measurer;
    }

    Font font() {
	Font f = getFont();
	return (f != null) ? f : defaultFont;
    }

    /** The size of the text, across and along as drawn. */
    Dimension getTextSize() {
	if (realContents == null || !isShowing) return new Dimension(0, 0);
	Dimension d = realContents.getSize(comp(), font());
	if (rotation == DEG_90 || rotation == DEG_270) d = new Dimension(d.height, d.width);
	return d;
    }

    /** Sizes the region (the sides left at default) to the text. */
    public void recalc() {
	Dimension d = getTextSize();
	resize(d.width, d.height);
	setChanged(false, false);
    }

    public void draw(Graphics g) {
	if (!isShowing || realContents == null) return;
	super.draw(g);
	Graphics2D g2 = (Graphics2D)g.create();
	g2.setFont(font());
	Color fg = getForeground();
	g2.setColor(fg != null ? fg : Color.black);
	int x = left.value, y = top.value, w = width.value, h = height.value;
	Rectangle r = new Rectangle(0, 0, w, h);
	switch (rotation) {
	case DEG_90:
	    g2.translate(x, y + h);
	    g2.rotate(-Math.PI / 2);
	    r = new Rectangle(0, 0, h, w);
	    break;
	case DEG_180:
	    g2.translate(x + w, y + h);
	    g2.rotate(Math.PI);
	    break;
	case DEG_270:
	    g2.translate(x + w, y);
	    g2.rotate(Math.PI / 2);
	    r = new Rectangle(0, 0, h, w);
	    break;
	default:
	    g2.translate(x, y);
	}
	realContents.setURLoffset(rotation == DEG_0 ? x : 0, rotation == DEG_0 ? y : 0);
	realContents.draw(comp(), g2, r, adjust);
	g2.dispose();
    }
}
