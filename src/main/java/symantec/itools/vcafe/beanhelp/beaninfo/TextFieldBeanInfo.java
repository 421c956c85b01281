/*
 * Describes java.awt.TextField to Visual Cafe. It builds four method descriptors with CONNECTIONS
 * snippets for the echo character and the column count, and two properties with display names. It
 * also returns the BeanInfo of the superclass TextComponent, so text and selection entries are
 * inherited rather than repeated. Each lookup is reflective on the static beanClass, and a failure
 * stops the build with an Error naming the method.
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
 * 	TextFieldBeanInfo
 *	
 *	Describes TextField with connection information for use in Visual Cafe
 *
 *	Beans described by this BeanInfo can have connections established between them
 *
 */
public class TextFieldBeanInfo extends SimpleBeanInfo
{
	/**
	 * Resolved once at class initialization. If TextField cannot be found, NoClassDefFoundError is
	 * thrown.
	 */
	private static final Class beanClass = java.awt.TextField.class;

	public BeanInfo[] getAdditionalBeanInfo()
	{
		try
		{
			// TextField's superclass is TextComponent, so the Introspector's BeanInfo for that
			// class supplies the inherited methods and properties.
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

		methodName = "setEchoChar";
		try
		{
			methodParameters = new Class[1];
			// Character.TYPE is the primitive char class, so the lookup matches setEchoChar(char).
			// A Character parameter would not match it.
			methodParameters[0] = Character.TYPE;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("input", "char", "", "%name%.setEchoChar(%arg%);", "Set echo character in %class%");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "echoCharIsSet";
		try
		{
			// A null parameter array selects the no-argument echoCharIsSet, whose boolean result
			// is the only output here.
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "boolean", "", "%name%.echoCharIsSet()", "Is echo character set?");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		// The lookup is on TextField itself. This entry carries the same snippet as the getColumns
		// entry in TextAreaBeanInfo.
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

		methodName = "getEchoChar";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "char", "", "%name%.getEchoChar()", "Get %class%'s echo character");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		// Each of the four blocks adds one descriptor or throws, so the result holds exactly four
		// entries in insertion order.
		MethodDescriptor result[] = new MethodDescriptor[methods.size()];
		methods.copyInto(result);
		return(result);
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// "columns" resolves to getColumns/setColumns, and "echoChar" resolves to
			// getEchoChar/setEchoChar. If either pair is missing, the constructor throws
			// IntrospectionException, which is rethrown as an Error.
			PropertyDescriptor Columns = new PropertyDescriptor("columns", beanClass);
			Columns.setDisplayName("Columns");
			PropertyDescriptor EchoChar = new PropertyDescriptor("echoChar", beanClass);
			EchoChar.setDisplayName("EchoChar");

			PropertyDescriptor p[] = {
				Columns,
				EchoChar,
			};

			return(p);
		}
		catch (IntrospectionException ex)
		{
			throw new Error(ex.toString());
		}
	}
}
