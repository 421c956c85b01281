/*
 * Design-time adapter for java.awt.Checkbox that exposes label (-14) and state properties plus an
 * Action event carrying the state. An optional CheckboxGroup given at construction makes every
 * checkbox this instance creates a member of that group. SetProperty and GetProperty act on the
 * Checkbox in m_Component.
 */
package symantec.dti;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

public class StdAwtCheckboxDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface
{

	public static final int kPropState = 1;

	public StdAwtCheckboxDesignTimeInterface()
	{
		super(null, "java.awt.Checkbox");
	}

	public StdAwtCheckboxDesignTimeInterface(CheckboxGroup g)
	{
		super(null, "java.awt.Checkbox");
		group = g; // All checkboxes created by this instance
					// share the same group.
	}

	public Vector GetPropertyList()
	{
		Vector ve = super.GetPropertyList();
		ve.addElement(new PropInfoString("label", "label", -14, false, "Checkbox"));
		// The state property starts as false, matching the unchecked state CreateComponent gives
		// grouped checkboxes.
		ve.addElement(new PropInfoBoolean("state", "state", kPropState, false, false));
		return ve;
	}

	public Vector GetEventList()
	{
		Vector ve = super.GetEventList();
		EventParamInfo paramAction[] =
		{
			new EventParamInfo("java.awt.Event", null, "evt", false),
			new EventParamInfo("java.lang.Boolean", "arg", "state", true)
		};
		ve.addElement(new EventInfo("Action", null, "Event.ACTION_EVENT", paramAction));
		return ve;
	}

	public String GetCodeTemplate()
	{
		return "%Control% = new Checkbox(%Title%);\n" + "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n" + "%Control%.setForeground(%FgColor%);\n" + "%Control%.setBackground(%BkColor%);\n"
				+ "%Control%.setState(%State%);\n";
	}

	public Component CreateComponent(String title, Container container, Point location, Dimension size, int pos, String constraint)
	{
		// Without a group, a plain checkbox is created. With a group, it joins that group and
		// starts unchecked.
		m_Component = (group == null ? new Checkbox(title) : new Checkbox(title, group, false));
		return super.CreateComponent(title, container, location, size, pos, constraint);
	}

	public void SetProperty(int index, Object prop)
	{
		Checkbox checkbox = (Checkbox) m_Component;
		switch (index)
		{
			case -14:
				checkbox.setLabel((String) prop);
				break;

			case kPropState:
				// prop must be a Boolean; any other type fails the cast.
				checkbox.setState(((Boolean) prop).booleanValue());
				break;

			default:
				super.SetProperty(index, prop);

				break;
		}
	}

	public Object GetProperty(int index)
	{
		Checkbox checkbox = (Checkbox) m_Component;
		switch (index)
		{

			case -14:
				return checkbox.getLabel();

			case kPropState:
				// The state is wrapped as a Boolean, the same type SetProperty expects back.
				return new Boolean(checkbox.getState());

			default:
				return super.GetProperty(index);
		}
	}

	/**
	 * Stays null when the no-argument constructor is used, which selects the plain Checkbox path
	 * in CreateComponent.
	 */
	CheckboxGroup group;
}
