package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * Bar layout of a data view: the width of a cluster of bars in percent of
 * the x step, and how much the bars of a cluster overlap, in percent.
 */
public class JCBarChartFormat implements JCSerializable {
    int clusterWidth = 80;
    int clusterOverlap = 0;
}
