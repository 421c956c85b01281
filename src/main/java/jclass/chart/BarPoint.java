package jclass.chart;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * One bar: its data x and y, its front rectangle and, in 3D, the points of
 * its top and side faces.
 */
class BarPoint {
    double x, y;
    Rectangle front;
    Point[] top, side;
}
