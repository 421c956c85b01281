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
     *      value.  Looks up the font from
	 * 		the system property named by
	 *		String obj, or returns null
	 *		if not found.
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

    	// Font.getFont(String) treats value as the name of a system property and decodes that
    	// property, returning null when it is unset; the text itself is not parsed as a font
    	// description.
    	return Font.getFont(value);
    }
}
