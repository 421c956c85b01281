/*
 * Design-time adapter for java.awt.Choice. It exposes an items property written as
 * newline-separated text, a selected-index property, and an Action event carrying the chosen item.
 * Only the selected index can be read back through GetProperty; other indexes go to the
 * superclass.
 */
package symantec.dti;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.util.StringTokenizer;
import java.util.Vector;

public class StdAwtChoiceDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface
{
	public static final int kPropItems = 1;
	public static final int kPropSelectedIndex = 2;
	
StdAwtChoiceDesignTimeInterface()
{
	super(null, "java.awt.Choice");
}
public Vector GetPropertyList()
{
	Vector ve = super.GetPropertyList();
	ve.addElement(new PropInfoString("Add items", "items", kPropItems, false, ""));
	// A default of -1 means no item is selected.
	ve.addElement(new PropInfoInteger("Selected index", "SelectedIndex", kPropSelectedIndex, false, -1));
	return ve;
}
public Vector GetEventList()
{
	Vector ve = super.GetEventList();
	EventParamInfo paramAction[] =
	{
		new EventParamInfo("java.awt.Event", null, "evt", false),
		new EventParamInfo("java.lang.String", "arg", "item", true)
	};
	ve.addElement(new EventInfo("Action", null, "Event.ACTION_EVENT", paramAction));
	return ve;
}
public String GetCodeTemplate()
{
	return  "%Control% = new Choice();\n" +
		"%Control%.reshape(%x%, %y%, %cx%, %cy%);\n" +
		"%Control%.setForeground(%FgColor%);\n" +
		"%Control%.setBackground(%BkColor%);\n";
}
public Component CreateComponent(String title, Container container, Point location, Dimension size, int pos, String constraint)
{
	m_Component = new Choice();
	return super.CreateComponent(title, container, location, size, pos, constraint);
}
public void SetProperty(int index, Object prop)
{
	switch (index)
	{
	case kPropItems:
		try {
			// Any run of \n and \r separates items, so "a\r\nb" yields two items and blank lines
			// are dropped. Existing items are removed first, so the text replaces the list. Any
			// exception, such as from a non-String prop, is swallowed.
			StringTokenizer st = new StringTokenizer(((String) prop),"\n\r");
			((Choice) m_Component).removeAll();
			while (st.hasMoreTokens())
				((Choice) m_Component).addItem(st.nextToken());
		} catch (Exception e) {}
		break;
	case kPropSelectedIndex:
		// An index outside the item range makes select throw IllegalArgumentException. That
		// exception is ignored, so the selection stays as it was.
		try {
			((Choice) m_Component).select(((Integer)prop).intValue());
		} catch (IllegalArgumentException e) {}
		break;
	default:
		super.SetProperty(index, prop);
		break;
	}
}
public Object GetProperty(int index)
{
	switch (index)
	{
	// There is no kPropItems case here, so reading the items falls through to the superclass.
	case kPropSelectedIndex:
		return new Integer(((Choice) m_Component).getSelectedIndex());
	default:
		return super.GetProperty(index);
	}
}
}
