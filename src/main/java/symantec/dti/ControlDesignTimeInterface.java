package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

/**
 * What the form designer asks of the design-time side of a control: its properties and events,
 * its code template, its creation on a panel, and design-time clicks and methods.
 */
public interface ControlDesignTimeInterface
{
	/** Vector of PropInfo. */
	public Vector GetPropertyList();
	/** Vector of EventInfo. */
	public Vector GetEventList();
	public String GetCodeTemplate();
	/** Creates the component, places it on the parent at the index (-1 for the end) and returns it. */
	public Component CreateComponent(String title, Container parent, Point location, Dimension size, int pos, String constraint);
	public Component GetComponent();
	/** Sets a property by the index of its PropInfo. */
	public void SetProperty(int index, Object value);
	public Object GetProperty(int index);
	/** A click at design time; true when the control handled it. */
	public boolean mouseClick(int x, int y);
	/** Names of the methods that can be invoked at design time. */
	public Object GetMethodList();
	public void InvokeMethod(int index);
}
