package jclass.table;

import java.awt.Component;

import jclass.bwt.JCAWTEvent;

/**
An event sent to the JCCreateComponentListener to create a component to
display in the specified cell.
@see    JCCreateComponentListener
*/

public class JCCreateComponentEvent extends JCAWTEvent
{
    public static final int CREATE_COMPONENT = 0x1389;

    int row;
    int column;
    Component source;
    Component component;

    public int getRow()
    {
	return row;
    }

    public int getColumn()
    {
	return column;
    }

    public Component getSourceComponent()
    {
	return source;
    }

    /**
     * component stays null until a listener sets it here.
     */
    public void setComponent(Component component)
    {
	this.component = component;
    }
    
    /**
     * The table becomes the event source. The component argument is what getSourceComponent
     * returns.
     */
    public JCCreateComponentEvent(Table source, int r, int c, 
				  Component component)
    {
	super(source, CREATE_COMPONENT);
	row = r;
	column = c;
	this.source = component;
    }
}
