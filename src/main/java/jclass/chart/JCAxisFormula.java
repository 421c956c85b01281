package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * Ties an axis to another: its bounds are the other's times a multiplier
 * plus a constant.
 */
class JCAxisFormula implements JCSerializable {
    JCAxis axis, originator;
    double multiplier = 1.0, constant = 0.0;

    JCAxisFormula(JCAxis axis, JCAxis originator, double multiplier, double constant) {
	this.axis = axis;
	this.originator = originator;
	this.multiplier = multiplier;
	this.constant = constant;
    }

    /** Sets the bounds of the axis from those of its originator. */
    void calcRelatedParams() {
	double a = originator.min.value * multiplier + constant;
	double b = originator.max.value * multiplier + constant;
	axis.min.value = Math.min(a, b);
	axis.max.value = Math.max(a, b);
	axis.isReversed = (multiplier < 0) != originator.isReversed;
    }
}
