/*
 * Models one chart axis as a ChartRegion whose bounds, spacings, precision and origin are derived
 * values that setters pin by clearing isDefault. Conversion between data and pixels goes through a
 * swappable AxisHandler, linear or logarithmic. Layout runs in stages that share annotations,
 * annoWidth, annoHeight and linePos: makeAnnotations builds labels, calcAnnotationExtents measures
 * them, thickness and adjustPlotRect take room from the chart area's plot rectangle, layoutAxis or
 * layoutOrigin set the line, and layoutAnnotations then checkAnnotations place and thin the
 * labels. Drawing reads that layout: grid, line and ticks, then labels and title.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import jclass.bwt.JCSerializable;

/**
 * An axis of the chart area: its bounds (automatic from the data unless
 * set), precision, number and tick spacing, origin, the mapping between
 * data values and pixels (through its AxisHandler: linear or logarithmic),
 * its annotations (numbers, value labels, time labels or point labels),
 * grid and title, and its place beside the plot rectangle.
 * Pixels are those of the chart area's drawing area.
 */
public class JCAxis extends ChartRegion implements JCSerializable {

    /** Placements. */
    public static final int AUTOMATIC = 0, MIN = 1, MAX = 2, VALUE_ANCHORED = 4, ORIGIN = 5;
    /** Annotation methods. */
    public static final int VALUE = 0, VALUE_LABELS = 1, TIME_LABELS = 2, POINT_LABELS = 3;
    /** Annotation rotations. */
    public static final int ROTATE_NONE = 0, ROTATE_90 = 1, ROTATE_270 = 3;
    /** Origin placements. */
    public static final int ZERO = 3;

    /**
     * Kept equal to the parent whenever that parent is a JCChartArea; layout and drawing read the
     * plot rectangle, 3D depths and views from it.
     */
    JCChartArea chartArea;
    boolean isVertical, isReversed, isEditable = true, isPrimary, isLogarithmic;
    int chartType, annotationMethod = VALUE, annotationRotation = ROTATE_NONE, tickLength = 10;
    double step = Double.MAX_VALUE;
    MinMax dataLimits;
    JCLabelGenerator labelGenerator;
    JCAxisFormula formula;
    /**
     * Each starts as derived (second argument true); a setter stores the value and clears
     * isDefault.
     */
    DerivedDouble min = new DerivedDouble(0, true), max = new DerivedDouble(100, true),
	origin = new DerivedDouble(0, true), numSpacing = new DerivedDouble(0, true),
	tickSpacing = new DerivedDouble(0, true), gridSpacing = new DerivedDouble(0, true);
    DerivedInt precision = new DerivedInt(0, true), originPlacement = new DerivedInt(0, true);
    int placement = AUTOMATIC;
    double placementLocation;
    /**
     * Time labels show timeBase plus value times timeUnit milliseconds; the default unit is one
     * second.
     */
    Date timeBase = new Date(0);
    long timeUnit = 1000L;
    String timeFormat;
    JCAxisTitle title;
    boolean gridIsShowing;
    JCChartStyle gridStyle;
    /**
     * Replaced by a new Vector on each makeAnnotations call, so a reference taken earlier from
     * getAnnotations keeps the older labels.
     */
    Vector annotations = new Vector();
    Vector valueLabels = new Vector();
    AxisHandler handler;
    /**
     * Largest annotation width and height from calcAnnotationExtents, read by thickness and by
     * layoutAnnotations for the title offset.
     */
    int annoWidth, annoHeight;
    /**
     * Pixel of the axis line: an x for a vertical axis, a y for a horizontal one; set by
     * layoutAxis or layoutOrigin.
     */
    int linePos;

    public JCAxis(JCChartArea area, boolean vertical, int type) {
	super(area);
	chartArea = area;
	isVertical = vertical;
	chartType = type;
	handler = new LinearAxisHandler(this);
    }

    public synchronized void setParent(ChartCanvas p) {
	super.setParent(p);
	// Only a JCChartArea parent replaces chartArea; any other canvas leaves the previous one in
	// place.
	if (p instanceof JCChartArea) chartArea = (JCChartArea)p;
    }

    // ---------------------------------------------------------------- properties

    public boolean getIsVertical() {
	return isVertical;
    }

