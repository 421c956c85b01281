/*
 * Describes java.awt.MenuBar for a bean builder. getMethodDescriptors looks up add, setHelpMenu,
 * countMenus and getHelpMenu and attaches a "CONNECTIONS" Vector of ConnectionDescriptor entries
 * to each. getBeanDescriptor returns a descriptor for the class, and getPropertyDescriptors
 * reports an empty list. getAdditionalBeanInfo is not overridden, so SimpleBeanInfo's null is used
 * and no superclass BeanInfo is supplied from here.
 */
package symantec.itools.vcafe.beanhelp.beaninfo;

import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

import symantec.itools.beans.ConnectionDescriptor;

public class MenuBarBeanInfo     extends SimpleBeanInfo
{
static private final Class beanClass =
          java.awt.MenuBar.class;
//returns the method descriptors
@Override
public MethodDescriptor[] getMethodDescriptors() {
  Vector descriptors = new Vector();
// Kept outside the try blocks so a failure reports which lookup broke, e.g. "add::
// java.lang.NoSuchMethodException: ...".
String methodName = null;
 try {
  methodName = "add"; //$NON-NLS-1$   
  Class [] args = new Class[1];
  // Menu.class picks add(Menu), and the connection's "Menu" type matches that parameter.
  args[0] = java.awt.Menu.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "Menu", "", "%name%.add(%arg%);", "Add Menu to %class%"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "setHelpMenu"; //$NON-NLS-1$   
  Class [] args = new Class[1];
  // setHelpMenu also takes a Menu, passed through as %arg%.
  args[0] = java.awt.Menu.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "Menu", "", "%name%.setHelpMenu(%arg%);", "Add Help Menu in reserved location of the %class%"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "countMenus"; //$NON-NLS-1$   
  // getMethod reads a null parameter array as no parameters, matching countMenus().
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "int", "", "%name%.countMenus()", "Get total number of Menus"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "getHelpMenu"; //$NON-NLS-1$   
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            // Typed "Menu" because the template yields getHelpMenu's result.
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "Menu", "", "%name%.getHelpMenu()", "Get Help Menu"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
  MethodDescriptor[] rv = new MethodDescriptor[descriptors.size()];
  descriptors.copyInto(rv);

  return rv;
}
//returns the bean descriptor, without which the Introspector drops this BeanInfo
@Override
public java.beans.BeanDescriptor getBeanDescriptor() {
  // Built from the class alone, so no customizer class is set.
  return new java.beans.BeanDescriptor(beanClass);
}
//returns the property descriptors
@Override
public PropertyDescriptor[] getPropertyDescriptors() {
  // An empty array, unlike SimpleBeanInfo's null, tells the Introspector that MenuBar declares no
  // properties at this level, instead of letting it discover them by reflection.
  PropertyDescriptor rv[] = {};
  return rv;
}
}
