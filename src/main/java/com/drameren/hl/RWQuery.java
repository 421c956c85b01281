package com.drameren.hl;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;

/**
 * Java-side wrapper around a native query handle. Most accessors open the query on first use. The
 * boolean flags track the open, started, suspended, halted and stopped phases, and each state
 * change resets the flags that no longer apply.
 */
public class RWQuery extends RWUtilityThread {

	public final static int OPEN_FOR_QUERY = 1;

	public final static int OPEN_FOR_UPDATE = 2;

	public final static int OPEN_RDB = 4;

	/**
	 * The query type values are separate bits, 0x10 to 0x80, apart from the open-mode values 1, 2
	 * and 4.
	 */
	public final static int DO_BOOLEAN_QUERY = 0x0010;

	public final static int DO_CONCEPT_QUERY = 0x0020;

	public final static int DO_PATTERN_QUERY = 0x0040;

	public final static int DO_EXAMPLE_QUERY = 0x0080;

	public final static int DAY_MONTH_YEAR = 1;

	public final static int MONTH_DAY_YEAR = 2;

	public final static int YEAR_MONTH_DAY = 3;

	public final static int EXACT_PHRASE = 0;

	public final static int FUZZY_PHRASE = 1;

	/**
	 * These are the state values returned by the native execute and stored in queryState.
	 */
	public final static int START = 0;

	public final static int ANALYZE_DOCUMENT = 1;

	public final static int DETERMINE_QBE_WORDS = 2;

	public final static int WORD_LIST_AVAILABLE = 3;

	public final static int EXPANDING_WORDS = 4;

	public final static int CHECKING_WORDS = 5;

	public final static int WORD_ERRORS_AVAILABLE = 6;

	public final static int RETRIEVING_DOCUMENTS = 7;

	public final static int COMPLETE = 8;

	public final static int SUSPEND = 9;

	private int queryId;

	private boolean docSetEmpty = true;

	private boolean isClientServer = true;

	private boolean isRecurrentQuery = false;

	protected boolean queryOpen = false;

	protected boolean queryStarted = false;

	protected boolean queryStopped = false;

	protected boolean querySuspended = false;

	protected boolean queryHalted = false;

	protected boolean isExecuting = false;

	protected int queryMode;

	protected int queryType;

	protected boolean isExpertQuery;

	protected int fieldCount;

	protected String progressString;

	protected int queryState;

	private RWRdbFunction rdbFunction;

	private Hashtable resultDocs;

	private int numDocsDisp;

	/**
	 * Request parameter names read by prepareQueryRequest().
	 */
	public static final String REQ_QUERY_STRING = "QS";

	public static final String REQ_MAX_DOCS = "MD";

	public static final String REQ_DOCS_DISP = "NDD";

	public static final String REQ_QUERY_TYPE = "QT";

	public static final String REQ_QUERY_EXPANSION = "QE";

	public static final String REQ_LIBRARY = "LB";

	public static final String REQ_QUERY_NUM = "QN";

	public static final String REQ_DOC_NUM = "DN";

	public static final String REQ_DOC_RANK = "DR";

	public static final String REQ_HIT_NUM = "HN";

	public static final int DEFAULT_NUM_DOCS_DISP = 25;

	public static final int DEFAULT_MAX_DOCS = 500;

	public static final int DEFAULT_QUERY_TYPE = DO_CONCEPT_QUERY;

	public static final int DEFAULT_QUERY_EXPANSION = 1;

	/*
	 * queryState:
	 * 
	 * START 0 ANALYZE_DOCUMENT 1 DETERMINE_QBE_WORDS 2 WORD_LIST_AVAILABLE 3
	 * EXPANDING_WORDS 4 CHECKING_WORDS 5 WORD_ERRORS_AVAILABLE 6
	 * RETRIEVING_DOCUMENTS 7 COMPLETE 8 SUSPEND 9
	 */
	protected RWQuery(long lQueryHandle, int queryId, int queryMode,
			boolean isClientServer) {
		super(lQueryHandle);
		this.isClientServer = isClientServer;
		queryType = DEFAULT_QUERY_TYPE;
		isExpertQuery = false;
		this.queryMode = queryMode;
		numDocsDisp = DEFAULT_NUM_DOCS_DISP;
		queryState = START;
		// fieldCount starts at -1. resultDocs stays null until a run starts or the first doc is
		// cached.
		fieldCount = -1;
		progressString = "";
		this.queryId = queryId;

		resultDocs = null;
	}

	public void activateDocSet(boolean docsetExpand) {
		// A running, unfinished query is suspended before the document set changes. The expand
		// flag is also recorded as isRecurrentQuery, which execute() checks against docSetEmpty.
		if ((isExecuting) && (queryState != COMPLETE)) {
			suspendQuery();
		}
		activate_doc_set(threadHandle, docsetExpand);
		isRecurrentQuery = docsetExpand;
	}

	protected native void activate_doc_set(long threadHandle,
			boolean docsetExpand);

	public void addDocFromIdxref(String idxref, String comment) {
		if (queryOpen == false)
			openQuery();
		if (comment == null)
			comment = "";
		add_doc_from_idxref(threadHandle, idxref, comment);
	}

	public void addDocFromLib(String libraryName, int _docnum, String comment) {
		if (queryOpen == false)
			openQuery();
		if (comment == null)
			comment = "";
		add_doc_from_lib(threadHandle, libraryName, _docnum, comment);
	}

