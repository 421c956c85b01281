package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * A double setting that is either set by the user or derived (isDefault).
 */
class DerivedDouble implements JCSerializable {
    double value;
    boolean isDefault;

    DerivedDouble(double value, boolean isDefault) {
	this.value = value;
	this.isDefault = isDefault;
    }
}
