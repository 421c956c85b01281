package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * A position in data units.
 */
public class JCDataCoord implements JCSerializable {
    public double x, y;

    public JCDataCoord(double x, double y) {
	this.x = x;
	this.y = y;
    }
}
