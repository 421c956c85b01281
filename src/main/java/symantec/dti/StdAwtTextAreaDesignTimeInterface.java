/*
 * Describes a java.awt.TextArea by extending the text-component interface, which supplies the text
 * and editable properties. Column and row counts are added as ids 2 and 3. Those two values are
 * kept in fields and returned by GetProperty; they are never applied to the TextArea. The code
 * template refers to them as %cols% and %rows%, alongside the inherited text and editable values.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.TextArea;
import java.util.Vector;

public class StdAwtTextAreaDesignTimeInterface extends StdAwtTextComponentDesignTimeInterface
{
    /**
     * Numbering starts at 2 because the parent already uses id 1 (kPropLast) for the editable
     * flag.
     */
    static final public int kPropNumCols             = 2;            // TEXT AREA
    static final public int kPropNumRows             = 3;            // TEXT AREA

    //
    // PROPERTIES
    //
    public Vector GetPropertyList()
    {
	    Vector ve = super.GetPropertyList();
        // Both counts default to 0, matching the 0, 0 passed when the TextArea is created.
        ve.addElement( new PropInfoInteger("Number of columns", "cols", kPropNumCols, false, 0) );
        ve.addElement( new PropInfoInteger("Number of rows", "rows", kPropNumRows, false, 0) );
        return ve;
    }

    //
    // CODE GENERATION
    //
    public String GetCodeTemplate()
    {
		final String		kCodeTemplate =
			 "%Control% = new TextArea(%Title%, %rows%, %cols%);\n"
		 + "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"
		 + "%Control%.setForeground(%FgColor%);\n"
		 + "%Control%.setBackground(%BkColor%);\n"
		 + "%Control%.setEditable(%editable%);\n"
			;
		return kCodeTemplate;
    }

    //
    // Main screen interface
    //
    public Component CreateComponent(String title,
        Container container, Point location, Dimension size, int pos, String constraint)
    {
        // Starts with 0 rows and 0 columns whatever values are later set through SetProperty.
        m_Component = new TextArea(title, 0, 0);	// This is actually created
                                                    // at drop time
        return super.CreateComponent(title,
								  container, location, size, pos, constraint);
    }

    public void SetProperty(int index, Object prop)
    {
	    TextArea	ta = (TextArea) m_Component;
	    int			value;

	    switch(index)
		    {
	    case kPropNumCols:
		    value = ((Integer) prop).intValue();
		    // Only the field changes; the TextArea keeps its size and layout.
		    m_nCols = value;
		    break;
	    case kPropNumRows:
		    value = ((Integer) prop).intValue();
		    m_nRows = value;
		    break;
	    default:
		    super.SetProperty(index,prop);
		    break;
	}
    }

    public Object GetProperty(int index)
    {
	    Object		value;
	    TextArea	ta = (TextArea) m_Component;
	    switch(index)
		    {
	    case kPropNumCols:
		    value = new Integer(m_nCols);
		    break;
	    case kPropNumRows:
		    value = new Integer(m_nRows);
		    break;
	    default:
		    value = super.GetProperty(index);
		    break;
	}
	return value;
    }

/**
 * Both fields stay 0 until SetProperty stores a value.
 */
private int        	   				m_nCols;
private int        	   				m_nRows;	
};
