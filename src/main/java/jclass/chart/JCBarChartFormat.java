package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * Bar layout of a data view: the width of a cluster of bars in percent of
 * the x step, and how much the bars of a cluster overlap, in percent.
 */
public class JCBarChartFormat implements JCSerializable {
    int clusterWidth = 80;
    int clusterOverlap = 0;

    public int getClusterWidth() {
	return clusterWidth;
    }

    public void setClusterWidth(int w) {
	clusterWidth = Math.max(0, Math.min(100, w));
    }

    public int getClusterOverlap() {
	return clusterOverlap;
    }

    public void setClusterOverlap(int o) {
	clusterOverlap = Math.max(-100, Math.min(100, o));
    }
}
