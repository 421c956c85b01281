/*
 * Supplies the shared text and editable properties for design-time interfaces of AWT text
 * components. SetProperty and GetProperty cast m_Component to TextComponent, so a subclass must
 * place a TextField, TextArea or other TextComponent there before either method is called. Other
 * ids go to the superclass.
 */
package symantec.dti;

import java.awt.TextComponent;
import java.util.Vector;

public abstract class StdAwtTextComponentDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface
{
    static final public int kPropIsEditable           = 1;            // TEXT COMPONENT
    /**
     * Equals the highest id used here, so subclasses number their ids from kPropLast + 1, as
     * TextArea and TextField do with 2 and 3.
     */
    static final public int kPropLast                 = 1;            // TEXT COMPONENT
    
    //
    //  CONSTRUCTION/DESTRUCTION
    //
    StdAwtTextComponentDesignTimeInterface()		
    {
        // Subclasses that declare no constructor go through this one, so they also pass
        // "java.awt.TextComponent" as the class name.
        super(null, "java.awt.TextComponent");
    }

    //
    // PROPERTIES
    //
    public Vector GetPropertyList()
    {
	    Vector ve = super.GetPropertyList();
        // -14 is the shared "text" property id
        ve.addElement( new PropInfoString("Text", "text", -14, false, "Text Component") );
        ve.addElement( new PropInfoBoolean("Is editable", "editable", kPropIsEditable, false, true) );
        return ve;
    }

    public void SetProperty(int index, Object prop)
    {
	    TextComponent tc = (TextComponent) m_Component;
	    switch(index)
		    {
	    case -14:
		    tc.setText((String)prop);
		    break;
	    case kPropIsEditable:
		    // prop must be a Boolean; a null or any other type throws here.
		    tc.setEditable(((Boolean)prop).booleanValue());
		    break;
	    default:
		    super.SetProperty(index,prop);
		    break;
	}
    }

    public Object GetProperty(int index)
    {
	    Object		value;
	    TextComponent	tc = (TextComponent) m_Component;
	switch(index)
		    {
	    case -14:
		    value = tc.getText();
		    break;
	    case kPropIsEditable:
		    // The flag is boxed so that it fits the Object return type.
		    value = new Boolean(tc.isEditable());
		    break;
	    default:
		    value = super.GetProperty(index);
		    break;
	}
	return value;
    }
};
