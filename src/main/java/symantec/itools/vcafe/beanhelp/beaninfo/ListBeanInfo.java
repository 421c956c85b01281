/*
 * Describes java.awt.List for a bean builder. getMethodDescriptors looks up thirteen List methods,
 * one try block at a time, attaches a "CONNECTIONS" Vector of ConnectionDescriptor entries to
 * each, and returns them in lookup order. The mutators that clear, add, delete, select and
 * configure come first, then the getters exposed as outputs. getPropertyDescriptors reports only
 * multipleMode, and getAdditionalBeanInfo brings in Component's description from the Introspector.
 * Any failed lookup or introspection is rethrown as an Error.
 */
package symantec.itools.vcafe.beanhelp.beaninfo;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

import symantec.itools.beans.ConnectionDescriptor;

public class ListBeanInfo     extends SimpleBeanInfo
{
/**
 * A single class reference shared by all three methods; its getSuperclass() result is Component.
 */
static private final Class beanClass =
          java.awt.List.class;
//returns the method descriptors
@Override
public MethodDescriptor[] getMethodDescriptors() {
  // Filled in try-block order, so callers see the removeAll descriptor first and getItemCount
  // last.
  Vector descriptors = new Vector();
// Outlives each try block so its catch can prefix the Error message with the name, e.g. "delItem::
// java.lang.NoSuchMethodException: ...".
String methodName = null;
 try {
  methodName = "removeAll"; //$NON-NLS-1$   
  // A null parameter array makes getMethod look for the no-argument overload.
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            // The "void" type marks a connection whose template takes no %arg%.
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "void", "", "%name%.removeAll();", "Clear the %class%"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "addItem"; //$NON-NLS-1$   
  Class [] args = new Class[1];
  // String.class selects addItem(String); List also has an addItem overload that takes an index as
  // well.
  args[0] = String.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "String", "", "%name%.addItem(%arg%);", "Add a string to the %class%"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "delItem"; //$NON-NLS-1$   
  Class [] args = new Class[1];
  // delItem, deselect, select and makeVisible are each looked up with a primitive int index, and
  // their connections pass an "int" %arg% straight through.
  args[0] = int.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "int", "", "%name%.delItem(%arg%);", "Delete an item from the %class%"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "deselect"; //$NON-NLS-1$   
  Class [] args = new Class[1];
  args[0] = int.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "int", "", "%name%.deselect(%arg%);", "Deselect the specified item"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "select"; //$NON-NLS-1$   
  // select and deselect are separate descriptors, each with one int connection, so selecting and
  // deselecting are wired independently.
  Class [] args = new Class[1];
  args[0] = int.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "int", "", "%name%.select(%arg%);", "Select the specified item"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  // makeVisible takes the index of the item to bring into view.
  methodName = "makeVisible"; //$NON-NLS-1$   
  Class [] args = new Class[1];
  args[0] = int.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "int", "", "%name%.makeVisible(%arg%);", "Force the specified item to be visible"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "setMultipleMode"; //$NON-NLS-1$   
  // setMultipleMode gets four connections, so one method offers several ways to wire it.
  Class [] args = new Class[1];
  args[0] = boolean.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            // The first two fix the flag to a literal and need no argument.
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "void", "", "%name%.setMultipleMode(true);", "Enable multiple selections");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
  connections.addElement(connection);
            connection =
                     new ConnectionDescriptor("input", "void", "", "%name%.setMultipleMode(false);", "Disable multiple selections"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
  connections.addElement(connection);
            // Toggles by reading the current mode with isMultipleMode and passing its negation; no
            // %arg% is used, so the type stays "void".
            connection =
                     new ConnectionDescriptor("input", "void", "", "%name%.setMultipleMode(!%name%.isMultipleMode());", "Toggle multiple selections"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
  connections.addElement(connection);
            // Only this entry takes a value: a boolean %arg% is passed through unchanged.
            connection =
                     new ConnectionDescriptor("input", "boolean", "", "%name%.setMultipleMode(%arg%);", "Set multiple selections on condition"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "getSelectedItem"; //$NON-NLS-1$   
  // The getters from here on are output connections, where the type name is the result type of the
  // expression in the template.
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "String", "", "%name%.getSelectedItem()", "Get the current item text"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  // The selected index and the selected text are separate outputs, typed "int" and "String".
  methodName = "getSelectedIndex"; //$NON-NLS-1$   
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "int", "", "%name%.getSelectedIndex()", "Get the current item index"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "isMultipleMode"; //$NON-NLS-1$   
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            // Two outputs on one getter, the plain result and its negation, so a boolean can be
            // wired in either sense.
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "boolean", "", "%name%.isMultipleMode()", "Allows multiple selection?"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
            connection =
                     new ConnectionDescriptor("output", "boolean", "", "!%name%.isMultipleMode()", "Does not allow multiple selection?"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  // getRows, getVisibleIndex and getItemCount are plain int outputs with one connection each.
  methodName = "getRows"; //$NON-NLS-1$   
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "int", "", "%name%.getRows()", "Get total number of visible lines"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "getVisibleIndex"; //$NON-NLS-1$   
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "int", "", "%name%.getVisibleIndex()", "Get the visible index"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "getItemCount"; //$NON-NLS-1$   
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "int", "", "%name%.getItemCount()", "Get the number of items in the %class%"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
  // Sized from the Vector so copyInto fills every slot. It always holds thirteen descriptors,
  // since any failed lookup throws before this point.
  MethodDescriptor[] rv = new MethodDescriptor[descriptors.size()];
  descriptors.copyInto(rv);

  return rv;
}
//returns the property descriptors
@Override
public PropertyDescriptor[] getPropertyDescriptors() {
try {
  // The boolean property resolves through isMultipleMode and setMultipleMode; if either were
  // missing, the IntrospectionException would become an Error.
  PropertyDescriptor MultipleMode = new PropertyDescriptor("multipleMode", beanClass); //$NON-NLS-1$
      MultipleMode.setDisplayName("Multiple Mode"); //$NON-NLS-1$

      // Only multipleMode is described at this level; no other List property is listed here.
      PropertyDescriptor rv[] = {MultipleMode};
  return rv;

} catch (IntrospectionException ex) {
  throw new Error(ex.toString());
}
}
//returns other bean infos
@Override
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
try {
BeanInfo rv[] = new BeanInfo[1];
// Component is List's superclass, and its BeanInfo carries the inherited features. An
// IntrospectionException there becomes an Error without a method-name prefix.
rv[0] = java.beans.Introspector.getBeanInfo(beanClass.getSuperclass());
return rv;
} catch (java.beans.IntrospectionException ex) {
throw new Error(ex.toString());
}
}
}
