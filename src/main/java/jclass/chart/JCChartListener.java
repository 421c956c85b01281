package jclass.chart;

import jclass.bwt.JCEventListener;

/**
 * Told when an axis of the chart changes, and after the chart paints.
 */
public interface JCChartListener extends JCEventListener {
    public void changeChart(JCChartEvent e);
    public void paintChart(JCChart chart);
}