    public boolean getIsEditable() {
	return isEditable;
    }

    public void setIsEditable(boolean b) {
	isEditable = b;
    }

    public boolean getIsLogarithmic() {
	return isLogarithmic;
    }

    public synchronized void setIsLogarithmic(boolean b) {
	if (b == isLogarithmic) return;
	isLogarithmic = b;
	// Each change builds a fresh handler bound to this axis.
	handler = b ? new LogAxisHandler(this) : new LinearAxisHandler(this);
	setChanged(true);
    }

    public int getAnnotationMethod() {
	return annotationMethod;
    }

    public synchronized void setAnnotationMethod(int m) {
	if (m < VALUE || m > POINT_LABELS)
	    throw new IllegalArgumentException("Invalid value for AnnotationMethod");
	if (m == annotationMethod) return;
	annotationMethod = m;
	setChanged(true);
    }

    public int getAnnotationRotation() {
	return annotationRotation;
    }

    public synchronized void setAnnotationRotation(int r) {
	if (r != ROTATE_NONE && r != ROTATE_90 && r != ROTATE_270)
	    throw new IllegalArgumentException("Invalid value for AnnotationRotation");
	if (r == annotationRotation) return;
	annotationRotation = r;
	setChanged(true);
    }

    public int getPlacement() {
	return placement;
    }

    public synchronized void setPlacement(int p) {
	// Accepts 0, 1, 2, 4 and 5; 3 has no placement constant and is refused like values outside
	// that range.
	if (p < AUTOMATIC || p > ORIGIN || p == 3)
	    throw new IllegalArgumentException("Invalid value for Placement");
	if (p == placement) return;
	placement = p;
	setChanged(true);
    }

    public double getPlacementLocation() {
	return placementLocation;
    }

    public synchronized void setPlacementLocation(double v) {
	if (v == placementLocation) return;
	placementLocation = v;
	setChanged(true);
    }

    public Date getTimeBase() {
	return timeBase;
    }

    public synchronized void setTimeBase(Date d) {
	// A null date is ignored rather than rejected, and an equal date causes no relayout.
	if (d == null || d.equals(timeBase)) return;
	timeBase = d;
	setChanged(true);
    }

    public long getTimeUnit() {
	return timeUnit;
    }

    public synchronized void setTimeUnit(long ms) {
	if (ms <= 0) throw new IllegalArgumentException("Invalid value for TimeUnit");
	if (ms == timeUnit) return;
	timeUnit = ms;
	setChanged(true);
    }

    /** A SimpleDateFormat pattern for time labels. */
    public synchronized void setTimeFormat(String f) {
	// Null returns to the pattern that timeLabel picks from the time unit.
	timeFormat = f;
	setChanged(true);
    }

    public double getMin() {
	return min.value;
    }

    public synchronized void setMin(double v) {
	min.value = v;
	// Clearing isDefault pins the bound, so it is no longer taken from the data.
	min.isDefault = false;
	setChanged(true);
    }

    public double getMax() {
	return max.value;
    }

    public synchronized void setMax(double v) {
	max.value = v;
	max.isDefault = false;
	setChanged(true);
    }

    public int getPrecision() {
	return precision.value;
    }

    public synchronized void setPrecision(int p) {
	precision.value = p;
	precision.isDefault = false;
	setChanged(true);
    }

    public double getTickSpacing() {
	return tickSpacing.value;
    }

    public synchronized void setTickSpacing(double v) {
	tickSpacing.value = v;
	tickSpacing.isDefault = false;
	setChanged(true);
    }

    public double getNumSpacing() {
	return numSpacing.value;
    }

    public synchronized void setNumSpacing(double v) {
	numSpacing.value = v;
	numSpacing.isDefault = false;
	setChanged(true);
    }

    public double getOrigin() {
	return origin.value;
    }

    public synchronized void setOrigin(double v) {
	origin.value = v;
	origin.isDefault = false;
	setChanged(true);
    }

    public int getOriginPlacement() {
	return originPlacement.value;
    }

    public synchronized void setOriginPlacement(int p) {
	if (p < 0 || p > ZERO) throw new IllegalArgumentException("Invalid value for OriginPlacement");
	if (p == originPlacement.value) return;
	originPlacement.value = p;
	// Changing the placement marks the origin as derived again, so an origin pinned with setOrigin
	// gives way.
	origin.isDefault = true;
	setChanged(true);
    }

