package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * Keeps a changed flag. setChanged(b) is the notifying form that subclasses
 * extend; setChanged(b, false) sets the flag alone.
 */
public class TrackChange implements Changeable, JCSerializable {

    boolean changed = true;

    public boolean getChanged() {
	return changed;
    }

    public boolean isChanged() {
	return getChanged();
    }

    public void setChanged(boolean b) {
	changed = b;
    }

    public void setChanged(boolean b, boolean notify) {
	if (notify) setChanged(b);
	else changed = b;
    }
}
