package symantec.itools.awt.shape;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * A rectangle outline drawn as a bevel. The interior stays transparent, so that labels placed
 * over the shape show through; the fill colour shades the bevel and the foreground colour draws
 * the inner line.
 */
public class Rect extends Component {
  public static final int BEVEL_LOWERED = 0;
  public static final int BEVEL_RAISED = 1;
  public static final int BEVEL_LINE = 2;
  public static final int BEVEL_NONE = 3;

  public void setBevelStyle(int nStyle) throws PropertyVetoException {
    nBevelStyle = nStyle;
    repaint();
  }

  public void setFillColor(Color color) throws PropertyVetoException {
    fillColor = color;
    repaint();
  }

  public void paint(Graphics g) {
    Dimension d = getSize();
    Color base = fillColor != null ? fillColor : Color.gray;
    Color line = getForeground() != null ? getForeground() : Color.black;
    if (nBevelStyle == BEVEL_LOWERED || nBevelStyle == BEVEL_RAISED) {
      Color light = base.brighter();
      Color dark = base.darker();
      boolean bRaised = nBevelStyle == BEVEL_RAISED;
      g.setColor(bRaised ? light : dark);
      g.drawLine(0, 0, d.width - 1, 0);
      g.drawLine(0, 0, 0, d.height - 1);
      g.setColor(bRaised ? dark : light);
      g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
      g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
      g.setColor(line);
      g.drawRect(1, 1, d.width - 3, d.height - 3);
    } else if (nBevelStyle == BEVEL_LINE) {
      g.setColor(line);
      g.drawRect(0, 0, d.width - 1, d.height - 1);
    }
  }

  int nBevelStyle = BEVEL_LOWERED;
  Color fillColor;
}
