package jclass.chart;

/**
 * The rectangle of the chart area that the data is plotted in. Its sides
 * are derived by the layout unless set.
 */
public class PlotArea extends ChartRegion {
    DerivedInt right = new DerivedInt(0, true);
    DerivedInt bottom = new DerivedInt(0, true);

    public PlotArea(JCChartArea parent) {
	super(parent);
    }

    public int getRight() {
	return right.value;
    }

    public synchronized void setRight(int r) {
	if (right.value == r) return;
	right.value = r;
	right.isDefault = false;
	setChanged(true);
    }

    public int getBottom() {
	return bottom.value;
    }

    public synchronized void setBottom(int b) {
	if (bottom.value == b) return;
	bottom.value = b;
	bottom.isDefault = false;
	setChanged(true);
    }
}
