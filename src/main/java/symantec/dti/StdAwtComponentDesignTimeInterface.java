package symantec.dti;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Vector;

/**
 * Design-time interface of any AWT component held in m_Component: the properties every
 * component has (ids -1 to -5; subclasses use -14 for their text and 1 upwards for their own),
 * placement on the designed panel, and the methods that can be invoked at design time.
 */
public class StdAwtComponentDesignTimeInterface implements ControlDesignTimeInterface
{
	public static final int kPropForeground = -1;
	public static final int kPropBackground = -2;
	public static final int kPropFont = -3;
	public static final int kPropEnabled = -4;
	public static final int kPropName = -5;

	public StdAwtComponentDesignTimeInterface()
	{
	}

	public Vector GetPropertyList()
	{
		Vector ve = new Vector();
		ve.addElement(new PropInfoColor("Foreground color", "foreground", kPropForeground, false, Color.black));
		ve.addElement(new PropInfoColor("Background color", "background", kPropBackground, false, Color.lightGray));
		ve.addElement(new PropInfoFont("Font", "font", kPropFont, false, new Font("Dialog", Font.PLAIN, 12)));
		ve.addElement(new PropInfoBoolean("Enabled", "enabled", kPropEnabled, false, true));
		ve.addElement(new PropInfoString("Name", "name", kPropName, false, ""));
		return ve;
	}

	public Vector GetEventList()
	{
		return new Vector();
	}

	public String GetCodeTemplate()
	{
		return  "%Control% = new " + m_Component.getClass().getName() + "();\n" +
			"%Control%.reshape(%x%, %y%, %cx%, %cy%);\n" +
			"%Control%.setForeground(%FgColor%);\n" +
			"%Control%.setBackground(%BkColor%);\n";
	}

	/** Places m_Component on the parent with the given bounds, constraint and index. */
	public Component CreateComponent(String title, Container parent, Point location, Dimension size, int pos, String constraint)
	{
		if (m_Component != null)
		{
			m_Component.setBounds(location.x, location.y, size.width, size.height);
			if (constraint != null && constraint.length() > 0)
				parent.add(m_Component, constraint, pos);
			else
				parent.add(m_Component, pos);
		}
		return m_Component;
	}

	public Component GetComponent()
	{
		return m_Component;
	}

	public void SetProperty(int index, Object value)
	{
		switch (index)
		{
		case kPropForeground:
			m_Component.setForeground((Color) value);
			break;
		case kPropBackground:
			// A control that takes its parent's background keeps following it when set to that colour.
			Container parent = m_Component.getParent();
			if (useParentsBackground && parent != null && parent.getBackground().equals(value))
				value = null;
			m_Component.setBackground((Color) value);
			break;
		case kPropFont:
			m_Component.setFont((Font) value);
			break;
		case kPropEnabled:
			m_Component.setEnabled(((Boolean) value).booleanValue());
			break;
		case kPropName:
			m_Component.setName((String) value);
			break;
		}
		m_Component.repaint();
	}

	public Object GetProperty(int index)
	{
		switch (index)
		{
		case kPropForeground:
			return m_Component.getForeground();
		case kPropBackground:
			return m_Component.getBackground();
		case kPropFont:
			return m_Component.getFont();
		case kPropEnabled:
			return new Boolean(m_Component.isEnabled());
		case kPropName:
			return m_Component.getName();
		}
		return null;
	}

	public boolean mouseClick(int x, int y)
	{
		return false;
	}

	/**
	 * The public methods without parameters or result that the control's own classes declare,
	 * up to the first java.awt class; a String array of their names, sorted.
	 */
	public Object GetMethodList()
	{
		Vector ve = new Vector();
		for (Class c = m_Component.getClass(); !c.getName().startsWith("java.") && !c.getName().startsWith("symantec.dti."); c = c.getSuperclass())
		{
			Method m[] = c.getDeclaredMethods();
			for (int i = 0; i < m.length; i++)
			{
				if (Modifier.isPublic(m[i].getModifiers()) && !Modifier.isStatic(m[i].getModifiers())
					&& m[i].getParameterTypes().length == 0 && m[i].getReturnType() == Void.TYPE)
				{
					int j = 0;
					while (j < ve.size() && ((Method) ve.elementAt(j)).getName().compareTo(m[i].getName()) < 0)
						j++;
					if (j == ve.size() || !((Method) ve.elementAt(j)).getName().equals(m[i].getName()))
						ve.insertElementAt(m[i], j);
				}
			}
		}
		m_Methods = new Method[ve.size()];
		ve.copyInto(m_Methods);
		String names[] = new String[m_Methods.length];
		for (int i = 0; i < names.length; i++)
			names[i] = m_Methods[i].getName();
		return names;
	}

	/** Invokes the method at the given index of the last method list. */
	public void InvokeMethod(int index)
	{
		if (m_Methods == null)
			GetMethodList();
		try
		{
			m_Methods[index].invoke(m_Component, new Object[0]);
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException(e.toString());
		}
		m_Component.repaint();
	}

	protected Component m_Component;
	protected boolean useParentsBackground;
	private Method m_Methods[];
}
