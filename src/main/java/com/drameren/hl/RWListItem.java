package com.drameren.hl;

/**
 * An item of a list, with an ID, a name to display and a description.
 */
	
public class RWListItem {
	
	/** Language for the display of the interface  */
	public static final int DISPLAY_LANGUAGES = 1;
	
	/** Language of the documents   */
	public static final int QUERY_LANGUAGES   = 2;
	
	/** Languages for query expansion in a cluster library   */
	public static final int CL_EXPANSION_LANGUAGES = 3;
	
	/** Dictionaries used for morphology and semantic processing   */
	public static final int DICTIONARIES = 4;
	
	/**  Languages for the specified dictionary.  */
	public static final int DICT_LANGUAGES = 5;
	
	/** The top level domain specified by language and dictionary.   */
	public static final int DICT_TOP_DOMAINS = 6;
	
	/** All of the domains for the dictionary.   */
	public static final int DICT_ALL_DOMAINS = 7;
	
	/** Morphological interpretations of terms.   */
	public static final int PART_OF_SPEECH = 8;
	 
	
	
	/** The type of the list. */
	private int listType;
	
	/** the value to return when using this item in a URL */
	private String itemID;
	
	/**   the value to display when using this item in the user interface */
	private String itemName;
	
	/**    a longer and more descriptive value of the item, for use in the tooltip text    */
	private String itemDescription;
	

	
	 /** 
	 *   Initializes a new  RWListItem
	 * 
	 */ 
	public RWListItem(	String itemID, String itemName, String itemDescription)
	{
		// listType is not a constructor argument. It stays 0, which matches none of the list
		// constants, until setListType is called.
		super();
		this.itemID = itemID;
		this.itemName = itemName;
		this.itemDescription = itemDescription;	
	}
	
	
	 /** Gets a longer and more descriptive value of the item, for use in the tooltip text    */
	public String getItemDescription() {
		return itemDescription;
	}

	
	 /** 
	 *   Sets a longer and more descriptive value of the item, for use in the tooltip text
	 * 
	 *  @param value a longer and more descriptive value of the item, for use in the tooltip text
	 * 
	 */ 	 	
	public void getItemDescription(String value) {
		// Despite the get prefix, this overload replaces the description.
		itemDescription = value;
	}

	
	 /** Gets the value to return when using this item in a URL */
	public String getItemID() {
		return itemID;
	}

	
	 /** Gets the value to display when using this item in the user interface */
	public String getItemName() {
		return itemName;
	}

	
	 /** 
	 *   Sets the value to display when using this item in the user interface
	 * 
	 *  @param value the value to display when using this item in the user interface
	 * 
	 */ 	 	
	public void getItemName(String value) {
		// Despite the get prefix, this overload replaces the display name.
		itemName = value;
	}

	
	
	 /** Gets the type of the item.  should match the listType of the enclosing Object. */
	public int getListType() {
		return listType;
	}


	 /** 
	 *   Sets the listType of this item.  should match the listType of the enclosing Object. 
	 * 
	 *  @param value the listType of this item.  should match the listType of the enclosing Object. 
	 * 
	 */ 	 	
	public void setListType(int value) {
		// value is not checked against the list constants 1 to 8.
		listType = value;
	}

	
}
