package jclass.chart;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import jclass.bwt.JCSerializable;
import jclass.util.JCVector;

/**
 * One set of data in a chart: series of y values over shared x values,
 * drawn as one chart type against an x and a y axis, each series in its
 * own style. holeValue marks a missing value.
 */
public class ChartDataView extends TrackChange implements JCSerializable {
    JCChart chart;
    String name;
    JCAxis xaxis, yaxis;
    double holeValue = Double.MAX_VALUE;
    int drawingOrder = -1;
    int pickFocus = 0;
    int chartType = JCChart.PLOT;
    boolean isInverted = false;
    boolean isShowingInLegend = true;
    JCBarChartFormat barChartFormat = new JCBarChartFormat();
    JCPieChartFormat pieChartFormat;
    double[] x;
    Vector series = new Vector();
    JCVector styles = new JCVector();
    String[] pointLabels;
    transient Object transientData;

    public ChartDataView() {
    }

    public void setParent(JCChart c) {
	chart = c;
	if (c != null && xaxis == null) xaxis = c.chartArea.getXAxis(0);
	if (c != null && yaxis == null) yaxis = c.chartArea.getYAxis(0);
    }

    /** Marks the view changed; a change is handed to the chart's area and legend. */
    public void setChanged(boolean b) {
	super.setChanged(b);
	if (b && chart != null) {
	    chart.legend.setChanged(true);
	    chart.chartArea.setChanged(true);
	}
    }

    public String getName() {
	return name;
    }

    public int getChartType() {
	return chartType;
    }

    public synchronized void setChartType(int t) {
	if (t < JCChart.PLOT || t > JCChart.PIE)
	    throw new IllegalArgumentException("Invalid chart type");
	if (t == chartType) return;
	chartType = t;
	setChanged(true);
    }

    public boolean getIsInverted() {
	return isInverted;
    }

    /** An inverted view has a vertical x axis and a horizontal y axis. */
    public synchronized void setIsInverted(boolean b) {
	if (b == isInverted) return;
	isInverted = b;
	if (xaxis != null) xaxis.isVertical = b;
	if (yaxis != null) yaxis.isVertical = !b;
	setChanged(true);
    }

    public boolean getIsShowingInLegend() {
	return isShowingInLegend;
    }

    public synchronized void setIsShowingInLegend(boolean b) {
	if (b == isShowingInLegend) return;
	isShowingInLegend = b;
	setChanged(true);
    }

    /** Takes the name, x values, series and point labels that ds read. */
    public synchronized void setDataSource(InputStreamDataSource ds) {
	if (ds == null) return;
	if (ds.name != null) name = ds.name;
	x = ds.x;
	holeValue = ds.holeValue;
	series = new Vector();
	for (int i = 0; i < ds.seriesValues.size(); i++) {
	    ChartDataViewSeries s = new ChartDataViewSeries();
	    s.init(null, (double[])ds.seriesValues.elementAt(i), this);
	    s.label = (String)ds.seriesLabels.elementAt(i);
	    series.addElement(s);
	    getChartStyle(i);
	}
	if (ds.pointLabels != null) pointLabels = ds.pointLabels;
	setChanged(true);
    }

    public void setPointLabels(String[] labels) {
	pointLabels = labels;
	setChanged(true);
    }

    public JCAxis getXAxis() {
	return xaxis;
    }

    public JCAxis getYAxis() {
	return yaxis;
    }

    public double[] getX() {
	return x;
    }

    public int getNumSeries() {
	return series.size();
    }

    public ChartDataViewSeries[] getSeries() {
	ChartDataViewSeries[] s = new ChartDataViewSeries[series.size()];
	series.copyInto(s);
	return s;
    }

    public ChartDataViewSeries getSeries(int i) {
	return (i < 0 || i >= series.size()) ? null : (ChartDataViewSeries)series.elementAt(i);
    }

    public int getSeriesIndex(ChartDataViewSeries s) {
	return series.indexOf(s);
    }

    /** The series that are showing. */
    public ChartDataViewSeries[] getVisibleDataSeries() {
	Vector v = new Vector();
	for (int i = 0; i < series.size(); i++)
	    if (((ChartDataViewSeries)series.elementAt(i)).isShowing) v.addElement(series.elementAt(i));
	ChartDataViewSeries[] s = new ChartDataViewSeries[v.size()];
	v.copyInto(s);
	return s;
    }

