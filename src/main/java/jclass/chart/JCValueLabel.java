/*
 * Pairs a numeric value with a ChartText label for axis ticks and annotations. The public
 * constructors take the text directly. The package constructors build the text from a raw value or
 * a base-10 exponent, using the axis label generator when there is one and number formatting
 * otherwise. They then call setParent to attach the label to the axis chart area and apply the
 * axis font. Label changes are made with label.updateParent set to false, and it is set back to
 * true afterwards.
 */
package jclass.chart;

import jclass.bwt.JCSerializable;
import jclass.util.JCString;

/**
 * This class is used to represent a value, to which a label may be associated.
 */
public class JCValueLabel implements JCSerializable {
    double value;
    ChartText label = new ChartText();

    public ChartText getChartText() {
        return label;
    }
    
    public double getValue() {
        return value;
    }

    public void setValue(double v) {
        if (value == v)
            return;
        value = v;
    }

    public String getText() {
        return label.getText();
    }

    public void setText(String s) {
        label.setText(s, true);
    }

    /** Default constructor. */
    public JCValueLabel() {
        value = 0;
    }
    /**
     * Replaces the ChartText made by the field initializer with one built without a parent.
     */
    public JCValueLabel(double value, String s, boolean persistent) {
        this.value = value;
        label = new ChartText(null, s, persistent);
    }
    public JCValueLabel(double value, String s) {
        this.value = value;
        // updateParent is false only for the setText call and is back to true when the constructor
        // returns.
        label.updateParent = false;
        label.setText(s, true);
        label.updateParent = true;
    }

    /**
     * Attaches the label to the axis's chart area if it has no parent yet,
     * and applies the axis font to it.
     */
    void setParent(JCAxis parent) {
        // With a null axis the label keeps its current parent and font.
        if (parent == null) {
            return;
        }
        // An existing parent is kept; only the font is refreshed.
        if (label.parent == null) {
            label.setParent(parent.chartArea);
        }
        label.updateParent = false;
        label.setFont(parent.getFont());
        label.updateParent = true;
    }

    /**
     * Construct a ValueLabel from a raw value at the given precision: general
     * use for ticks and annot. "axis" may be null.
     */
    JCValueLabel(JCAxis axis, double v, int preferredPrecision) {
        value = v;
        // cArea is null when there is no axis, so the label is built without a parent.
        JCChartArea cArea = axis == null ? null : axis.chartArea;
        if (axis != null && axis.labelGenerator != null) {
            // The generator path replaces the label entirely; annotationRotation is applied only
            // on the formatting path.
            setGeneratedLabel(cArea, value, preferredPrecision,
                              axis.labelGenerator);
        } else {
            String s = JCChartUtil.format(value, preferredPrecision);
            label = new ChartText(cArea, s, false);
            label.updateParent = false;
            if (axis != null) {
                label.setRotation(axis.annotationRotation);
            }
            label.updateParent = true;
        }
        setParent(axis);
    }

    /**
     * Construct a JCValueLabel from a base-10 exponent, at a precision.
     */
    JCValueLabel(JCAxis m, int v, int prec) {
        // The stored value is 10 to the power v, e.g. v = 3 gives 1000.
        value = JCChartUtil.pow10(v);
        JCChartArea cArea = m == null ? null : m.chartArea;
        if (m != null && m.labelGenerator != null) {
            setGeneratedLabel(cArea, value, prec, m.labelGenerator);
        } else {
            // Formatted at precision -v: v = -2 gives 0.01 at precision 2, and v = 3 gives 1000 at
            // precision -3.
            String s = JCChartUtil.format(JCChartUtil.pow10(v), -v);
            label = new ChartText(cArea, s, false);
            label.updateParent = false;
            if (m != null)
                label.setRotation(m.annotationRotation);
            label.updateParent = true;
        }
        setParent(m);
    }

    private void setGeneratedLabel(ChartCanvas parent, double value, 
        int preferredPrecision, JCLabelGenerator labelGenerator) {
        if(labelGenerator == null) return;

        // The result may be a JCString, a ChartText, a String or any other object; each branch
        // builds the label from one of these.
        Object obj = labelGenerator.makeLabel(value, preferredPrecision);

        if(obj instanceof JCString) {
            label = new ChartText(parent, (JCString)obj);
        } else if(obj instanceof ChartText) {
            // A returned ChartText is used as it is and reparented, not copied.
            label = (ChartText)obj;
            label.setParent(parent);
        } else {
            String s;

            if(obj instanceof String) {
                s = (String)obj;
            } else {
                s = obj.toString();
            }
            // Generated text is built with persistent true, whereas the formatting path passes
            // false.
            label = new ChartText(parent, s, true);
        }
    }


    public String toString() {
        String s;
        // Reads realContents rather than getText and falls back to an empty string when it is
        // null.
        if (label.realContents == null)
            s = "";
        else
            s = label.realContents.getString();
        return s;
    }

}