	public void addDocToSet(int docNum) throws RWException {
		if (isExecuting && queryState != COMPLETE) {
			suspendQuery();
		}
		add_to_doc_set(threadHandle, docNum);
		// The flag is kept in Java only. deleteDocSet() and setDocSetEmpty() are the other ways it
		// changes.
		docSetEmpty = false;
	}

	public void addPrefetchField(String fieldName) {
		add_prefetch_field(threadHandle, fieldName);
	}

	protected void addResultDoc(RWResultDoc doc) {
		try {
			// Docs are keyed by doc number. The table is created on first use, when put on a null
			// table throws NullPointerException.
			resultDocs.put(new Integer(doc.getDocNum()), doc);
		} catch (NullPointerException e) {
			resultDocs = new Hashtable();
			resultDocs.put(new Integer(doc.getDocNum()), doc);
		}
	}

	protected native void add_doc_from_idxref(long threadHandle,
			String idxref, String comment);

	protected native void add_doc_from_lib(long threadHandle, String library,
			int _docnum, String comment);

	protected native void add_prefetch_field(long threadHandle,
			String fieldName);

	protected native void add_to_doc_set(long threadHandle, int docNum);

	public void clearPrefetchFields() {
		clear_prefetch_fields(threadHandle);
	}

	protected void clearResultDocsHashTable() {
		if (resultDocs == null)
			resultDocs = new Hashtable();
		else
			resultDocs.clear();
	}

	public void clearResultSet() {
		if (queryStarted)
			stopQuery();
		clearResultDocsHashTable();
	}

	protected native void clear_prefetch_fields(long threadHandle);

	/**
	 * Result docs are closed and the query stopped only if that has not already happened. The
	 * native close is skipped for a handle of -1. The flags end as not open, not started, stopped
	 * and not executing.
	 */
	protected void closeQuery() {
		if (queryStopped == false) {
			closeResultDocs();
			stopQuery();
		}
		if (threadHandle != -1) {
			close_query(threadHandle);
		}
		queryStarted = false;
		queryOpen = false;
		queryStopped = true;
		isExecuting = false;
	}

	/**
	 * Close all opened result docs
	 */
	protected void closeResultDocs() {
		// Only docs still marked open are closed. They stay in the table, and getResultDoc()
		// returns the same object again.
		if (resultDocs == null) {
			return;
		}
		Enumeration e = resultDocs.elements();
		while (e.hasMoreElements()) {
			RWResultDoc doc = (RWResultDoc) e.nextElement();
			if (doc.docOpen) {
				doc.closeDoc();
			}
		}
	}

	protected native void close_query(long threadHandle);

	/**
	 * Create and return a representation of the ClientServer service
	 * 
	 * @return ClientServer service object
	 * 
	 */
	public RWCSService createCSService() {
		return new RWCSService(threadHandle);
	}

	/**
	 * Create and return a representation of the Document Retrieval Object.
	 * 
	 * @param docNum
	 *            corresponding to document
	 * @param f
	 *            target file of the download
	 * @return Document Retrieval Object
	 * @throws RWException
	 */
	public RWDocDownload createDownload(int docNum, File f) throws RWException {
		return (new RWDocDownload(this, docNum, f));
	}

	public void deleteAllSortKeys() {
		if (queryOpen == false)
			openQuery();
		if (isExecuting)
			suspendQuery();
		try {
			// This passes key type 0 with an empty field name. The checked RWException is rethrown
			// unchecked, so this method declares no throws.
			deleteSortKey(0, "");
		} catch (RWException ex) {
			throw new RWRuntimeException(ex.getMessage());
		}
	}

	public void deleteDocSet() {
		if ((isExecuting) && (queryState != COMPLETE)) {
			suspendQuery();
		}
		delete_doc_set(threadHandle);
		docSetEmpty = true;
	}

	public void deleteQueryString() {
		if (queryOpen == false)
			openQuery();
		delete_query_string(threadHandle);
	}

	public void deleteSortKey(int keyType, String fieldName) throws RWException {
		if (queryOpen == false)
			openQuery();
		if (isExecuting)
			suspendQuery();
		if (fieldName == null)
			fieldName = "";
		delete_sort_key(threadHandle, keyType, fieldName);
	}

	protected native void delete_doc_set(long threadHandle);

	protected native void delete_query_string(long threadHandle);

	protected native void delete_sort_key(long threadHandle, int keyType,
			String fieldName);

	/**
	 * Execute the query.
	 */
	public int execute() throws RWNullQueryException, RWException {
		// if docset is empty then exception out
		if (isRecurrentQuery && docSetEmpty) {
			// The document set is deactivated before throwing, which clears isRecurrentQuery, so
			// the next execute() is not rejected again for the same reason.
			this.activateDocSet(false);
			throw new RWException(
					"Document set is empty while trying to execute recurrent query. The document set is deactivated now.");
		}

		// reset a halted or already completed query
		if (queryHalted || queryStopped == false && queryState == COMPLETE) {
			closeResultDocs();
			stopQuery();
		}

		// open query if it hasn't been open
		if (!queryOpen) {
			openQuery();
		} else {
			// make sure the libtree has been retrieved
			getFieldCount();
		}

		if (!queryStarted) { // query hasn't been started
			// The query type and expert flag reach the native side only here, just before
			// start_query. setQueryType() and setExpertQuery() on a started query take effect only
			// after the next restart.
			set_query_type(threadHandle, queryType, isExpertQuery); // set query
			// type
			startQuery();
			isExecuting = true;
			// A new run drops the cached RWResultDoc objects, so numbers handed to getResultDoc()
			// map to the new result list.
			clearResultDocsHashTable();
		}
		// Resuming after suspendQuery(): the flags are cleared here and the native execute call
		// below continues the run.
		if (querySuspended) {
			querySuspended = false;
			isExecuting = true;
		}
		queryState = execute(threadHandle);
		if (queryState == COMPLETE) {
			isExecuting = false;
		}
		return queryState;
	}

