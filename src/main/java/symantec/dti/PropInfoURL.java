package symantec.dti;

import java.net.URL;

/*
*
*   Class PropInfoURL represents the set of
*   properties associated with a URL
*   property.  This provides the necessary
*   methods needed to create new values of
*   that type.
*
*/
public class PropInfoURL extends PropInfo {
    // initial default value of this property
    public URL default_value;

    public PropInfoURL(String name, String sub_name,int index, boolean is_readonly, URL def) {
        super(name, sub_name, index, is_readonly);
        default_value = def;

    }


    /* 
     *  Function CreateValue  
     *      Creates a URL property value.
     *      Converts the String obj
     *      to a URL and returns null
     *      if the String is not a URL.     
     */
    public Object CreateValue(Object obj) {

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
    		// Any failure, such as a missing protocol in "index.html" or a null value, returns
    		// null instead of throwing.
    		return new URL(value); 
    	}
    	catch (Exception e) { 
    		return null; }
    }

}
