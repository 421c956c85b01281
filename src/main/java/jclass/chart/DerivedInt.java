package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * An int setting that is either set by the user or derived (isDefault).
 */
class DerivedInt implements JCSerializable {
    int value;
    boolean isDefault;

    DerivedInt(int value, boolean isDefault) {
	this.value = value;
	this.isDefault = isDefault;
    }
}
