package jclass.chart;

import jclass.bwt.JCAWTEvent;

/**
 * An axis of the chart changed (zoom, translate, reset).
 */
public class JCChartEvent extends JCAWTEvent {
    public static final int CHANGE_CHART = 0x1450;
    JCAxis axis;

    public JCChartEvent(JCChart chart, JCAxis axis) {
	super(chart, CHANGE_CHART);
	this.axis = axis;
    }

    public JCAxis getAxis() {
	return axis;
    }
}
