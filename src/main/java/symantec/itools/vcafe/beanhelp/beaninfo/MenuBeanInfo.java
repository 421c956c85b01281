/*
 * Describes java.awt.Menu to bean introspection. getMethodDescriptors looks up six Menu methods by
 * reflection and attaches to each, under the key "CONNECTIONS", a Vector of ConnectionDescriptor
 * entries whose strings are code templates with %name% and %arg% placeholders. Input entries are
 * statements that change the menu, and output entries are expressions that read from it.
 * getAdditionalBeanInfo adds the introspected info of the superclass, getBeanDescriptor names the
 * bean class, and getPropertyDescriptors declares no properties of its own. Each method builds
 * fresh objects on every call, and nothing is shared but the constant bean class.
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

public class MenuBeanInfo extends SimpleBeanInfo {
	/**
	 * A missing class makes this class's static initialisation fail with NoClassDefFoundError.
	 */
	private static final Class beanClass = java.awt.Menu.class;

	/**
	 * Returns a single entry, the Introspector's info for Menu's superclass java.awt.MenuItem, so
	 * that inherited features are merged in. An IntrospectionException becomes an unchecked Error
	 * carrying its text, because the overridden method declares no checked exceptions.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		try {
			BeanInfo[] bi = new BeanInfo[1];
			bi[0] = Introspector.getBeanInfo (beanClass.getSuperclass());
			return bi;
		} catch(IntrospectionException e) {
			throw new Error(e.toString());
		}
	}

	public MethodDescriptor[] getMethodDescriptors() {
		Vector md = new Vector();
		// Holds the name of the method being looked up so that each catch can prefix it: a missing
		// remove(int) fails as "remove:: java.lang.NoSuchMethodException: ...". It is set before
		// getMethod in every block, so the message never names the previous method.
		String mName = null;
		try
		{
			Class[] args = new Class[1];
			// Parameter types must match exactly, and this array picks add(String) rather than
			// add(MenuItem).
			args[0] = String.class;
			MethodDescriptor descriptor;
			mName = "add";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("input", "String", "", "%name%.add(%arg%);", "Add MenuItem to %class%");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}
		try
		{
			// A null parameter array makes getMethod look up the no-argument overload, just as an
			// empty array would.
			Class[] args = null;
			MethodDescriptor descriptor;
			mName = "addSeparator";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("input", "void", "", "%name%.addSeparator();", "Add Separator to %class%");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}
		try
		{
			Class[] args = new Class[1];
			args[0] = Integer.TYPE;
			MethodDescriptor descriptor;
			mName = "remove";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("input", "int", "", "%name%.remove(%arg%);", "Remove specified %class% index");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}
		try
		{
			Class[] args = null;
			MethodDescriptor descriptor;
			mName = "getParent";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			// The descriptor hangs on getParent, but the template detaches the menu itself by
			// calling remove on its parent container with the menu as argument.
			connection = new ConnectionDescriptor("input", "void", "", "%name%.getParent().remove(%name%);", "Remove this %class%");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}
		// Connections for views
		try
		{
			Class[] args = null;
			MethodDescriptor descriptor;
			mName = "countItems";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("output", "int", "", "%name%.countItems()", "Get total number of Menu Items");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}
		try
		{
			Class[] args = null;
			MethodDescriptor descriptor;
			mName = "isTearOff";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("output", "boolean", "", "%name%.isTearOff()", "Is %class% tear off?");
			connections.addElement(connection);
			// A second output on the same method supplies the negated test, so this descriptor
			// carries two connections in the order they were added.
			connection = new ConnectionDescriptor("output", "boolean", "", "!%name%.isTearOff()", "Is %class% not tear off?");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}

		// Copies into an array sized exactly to the number of descriptors added, keeping their
		// order.
		MethodDescriptor[] rv = new MethodDescriptor[md.size()];
		md.copyInto(rv);
		return rv;
	}

	// without a bean descriptor the Introspector drops this BeanInfo
	public java.beans.BeanDescriptor getBeanDescriptor() {
		return new java.beans.BeanDescriptor(beanClass);
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// An empty array, unlike the null that SimpleBeanInfo returns, declares no properties here
		// instead of leaving them to low-level reflection.
		PropertyDescriptor[] rv = new PropertyDescriptor[0];
		return rv;
	}
}
