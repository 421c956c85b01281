package jclass.chart;

import java.awt.Graphics;
import java.awt.Point;

import jclass.bwt.JCSerializable;

/**
 * The drawing of one data view in the chart area. makeDrawObject chooses
 * the drawable for the view's chart type.
 */
public abstract class ChartDraw extends ChartDrawable implements Drawable, JCSerializable {
    ChartDataView dataObject;
    JCChartArea chartArea;
    int chartType;
    int numActiveDataSeries;

    public ChartDraw(ChartDataView d) {
	dataObject = d;
	chartType = d.getChartType();
	chartArea = (d.chart == null) ? null : d.chart.chartArea;
    }

    /** A drawable for the chart type of dv. */
    static ChartDraw makeDrawObject(ChartDataView dv) {
	switch (dv.getChartType()) {
	case JCChart.BAR:
	    return new BarChartDraw(dv);
	case JCChart.STACKING_BAR:
	    return new StackingBarChartDraw(dv);
	case JCChart.HILO:
	case JCChart.HILO_OPEN_CLOSE:
	case JCChart.CANDLE:
	    return new CandleChartDraw(dv);
	case JCChart.POLAR:
	    return new PolarChartDraw(dv);
	case JCChart.RADAR:
	case JCChart.FILLED_RADAR:
	    return new RadarChartDraw(dv);
	case JCChart.PIE:
	    return new PieChartDraw(dv);
	default:
	    return new PlotChartDraw(dv);
	}
    }

    /** Counts the showing series. */
    public void recalc() {
	numActiveDataSeries = 0;
	ChartDataViewSeries[] s = dataObject.getSeries();
	for (int i = 0; s != null && i < s.length; i++)
	    if (s[i].isShowing) numActiveDataSeries++;
	setChanged(false, false);
    }

    public abstract void draw(Graphics g);

    /** The point nearest to p (chart area coordinates); none by default. */
    JCDataIndex pick(Point p, int focus) {
	return null;
    }

    Point unpick(int point, int series) {
	return null;
    }

    void startEdit(JCDataIndex index) {
    }

    void showEdit(JCDataIndex index, int x, int y) {
    }

    /** The edited position along the value axis, in drawing area pixels; -1 when none. */
    int endEdit(JCDataIndex index, int x, int y) {
	return -1;
    }
}
