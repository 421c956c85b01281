/*
 * Reads the chart's named parameters and applies them to a JCChart. getParams is the entry point:
 * it attaches a data source from inline "data" text or a "dataFile" name, adds event triggers, and
 * then hands each part of the chart to a helper along with a key prefix such as "header", "xaxis"
 * or "data.series2". Each helper builds its keys as that prefix plus a dotted suffix, and passes
 * each property's current value as the converter's fallback. Enumerated text becomes numbers
 * through the paired *_strings and *_values tables. The static conv field is shared by every
 * helper and is assigned only in getParams, so getParams must run before any helper.
 */
package jclass.chart;

import java.io.StringBufferInputStream;

import jclass.bwt.JCContainer;
import jclass.util.JCConverter;

/**
 * Maps applet parameter text onto chart settings. Each *_strings array is paired by position with
 * the *_values array after it, so both must keep the same length and order. The mapped value is
 * not always the index: JCAxis.ZERO is 3 and JCChart.BAR is 9.
 */
class ChartConverter {

    /**
     * These names serve two parameters: legend anchor and axis title placement. Changing an entry
     * here changes both.
     */
    static final String anchor_strings[] = {
	"NORTHEAST", "NORTH", "NORTHWEST", "EAST", "WEST",
	"SOUTHEAST", "SOUTH", "SOUTHWEST" };
    static final int anchor_values[] = {
	JCLegend.NORTHEAST, JCLegend.NORTH, JCLegend.NORTHWEST,
	JCLegend.EAST, JCLegend.WEST, JCLegend.SOUTHEAST,
	JCLegend.SOUTH, JCLegend.SOUTHWEST };
    static final String border_strings[] = {
	"NONE", "ETCHED_IN", "ETCHED_OUT", "IN", "OUT", "PLAIN",
	"FRAME_IN", "FRAME_OUT" };
    /**
     * Border values are plain position numbers 0 to 7 rather than named constants, so NONE maps to
     * 0 and FRAME_OUT to 7. Inserting a name in the middle of border_strings shifts every later
     * mapping unless this array changes the same way.
     */
    static final int border_values[] = {
	0, 1, 2,
	3, 4, 5,
	6, 7 };
    static final String orientation_strings[] = {
	"HORIZONTAL", "VERTICAL" };
    static final int orientation_values[] = {
	JCLegend.HORIZONTAL, JCLegend.VERTICAL };
    /**
     * Listed order differs from value order: ZERO is second here but JCAxis.ZERO is 3.
     */
    static final String originPlacement_strings[] = {
	"AUTOMATIC", "ZERO", "MIN", "MAX" };
    static final int originPlacement_values[] = {
	JCAxis.AUTOMATIC, JCAxis.ZERO, JCAxis.MIN, JCAxis.MAX };
    static final String shape_strings[] = {
	"NONE", "DOT", "BOX", "TRIANGLE", "DIAMOND", "STAR",
	"VERT_LINE", "HORIZ_LINE", "CROSS", "CIRCLE", "SQUARE" };
    static final int shape_values[] = {
	JCSymbolStyle.NONE, JCSymbolStyle.DOT, JCSymbolStyle.BOX,
	JCSymbolStyle.TRIANGLE, JCSymbolStyle.DIAMOND, JCSymbolStyle.STAR,
	JCSymbolStyle.VERT_LINE, JCSymbolStyle.HORIZ_LINE, JCSymbolStyle.CROSS,
	JCSymbolStyle.CIRCLE, JCSymbolStyle.SQUARE };
    static final String adjust_strings[] = {
	"LEFT", "CENTER", "RIGHT" };
    static final int adjust_values[] = {
	ChartText.LEFT, ChartText.CENTER, ChartText.RIGHT };
    static final String chartType_strings[] = {
	"PLOT", "SCATTER_PLOT", "BAR", "STACKING_BAR", "PIE" };
    static final int chartType_values[] = {
	JCChart.PLOT, JCChart.SCATTER_PLOT,
	JCChart.BAR, JCChart.STACKING_BAR, JCChart.PIE };
    static final String rotation_strings[] = {
	"0", "90", "180", "270" };
    static final int rotation_values[] = {
	ChartText.DEG_0, ChartText.DEG_90, ChartText.DEG_180,
	ChartText.DEG_270 };
    static final String annRotation_strings[] = {
	"NONE", "90", "270" };
    static final int annRotation_values[] = {
	JCAxis.ROTATE_NONE, JCAxis.ROTATE_90, JCAxis.ROTATE_270 };
    static final String annotationMethod_strings[] = {
	"VALUE", "VALUE_LABELS", "TIME_LABELS", "POINT_LABELS" };
    static final int annotationMethod_values[] = {
	JCAxis.VALUE, JCAxis.VALUE_LABELS, JCAxis.TIME_LABELS,
	JCAxis.POINT_LABELS };
    static final String eventMod_strings[] = {
	"SHIFT", "CTRL", "ALT", "NONE" };
    static final int eventMod_values[] = {
	EventTrigger.SHIFT, EventTrigger.CTRL,
	EventTrigger.ALT, EventTrigger.NONE };
    /**
     * ORIGIN is second but JCAxis.ORIGIN is 5, so reordering these entries changes what each name
     * selects.
     */
    static final String placement_strings[] = {
	"AUTOMATIC", "ORIGIN", "MIN", "MAX", "VALUE_ANCHORED" };
    static final int placement_values[] = {
	JCAxis.AUTOMATIC, JCAxis.ORIGIN,
	JCAxis.MIN, JCAxis.MAX, JCAxis.VALUE_ANCHORED };
    static final String timeUnit_strings[] = {
	"SECONDS", "MINUTES", "HOURS", "DAYS", "WEEKS",
	"MONTHS", "YEARS" };
    /**
     * Unlike the other tables, these values are long, and each is 1000 times the unit's length in
     * seconds. For example, MINUTES is 60 × 1000 = 60000. MONTHS is 31 days × 86400000 =
     * 2678400000 and YEARS is 365 days × 86400000 = 31536000000, so a month and a year here are
     * fixed lengths.
     */
    static final long timeUnit_values[] = {
	1000L, 60000L, 3600000L,
	86400000L, 604800000L,
	2678400000L, 31536000000L };
    static final String fillPattern_strings[] = {
	"NONE", "SOLID", "PER_25", "PER_50", "PER_75", "HORIZ_STRIPE",
	"VERT_STRIPE", "STRIPE_45", "STRIPE_135", "DIAG_HATCHED",
	"CROSS_HATCHED" };
    static final int fillPattern_values[] = {
	JCFillStyle.NONE, JCFillStyle.SOLID,
	JCFillStyle.PER_25, JCFillStyle.PER_50, JCFillStyle.PER_75,
	JCFillStyle.HORIZ_STRIPE, JCFillStyle.VERT_STRIPE,
	JCFillStyle.STRIPE_45, JCFillStyle.STRIPE_135,
	JCFillStyle.DIAG_HATCHED, JCFillStyle.CROSS_HATCHED };
    static final String linePattern_strings[] = {
	"NONE", "SOLID", "LONG_DASH", "SHORT_DASH",
	"LSL_DASH", "DASH_DOT" };
    static final int linePattern_values[] = {
	JCLineStyle.NONE, JCLineStyle.SOLID,
	JCLineStyle.LONG_DASH, JCLineStyle.SHORT_DASH,
	JCLineStyle.LSL_DASH, JCLineStyle.DASH_DOT };
    static final String angleUnit_strings[] = {
	"DEGREES", "RADIANS", "GRADS" };
    /**
     * Angle units are the literals 1 to 3. DEGREES maps to 1, not 0, so each mapped value is one
     * more than its list position.
     */
    static final int angleUnit_values[] = {
	1,
	2, 3 };

