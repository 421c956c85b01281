package jclass.chart;

/**
 * A pair of doubles.
 */
class DoubleCoord {
    double x, y;

    DoubleCoord(double x, double y) {
	this.x = x;
	this.y = y;
    }
}
