package jclass.chart;

import java.awt.Point;

import jclass.bwt.JCSerializable;

public class JCPieChartFormat implements JCSerializable {
    int thresholdMethod = SLICE_CUTOFF;
    double thresholdValue = 10.0;
    int sortOrder = DATA_ORDER;

    int minSlices = 5;
    Point[] explodeList;
    int explodeOffset = 10;

    private String otherLabel;
    private JCChartStyle otherStyle = new JCChartStyle();

    Changeable parent;
    public final static int SLICE_CUTOFF = 0;
    public final static int PIE_PERCENTILE = 1;

    public final static int DATA_ORDER = 0;
    public final static int ASCENDING_ORDER = 1;
    public final static int DESCENDING_ORDER = 2;

    /**
     * A negative value is used so it can never match a real series index, which pick reports as 0
     * or more.
     */
    public final static int OTHER_SLICE = -10;

    /**
     * Create a new JCPieChartFormat.
     */
    public JCPieChartFormat() {
    }

    /**
     * With a null parent, setters still update fields but no change is signalled to anyone.
     */
    public JCPieChartFormat(Changeable parent) {
        this.parent = parent;
    }

    /**
     * Returns the threshold method for this PieChartFormat.
     * @return thresholdMethod.  Should be one of SLICE_CUTOFF or PIE_PERCENTILE
     */
    public int getThresholdMethod() {
        return thresholdMethod;
    }

    /**
     * Sets the threshold method for this PieChartFormat.
     * @param value Should be one of SLICE_CUTOFF or PIE_PERCENTILE
     */
    public synchronized void setThresholdMethod(int value) {
        if (value == thresholdMethod) {
            return;
        }

        switch(value) {
        case SLICE_CUTOFF:
        case PIE_PERCENTILE:
            thresholdMethod = value;
            break;
        default:
            throw new IllegalArgumentException("Invalid value for ThresholdMethod in JCPieChartFormat.  Must be one of SLICE_CUTOFF or PIE_PERCENTILE");
        }
        if (parent != null) {
            parent.setChanged(true);
        }
    }

    /**
     * Returns the threshold value for this PieChartFormat.
     * @return thresholdValue
     */
    public double getThresholdValue() {
        return thresholdValue;
    }

    /**
     * Sets the threshold value for this PieChartFormat.
     * @param value Valid values are 0.0 to 100.0
     */
    public synchronized void setThresholdValue(double value) {
        // Unchanged values return before the range check, so no change notification is sent for
        // them.
        if (value == thresholdValue) {
            return;
        }

        // this is a percentage
        if ((value < 0) || (value > 100)) {
            throw new IllegalArgumentException("ThresholdValue must be between 0.0 and 100.0");
        }
        thresholdValue = value;
        if (parent != null) {
            parent.setChanged(true);
        }
    }

    /**
     * Returns the sort order value for this PieChartFormat.
     * @return sortOrder.  Should be one of ASCENDING_ORDER, DESCENDING_ORDER
     *   or DATA_ORDER
     */
    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Sets the sort order value for this PieChartFormat.
     * @param value Should be one of ASCENDING_ORDER, DESCENDING_ORDER or
     *   DATA_ORDER
     */
    public synchronized void setSortOrder(int value) {
        if (value == sortOrder) {
            return;
        }

        switch(value) {
        case DATA_ORDER:
        case ASCENDING_ORDER:
        case DESCENDING_ORDER:
            sortOrder = value;
            break;
        default:
            throw new IllegalArgumentException("Invalid value for SortOrder in JCPieChartFormat.  Must be one of ASCENDING_ORDER, DESCENDING_ORDER or DATA_ORDER");
        }
        if (parent != null) {
            parent.setChanged(true);
        }
    }

    /**
     * Returns number of slices allocated for the pie
     * @return minSlices
     */
    public int getMinSlices() {
        return minSlices;
    }

    /**
     * Sets the number of slices allocated for the pie.
     * @param value minSlices
     */
    public synchronized void setMinSlices(int value) {
        // Any int is accepted, and no range check is made.
        if (minSlices == value) {
            return;
        }

        minSlices = value;
        if (parent != null) {
            parent.setChanged(true);
        }
    }

    /**
     * Returns the label of the "Other" slice.
     * @return otherLabel
     */
    public String getOtherLabel() {
        // The default label is created lazily on first read.
        if (otherLabel == null) {
            otherLabel = new String("Other");
        }
        return otherLabel;
    }

    /**
     * Sets the label of the "Other" slice.
     * @param value Any String.
     */
    public synchronized void setOtherLabel(String value) {
        // Passing null does not match, so it is stored as null. The next read then restores
        // "Other", which makes null a reset to the default.
        if (getOtherLabel().equals(value)) {
            return;
        }

        otherLabel = value;
        if (parent != null) {
            parent.setChanged(true);
        }
    }

    /**
     * Returns the style of the "Other" slice.
     * @return chartStyle Instance of JCChartStyle class.
     */
    public JCChartStyle getOtherStyle() {
        return otherStyle;
    }

    /**
     * Sets the style of the "Other" slice.
     * @param value Instance of JCChartStyle class.
     */
    public synchronized void setOtherStyle(JCChartStyle value) {
        // A null style is ignored and signals no change, so otherStyle is never null.
        if (value == null) {
            return; // can't be null.
        } else {
            otherStyle = value;
        }
        if (parent != null) {
            parent.setChanged(true);
        }
    }

    /**
     * Returns an array of Points which contain the explode offsets for the
     * pie.
     * @return explodeList
     */
    public Point[] getExplodeList() {
        return explodeList;
    }

    /**
     * Sets the array of Points which contain the explode offsets for the
     * pie.
     * @param value explodeList
     * @see #getExplodeList
     */
    public synchronized void setExplodeList(Point[] value) {
        // No equality check is made here, so every call signals a change, even with the same
        // array.
        explodeList = value;

        if (parent != null) {
            parent.setChanged(true);
        }
    }

    /**
     * Returns the explode offset for the pie.
     * @return explodeOffset
     */
    public int getExplodeOffset() {
        return explodeOffset;
    }

    /**
     * Sets the explode offset for the pie.
     * @param value explodeOffset
     * @see #getExplodeOffset
     */
    public synchronized void setExplodeOffset(int value) {
        // Every call signals a change, even when the offset is unchanged.
        explodeOffset = value;
        if (parent != null) {
            parent.setChanged(true);
        }
    }
}
