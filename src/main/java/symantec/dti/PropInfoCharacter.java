package symantec.dti;

public class PropInfoCharacter extends PropInfo {
    public 	                char     default_value;
    public PropInfoCharacter(String name, String sub_name,
                                     int index, boolean is_readonly, int def) {

        super(name, sub_name, index, is_readonly);
        // The cast keeps only the low 16 bits of def.
        default_value = (char) def;

    }

    /* 
     *  Function CreateValue  
     *      Creates a Character property
     *      value.  Takes the first character
     *      of the string obj, returns null
     *      if the string is empty, i.e. no character.
     */
    public Object CreateValue(Object obj) {

	    String value = null;
	    Character theChar;
	    
	    try { 
	    	value = (String) obj; 
	    	theChar=null;
	    }
	    catch (ClassCastException e)
	    {
	    	return null;
	    }
	    try { 
	    	// Only the first character is used, so "abc" gives 'a'; an empty string gives null.
	    	theChar = new Character(value.charAt(0)); 
	    }
	    catch (StringIndexOutOfBoundsException e) {
	    	theChar =null;
	    }
	    
    	return theChar;
      
    }
}
