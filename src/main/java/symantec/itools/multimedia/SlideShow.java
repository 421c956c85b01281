package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;
import java.util.Vector;

/**
 * Shows one image of a list of image URLs at a time, scaled to its size. nextImage and
 * previousImage step through the list; an image that cannot be loaded leaves the area blank.
 */
public class SlideShow extends Canvas
{
	/**
	 * Constructs an empty SlideShow.
	 */
	public SlideShow()
	{
		urls = new Vector();
		images = new Vector();
		currentImage = 0;
	}

	/**
	 * Sets the URL of the first image; null removes the first image.
	 */
	public void setFirstImage(URL url)
	{
		if (url == null) {
			if (urls.size() > 0) {
				urls.removeElementAt(0);
				images.removeElementAt(0);
			}
		} else if (urls.size() > 0) {
			urls.setElementAt(url, 0);
			images.setElementAt(getToolkit().getImage(url), 0);
		} else {
			urls.addElement(url);
			images.addElement(getToolkit().getImage(url));
		}
		currentImage = 0;
		repaint();
	}

	/**
	 * Returns the number of images in the show.
	 */
	public int getNumberOfImages()
	{
		return urls.size();
	}

	/**
	 * Returns the URL of the image at the given index.
	 */
	public URL getURL(int index)
	{
		return (URL) urls.elementAt(index);
	}

	/**
	 * Returns the description of the image at the given index: the file name of its URL.
	 */
	public String getDescription(int index)
	{
		if (index < 0 || index >= urls.size())
			return "";
		String file = getURL(index).getFile();
		return file.substring(file.lastIndexOf('/') + 1);
	}

	/**
	 * Returns the index of the image shown.
	 */
	public int getCurrentImageIndex()
	{
		return currentImage;
	}

	/**
	 * Shows the next image, if the current one is not the last.
	 */
	public void nextImage()
	{
		if (!isAtLastImage()) {
			currentImage++;
			repaint();
		}
	}

	/**
	 * Shows the previous image, if the current one is not the first.
	 */
	public void previousImage()
	{
		if (!isAtFirstImage()) {
			currentImage--;
			repaint();
		}
	}

	public boolean isAtLastImage()
	{
		return currentImage >= urls.size() - 1;
	}

	public boolean isAtFirstImage()
	{
		return currentImage <= 0;
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		g.setColor(getBackground() != null ? getBackground() : Color.white);
		g.fillRect(0, 0, d.width, d.height);
		if (currentImage < images.size())
			g.drawImage((Image) images.elementAt(currentImage), 0, 0, d.width, d.height, this);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(100, 100);
	}

	protected Vector urls;
	protected Vector images;
	protected int currentImage;
}
