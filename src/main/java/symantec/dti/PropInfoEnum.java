package symantec.dti;

/*
*
*   Class PropInfoEnum represents the set of
*   properties associated with an enumerated
*   type.  This provides the necessary 
*   methods needed to create new values of 
*   that type.
*
*/
public class PropInfoEnum extends PropInfo 
{
	public                    String   values[];
    // initial default value of this property
    public                    String   default_value;




    public PropInfoEnum(String name, String sub_name, int index, boolean is_readonly, String val_array[], String def) 
	{
        super(name, sub_name, index, is_readonly);
		values = val_array;
        default_value = def;
    }



    /* 
     *  Function CreateValue  
     *      Looks for a value in the internal list 
     *      that has the same name as obj.        
     */
    public Object CreateValue(Object obj) 
    {
	    String Value = null;
	    try {
	    	Value = (String) obj; 
	    }
	    catch (ClassCastException e)
	    {
	    	return null;
	    }
	    
	    // Linear, case-sensitive search that stops only at an equal entry or a null entry, so
	    // values must end with null. No match returns null.
	    String currString=values[0];
	    int i=0;
	    
	    while (currString != null && !currString.equals(Value)) {
	    	currString = values[++i];
	    }
	    return currString;
    }

}
