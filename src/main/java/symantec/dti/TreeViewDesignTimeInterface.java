/*
 * Places a symantec.itools.awt.TreeView in the form. CreateComponent creates the tree and lets the
 * superclass place it. mouseClick forwards a design-time click to the tree as a press and a
 * release, so the tree reacts to it.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;

import symantec.itools.awt.TreeView;

public class TreeViewDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface
{
    public boolean mouseClick(int x, int y)
    {
        // Both events use the same coordinates, click count 1 and no modifiers; the method always
        // returns true.
        MouseEvent evt = new MouseEvent(m_Component, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false);
        m_Component.dispatchEvent(evt);
        evt = new MouseEvent(m_Component, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false);
        m_Component.dispatchEvent(evt);
        return true;
    }
    
    public TreeViewDesignTimeInterface()
    {
        super(null, "symantec.itools.awt.TreeView");
    }    
    //
    // Main screen interface
    //
    public Component CreateComponent(String title,
        Container container, Point location, Dimension size, int pos, String constraint)
    {
        // Stored before the superclass call, which receives the same placement arguments.
        m_Component = new TreeView();	// This is actually created
										// at drop time
	    return super.CreateComponent(title,
								  container, location, size, pos, constraint);
    }
}
