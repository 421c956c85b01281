package jclass.chart;

/**
 * The scale of a logarithmic axis: pixels follow the base-10 logarithm of
 * the value, the bounds are whole decades around the data, and annotations
 * fall on the powers of ten.
 */
class LogAxisHandler extends AxisHandler {

    LogAxisHandler(JCAxis parent) {
	super(parent);
    }

    static double log10(double v) {
	return Math.log(v) / Math.log(10.0);
    }

    // the logarithm of v; values at or below 0 map to a decade below min
    double lg(double v) {
	if (v > 0) return log10(v);
	return log10(parent.min.value > 0 ? parent.min.value : 1) - 1;
    }

    double toData(int pixel) {
	double l = parent.isVertical
	    ? (parent.getHeight() - pixel - shift) / scale
	    : (pixel - shift) / scale;
	return Math.pow(10.0, l);
    }

    int toPixel(double v) {
	double x = scale * lg(v) + shift + 0.5;
	int pixel = (int)Math.floor(x);
	return parent.isVertical ? parent.getHeight() - pixel : pixel;
    }

    /** Bounds are the decades around the positive data; numbers every decade. */
    void calcParams() {
	double dMin = (parent.dataLimits == null) ? 1 : parent.dataLimits.min;
	double dMax = (parent.dataLimits == null) ? 100 : parent.dataLimits.max;
	if (dMax <= 0) dMax = 100;
	if (dMin <= 0) dMin = Math.min(1, dMax / 100);
	if (parent.min.isDefault) parent.min.value = Math.pow(10, Math.floor(log10(dMin) + 1e-9));
	if (parent.max.isDefault) parent.max.value = Math.pow(10, Math.ceil(log10(dMax) - 1e-9));
	if (parent.max.value <= parent.min.value) {
	    if (parent.max.isDefault) parent.max.value = parent.min.value * 10;
	    else parent.min.value = parent.max.value / 10;
	}
	calcPrecision();
	if (parent.origin.isDefault) parent.origin.value = parent.min.value;
	if (parent.numSpacing.isDefault) parent.numSpacing.value = 1;
	if (parent.tickSpacing.isDefault) parent.tickSpacing.value = 1;
	if (parent.gridSpacing.isDefault) parent.gridSpacing.value = 1;
    }

    void calcTransformation() {
	int length = parent.pixelLength();
	int start = parent.pixelStart();
	double lmin = lg(parent.min.value), lmax = lg(parent.max.value);
	if (parent.isReversed) length = -length;
	if (lmax - lmin <= 0) {
	    scale = 1.0;
	    shift = 0.0;
	    return;
	}
	scale = length / (lmax - lmin);
	shift = (length < 0) ? start - lmax * scale : start - lmin * scale;
    }

    String format(double v, int prec) {
	return JCChartUtil.format(v, prec);
    }

    /** Enough decimals for the smallest bound. */
    void calcPrecision() {
	if (parent.precision.isDefault)
	    parent.precision.value = Math.max(0, -(int)Math.floor(lg(parent.min.value) + 1e-9));
	parent.precision.value = Math.max(-6, Math.min(6, parent.precision.value));
    }

    double range() {
	return parent.max.value - parent.min.value;
    }

    /** Moves both bounds by the share of the range that gap is, in decades. */
    void translate(double gap) {
	if (parent.isReversed) gap = -gap;
	double r = range();
	if (r <= 0) return;
	double decades = (lg(parent.max.value) - lg(parent.min.value)) * gap / r;
	parent.min.value *= Math.pow(10, decades);
	parent.max.value *= Math.pow(10, decades);
    }
}
