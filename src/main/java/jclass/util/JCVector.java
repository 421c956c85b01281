package jclass.util;

import java.util.Vector;

/**
 * A Vector that also sets an element by index first, growing as needed.
 */
public class JCVector extends Vector {

    public JCVector() {
    }

    /** Sets element i to o; the vector grows with nulls up to i when shorter. */
    public synchronized void setElementAt(int i, Object o) {
	if (i >= size()) setSize(i + 1);
	setElementAt(o, i);
    }
}
