package symantec.dti;

import java.awt.Component;
import java.awt.Container;

/** Changes the z-order of a child in its container; the first child is painted on top. */
public class ComponentOrderAdapter {
  public static void bringToFront(Container parent, Component c) {
    parent.setComponentZOrder(c, 0);
  }

  public static void sendToBack(Container parent, Component c) {
    parent.setComponentZOrder(c, parent.getComponentCount() - 1);
  }
}