    /**
     * The converter shared by all the get*Params methods. It is null until getParams assigns it,
     * so calling a helper first fails at its first conv call.
     */
    static JCConverter conv;

    /**
     * Works on data view 0 only. It runs in this order: data source, triggers, view-wide flags,
     * per-series settings, then header, footer, legend, chart area, and finally the x and y axes
     * of that view.
     */
    static void getParams(JCChart chart) {
	conv = JCContainer.getConverter();
	ChartDataView dv = chart.getDataView(0);
	InputStreamDataSource ds = null;
	// Inline "data" takes precedence. "dataFile" is looked up only when "data" is absent, so if
	// both are given the file is ignored.
	String temp = chart.getParam("data");
	if (temp == null) {
	    temp = chart.getParam("dataFile");
	    if (temp == null) {
		// With neither parameter present, ds stays null, so the "no data source!" message below
		// prints as well.
		System.err.println("no data or dataFile parameter");
	    } else {
		// Any exception while building the source is caught and reported, and ds is left null. The
		// remaining parameters are still processed.
		try {
		    ds = new URLDataSource(chart.getApplet().getDocumentBase(), temp);
		} catch (Exception e) {
		    System.err.println("Error reading in 'dataFile' parameter");
		    ds = null;
		}
	    }
	} else {
	    try {
		// The parameter text itself is wrapped as a stream. This gives the same
		// InputStreamDataSource type that the file branch assigns through its URLDataSource.
		ds = new InputStreamDataSource(new StringBufferInputStream(temp));
	    } catch (Exception e) {
		System.err.println("Error reading in 'data' parameter");
		ds = null;
	    }
	}
	// The data source is set only when a branch succeeded. A failure in either branch leaves the
	// view's earlier source in place.
	if (ds == null)
	    System.err.println("no data source!");
	else
	    dv.setDataSource(ds);

	// Triggers are added in the order rotate, zoom, translate, and only for the parameters
	// present. The result is zero to three new triggers.
	temp = chart.getParam("rotateTrigger");
	if (temp != null) {
	    // Each trigger parameter adds a new trigger. Rotate, zoom and translate get actions ROTATE,
	    // ZOOM and TRANSLATE, and an unrecognised modifier falls back to NONE.
	    EventTrigger et = chart.addTrigger();
	    et.setModifiers(conv.toEnum(temp, "rotate trigger", eventMod_strings, eventMod_values,
					EventTrigger.NONE));
	    et.setAction(EventTrigger.ROTATE);
	}
	temp = chart.getParam("zoomTrigger");
	if (temp != null) {
	    EventTrigger et = chart.addTrigger();
	    et.setModifiers(conv.toEnum(temp, "zoom trigger", eventMod_strings, eventMod_values,
					EventTrigger.NONE));
	    et.setAction(EventTrigger.ZOOM);
	}
	temp = chart.getParam("translateTrigger");
	if (temp != null) {
	    EventTrigger et = chart.addTrigger();
	    et.setModifiers(conv.toEnum(temp, "translate trigger", eventMod_strings, eventMod_values,
					EventTrigger.NONE));
	    et.setAction(EventTrigger.TRANSLATE);
	}
	// The view-wide flags isInverted, chartType and isShowingInLegend are each written back
	// through the converter, with the view's current value as the fallback.
	dv.setIsInverted(conv.toBoolean(chart.getParam("data.isInverted"),
				  dv.getIsInverted()));
	dv.setChartType(conv.toEnum(chart.getParam("data.chartType"), "chart type",
				    chartType_strings, chartType_values,
				    dv.getChartType()));
	dv.setIsShowingInLegend(conv.toBoolean(chart.getParam("data.isShowingInLegend"),
				   dv.getIsShowingInLegend()));

	// Point labels are replaced only when the parameter exists. The whole text is split into a
	// list by JCConverter.toStringList.
	String str = chart.getParam("data.pointLabels");
	if (str != null) {
	    dv.setPointLabels(JCConverter.toStringList(str));
	}
	// Series keys use 1-based names: series 0 reads keys under "data.series1" and series 1 under
	// "data.series2". The count is taken from the view after the data source has been attached
	// above.
	for (int i = 0 ; i < dv.getNumSeries() ; i++) {
	    getSeriesParams(chart, dv.getSeries(i),
			    new StringBuffer("data.series").append(i+1).toString());
	}
	getTitleParams(chart, chart.getHeader(), "header");
	getTitleParams(chart, chart.getFooter(), "footer");
	getLegendParams(chart, chart.getLegend(), "legend");
	getChartAreaParams(chart, chart.getChartArea(), "chartArea");
	// Only the x and y axes of view 0 are configured, each under its own prefix.
	JCAxis xaxis = dv.getXAxis();
	JCAxis yaxis = dv.getYAxis();
	getAxisParams(chart, xaxis, "xaxis");
	getAxisParams(chart, yaxis, "yaxis");
    }

