package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.Graphics2D;

/**
 * Draws a PIE view: one pie for each point, laid out in rows and columns in
 * the plot rectangle, its slices being the series (and "Other") as the
 * view's PieChartInfo gives them, clockwise from the top. Exploded slices
 * (JCPieChartFormat.setExplodeList, points of series x and point y) stand
 * out by the explode offset.
 */
class PieChartDraw extends ChartDraw {
    PieChartInfo info;
    Rectangle[] pies;

    PieChartDraw(ChartDataView d) {
	super(d);
    }

    public void recalc() {
	super.recalc();
	dataObject.calcTransientData();
	info = (PieChartInfo)dataObject.getTransientData();
	if (info == null) {
	    pies = null;
	    return;
	}
	Rectangle area = chartArea.plotRect;
	int n = info.num_pies;
	int cols = (int)Math.ceil(Math.sqrt(n)), rows = (n + cols - 1) / cols;
	int cw = area.width / cols, ch = area.height / rows;
	int off = dataObject.getPieChartFormat().getExplodeOffset();
	int d = Math.max(0, Math.min(cw, ch) - 2 * off - 4);
	pies = new Rectangle[n];
	for (int i = 0; i < n; i++)
	    pies[i] = new Rectangle(area.x + (i % cols) * cw + (cw - d) / 2,
				    area.y + (i / cols) * ch + (ch - d) / 2, d, d);
    }

    boolean exploded(int series, int point) {
	Point[] l = dataObject.getPieChartFormat().getExplodeList();
	for (int i = 0; l != null && i < l.length; i++)
	    if (l[i] != null && l[i].x == series && l[i].y == point) return true;
	return false;
    }

    // the start angle (degrees, counter-clockwise from 3 o'clock) of slice k of pie p
    double[] arc(PieData pd, int k) {
	double start = 90;
	for (int i = 0; i < k; i++) start -= pd.percents[i].percent * 3.6;
	double ext = pd.percents[k].percent * 3.6;
	return new double[] {start - ext, ext};
    }

    Rectangle sliceBounds(int p, int k) {
	PieData pd = info.data[p];
	Rectangle r = new Rectangle(pies[p]);
	int s = pd.percents[k].index;
	if (s >= 0 && exploded(s, pd.point)) {
	    double[] a = arc(pd, k);
	    double mid = Math.toRadians(a[0] + a[1] / 2);
	    int off = dataObject.getPieChartFormat().getExplodeOffset();
	    r.translate((int)Math.round(Math.cos(mid) * off), -(int)Math.round(Math.sin(mid) * off));
	}
	return r;
    }

    JCFillStyle fill(int s) {
	return (s < 0) ? dataObject.getPieChartFormat().getOtherStyle().getFillStyle()
	    : dataObject.getChartStyle(s).getFillStyle();
    }

    public void draw(Graphics g) {
	if (pies == null) recalc();
	if (pies == null) return;
	Graphics2D g2 = (Graphics2D)g;
	Color outline = chartArea.getForeground();
	for (int p = 0; p < pies.length; p++) {
	    PieData pd = info.data[p];
	    for (int k = 0; k < pd.num_slices_pie; k++) {
		Rectangle r = sliceBounds(p, k);
		double[] a = arc(pd, k);
		Arc2D arc = new Arc2D.Double(r.x, r.y, r.width, r.height, a[0], a[1], Arc2D.PIE);
		JCFillStyle fs = fill(pd.percents[k].index);
		if (fs.setPaint(g2, fs.getColor())) {
		    g2.fill(arc);
		    fs.endPaint(g2);
		}
		g2.setColor(outline != null ? outline : Color.black);
		g2.draw(arc);
	    }
	}
    }

    /** The slice under p (chart area coordinates); its series is null for "Other". */
    JCDataIndex pick(Point pt, int focus) {
	if (pies == null) return null;
	Rectangle da = chartArea.getDrawingArea();
	int x = pt.x - da.x, y = pt.y - da.y;
	for (int p = 0; p < pies.length; p++) {
	    PieData pd = info.data[p];
	    for (int k = 0; k < pd.num_slices_pie; k++) {
		Rectangle r = sliceBounds(p, k);
		double[] a = arc(pd, k);
		if (!new Arc2D.Double(r.x, r.y, r.width, r.height, a[0], a[1], Arc2D.PIE).contains(x, y))
		    continue;
		int s = pd.percents[k].index;
		JCDataIndex idx = new JCDataIndex(pd.point, dataObject.getSeries(s), s);
		idx.distance = 0;
		return idx;
	    }
	}
	return null;
    }

    /** The middle of the slice of the series in the pie of the point. */
    Point unpick(int point, int series) {
	if (pies == null) return null;
	for (int p = 0; p < pies.length; p++) {
	    PieData pd = info.data[p];
	    if (pd.point != point) continue;
	    for (int k = 0; k < pd.num_slices_pie; k++) {
		if (pd.percents[k].index != series) continue;
		Rectangle r = sliceBounds(p, k);
		double[] a = arc(pd, k);
		double mid = Math.toRadians(a[0] + a[1] / 2);
		return new Point(r.x + r.width / 2 + (int)(Math.cos(mid) * r.width / 3),
				 r.y + r.height / 2 - (int)(Math.sin(mid) * r.height / 3));
	    }
	}
	return null;
    }
}
