package jclass.table;

import jclass.bwt.JCAWTEvent;

/**
An event sent to the JCPaintListener before and after the table's cells are
painted.
@see    JCPaintListener
*/
public class JCPaintEvent extends JCAWTEvent
{
    public static final int PAINT = 0x138A;

    public JCPaintEvent(Table source)
    {
	super(source, PAINT);
    }
}
