/*
 * Creates a new Panel only when none was given, so a container passed to the two-argument
 * constructor is placed on the designed panel instead.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;

/** Design-time interface of a java.awt.Panel, or of the container it is given. */
public class StdAwtPanelDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{
	public StdAwtPanelDesignTimeInterface()
	{
	}

	public StdAwtPanelDesignTimeInterface(Container container, String className)
	{
		m_Component = container;
	}

	public Component CreateComponent(String title, Container parent, Point location, Dimension size, int pos, String constraint)
	{
		// A container from the constructor is kept, not replaced.
		if (m_Component == null)
			m_Component = new Panel();
		return super.CreateComponent(title, parent, location, size, pos, constraint);
	}
}
