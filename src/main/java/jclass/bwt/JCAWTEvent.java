package jclass.bwt;

import java.awt.AWTEvent;

/**
 * The base of the jclass events: an AWT event with a source and an id.
 */
public class JCAWTEvent extends AWTEvent {

    public JCAWTEvent(Object source, int id) {
	super(source, id);
    }
}
