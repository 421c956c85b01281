/*
 * Describes a java.awt.Label to the designer. GetPropertyList adds a text entry and an alignment
 * entry to the inherited list. SetProperty and GetProperty apply those two ids to the label held
 * in m_Component and pass every other id to the superclass. GetCodeTemplate supplies the source
 * lines for the label. CreateComponent must run before the property methods, because they cast
 * m_Component to Label.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Point;
import java.util.Vector;

public class StdAwtLabelDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface
{
    StdAwtLabelDesignTimeInterface()		
    {
        super(null, "java.awt.Label");
    }

    public Vector GetPropertyList()
    {
        Vector ve = super.GetPropertyList();

        // -14 is the shared "text" property id
        ve.addElement( new PropInfoString("text", "text", -14, false, "") );
        String[] align_values = new String[]{"LEFT", "CENTER", "RIGHT"};
        // Alignment is declared as an integer with default 0, which is the value of Label.LEFT.
        ve.addElement( new PropInfoInteger("alignment", "alignment", kPropAlignment, false, 0) );

        return ve;
    }
    /**
     * The number 1 only has meaning inside this class; other design-time classes in the package
     * use 1 for their own properties.
     */
    static final public int kPropAlignment              = 1;           // Label

    //
    // CODE GENERATION
    //
    public String GetCodeTemplate()
    {
		final String		kCodeTemplate =
			 "%Control% = new Label(%Title%);\n"
		 + "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"
		 + "%Control%.setForeground(%FgColor%);\n"
		 + "%Control%.setBackground(%BkColor%);\n"
		 + "%Control%.setAlignment(Label.%Alignment%);\n"
			;
		return kCodeTemplate;
    }

    //
    // Main screen interface
    //
    public Component CreateComponent(String title,
        Container container, Point location, Dimension size, int pos, String constraint)
    {
        // Assigned before the superclass call, which receives the same arguments; later property
        // calls cast this field back to Label.
        m_Component = new Label(title);	

		return super.CreateComponent(title,
								  container, location, size, pos, constraint);
    }

	public void SetProperty(int index, Object prop)
	{
		Label	label = (Label) m_Component;
		switch(index)
			{
			case -14:
				label.setText((String)prop);
				break;
			case kPropAlignment:
				{
                // prop must be an Integer such as Label.CENTER; a null or any other type throws
                // here.
                int i = ((Integer) prop).intValue();
                label.setAlignment(i);
				}
				break;
			default:
				super.SetProperty(index,prop);
				break;
			}
	}

	public Object GetProperty(int index)
	{
        Label	label = (Label) m_Component;
		switch(index)
			{
			case -14:
                return label.getText();
			case kPropAlignment:
                // Alignment is read back as the constant name "LEFT", "CENTER" or "RIGHT", not as
                // the Integer that SetProperty accepts; any other value gives null.
                if (label.getAlignment() == Label.LEFT) return "LEFT";
                if (label.getAlignment() == Label.RIGHT) return "RIGHT";
                if (label.getAlignment() == Label.CENTER) return "CENTER";
                return null;
			default:
				return super.GetProperty(index);
			}
	}
}
