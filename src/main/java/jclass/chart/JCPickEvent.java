package jclass.chart;

import jclass.bwt.JCAWTEvent;

/**
 * The user picked a point of the chart.
 */
public class JCPickEvent extends JCAWTEvent {
    public static final int PICK = 0x1451;
    JCDataIndex pickResult;

    public JCPickEvent(JCChart chart, JCDataIndex index) {
	super(chart, PICK);
	pickResult = index;
    }

    public JCDataIndex getPickResult() {
	return pickResult;
    }
}
