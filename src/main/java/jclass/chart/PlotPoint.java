package jclass.chart;

/**
 * One drawn point of a plot: pixel position, whether it gets a symbol, and
 * its point index.
 */
class PlotPoint {
    int px, py;
    boolean drawPoint = true;
    int point;
}
