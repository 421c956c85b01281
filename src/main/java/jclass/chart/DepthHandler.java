package jclass.chart;

/**
 * Drags the 3D depth of the chart area: up makes it deeper, down
 * shallower, one unit a pixel.
 */
class DepthHandler extends ActionHandler {
    int firstY;
    int origDepth;

    DepthHandler(JCChartArea p) {
	super(p);
    }

    void start(int x, int y) {
	parent.inAction = true;
	firstY = y;
	origDepth = parent.getDepth();
    }

    void animate(int x, int y) {
	parent.setDepth(origDepth + (firstY - y));
    }

    void reanimate(int x, int y) {
    }

    void end(int x, int y) {
	parent.inAction = false;
	parent.setDepth(origDepth + (firstY - y));
	parent.setChanged(true);
    }
}
