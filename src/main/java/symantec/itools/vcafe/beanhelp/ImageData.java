package symantec.itools.vcafe.beanhelp;

import java.awt.Image;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;
import java.beans.BeanInfo;

public class ImageData 
{
	/**
	 * bi.getBeanDescriptor() must not be null.
	 */
	public ImageData( BeanInfo bi) 
	{
		this.bi = bi;
		beanName = bi.getBeanDescriptor().getDisplayName();
	}
	
	/** Get icon bits, scaled to 16 x 16, color mode, 32 bpp
	 *
	 * @return array of ints representing 3 pixel bytes and one alpha byte in
	 *	  BGRA order; fully transparent pixels are all zero
	 */
	public final int [] getBits_COLOR_16x16 ()
	{
		boolean success = false;
	
		// w and h must be set before getImage, because scaleImage reads them.
		w = h = 16;
		success = getImage();
		if( !success) 
		{
			System.err.println ("unable to get image for "+beanName+" bean");
			return null;
		}	
		
		//now, we get the pixels from this image. The data will be in the
		//default RGB color model
		int [] pixels = new int [w*h];
		success = getPixels (pixels);
		if (!success) 
		{
			System.err.println 
				("unable to get image data for "+beanName+" bean");
			return null;
		}
		bits = new int [w*h*4];
		
		//now, map the color model data into our BGRA 32 bpp format
		int k = 0;
		for (int j = 0; j < h; j++) 
		{
			for (int i = 0; i < w; i++) 
			{
				// Any pixel with alpha 0 becomes four zeros, whatever its color.
				if(((pixels [j*w + i] >> 24) & 0xff) == 0) {
					bits [k++] = 0;
					bits [k++] = 0;
					bits [k++] = 0;
					bits [k++] = 0;
				}
				else {
					// A default-RGB pixel packs alpha, red, green, blue from high byte to low. For
					// example, 0x80FF0000 becomes 0, 0, 255, 128.
					bits [k++] = pixels [j*w + i]        & 0xff;
					bits [k++] = (pixels [j*w + i] >> 8) & 0xff;
					bits [k++] = (pixels [j*w + i] >> 16) & 0xff;
					bits [k++] = (pixels [j*w + i] >> 24) & 0xff;
				}
			}
		}
		
		return bits; 
	}
	
	private final boolean getPixels (int [] pixels)
	{
		boolean success = false;
		// Offset 0 and scan size w write rows contiguously into pixels[j*w + i].
		pg =
			new PixelGrabber(img, 0, 0, w, h, pixels, 0, w);
	
		try 
		{
			// Blocks until the pixels are delivered, including those of an asynchronously scaled
			// image.
			pg.grabPixels();
		}
		catch (InterruptedException e) 
		{
			System.err.println("interrupted waiting for pixels!");
			return success;
		}
		if ((pg.getStatus() & ImageObserver.ABORT) != 0) 
		{
			System.err.println("image fetch aborted or errored");
			return success;
		}	
		success = true;
		return true;
	}
	
	/** Sees if we have a 16x16 color icon. If so, grab it. Otherwise, look for
	 * a 32x32 color icon, and scale it.
	 *
	 * @return true if something was fetched, false otherwise
	 */
	private final boolean getImage()
	{
		boolean success = true;
		
		img = bi.getIcon (BeanInfo.ICON_COLOR_16x16);
		
		if (img == null)
		{
			//we don't have a 16x16 color icon, so look for one to scale:
			img = bi.getIcon(BeanInfo.ICON_COLOR_32x32);
			if (img != null)
			{
				success = scaleImage ();
			}
			else
				success = false;
		}
		return success;
	}
	
	/**	Scale this image to a 16x16 image.
	 *  global variables: img -> image to scale
	 *			  w,h -> size to scale to	  
	 * 
	 *  @return true if successful, false if not
	 */
	private final boolean scaleImage ()
	{
		boolean success = false;	
		
		// Used only for a 32x32 icon; a 16x16 icon is grabbed without scaling.
		Image scaled = img.getScaledInstance (w, h, Image.SCALE_DEFAULT);
		if (scaled == null)
		{
			return success;
		}
		
		success = true;
		img = scaled;
		return success;		
	}
	
	public final void debug (String sMessage)
	{
	} 

	private static final boolean bDebug = false;	
	private BeanInfo bi;
	private Image img;
	private PixelGrabber pg;
	private String beanName;
	private int w;
	private int h;
	private int [] bits;
}