	/**
	 * 
	 * queryState: START 0 ANALYZE_DOCUMENT 1 DETERMINE_QBE_WORDS 2
	 * WORD_LIST_AVAILABLE 3 EXPANDING_WORDS 4 CHECKING_WORDS 5
	 * WORD_ERRORS_AVAILABLE 6 RETRIEVING_DOCUMENTS 7 COMPLETE 8 SUSPEND 9
	 */
	protected native int execute(long threadHandle);

	/**
	 * Execute query to completion
	 * 
	 * @return result of the last execution
	 */
	public int executeToCompletion() throws RWNullQueryException, RWException {
		int result;
		// This loops until COMPLETE. An exception is the only other way out, so a query that never
		// reaches COMPLETE keeps the caller here.
		do {
			result = executeToNextState();
		} while (result != COMPLETE);
		isExecuting = false;
		return result;
	}

	/**
	 * Execute query until its state changes
	 * 
	 * @return result of the last execution
	 */
	public int executeToNextState() throws RWNullQueryException, RWException {
		// A completed query is restarted by execute(), which resets the state to START, so
		// COMPLETE is compared as START. Otherwise the first step after completion would be
		// missed.
		int tempState = queryState;
		if (tempState == COMPLETE)
			tempState = START;
		// If the first step stays in the same state (for example it returns 3 while already at 3),
		// the native side is polled until the state changes, for example to 4. If the state
		// already changed, no polling happens.
		if (tempState == execute()) {
			do {
				queryState = execute(threadHandle);
			} while (tempState == queryState);
		}

		if (queryState == COMPLETE) {
			// queryStarted is cleared so that a later execute() goes through the reset branch and
			// starts a new run.
			queryStarted = false;
			isExecuting = false;
		}
		return queryState;
	}

	/**
	 * Return all word information object that contains info about the word in a
	 * query string
	 * 
	 * @return word's info about the word
	 */
	public RWQueryWord[] getAllQueryWords() {
		// The array is sized from the word count before any word is fetched. Word indices are
		// 1-based, so a count of 3 reads words 1, 2 and 3.
		RWQueryWord[] wordList = new RWQueryWord[getWordCount()];
		try {
			for (int i = 0; i < wordList.length; i++)
				wordList[i] = getWord(i + 1);
		} catch (RWException e) {
			throw new RWRuntimeException(e.getMessage());
		}
		return wordList;
	}

	/**
	 * Return an array of RWDocSortKey that contain all sort keys
	 * 
	 * @return list of RWDocSortKey objects
	 */
	public RWDocSortKey[] getAllSortKeys() {
		try {
			int count = getSortKeyCount();
			RWDocSortKey[] sortList = new RWDocSortKey[count];
			// Sort key indices are 1-based, so index i goes to slot i - 1. Failures surface as
			// RWInternalErrorException, while getFields() uses RWRuntimeException.
			for (int i = 1; i <= count; i++) {
				sortList[i - 1] = new RWDocSortKey(this, i);
			}
			return sortList;
		} catch (RWException e) {
			throw new RWInternalErrorException(e.getMessage());
		}
	}

	/**
	 * Retrieve the rank mix values used by the query.
	 * 
	 * @return array of rank values: 0 - Score Rank Mix 1 - Frequency Rank Mix 2 -
	 *         Proximity Rank Mix 3 - Match Number rank mix
	 */
	public int[] getCompositeRankMix() {
		if (queryOpen == false)
			openQuery();
		return get_composite_rank_mix(threadHandle);
	}

	public boolean getDocSetEmpty() {
		return docSetEmpty;
	}

	/**
	 * Retrieve the expansion level to be used by the query.
	 */
	public int getExpansionLevel() {
		return getProperty(RWQueryProperty.EXPANSION_LEVEL_PROPERTY);
	}

	/**
	 * Return an object contain index's field information
	 * 
	 * @param fieldIndex
	 *            an argument requesting information for index's field
	 * @return an object RWLibraryField
	 */
	public RWLibraryField getField(int fieldIndex) throws RWException {
		return new RWLibraryField(threadHandle, fieldIndex);
	}

	public int getFieldCount() {
		if (queryOpen == false)
			openQuery();
		return get_field_count(threadHandle);
	}

	/**
	 * Return an array of strings that contain field names. Some field names are
	 * RW's field names but most of them is user's created fiels. If there is no
	 * field, then null is returned.
	 * 
	 * @throws RWException
	 * @return list of fields' names
	 */
	public String[] getFieldNames() throws RWException {
		RWLibraryField[] fieldList;
		String[] fieldNameList;
		fieldList = getFields();
		// With no fields this returns null rather than an empty array.
		if (fieldList.length > 0) {
			int count = fieldList.length;
			fieldNameList = new String[count];
			for (int i = 0; i < count; i++)
				fieldNameList[i] = fieldList[i].getName();
			return fieldNameList;
		} else {
			return null;
		}
	}

	public RWLibraryField[] getFields() {
		try {
			int count = getFieldCount();
			RWLibraryField[] fieldList = new RWLibraryField[count];
			// Field indices are 1-based, the same as sort keys.
			for (int i = 1; i <= count; i++)
				fieldList[i - 1] = getField(i);
			return fieldList;
		} catch (RWException e) {
			throw new RWRuntimeException(e.getMessage());
		}
	}

