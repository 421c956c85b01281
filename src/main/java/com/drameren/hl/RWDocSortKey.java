package com.drameren.hl;

/**
 * Represents a document sort key, information on how to sort the query results.
 * <p>
 * A document can be sorted in any of the ways listed by the SORT_ constants of
 * this class. In addition, you can specify the field on which to sort (when
 * applicable), and whether to sort ascending (A to Z, 1 2 3) or descending (Z
 * to A, 3 2 1).
 *  </p>
 * <p>
 * Call the various get methods to determine the information for each sort key.
 * You can print the sort key by simply passing it to the println method or
 * by using it in a string concatentation operation.
 * </p>
 * <p>
 * Calling the public constructor for this class creates a new sort key.
 * </p>
 */
public class RWDocSortKey {

	/** Do not sort results  */
	public static final int SORT_BY_ALL = 0;

	/** Sort on the value of the field */
	public static final int SORT_BY_FIELD_VALUE = 1;

	/**
	 * Sort on the case-sensitive value of the string field specified by
	 * fieldName.
	 */
	public static final int SORT_BY_CASE_SENSITIVE_FIELD = 2;

	/**
	 * Sort on overall document rank on the server. The overall document rank is
	 * a composite value of the coarse and its sequence modifier and the fine
	 * rank and its sequence modifier.
	 */
	public static final int SORT_BY_COMPOSITE_RANK = 3;

	/**
	 * Sort on the coarse document rank value assigned on the server.
	 */
	public static final int SORT_BY_COARSE_RANK = 4;

	/**
	 * Sort on the maximum rank value for the hits for the document.
	 */
	public static final int SORT_BY_MAX_HIT_RANK = 5;

	/**
	 * Sort on the fine rank value assigned on the server.
	 */
	public static final int SORT_BY_FINE_RANK = 6;

	/**
	 * Sort on the value for the average rank of the document on the server. The
	 * average rank of the document is the average of the total of all of the
	 * ranks associated with each hit in the document.
	 */
	public static final int SORT_BY_AVERAGE_RANK = 7;

	/**
	 * Sort on the value of the total number of hits in the document on the
	 * server.
	 */
	public static final int SORT_BY_NUMBER_OF_HITS = 8;

	/**
	 * Sort on the library name containing the document.
	 */
	public static final int SORT_BY_LIBRARY_NAME = 9;

	/**
	 * Sort on the file name of the document. 
	 */
	public static final int SORT_BY_FILE_NAME = 10;

	/**
	 * Sort on the document ID of the document on the server. 
	 */
	public static final int SORT_BY_DOC_ID = 11;

	/**
	 * Sort on the offset of the document body.
	 */
	public static final int SORT_BY_DOC_OFFSET = 12;

	/**
	 * Sort on the length of the document.
	 */
	public static final int SORT_BY_DOC_LENGTH = 13;

	/**
	 * Sort the documents randomly.
	 */
	public static final int SORT_RANDOMLY = 14;

	/**
	 * Sort on value passed into a call-back function set on the server.
	 */
	public static final int SORT_BY_RDB_FUNCTION = 15;

	/**
	 * Sort on the field specified in fieldName.
	 */
	public static final int SORT_BY_OTHER = 16;

	/**
	 * Sort by the value of the date field specified by the fieldName property. 
	 */
	public static final int SORT_BY_DATE_FIELD = 17;

	/**
	 * Sort by the value of the numeric field specified by the fieldName property.   
	 */
	public static final int SORT_BY_NUMBER_FIELD = 18;
	
	/**
	 * The server sorts hits, and sub-conglomerations, if any, of the document.
	 */
	public static final int SORT_BY_CONGLOMERATION = 19;
		
	/** The various sort orders as a string, indexed by key type */
	public static final String[] sortOrders = { "SORT BY ALL",
		"SORT BY FIELD VALUE", "SORT BY CASE SENSITIVE FIELD",
		"SORT BY COMPOSITE RANK", "SORT BY COARSE RANK",
		"SORT BY MAX HIT RANK", "SORT BY FINE RANK", "SORT BY AVERAGE RANK",
		"SORT BY NUMBER OF HITS", "SORT BY LIBRARY NAME", "SORT BY FILE NAME",
		"SORT BY DOC ID", "SORT BY DOC OFFSET", "SORT BY DOC LENGTH",
		"SORT RANDOMLY", "SORT BY RDB FUNCTION", "SORT BY OTHER",
		"SORT_BY_DATE_FIELD", "SORT_BY_NUMBER_FIELD",
		"SORT BY CONGLOMERATION" };

