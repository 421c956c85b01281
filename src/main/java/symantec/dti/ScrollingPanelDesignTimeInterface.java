/*
 * Design-time adapter for ScrollingPanel. CreateComponent builds a new panel into m_Component and
 * then runs the inherited creation logic. mouseClick forwards a designer click to that panel as a
 * synthetic press followed by a release.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Point;
import java.awt.event.MouseEvent;

import symantec.itools.awt.ScrollingPanel;

public class ScrollingPanelDesignTimeInterface extends DefaultAwtPanelDesignTimeInterface
{

public ScrollingPanelDesignTimeInterface()
{
	super(null, "symantec.itools.awt.ScrollingPanel");
}

public boolean mouseClick(int x, int y)
{
	// Both events use the same point, a click count of 1, a zero timestamp and no modifiers. The
	// method always reports the click as handled.
	MouseEvent evt = new MouseEvent(m_Component, Event.MOUSE_DOWN, (long)(0), 0, x, y, 1, false);
	m_Component.dispatchEvent(evt);
	evt = new MouseEvent(m_Component, Event.MOUSE_UP, (long)(0), 0, x, y, 1, false);
	m_Component.dispatchEvent(evt);
	return true;
}

public Component CreateComponent(String title, Container container, Point location, Dimension size, int pos, String constraint)
{
	// Each call replaces m_Component with a fresh ScrollingPanel and returns the inherited
	// CreateComponent result.
	m_Component = new ScrollingPanel();
	return super.CreateComponent(title, container, location, size, pos, constraint);
}

}
