/*
 * Holds a region's border type and width and draws it through BWTUtil.drawBorder. A change to
 * either property marks the owning region as changed, when one is attached, so it lays out and
 * repaints.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;

import jclass.bwt.BWTUtil;
import jclass.bwt.JCSerializable;

/**
 * The border of a region: type (NONE, ETCHED_IN, ETCHED_OUT, IN, OUT,
 * PLAIN, FRAME_IN, FRAME_OUT) and width.
 */
public class JCBorderStyle implements JCSerializable {
    ChartRegion parent;
    int type = 0;
    int width = 2;

    public JCBorderStyle() {
    }

    public JCBorderStyle(ChartRegion parent) {
	this.parent = parent;
    }

    public int getType() {
	return type;
    }

    public void setType(int t) {
	// Accepts 0 to 7, one value per border type.
	if (t < 0 || t > 7) throw new IllegalArgumentException("Invalid border type");
	if (t == type) return;
	type = t;
	// A style made without a parent just keeps the new type.
	if (parent != null) parent.setChanged(true);
    }

    public int getWidth() {
	return width;
    }

    public void setWidth(int w) {
	if (w < 0) throw new IllegalArgumentException("Border width must be positive");
	if (w == width) return;
	width = w;
	if (parent != null) parent.setChanged(true);
    }

    public void draw(Graphics g, int x, int y, int w, int h, Color bg, Color fg) {
	// Null colours fall back to light grey for the background and black for the foreground.
	BWTUtil.drawBorder(g, type, width, x, y, w, h, bg != null ? bg : Color.lightGray,
			   fg != null ? fg : Color.black);
    }
}
