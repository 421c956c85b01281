/*
 * Gives Visual Cafe design-time data about java.awt.TextArea. It provides descriptors for append,
 * getColumns and getRows with their CONNECTIONS snippets, two properties with display names, and
 * the BeanInfo of the superclass TextComponent for merging. Every descriptor is rebuilt on each
 * call, and a failed lookup becomes an Error.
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
 * 	TextAreaBeanInfo
 *	
 *	Describes TextArea with connection information for use in Visual Cafe
 *
 *	Beans described by this BeanInfo can have connections established between them
 *
 */
public class TextAreaBeanInfo extends SimpleBeanInfo
{
	/**
	 * Resolved once at class initialization. A missing class surfaces as NoClassDefFoundError.
	 */
	private static final Class beanClass = java.awt.TextArea.class;

	/**
	 * TextArea's superclass is java.awt.TextComponent, so inherited entries come from whatever
	 * BeanInfo the Introspector returns for that class.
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

		methodName = "append";
		try
		{
			// The parameter array must match append(String) exactly. A mismatch makes getMethod
			// throw NoSuchMethodException, which the catch turns into an Error.
			methodParameters = new Class[1];
			methodParameters[0] = String.class;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			// This is the only input entry in this class; it takes a String. The two getters below
			// offer int outputs.
			connection = new ConnectionDescriptor("input", "String", "", "%name%.append(%arg%);", "Append string in %class%");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "getColumns";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "int", "", "%name%.getColumns()", "Get the number of %class%'s columns");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "getRows";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "int", "", "%name%.getRows()", "Get the number of %class%'s rows");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		// Each of the three blocks adds one descriptor or throws, so the result holds exactly
		// three descriptors in insertion order.
		MethodDescriptor result[] = new MethodDescriptor[methods.size()];
		methods.copyInto(result);
		return(result);
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// From the name "rows" the constructor finds the getRows/setRows pair and throws
			// IntrospectionException if either is missing. That exception is rethrown as an Error.
			PropertyDescriptor Rows = new PropertyDescriptor("rows", beanClass);
			Rows.setDisplayName("Rows");
			PropertyDescriptor Columns = new PropertyDescriptor("columns", beanClass);
			Columns.setDisplayName("Columns");

			// Only rows and columns are declared explicitly here. Properties inherited from
			// TextComponent reach the tool through getAdditionalBeanInfo.
			PropertyDescriptor p[] = {
				Rows,
				Columns,
			};

			return(p);
		}
		catch (IntrospectionException ex)
		{
			throw new Error(ex.toString());
		}
	}
}