	/**
	 * Retrieve the number of documents to be displayed.
	 * 
	 * @return number of docs to display
	 */
	public int getNumDocsDisplay() {
		return numDocsDisp;
	}

	public String getProgressString() {
		return progressString;
	}

	/**
	 * Retrieve the value of the specified boolean property.
	 * 
	 * @param property
	 *            among RWBooleanProperty object with the several getProperty()
	 *            methods of this class to retrieve specific setting.
	 * @return property boolean's value
	 */
	public boolean getProperty(RWBooleanProperty property) {
		if (queryOpen == false)
			openQuery();
		return get_boolean_property(threadHandle, property.getName(), property
				.getType());
	}

	/**
	 * Retrieve the value of the specified character property.
	 * 
	 * @param property
	 *            among RWCharProperty object with the several getProperty()
	 *            methods of this class to retrieve specific setting.
	 * @return property char's value
	 */
	public char getProperty(RWCharProperty property) {
		if (queryOpen == false)
			openQuery();
		return get_char_property(threadHandle, property.getName(), property
				.getType());
	}

	/**
	 * Retrieve the value of the specified double property.
	 * 
	 * @param property
	 *            among RWFloatProperty object with the several getProperty()
	 *            methods of this class to retrieve specific setting.
	 * @return property double's value
	 */
	public double getProperty(RWFloatProperty property) {
		if (queryOpen == false)
			openQuery();
		return get_float_property(threadHandle, property.getName(), property
				.getType());
	}

	/**
	 * Retrieve the value of the specified integer property.
	 * 
	 * @param property
	 *            among RWIntegerProperty object with the several getProperty()
	 *            methods of this class to retrieve specific setting.
	 * @return property integer's value
	 */
	public int getProperty(RWIntegerProperty property) {
		if (queryOpen == false)
			openQuery();
		return get_integer_property(threadHandle, property.getName(), property
				.getType());
	}

	/**
	 * Retrieve the value of the specified string property.
	 * 
	 * @param property
	 *            among RWStringProperty object with the several getProperty()
	 *            methods of this class to retrieve specific setting.
	 * @return property string's value
	 */
	public String getProperty(RWStringProperty property) {
		if (queryOpen == false)
			openQuery();
		return get_string_property(threadHandle, property.getName(), property
				.getType());
	}

	/**
	 * Retrieve the query id of the query handle represented by this object.
	 * 
	 * @return the query id
	 */
	public int getQueryId() {
		return queryId;
	}

	/**
	 * @return the current query state
	 */
	public int getQueryState() {
		return queryState;
	}

	/**
	 * Retrieve the query's query string
	 * 
	 * @return query string of this query
	 */
	public String getQueryString() {
		if (queryOpen == false)
			openQuery();
		return get_query_string(threadHandle);
	}

	/**
	 * Retrieve the translated query string. The translated query string will be
	 * in the specified language
	 * 
	 * @param language
	 *            The language for which the query string is to be translated and
	 *            returned.
	 * @return query string of this query
	 */
	public String getQueryString(String language) {
		String queryString;
		// A null language falls back to the untranslated query string.
		if (language == null) {
			queryString = getQueryString();
		} else {
			if (queryOpen == false)
				openQuery();

			queryString = get_query_string(threadHandle, language);
		}
		return queryString;
	}

	/**
	 * Retrieve the query type
	 * 
	 * @return one of the query types: <table>
	 * <tr>
	 * <td>DO_BOOLEAN_QUERY</td>
	 * <td>KEYWORD</td>
	 * <td>Keyword queries that NOT use concept parsing.</td>
	 * </tr>
	 * <tr>
	 * <td>DO_CONCEPT_QUERY</td>
	 * <td>CONCEPT</td>
	 * <td>Conceptual queries that use the standard RW concept parsing.</td>
	 * </tr>
	 * <tr>
	 * <td>DO_PATTERN_QUERY</td>
	 * <td>PATTERN</td>
	 * <td>Pattern queries that use pattern library cluster view.</td>
	 * </tr>
	 * <tr>
	 * <td>DO_EXAMPLE_QUERY</td>
	 * <td>EXAMPLE</td>
	 * <td>Example query.</td>
	 * </tr>
	 * </table>
	 */
	public int getQueryType() {
		return queryType;
	}

	/**
	 * Retrieve the rdb function at the function index of the rdb function
	 * list.
	 * @param functionIndex index of the rdb function
	 * @return rdb function at the function index.
	 */
	public RWRdbFunction getRdbFunction(int functionIndex) throws RWException {
		return getRdbFunction(getRdbFunctionName(functionIndex),
				getRdbFunctionLibrary(functionIndex));
	}

	/**
	 * Create or reuse the clustering function object for the clustering
	 * function name and library specified in the arguments.
	 * @param rdbFunctionName the clustering function name.
	 * @param rdbFunctionLibrary the clustering function library name.
	 * @return RWRdbFunction the clustering function.
	 */
	public RWRdbFunction getRdbFunction(String rdbFunctionName,
			String rdbFunctionLibrary) throws RWException {
		if (queryOpen == false)
			openQuery();
		// One RWRdbFunction is kept per query. Later calls reset that same object in place, so a
		// reference returned earlier now describes the newly requested function and library.
		if (rdbFunction == null) {
			rdbFunction = new RWRdbFunction(this, rdbFunctionName,
					rdbFunctionLibrary);
		} else {
			rdbFunction.reset(rdbFunctionName, rdbFunctionLibrary);
		}
		return rdbFunction;
	}