    /**
     * Shared by the header and the footer, with category as the key prefix, as in "header.font".
     * Text, font, colours, visibility and border are always written back. The position and size
     * keys are applied only when present.
     */
    static void getTitleParams(JCChart chart, JCTitle title, String category) {
	title.getLabel().setText(chart.getParam(category + ".text"), true);
	title.setFont(conv.toFont(chart.getParam(category+".font"), title.getFont()));
	title.setBackground(conv.toColor(chart.getParam(category+".background"), title.getBackground()));
	title.setForeground(conv.toColor(chart.getParam(category+".foreground"), title.getForeground()));
	title.setIsShowing(conv.toBoolean(chart.getParam(category + ".isShowing"), title.getIsShowing()));
	title.setBorderType(conv.toEnum(chart.getParam(category + ".borderType"),
				     category + " border type", border_strings,
				     border_values, title.getBorderType()));
	title.setBorderWidth(conv.toInt(chart.getParam(category + ".borderWidth"), title.getBorderWidth()));
	// Each position key is looked up twice: once to test presence and once to convert, with 0 as
	// the fallback. An absent key leaves the current position untouched.
	if (chart.getParam(category + ".top") != null)
	    title.setTop(conv.toInt(chart.getParam(category + ".top"), 0));
	if (chart.getParam(category + ".left") != null)
	    title.setLeft(conv.toInt(chart.getParam(category + ".left"), 0));
	if (chart.getParam(category + ".width") != null)
	    title.setWidth(conv.toInt(chart.getParam(category + ".width"), 0));
	if (chart.getParam(category + ".height") != null)
	    title.setHeight(conv.toInt(chart.getParam(category + ".height"), 0));
    }

