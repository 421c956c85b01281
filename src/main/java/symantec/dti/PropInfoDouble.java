package symantec.dti;

/*
*
*   Class PropInfoDouble represents the set of
*   properties associated with a floating
*   point property.  This provides the
*   necessary methods needed to create 
*   new values of that type.
*
*/
public class PropInfoDouble extends PropInfo
{
    // initial default value of this property
    public double default_value;

    public PropInfoDouble(String name, String sub_name, int index, boolean is_readonly, double def)
    {
        super(name, sub_name, index, is_readonly);
        default_value = def;
    }


    /* 
     *  Function CreateValue  
     *      Creates a double property
     *      value.  Simply converts a string, 
     *      obj, to a value returns null
     *      if that fails.
     */
    public Object CreateValue(Object obj) {

	    String value = null;

	    Double d;
	    
    	try { 
    		// A non-String argument yields null.
    		value = (String) obj; 
    		d=null;
    	}
	    catch (ClassCastException e)
	    {
	    	return null;
	    }
	    try { 
	    	// Double.valueOf accepts surrounding whitespace, exponents such as "1e3" and "NaN";
	    	// unparsable text yields null rather than an exception.
	    	d = Double.valueOf(value); 
    	}
	    catch (NumberFormatException e) {
	    	d = null; 
    	}
		return d;
        
    }
}
