package jclass.chart;

import java.awt.Point;

/**
 * Drags a point of a series to a new value: the press picks the point, the
 * drag shows it through the drawable, the release writes the value under
 * the pointer into the series.
 */
class EditHandler extends ActionHandler {
    JCDataIndex index;
    ChartDraw draw;

    EditHandler(JCChartArea p) {
	super(p);
    }

    void start(int x, int y) {
	index = parent.pick(new Point(x, y), null, -1);
	if (index == null || index.series == null || index.dataView == null
	    || !index.dataView.yaxis.isEditable) {
	    index = null;
	    return;
	}
	draw = parent.getDrawable(index.dataView);
	if (draw == null) {
	    index = null;
	    return;
	}
	parent.inAction = true;
	draw.startEdit(index);
    }

    void animate(int x, int y) {
	if (index != null) draw.showEdit(index, x, y);
    }

    void reanimate(int x, int y) {
	animate(x, y);
    }

    void end(int x, int y) {
	parent.inAction = false;
	if (index == null) return;
	int pixel = draw.endEdit(index, x, y);
	if (pixel < 0) return;
	double value = index.dataView.yaxis.toData(pixel);
	index.series.editPoint(index.point, value);
	index = null;
    }
}