	/**
	 * Retrieve number of clustering functions to be applied to the query
	 * library.
	 * @return the number of clustering functions.
	 */
	public int getRdbFunctionCount() {
		if (queryOpen == false)
			openQuery();
		return get_rdb_function_count(threadHandle);
	}

	/**
	 * Retrieves a clustering function's library at the index int argument.
	 * @param functionIndex index of the clustering function.
	 * @return the clustering function's library.
	 */
	public String getRdbFunctionLibrary(int functionIndex) throws RWException {
		if (queryOpen == false)
			openQuery();
		return get_rdb_function_lib(threadHandle, functionIndex);
	}

	/**
	 * Retrieve the clustering function name
	 * @param functionIndex index of the clustering function.
	 * @return the clustering function name.
	 */
	public String getRdbFunctionName(int functionIndex) throws RWException {
		if (queryOpen == false)
			openQuery();
		return get_rdb_function_name(threadHandle, functionIndex);
	}

	/**
	 * Returns an RWResultDoc object.
	 * @param  docNum  The number of the requested document in the title list.
	 * @return         An RWResultDoc object.
	 */
	public RWResultDoc getResultDoc(int docNum) throws RWException {
		// A running query is suspended before a result doc is read. Cached docs are returned as
		// the same object for the same docNum until the cache is cleared by a restart, resort or
		// library change.
		if ((isExecuting) && (queryState != COMPLETE)) {
			suspendQuery();
		}
		RWResultDoc doc = null;
		if (resultDocs != null) {
			doc = (RWResultDoc) resultDocs.get(new Integer(docNum));
		}
		if (doc != null)
			return doc;
		doc = new RWResultDoc(threadHandle, docNum);
		addResultDoc(doc);
		return doc;
	}

	public int getResultDocCount() {
		// The running query is suspended first so the count is read while it is not executing.
		if ((isExecuting) && (queryState != COMPLETE)) {
			suspendQuery();
		}
		return get_result_doc_count(threadHandle);
	}

	/**
	 * Returns the value of the requested field.
	 * @return result field
	 */
	public String getResultDocField(int docNum, String fieldName)
			throws RWException {
		// A null or empty field name is rejected before the native call.
		if (fieldName == null || fieldName.length() == 0)
			throw new RWBadParametersException("Invalid field name");
		return get_field_value(threadHandle, docNum, fieldName);
	}

	/**
	 * Returns the text version full file name of the specified document.
	 */
	public String getResultDocFileName(int docNum) throws RWException {
		return get_doc_full_file_name(threadHandle, docNum);
	}

	/**
	 * Return a sort key that has index keyIndex of the sort keys for this
	 * query. Sort keys are numbered from 1 to the value of the
	 * DOC_SORT_KEY_COUNT.
	 * @param keyIndex argument specifying index of sort key. Value : 1 to number of sort keys for this query
	 * @return sort key for this query.
	 */
	public RWDocSortKey getSortKey(int keyIndex) throws RWNotFoundException {
		if (queryOpen == false)
			openQuery();
		return new RWDocSortKey(this, keyIndex);
	}

	/**
	 * Return number of sort keys specified for this query
	 * 
	 * @return the number of sort keys
	 */
	public int getSortKeyCount() {
		if (queryOpen == false)
			openQuery();
		return get_sort_key_count(threadHandle);
	}

	/**
	 * Return the word, root form of a word, synonym of a root word, or a
	 * relationship of a word with another word specified by a word index.
	 * @param wordIndex
	 *            index argument
	 * @return word's info for the specified word
	 */
	public RWQueryWord getWord(int wordIndex) throws RWException {
		return new RWQueryWord(threadHandle, wordIndex);
	}

	/**
	 * Return number of words used in the query
	 * 
	 * @return number of words used in query.
	 */
	public int getWordCount() {
		return get_word_count(threadHandle);
	}

	protected native boolean get_boolean_property(long threadHandle,
			String name, int type);

	protected native char get_char_property(long threadHandle, String name,
			int type);

	protected native int[] get_composite_rank_mix(long threadHandle);

	protected native String get_doc_full_file_name(long threadHandle,
			int docNum);

	protected native byte[] get_encoded_query(long threadHandle, boolean encode);

	protected native int get_field_count(long threadHandle);

	protected native String get_field_value(long threadHandle, int docNum,
			String fieldName) throws RWException;

	protected native double get_float_property(long threadHandle, String name,
			int type);

	protected native int get_integer_property(long threadHandle, String name,
			int type);

	protected native String get_query_string(long threadHandle);

	protected native String get_query_string(long threadHandle, String language);

	protected native int get_rdb_function_count(long threadHandle);

	protected native String get_rdb_function_lib(long threadHandle,
			int functionIndex);

	protected native String get_rdb_function_name(long threadHandle,
			int functionIndex);

	protected native int get_result_doc_count(long threadHandle);

	protected native int get_sort_key_count(long threadHandle);

	protected native String get_string_property(long threadHandle, String name,
			int type);

	protected native int get_word_count(long threadHandle);

	/**
	 * Only a live, unfinished query is halted. queryHalted makes the next execute() close the
	 * result docs and stop before restarting, and the cleared queryStarted makes it start again.
	 */
	public void halt() {
		if (queryHalted == false && queryState != COMPLETE) {
			halt(threadHandle); // halt the query
			querySuspended = false;
			isExecuting = false;
			queryHalted = true;
			queryStarted = false;
		}
	}

	protected native void halt(long threadHandle);

	public boolean isExpertQuery() {
		return isExpertQuery;
	}

	protected void openQuery() {
		open_query(threadHandle, queryMode);
		queryOpen = true;
	}