    /** The style of series i; defaults are made for the chart as needed. */
    public JCChartStyle getChartStyle(int i) {
	while (styles.size() <= i) {
	    JCChartStyle cs = JCChartStyle.makeDefault(chart);
	    if (cs.parent == null) cs.parent = this;
	    styles.addElement(cs);
	}
	return (JCChartStyle)styles.elementAt(i);
    }

    public synchronized void setChartStyle(int i, JCChartStyle style) {
	if (i < 0 || style == null) return;
	getChartStyle(i);
	style.parent = this;
	styles.setElementAt(i, style);
	setChanged(true);
    }

    public JCPieChartFormat getPieChartFormat() {
	if (pieChartFormat == null) pieChartFormat = new JCPieChartFormat(this);
	return pieChartFormat;
    }

    /** Whether series may take value at index: when the y axis is editable. */
    boolean editPoint(ChartDataViewSeries s, int index, double value) {
	return yaxis == null || yaxis.isEditable;
    }

    /**
     * For STACKING_BAR: the y values of each series summed with those of the
     * series after it (holes count as 0 and stay holes); null for others.
     */
    double[][] stackedY() {
	if (chartType != JCChart.STACKING_BAR || series.size() == 0) return null;
	ChartDataViewSeries[] s = getSeries();
	double[][] out = new double[s.length][];
	double[] sum = new double[0];
	for (int i = s.length - 1; i >= 0; i--) {
	    double[] y = s[i].getY();
	    if (y == null) continue;
	    double[] ns = new double[Math.max(y.length, sum.length)];
	    out[i] = new double[y.length];
	    for (int k = 0; k < ns.length; k++) {
		boolean hole = k >= y.length || y[k] == holeValue;
		ns[k] = (k < sum.length ? sum[k] : 0) + (hole || !s[i].isShowing ? 0 : y[k]);
		if (k < y.length) out[i][k] = hole ? holeValue : ns[k];
	    }
	    sum = ns;
	}
	return out;
    }

    /** Widens the limits of the view's axes by its included series. */
    void calcLimits() {
	if (xaxis == null || yaxis == null || series.size() == 0) return;
	MinMax xm = new MinMax(), ym = new MinMax();
	double[][] stacked = stackedY();
	for (int i = 0; i < series.size(); i++) {
	    ChartDataViewSeries s = (ChartDataViewSeries)series.elementAt(i);
	    if (!s.isIncluded) continue;
	    s.getXMinMax(xm);
	    if (stacked != null) ym.setMinMax(stacked[i], holeValue);
	    else s.getYMinMax(ym);
	    s.calcStep(xaxis);
	}
	if (xm.isEmpty() || ym.isEmpty()) return;
	xaxis.chartType = chartType;
	yaxis.chartType = chartType;
	xaxis.isPrimary = true;
	if (xaxis.dataLimits == null) xaxis.dataLimits = new MinMax();
	if (yaxis.dataLimits == null) yaxis.dataLimits = new MinMax();
	xaxis.dataLimits.add(xm);
	yaxis.dataLimits.add(ym);
    }

    void clearLimits() {
	if (xaxis != null) {
	    xaxis.dataLimits = null;
	    xaxis.step = Double.MAX_VALUE;
	}
	if (yaxis != null) yaxis.dataLimits = null;
    }

    /** The ranges the axes show. */
    void getDataBounds(MinMax xm, MinMax ym) {
	xm.min = Math.min(xaxis.min.value, xaxis.max.value);
	xm.max = Math.max(xaxis.min.value, xaxis.max.value);
	ym.min = Math.min(yaxis.min.value, yaxis.max.value);
	ym.max = Math.max(yaxis.min.value, yaxis.max.value);
    }

    /** The first and last point of the showing series, or null. */
    Point getFirstLast() {
	Point fl = null;
	for (int i = 0; i < series.size(); i++) {
	    ChartDataViewSeries s = (ChartDataViewSeries)series.elementAt(i);
	    if (!s.isShowing || s.getY() == null || s.getX() == null) continue;
	    int f = s.getFirstPoint(), l = s.getLastPoint();
	    if (l < f) continue;
	    if (fl == null) fl = new Point(f, l);
	    fl.x = Math.min(fl.x, f);
	    fl.y = Math.max(fl.y, l);
	}
	return fl;
    }

