/*
 * Holds the shape, colour and size of point symbols and draws one centred at a pixel, either with
 * a built-in shape or through a custom JCShape. Default colours come from JCLineStyle's rotation
 * with this class's own counter. The default shape is picked from the same counter, so shape and
 * colour advance together.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;

import jclass.bwt.JCSerializable;

/**
 * How a point is marked: shape (NONE, DOT, BOX, TRIANGLE, DIAMOND, STAR,
 * VERT_LINE, HORIZ_LINE, CROSS, CIRCLE, SQUARE, or a custom JCShape),
 * colour and size in pixels.
 */
public class JCSymbolStyle implements JCSerializable {

    public static final int NONE = 0, DOT = 1, BOX = 2, TRIANGLE = 3, DIAMOND = 4, STAR = 5,
	VERT_LINE = 6, HORIZ_LINE = 7, CROSS = 8, CIRCLE = 9, SQUARE = 10;

    /**
     * Order of shapes handed to successive default styles; its ten entries line up with the ten
     * default colours.
     */
    static final int[] defaultShapes = {
	BOX, TRIANGLE, DIAMOND, CIRCLE, CROSS, STAR, SQUARE, DOT, VERT_LINE, HORIZ_LINE };

    static int defaultColorIndex = 0;

    JCChartStyle parent;
    int shape;
    Color color;
    int size;
    JCShape customShape;

    public JCSymbolStyle(int shape, Color color, int size) {
	this.shape = shape;
	this.color = color;
	this.size = size;
    }

    public static Color getDefaultColor(JCChart chart) {
	return JCLineStyle.nextColor(chart, defaultColorIndex++);
    }

    /** The shape for the style that takes the next default colour. */
    public static int getDefaultShape() {
	// Reads the counter without advancing it: at counter 3 it gives CIRCLE, matching the colour
	// index the next getDefaultColor call takes.
	return defaultShapes[defaultColorIndex % defaultShapes.length];
    }

    void changed() {
	if (parent != null && parent.parent != null) parent.parent.setChanged(true);
    }

    public Color getColor() {
	return color;
    }

    public void setColor(Color c) {
	if (c == null || c.equals(color)) return;
	color = c;
	changed();
    }

    public int getShape() {
	return shape;
    }

    public void setShape(int s) {
	if (s < NONE || s > SQUARE) throw new IllegalArgumentException("Invalid symbol shape");
	if (s == shape) return;
	shape = s;
	changed();
    }

    public int getSize() {
	return size;
    }

    public void setSize(int s) {
	if (s < 0) throw new IllegalArgumentException("Symbol size must be positive");
	if (s == size) return;
	size = s;
	changed();
    }

    public JCShape getCustomShape() {
	return customShape;
    }

    public void setCustomShape(JCShape s) {
	// Not compared with the current value, so every call flags a change.
	customShape = s;
	changed();
    }

    public void draw(Graphics g, int x, int y) {
	draw(g, x, y, size);
    }

    /** Draws the symbol centred on x, y in a square of sz pixels. */
    public void draw(Graphics g, int x, int y, int sz) {
	if (color == null) return;
	g.setColor(color);
	// A custom shape overrides the shape constant, including NONE.
	if (customShape != null) {
	    customShape.draw(g, x, y, sz);
	    return;
	}
	// Half the size is the reach from the centre: sz 9 gives h 4, so BOX fills the 9 pixels x-4 to
	// x+4 and the line shapes reach 4 pixels each way.
	int h = sz / 2;
	switch (shape) {
	case DOT:
	    // DOT uses half of h as offset and h as diameter, at least 2 pixels; NONE and unknown
	    // shapes match no case and draw nothing.
	    g.fillOval(x - h/2, y - h/2, Math.max(2, h), Math.max(2, h));
	    break;
	case BOX:
	    g.fillRect(x - h, y - h, sz, sz);
	    break;
	case TRIANGLE:
	    g.fillPolygon(new int[] {x - h, x, x + h}, new int[] {y + h, y - h, y + h}, 3);
	    break;
	case DIAMOND:
	    g.fillPolygon(new int[] {x - h, x, x + h, x}, new int[] {y, y - h, y, y + h}, 4);
	    break;
	case STAR:
	    g.drawLine(x - h, y, x + h, y);
	    g.drawLine(x, y - h, x, y + h);
	    g.drawLine(x - h, y - h, x + h, y + h);
	    g.drawLine(x - h, y + h, x + h, y - h);
	    break;
	case VERT_LINE:
	    g.drawLine(x, y - h, x, y + h);
	    break;
	case HORIZ_LINE:
	    g.drawLine(x - h, y, x + h, y);
	    break;
	case CROSS:
	    g.drawLine(x - h, y - h, x + h, y + h);
	    g.drawLine(x - h, y + h, x + h, y - h);
	    break;
	case CIRCLE:
	    g.drawOval(x - h, y - h, sz, sz);
	    break;
	case SQUARE:
	    g.drawRect(x - h, y - h, sz, sz);
	    break;
	}
    }
}
