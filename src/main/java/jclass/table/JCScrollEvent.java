package jclass.table;

import jclass.bwt.JCAWTEvent;

/**
An event sent to the JCScrollListener when the table scrolls. The value is
the scrollbar's new value; scrollBegin may change it.
@see    JCScrollListener
*/
public class JCScrollEvent extends JCAWTEvent
{
    public static final int SCROLL = 0x138D;

    int orientation;
    int value;

    /** java.awt.Scrollbar.HORIZONTAL or VERTICAL. */
    public int getOrientation()
    {
	return orientation;
    }

    public int getValue()
    {
	return value;
    }

    /** Changes the value scrolled to; it has effect in scrollBegin. */
    public void setValue(int value)
    {
	this.value = value;
    }

    public JCScrollEvent(Table source, int orientation, int value)
    {
	super(source, SCROLL);
	this.orientation = orientation;
	this.value = value;
    }
}
