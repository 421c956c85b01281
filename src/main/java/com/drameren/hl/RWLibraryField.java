package com.drameren.hl;

/**  
 * Represents an individual field in a library.   
 * <p>
 * A field is a piece of data associated with a document other than the document body,
 * such as the title, author, date, etc. Depending on the field flags, users can search on 
 * the contents of the field, retrieve the data, or both. 
 * </p>
 * <p>
 * Determine the number of fields available with the getFieldCount method of RWLibrary.
 * </p>
 *  <p>
 * The constructors for this class are protected, so this class has no public
 * constructor.
 *  </p>
 */
public class RWLibraryField {

	/**
	 * Searches for all fields in the library.
	 * 
	 */
	public static final String ALL_FIELDS = "ALL_FIELDS";

	/**
	 * Searches for the document body.
	 * 
	 */
	public static final String DOC_BODY = "DOC_BODY";

	/**
	 * Searches for the file name field of the document.
	 * 
	 */
	public static final String DOC_FILE_NAME_FIELD = "FILE_NAME";

	/**
	 * Retrieves the length of the document body.
	 * 
	 */
	public static final String DOC_LENGTH_FIELD = "DOC_LENGTH";

	/**
	 * Retrieves the offset of the document body.
	 * 
	 */
	public static final String DOC_OFFSET_FIELD = "DOC_OFFSET";

	/**
	 * Retrieves lines of the document.
	 * 
	 */
	public static final String DOC_LINES_FIELD = "DOC_LINES";

	/**
	 * Searches on the title of the document.
	 * 
	 */
	public static final String DOC_TITLE_FIELD = "TITLE";

	/**
	 * Retrieves the path number of the document.
	 * 
	 */
	public static final String DOC_PATH_NUM_FIELD = "PATH_NUM";

	/**
	 * Searches linked documents within the word processor library.
	 * 
	 */
	public static final String WORD_PROC_FIELD = "WORD_LINK";

	
	
	/** 
	 * Indicates that the system stores this field in the library. 
	 */
	public static final int STORED = 0x01;

	/** Indicates that the system indexes the field for searching. */
	public static final int INDEXED = 0x02;

	/** Indicates that the system can display the field. */
	public static final int VISIBLE = 0x04;

	/** Indicates that the system can perform a natural language search on the field. */
	public static final int NATURAL_LANGUAGE = 0x08;

	/** Indicates that the system can perform search on the field for user searching. */
	public static final int USER_SEARCH = 0x10; /* field searchable by user agent */

	/** Indicates that the field contains the document body. */
	public static final int WITH_BODY = 0x20;     

	/** Indicates that the system can perform a boolean search on the field. */
	public static final int BOOLEAN_ONLY = 0x40; /* boolean values */

	/** Indicates that searches on the field default to OR. */
	public static final int DEFAULT_TO_OR = 0x80; 

	/** Indicates that a field length has been exceeded. */
	public static final int OVERFLOW_WARNING = 0x200;

	/** Indicates that the Stop Word Filter is turned off for this field, which means stop words are included in any query related to this field. */
	public static final int NO_STOP_WORDS = 0x400;

	/**  Indicates that the stored text of the field is indexed. */
	public static final int INDEX_STORED_TEXT = 0x800;

	/** 
 	 *  The system uses this field to uniquely identify a document in the library.  
	 *
	 */
	
	public static final int DOCUMENT_ID = 0x1000;     
	
	/** The case sensitive flag. */
	public static final int CASE_SENSITIVE = 0x2000;     
		
	/** The field has a variable length. */
	public static final int VARIABLE_LENGTH = 0x4000;     
	
	/** NULL field type.   */
	public static final int NULL_TYPE = 0;

	/** A string dataType. */
	public static final int STRING_TYPE = 1;

	/** An int dataType. */
	public static final int INT_TYPE = 2;

	/** A float dataType. */
	public static final int FLOAT_TYPE = 3;

	/** A date dataType. */
	public static final int DATE_TYPE = 4;

	/** A file dataType. */
	public static final int FILE_TYPE = 5;
	
		

	/** a handle to the query thread on the native side */
	protected long threadHandle;

	/** the index of this field */
	protected int fieldIndex;
	
	/** the name of the field             */
	protected String name;
	
	/** first info field                  */
	protected String info1;
	
	/** second info field                 */
	protected String info2;
	
	/** third info field                  */
	protected String info3;
	
	/** The internal identification number of the field */
	protected int id;
	
	/** Maximum size of the field  */
	protected int size;
	
	/** The field's DataType  */
	protected int type;
	
