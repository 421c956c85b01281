/*
 * Describes java.awt.Frame to a bean builder by hand instead of relying only on reflection.
 * getMethodDescriptors looks up five Frame methods by name and signature, attaches to each a
 * Vector of ConnectionDescriptor entries under the "CONNECTIONS" attribute, and returns them in
 * lookup order. getPropertyDescriptors exposes title and resizable. getAdditionalBeanInfo pulls in
 * the Introspector's description of the superclass, Window. Every failure is rethrown as an Error,
 * since these overridden methods declare no checked exceptions; the methods share only the static
 * beanClass and can be called in any order.
 */
package symantec.itools.vcafe.beanhelp.beaninfo;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

import symantec.itools.beans.ConnectionDescriptor;

public class FrameBeanInfo     extends SimpleBeanInfo
{
/**
 * Resolved once during class initialization; a missing class surfaces as NoClassDefFoundError.
 */
static private final Class beanClass =
          java.awt.Frame.class;
//returns the method descriptors
@Override
public MethodDescriptor[] getMethodDescriptors() {
  // Collects the descriptors in the order the try blocks run, and that order carries through to
  // the returned array.
  Vector descriptors = new Vector();
// Declared outside the try blocks so each catch can name the method whose lookup failed.
String methodName = null;
 try {
  methodName = "setTitle"; //$NON-NLS-1$   
  // The parameter types must match the public signature exactly, or getMethod throws
  // NoSuchMethodException.
  Class [] args = new Class[1];
  args[0] = String.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  // Each connection gives a direction, a type name, an empty field, a code template with %
  // placeholders, and a label; for inputs the type names what %arg% carries.
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "String", "", "%name%.setTitle(%arg%);", "Set %class% title"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  // Turns any lookup failure into an Error prefixed by the method name, e.g. "setTitle::
  // java.lang.NoSuchMethodException: ...".
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "setResizable"; //$NON-NLS-1$   
  Class [] args = new Class[1];
  args[0] = boolean.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            // Type "void" pairs with templates that take no %arg%: each connection fixes the
            // argument to a literal, so this one method gets two entries.
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "void", "", "%name%.setResizable(true);", "Make %class% resizable");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$
  connections.addElement(connection);
            connection =
                     new ConnectionDescriptor("input", "void", "", "%name%.setResizable(false);", "Make %class% fixed size"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "show"; //$NON-NLS-1$   
  // getMethod treats a null parameter array as an empty one, so this finds the no-argument show
  // that Frame inherits.
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            // Both show connections build a new instance from %shortclass% rather than using
            // %name%; the second passes a String %arg% to the constructor.
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "void", "", "(new %shortclass%()).show();", "Create and show the %class%"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
  connections.addElement(connection);
            connection =
                     new ConnectionDescriptor("input", "String", "", "(new %shortclass%(%arg%)).show();", "Create and show the %class% with a title"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "getTitle"; //$NON-NLS-1$   
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            // For output connections the type name is the result type of the expression in the
            // template.
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "String", "", "%name%.getTitle()", "Get %class% title"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "isResizable"; //$NON-NLS-1$   
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "boolean", "", "%name%.isResizable()", "Is %class% resizable?"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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
//returns the property descriptors
@Override
public PropertyDescriptor[] getPropertyDescriptors() {
try {
  // PropertyDescriptor finds getTitle and setTitle by naming convention; for the boolean resizable
  // it uses isResizable and setResizable, and a missing accessor raises IntrospectionException,
  // which ends in the Error below.
  PropertyDescriptor Title = new PropertyDescriptor("title", beanClass); //$NON-NLS-1$
      Title.setDisplayName("Title"); //$NON-NLS-1$
  PropertyDescriptor Resizable = new PropertyDescriptor("resizable", beanClass); //$NON-NLS-1$
      Resizable.setDisplayName("Resizable"); //$NON-NLS-1$

      PropertyDescriptor rv[] = {Title, Resizable};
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
// Window's BeanInfo supplies the inherited features, and the Introspector merges it with the
// descriptors given here.
rv[0] = java.beans.Introspector.getBeanInfo(beanClass.getSuperclass());
return rv;
} catch (java.beans.IntrospectionException ex) {
throw new Error(ex.toString());
}
}
}
