package symantec.dti;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/** Placeholder for a control whose class could not be created: a box with the class name. */
public class BogusComponent extends Canvas {
  public BogusComponent(String className) {
    m_className = className;
  }

  public void paint(Graphics g) {
    Dimension d = getSize();
    g.drawRect(0, 0, d.width - 1, d.height - 1);
    g.drawString(m_className, 4, g.getFontMetrics().getAscent() + 2);
  }

  private String m_className;
}