    /** Works out the pies of a PIE view (see PieChartInfo). */
    void calcTransientData() {
	transientData = null;
	Point fl = getFirstLast();
	if (chartType != JCChart.PIE || fl == null) return;
	JCPieChartFormat pf = getPieChartFormat();
	PieChartInfo pi = new PieChartInfo();
	pi.num_pies = fl.y - fl.x + 1;
	pi.data = new PieData[pi.num_pies];
	ChartDataViewSeries[] s = getSeries();
	for (int p = 0; p < pi.num_pies; p++) {
	    PieData pd = pi.data[p] = new PieData();
	    pd.point = fl.x + p;
	    Vector slices = new Vector();
	    for (int i = 0; i < s.length; i++) {
		if (!s[i].isShowing || pd.point < s[i].getFirstPoint()
		    || pd.point > s[i].getLastPoint()) continue;
		double v = s[i].getY(pd.point);
		if (v == holeValue || v == 0) continue;
		pd.total += Math.abs(v);
		slices.addElement(new PieSlice(i, Math.abs(v), 0));
	    }
	    PieSlice[] sl = new PieSlice[slices.size()];
	    slices.copyInto(sl);
	    for (int i = 0; i < sl.length; i++) sl[i].percent = 100.0 * sl[i].value / pd.total;
	    // sort by size to find the small slices
	    PieSlice[] bySize = sl.clone();
	    java.util.Arrays.sort(bySize, (a, b) -> Double.compare(b.value, a.value));
	    Vector other = new Vector();
	    double cum = 0;
	    for (int i = bySize.length - 1; i >= Math.max(0, pf.minSlices); i--) {
		boolean small = (pf.thresholdMethod == JCPieChartFormat.SLICE_CUTOFF)
		    ? bySize[i].percent < pf.thresholdValue
		    : cum + bySize[i].percent <= pf.thresholdValue;
		if (!small) break;
		cum += bySize[i].percent;
		other.addElement(bySize[i]);
	    }
	    if (other.size() < 2) other.removeAllElements();
	    Vector kept = new Vector();
	    PieSlice[] order = (pf.sortOrder == JCPieChartFormat.DATA_ORDER) ? sl : bySize;
	    if (pf.sortOrder == JCPieChartFormat.ASCENDING_ORDER)
		for (int i = order.length - 1; i >= 0; i--) kept.addElement(order[i]);
	    else
		for (int i = 0; i < order.length; i++) kept.addElement(order[i]);
	    double ov = 0;
	    for (int i = 0; i < other.size(); i++) {
		kept.removeElement(other.elementAt(i));
		ov += ((PieSlice)other.elementAt(i)).value;
	    }
	    if (other.size() > 0) {
		pd.other_slice = kept.size();
		kept.addElement(new PieSlice(JCPieChartFormat.OTHER_SLICE, ov, 100.0 * ov / pd.total));
	    }
	    pd.percents = new PieSlice[kept.size()];
	    kept.copyInto(pd.percents);
	    pd.num_slices_pie = pd.percents.length;
	}
	transientData = pi;
    }

    Object getTransientData() {
	return transientData;
    }

    /** Where the data point x, y is drawn, in the chart's coordinates. */
    public Point dataCoordToCoord(double dx, double dy) {
	if (chart == null || xaxis == null || yaxis == null) return null;
	Rectangle r = chart.chartArea.getDrawingArea();
	Point loc = chart.chartArea.location();
	int px = xaxis.isVertical ? yaxis.toPixel(dy) : xaxis.toPixel(dx);
	int py = xaxis.isVertical ? xaxis.toPixel(dx) : yaxis.toPixel(dy);
	return new Point(px + r.x + loc.x, py + r.y + loc.y);
    }

    /** Where the indexed point is drawn, in the chart area's coordinates. */
    public Point dataIndexToCoord(JCDataIndex idx) {
	if (chart == null || idx == null) return null;
	ChartDraw dw = chart.chartArea.getDrawable(this);
	Point p = (dw == null) ? null : dw.unpick(idx.point, idx.seriesIndex);
	if (p == null) return null;
	Rectangle r = chart.chartArea.getDrawingArea();
	return new Point(p.x + r.x, p.y + r.y);
    }
}
