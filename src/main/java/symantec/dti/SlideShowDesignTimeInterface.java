/*
 * Design-time adapter for SlideShow that adds a single "url" property. SetProperty reads the
 * property as newline-separated text but uses only its first line. GetProperty rebuilds that text
 * from every image URL the slide show holds.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.net.URL;
import java.util.Vector;

import symantec.itools.multimedia.SlideShow;

public class SlideShowDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface
{
	public static final int kPropURL = 1;
public SlideShowDesignTimeInterface()
{
	super(null, "symantec.itools.multimedia.SlideShow");
}
public Vector GetPropertyList()
{
	Vector ve = super.GetPropertyList();
	// kPropURL is the index that SetProperty and GetProperty switch on for this entry.
	ve.addElement(new PropInfoString("url", "URL", kPropURL, false, "Label"));
	return ve;
}
public Component CreateComponent(String title, Container container, Point location, Dimension size, int pos, String constraint)
{
	m_Component = new SlideShow();
	return super.CreateComponent(title, container, location, size, pos, constraint);
}
public String GetCodeTemplate()
{
	String template = "";
	return template;
}
public void SetProperty(int index, Object prop)
{
	switch (index)
	{
		case kPropURL: {
			if (prop != null) {
				String s = (String) prop;
				// Only the text before the first newline becomes the first image. For "one\ntwo\n"
				// that is "one". Text with no newline clears the first image with null. A null
				// prop changes nothing, and a malformed first line is silently ignored.
				int n = s.indexOf('\n');
				if (n != -1) {
					try {
						((SlideShow) m_Component).setFirstImage(new URL(s.substring(0,n)));
					} catch (Exception e) {}
				} else {
					((SlideShow) m_Component).setFirstImage(null);
				}
			}
		} break;
	default:
		super.SetProperty(index, prop);
		break;
	}
}
public Object GetProperty(int index)
{
	switch (index)
	{
		case kPropURL: {
			SlideShow slideshow = (SlideShow) m_Component;
			String s = new String();
			// Each URL is followed by "\n", so two images give "u0\nu1\n". This is the format
			// SetProperty splits on.
			for (int i = 0; i < slideshow.getNumberOfImages(); i++) {
				s+=slideshow.getURL(i).toString();
				s+="\n";
			}
			return s;
		}
	default:
		return super.GetProperty(index);
	}
}
}