	protected native void open_query(long threadHandle, int mode);

	/**
	 * Libraries are applied first because changing them may stop or close the query. The property
	 * setters that follow reopen it as needed. A missing parameter falls back to its default.
	 */
	public void prepareQueryRequest(ServletRequest request)
			throws RWException {
		String lb = request.getParameter(REQ_LIBRARY);

		if (lb != null) {
			// StringTokenizer skips empty tokens, so "a,,b" yields two libraries. countTokens()
			// sizes the array exactly, and an empty LB value gives an empty array, which removes
			// all libraries.
			StringTokenizer st = new StringTokenizer(lb, ",");
			String[] lbs = new String[st.countTokens()];
			int count = 0;
			while (st.hasMoreTokens()) {
				lbs[count] = st.nextToken();
				count++;
			}
			// set the libraries for the query
			this.setQueryLibs(lbs);
		}

		// set the query property maximum docs
		String maxDocsSetting = request.getParameter(REQ_MAX_DOCS);
		int maxDocs;
		if (maxDocsSetting != null) {
			// A non-numeric value makes Integer.parseInt throw NumberFormatException, which is
			// unchecked, and the remaining settings are not applied.
			maxDocs = Integer.parseInt(maxDocsSetting);
		} else {
			maxDocs = DEFAULT_MAX_DOCS;
		}
		setProperty(RWQueryProperty.MAX_DOCS_PROPERTY, maxDocs);

		String docsDispSetting = request.getParameter(REQ_DOCS_DISP);
		// This local shadows the field and is stored through setNumDocsDisplay().
		int numDocsDisp;
		if (docsDispSetting != null) {
			numDocsDisp = Integer.parseInt(docsDispSetting);
		} else {
			numDocsDisp = DEFAULT_NUM_DOCS_DISP;
		}
		// set the number of docs to display setting
		setNumDocsDisplay(numDocsDisp);

		String queryTypeSetting = request.getParameter(REQ_QUERY_TYPE);
		int queryType;
		if (queryTypeSetting != null) {
			// The value is stored only locally and is sent to the native side at the next start,
			// as described for execute().
			queryType = Integer.parseInt(queryTypeSetting);
		} else {
			queryType = DEFAULT_QUERY_TYPE;
		}

		// set the query type setting
		setQueryType(queryType);

		String queryExpansionSetting = request
				.getParameter(REQ_QUERY_EXPANSION);
		int queryExpansion;
		if (queryExpansionSetting != null) {
			queryExpansion = Integer.parseInt(queryExpansionSetting);
		} else {
			queryExpansion = DEFAULT_QUERY_EXPANSION;
		}

		// set the query expansion level setting
		setProperty(RWQueryProperty.EXPANSION_LEVEL_PROPERTY, queryExpansion);

		// set the query string
		String queryString = request.getParameter(REQ_QUERY_STRING);
		// With no QS parameter the existing query string is kept.
		if (queryString != null)
			setQueryString(queryString);

	}

	/**
	 * Removes all the libraries added for this query instance.This is
	 * libraries search list for the query.
	 */
	public void removeAllQueryLibraries() {

		// This follows the same stop-or-close rule as setQueryLibrary. The cached docs are dropped
		// before the library list is emptied.
		if (isClientServer) {
			if (queryStopped == false) {
				stopQuery();
			}
		} else {
			if (queryOpen) {
				closeQuery();
			}
		}

		clearResultDocsHashTable();
		remove_all_libraries(threadHandle);
	}

	protected native void remove_all_libraries(long threadHandle);

	/**
	 * Resort the query's document list to match the query's current document
	 * sorting options.
	 */
	public void resortDocList() {
		if (queryOpen == false)
			openQuery();
		if (isExecuting)
			suspendQuery();
		// After a resort the same doc numbers refer to different entries in the title list, so
		// cached docs are closed and dropped.
		closeResultDocs();
		clearResultDocsHashTable();
		resort_doc_list(threadHandle);
	}

	protected native void resort_doc_list(long threadHandle);

	/**
	 * Specify the rank mix values to be used by the query.
	 * @param scoreRankMixValue
	 *            value
	 * @param frequencyRankMixValue
	 *            value
	 * @param proximityRankMixValue
	 *            value
	 * @param matchNumberRankMixValue
	 *            value
	 */
	public void setCompositeRankMix(int scoreRankMixValue,
			int frequencyRankMixValue, int proximityRankMixValue,
			int matchNumberRankMixValue) {
		if (queryOpen == false)
			openQuery();
		if (isExecuting)
			suspendQuery();
		set_composite_rank_mix(threadHandle, scoreRankMixValue,
				frequencyRankMixValue, proximityRankMixValue,
				matchNumberRankMixValue);
	}

	public void setDocSetEmpty(boolean docSetEmpty) {
		this.docSetEmpty = docSetEmpty;
	}

	/**
	 * The application sets the encoded query data to be used in the query
	 * 
	 * @param encodedQueryData
	 *            an encoded query data
	 * @param useAsDocSet
	 *            if true then use this query as document set used for the
	 *            keywords operator, if false then create a query using the
	 *            encoded query data and set the query string of the query
	 * @param isRecurrentQuery
	 *            if true then the query is the recurrent query used in multiple
	 *            queries; if false then recurrent query not used
	 * @param useFuzzy
	 *            if true then perform a query using fuzzy logic, if false a
	 *            query using conceptual logic
	 * @throws RWBadParametersException
	 */
	public void setEncodedQuery(byte[] encodedQueryData, boolean useAsDocSet,
			boolean isRecurrentQuery, boolean useFuzzy)
			throws RWBadParametersException {
		// An empty array is rejected. A null array fails with NullPointerException on the length
		// check.
		if (encodedQueryData.length == 0)
			throw new RWBadParametersException("Empty encoded string");
		set_encoded_query(threadHandle, encodedQueryData, useAsDocSet,
				isRecurrentQuery, useFuzzy);
	}

