package symantec.dti;

/*
*
*   Class PropInfoInteger represents the set of
*   properties associated with an integer
*   property.  This provides the necessary
*   methods needed to create new values of
*   that type.
*/
public class PropInfoInteger extends PropInfo {
    // initial default value of this property
    public                          int      default_value;

    public PropInfoInteger(String name, String sub_name, 
                               int index, boolean is_readonly, int def) {

        super(name, sub_name, index, is_readonly);
        default_value = def;
    }

    /*
     *  Function CreateValue
     *      Simply converts a string,
     *      obj, to a value returns null
     *      if that fails.
     */
    public Object CreateValue(Object obj) 
    {
	    Integer i = null;
	    String value = null;
	    

	   	try 
	   	{
    		// A non-String argument yields null.
    		value = (String)obj; 
	    }
	    catch (ClassCastException e)
	    {
	    	return null;
	    }

		try { 
		  	// Decimal with an optional sign only; whitespace or values outside int range, e.g.
		  	// "2147483648", give null.
		  	i = Integer.valueOf(value);
	    }
	    catch (NumberFormatException e) { 
	    	i = null; 
	    }
		return i;
    }
}
