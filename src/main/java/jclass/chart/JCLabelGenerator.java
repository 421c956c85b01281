package jclass.chart;

/**
 * Makes the annotation of an axis value: a String, a JCString or a
 * ChartText.
 */
public interface JCLabelGenerator {
    public Object makeLabel(double value, int precision);
}
