/*
 * Describes a java.awt.Scrollbar to the designer. The orientation chosen at construction decides
 * which kind of bar CreateComponent builds. GetPropertyList adds seven integer properties.
 * SetProperty and GetProperty map each id to the matching Scrollbar setter or getter on
 * m_Component and pass other ids to the superclass. An orientation change goes through
 * ChangeOrientation, which acts on the live bar.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Scrollbar;
import java.util.Vector;

public class StdAwtScrollbarDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface
{
    /**
     * Ids 1 to 7 are used only in this class's switches; ids not in this range fall through to the
     * superclass.
     */
    static final public int kPropOrientation          = 1;			// Scrollbar
    static final public int kPropMinVal               = 2;			// Scrollbar
    static final public int kPropMaxVal               = 3;			// Scrollbar
    static final public int kPropLineInc              = 4;			// Scrollbar
    static final public int kPropPageInc              = 5;			// Scrollbar
    static final public int kPropVisible              = 6;			// Scrollbar
    static final public int kPropValue                = 7;			// Scrollbar

	//
	// CTOR
	//
	public StdAwtScrollbarDesignTimeInterface()
	{
		super(null, "java.awt.Scrollbar");
	}

    /**
     * Lets the caller choose Scrollbar.HORIZONTAL or Scrollbar.VERTICAL for the bar that
     * CreateComponent will build.
     */
    public StdAwtScrollbarDesignTimeInterface(int orientation)
	{
		super(null, "java.awt.Scrollbar");
        // Field initializers run before this body, so this assignment replaces the VERTICAL
        // default.
        this.orientation = orientation;
	}

    public Vector GetPropertyList()
    {
	    Vector ve = super.GetPropertyList();

        ve.addElement( new PropInfoInteger("orientation", "orientation", kPropOrientation, false, 0) );
        ve.addElement( new PropInfoInteger("Minimum value", "minimum", kPropMinVal, false, 0) );
        // Maximum defaults to 100; the increments, the visible amount and the value default to 1,
        // and minimum defaults to 0.
        ve.addElement( new PropInfoInteger("Maximum value", "maximum", kPropMaxVal, false, 100) );
        ve.addElement( new PropInfoInteger("Line increment", "unitIncrement", kPropLineInc, false, 1) );
        ve.addElement( new PropInfoInteger("Page increment", "blockIncrement", kPropPageInc, false, 1) );
        ve.addElement( new PropInfoInteger("Visible portion", "visibleAmount", kPropVisible, false, 1) );
        ve.addElement( new PropInfoInteger("Value", "value", kPropValue, false, 1) );
        return ve;
    }

    //
    // CODE GENERATION
    //
    public String GetCodeTemplate()
    {
		// This class returns an empty template.
		final String		kCodeTemplate =
			 ""
			;
		return kCodeTemplate;
    }
	
	//
	// Main drop screen interface.
	//
	public Component CreateComponent(	String title,
									Container container, Point location, Dimension size, int pos, String constraint )
	{
		// Uses the stored orientation, which is VERTICAL when the no-argument constructor was
		// used.
		m_Component = new Scrollbar(this.orientation);	// This is actually created
															// at drop time
		return super.CreateComponent(title, container, location, size, pos, constraint);
	}
		
	//
	// PROPERTIES
	//
	public void SetProperty(int index, Object prop)
	{
        Scrollbar bar = (Scrollbar) m_Component;
		switch(index)
			{
			case kPropOrientation:
                ChangeOrientation(((Integer)prop).intValue());
				break;
			case kPropMinVal:
                int min = ((Integer)prop).intValue();
                // Scrollbar keeps its value between the minimum and the maximum minus the visible
                // amount, so changing one limit can also move the current value.
                bar.setMinimum(min);
				break;
			case kPropMaxVal:
                int max = ((Integer)prop).intValue();
                bar.setMaximum(max);
				break;
			case kPropLineInc:
                int item = ((Integer)prop).intValue();
                bar.setUnitIncrement(item);
				break;
			case kPropPageInc:
                item = ((Integer)prop).intValue();
                bar.setBlockIncrement(item);
				break;
			case kPropVisible:
                item = ((Integer)prop).intValue();
                bar.setVisibleAmount(item);
				break;
			case kPropValue:
                item = ((Integer)prop).intValue();
                bar.setValue(item);
				break;
			default:
				super.SetProperty(index,prop);
				break;
			}
	}
	
	public Object GetProperty(int index)
	{
        Scrollbar bar = (Scrollbar) m_Component;
		switch(index)
			{
			case kPropOrientation:
                // Orientation is reported as the name "HORIZONTAL" or "VERTICAL", while
                // SetProperty expects an Integer.
                if (bar.getOrientation() == Scrollbar.HORIZONTAL) return "HORIZONTAL";
                if (bar.getOrientation() == Scrollbar.VERTICAL) return "VERTICAL";
                return null;	// NEVER
			case kPropMinVal:
                return new Integer(bar.getMinimum());		
			case kPropMaxVal:
                return new Integer(bar.getMaximum());
			case kPropLineInc:
                return new Integer(bar.getUnitIncrement());			
			case kPropPageInc:
				return new Integer(bar.getBlockIncrement());
			case kPropVisible:
                return new Integer(bar.getVisibleAmount());
			case kPropValue:
                return new Integer(bar.getValue());
			default:
				return super.GetProperty(index);
			}
	}
	
	//
	// PRIVATE STUFF
	//
	private int		orientation = Scrollbar.VERTICAL;
			
	private void ChangeOrientation(int orient)
		{
        // Changes the existing bar in place rather than creating a new one.
        Scrollbar bar_old = (Scrollbar) m_Component;
        bar_old.setOrientation(orient);
		}		
};
