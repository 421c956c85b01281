/*
 * Supplies Visual Cafe with design-time data about SlideShow: method descriptors that each carry a
 * Vector of ConnectionDescriptor objects under the "CONNECTIONS" key, an empty property list, a
 * bean descriptor, and the superclass's BeanInfo to merge in. getMethodDescriptors finds each
 * method by reflection on the shared static beanClass, attaches its snippets, and turns any failed
 * lookup into an Error. No method keeps state between calls, so they can run in any order.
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
 * 	SlideShowBeanInfo
 *	
 *	Describes SlideShow with connection information for use in Visual Cafe
 *
 *	Beans described by this BeanInfo can have connections established between them
 *
 */
public class SlideShowBeanInfo extends SimpleBeanInfo
{
	/**
	 * Resolved once when this class initializes. If SlideShow cannot be found, this BeanInfo fails
	 * to initialize with NoClassDefFoundError.
	 */
	private static final Class beanClass = symantec.itools.multimedia.SlideShow.class;

	/**
	 * Returns the BeanInfo of SlideShow's superclass so the Introspector can merge inherited
	 * methods and properties with the short lists in this class. An IntrospectionException is
	 * rethrown as an Error that keeps only the exception's text.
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
		// Descriptors are collected in the order the blocks run. The locals below are reused by
		// every block, so each block assigns them before using them.
		Vector methods = new Vector();

		Class methodParameters[];
		MethodDescriptor method;
		Vector connections;
		ConnectionDescriptor connection;
		String methodName = null;

		methodName = "nextImage";
		try
		{
			// Class.getMethod treats a null parameter array as no parameters, so this selects the
			// no-argument nextImage.
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("input", "void", "", "%name%.nextImage();", "Go to the %class%'s next image");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			// Prefixing methodName makes the Error name the failed lookup, for example
			// "nextImage:: java.lang.NoSuchMethodException: ...". One bad entry aborts the whole
			// array rather than being skipped.
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "previousImage";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("input", "void", "", "%name%.previousImage();", "Go to the %class%'s previous image");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "getNumberOfImages";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "int", "", "%name%.getNumberOfImages()", "Get the %class%'s number of images");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "getDescription";
		try
		{
			// The descriptor is getDescription(int). Its snippet supplies that int from
			// getCurrentImageIndex, so the output is the description of the current image.
			methodParameters = new Class[1];
			methodParameters[0] = Integer.TYPE;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "String", "", "%name%.getDescription(%name%.getCurrentImageIndex())", "Get current description");
			connections.addElement(connection);
			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		methodName = "isAtLastImage";
		try
		{
			methodParameters = null;
			method = new MethodDescriptor(beanClass.getMethod(methodName, methodParameters));
			connections = new Vector();

			connection = new ConnectionDescriptor("output", "boolean", "", "%name%.isAtLastImage()", "Is at the last image?");
			connections.addElement(connection);
			// A second boolean output is attached to the isAtLastImage descriptor. It calls
			// isAtFirstImage, which has no descriptor of its own in this list.
			connection = new ConnectionDescriptor("output", "boolean", "", "%name%.isAtFirstImage()", "Is at the first image?");
			connections.addElement(connection);

			method.setValue("CONNECTIONS", connections);
			methods.addElement(method);
		}
		catch (Exception ex)
		{
			throw new Error(methodName + ":: " + ex.toString());
		}

		// Each of the five blocks either adds one descriptor or throws, so the array sized to
		// methods.size() is filled with exactly five entries and no null slots.
		MethodDescriptor result[] = new MethodDescriptor[methods.size()];
		methods.copyInto(result);
		return(result);
	}

	// without a bean descriptor the Introspector drops this BeanInfo
	public java.beans.BeanDescriptor getBeanDescriptor()
	{
		return new java.beans.BeanDescriptor(beanClass);
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// An empty array, unlike the null default of SimpleBeanInfo, tells the Introspector that
		// this class declares no properties of its own. Any properties then come only from the
		// superclass BeanInfo in getAdditionalBeanInfo.
		PropertyDescriptor p[] = {};

		return(p);
	}
}
