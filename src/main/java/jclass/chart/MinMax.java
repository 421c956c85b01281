package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * A range of values.
 */
class MinMax implements JCSerializable {
    double min = Double.MAX_VALUE;
    double max = -Double.MAX_VALUE;

    MinMax() {
    }

    MinMax(double min, double max) {
	this.min = min;
	this.max = max;
    }

    /** Widens the range to the values of v other than the hole value. */
    void setMinMax(double[] v, double hole) {
	if (v == null) return;
	for (int i = 0; i < v.length; i++) {
	    if (v[i] == hole || Double.isNaN(v[i])) continue;
	    if (v[i] < min) min = v[i];
	    if (v[i] > max) max = v[i];
	}
    }

    boolean isEmpty() {
	return min > max;
    }

    void add(MinMax m) {
	if (m == null || m.isEmpty()) return;
	if (m.min < min) min = m.min;
	if (m.max > max) max = m.max;
    }
}
