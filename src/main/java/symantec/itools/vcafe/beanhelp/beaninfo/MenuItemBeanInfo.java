/*
 * Describes java.awt.MenuItem to bean introspection with method and property descriptors only,
 * while the bean, event-set and additional-info queries fall back to SimpleBeanInfo, which returns
 * null for them. getMethodDescriptors reflects seven MenuItem methods, two of them overloads of
 * enable. It attaches to each a Vector of ConnectionDescriptor entries under "CONNECTIONS": input
 * entries are statement templates that act on the item, and output entries are expression
 * templates that read it, with %name% and %arg% as placeholders. getPropertyDescriptors exposes
 * label, enabled and actionCommand with display names. Any reflection failure is rethrown as an
 * Error.
 */
package symantec.itools.vcafe.beanhelp.beaninfo;

import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

import symantec.itools.beans.ConnectionDescriptor;

public class MenuItemBeanInfo extends SimpleBeanInfo {
	private static final Class beanClass = java.awt.MenuItem.class;

	public MethodDescriptor[] getMethodDescriptors() {
		Vector md = new Vector();
		// Reassigned before each lookup so that a thrown Error names the method that failed, for
		// example "setLabel:: java.lang.NoSuchMethodException: ...".
		String mName = null;
		try
		{
			// A null parameter array selects the no-argument disable().
			Class[] args = null;
			MethodDescriptor descriptor;
			mName = "disable";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("input", "void", "", "%name%.disable();", "Disable the %class%");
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
			mName = "enable";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("input", "void", "", "%name%.enable();", "Enable the %class%");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}
		try
		{
			Class[] args = new Class[1];
			// Boolean.TYPE is the primitive boolean class, matching enable(boolean); Boolean.class
			// would find no method and end in an Error. This block and the one before it share the
			// name "enable" and differ only by this array.
			args[0] = Boolean.TYPE;
			MethodDescriptor descriptor;
			mName = "enable";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			// %arg% carries the boolean input, so a false value disables the item through the same
			// method.
			connection = new ConnectionDescriptor("input", "boolean", "", "%name%.enable(%arg%);", "Enable the %class% on condition");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}
		try
		{
			Class[] args = new Class[1];
			args[0] = String.class;
			MethodDescriptor descriptor;
			mName = "setLabel";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("input", "String", "", "%name%.setLabel(%arg%);", "Set the %class%'s label");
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
			// Hangs on getParent because the template calls remove on the parent container,
			// passing the item itself, which takes it out of its menu.
			connection = new ConnectionDescriptor("input", "void", "", "%name%.getParent().remove(%name%);", "Remove %class% from Menu");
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
			mName = "getLabel";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("output", "String", "", "%name%.getLabel()", "Get the %class%'s label");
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
			mName = "isEnabled";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("output", "boolean", "", "%name%.isEnabled()", "Is enabled?");
			connections.addElement(connection);
			// The negated form of the same test is added as a second output on the same
			// descriptor.
			connection = new ConnectionDescriptor("output", "boolean", "", "!%name%.isEnabled()", "Is not enabled?");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}

		// Copies into an array sized exactly to the descriptors added, in the order they were
		// added.
		MethodDescriptor[] rv = new MethodDescriptor[md.size()];
		md.copyInto(rv);
		return rv;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// PropertyDescriptor(name, class) needs accessors named from the capitalised property,
			// such as getLabel and setLabel; for the boolean "enabled" it accepts isEnabled as the
			// reader. A missing accessor throws IntrospectionException, which is rethrown as an
			// Error with its text.
			PropertyDescriptor label = new PropertyDescriptor("label", beanClass);
			label.setDisplayName("Label");
			PropertyDescriptor enabled = new PropertyDescriptor("enabled", beanClass);
			enabled.setDisplayName("Enabled");
			PropertyDescriptor actionCommand = new PropertyDescriptor("actionCommand", beanClass);
			actionCommand.setDisplayName("Action Command");
			// The array order (label, enabled, actionCommand) is the order in which the properties
			// are reported.
			PropertyDescriptor[] rv = {label, enabled, actionCommand};
			return rv;
		} catch(IntrospectionException e) {
			throw new Error(e.toString());
		}
	}
}
