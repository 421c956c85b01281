package jclass.chart;

/**
 * One slice of a pie: the series it shows (JCPieChartFormat.OTHER_SLICE for
 * "Other"), its value and its share in percent.
 */
class PieSlice {
    int index;
    double value;
    double percent;

    PieSlice(int index, double value, double percent) {
	this.index = index;
	this.value = value;
	this.percent = percent;
    }
}
