/*
 * Holds the colour, pattern and optional image that fill chart areas, and paints rectangles,
 * image-tiled bars and polygons with them. Patterned fills go through setPaint, which builds an
 * 8x8 texture from set() and installs it on a Graphics2D. endPaint then puts a plain colour paint
 * back, and each fill method brackets its drawing with this pair. Setters report a real change up
 * through the owning JCChartStyle's parent.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import jclass.bwt.JCSerializable;

/**
 * How an area is filled: colour, pattern (NONE, SOLID, PER_25, PER_50,
 * PER_75, HORIZ_STRIPE, VERT_STRIPE, STRIPE_45, STRIPE_135, DIAG_HATCHED,
 * CROSS_HATCHED) or an image. 3D faces use a lighter or darker shade.
 */
public class JCFillStyle implements JCSerializable {

    public static final int NONE = 0, SOLID = 1, PER_25 = 2, PER_50 = 3, PER_75 = 4,
	HORIZ_STRIPE = 5, VERT_STRIPE = 6, STRIPE_45 = 7, STRIPE_135 = 8, DIAG_HATCHED = 9,
	CROSS_HATCHED = 10;

    /**
     * Shared by all fill styles: each getDefaultColor call advances it and takes the next colour
     * of JCLineStyle's sequence, with a counter separate from the line and symbol counters.
     */
    static int defaultColorIndex = 0;

    /**
     * Owning style; changed() reaches parent.parent to mark it changed, and does nothing while
     * either link is null.
     */
    JCChartStyle parent;
    Color color;
    int pattern;
    transient Image image;

    public JCFillStyle(Color color, int pattern) {
	this.color = color;
	this.pattern = pattern;
    }

    public static Color getDefaultColor(JCChart chart) {
	return JCLineStyle.nextColor(chart, defaultColorIndex++);
    }

    public static int getDefaultPattern() {
	return SOLID;
    }

    void changed() {
	if (parent != null && parent.parent != null) parent.parent.setChanged(true);
    }

    public Color getColor() {
	return color;
    }

    public void setColor(Color c) {
	// A null colour is ignored rather than stored, and an equal colour does not flag a change.
	if (c == null || c.equals(color)) return;
	color = c;
	changed();
    }

    public int getPattern() {
	return pattern;
    }

    public void setPattern(int p) {
	// Only the eleven constants 0 to 10 are accepted.
	if (p < NONE || p > CROSS_HATCHED)
	    throw new IllegalArgumentException("Invalid fill pattern");
	if (p == pattern) return;
	pattern = p;
	changed();
    }

    public Image getImage() {
	return image;
    }

    public void setImage(Image i) {
	// Compared by reference, so any other Image object counts as a change.
	if (i == image) return;
	image = i;
	changed();
    }

    // whether pixel x,y of an 8x8 tile is set in the pattern
    boolean set(int x, int y) {
	// For PER_25 only pixels with both coordinates even are set, 16 of 64; STRIPE_135 adds 8 so x
	// - y stays non-negative before the modulo, e.g. x 1, y 5 gives 4 % 4 == 0.
	switch (pattern) {
	case PER_25: return x % 2 == 0 && y % 2 == 0;
	case PER_50: return (x + y) % 2 == 0;
	case PER_75: return !(x % 2 == 0 && y % 2 == 0);
	case HORIZ_STRIPE: return y % 4 == 0;
	case VERT_STRIPE: return x % 4 == 0;
	case STRIPE_45: return (x + y) % 4 == 0;
	case STRIPE_135: return (x - y + 8) % 4 == 0;
	case DIAG_HATCHED: return (x + y) % 4 == 0 || (x - y + 8) % 4 == 0;
	case CROSS_HATCHED: return x % 4 == 0 || y % 4 == 0;
	}
	// NONE, SOLID and unknown patterns count every pixel as set.
	return true;
    }