    public JCAxisTitle getTitle() {
	return title;
    }

    public synchronized void setTitle(JCAxisTitle t) {
	title = t;
	if (t != null) t.setParent(chartArea);
	setChanged(true);
    }

    public boolean getGridIsShowing() {
	return gridIsShowing;
    }

    public synchronized void setGridIsShowing(boolean b) {
	if (b == gridIsShowing) return;
	gridIsShowing = b;
	setChanged(true);
    }

    public double getGridSpacing() {
	return gridSpacing.value;
    }

    public synchronized void setGridSpacing(double v) {
	gridSpacing.value = v;
	gridSpacing.isDefault = false;
	setChanged(true);
    }

    /** The style of the grid lines (grey, solid, by default). */
    public JCChartStyle getGridStyle() {
	if (gridStyle == null) {
	    // Made on first request and reused after that; the parent link ties the style to this
	    // axis.
	    gridStyle = new JCChartStyle(new JCLineStyle(1, Color.gray, JCLineStyle.SOLID),
					 new JCFillStyle(Color.gray, JCFillStyle.SOLID),
					 new JCSymbolStyle(JCSymbolStyle.NONE, Color.gray, 6));
	    gridStyle.parent = this;
	}
	return gridStyle;
    }

    /** The annotations made at the last layout (JCValueLabels). */
    public Vector getAnnotations() {
	return annotations;
    }

    /** Adds a label shown at its value when the annotation method is VALUE_LABELS. */
    public synchronized void addValueLabel(JCValueLabel v) {
	if (v == null) return;
	v.setParent(this);
	valueLabels.addElement(v);
	setChanged(true);
    }

    void setLimits(MinMax m) {
	// Copies min and max into a new MinMax, so later changes to the caller's object do not reach
	// this axis; null clears the limits.
	dataLimits = (m == null) ? null : new MinMax(m.min, m.max);
    }

    // ---------------------------------------------------------------- transformation

    public int toPixel(double v) {
	return handler.toPixel(v);
    }

    public double toData(int pixel) {
	return handler.toData(pixel);
    }

    double range() {
	return handler.range();
    }

    void translate(double gap) {
	handler.translate(gap);
    }

    void calcTransformation() {
	handler.calcTransformation();
    }

    /** The front face of the plot rectangle (all of it unless drawn in 3D). */
    Rectangle frontPlane() {
	// A copy, so the 3D trim below never alters the chart area's plotRect.
	Rectangle p = new Rectangle(chartArea.plotRect);
	// With no usable plot rectangle yet, the middle three quarters of the drawing area are used:
	// 800 by 600 gives (100, 75, 600, 450).
	if (p.width <= 0 || p.height <= 0) {
	    Rectangle d = chartArea.getDrawingArea();
	    p = new Rectangle(d.width / 8, d.height / 8, d.width * 3 / 4, d.height * 3 / 4);
	}
	// In 3D the front face gives up the depth offset on each side: deltaX -10 moves x right by 10
	// and narrows it by 10, deltaX 10 keeps x and narrows it by 10.
	if (chartArea.draw3D) {
	    int dx = chartArea.deltaX, dy = chartArea.deltaY;
	    p.x += Math.max(-dx, 0);
	    p.y += Math.max(-dy, 0);
	    p.width -= Math.abs(dx);
	    p.height -= Math.abs(dy);
	}
	return p;
    }

    int pixelLength() {
	Rectangle f = frontPlane();
	// At least 1, so a collapsed plot still gives a positive length.
	return Math.max(1, isVertical ? f.height : f.width);
    }

    /** The pixel of the low end, counted from the bottom of the axis on a vertical axis. */
    int pixelStart() {
	Rectangle f = frontPlane();
	// Example: a region 600 high with a front face at y 75, height 450, gives 600 - 525 = 75.
	return isVertical ? getHeight() - (f.y + f.height) : f.x;
    }

    int linePosition() {
	return linePos;
    }

