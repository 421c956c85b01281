package symantec.dti;

/*
*
*   Class PropInfoString represents the set of
*   properties associated with a string
*   property.  This provides the necessary
*   methods needed to create new values of
*   that type.
*/
public class PropInfoString extends PropInfo {
    // initial default value of this property
    public                        String   default_value;

    public PropInfoString(String name, String sub_name, 
                         int index, boolean is_readonly, String def) {

        super(name, sub_name, index, is_readonly);
        default_value = def;


    }


    /* 
     *  Function CreateValue  
     *      Creates a value of the
     *      property, i.e. returns
     *      a copy of the string obj. 
     */
    public Object CreateValue(Object obj) {

	    String value = null;
	    
    	try { 
    		// A non-String argument yields null.
    		value = (String)obj; 
    	}
	    catch (ClassCastException e)
	    {
	    	return null;
	    }

        // new String always creates a distinct object, so the result is never obj itself.
        return new String(value);
    }
}
