/*
 * Holds the width, colour and dash pattern of a line and draws single segments with them. It also
 * keeps the rotating list of default colours that JCFillStyle and JCSymbolStyle take through
 * nextColor. Setters check their argument and notify the owning chart style's parent of real
 * changes.
 */
package jclass.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import jclass.bwt.JCSerializable;

/**
 * How a line is drawn: width, colour and pattern (NONE, SOLID, LONG_DASH,
 * SHORT_DASH, LSL_DASH, DASH_DOT).
 */
public class JCLineStyle implements JCSerializable {

    public static final int NONE = 0, SOLID = 1, LONG_DASH = 2, SHORT_DASH = 3,
	LSL_DASH = 4, DASH_DOT = 5;

    /** The colours given out in turn to new styles. */
    static final Color[] defaultColors = {
	Color.red, Color.blue, new Color(0, 150, 0), Color.orange, Color.magenta,
	new Color(0, 150, 150), Color.pink, new Color(150, 150, 0), Color.gray, Color.black };
    /**
     * Dash arrays indexed by pattern; NONE and SOLID have null, which BasicStroke draws as a
     * continuous line.
     */
    static final float[][] dashes = {
	null, null, {12f, 6f}, {4f, 4f}, {12f, 4f, 4f, 4f}, {8f, 4f, 2f, 4f} };

    static int defaultColorIndex = 0;

    JCChartStyle parent;
    int width;
    Color color;
    int pattern;

    public JCLineStyle(int width, Color color, int pattern) {
	this.width = width;
	this.color = color;
	this.pattern = pattern;
    }

    /** The next colour of the sequence, skipping the chart area's background. */
    static Color nextColor(JCChart chart, int index) {
	Color bg = (chart == null) ? null : chart.chartArea.getBackground();
	Color c = defaultColors[index % defaultColors.length];
	// Only one step is skipped: index 11 picks blue, and a blue background moves it to the green
	// at index 2.
	if (c.equals(bg)) c = defaultColors[(index + 1) % defaultColors.length];
	return c;
    }

    public static Color getDefaultColor(JCChart chart) {
	return nextColor(chart, defaultColorIndex++);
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
	if (c == null || c.equals(color)) return;
	color = c;
	changed();
    }

    public int getPattern() {
	return pattern;
    }

    public void setPattern(int p) {
	if (p < NONE || p > DASH_DOT)
	    throw new IllegalArgumentException("Invalid line pattern");
	if (p == pattern) return;
	pattern = p;
	changed();
    }

    public int getWidth() {
	return width;
    }

    public void setWidth(int w) {
	if (w < 0) throw new IllegalArgumentException("Line width must be positive");
	if (w == width) return;
	width = w;
	changed();
    }

    /** Draws a line from x1,y1 to x2,y2. */
    public void draw(Graphics g, int x1, int y1, int x2, int y2) {
	if (pattern == NONE || width <= 0 || color == null) return;
	g.setColor(color);
	// Width and dashes apply only with Graphics2D; thin solid lines and other Graphics use a plain
	// drawLine.
	if (pattern == SOLID && width == 1 || !(g instanceof Graphics2D)) {
	    g.drawLine(x1, y1, x2, y2);
	    return;
	}
	Graphics2D g2 = (Graphics2D)g;
	// The previous stroke is put back afterwards so later drawing on g keeps its own stroke.
	Stroke old = g2.getStroke();
	g2.setStroke(new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 10f,
				     dashes[pattern], 0f));
	g2.drawLine(x1, y1, x2, y2);
	g2.setStroke(old);
    }
}