    /** Sets g to paint with c in the pattern; false when nothing is to be filled. */
    boolean setPaint(Graphics g, Color c) {
	if (pattern == NONE || c == null) return false;
	g.setColor(c);
	// Other Graphics get only the plain colour, so the pattern shows only with Graphics2D.
	if (pattern != SOLID && g instanceof Graphics2D) {
	    // Pixels not set stay zero in the ARGB image, that is transparent, so what lies beneath
	    // shows through the pattern.
	    BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
	    for (int x = 0; x < 8; x++)
		for (int y = 0; y < 8; y++)
		    if (set(x, y)) tile.setRGB(x, y, c.getRGB());
	    ((Graphics2D)g).setPaint(new TexturePaint(tile, new Rectangle(0, 0, 8, 8)));
	}
	return true;
    }

    void endPaint(Graphics g) {
	// Replaces the texture with the current colour as paint, so later drawing on g is not
	// patterned.
	if (g instanceof Graphics2D) ((Graphics2D)g).setPaint(g.getColor());
    }

    public void fillRect(Graphics g, int x, int y, int w, int h) {
	if (!setPaint(g, color)) return;
	g.fillRect(x, y, w, h);
	endPaint(g);
    }

    /** Fills the rectangle and outlines it in outline. */
    public void fillOutlineRect(Graphics g, int x, int y, int w, int h, Color outline) {
	fillRect(g, x, y, w, h);
	if (outline == null) return;
	g.setColor(outline);
	g.drawRect(x, y, w, h);
    }

    /**
     * Tiles the image in the rectangle, from its base (bottom when positive,
     * or left when horizontal) outwards; fills it when there is no image.
     */
    public void fillImageRect(Graphics g, int x, int y, int w, int h, boolean positive,
			      boolean horiz) {
	// getWidth(null) returns -1 while the size is not yet known, so an image still loading also
	// falls back to a plain fill.
	int iw = (image == null) ? -1 : image.getWidth(null);
	int ih = (image == null) ? -1 : image.getHeight(null);
	if (iw <= 0 || ih <= 0) {
	    fillRect(g, x, y, w, h);
	    return;
	}
	// Clipping a copy keeps partial tiles inside the rectangle without changing g's own clip.
	Graphics c = g.create();
	c.clipRect(x, y, w, h);
	if (horiz) {
	    for (int px = positive ? x : x + w - iw; positive ? px < x + w : px > x - iw;
		 px += positive ? iw : -iw)
		for (int py = y; py < y + h; py += ih) c.drawImage(image, px, py, null);
	} else {
	    // Positive vertical bars tile from the bottom row y+h-ih upwards until a tile would lie
	    // wholly above y; otherwise tiles run from y downwards.
	    for (int py = positive ? y + h - ih : y; positive ? py > y - ih : py < y + h;
		 py += positive ? -ih : ih)
		for (int px = x; px < x + w; px += iw) c.drawImage(image, px, py, null);
	}
	c.dispose();
    }

    static Color shade(Color c, boolean light) {
	// brighter() and darker() give the 3D face shades; null stays null, which setPaint treats as
	// nothing to fill.
	return (c == null) ? null : light ? c.brighter() : c.darker();
    }

    void fillPolygon(Graphics g, Polygon p, Color c, Color outline) {
	if (setPaint(g, c)) {
	    g.fillPolygon(p);
	    endPaint(g);
	}
	// The outline is drawn even when the fill was skipped, as for pattern NONE.
	if (outline != null) {
	    g.setColor(outline);
	    g.drawPolygon(p);
	}
    }

    public void fillPolygonHighlight(Graphics g, Polygon p) {
	fillPolygon(g, p, shade(color, true), null);
    }

    public void fillPolygonShadow(Graphics g, Polygon p) {
	fillPolygon(g, p, shade(color, false), null);
    }

    public void fillOutlinePolygonHighlight(Graphics g, Polygon p, Color outline) {
	fillPolygon(g, p, shade(color, true), outline);
    }

    public void fillOutlinePolygonShadow(Graphics g, Polygon p, Color outline) {
	fillPolygon(g, p, shade(color, false), outline);
    }
}