    /** The first multiple of inc (counted from the origin when one is set) at or above min. */
    double firstInc(double inc) {
	if (inc <= 0) return min.value;
	double base = origin.isDefault ? 0 : origin.value;
	// The 1e-9 keeps a min that rounding lifted just above a multiple on that multiple. Example:
	// min 7, inc 5, no origin set gives ceil(1.4) = 2, so 10; min 10 gives 10.
	double k = Math.ceil((Math.min(min.value, max.value) - base) / inc - 1e-9);
	return base + k * inc;
    }

    // ---------------------------------------------------------------- layout

    FontMetrics getFontMetrics() {
	// Without a chart area the shared ChartText.measurer measures, and the default font is used
	// when none is set.
	Component c = (chartArea != null) ? chartArea : ChartText.measurer;
	return c.getFontMetrics(getFont() != null ? getFont() : ChartText.defaultFont);
    }

    /** Whether the axis is drawn: it shows and some view of the chart is not a pie. */
    boolean isDrawn() {
	// A hidden axis, or one not yet in a chart, answers with isShowing alone.
	if (!isShowing || chartArea == null || chartArea.chart == null) return isShowing;
	Vector data = chartArea.chart.data;
	for (int i = 0; i < data.size(); i++)
	    if (((ChartDataView)data.elementAt(i)).getChartType() != JCChart.PIE) return true;
	// Reached when every view is a pie; with no views at all the axis counts as drawn.
	return data.size() == 0;
    }

    /** 1 when the axis sits at the low side of the plot (left, bottom), 2 at the high side. */
    int getAdjustedRealPlacement() {
	// Only MAX gives the high side; AUTOMATIC, MIN, ORIGIN and VALUE_ANCHORED all count as low.
	return (placement == MAX) ? 2 : 1;
    }

    /** The other way's axis of a view that uses this one. */
    JCAxis otherAxis() {
	if (chartArea == null || chartArea.chart == null) return null;
	Vector data = chartArea.chart.data;
	// The first view that uses this axis decides: if it is that view's x axis its y axis is
	// returned, and the other way round.
	for (int i = 0; i < data.size(); i++) {
	    ChartDataView v = (ChartDataView)data.elementAt(i);
	    if (v.xaxis == this) return v.yaxis;
	    if (v.yaxis == this) return v.xaxis;
	}
	return null;
    }

    /** Works out bounds, precision and spacings. */
    void calcAxisParams(boolean all) {
	// Bounds and spacings are worked out first, then the pixel mapping, in that order.
	handler.calcParams();
	handler.calcTransformation();
    }

    void calcAnchors() {
	handler.calcTransformation();
    }

    /** Makes the annotations for the current bounds and annotation method. */
    void makeAnnotations() {
	annotations = new Vector();
	if (!isShowing) return;
	int prec = precision.value;
	double lo = Math.min(min.value, max.value), hi = Math.max(min.value, max.value);
	// A tolerance from the precision lets values that round onto a bound still be annotated.
	double delta = 0.5 * JCChartUtil.pow10(-prec - 1);
	switch (annotationMethod) {
	case VALUE_LABELS:
	    // Value labels are kept only within the bounds, give or take the tolerance, in the order
	    // they were added.
	    for (int i = 0; i < valueLabels.size(); i++) {
		JCValueLabel v = (JCValueLabel)valueLabels.elementAt(i);
		if (v.value >= lo - delta && v.value <= hi + delta) annotations.addElement(v);
	    }
	    break;
	case POINT_LABELS:
	    Vector data = (chartArea == null || chartArea.chart == null) ? new Vector() : chartArea.chart.data;
	    // Labels come from the first view that has this as its x axis and has both labels and x
	    // values; the break ends the search there. Pairs run to the shorter array and points
	    // outside the bounds are skipped.
	    for (int i = 0; i < data.size(); i++) {
		ChartDataView v = (ChartDataView)data.elementAt(i);
		if (v.xaxis != this || v.pointLabels == null || v.x == null) continue;
		for (int k = 0; k < v.pointLabels.length && k < v.x.length; k++) {
		    if (v.x[k] < lo - delta || v.x[k] > hi + delta) continue;
		    annotations.addElement(newLabel(v.x[k], v.pointLabels[k]));
		}
		break;
	    }
	    break;
	default:
	    if (isLogarithmic) {
		// One annotation per whole power of ten between the bounds, made from its exponent, at
		// most 100. Example: bounds 5 to 2000 give exponents 1, 2 and 3.
		int e0 = (int)Math.ceil(LogAxisHandler.log10(lo) - 1e-9);
		int e1 = (int)Math.floor(LogAxisHandler.log10(hi) + 1e-9);
		for (int e = e0; e <= e1 && e - e0 < 100; e++)
		    annotations.addElement(new JCValueLabel(this, e, prec));
		break;
	    }
	    double inc = numSpacing.value;
	    // A spacing not above the tolerance, zero or negative included, yields no numbers instead
	    // of an endless loop.
	    if (inc <= delta) break;
	    int n = 0;
	    // Each value is recomputed as the first multiple plus n steps rather than adding inc
	    // repeatedly, so rounding does not build up; at most 500 labels.
	    for (double v = firstInc(inc); v <= hi + delta && n < 500; v = firstInc(inc) + (++n) * inc) {
		if (annotationMethod == TIME_LABELS)
		    annotations.addElement(newLabel(v, timeLabel(v)));
		else
		    annotations.addElement(new JCValueLabel(this, v, prec));
	    }
	}
    }