	/**
	 * Set the query property expansion level
	 */
	public void setExpansionLevel(int value) {
		setProperty(RWQueryProperty.EXPANSION_LEVEL_PROPERTY, value);
	}

	public void setExpertQuery(boolean value) {
		isExpertQuery = value;
	}

	public void setNumDocsDisplay(int value) {
		numDocsDisp = value;
	}

	/**
	 * Specify the boolean property for the query
	 * 
	 * @param property
	 *            and boolean value
	 */
	public void setProperty(RWBooleanProperty property, boolean value) {
		if (queryOpen == false)
			openQuery();
		String propName = property.getName();
		set_property(threadHandle, propName, property.getType(), value);
		// docs should be closed if their properties are affected
		if (propName.equals(RWQueryProperty.DOCSUM_CENTER_HIT_PROPERTY.getName())
				|| propName.equals(RWQueryProperty.DO_DOC_NAME_MARKUP.getName())
				|| propName.equals(RWQueryProperty.SHOW_ENTITY_TAG.getName())
				|| propName.equals(RWQueryProperty.SHOW_OTHER_TAG.getName())
				|| propName.equals(RWQueryProperty.SHOW_PERSON_TAG.getName())
				|| propName.equals(RWQueryProperty.SHOW_PLACE_TAG.getName())
				|| propName.equals(RWQueryProperty.DO_DOC_SUMMARY_PROPERTY.getName())
				|| propName.equals(RWQueryProperty.DO_DOC_NAME_SUMMARY.getName())) {
			closeResultDocs(); // close docs so new properties can be applied
		}
	}

	/**
	 * Specify the character property for the query
	 * 
	 * @param property
	 *            and char value
	 */
	public void setProperty(RWCharProperty property, char value) {
		if (queryOpen == false)
			openQuery();
		set_property(threadHandle, property.getName(), property.getType(), value);
	}

	/**
	 * Specify the float property for the query
	 * 
	 * @param property
	 *            and float number
	 */
	public void setProperty(RWFloatProperty property, double value) {
		if (queryOpen == false)
			openQuery();
		set_property(threadHandle, property.getName(), property.getType(), value);
	}

	/**
	 * Specify the integer property for the query
	 * 
	 * @param property
	 *            and int value
	 */
	public void setProperty(RWIntegerProperty property, int value) {
		if (queryOpen == false)
			openQuery();
		String propName = property.getName();
		set_property(threadHandle, propName, (property.getType()), value);
		// Line-length and summary settings change how docs are rendered, so open docs are closed.
		if (propName.equals(RWQueryProperty.CHARS_PER_LINE_PROPERTY.getName())
				|| propName.equals(RWQueryProperty.DOCSUM_NUM_SENTENCES_PROPERTY.getName())
				|| propName.equals(RWQueryProperty.DOCSUM_MAX_SENTENCE_LEN_PROPERTY.getName())) {
			closeResultDocs(); // close docs so new properties can be applied
		}
	}

	/**
	 * Specify the string property for the query
	 * 
	 * @param property
	 *            and string value
	 */
	public void setProperty(RWStringProperty property, String value) {
		if (queryOpen == false)
			openQuery();
		String propName = property.getName();
		set_property(threadHandle, propName, (property.getType()), value);
		// Display file, display type and parser variable changes also close open docs.
		if (propName.equals(RWQueryProperty.DISPLAY_FILE_NAME_PROPERTY.getName())
				|| propName.equals(RWQueryProperty.DISPLAY_TYPE_PROPERTY.getName())
				|| propName.equals(RWQueryProperty.PARSER_VARIABLE_PROPERTY.getName())) {
			closeResultDocs(); // close docs so new properties can be applied
		}
	}

	/**
	 * Construct documents with similar contents
	 * @param docid : id number of a document
	 * @param numwords : number of words on which query-by-example will be based
	 * @param highlight_terms : used as the expert query setting
	 * @throws RWNotFoundException if document is not found
	 */
	public void setQueryByExample(int docid, int numwords, boolean highlight_terms)
			throws RWNotFoundException {
		setQueryType(DO_EXAMPLE_QUERY);
		setExpertQuery(highlight_terms);
		setProperty(RWQueryProperty.QBE_DOCUMENT_ID_PROPERTY, docid);
		setProperty(RWQueryProperty.NUM_QBE_WORDS_PROPERTY, numwords);
	}

	/**
	 * Specifies the RWLibrary to be searched. This is an additional library to
	 * be searched in addition to any existing libraries.
	 * @param  lib            RWLibrary object
	 */
	public void setQueryLibrary(RWLibrary lib) throws RWException {
		setQueryLibrary(lib.getName());
	}

	/**
	 * Attach additional library to the query session. This is an additional
	 * library to be searched in addition to any existing libraries.
	 * @param  libName         Library name
	 */
	public void setQueryLibrary(String libName) throws RWException {
		// stop a client/server query, otherwise close an open query,
		// before the new library is added
		if (isClientServer) {
			if (queryStopped == false) {
				stopQuery();
			}
		} else {
			if (queryOpen) {
				closeQuery();
			}
		}

		set_query_library(threadHandle, libName);
	}

