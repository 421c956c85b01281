package symantec.dti;

import java.awt.Color;

public class PropInfoColor extends PropInfo {
                            // initial default value of this property
    public                   Color    default_value;

    public PropInfoColor(String name, String sub_name,
                            int index, boolean is_readonly, Color def) {
      
        super(name, sub_name, index, is_readonly);
        default_value = def;

    }

    /* 
     *  Function CreateValue  
     *      Creates a Color property
     *      value.  Either converts the
     *      predefined color name or
     *      constructs the color:
     *      If not recognized the color is
     *      assumed to be an integer number
     *      with the following encoding;
     *          bits 16-23:  red
     *          bits 8-15:   green
     *          bits 0-7:    blue
     */
    public Object CreateValue(Object obj) {

	    String value;
	    try { 
	    	value = (String) obj; 
	    }
	    catch (ClassCastException e)
	    {
	    	return null;
	    }
    

    // Names are case sensitive; "White" is not matched and falls through to the number parse.
    if ("white".equals(value))
        return Color.white;
    else    if ("lightGray".equals(value))
        return Color.lightGray;
    else    if ("gray".equals(value))
        return Color.gray;
    else    if ("darkGray".equals(value))
        return Color.darkGray;
    else    if ("black".equals(value))
        return Color.black;
    else    if ("red".equals(value))
        return Color.red;
    else    if ("pink".equals(value))
        return Color.pink;
    else    if ("orange".equals(value))
        return Color.orange;
    else    if ("yellow".equals(value))
        return Color.yellow;
    else    if ("green".equals(value))
        return Color.green;
    else    if ("magenta".equals(value))
        return Color.magenta;
    else    if ("cyan".equals(value))
        return Color.cyan;
    else    if ("blue".equals(value))
        return Color.blue;
    
    else
    try
    {
    	// The number is decimal, e.g. "16711680" (0xFF0000) gives red 255, green 0, blue 0; bits
    	// above 23 are ignored. Hex text such as "0xFF0000" fails and yields null.
    	return new Color ((new Integer (value)).intValue());
    }
    catch (NumberFormatException e) {

    	return null;
    }
  	
  }
                     
}
