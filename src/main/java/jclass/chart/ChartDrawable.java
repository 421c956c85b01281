package jclass.chart;

import java.awt.Point;

/**
 * Something drawn for a data view that can tell where a point of it is.
 */
public abstract class ChartDrawable extends TrackChange {

    /** Where the point of the series is drawn, in the chart area's drawing area; null if not. */
    abstract Point unpick(int point, int series);
}
