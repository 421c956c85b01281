package symantec.dti;

/*
*
*   Class PropInfoBoolean represents the set of properties
*   associated with a Boolean property.  This provides 
*   the necessary methods needed to create new values 
*   of that type.
*
*/
public class PropInfoBoolean extends PropInfo {

   public PropInfoBoolean(String name, String sub_name, 
                          int index, boolean is_readonly, boolean def) {

        super(name, sub_name, index, is_readonly);
        default_value = def;
   }


    /* 
     *  Function CreateValue  
     *      Creates a Boolean property
     *      value.
     *      The Boolean is a string
     *      that is either "true" or "false".  
     */
    public Object CreateValue(Object obj) {
	    String value = null;
	    try 
	    { 
	    	// A non-String argument is reported as null rather than as an exception.
	    	value = (String)obj; 
	    }
	    catch (ClassCastException e)
	    {
	    	return null;
	    }

	    // Case is ignored, so "TRUE" and "False" are accepted; any other text returns null.
	    if (value.equalsIgnoreCase("true"))
	        return new Boolean(true);
	    else if (value.equalsIgnoreCase("false"))
	        return new Boolean(false);
	    else return null;
    }

			// initial default value of this property 
    public boolean default_value;
}
