package jclass.chart;

/**
 * The title of an axis. Its placement is a legend anchor (NORTH, SOUTH,
 * EAST, WEST and the corners); 0 puts it outside the annotations, below a
 * horizontal axis or beside a vertical one.
 */
public class JCAxisTitle extends ChartText {
    int placement = 0;

    public JCAxisTitle() {
    }

    public int getPlacement() {
	return placement;
    }

    public synchronized void setPlacement(int p) {
	if (p == placement) return;
	placement = p;
	setChanged(true);
    }
}
