/*
 * Adds two properties to the common set, the item lines and multiple selection mode, and an Action
 * event whose handler receives the chosen item as a String. SetProperty and GetProperty handle ids
 * 1 and 2 themselves and pass every other id to the superclass. Both cast m_Component to List, so
 * CreateComponent must run first.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.List;
import java.awt.Point;
import java.util.StringTokenizer;
import java.util.Vector;

/** Design-time interface of a java.awt.List: its items, one a line, and its selection mode. */
public class StdAwtListDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{
	public static final int kPropItems = 1;
	public static final int kPropMultipleMode = 2;

	public Vector GetPropertyList()
	{
		Vector ve = super.GetPropertyList();
		ve.addElement(new PropInfoString("Add items", "items", kPropItems, false, ""));
		ve.addElement(new PropInfoBoolean("Multiple mode", "multipleMode", kPropMultipleMode, false, false));
		return ve;
	}

	public Vector GetEventList()
	{
		Vector ve = super.GetEventList();
		// The second parameter is cast from the event's arg field.
		EventParamInfo paramAction[] =
		{
			new EventParamInfo("java.awt.Event", null, "evt", false),
			new EventParamInfo("java.lang.String", "arg", "item", true)
		};
		ve.addElement(new EventInfo("Action", null, "Event.ACTION_EVENT", paramAction));
		return ve;
	}

	public Component CreateComponent(String title, Container parent, Point location, Dimension size, int pos, String constraint)
	{
		m_Component = new List();
		return super.CreateComponent(title, parent, location, size, pos, constraint);
	}

	public void SetProperty(int index, Object prop)
	{
		List list = (List) m_Component;
		switch (index)
		{
		case kPropItems:
			// For example, "a\r\nb\n\nc" gives items a, b and c, because runs of CR and LF count
			// as one separator and empty lines drop out.
			StringTokenizer st = new StringTokenizer((String) prop, "\n\r");
			// Clearing first makes a set replace the items rather than add to them.
			list.removeAll();
			while (st.hasMoreTokens())
				list.add(st.nextToken());
			break;
		case kPropMultipleMode:
			list.setMultipleMode(((Boolean) prop).booleanValue());
			break;
		default:
			super.SetProperty(index, prop);
			break;
		}
	}

	public Object GetProperty(int index)
	{
		List list = (List) m_Component;
		switch (index)
		{
		case kPropItems:
			// Each item ends with a newline, so items a and b give "a\nb\n", which SetProperty
			// turns back into the same two items.
			String s = "";
			for (int i = 0; i < list.getItemCount(); i++)
				s += list.getItem(i) + "\n";
			return s;
		case kPropMultipleMode:
			return new Boolean(list.isMultipleMode());
		default:
			return super.GetProperty(index);
		}
	}
}
