package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

/** DefaultAwtComponentDesignTimeInterface implementation. */

public class DefaultAwtComponentDesignTimeInterface extends StdAwtComponentDesignTimeInterface {

  /** Constructor. */

  DefaultAwtComponentDesignTimeInterface(Component theComponent, String componentName) {
    super();
    m_Component = theComponent;
    m_ComponentName = componentName;
  }

  /** Get the list of properties for this component type. */

  public Vector GetPropertyList() {
    return super.GetPropertyList();
  }

  /** Get a code template for this component type. */

  public String GetCodeTemplate() {
    // The class name is spliced into the constructor line, e.g. "Foo" gives "%Control% = new
    // Foo();".
    return new StringBuffer()
    .append("%Control% = new ").append(m_ComponentName).append("();\n")
    .append("%Control%.reshape(%x%, %y%, %cx%, %cy%);\n")
    .append("%Control%.setForeground(%FgColor%);\n")
    .append("%Control%.setBackground(%BkColor%);\n")
    .toString();
  }

  /** Create a new component of this type with the given properties. */

  public Component CreateComponent(String strEventScope,
  Container containerParent,
  Point location,
  Dimension size,
  int componentNumber,
  String strAltLayoutCfg) {

    // With no component, nothing is added and null is returned.
    if (m_Component != null) {
      // Bounds are set before adding. A layout manager on the parent may later override them.
      m_Component.setBounds(location.x, location.y, size.width, size.height);
      // A non-empty layout string is passed as the add constraint. componentNumber is the
      // insertion index in both branches.
      if (strAltLayoutCfg != null && strAltLayoutCfg.length() > 0) {
        containerParent.add(m_Component, strAltLayoutCfg, componentNumber);
      } else {
        containerParent.add(m_Component, componentNumber);
      }
    }
    return m_Component;
  }

  /** Set the given property by index. */

  public void SetProperty(int iPropNum, Object value) {
    super.SetProperty(iPropNum, value);
  }

  /** Get the current value of the given property by index. */

  public Object GetProperty(int iPropPos) {
    return super.GetProperty(iPropPos);
  }

  private String m_ComponentName;
}