    /**
     * Follows the same pattern as getTitleParams but has no text. Anchor and orientation come from
     * their tables, so "legend.anchor" set to SOUTH selects JCLegend.SOUTH.
     */
    static void getLegendParams(JCChart chart, JCLegend legend, String category) {
	legend.setFont(conv.toFont(chart.getParam(category + ".font"), legend.getFont()));
	legend.setBackground(conv.toColor(chart.getParam(category + ".background"), legend.getBackground()));
	legend.setForeground(conv.toColor(chart.getParam(category + ".foreground"), legend.getForeground()));
	legend.setAnchor(conv.toEnum(chart.getParam(new StringBuffer(category).append(".anchor").toString()), "legend anchor", anchor_strings, anchor_values, legend.getAnchor()));
	legend.setOrientation(conv.toEnum(chart.getParam(new StringBuffer(category).append(".orientation").toString()), "legend orientation", orientation_strings, orientation_values, legend.getOrientation()));
	legend.setIsShowing(conv.toBoolean(chart.getParam(category + ".isShowing"), legend.getIsShowing()));
	legend.setBorderType(conv.toEnum(chart.getParam(category + ".borderType"), category + " border type", border_strings, border_values, legend.getBorderType()));
	legend.setBorderWidth(conv.toInt(chart.getParam(category + ".borderWidth"), legend.getBorderWidth()));
	if (chart.getParam(category + ".top") != null)
	    legend.setTop(conv.toInt(chart.getParam(category + ".top"), 0));
	if (chart.getParam(category + ".left") != null)
	    legend.setLeft(conv.toInt(chart.getParam(category + ".left"), 0));
	if (chart.getParam(category + ".width") != null)
	    legend.setWidth(conv.toInt(chart.getParam(category + ".width"), 0));
	if (chart.getParam(category + ".height") != null)
	    legend.setHeight(conv.toInt(chart.getParam(category + ".height"), 0));
    }

