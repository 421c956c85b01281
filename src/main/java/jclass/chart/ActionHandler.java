package jclass.chart;

/**
 * A mouse action of the chart area: started on the press, animated while
 * dragging (reanimated after a repaint) and ended on the release.
 * Coordinates are those of the chart area.
 */
abstract class ActionHandler {
    JCChartArea parent;

    ActionHandler(JCChartArea parent) {
	this.parent = parent;
    }

    abstract void start(int x, int y);
    abstract void animate(int x, int y);
    abstract void reanimate(int x, int y);
    abstract void end(int x, int y);
}
