package com.drameren.hl;

import java.util.Hashtable;

/** 
 * Represents an option for a server which can be passed in the RWServer.login method.
 * 
 * An option has three properties, name, option type, and value type.  The name property is the name of the option and 
 * uniquely identifies a login option.
 * 
 * The option type property identifies the option.
 *                 
 * The last property is the value type.  This property is one of the following values:
 * <ul>
 * <li>OPT_VOID_PTR constant to indicate the value has no designated type
 * <li>OPT_BOOLEAN constant to indicate the value is a boolean
 * <li>OPT_STRING constant to indicate the value is a String
 * <li>OPT_INT32 constant to indicate the value is a 32-bit integer.
 * </ul> 
 */
public abstract class RWLoginOption {
	
	/** all login options created, keyed by option name */
	public static Hashtable opts = new Hashtable();
			
	
	/** indicates a option of unknown type    */
	public static final int OPT_VOID_PTR = 0;
	
	/** indicates a boolean option   */
	public static final int OPT_BOOLEAN = 1;
	
	/** indicates a string option   */
	public static final int OPT_STRING = 2;
	
	/** indicates a 32 bit option   */
	public static final int OPT_INT32 = 3;  
	
	
	/**
	 * When set to true, the server uses the permissions set on the document
	 * level at the server instead of the permissions set on the library.
	 */
	public static final RWBooleanOption HL_OPT_USE_SECURITY= 
		new RWBooleanOption("HL_OPT_USE_SECURITY",0);			
		 
		
	/** 
	 * Indicates that full names of libraries should be used.
	 */
	public static final RWBooleanOption HL_OPT_USE_FULL_LIBRARY_NAMES= 
		new RWBooleanOption("HL_OPT_USE_FULL_LIBRARY_NAMES",2);
	
	 
	
	/** When True, library names are decorated with their domain. 
	 *  The library name will be the full name, such as finance.annual, 
	 *  where finance is the domain and annual is the name of the library.
	 */	
	public static final RWBooleanOption HL_OPT_DECORATE_LIBRARY_NAMES= 
		new RWBooleanOption("HL_OPT_DECORATE_LIBRARY_NAMES",3);
	 	
	
	/** Indicates multithreaded mode.
	 *
	 */
	public static final RWBooleanOption HL_OPT_MULTI_THREADED= 
		new RWBooleanOption("HL_OPT_MULTI_THREADED",4);		

	
	 /** When set to TRUE, the system enables a direct connect between the client and the specific main search server after the initial login. 
	 *
	 */
	public static final RWBooleanOption HL_OPT_CONNECT_TO_PROGRAM= 
		new RWBooleanOption("HL_OPT_CONNECT_TO_PROGRAM",5);		
	
	
		
	/** Reserved for the High-Level Interface   */
	protected static final RWBooleanOption HL_OPT_LOGOUT_WHEN_FREE= 
		new RWBooleanOption("HL_OPT_LOGOUT_WHEN_FREE",6);

		
	/**    
	 * Indicates that the High-Level Interface will make a connection 
	 * directly to the specified Drameren Search Server.
	 */
	public static final RWBooleanOption HL_OPT_MULTI_DOMAIN = new RWBooleanOption(
		"HL_OPT_MULTI_DOMAIN", 9);
		 
	



	 /**  
	 * The configuration file name.
	 */
		public static final RWStringOption HL_OPT_CONFIG_FILE_NAME =
			new RWStringOption("HL_OPT_CONFIG_FILE_NAME", 32);	
	
			
			
		 /** 
		 * The name server that the system contacts.  
		 * 
		 * Specify either a unique name or IP address (e.g., 203.0.113.49). 
		 * 
		 */	
			
		public static final RWStringOption HL_OPT_NAME_SERVER =
			new RWStringOption("HL_OPT_NAME_SERVER", 33);
					
	
		/**   
		 * The name of a file to receive errors and warnings for the system. 
		 */
		public static final RWStringOption HL_OPT_LOG_ERROR =
				new RWStringOption("HL_OPT_LOG_ERROR", 34);
			
				
		
		/**   
		 * The default Drameren Search Server name for subsequent logins.
		 */
		public static final RWStringOption HL_OPT_DEFAULT_SERVER =
			new RWStringOption("HL_OPT_DEFAULT_SERVER", 39);
	
	
	
	
	/**   
	 * The maximum buffer size used for each field transfer from server to client. 
	 */	
		public static final RWIntegerOption HL_OPT_FIELD_SIZE = new RWIntegerOption(
			"HL_OPT_FIELD_SIZE", 35, OPT_INT32);
					
		

		
	
	/**   
	* The maximum number of fields transferred by the server each time a client requests documents information. 
	*/
		public static final RWIntegerOption HL_OPT_FIELD_TRANSFER_NUMBER = new RWIntegerOption(
			"HL_OPT_FIELD_TRANSFER_NUMBER", 36, OPT_INT32);

		
	
	/** 
	 * The maximum size of the data transferred between the server and the client. 
	 */
		public static final RWIntegerOption HL_OPT_DOC_TRANSFER_SIZE = new RWIntegerOption(
			"HL_OPT_DOC_TRANSFER_SIZE", 37, OPT_INT32);
		
	

	
		
	/** the name of the option used to look up values in the opts Map */
	protected String name;
	
	/** the identifier of this option */
	protected int optionType;
	
	/** the type of the value   
	 * @see RWLoginOption#OPT_VOID_PTR
	 * @see RWLoginOption#OPT_BOOLEAN
	 * @see RWLoginOption#OPT_STRING
	 * @see RWLoginOption#OPT_INT32
	 */
	protected int valueType;
	

		
	
	
	/**
	 *   Protected constructor used by derived classes only
	 * 
	 */ 
	protected RWLoginOption(String name,  int optionType, int valueType)
	{
		super();
		this.name = name;
		this.optionType=optionType;
		this.valueType=valueType;
		// Every option registers itself here as it is built, including the static constants when
		// the class loads. That only works because opts is declared, and so initialised, before
		// those constants. A later option with the same name replaces the earlier one, and a null
		// name makes Hashtable throw NullPointerException.
		opts.put(name, this);	
	}
	
	
	
	/**
	 * Gets the name of this option
	 * 
	 */
	public String getOptionName()
	{
		// Also the key this option is stored under in opts.
		return name;
		
	}

	
	/** 
	 *   Gets the identifier of this option
	 * 
	 */ 
	public int getOptionType()
	{
		// Option numbers are plain ints, e.g. 0, 32 or 35 above; nothing here checks two options
		// for the same number.
		return optionType;	
	}
			
	
	/** 
	 *   Gets  the type of the value stored in this option. see the OPT_ constants.
	 * 
	 */ 
	public int getValueType()
	{
		// For the integer constants here this is OPT_INT32; other options report whatever
		// valueType their constructor passed.
		return valueType;
	}		
	
}