    /**
     * Covers the chart area's own box and its inner plot area, using keys under
     * "chartArea.plotArea.". It also sets depth, elevation, rotation, angleUnit and fastAction.
     */
    static void getChartAreaParams(JCChart chart, JCChartArea area, String category) {
	area.setBackground(conv.toColor(chart.getParam(category + ".background"), area.getBackground()));
	area.setForeground(conv.toColor(chart.getParam(category + ".foreground"), area.getForeground()));
	area.setIsShowing(conv.toBoolean(chart.getParam(category + ".isShowing"), area.getIsShowing()));
	area.setBorderType(conv.toEnum(chart.getParam(category + ".borderType"), category + " border type", border_strings, border_values, area.getBorderType()));
	area.setBorderWidth(conv.toInt(chart.getParam(category + ".borderWidth"), area.getBorderWidth()));
	area.setAxisBoundingBox(conv.toBoolean(chart.getParam(category + ".axisBoundingBox"), area.getAxisBoundingBox()));
	// The plot area's left, right, top and bottom are always written back with their current value
	// as fallback. The outer top, left, width and height further down are applied only when
	// present.
	area.getPlotArea().setForeground(conv.toColor(chart.getParam(category + ".plotArea.foreground"), area.getPlotArea().getForeground()));
	area.getPlotArea().setBackground(conv.toColor(chart.getParam(category + ".plotArea.background"), area.getPlotArea().getBackground()));
	area.getPlotArea().setLeft(conv.toInt(chart.getParam(category + ".plotArea.left"), area.getPlotArea().getLeft()));
	area.getPlotArea().setRight(conv.toInt(chart.getParam(category + ".plotArea.right"), area.getPlotArea().getRight()));
	area.getPlotArea().setTop(conv.toInt(chart.getParam(category + ".plotArea.top"), area.getPlotArea().getTop()));
	area.getPlotArea().setBottom(conv.toInt(chart.getParam(category + ".plotArea.bottom"), area.getPlotArea().getBottom()));
	area.setDepth(conv.toInt(chart.getParam(category + ".depth"), area.getDepth()));
	area.setElevation(conv.toInt(chart.getParam(category + ".elevation"), area.getElevation()));
	area.setRotation(conv.toInt(chart.getParam(category + ".rotation"), area.getRotation()));
	area.setAngleUnit(conv.toEnum(chart.getParam(category + ".angleUnit"), category + " angle unit", angleUnit_strings, angleUnit_values, area.getAngleUnit()));
	area.setFastAction(conv.toBoolean(chart.getParam(category + ".fastAction"), area.getFastAction()));

	if (chart.getParam(category + ".top") != null)
	    area.setTop(conv.toInt(chart.getParam(category + ".top"), 0));
	if (chart.getParam(category + ".left") != null)
	    area.setLeft(conv.toInt(chart.getParam(category + ".left"), 0));
	if (chart.getParam(category + ".width") != null)
	    area.setWidth(conv.toInt(chart.getParam(category + ".width"), 0));
	if (chart.getParam(category + ".height") != null)
	    area.setHeight(conv.toInt(chart.getParam(category + ".height"), 0));
    }

    /**
     * Called once per axis with the prefix "xaxis" or "yaxis". Enum and boolean settings,
     * placementLocation, timeBase and the grid colour are always written back. min, max,
     * precision, tickSpacing, numSpacing, origin, gridSpacing and timeFormat change only when
     * their key exists.
     */
    static void getAxisParams(JCChart chart, JCAxis axis, String category) {
	String str;
	axis.setIsShowing(conv.toBoolean(chart.getParam(category + ".isShowing"), axis.getIsShowing()));
	axis.setIsLogarithmic(conv.toBoolean(chart.getParam(category + ".isLogarithmic"), axis.getIsLogarithmic()));
	axis.setAnnotationRotation(conv.toEnum(chart.getParam(category + ".annotationRotation"), category + " annotation rotation", annRotation_strings, annRotation_values, axis.getAnnotationRotation()));
	axis.setAnnotationMethod(conv.toEnum(chart.getParam(category + ".annotationMethod"), category + " annotation method", annotationMethod_strings, annotationMethod_values, axis.getAnnotationMethod()));
	axis.setPlacement(conv.toEnum(chart.getParam(category + ".placement"), category + " placement", placement_strings, placement_values, axis.getPlacement()));
	axis.setPlacementLocation(conv.toDouble(chart.getParam(category + ".placementLocation"), axis.getPlacementLocation()));
	axis.setTimeBase(conv.toDate(chart.getParam(category + ".timeBase"), axis.getTimeBase()));
	// This uses the long table, so "xaxis.timeUnit" set to DAYS gives 86400000.
	axis.setTimeUnit(conv.toEnum(chart.getParam(category + ".timeUnit"), category + " time unit", timeUnit_strings, timeUnit_values, axis.getTimeUnit()));
	if ((str = chart.getParam(category + ".timeFormat")) != null)
	    axis.setTimeFormat(str);
	if ((str = chart.getParam(category + ".min")) != null)
	    axis.setMin(conv.toDouble(str, axis.getMin()));
	if ((str = chart.getParam(category + ".max")) != null)
	    axis.setMax(conv.toDouble(str, axis.getMax()));
	if ((str = chart.getParam(category + ".precision")) != null)
	    axis.setPrecision(conv.toInt(str, axis.getPrecision()));
	if ((str = chart.getParam(category + ".tickSpacing")) != null)
	    axis.setTickSpacing(conv.toDouble(str, axis.getTickSpacing()));
	if ((str = chart.getParam(category + ".numSpacing")) != null)
	    axis.setNumSpacing(conv.toDouble(str, axis.getNumSpacing()));
	if ((str = chart.getParam(category + ".origin")) != null)
	    axis.setOrigin(conv.toDouble(str, axis.getOrigin()));
	axis.setOriginPlacement(conv.toEnum(chart.getParam(category + ".originPlacement"), category + " origin placement", originPlacement_strings, originPlacement_values, axis.getOriginPlacement()));

	// The axis may have no title. One is created and attached first, so the title settings below
	// always have an object to write to.
	JCAxisTitle title = axis.getTitle();
	if (title == null)
	    axis.setTitle(title = new JCAxisTitle());
	if ((str = chart.getParam(category + ".title.text")) != null)
	    title.setText(str, true);
	// Title placement reuses the legend anchor names, so "yaxis.title.placement" set to WEST
	// selects JCLegend.WEST.
	title.setPlacement(conv.toEnum(chart.getParam(category + ".title.placement"), category + " title placement", anchor_strings, anchor_values, title.getPlacement()));
	title.setAdjust(conv.toEnum(chart.getParam(category + ".title.adjust"), category + " title adjust", adjust_strings, adjust_values, title.getAdjust()));
	title.setRotation(conv.toEnum(chart.getParam(category + ".title.rotation"), category + " title rotation", rotation_strings, rotation_values, title.getRotation()));

	axis.setGridIsShowing(conv.toBoolean(chart.getParam(category + ".gridIsShowing"), axis.getGridIsShowing()));
	if ((str = chart.getParam(category + ".gridSpacing")) != null)
	    axis.setGridSpacing(conv.toDouble(str, axis.getGridSpacing()));
	// Of the grid's line style, only the colour is read from the parameters.
	JCLineStyle ls = axis.getGridStyle().getLineStyle();
	ls.setColor(conv.toColor(chart.getParam(category + ".gridColor"), ls.getColor()));
	if ((str = chart.getParam(category + ".valueLabels")) != null) {
	    // list of alternating value / label entries
	    String[] v = JCConverter.toStringList(str);
	    // Entries are read in pairs, value then label. The test i + 1 < v.length drops a trailing
	    // unpaired entry, so a list of 5 items yields 2 labels, with positions from v[0] and v[2].
	    // Each position is converted with 0.0 as the fallback.
	    for (int i = 0 ; i + 1 < v.length ; i += 2) {
		double pos = conv.toDouble(v[i], 0.0);
		String label = v[i+1];
		axis.addValueLabel(new JCValueLabel(pos, label));
	    }
	}
        axis.setIsEditable(conv.toBoolean(chart.getParam(category + ".isEditable"), axis.getIsEditable()));
    }

