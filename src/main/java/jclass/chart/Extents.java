package jclass.chart;

/**
 * How far an axis reaches past the plot rectangle: minor before its start
 * (left or top), major past its end (right or bottom), ortho across it.
 */
class Extents {
    int major, minor, ortho;
}
