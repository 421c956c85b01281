package jclass.table;

import java.awt.Component;

import jclass.bwt.JCAWTEvent;

/**
An event sent to the JCDisplayComponentListener when a component is shown in
a cell.
@see    JCDisplayComponentListener
*/
public class JCDisplayComponentEvent extends JCAWTEvent
{
    public static final int DISPLAY_COMPONENT = 0x138E;

    int row;
    int column;
    Component component;

    public int getRow()
    {
	return row;
    }

    public int getColumn()
    {
	return column;
    }

    public Component getComponent()
    {
	return component;
    }

    public JCDisplayComponentEvent(Table source, int r, int c, Component component)
    {
	super(source, DISPLAY_COMPONENT);
	row = r;
	column = c;
	this.component = component;
    }
}
