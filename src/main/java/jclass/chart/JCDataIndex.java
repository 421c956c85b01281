package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * A picked item: the object hit (chart area, legend or title), the data
 * view, series and point, and the distance of the pick in pixels.
 */
public class JCDataIndex implements JCSerializable {
    public Object obj;
    public ChartDataView dataView;
    public ChartDataViewSeries series;
    public int point;
    public int seriesIndex;
    public int distance;

    public JCDataIndex(int point, ChartDataViewSeries series, int seriesIndex) {
	this.point = point;
	this.series = series;
	this.seriesIndex = seriesIndex;
    }

    /** Equal when the same series and point are meant (and the same view, when both name one). */
    public boolean equals(Object o) {
	if (!(o instanceof JCDataIndex)) return false;
	JCDataIndex d = (JCDataIndex)o;
	return d.series == series && d.point == point && d.seriesIndex == seriesIndex
	    && (d.dataView == null || dataView == null || d.dataView == dataView);
    }

    public int hashCode() {
	return point * 31 + seriesIndex;
    }

    public String toString() {
	return "JCDataIndex[point=" + point + ",series=" + seriesIndex + ",distance=" + distance + "]";
    }
}
