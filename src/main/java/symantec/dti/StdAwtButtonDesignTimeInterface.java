/*
 * Design-time adapter for java.awt.Button. It exposes the label as property -14, an Action event
 * with the label as argument, and a code template for generating creation code. SetProperty and
 * GetProperty read and write the label directly on the Button held in m_Component.
 */
package symantec.dti;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

public class StdAwtButtonDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface
{
StdAwtButtonDesignTimeInterface()
{
	super(null, "java.awt.Button");
	useParentsBackground = true;
}
public Vector GetPropertyList()
{
	Vector ve = super.GetPropertyList();
	// -14 is the same index that SetProperty and GetProperty switch on for the label. The initial
	// label is "Button".
	ve.addElement(new PropInfoString("Label", "label", -14, false, "Button"));
	return ve;
}
public Vector GetEventList()
{
	Vector ve = super.GetEventList();
	EventParamInfo paramAction[] =
	{
		new EventParamInfo("java.awt.Event", null, "evt", false),
		new EventParamInfo("java.lang.String", "arg", "label", true)
	};
	ve.addElement(new EventInfo("Action", null, "Event.ACTION_EVENT", paramAction));
	return ve;
}
public String GetCodeTemplate()
{
	// The %...% placeholders are filled in by the template's consumer. The result creates, bounds
	// and colours the button.
	return  "%Control% = new Button(%Title%);\n" +
		"%Control%.reshape(%x%, %y%, %cx%, %cy%);\n" +
		"%Control%.setForeground(%FgColor%);\n" +
		"%Control%.setBackground(%BkColor%);\n";
}
public Component CreateComponent(String title, Container container, Point location, Dimension size, int pos, String constraint)
{
	m_Component = new Button(title);
	return super.CreateComponent(title, container, location, size, pos, constraint);
}
public void SetProperty(int index, Object prop)
{
	// The cast runs before the switch, so m_Component must be a Button even for indexes passed to
	// the superclass.
	Button button = (Button) m_Component;
	switch (index)
	{
	case -14:
		button.setLabel((String) prop);
		// A new label can change the button's preferred size, so the parent, if any, is laid out
		// again.
		if (button.getParent() != null)
			button.getParent().layout();
		break;
	default:
		super.SetProperty(index, prop);
		break;
	}
}

public Object GetProperty(int index)
{
	Button button = (Button) m_Component;
	switch (index)
	{
	case -14:
		return button.getLabel();
	default:
		return super.GetProperty(index);
	}
}


}