    JCValueLabel newLabel(double v, String s) {
	JCValueLabel l = new JCValueLabel(v, s);
	l.setParent(this);
	// Point and time labels take the axis rotation here.
	l.label.setRotation(annotationRotation);
	return l;
    }

    /** The date of value v (time units after the time base) in the time format. */
    String timeLabel(double v) {
	String f = timeFormat;
	// Without a pattern the unit decides: under a minute shows seconds, under a day hours and
	// minutes, under 31 days month and day, under 365 days month and year, else the year.
	if (f == null)
	    f = (timeUnit < 60000L) ? "HH:mm:ss" : (timeUnit < 86400000L) ? "HH:mm"
		: (timeUnit < 2678400000L) ? "MMM d" : (timeUnit < 31536000000L) ? "MMM yy" : "yyyy";
	// Example: base at the epoch, unit 1000 and v 90 format the instant 90000 ms after it; the
	// long cast drops any fraction of a millisecond.
	return new SimpleDateFormat(f).format(new Date(timeBase.getTime() + (long)(v * timeUnit)));
    }

    /** The largest annotation size. */
    void calcAnnotationExtents() {
	annoWidth = annoHeight = 0;
	for (int i = 0; i < annotations.size(); i++) {
	    ChartText t = ((JCValueLabel)annotations.elementAt(i)).label;
	    Dimension d = t.getTextSize();
	    annoWidth = Math.max(annoWidth, d.width);
	    annoHeight = Math.max(annoHeight, d.height);
	}
	// The title is remeasured here too, since thickness also reads its size.
	if (title != null) title.recalc();
    }

    /** How far the axis reaches out from the plot rectangle. */
    int thickness() {
	// Example: tick length 10 and widest label 30 on a vertical axis give 5 + 2 + 30 = 37; a
	// showing title adds 4 plus its size across the axis.
	int t = tickLength / 2 + 2 + (isVertical ? annoWidth : annoHeight);
	if (title != null && title.isShowing && title.realContents != null)
	    t += 4 + (isVertical ? title.getTextSize().width : title.getTextSize().height);
	return t;
    }

    /** Takes the room of the axis off the plot rectangle. */
    void adjustPlotRect() {
	// An axis at the origin or at a value lies inside the plot and takes no room, nor does an axis
	// that is not drawn.
	if (!isDrawn() || placement == ORIGIN || placement == VALUE_ANCHORED) return;
	Rectangle p = chartArea.plotRect;
	int t = thickness();
	boolean low = getAdjustedRealPlacement() == 1;
	// A left axis pushes the plot right and narrows it, a right one only narrows it; a bottom axis
	// only shortens it, a top one pushes it down.
	if (isVertical) {
	    if (low) p.x += t;
	    p.width -= t;
	} else {
	    if (!low) p.y += t;
	    p.height -= t;
	}
    }

