/*
 * Describes java.awt.TextComponent to Visual Cafe. It builds nine method descriptors, each holding
 * one or more ConnectionDescriptor snippets under "CONNECTIONS", and two properties, text and
 * editable. The BeanInfo of the superclass Component is returned for merging. Several snippets
 * derive a value rather than call the method as it is, such as an emptiness test built on getText,
 * a toggle built on isEditable, or a selection test that compares start with end. Any failed
 * reflective lookup stops the whole build with an Error naming the method.
 */
package symantec.itools.vcafe.beanhelp.beaninfo;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

import symantec.itools.beans.ConnectionDescriptor;

/**
 * 	TextComponentBeanInfo
 *	
 *	Describes TextComponent with connection information for use in Visual Cafe
 *
 *	Beans described by this BeanInfo can have connections established between them
 *
 */
public class TextComponentBeanInfo extends SimpleBeanInfo
{
	/**
	 * Resolved once at class initialization. If it cannot be found, NoClassDefFoundError is thrown.
	 */
	private static final Class beanClass = java.awt.TextComponent.class;

	/**
	 * TextComponent's superclass is java.awt.Component. Its BeanInfo supplies the inherited
	 * entries merged with the explicit lists below.
	 */
	public BeanInfo[] getAdditionalBeanInfo()
	{
		try
		{
			Class superBean = beanClass.getSuperclass();
			BeanInfo superBeanInfo = Introspector.getBeanInfo(superBean);
			BeanInfo beanInfoArray[] = { superBeanInfo };
			return beanInfoArray;
		}
		catch (IntrospectionException ex)
		{
			throw new Error(ex.toString());
		}
	}

	public MethodDescriptor[] getMethodDescriptors()
	{
		Vector methods = new Vector();

		Class methodParameters[];
		MethodDescriptor method;
		Vector connections;
		ConnectionDescriptor connection;
		String methodName = null;

		methodName = "setText";
		try
		{
			// The lookup targets setText(String). The descriptor is the same for both snippets
			// below, even though one of them passes no value.
			methodParameters = new Class[1];
			methodParameters[0] = String.class;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			// The first entry is a void input whose snippet writes an empty string literal, so it
			// needs no incoming value. The second entry passes a String argument through.
			connection = new ConnectionDescriptor("input", "void", "", "%name%.setText(\"\");", "Clear the text for %class%");
			connections.addElement(connection);
			connection = new ConnectionDescriptor("input", "String", "", "%name%.setText(%arg%);", "Set the text for %class%");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "selectAll";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("input", "void", "", "%name%.selectAll();", "Select all of the text");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "select";
		try
		{
			// select is looked up by its (int, int) signature. The snippet select(0,0) sets both
			// the start and the end to 0, so nothing is selected.
			methodParameters = new Class[2];
			methodParameters[0] = Integer.TYPE;
			methodParameters[1] = Integer.TYPE;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("input", "void", "", "%name%.select(0,0);", "Select none of the text");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "setEditable";
		try
		{
			methodParameters = new Class[1];
			methodParameters[0] = Boolean.TYPE;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			// Four inputs share setEditable: fixed true, fixed false, a boolean argument, and a
			// toggle. The toggle reads isEditable first, so an editable field gets
			// setEditable(false).
			connection = new ConnectionDescriptor("input", "void", "", "%name%.setEditable(true);", "Make %class% editable");
			connections.addElement(connection);
			connection = new ConnectionDescriptor("input", "void", "", "%name%.setEditable(false);", "Make %class% read only");
			connections.addElement(connection);
			connection = new ConnectionDescriptor("input", "boolean", "", "%name%.setEditable(%arg%);", "Set editablity on condition");
			connections.addElement(connection);
			connection = new ConnectionDescriptor("input", "void", "", "%name%.setEditable(!%name%.isEditable());", "Toggle editablity");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "getSelectedText";
		try
		{
			// A null parameter array selects the no-argument getSelectedText.
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "String", "", "%name%.getSelectedText()", "Get the selected text");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "getSelectionEnd";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "int", "", "%name%.getSelectionEnd()", "Get end index of the selection");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "getSelectionStart";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "int", "", "%name%.getSelectionStart()", "Get starting index of the selection");
			connections.addElement(connection);
			// Both boolean outputs compare start with end. With start 3 and end 7, "Any text
			// selected?" is true. With start 5 and end 5, "No text selected?" is true.
			connection = new ConnectionDescriptor("output", "boolean", "", "(%name%.getSelectionStart() != %name%.getSelectionEnd())", "Any text selected?");
			connections.addElement(connection);
			connection = new ConnectionDescriptor("output", "boolean", "", "(%name%.getSelectionStart() == %name%.getSelectionEnd())", "No text selected?");
			connections.addElement(connection);

			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "getText";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			// Emptiness is judged by the length of getText(). An empty text has length 0, so "Is
			// empty?" yields true and "Is not empty?" yields false.
			connection = new ConnectionDescriptor("output", "boolean", "", "(%name%.getText().length() != 0)", "Is %class% not empty?");
			connections.addElement(connection);
			connection = new ConnectionDescriptor("output", "boolean", "", "(%name%.getText().length() == 0)", "Is %class% empty?");
			connections.addElement(connection);
			connection = new ConnectionDescriptor("output", "String", "", "%name%.getText()", "Get the contents of the %class%");
			connections.addElement(connection);
			// Integer.parseInt throws NumberFormatException when the text is not a decimal int.
			// "42" yields 42, while "4.2" or blank text throws when the generated code runs.
			connection = new ConnectionDescriptor("output", "int", "", "Integer.parseInt(%name%.getText())", "Get the contents as an int");
			connections.addElement(connection);

			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "isEditable";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "boolean", "", "%name%.isEditable()", "Is %class% editable?");
			connections.addElement(connection);
			// The read-only test is the negation of isEditable, so both outputs hang off the
			// single isEditable descriptor.
			connection = new ConnectionDescriptor("output", "boolean", "", "!%name%.isEditable()", "Is %class% read only?");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		// Each of the nine blocks adds one descriptor or throws, so the array is always full and
		// keeps insertion order.
		MethodDescriptor result[] = new MethodDescriptor[methods.size()];
		methods.copyInto(result);
		return(result);
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// For "editable" the constructor looks for isEditable before getEditable, and it also
			// needs setEditable. For "text" it needs getText and setText. If one is missing, the
			// constructor throws IntrospectionException, which becomes an Error.
			PropertyDescriptor Text = new PropertyDescriptor("text", beanClass);
			Text.setDisplayName("Text");
			PropertyDescriptor Editable = new PropertyDescriptor("editable", beanClass);
			Editable.setDisplayName("Editable");

			PropertyDescriptor p[] = {
				Text,
				Editable,
			};

			return(p);
		}
		catch (IntrospectionException ex)
		{
			throw new Error(ex.toString());
		}
	}
}
