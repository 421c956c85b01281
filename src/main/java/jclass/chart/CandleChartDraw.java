package jclass.chart;

import java.awt.Graphics;

/**
 * The CandleChartDraw class draws candlestick charts in the JChart
 * package; a type of drawing object that can be contained within a
 * ChartMap.
 */


class CandleChartDraw extends ChartDraw
{
    /**
     * Creates a CandleChartDraw object for the specified
     * ChartDataView object.
     * @param   parent the ChartDataView that this drawing object belongs to
     */
    public CandleChartDraw (ChartDataView parent)
    {
        super (parent);
    }

    /**
     * Recalculate internals.
     */
    public void recalc ()
    {
        // Returns at once when nothing has changed. Otherwise there is still nothing to compute,
        // and draw paints nothing.
        if (!getChanged()) return;
    }

    /**
     * Draws the map.
     * @param   g the Graphics canvas on which to draw the map
     */
    public void draw (Graphics g)
    {
    }
}