    /** Places the axis beside the plot rectangle. */
    void layoutAxis(boolean inner) {
	Rectangle f = frontPlane();
	int t = thickness();
	boolean low = getAdjustedRealPlacement() == 1;
	if (isVertical) {
	    // The region lies outside the plot: left of the line for a low vertical axis, below it for
	    // a low horizontal one, whose line is the plot's bottom edge.
	    linePos = low ? f.x : f.x + f.width;
	    reshape(low ? f.x - t : linePos, f.y, t, f.height);
	} else {
	    linePos = low ? f.y + f.height : f.y;
	    reshape(f.x, low ? linePos : f.y - t, f.width, t);
	}
	// The mapping is redone after reshape since pixelStart reads this region's new height.
	calcTransformation();
    }

    /** Moves an axis placed at the origin or at a value of the other axis onto it. */
    void layoutOrigin() {
	if (placement != ORIGIN && placement != VALUE_ANCHORED) return;
	JCAxis o = otherAxis();
	if (o == null) return;
	// The other axis' mapping is refreshed first so the pixel matches its current layout.
	o.calcTransformation();
	int p = o.toPixel(placement == ORIGIN ? o.origin.value : placementLocation);
	linePos = p;
	// Only the position moves: a vertical region ends at the line, a horizontal one starts at it,
	// and sizes stay.
	if (isVertical) reshape(p - thickness(), getTop(), getWidth(), getHeight());
	else reshape(getLeft(), p, getWidth(), getHeight());
    }

    void adjustForOrthoExtent() {
    }

    /** How far the first and last annotations reach past the plot rectangle. */
    Extents getExtents() {
	// Null when the axis is not drawn or has no annotations.
	if (!isDrawn() || annotations.size() == 0) return null;
	calcTransformation();
	Rectangle p = chartArea.plotRect;
	Extents e = new Extents();
	int lo = Integer.MAX_VALUE, hi = Integer.MIN_VALUE;
	for (int i = 0; i < annotations.size(); i++) {
	    JCValueLabel v = (JCValueLabel)annotations.elementAt(i);
	    Dimension d = v.label.getTextSize();
	    // Each label spans its centre pixel plus and minus half its size along the axis.
	    int c = toPixel(v.value), h = (isVertical ? d.height : d.width) / 2;
	    lo = Math.min(lo, c - h);
	    hi = Math.max(hi, c + h);
	}
	if (isVertical) {
	    // Example: a horizontal plot from x 50, width 400, whose first label is 30 wide at pixel
	    // 50 reaches 35, so minor is 15; a negative value means the labels stay inside.
	    e.minor = p.y - lo;
	    e.major = hi - (p.y + p.height);
	} else {
	    e.minor = p.x - lo;
	    e.major = hi - (p.x + p.width);
	}
	e.ortho = thickness();
	return e;
    }

    /** Places the annotations along the axis line, and the title beyond them. */
    void layoutAnnotations() {
	calcTransformation();
	boolean low = getAdjustedRealPlacement() == 1;
	// Same gap as in thickness, so labels sit just beyond the ticks.
	int gap = tickLength / 2 + 2;
	double lo = Math.min(min.value, max.value), hi = Math.max(min.value, max.value);
	double delta = 0.5 * JCChartUtil.pow10(-precision.value - 1);
	for (int i = 0; i < annotations.size(); i++) {
	    JCValueLabel v = (JCValueLabel)annotations.elementAt(i);
	    ChartText t = v.label;
	    Dimension d = t.getTextSize();
	    int c = toPixel(v.value);
	    // Labels outside the bounds beyond the tolerance are hidden but still positioned.
	    t.isShowing = v.value >= lo - delta && v.value <= hi + delta;
	    // Vertical: labels centre on their pixel and sit left of a low line or right of a high
	    // one. Horizontal: they centre across and sit below a low line or above a high one.
	    if (isVertical)
		t.reshape(low ? linePos - gap - d.width : linePos + gap, c - d.height / 2,
			  d.width, d.height);
	    else
		t.reshape(c - d.width / 2, low ? linePos + gap : linePos - gap - d.height,
			  d.width, d.height);
	}
	if (title == null || title.realContents == null) return;
	Dimension d = title.getTextSize();
	Rectangle f = frontPlane();
	int along = isVertical ? f.height - d.height : f.width - d.width;
	// Offset along the axis: 0 for LEFT, all the free space for RIGHT, half otherwise. Example:
	// plot width 400 and title width 100 give 150 when centred.
	along = (title.adjust == ChartText.LEFT) ? 0 : (title.adjust == ChartText.RIGHT) ? along : along / 2;
	int out = gap + (isVertical ? annoWidth : annoHeight) + 4;
	// A vertical axis titled NORTH puts the title above the plot, centred on the line; a
	// horizontal one titled EAST puts it right of the plot at the line's height; otherwise it goes
	// beyond the annotations on the outer side.
	if (isVertical && (title.placement & JCLegend.NORTHSOUTH_MASK) == JCLegend.NORTH)
	    title.reshape(linePos - d.width / 2, f.y - d.height - 2, d.width, d.height);
	else if (!isVertical && (title.placement & JCLegend.EASTWEST_MASK) == JCLegend.EAST)
	    title.reshape(f.x + f.width + 2, linePos - d.height / 2, d.width, d.height);
	else if (isVertical)
	    title.reshape(low ? linePos - out - d.width : linePos + out, f.y + along, d.width, d.height);
	else
	    title.reshape(f.x + along, low ? linePos + out : linePos - out - d.height, d.width, d.height);
    }

