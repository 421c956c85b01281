package jclass.chart;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The scale of an axis: the data-to-pixel transformation (pixel =
 * scale * value + shift, counted from the bottom on a vertical axis), the
 * automatic range and precision, ticks and number formats.
 */
abstract class AxisHandler {
    JCAxis parent;
    double scale = 1.0;
    double shift = 0.0;

    AxisHandler(JCAxis parent) {
	this.parent = parent;
    }

    abstract double toData(int pixel);
    abstract int toPixel(double value);
    abstract void calcParams();
    abstract void calcTransformation();
    abstract String format(double value, int prec);
    abstract void calcPrecision();
    abstract double range();
    abstract void translate(double gap);

    /**
     * Keeps the bounds the user set in order: a min set above the max
     * makes the max default again. Returns true when it changed something.
     */
    boolean fixBounds() {
	if (!parent.min.isDefault && !parent.max.isDefault
	    && parent.min.value > parent.max.value) {
	    parent.max.isDefault = true;
	    return true;
	}
	return false;
    }

    /** Draws a tick at each annotation. */
    void drawTicks(Graphics g) {
	int base = parent.linePosition();
	for (int i = 0; i < parent.annotations.size(); i++) {
	    JCValueLabel v = (JCValueLabel)parent.annotations.elementAt(i);
	    if (v.value >= Math.min(parent.min.value, parent.max.value)
		&& v.value <= Math.max(parent.min.value, parent.max.value))
		drawTick(g, base, parent.toPixel(v.value));
	}
    }

    /** Draws one tick at pixel, out from the axis line at base. */
    void drawTick(Graphics g, int base, int pixel) {
	int len = parent.tickLength / 2;
	int dir = parent.getAdjustedRealPlacement() == JCAxis.MAX ? -1 : 1;
	if (parent.isVertical) g.drawLine(base, pixel, base - dir * len, pixel);
	else g.drawLine(pixel, base, pixel, base + dir * len);
    }

    /** Widens size to the label of value at the precision. */
    void getAnnoExtent(Dimension size, double value, int prec) {
	FontMetrics fm = parent.getFontMetrics();
	String s = format(value, prec);
	int w = fm.stringWidth(s), h = fm.getHeight();
	if (parent.annotationRotation == JCAxis.ROTATE_90 || parent.annotationRotation == JCAxis.ROTATE_270) {
	    int t = w; w = h; h = t;
	}
	if (w > size.width) size.width = w;
	if (h > size.height) size.height = h;
    }
}
