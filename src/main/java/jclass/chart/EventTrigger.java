package jclass.chart;

import jclass.bwt.JCSerializable;

/**
 * Binds a mouse action of the chart area to the modifier keys held while
 * the mouse is pressed.
 * Actions: ROTATE 0, ZOOM 1, TRANSLATE 2, EDIT 3, PICK 4, DEPTH 5.
 * Modifiers: NONE 0, SHIFT 1, CTRL 2, ALT 8 (the java.awt.Event masks).
 */
public class EventTrigger implements JCSerializable {

    public static final int ROTATE = 0, ZOOM = 1, TRANSLATE = 2, EDIT = 3, PICK = 4, DEPTH = 5;
    public static final int NONE = 0, SHIFT = 1, CTRL = 2, ALT = 8;

    int modifiers = NONE;
    int action = ROTATE;

    public EventTrigger() {
    }

    /** Keeps the SHIFT, CTRL and ALT bits of an event's modifiers. */
    static int adjustModifier(int m) {
	return m & (SHIFT | CTRL | ALT);
    }

    public int getModifiers() {
	return modifiers;
    }

    public void setModifiers(int m) {
	modifiers = adjustModifier(m);
    }

    public int getAction() {
	return action;
    }

    public void setAction(int a) {
	if (a < ROTATE || a > DEPTH)
	    throw new IllegalArgumentException("Invalid EventTrigger action");
	action = a;
    }
}
