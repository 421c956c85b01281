package jclass.chart;

/**
 * An object that can be marked as changed, so that it is recalculated.
 */
public interface Changeable {
    public void setChanged(boolean changed);
}
