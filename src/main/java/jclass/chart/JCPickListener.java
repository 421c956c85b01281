package jclass.chart;

import jclass.bwt.JCEventListener;

/**
 * Told when the user picks a point of the chart.
 */
public interface JCPickListener extends JCEventListener {
    public void pick(JCPickEvent e);
}