    /**
     * Reads one series' settings under a prefix such as "data.series1". Line, symbol and fill
     * settings go onto the series' JCChartStyle. Visibility, inclusion and legend flags go onto
     * the series itself.
     */
    static void getSeriesParams(JCChart chart, ChartDataViewSeries series, String category) {
	String str;
	JCChartStyle style = series.getStyle();
	style.setLineColor(conv.toColor(chart.getParam(category + ".line.color"), style.getLineColor()));
	style.setLineWidth(conv.toInt(chart.getParam(category + ".line.width"), style.getLineWidth()));
	style.setSymbolColor(conv.toColor(chart.getParam(category + ".symbol.color"), style.getSymbolColor()));
	style.setSymbolShape(conv.toEnum(chart.getParam(category + ".symbol.shape"), category + " symbol shape", shape_strings, shape_values, style.getSymbolShape()));
	style.setSymbolSize(conv.toInt(chart.getParam(category + ".symbol.size"), style.getSymbolSize()));
	style.setFillColor(conv.toColor(chart.getParam(category + ".fill.color"), style.getFillColor()));
	// Unlike the other conversions, toImage also receives the chart along with the text.
	style.setFillImage(conv.toImage(chart, chart.getParam(category + ".fill.image"), style.getFillImage()));
	series.setIsShowing(conv.toBoolean(chart.getParam(category + ".isShowing"), series.getIsShowing()));
	series.setIsIncluded(conv.toBoolean(chart.getParam(category + ".isIncluded"), series.getIsIncluded()));
	series.setIsShowingInLegend(conv.toBoolean(chart.getParam(category + ".isShowingInLegend"), series.getIsShowingInLegend()));
	// firstPoint, lastPoint and label change only when their key is present. The point values fall
	// back to the series' current values.
	if ((str = chart.getParam(category + ".firstPoint")) != null)
	    series.setFirstPoint(conv.toInt(str, series.getFirstPoint()));
	if ((str = chart.getParam(category + ".lastPoint")) != null)
	    series.setLastPoint(conv.toInt(str, series.getLastPoint()));
	if ((str = chart.getParam(category + ".label")) != null)
	    series.setLabel(str);
    }
}
