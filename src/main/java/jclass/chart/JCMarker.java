package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * A marker of the chart area: a value on an axis.
 */
public class JCMarker implements JCSerializable {
    JCAxis axis;
    double value;

    public JCMarker(JCAxis axis, double value) {
	this.axis = axis;
	this.value = value;
    }
}
