package symantec.itools.beans;

import java.beans.BeanDescriptor;

/**
 * A bean descriptor that also lists the bean's connections: the input and output code templates
 * that a visual tool offers for wiring the bean to others.
 */
public class SymantecBeanDescriptor extends BeanDescriptor {

  public SymantecBeanDescriptor(Class beanClass) {
    this(beanClass, new ConnectionDescriptor[0]);
  }

  public SymantecBeanDescriptor(Class beanClass, ConnectionDescriptor[] connections) {
    super(beanClass);
    this.connections = connections != null ? connections : new ConnectionDescriptor[0];
  }

  /** The bean's connections; never null. */
  public ConnectionDescriptor[] getConnectionDescriptors() {
    return connections;
  }

  private ConnectionDescriptor[] connections;
}
