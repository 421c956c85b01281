/*
 * Places a symantec.itools.awt.TabPanel in the form. It inherits panel properties and code
 * unchanged through delegating overrides. mouseClick sends a synthetic press followed by a release
 * to the panel, so the panel sees a click at that point. CreateComponent sizes the panel and adds
 * it to the target container itself rather than going through the superclass.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import symantec.itools.awt.TabPanel;

public class TabPanelDesignTimeInterface extends StdAwtPanelDesignTimeInterface
{
    
    public boolean mouseClick(int x, int y)
    {
    	// Press then release at the same point, with click count 1, no modifiers and time 0; the
    	// method returns true in every case.
    	MouseEvent evt = new MouseEvent(m_Component, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false);
    	m_Component.dispatchEvent(evt);
    	evt = new MouseEvent(m_Component, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false);
    	m_Component.dispatchEvent(evt);
    	return true;
    }
    
		
	//
	// PROPERTIES
	//
	public Vector		GetPropertyList()
	{
		return super.GetPropertyList();
	}
	
	//
	// CODE GENERATION
	//
	public String		GetCodeTemplate()
	{
		return super.GetCodeTemplate();
	}
	
	//
	// Main drop screen interface.
	//
	public Component	CreateComponent(	String title, Container container, Point location, Dimension size, int pos, String constraint )
		{
		// Unlike the other interfaces in this package, this does not call super.CreateComponent;
		// sizing and insertion happen below.
		m_Component = new TabPanel();	// This is actually created
										// at drop time
		if (m_Component != null)
		{
			m_Component.setBounds(location.x, location.y, size.width, size.height);
			// A null or empty constraint uses the add(Component, int) overload; any other
			// constraint is passed to the layout with the position.
			if (constraint != null && constraint.length() > 0)
			{
				container.add(m_Component, constraint, pos);
			}
			else
			{
				container.add(m_Component, pos);
			}
		}
		return m_Component;
		}

	public void SetProperty(int index, Object prop)
	{
		super.SetProperty(index, prop);
	}
	
	public Object GetProperty(int index)
	{
		return super.GetProperty(index);
	}

}
