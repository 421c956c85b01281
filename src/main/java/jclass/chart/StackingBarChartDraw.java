package jclass.chart;

/**
 * Draws a STACKING_BAR view with the bar drawable: the bars of a point stand
 * on one another, the last series at the bottom. Each series is laid out
 * as the sum of itself and the series after it, all at the same place
 * (overlap 100). Stacks are drawn flat, also when the chart area has depth:
 * then on the front face, at the scale of the axes.
 */
class StackingBarChartDraw extends BarChartDraw {

    StackingBarChartDraw(ChartDataView parent) {
	super(parent);
    }

    public void recalc() {
	ChartDataViewSeries[] s = dataObject.getSeries();
	double[][] stacked = dataObject.stackedY();
	if (s == null || stacked == null) {
	    super.recalc();
	    return;
	}
	double[][] own = new double[s.length][];
	JCBarChartFormat bcf = dataObject.barChartFormat;
	int overlap = bcf.clusterOverlap, dx = chartArea.deltaX, dy = chartArea.deltaY;
	for (int i = 0; i < s.length; i++) {
	    own[i] = s[i].getY();
	    s[i].setY(stacked[i]);
	}
	bcf.clusterOverlap = 100;
	java.awt.Rectangle plot = chartArea.plotRect;
	chartArea.plotRect = dataObject.yaxis.frontPlane();
	chartArea.deltaX = chartArea.deltaY = 0;
	try {
	    super.recalc();
	} finally {
	    for (int i = 0; i < s.length; i++) s[i].setY(own[i]);
	    bcf.clusterOverlap = overlap;
	    chartArea.deltaX = dx;
	    chartArea.deltaY = dy;
	    chartArea.plotRect = plot;
	}
    }
}
