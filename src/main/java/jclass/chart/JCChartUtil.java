package jclass.chart;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.math.BigDecimal;

/**
 * Numeric and geometric helpers of the chart.
 */
public class JCChartUtil {

    /** Prints the calling stack. */
    public static void trace() {
	new Throwable("trace").printStackTrace(System.out);
    }

    public static double pow10(int n) {
	return Math.pow(10.0, n);
    }

    /** v rounded down to a multiple of 10^-prec. */
    public static double precFloor(int prec, double v) {
	double f = pow10(prec);
	return Math.floor(v * f + 1e-9) / f;
    }

    /** v rounded up to a multiple of 10^-prec. */
    public static double precCeil(int prec, double v) {
	double f = pow10(prec);
	return Math.ceil(v * f - 1e-9) / f;
    }

    /**
     * The number of decimals that tell apart values over range r: 0 for
     * 1 to 10, 1 for 0.1 to 1, -1 for 10 to 100, and so on.
     */
    public static int nicePrecision(double r) {
	r = Math.abs(r);
	if (r == 0 || Double.isNaN(r) || Double.isInfinite(r)) return 0;
	return -(int)Math.floor(Math.log(r) / Math.log(10.0) + 1e-9);
    }

    /** v with prec decimals (none when prec is 0 or less). */
    public static String format(double v, int prec) {
	BigDecimal b = new BigDecimal(v).setScale(Math.max(0, prec), BigDecimal.ROUND_HALF_UP);
	if (b.signum() == 0) b = b.abs();
	return b.toPlainString();
    }

    /** Converts v between angle units (1 degrees, 2 radians, 3 grads). */
    public static double convertAngle(int from, int to, double v) {
	if (from == to) return v;
	double deg = (from == 2) ? Math.toDegrees(v) : (from == 3) ? v * 0.9 : v;
	return (to == 2) ? Math.toRadians(deg) : (to == 3) ? deg / 0.9 : deg;
    }

    /**
     * Tick and number spacing for an axis whose numbers must be at least
     * raw apart: the number spacing (y) is the next 1, 2 or 5 times a power
     * of ten, but not below 10^-prec; ticks (x) fall at half of it when that
     * still shows at the precision.
     */
    public static DoubleCoord calcTik(double raw, int prec) {
	double min = pow10(-prec);
	if (raw < min) raw = min;
	double p = pow10((int)Math.floor(Math.log(raw) / Math.log(10.0) + 1e-9));
	double num = p;
	if (num < raw - 1e-12 * p) num = 2 * p;
	if (num < raw - 1e-12 * p) num = 5 * p;
	if (num < raw - 1e-12 * p) num = 10 * p;
	double tick = (num / 2 >= min - 1e-12) ? num / 2 : num;
	return new DoubleCoord(tick, num);
    }

    /** A polygon from a start point followed by steps from one corner to the next. */
    public static Polygon pointsToPolygon(Point[] pts) {
	Polygon p = new Polygon();
	if (pts == null || pts.length == 0) return p;
	int x = pts[0].x, y = pts[0].y;
	p.addPoint(x, y);
	for (int i = 1; i < pts.length; i++) {
	    x += pts[i].x;
	    y += pts[i].y;
	    p.addPoint(x, y);
	}
	return p;
    }

    // distance from x,y to r, measured across (focus 1: x only, 2: y only)
    static int distanceTo(int x, int y, Rectangle r, int focus) {
	int dx = (x < r.x) ? r.x - x : (x > r.x + r.width) ? x - r.x - r.width : 0;
	int dy = (y < r.y) ? r.y - y : (y > r.y + r.height) ? y - r.y - r.height : 0;
	if (focus == 1) return dx;
	if (focus == 2) return dy;
	return (int)Math.sqrt((double)dx*dx + (double)dy*dy);
    }

    /** 0 inside the face given by pointsToPolygon points, else the distance to its bounds. */
    public static int distanceTo3dPolygon(int x, int y, Point[] pts, boolean horiz, int focus) {
	if (pts == null) return Integer.MAX_VALUE;
	Polygon p = pointsToPolygon(pts);
	if (p.contains(x, y)) return 0;
	return distanceTo(x, y, p.getBounds(), focus);
    }

    /** 0 inside the rectangle, else the distance to it. */
    public static int distanceToFrontRect(int x, int y, int rx, int ry, int rw, int rh,
					  boolean horiz, int focus) {
	return distanceTo(x, y, new Rectangle(rx, ry, rw, rh), focus);
    }
}