	public void setQueryLibs(String[] libs) throws RWException {
		// This replaces the whole library list. An empty array leaves the query with no libraries,
		// and null is rejected.
		if (libs != null) {
			// replace the current libraries with the given ones
			removeAllQueryLibraries();
			for (int index = 0; index < libs.length; ++index) {
				setQueryLibrary(libs[index]);
			}
		} else {
			throw new RWException("Invalid list of library name.");
		}
	}

	public void setQueryMode(int _mode) {
		// An open query is closed so that the next openQuery() uses the new mode.
		if (queryOpen)
			closeQuery();
		queryMode = _mode;
	}

	public void setQueryString(String queryString) {
		// A null query string is passed on as an empty string.
		if (queryString == null) {
			queryString = "";
		}
		if (queryOpen == false)
			openQuery();

		// A started query is stopped so that the new string is used by the next execute(), which
		// restarts it.
		if (queryStarted && queryStopped == false)
			stopQuery();
		set_query_string(threadHandle, queryString);
	}

	public void setQueryString(String queryString, String lang) {
		if (queryString == null) {
			queryString = "";
		}
		if (lang == null) {
			setQueryString(queryString);
		} else {
			if (queryOpen == false)
				openQuery();

			if (queryStarted && queryStopped == false)
				stopQuery();
			set_query_string(threadHandle, queryString, lang);
		}
	}

	public void setQueryString(byte[] queryBuffer) {
		// A null buffer is replaced by a single zero byte.
		if (queryBuffer == null) {
			queryBuffer = new byte[1];
			queryBuffer[0] = 0;
		}
		if (queryOpen == false)
			openQuery();
		if (queryStarted && queryStopped == false)
			stopQuery();
		set_query_string(threadHandle, queryBuffer);
	}

	public void setQueryString(byte[] queryBuffer, String language) {
		if (queryBuffer == null) {
			queryBuffer = new byte[1];
			queryBuffer[0] = 0;
		}
		if (language == null) {
			setQueryString(queryBuffer);
		} else {
			if (queryOpen == false)
				openQuery();

			if (queryStarted && queryStopped == false)
				stopQuery();
			set_query_string(threadHandle, queryBuffer, language);
		}
	}

	public void setQueryType(int type) {
		queryType = type;
	}

	/**
	 * Specify sort key for this query
	 * @param sortKey
	 *            : key to be set for this RWQuery object
	 */
	public void setSortKey(RWDocSortKey sortKey) throws RWException {
		if (queryOpen == false)
			openQuery();
		if (isExecuting)
			suspendQuery();
		String fieldName = sortKey.getFieldName();
		// A null field name is passed as an empty string, the same as in deleteSortKey().
		if (fieldName == null)
			fieldName = "";
		set_sort_key(threadHandle, sortKey.getKeyType(), fieldName, sortKey
				.getSequence(), sortKey.isAscending());
	}

	public void setViewParserState(String state) {
		set_view_parser_state(threadHandle, state);
	}

	protected native void set_composite_rank_mix(long threadHandle,
			int ScoreRankMix, int FrequencyRankMix, int ProximityRankMix,
			int MatchNumberRankMix);

	protected native void set_encoded_query(long threadHandle,
			byte[] encodedQueryData, boolean useAsDocSet,
			boolean isRecurrentQuery, boolean useFuzzy);

	private native void set_option(long h, int opt, String value);

	protected native void set_property(long threadHandle, String property_name,
			int propertyType, char property_value);

	protected native void set_property(long threadHandle, String property_name,
			int propertyType, double property_value);

	protected native void set_property(long threadHandle, String property_name,
			int propertyType, int property_value);

	protected native void set_property(long threadHandle, String property_name,
			int propertyType, String property_value);

	protected native void set_property(long threadHandle, String property_name,
			int propertyType, boolean property_value);

	protected native void set_query_library(long threadHandle, String libName);

	protected native void set_query_string(long threadHandle, String queryString);

	protected native void set_query_string(long threadHandle,
			String queryString, String Language);

	protected native void set_query_string(long threadHandle, byte[] queryBuffer);

	protected native void set_query_string(long threadHandle,
			byte[] queryBuffer, String Language);

	protected native void set_query_type(long threadHandle, int type,
			boolean expandTerms);

	protected native void set_sort_key(long threadHandle, int keyType,
			String fieldName, int sortOrder, boolean isAscending);

	protected native void set_view_parser_state(long handle, String state);

	/**
	 * Every start resets the state to START and clears the suspended, stopped and halted flags, so
	 * they describe only the current run.
	 */
	protected void startQuery() {
		start_query(threadHandle);
		queryStarted = true;
		queryState = START;
		querySuspended = false;
		queryStopped = false;
		queryHalted = false;
	}

	protected native void start_query(long threadHandle);

	/**
	 * A handle of -1 skips the native call, but the flags are always reset, so the object reads as
	 * stopped either way.
	 */
	protected void stopQuery() {
		if (threadHandle != -1) {
			stop_query(threadHandle);
		}
		queryStarted = false;
		isExecuting = false;
		queryStopped = true;
		querySuspended = false;
		queryHalted = false;
	}

	protected native void stop_query(long threadHandle);

	protected native void suspend(long threadHandle);

	/**
	 * Suspend the query which is currently running.
	 */
	protected void suspendQuery() {
		// A handle that cannot suspend throws RWNotImplementedException, which is ignored. The
		// flags are still set as suspended so that execute() resumes through its querySuspended
		// branch.
		try {
			suspend(threadHandle);
		} catch (RWNotImplementedException e) {
		}
		querySuspended = true;
		isExecuting = false;
	}
}
