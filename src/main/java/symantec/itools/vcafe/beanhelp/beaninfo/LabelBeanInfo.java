/*
 * Describes java.awt.Label for a bean builder. getMethodDescriptors looks up setText, getText and
 * setAlignment and tags each with a "CONNECTIONS" Vector of ConnectionDescriptor entries.
 * getPropertyDescriptors exposes text and alignment, and getAdditionalBeanInfo adds the
 * Introspector's description of Component. Any lookup failure is rethrown as an Error.
 */
package symantec.itools.vcafe.beanhelp.beaninfo;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

import symantec.itools.beans.ConnectionDescriptor;

public class LabelBeanInfo     extends SimpleBeanInfo
{
/**
 * The class that every lookup and descriptor in this file is resolved against; its superclass
 * drives getAdditionalBeanInfo.
 */
static private final Class beanClass =
          java.awt.Label.class;
//returns the method descriptors
@Override
public MethodDescriptor[] getMethodDescriptors() {
  Vector descriptors = new Vector();
// Holds the name being looked up so a catch can report it, e.g. "getText::
// java.lang.NoSuchMethodException: ...".
String methodName = null;
 try {
  methodName = "setText"; //$NON-NLS-1$   
  Class [] args = new Class[1];
  args[0] = String.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "String", "", "%name%.setText(%arg%);", "Set the text for %class%"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "getText"; //$NON-NLS-1$   
  // getMethod treats a null parameter array as empty, which selects the no-argument getText.
  Class [] args = null;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("output", "String", "", "%name%.getText()", "Get the text for %class%"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
 try {
  methodName = "setAlignment"; //$NON-NLS-1$   
  Class [] args = new Class[1];
  // setAlignment is looked up with a primitive int parameter; Integer.class would not match.
  args[0] = int.class;
  MethodDescriptor methodDescriptor =
            new MethodDescriptor(beanClass.getMethod(methodName, args));
  Vector connections = new Vector();
            // Three fixed-value connections share one method. Each template names a Label
            // alignment constant through the instance, so none uses %arg%, hence the "void" type.
            ConnectionDescriptor connection =
                     new ConnectionDescriptor("input", "void", "", "%name%.setAlignment(%name%.LEFT);", "Align text left");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$ //$NON-NLS-5$
  connections.addElement(connection);
            connection =
                     new ConnectionDescriptor("input", "void", "", "%name%.setAlignment(%name%.RIGHT);", "Align text right"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
  connections.addElement(connection);
            connection =
                     new ConnectionDescriptor("input", "void", "", "%name%.setAlignment(%name%.CENTER);", "Align text center"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
  connections.addElement(connection);
  methodDescriptor.setValue("CONNECTIONS", connections); //$NON-NLS-1$
  descriptors.addElement(methodDescriptor);
} catch (Exception e) {
  throw new Error(methodName + ":: " + e.toString()); //$NON-NLS-1$
}
  // The array keeps the order of the try blocks above.
  MethodDescriptor[] rv = new MethodDescriptor[descriptors.size()];
  descriptors.copyInto(rv);

  return rv;
}
//returns the property descriptors
@Override
public PropertyDescriptor[] getPropertyDescriptors() {
try {
  // Needs getText/setText and getAlignment/setAlignment to be public on Label; otherwise the
  // IntrospectionException ends in the Error below.
  PropertyDescriptor Text = new PropertyDescriptor("text", beanClass); //$NON-NLS-1$
      Text.setDisplayName("Text"); //$NON-NLS-1$
  PropertyDescriptor Alignment = new PropertyDescriptor("alignment", beanClass); //$NON-NLS-1$
      Alignment.setDisplayName("Alignment"); //$NON-NLS-1$

      PropertyDescriptor rv[] = {Text, Alignment};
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
// Label's superclass is Component, so its inherited features come from that BeanInfo.
rv[0] = java.beans.Introspector.getBeanInfo(beanClass.getSuperclass());
return rv;
} catch (java.beans.IntrospectionException ex) {
throw new Error(ex.toString());
}
}
}
