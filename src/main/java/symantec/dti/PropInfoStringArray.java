package symantec.dti;

import java.util.StringTokenizer;

/*
*
*   Class PropInfoStringArray represents the set of
*   properties associated with a string array
*   property.  This provides the necessary
*   methods needed to create new values of
*   that type.
*/
public class PropInfoStringArray extends PropInfo {
    // initial default value of this property
    public                        String   default_value;

    public PropInfoStringArray(String name, String sub_name, 
                         int index, boolean is_readonly, String def) {

        super(name, sub_name, index, is_readonly);
        default_value = def;
    }


    /* 
     *  Function CreateValue  
     *      Creates a value of the
     *      property, i.e. returns an Array
     *      of Strings, one per line of obj. 
     */
    public Object CreateValue(Object obj) {
	    String value = null;
	    StringTokenizer tokenizer; 
		String[] ret;
		boolean treat_delims_as_tokens = false;
		int i=0;

    	try { 
    		value = (String)obj; 
    	}
	    catch (ClassCastException e)
	    {
	    	return null;
	    }
    
		// Lines are split on "\n" only; empty lines are dropped, so "a\n\nb" gives {"a","b"} and
		// an empty string gives a zero-length array.
		tokenizer = new StringTokenizer(value, "\n", treat_delims_as_tokens);
		// Counting before the loop sizes the array to exactly the tokens the loop fills.
		int number_tokens = tokenizer.countTokens();
		ret = new String[number_tokens];
		while (tokenizer.hasMoreTokens()) 
		{
			ret[i]=new String(tokenizer.nextToken());
			i++;
		}
		return ret;
    }
}
