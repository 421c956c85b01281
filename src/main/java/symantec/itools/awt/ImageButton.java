package symantec.itools.awt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;
import java.beans.PropertyVetoException;

/**
 * A button that shows an image instead of text. An image that cannot be loaded leaves the button
 * blank.
 */
public class ImageButton extends LabelButton
{
	public void setImageURL(URL url) throws PropertyVetoException
	{
		imageURL = url;
		image = url == null ? null : getToolkit().getImage(url);
		repaint();
	}

	public URL getImageURL()
	{
		return imageURL;
	}

	public void paint(Graphics g)
	{
		String t = text;
		text = "";
		super.paint(g);
		text = t;
		if (image != null)
		{
			Dimension d = getSize();
			int w = image.getWidth(this), h = image.getHeight(this);
			if (w > 0 && h > 0)
				g.drawImage(image, (d.width - w) / 2 + (pressed ? 1 : 0), (d.height - h) / 2 + (pressed ? 1 : 0), this);
		}
	}

	URL imageURL;
	transient Image image;
}
