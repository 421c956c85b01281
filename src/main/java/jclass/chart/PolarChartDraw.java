/*
 * Polar chart drawer whose recalc either returns early or does nothing, and whose draw paints
 * nothing.
 */
package jclass.chart;

import java.awt.Graphics;

/** 
 * Draw Polar Charts. Not yet implemented.
 */
class PolarChartDraw extends ChartDraw {

    public PolarChartDraw(ChartDataView d) {
        super(d);
    }

    public void recalc() {
        if (!this.getChanged()) {
            return;
        }
    }

    public void draw(Graphics g) {
    }
}
