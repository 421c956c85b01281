package symantec.itools.awt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.beans.PropertyVetoException;
import java.net.URL;

/**
 * A panel whose background is an image, tiled over its area; its components are drawn on top.
 * A null URL, or an image that cannot be read, leaves the plain background.
 */
public class ImagePanel extends Panel {

  public void setImageURL(URL url) throws PropertyVetoException {
    image = url == null ? null : getToolkit().getImage(url);
    repaint();
  }

  public void paint(Graphics g) {
    if (image != null) {
      int w = image.getWidth(this);
      int h = image.getHeight(this);
      if (w > 0 && h > 0) {
        Dimension d = getSize();
        for (int y = 0; y < d.height; y += h)
          for (int x = 0; x < d.width; x += w)
            g.drawImage(image, x, y, this);
      }
    }
    super.paint(g);
  }

  Image image;
}
