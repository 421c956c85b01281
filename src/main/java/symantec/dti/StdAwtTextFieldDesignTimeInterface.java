/*
 * Describes a java.awt.TextField by adding an echo character, a column count and an Action event
 * to the inherited text and editable properties. The echo character is applied to the field
 * directly. The column count is only stored in m_nCols and read back by GetProperty. The template
 * builds the field from the title and %cols%, then sets its editable flag and its echo character.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.TextField;
import java.util.Vector;

public class StdAwtTextFieldDesignTimeInterface extends StdAwtTextComponentDesignTimeInterface
{
    static final public int kPropEchoChar             = 2;        // TEXT FIELD
    static final public int kPropNumCols              = 3;        // TEXT FIELD

    //
    // PROPERTIES
    //
    public Vector GetPropertyList()
    {
        Vector ve = super.GetPropertyList();
        // An echo character of 0 leaves the field showing its typed text.
        ve.addElement( new PropInfoCharacter("Echo character", "echochar", kPropEchoChar, false, 0) );
        ve.addElement( new PropInfoInteger("Number of columns", "cols", kPropNumCols, false, 0) );
        return ve;
    }

    public Vector GetEventList()
    {
	    Vector ve = super.GetEventList();
	    // The Action event passes two parameters, typed java.awt.Event and java.lang.String.
	    EventParamInfo[] paramAction = 
		    {	
			    new EventParamInfo("java.awt.Event", null, "evt", false),
				new EventParamInfo("java.lang.String", "arg", "text", true)
		    };
	    ve.addElement( new EventInfo("Action", null, "Event.ACTION_EVENT", paramAction));
	    return ve;
    }

    //
    // CODE GENERATION
    //
    public String GetCodeTemplate()
    {
		final String		kCodeTemplate =
			 "%Control% = new TextField(%Title%, %cols%);\n"
		 + "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"
		 + "%Control%.setForeground(%FgColor%);\n"
		 + "%Control%.setBackground(%BkColor%);\n"
		 + "%Control%.setEditable(%editable%);\n"
		 + "%Control%.setEchoCharacter(%echochar%);\n"
			;
		return kCodeTemplate;
    }

    //
    // Main screen interface
    //
    public Component CreateComponent(String title,
        Container container, Point location, Dimension size, int pos, String constraint)
    {
        // Created with 0 columns; later column values are kept only in m_nCols.
        m_Component = new TextField(title, 0);	// This is actually created
												// at drop time
        return super.CreateComponent(title,
								  container, location, size, pos, constraint);
    }

    public void SetProperty(int index, Object prop)
    {
	    TextField tf = (TextField) m_Component;
	    int			value;

	    switch(index)
		    {
	    case kPropEchoChar:
		    // prop must be a Character; this uses the older setEchoCharacter call.
		    tf.setEchoCharacter(((Character) prop).charValue());
		    break;
	    case kPropNumCols:
		    value = ((Integer) prop).intValue();
		    // The TextField's width is not changed here.
		    m_nCols = value;
		    break;
	    default:
		    super.SetProperty(index,prop);
		    break;
	}
    }

    public Object GetProperty(int index)
    {
	Object		value;
	TextField	tf = (TextField) m_Component;
	switch(index)
		{
	    case kPropEchoChar:
		    // getEchoChar gives 0 when no echo character is set.
		    value = new Character(tf.getEchoChar());
		    break;
	    case kPropNumCols:
		    value = new Integer(m_nCols);
		    break;
	    default:
		    value = super.GetProperty(index);
		    break;
	}
	return value;
    }

private int        	   				m_nCols;
		
};
