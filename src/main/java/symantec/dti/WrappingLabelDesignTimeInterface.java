/*
 * Design-time adapter for a WrappingLabel. It adds "label" and "alignment" entries to the
 * inherited property list and maps their IDs (-14 and kPropAlignment) onto the label's text and
 * align style; any other ID goes to the superclass. CreateComponent builds the label before
 * delegating, so m_Component already holds a WrappingLabel when SetProperty or GetProperty casts
 * it.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.WrappingLabel;

public class WrappingLabelDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface
{
  public static final int kPropAlignment = 1;

  public WrappingLabelDesignTimeInterface()
  {
 	super(null, "symantec.itools.awt.WrappingLabel");
  }

  public Vector GetPropertyList()
  {
  	Vector ve = super.GetPropertyList();
	// The IDs given here have to match the switch cases below: -14 for the text, and 1, equal to
	// kPropAlignment, for alignment.
	ve.addElement(new PropInfoString("label", "label", -14, false,
			 "Label"));
  	ve.addElement(new PropInfoInteger("alignment", "alignment", 1, false, 
			0));
   	return ve;
  }

  public Component CreateComponent(
    String sComponentType,
    Container container,
    Point location, 
    Dimension size,
    int nNumberObjectsInContainer,
    String sConstraint)
  {
     // The component type string becomes the label's initial text, before the superclass call that
     // receives the same arguments.
     m_Component = new WrappingLabel(sComponentType);
     return super.CreateComponent( sComponentType,
          container,
          location, 
          size,
          nNumberObjectsInContainer,
          sConstraint);
  }

  public String GetCodeTemplate()
  {
    return "";
  }

  public void SetProperty(int nPropertyID, Object value)
  { 
    WrappingLabel label = (WrappingLabel)m_Component;

    switch (nPropertyID)
    {
      case -14:
      {
        String s =(String)value;
        // A vetoed change is swallowed, so the text stays unchanged and no error reaches the
        // caller.
        try
        {
          label.setText(s);
        }
        catch(PropertyVetoException pve){}
      }
      break;
      case kPropAlignment:
      {
		// The value has to be an Integer; any other type throws ClassCastException.
		int n = ((Integer)value).intValue();

		try
		{
			((WrappingLabel)m_Component).setAlignStyle(n);
		}
		catch(PropertyVetoException pve)
		{
		}
      }
      break;
      default:
		super.SetProperty(nPropertyID, value);
    }
  }

  public Object GetProperty(int nPropertyID)
  {
    WrappingLabel label = (WrappingLabel)m_Component;
    
    switch (nPropertyID)
    {
      case -14:
	    return label.getText();
      // Returns a name rather than the Integer that SetProperty accepts; for example, style 2
      // yields "RIGHT", and a style outside 0 to 2 yields null.
      case kPropAlignment:
      { 
		// align styles: 0 = left, 2 = right, 1 = center
		if(label.getAlignStyle() == 0)
			return "LEFT";
		if(label.getAlignStyle() == 2)
			return "RIGHT";
		if(label.getAlignStyle() == 1)
			return "CENTER";
		return null;
      }
    }
    // Reached for every ID other than the two cases handled above.
    return super.GetProperty(nPropertyID);
  }
}
