/*
 * Describes java.awt.Scrollbar to bean introspection. getMethodDescriptors reflects ten Scrollbar
 * methods and attaches to each, under "CONNECTIONS", a Vector of ConnectionDescriptor templates.
 * Input entries are statements that move or configure the scrollbar, and output entries are
 * expressions that read its state, with %name% and %arg% as placeholders. The stepping entries on
 * setValue combine getValue with getBlockIncrement or getUnitIncrement in one expression.
 * getPropertyDescriptors exposes seven properties, getAdditionalBeanInfo merges in what
 * introspection finds for java.awt.Component, and every call rebuilds its descriptors and turns
 * any failure into an Error.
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

public class ScrollbarBeanInfo extends SimpleBeanInfo {
	private static final Class beanClass = java.awt.Scrollbar.class;

	/**
	 * Returns a single entry, the Introspector's info for the superclass java.awt.Component; an
	 * IntrospectionException is rethrown as an Error with its text, because this override declares
	 * no checked exceptions.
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
		// Set before each getMethod so that the Error raised in a catch starts with the name being
		// looked up, for example "getOrientation:: java.lang.NoSuchMethodException: ...".
		String mName = null;
		try
		{
			Class[] args = new Class[1];
			// Integer.TYPE is the primitive int class; Integer.class would not match
			// setValue(int), and the lookup would end in an Error.
			args[0] = Integer.TYPE;
			MethodDescriptor descriptor;
			mName = "setValue";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			// The first entry passes the input straight through, and the four entries after it
			// take no argument and compute the new value from the current one.
			connection = new ConnectionDescriptor("input", "int", "", "%name%.setValue(%arg%);", "Set the %class%'s value");
			connections.addElement(connection);
			// Example: value 40 with block increment 10 gives setValue(50), and the previous-block
			// entry gives setValue(30). Scrollbar.setValue clamps into the range from minimum to
			// maximum minus visibleAmount, so with minimum 0, maximum 100, visible amount 10 and
			// value 85, the next block asks for 95 and lands on 90.
			connection = new ConnectionDescriptor("input", "void", "", "%name%.setValue(%name%.getValue()+%name%.getBlockIncrement());", "Move to the next block");
			connections.addElement(connection);
			connection = new ConnectionDescriptor("input", "void", "", "%name%.setValue(%name%.getValue()-%name%.getBlockIncrement());", "Move to the previous block");
			connections.addElement(connection);
			// Unit steps follow the same pattern: value 40 with unit increment 1 gives 41 or 39,
			// clamped the same way at either end.
			connection = new ConnectionDescriptor("input", "void", "", "%name%.setValue(%name%.getValue()+%name%.getUnitIncrement());", "Move to the next unit");
			connections.addElement(connection);
			connection = new ConnectionDescriptor("input", "void", "", "%name%.setValue(%name%.getValue()-%name%.getUnitIncrement());", "Move to the previous unit");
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
			mName = "setUnitIncrement";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("input", "int", "", "%name%.setUnitIncrement(%arg%);", "Set the unit increment");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}
		try
		{
			// A null parameter array makes getMethod look up the no-argument getter.
			Class[] args = null;
			MethodDescriptor descriptor;
			mName = "getUnitIncrement";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("output", "int", "", "%name%.getUnitIncrement()", "Get the unit increment");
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
			mName = "setBlockIncrement";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("input", "int", "", "%name%.setBlockIncrement(%arg%);", "Set the block increment");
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
			mName = "getBlockIncrement";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("output", "int", "", "%name%.getBlockIncrement()", "Get the block increment");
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
			mName = "getOrientation";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			// Orientation is exposed only as two boolean tests. The template reaches the static
			// constants HORIZONTAL and VERTICAL through the instance expression, which Java allows
			// for static fields.
			connection = new ConnectionDescriptor("output", "boolean", "", "(%name%.getOrientation() == %name%.HORIZONTAL)", "Is %class% horizontal?");
			connections.addElement(connection);
			connection = new ConnectionDescriptor("output", "boolean", "", "(%name%.getOrientation() == %name%.VERTICAL)", "Is %class% vertical?");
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
			mName = "getMaximum";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("output", "int", "", "%name%.getMaximum()", "Get the maximum value of the %class%");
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
			mName = "getMinimum";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("output", "int", "", "%name%.getMinimum()", "Get the minimum value of the %class%");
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
			mName = "getValue";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("output", "int", "", "%name%.getValue()", "Get the %class%'s value");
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
			mName = "getVisibleAmount";
			descriptor = new MethodDescriptor(beanClass.getMethod(mName, args));
			Vector connections = new Vector();
			ConnectionDescriptor connection;
			connection = new ConnectionDescriptor("output", "int", "", "%name%.getVisibleAmount()", "Get the visible amount of the %class%");
			connections.addElement(connection);
			descriptor.setValue("CONNECTIONS", connections);
			md.addElement(descriptor);
		} catch(Exception e) {
			throw new Error(mName + ":: " + e.toString());
		}

		// Copies into an array sized exactly to the ten descriptors added, keeping their order.
		MethodDescriptor[] rv = new MethodDescriptor[md.size()];
		md.copyInto(rv);
		return rv;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Each of the seven PropertyDescriptors requires a matching getter and setter on
			// Scrollbar, such as getOrientation and setOrientation; if either is missing, the
			// constructor throws IntrospectionException, which the catch below turns into an
			// Error.
			PropertyDescriptor orientation = new PropertyDescriptor("orientation", beanClass);
			orientation.setDisplayName("Orientation");
			PropertyDescriptor value = new PropertyDescriptor("value", beanClass);
			value.setDisplayName("Value");
			PropertyDescriptor visibleAmount = new PropertyDescriptor("visibleAmount", beanClass);
			visibleAmount.setDisplayName("Visible Amount");
			PropertyDescriptor maximum = new PropertyDescriptor("maximum", beanClass);
			maximum.setDisplayName("Maximum");
			PropertyDescriptor minimum = new PropertyDescriptor("minimum", beanClass);
			minimum.setDisplayName("Minimum");
			PropertyDescriptor unitIncrement = new PropertyDescriptor("unitIncrement", beanClass);
			unitIncrement.setDisplayName("Unit Increment");
			PropertyDescriptor blockIncrement = new PropertyDescriptor("blockIncrement", beanClass);
			blockIncrement.setDisplayName("Block Increment");
			// The array order is the order in which the properties are reported, starting with
			// orientation and ending with blockIncrement.
			PropertyDescriptor[] rv = {orientation, value, visibleAmount, maximum, minimum, unitIncrement, blockIncrement};
			return rv;
		} catch(IntrospectionException e) {
			throw new Error(e.toString());
		}
	}
}
