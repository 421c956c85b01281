package symantec.itools.multimedia;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

/**
 * Shows one image, drawn at its own size from the top left corner. An image that cannot be read
 * shows nothing.
 */
public class ImageViewer extends Component {

  public ImageViewer(URL url) {
    image = url == null ? null : getToolkit().getImage(url);
  }

  public void paint(Graphics g) {
    if (image != null)
      g.drawImage(image, 0, 0, this);
  }

  public Dimension getPreferredSize() {
    if (image != null && image.getWidth(this) > 0)
      return new Dimension(image.getWidth(this), image.getHeight(this));
    return new Dimension(10, 10);
  }

  Image image;
}
