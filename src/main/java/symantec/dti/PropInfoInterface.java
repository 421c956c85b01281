package symantec.dti;

/*
*
*   Class PropInfoInterface represents the set of
*   properties associated with an interface or class type.
*/
public class PropInfoInterface extends PropInfo {

   public PropInfoInterface(String name, String sub_name, 
                               int index, boolean is_readonly, String intf) {

        super(name, sub_name, index, is_readonly);
        interface_name = intf;
   }

    /* 
     *  Function CreateValue  
     *      Creates an Interface/Class
     * 		property.  Returns obj unchanged. 
     */
    public Object CreateValue(Object obj) {

    	// The value is not checked against interface_name; any object, including null, is passed
    	// through.
    	return obj;
    }


    // the name of the associated interface/Class
    public String interface_name;
}
