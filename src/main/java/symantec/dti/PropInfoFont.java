package symantec.dti;

import java.awt.Font;

/*
*
*   Class PropInfoFont represents the set of
*   properties associated with a font
*   property.  This provides the necessary
*   methods needed to create new values of
*   that type.
*
*/
public class PropInfoFont extends PropInfo
{
    // initial default value of this property
    public Font default_value;

    public PropInfoFont(String name, String sub_name, int index, boolean is_readonly, Font def)
    {
        super(name, sub_name, index, is_readonly);
        default_value = def;

    }


    /* 
     *  Function CreateValue  
     *      Creates a font property
     *      value from a description such
     *      as "Dialog", BOLD, 14 (see NewFont).
     */
    public Object CreateValue(Object obj)
    {
	    String value = null;
	    try 
		{ 
			value = (String)obj; 
		}
	    catch (ClassCastException e)
	    {
	    	return null;
	    }

    	return NewFont.getFont(value);
    }
}