	/** the sort order for this sort element */
	protected int keyType;

	/**
	 * the name of the field on which to sort, if the keyType uses a field
	 */
	protected String fieldName;

	/**
	 * the sort order of this sort element relative to the other elements in the
	 * sort
	 */
	protected int sequence;

	/** the direction of the sort is ascending if true, descending otherwise */
	protected boolean isAscending;

	/**
	 * Creates a new sort key for an RWQuery.
	 * 
	 * @param keyType
	 *            the type of the sort key
	 * @param fieldName
	 *            the name of the field that the sort key uses; set to an empty
	 *            string, "", if it does not apply to the sort key
	 * @param sequence
	 *            the sequence number of this sort key
	 * @param isAscending
	 *            true if this sort key sorts in ascending order, false if it
	 *            doesn't
	 * 
	 */
	public RWDocSortKey(int keyType, String fieldName, int sequence,
			boolean isAscending) {

		// Nothing is checked here. An unknown keyType is only noticed by toString, and fieldName
		// should be "" when the key uses no field.
		this.keyType = keyType;
		this.fieldName = fieldName;
		this.sequence = sequence;
		this.isAscending = isAscending;

	}

	/**
	 * Gets the index th sort key from a query
	 * 
	 * @param query
	 *            the RWQuery object of the parent query.
	 * @param sortIndex
	 *            the index of the sort key in the list
	 * @throws RWNotFoundException
	 *             if the key does not exist
	 */
	protected RWDocSortKey(RWQuery query, int sortIndex)
			throws RWNotFoundException {
		// get_key_info returns nothing, so native code writes keyType, fieldName, sequence and
		// isAscending into this object; anything it leaves unset keeps its Java default of 0, null
		// or false.
		get_key_info(query.getThreadHandle(), sortIndex);
	}

	/**
	 * Gets the name of the field used by this sort key, if any. This propery is read only.
	 */
	public String getFieldName() {
		// Either null or "" means the key uses no field.
		return fieldName;
	}

	/**
	 * Gets the type of this sort key  This property is read only.
	 */
	public int getKeyType() {
		return keyType;
	}

	/**
	 * Gets the sequence number of this sort key  This property is read only.
	 */
	public int getSequence() {
		// Places this key among the query's other keys; no range is enforced.
		return sequence;
	}

	/**
	 * Get the properties of a sort key
	 * 
	 * @param threadHandle
	 *            a handle to the query thread
	 * @param sortIndex
	 *            the index of the sort key
	 */
	protected native void get_key_info(long threadHandle, int sortIndex);

	/**
	 * Gets the sort direction of a sort key.  This property is read only.
	 * 
	 * @return true if ascending. false if descending
	 */
	public boolean isAscending() {
		return isAscending;
	}

	/** 
	 * Provides a string represetation of this object to facilitte printing.
	 * 
	 * @return a string reprsentation of this object
	 */
	public String toString() {
		// sortOrders has exactly one entry per SORT_ constant, 0 through 19, indexed by keyType.
		// Any other keyType throws here and is reported as an invalid key type, so a new constant
		// needs a matching entry.
		try {
			// Example: keyType SORT_BY_FILE_NAME, field "", sequence 1, ascending gives "SORT BY
			// FILE NAME with sequence of 1 in ascending order".
			StringBuffer sb = new StringBuffer(sortOrders[keyType]);

			// append the field name if needed
			if (fieldName != null && fieldName.length() > 0) {
				// Both null and "" leave out the field clause.
				sb.append(" for field ").append(fieldName);
			}

			// append the sequence number
			sb.append(" with sequence of ").append(sequence);

			// append the sort order
			sb.append(" in ").append(isAscending ? "ascending" : "descending")
			.append(" order");

			// convert to a string and return
			return sb.toString();

		} catch (ArrayIndexOutOfBoundsException e) {
			// the key type has no entry in sortOrders
			return "Invalid key type " + keyType;
		}

	}

}
