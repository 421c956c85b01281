package jclass.chart;

/**
 * The slices of one pie, in drawing order; other_slice is the index of the
 * "Other" slice in percents, or -1.
 */
class PieData {
    int point;
    double total;
    int num_slices_pie;
    int other_slice = -1;
    PieSlice[] percents;
}
