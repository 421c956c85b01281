package com.drameren.hl;

/**
 * Represents a library stored on the server.
 * <p>
 * A library is a collection of documents located on the server to which you
 * have access. This class provides access to the properties of each library.
 * </p>
 * 
 * <p>
 * The library fields are read from the server only when they are first needed.
 * </p>
 * 
 * <p>
 * This class has no public constructor.
 * </p>
 */

public class RWLibrary{

	/** index flag for querying while indexing */
	public static final int QUERY_WHILE_INDEXING = 0x01;		
	
	/** indicates that no fuzzy spelling be done on this library when querying */
	public static final int NO_FUZZY_SPELLING = 0x02;
	
	/** indicates that stemming be done on this library when querying.
	* this flag and NO_FUZZY_SPELLING are exclusive       
	*/
	public static final int USE_STEMMING = 0x04;
	
	/** indicates that this library uses the double byte language */
	public static final int DOUBLE_BYTE = 0x08;

	/** indicates that this library contains 8 bit characers */
	public static final int INDEX_8_BIT_CHARS = 0x10;
	
	/** indicates that this library is case sensitive */
	public static final int CASE_SENSITIVE = 0x20;
	
	/** indicates that the library will keep a record of morph rules */
	public static final int RECORD_MORPH_RULES = 0x40;
	
	/** indicates that stop words be included in the frequency count */
	public static final int COUNT_STOP_WORDS = 0x80;
	
	/** stored in the index_flags field when the library indicates to use the document level security */
	public static final int USE_DOCUMENT_LEVEL_SECURITY = 0x4000;
	

	/** a handle to the query thread that represents the search server connection on the native side */
	protected long threadHandle;
	
	/** the index of this library on the server  */
	protected int libIndex;
	
	/** the name of the library on the server            */
	protected String name;
	
	/** the owner of the library on the server             */
	protected String owner; 
	
	/** the description of the library on the server    */
	protected String description;
	
	/** the source path and file name of the library on the server  */
	protected String source;
	
	/** the name of the library used for display       */
	protected String displayName; 
	
	/** additional indexing information about the library */
	protected int indexFlags;
	
	/** the Number of attribute fields in this library.   */
	protected int fieldCount;
	
	/** the names and descriptions of all of the fields in this library.  Get this by using the getFields mehtod  */
	protected RWLibraryField fields[];
	
	
	
	/**
	 * Creates a new RWLibrary.  This class has no public constructor.  See the RWLibrary description.
	 */
	protected RWLibrary(long threadHandle, int libIndex)
	{
		// get_library_info returns nothing, so native code fills name, owner, description, source,
		// displayName, indexFlags and fieldCount on this object; fields stays null until getFields
		// runs.
		this.threadHandle=threadHandle;
		this.libIndex=libIndex;
		get_library_info(threadHandle,libIndex);
	}
		
	/**  Gets the description of the library on the server.  */
	public String getDescription() {
		return description;
	}
	
	/**  Gets the library name used for display.   */
	public String getDisplayName() {
		return displayName;
	}
	
	/**
	 * Gets an RWLibraryField object that provides information about
	 * a field in the library. The fields on the server start at position 1 rather than position 0.
	 * 
	 * @param index
	 *            the index of the field in the array of fields
	 * 
	 * @return an RWLibraryField object containg information about the field
	 * @exception RWNotFoundException
	 *                if there is no field at the specified index
	 */
	public RWLibraryField getField(int index) throws RWNotFoundException {

		// Field indexes are 1-based: index 1 is fields[0]. After getFields, an index outside
		// 1..fieldCount becomes RWNotFoundException. Before that, the index goes to the server
		// unchecked and the result is not cached.
		try {
			// if we have already retrived the fields, return the one requested
			if (fields != null)
				return fields[index - 1];
			else
				// otherwise query the server for this field
				return new RWLibraryField(threadHandle,this,index);				
				
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new RWNotFoundException("Field with index " + index
					+ " does not exist in library " + name);
		}
	}
		
	/**  
	 * Gets the number of library fields for the library.  See getFields() for a desctiption of an array of RWLibraryFields.
	 * This property is read only.
	 * 
	 */
	public int getFieldCount() {
		return fieldCount;
	}

	
	/**
	 * a list of all of the fields in this library
	 * @return the fields of this library, read from the server on the first call
	 */
	public RWLibraryField[] getFields() {
		
		// Built once and reused. With fieldCount 0 this is an empty array, and every later
		// getField call then throws RWNotFoundException.
		if (fields==null)
		{
			fields = new RWLibraryField[fieldCount];
			// Runs from 1 to fieldCount because the server numbers fields from 1.
			for (int i=1;i<=fieldCount;i++)
				fields[i-1] = new RWLibraryField(threadHandle,this,i);
		}
	 return fields;	
	}
	
	
	/** Gets additional indexing information about the library.   */
	public int getIndexFlags() {
		// A mask of the flag constants, e.g. QUERY_WHILE_INDEXING | CASE_SENSITIVE = 0x01 | 0x20 =
		// 0x21.
		return indexFlags;
	}
	
	/** Gets the name of the library on the server.   */
	public String getName() {
		return name;
	}
	
	/** Gets the owner of the library on the server.   */
	public String getOwner() {
		return owner;
	}
	
	/** Gets the source path and file name of the library on the Server.   */
	public String getSource() {
		return source;
	}
			
		
	/**
	 * Gets information about a library from the server into the member variables of this class. 
	 * 
	 * @param threadHandle a handle to the query thread
	 * @param libIndex the index of the library
	 */

	protected native void get_library_info(long threadHandle, int libIndex);
	
	/**
	* Returns a string representation of this library object. The string is display name, the name surrounded by parenthesis,
	* and the description surrounded by quotes
	*/
	public String toString()
	{
		// Example: display name Annual, name finance.annual, description Reports gives
		// Annual(finance.annual) - "Reports". A null part prints as null.
		return getDisplayName()+"("+getName()+") - "+'"'+getDescription()+'"';		
	}


}