	/** Field flags            */
	protected int flags;

	
	
	
	/**
	 * Creates a new RWLibraryField. This class has no public constructor.
	 * 
	 * @param threadHandle    a handle to the query thread on the native side
	 * @param fieldIndex the index of the field to get
	 */
	protected RWLibraryField(long threadHandle, int fieldIndex) {
		this.threadHandle = threadHandle;
		this.fieldIndex = fieldIndex;
		// Passes an empty library name, which get_field_info accepts. The call returns nothing, so
		// native code fills name, info1 to info3, id, size, type and flags.
		get_field_info(threadHandle, "", fieldIndex);		

	}
	
	/**
	 * Creates a new RWLibraryField. This class has no public constructor.
	 * 
	 * @param threadHandle    a handle to the query thread on the native side
	 * @param library the library that has the field to retrieve
	 * @param fieldIndex the index of the field to get
	 */
	protected RWLibraryField(long threadHandle, RWLibrary library, int fieldIndex) {
		this.threadHandle = threadHandle;
		this.fieldIndex = fieldIndex;
		// Reads library.getName(), so the library must already be populated; RWLibrary's
		// constructor fills it before any field can be created.
		get_field_info(threadHandle, library.getName(), fieldIndex);		

	}


	/**
	 * Gets the field index.
	 * The fields on the server start at position 1 rather than position 0.
	 * 
	 */
	
	public int getFieldId() {
		// Returns the 1-based index given at construction, not the id that native code fills in.
		return fieldIndex;
	}

	/**
	 * Gets the flags of this field. See the definitions of the individual flags for more
	 * information.
	 * 
	 */
	public int getFlags() {
		// A mask of the flag constants, e.g. STORED | INDEXED | VISIBLE = 0x07.
		return flags;
	}

	
	/**
	 * Gets a first info field.
	 * 
	 */
	public String getInfo1() {
		return info1;
	}
	
	
	/**
	 * Gets a second info field
	 * 
	 */
	public String getInfo2() {
		return info2;
	}
	
	/** Gets an third info field  */
	public String getInfo3(){
		return info3;
	}
	
	/** Gets the name of the field  */
	public String getName() {
		return name;
	}
	
	
	/** Gets the maximum length of the field value. */
	public int getSize() {
		return size;
	}
	
	
	/** Gets the data type of the field.
	 *  Valid values are the _TYPE constants of this class.
	 *  */
	public int getType() {
		return type;
	}
	
	
	/**
	 * Get the properties of a field into the member variables of this class
	 * 
	 * @param threadHandle    a handle to the query thread on the native side
	 * @param libraryName the name of the library containing the field, or an empty string
	 * @param fieldIndex the index of the field to get
	 */
	
	protected native void get_field_info(long threadHandle, String libraryName, int fieldIndex);
	
	
	
	/**
	* Returns a string representation of this field object.
	*/
	public String toString()
	{
		
		// Example: index 3, name TITLE, size 80, STRING_TYPE, flags 0x03 gives "3. TITLE 80 STRING
		// STORED INDEXED".
		String str = String.valueOf(getFieldId())+". "+getName()+" "+(getSize());

		// get and append the type if it set
		switch (getType()) {
		case (STRING_TYPE):
			str += " STRING";
			break;
		case (INT_TYPE):
			str += " INT";
			break;
		case (FLOAT_TYPE):
			str += " FLOAT";
			break;
		case (DATE_TYPE):
			str += " DATE";
			break;
		case (FILE_TYPE):
			str += " FILE";
			break;			
		// NULL_TYPE and unknown types add no type word.
		default:
			// do nothing if we don't know about it.
		}
	
				
		// enumerate over and add the flags to the string
		int flags = getFlags();

		// Each flag tests its own bit, so any combination is listed in this fixed order. The > 0
		// test holds because none of these bits is the sign bit.
		if ((flags & STORED) > 0)
			str += " STORED";
		if ((flags & INDEXED) > 0)
			str += " INDEXED";
		if ((flags & VISIBLE) > 0)
			str += " VISIBLE";
		if ((flags & NATURAL_LANGUAGE) > 0)
			str += " NATURAL_LANGUAGE";
		if ((flags & USER_SEARCH) > 0)
			str += " USER_SEARCH";
		if ((flags & WITH_BODY) > 0)
			str += " WITH_BODY";
		if ((flags & BOOLEAN_ONLY) > 0)
			str += " BOOLEAN_ONLY";
		if ((flags & DEFAULT_TO_OR) > 0)
			str += " DEFAULT_TO_OR";		
		if ((flags & VARIABLE_LENGTH) > 0)
			str += " VARIABLE_LENGTH";
				
		if ((flags & NO_STOP_WORDS) > 0)
			str += " NO_STOP_WORDS";
		if ((flags & OVERFLOW_WARNING) > 0)
			str += " OVERFLOW_WARNING";
		if ((flags & DOCUMENT_ID) > 0)
			str += " DOCUMENT_ID";				
		
		return str;

	}
}
