/*
 * Design-time interface for the ComboBox component; it reuses the default AWT placement and adds
 * simulated clicks.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;

import symantec.itools.awt.ComboBox;

/** ComboBox design time interface class. */

public class ComboBoxDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface {

  public ComboBoxDesignTimeInterface() {
    super(null, "symantec.itools.awt.ComboBox");
  }

  /**
   * Simulates a click by dispatching a press and then a release at the same point, with a click
   * count of 1 and no modifiers; it always reports the click as handled.
   */
  public boolean mouseClick (int x, int y) {
    MouseEvent evt  = new MouseEvent(m_Component, MouseEvent.MOUSE_PRESSED, 0,
      0, x, y, 1, false);
    m_Component.dispatchEvent (evt);
    evt  = new MouseEvent(m_Component, MouseEvent.MOUSE_RELEASED, 0,
      0, x, y, 1, false);
    m_Component.dispatchEvent (evt);
    return true;
  }

  /** Create a new component of this type with the given properties. */

  public Component CreateComponent(String strEventScope,
  Container containerParent,
  Point location,
  Dimension size,
  int saftNum,
  String strAltLayoutCfg) {
    // A new component is created before the superclass call, which places and returns whatever
    // m_Component holds.
    m_Component = new ComboBox();
    return super.CreateComponent(strEventScope, containerParent, location,
      size, saftNum, strAltLayoutCfg);
  }
}
