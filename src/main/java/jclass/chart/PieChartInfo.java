package jclass.chart;

/**
 * The pies of a pie chart view: one pie for each point.
 */
class PieChartInfo {
    int num_pies;
    PieData[] data;
}