    /** Hides annotations that would overlap the one shown before them. */
    void checkAnnotations() {
	// Each label is compared only with the last one kept, so the first of an overlapping run stays
	// and labels already hidden are skipped.
	Rectangle prev = null;
	for (int i = 0; i < annotations.size(); i++) {
	    ChartText t = ((JCValueLabel)annotations.elementAt(i)).label;
	    if (!t.isShowing) continue;
	    Rectangle r = new Rectangle(t.getLeft(), t.getTop(), t.getWidth(), t.getHeight());
	    if (prev != null && r.intersects(prev)) {
		t.isShowing = false;
		continue;
	    }
	    prev = r;
	}
    }

    // ---------------------------------------------------------------- drawing

    void preDraw(Graphics g) {
    }

    /** Draws grid lines across the plot (on its back face in 3D) every grid spacing. */
    void drawGrid(Graphics g) {
	if (!gridIsShowing || gridSpacing.value <= 0) return;
	Rectangle f = frontPlane();
	// In 3D the lines shift by the depth so they fall on the back face.
	int dx = chartArea.draw3D ? chartArea.deltaX : 0, dy = chartArea.draw3D ? chartArea.deltaY : 0;
	JCLineStyle ls = getGridStyle().getLineStyle();
	double hi = Math.max(min.value, max.value);
	double delta = 0.5 * JCChartUtil.pow10(-precision.value - 1);
	double lo = Math.min(min.value, max.value), inc = gridSpacing.value;
	// A logarithmic axis steps through exponents one at a time and maps 10 to that power; the grid
	// spacing is then not used.
	if (isLogarithmic) {	// every decade
	    lo = Math.ceil(LogAxisHandler.log10(lo) - 1e-9);
	    inc = 1;
	    hi = LogAxisHandler.log10(hi);
	    delta = 1e-9;
	} else lo = firstInc(inc);
	// At most 1000 lines; the tolerance lets a line at the upper bound through.
	for (int n = 0; lo + n * inc <= hi + delta && n < 1000; n++) {
	    double v = lo + n * inc;
	    int p = toPixel(isLogarithmic ? Math.pow(10, v) : v);
	    if (isVertical) ls.draw(g, f.x + dx, p + dy, f.x + f.width + dx, p + dy);
	    else ls.draw(g, p + dx, f.y + dy, p + dx, f.y + f.height + dy);
	}
    }

    /** Draws the axis line and its ticks. */
    public void draw(Graphics g) {
	Rectangle f = frontPlane();
	Color c = getForeground();
	g.setColor(c != null ? c : Color.black);
	// The line spans the front face at linePos, so layoutAxis or layoutOrigin has to have run
	// first.
	if (isVertical) g.drawLine(linePos, f.y, linePos, f.y + f.height);
	else g.drawLine(f.x, linePos, f.x + f.width, linePos);
	// Ticks come from the handler, so their form follows the linear or logarithmic mode.
	handler.drawTicks(g);
    }

    void drawAnnotationsAndTitle(Graphics g) {
	for (int i = 0; i < annotations.size(); i++)
	    ((JCValueLabel)annotations.elementAt(i)).label.draw(g);
	if (title != null) title.draw(g);
    }
}
