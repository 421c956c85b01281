package com.drameren.hl;

import java.util.Hashtable;

/**
 * The properties that can be changed during the course of a query or its result set.
 */
public abstract class RWQueryProperty implements Cloneable {

	/**
	 * Registry of every property built through the constructor below, keyed by property name. It
	 * must stay declared above the property constants. Static initializers run in textual order,
	 * and the constants are created while this class initializes. Any constant whose construction
	 * reaches the constructor needs this table to exist already; otherwise props.put fails with a
	 * NullPointerException during class initialization. Hashtable accepts no null keys or values,
	 * and its methods are synchronized.
	 */
	public static Hashtable props = new Hashtable();

	/**
	 * Indicates that the property can be of any type.
	 */
	public static final int PROP_VOID_PTR = 0;
	/**
	 * Indicates that the property should be a 32 bit integer.
	 */
	public static final int PROP_INT32 = 1;

	/**
	 * Indicates that the property should be a 16 bit integer.
	 */
	public static final int PROP_INT16 = 2;

	/**
	 * Indicates that the property should be an 8 bit integer.
	 */
	public static final int PROP_INT8 = 3;

	/**
	 * Indicates that the property should be a float.
	 */
	public static final int PROP_FLOAT = 4;

	/**
	 * Indicates that the property should be an integer.
	 */
	public static final int PROP_INT = 5;

	/**
	 * Indicates that the property should be a long.
	 */
	public static final int PROP_LONG = 6;

	/**
	 * Indicates that the property should be a boolean.
	 */
	public static final int PROP_BOOLEAN = 7;

	/**
	 * Indicates that the property should be a string.
	 */
	public static final int PROP_STRING = 8;

	/**
	 * Indicates that the property should be a process type.
	 */
	public static final int PROP_PROCESS_ACTION = 9;

	/**
	 * Indicates that the property should be a date style.
	 */
	public static final int PROP_DATE_STYLE = 10;

	/**
	 * Indicates that the property should be a phrase type.
	 */
	public static final int PROP_PHRASE_TYPE = 11;

	/**
	 * Indicates that the property should be an integer indicating scheduling algorithm type.
	 */
	public static final int PROP_SCHED_ALG = 12;

	/**
	 * Indicates that the property should be a field value.
	 */
	public static final int PROP_FIELD_VALS = 13;

	/**
	 * Indicates that the property should be a structure containing name-style and normalization values.
	 */
	public static final int PROP_REF_INFO = 14;

	/**
	 * Indicates that the property should be a language.
	 */
	public static final int PROP_LANGUAGE = 15;

	/**
	 * Indicates that the property should be a character.
	 */
	public static final int PROP_CHAR = 16;

	/**
	 * QUERY PROPERTY: Type of processing to perform. A value of 1 means to perform Boolean processing only. A
	 * value of 2 means to perform Boolean and full text processing. Use with the RWEnumProperty class when
	 * setting or getting this property.
	 */
	public final static RWEnumProperty PROCESS_ACTION_PROPERTY = new RWEnumProperty("process type", PROP_PROCESS_ACTION);

	/**
	 * QUERY PROPERTY: Style to use when interpreting dates in the query string. 1 = mm/dd/yy;
	 * 2 = mm/yy/dd; 3 = dd/mm/yy; 4 = dd/yy/mm; 5 = yy/mm/dd; 6 = yy/dd/mm. Use with the RWEnumProperty
	 * class when setting or getting this property.
	 */
	public final static RWEnumProperty DATE_STYLE_PROPERTY = new RWEnumProperty("date style", PROP_DATE_STYLE);

	/**
	 * QUERY PROPERTY: Extra language information to use during parsing.
	 * Use with the RWStringProperty class when setting or getting this property.
	 */
	public final static RWStringProperty SET_LANGUAGE_PROPERTY = new RWStringProperty("set language");

	/**
	 * QUERY PROPERTY: Language to use when interpreting the query; a value of NULL (or casted zero)
	 * means to use the user's current language. Use with the RWEnumProperty class when setting or
	 * getting this property.
	 */
	public final static RWEnumProperty LANGUAGE_PROPERTY = new RWEnumProperty("language of data", PROP_LANGUAGE);

	/**
	 * QUERY PROPERTY: Should case-sensitive querying be performed?
	 * Use with the RWBooleanProperty class when setting or getting this property.
	 */
	public final static RWBooleanProperty CASE_SENSITIVE_PROPERTY = new RWBooleanProperty("case-sensitive querying");

	/**
	 * QUERY PROPERTY: Should exact-match querying be performed? If false, suffix-sensitive querying
	 * is performed.
	 * Use with the RWBooleanProperty class when setting or getting this property.
	 */
	public final static RWBooleanProperty EXACT_MATCH_PROPERTY = new RWBooleanProperty("suffix-sensitive querying");

	/**
	 * QUERY PROPERTY: If true, a single-quote mark (') inside a phrase causes a word break; this is the
	 * TAIL behavior. If false, this forces the TRT behavior, and a double-quote mark (") causes a word
	 * break. In TRT, both single and double quote marks have the same meaning when in phrases.
	 * Use with the RWBooleanProperty class when setting or getting this property.
	 */
	public final static RWBooleanProperty SINGLE_QUOTE_PHRASE_PROPERTY = new RWBooleanProperty("use single-quote meaning within a phrase");

	/**
	 * QUERY PROPERTY: Maximum size of the string returns in a progress message (default is 1000).
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty STRING_SIZE_PROPERTY = new RWIntegerProperty("max return string size", PROP_INT32);

	/**
	 * QUERY PROPERTY: Activate one of the debugging modules.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty DEBUG_MODULE_PROPERTY = new RWIntegerProperty("activate debugging module", PROP_INT);

	/**
	 * QUERY PROPERTY: Number of documents to collect in coarse grain.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty NUM_DOCS_PROPERTY = new RWIntegerProperty("num docs from coarse grain", PROP_INT32);

	/**
	 * QUERY PROPERTY: In coarse grain, this is the number of loops per second to do.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty NUM_LOOPS_PROPERTY = new RWIntegerProperty("num loops to do in coarse grain", PROP_INT32);

	/**
	 * QUERY PROPERTY: In coarse grain, this is the total number of seconds to spend in a partition.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty NUM_SECS_PROPERTY = new RWIntegerProperty("num seconds inside coarse grain", PROP_INT32);

	/**
	 * QUERY PROPERTY: Language to use when interpreting the query; a value of NULL means to use
	 * the user's current language.
	 * Use with the RWStringProperty class when setting or getting this property.
	 */
	public final static RWStringProperty DISPLAY_LANGUAGE_PROPERTY = new RWStringProperty("display language");

	/**
	 * QUERY PROPERTY: Name of the language to use when performing concept expansion.
	 * Use with the RWStringProperty class when setting or getting this property.
	 */
	public final static RWStringProperty CL_EXPANSION_LANGUAGE_PROPERTY = new RWStringProperty("cl expansion language");

	/**
	 * QUERY PROPERTY: Expansion source (CDIR) Index to perform concept expansions against. If the
	 * idiom parser (IDMP) returns idioms, then only content near idioms is indexed.
	 * Use with the RWStringProperty class when setting or getting this property.
	 */
	public final static RWStringProperty EXPANSION_SOURCE_PROPERTY = new RWStringProperty("expansion source");

	/**
	 * QUERY PROPERTY: Only match documents with the correct language. If, for example, this is set to
	 * "English", then only English language documents will be matched.
	 * Use with the RWBooleanProperty class when setting or getting this property.
	 */
	public final static RWBooleanProperty MATCH_LANGUAGE_PROPERTY = new RWBooleanProperty("match language");

	/**
	 * QUERY PROPERTY: Level of concept expansion to perform. A value of -1 is illegal.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty EXPANSION_LEVEL_PROPERTY = new RWIntegerProperty("expansion level", PROP_INT8);

	/**
	 * QUERY PROPERTY: Number of words to expand singleton words into.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty WORD_EXPANSION_LIMIT_PROPERTY = new RWIntegerProperty("number of word expansions", PROP_INT16);

	/**
	 * QUERY PROPERTY: Determines the type of phrases to perform in the queries if the user
	 * specifies a phrase within the query string. a value of 1 if fuzzy spelling for phrases will.
	 * Use with the RWEnumProperty class when setting or getting this property.
	 */
	public final static RWEnumProperty PHRASE_TYPE_PROPERTY = new RWEnumProperty("exact/fuzzy phrases", PROP_PHRASE_TYPE);

	/**
	 * QUERY PROPERTY: If more than a certain number of regular expressions are specified in
	 * the query, this indicates the limit at which the engine will not expand on the number more.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty MAX_REG_EXPR_PROPERTY = new RWIntegerProperty("number of regular expression expansions", PROP_INT16);

	/**
	 * QUERY PROPERTY: Percentage of the query word length that a candidate must match a query word to be returned
	 * as a potential fuzzy match. The returned candidates are unique dictionary words and the highest scoring
	 * example of the word will be returned. This puts a cap on returning the same word with different
	 * variations of scoring. The higher the threshold, the closer the word will resemble the query word.
	 * Range: 1 to 100. 0 translates to 1.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty FUZZY_SPELL_THRESHOLD = new RWIntegerProperty("fuzzy spell threshold", PROP_INT16);

	/**
	 * QUERY PROPERTY: If more than a certain number of words are to be fuzzyspelled their number of
	 * expansions should be limites.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty MAX_FUZZY_SPELL_PROPERTY = new RWIntegerProperty("number of fuzzy spelling expansions", PROP_INT16);

	/**
	 * QUERY PROPERTY: If true, use APRP for fuzzy spelling words. Default is false. If true, use APRP for fuzzy spelling.
	 * If this parameter is not set and Idiom Retrieval is enabled, English will use idiom retrieval fuzzy matching,
	 * which is APRP. All MIS languages except German will use traditional MIS fuzzy matching, which is traditional
	 * approximate string matching. Simply turning on idiom retrieval in the Advanced Query Window
	 * will implicitly turn on APRP for English. If idiom retrieval is off, English will do traditional
	 * MIS fuzzy matching. Default is false. Use the RWBooleanProperty class when setting or getting this property.
	 */
	public final static RWBooleanProperty APRP_FUZZY_SPELL = new RWBooleanProperty("use APRP for fuzzy spelling");

	/**
	 * QUERY PROPERTY: If true, fuzzy match on word length as well.
	 * Use with the RWBooleanProperty class when setting or getting this property.
	 */
	public final static RWBooleanProperty FUZZY_SPELL_WORD_LENGTH = new RWBooleanProperty("use word length info in fuzzy spelling");

	/**
	 * QUERY PROPERTY: If true, fuzzy spelling should perform transpositions (example: teh vs. the).
	 * Use with the RWBooleanProperty class when setting or getting this property.
	 */
	public final static RWBooleanProperty TRANS_FUZZY_SPELL = new RWBooleanProperty("fuzzy spell w/tranpositions");

	/**
	 * QUERY PROPERTY: If true, fuzzy spelling should perform substitutions.
	 * Use with the RWBooleanProperty class when setting or getting this property.
	 */
	public final static RWBooleanProperty SUBST_FUZZY_SPELL = new RWBooleanProperty("fuzzy spell w/substitutions");

	/**
	 * QUERY PROPERTY: If true, fuzzy spelling should include half words.
	 * Use with the RWBooleanProperty class when setting or getting this property.
	 */
	public final static RWBooleanProperty FUZZY_SPELL_HALF_WORDS = new RWBooleanProperty("fuzzy spell half words");

	/**
	 * QUERY PROPERTY: If there are more than this many half words generated, give up generating more half words
	 */
	public final static RWIntegerProperty MAX_FUZZY_HALF_WORDS = new RWIntegerProperty("max fuzzy spell half words", PROP_INT16);

	/**
	 * QUERY PROPERTY: When a query by example (QBE) query is issued, this specifies how many words
	 * of the document are to be used for the rest of the query.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty NUM_QBE_WORDS_PROPERTY = new RWIntegerProperty("number of QBE words", PROP_INT16);

	/**
	 * QUERY PROPERTY: Sometimes a document ID is used as part of a query, performing either
	 * query feedback or query by example.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty QBE_DOCUMENT_ID_PROPERTY = new RWIntegerProperty("QBE document ID", PROP_INT32);

	/**
	 * QUERY PROPERTY: A multiplier used to do fine-grain ranking when queried with certain values.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty FINE_GRAIN_WINDOW_MULT_PROPERTY = new RWIntegerProperty("fine-grain window multiplier", PROP_INT8);

	/**
	 * QUERY PROPERTY: An offset used to do fine-grain ranking when queried with certain values. A good value to use is five.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty FINE_GRAIN_WINDOW_OFFSET_PROPERTY = new RWIntegerProperty("fine-grain window offset", PROP_INT);

	/**
	 * QUERY PROPERTY: If true, the adj defaults to 1.  If false, a default is "boolean AND" will be performed.
	 * Use the RWBooleanProperty class when setting or getting this property.
	 */
	public static final RWBooleanProperty ADJ_DEFAULTS_TO_ONE_PROPERTY = new RWBooleanProperty("adj defaults to 1");

	/**
	 * QUERY PROPERTY: If true, the "and" is used to determine if two words are to be ordered.  If "and" is
	 * not used, and AdjDefaultsToOne is false, then two words will be boolean ANDed instead of ordered.
	 * Use the RWBooleanProperty class when setting or getting this property.
	 */
	public static final RWBooleanProperty IN_ORDER_PROPERTY = new RWBooleanProperty("use adj to determine if ordered");

	/**
	 * QUERY PROPERTY: If true, a default "boolean OR" will be done instead of a "file AND", when the field name is
	 * missing in the query. Note that this only applies if all of the fields defaulted field
	 * Use the RWBooleanProperty class when setting or getting this property.
	 */
	public static final RWBooleanProperty ALL_FIELDS_BOOLEAN_DEFAULTS_TO_OR_PROPERTY = new RWBooleanProperty("all fields boolean defaults to OR");

	/**
	 * QUERY PROPERTY: Same as above, but when defaulted field is set to doc body field.
	 * Use the RWBooleanProperty class when setting or getting this property.
	 */
	public static final RWBooleanProperty DOC_BODY_FIELD_BOOLEAN_DEFAULTS_TO_OR_PROPERTY = new RWBooleanProperty("doc body field boolean defaults to OR");

	/**
	 * QUERY PROPERTY: Comma-separated list of categories over which to query. For example, one setting
	 * might be "MAN=NYT,MAN=NYT;MYCATS". This means to query over the categories 'MYCATS', and also over
	 * both MAN=NYT's categories individually. If empty, queries across all categories. * means on the document.
	 * Use with the RWStringProperty class when setting or getting this property.
	 */
	public final static RWStringProperty CATEGORIES_TO_QUERY = new RWStringProperty("list of categories over which to query");

	/**
	 * QUERY PROPERTY: The image key granularity. If isn't set, defaults to page.
	 * Use with the RWFloatProperty class when setting or getting this property.
	 */
	public final static RWFloatProperty IMAGE_KEY_GRANULARITY_PROPERTY = new RWFloatProperty("image key granularity");
	/**
	 * QUERY PROPERTY: If ADD IDIOM WORDS is set to true (1), this tells Rosette to add idiom components to the parse tree even
	 * when the idiom is detected. If not set to 1, then Rosette replaces the idiom components with the one idiom
	 * node at that point in the parse tree.
	 * Use with the RWBooleanProperty class when setting or getting this property.
	 */
	public final static RWBooleanProperty ADD_IDIOM_WORDS = new RWBooleanProperty("retain idiom components");

	/**
	 * QUERY PROPERTY: Character to use as a list separator character.
	 * Use with the RWCharProperty when setting or getting this property.
	 */
	public final static RWCharProperty USER_ACCESS_SEP_CHAR = new RWCharProperty("user access list separator character");

	/**
	 * QUERY PROPERTY: Character to use as a list separator character.
	 * Use with the RWCharProperty when setting or getting this property.
	 */
	public final static RWCharProperty GROUP_ACCESS_SEP_CHAR = new RWCharProperty("group access list separator character");

	/**
	 * QUERY PROPERTY: If the retrieved document can not be accessed by the user, it is not returned.
	 * If this property is set to non-zero, accessable credentials must be specified.
	 * When the arguments UserID, UserGroup, and GroupAdmin are all set to zero (or empty), then all
	 * accesses are interpreted as belonging to a suprt user.
	 */
	public final static RWIntegerProperty MAX_NO_DOC_ACCESS = new RWIntegerProperty("maximum number of no access", PROP_INT32);

	/**
	 * QUERY PROPERTY: If the retrieved document can not be accessed by the user, it is not returned.
	 * If this property is set to non-zero, accessable credentials must be specified.
	 * When the arguments UserID, UserGroup, and GroupAdmin are all set to zero (or empty), then all
	 * accesses are interpreted as belonging to a suprt user.
	 */
	public final static RWBooleanProperty DOC_LEVEL_SECURITY_ON = new RWBooleanProperty("turn on document level security");

	/**
	 * QUERY PROPERTY: This property fills in the character mapping table. Requires two values.
	 * First "/character=code/". Character refers to an a character in the document; code is the character code.
	 */
	public final static RWIntegerProperty CHARS_PER_LINE_PROPERTY = new RWIntegerProperty("chars per line", PROP_INT16);

	/**
	 * QUERY PROPERTY: In the value of the property, give the name of the display type to be added.
	 * This name can be anything not already returned by the RWResultSet::getDisplayType method.
	 * */
	public final static RWStringProperty DISPLAY_TYPE_PROPERTY = new RWStringProperty("display type");

	/**
	 * QUERY PROPERTY: In the value of the property, give the path of the file to be used as the
	 *  style file.
	 */
	public final static RWStringProperty DISPLAY_FILE_NAME_PROPERTY = new RWStringProperty("display file name");

	/**
	 * QUERY PROPERTY: File name on the disk that specifies the parser and the analyst to use
	 * for the queries.
	 * Use with the RWStringProperty class when setting or getting this property.
	 */
	public final static RWStringProperty PARSER_VARIABLE_PROPERTY = new RWStringProperty("parser variable");

	/**
	 * QUERY PROPERTY: If set to 1, do a marknames on the document. If set to 0 (the default), don't do marknames.
	 */
	public final static RWBooleanProperty DO_DOC_NAME_MARKUP = new RWBooleanProperty("do marknames");

	/**
	 * QUERY PROPERTY: If set to 1, do a namesum on the document. If set to 0 (the default), don't do namesum.
	 */
	public final static RWBooleanProperty DO_DOC_NAME_SUMMARY = new RWBooleanProperty("do namesum");

	/**
	 * QUERY PROPERTY: If set to 1 (the default), show the PERSON markup tag when doing marknames. If set to 0, hide the PERSON tag.
	 */
	public final static RWBooleanProperty SHOW_PERSON_TAG = new RWBooleanProperty("show person");

	/**
	 * QUERY PROPERTY: If set to 1 (the default), show the PLACE markup tag when doing marknames. If set to 0, hide the PLACE tag.
	 */
	public final static RWBooleanProperty SHOW_PLACE_TAG = new RWBooleanProperty("show place");

	/**
	 * QUERY PROPERTY: If set to 1 (the default), show the ENTITY markup tag when doing marknames. If set to 0, hide the ENTITY tag.
	 */
	public final static RWBooleanProperty SHOW_ENTITY_TAG = new RWBooleanProperty("show entity");

	/**
	 * QUERY PROPERTY: If set to 1 (the default), show the OTHER markup tag when doing marknames. If set to 0, hide the OTHER tag.
	 */
	public final static RWBooleanProperty SHOW_OTHER_TAG = new RWBooleanProperty("show other");

	/**
	 * QUERY PROPERTY: If set to 1, do a document summary on the retrieved documents.
	 * If set to 0 (the default), don't do a document summary.
	 */
	public final static RWBooleanProperty DO_DOC_SUMMARY_PROPERTY = new RWBooleanProperty("do docsum");

	/**
	 * QUERY PROPERTY: Specifies the maximum number of summary sentences that should be
	 * generated for the display of document summaries (Default = 3, 10 max).
	 */
	public final static RWIntegerProperty DOCSUM_NUM_SENTENCES_PROPERTY = new RWIntegerProperty("docsum num sentences", PROP_INT);

	/**
	 * QUERY PROPERTY: The maximum number of characters that can be assigned to a sentence in a document summary.
	 */
	public final static RWIntegerProperty DOCSUM_MAX_SENTENCE_LEN_PROPERTY = new RWIntegerProperty("docsum max sentence length", PROP_INT);

	/**
	 * QUERY PROPERTY: Determines whether an attempt will be made to center optimal document summaries around a hit
	 * (i.e., word that matched the query) in the document.  It is set by default.  If a hit was not found in the document
	 * to center the summary around, no harm is done.
	 */
	public final static RWBooleanProperty DOCSUM_CENTER_HIT_PROPERTY = new RWBooleanProperty("docsum center hit");

	/**
	 * QUERY PROPERTY: The name of the library currently being searched.
	 */
	public final static RWStringProperty LIBRARY_NAME_PROPERTY = new RWStringProperty("library name");

	/**
	 * QUERY PROPERTY: The maximum number of documents to retrieve while searching the
	 * library - set internally based on other query properties.
	 */
	public final static RWIntegerProperty MAX_DOCS_PROPERTY = new RWIntegerProperty("maximum documents to retrieve", PROP_INT32);

	/**
	 * QUERY PROPERTY: Do max-docs-per-library search? Default = 0.
	 * If the value = MAX_DOCS_PER_LIB, the search will continue in the library socket until engine reaches the value of
	 * QUERY_PROPERTY::MAX_DOCS_PROPERTY or if search stop is requested.
	 * With the exception that if maxWeight == 0 (no hits found) then if
	 * maxWeight == 0 on a second library, search ends unless search stop is not requested. There must be more than two
	 * libraries in the socket for this final case to be executed.
	 */
	public final static RWBooleanProperty DO_MAX_DOCS_PER_LIB_PROPERTY = new RWBooleanProperty("return max docs per library");

	/**
	 * QUERY PROPERTY: The priority of this query. Values are 1 to 5 (5 is default,1=best).
	 */
	public final static RWIntegerProperty QUERY_PRIORITY_PROPERTY = new RWIntegerProperty("query priority level", PROP_INT8);

	/**
	 * QUERY PROPERTY: The maximum number of seconds that can be spent in the search phase.
	 */
	public final static RWIntegerProperty MAX_SEARCH_TIME_PROPERTY = new RWIntegerProperty("search time limit seconds", PROP_INT32);

	/**
	 * QUERY PROPERTY: The number of word occurrence records to cache in memory. This is internally set by which version of RetrievalWare you are running.
	 */
	public final static RWIntegerProperty MAX_WOCCUR_CACHE_PROPERTY = new RWIntegerProperty("number of word occurences to cache", PROP_INT32);

	/**
	 * QUERY PROPERTY: The number of seconds to pass between status epochs. When these epochs occur,
	 * more information is available.
	 */
	public final static RWIntegerProperty QUERY_STATUS_PROPERTY = new RWIntegerProperty("number of seconds between status reports", PROP_INT32);

	/**
	 * QUERY PROPERTY: The number of documents to display during an intermediate results status epoch. When these
	 * epochs occur, more information is available.
	 */
	public final static RWIntegerProperty INTERMED_RESULTS_PROPERTY = new RWIntegerProperty("number of docs to display at status epoch", PROP_INT32);

	/**
	 * QUERY PROPERTY: The minimum coarse grain ranking allowed. Documents that score less than this value
	 * are not matched for fine-grain ranking.
	 */
	public final static RWIntegerProperty MIN_COARSE_RANK_PROPERTY = new RWIntegerProperty("minimum coarse rank", PROP_INT16);

	/**
	 * QUERY PROPERTY: The minimum percentage of the maximum hit score. Any score that does not equal at least
	 * this percentage of the maximum hit score gets truncated from the result set.
	 */
	public final static RWIntegerProperty MIN_MAX_HIT_PROPERTY = new RWIntegerProperty("minimum max hit rank", PROP_INT16);

	/**
	 * QUERY PROPERTY: The number of documents to sample before calculating the rate change of the
	 * coarse grain ranking.  If it drops below a certain threshold, autoprioritydrop stops
	 * the coarse grain match from proceeding.
	 */
	public final static RWIntegerProperty INTERMED_SAMPLE_SIZE_PROPERTY = new RWIntegerProperty("number of docs to sample", PROP_INT32);

	/**
	 * QUERY PROPERTY: Auto Priority Drop: The percent change cutoff. This is the percent change
	 * in coarse grain ranking which will determine if the engine should continue performing
	 * the coarse grain match (0-100; default is 50).
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty MIN_PERCENT_CHNG_PROPERTY = new RWIntegerProperty("percent change cutoff", PROP_INT16);

	/**
	 * QUERY PROPERTY: The number of documents to amass before allowing the coarse grain match
	 * to stop due to autoprioritydrop.  By default, this is 500,000 (half a million).
	 */
	public final static RWIntegerProperty APD_DOCS_BARRIER_PROPERTY = new RWIntegerProperty("auto priority drop max docs barrier", PROP_INT32);

	/**
	 * QUERY PROPERTY: If set to one (1), indicates that if there is a similar query that is currently
	 * running, the initial query's result set is to be used if the second query contains no query
	 * string. This is particularly useful when doing distributed processing.
	 */
	public final static RWBooleanProperty USE_SHARED_RESULT_PROPERTY = new RWBooleanProperty("use shared result");

	/**
	 * QUERY PROPERTY: If true, then don't keep the result set in the cache. This is useful when
	 * doing massive amounts of queries because performance is not affected negatively by the massive
	 * amounts of query strings that are stored in the cache. If this property is not used, then defaults are set.
	 */
	public final static RWBooleanProperty DONT_KEEP_RESULTS_PROPERTY = new RWBooleanProperty("dont keep results");

	/**
	 * QUERY PROPERTY: If true, fills in enough of the result set to make TRT think that the result
	 * set is fully loaded. Very useful, for example, when doing idiom retrieval, which needs to
	 * to be able to transfer without paying the cost of query.
	 */
	public final static RWBooleanProperty QUICK_LOOK_PROPERTY = new RWBooleanProperty("quick look");

	/**
	 * QUERY PROPERTY: A valid profile handle. If this is ever set to NULL, then profiling will not
	 * occur. Note that only a user administrator can add clients to a profiler.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty PROFILER_HANDLE_PROPERTY = new RWIntegerProperty("profiler handle", PROP_VOID_PTR);

	/**
	 * QUERY PROPERTY: The threshold, which when exceeded after profiling the query, will cause the
	 * profile to be re-run. This is only valid during calls to RWResultSet::RecomputeScores.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty PROFILE_THRESHOLD_PROPERTY = new RWIntegerProperty("profile threshold", PROP_INT16);

	/**
	 * QUERY PROPERTY: The actual profile id to be used to profile the current query. If 0, then a new profile
	 * id will be created. This is only valid if RWQuery:: PROFILER_HANDLE_PROPERTY and PROFILE_THRESHOLD_PROPERTY
	 * are set. All of these properties must be set prior to the search phase in order for profiling to take affect.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty PROFILE_ID_PROPERTY = new RWIntegerProperty("profile id", PROP_VOID_PTR);

	/**
	 * QUERY PROPERTY: The value that indicates the threshold of a two digit year that will indicate that
	 * the two digit year is in the future or the past. The construction date will be subtracted from
	 * the threshold value in order to decide do determine when a two digit year will be interpreted
	 * as either the past or the future. That date can be viewed and set through this parameter.
	 * For example, in 1998 a value of 50 will cause the two digit date of 01 to mean 2001,
	 * a two digit date of 00 to mean 2000, and a two digit date of 99 to mean 1999. This is only evaluated once
	 * during the construction of an RWEngine.
	 * Use with the RWIntegerProperty class when setting or getting this property.
	 */
	public final static RWIntegerProperty YEAR_2K_DATE_PROPERTY = new RWIntegerProperty("year 2000 date cutoff value", PROP_INT);

	/**
	 * QUERY PROPERTY: The original query text is made available for viewing via this query property.
	 * Use with the RWStringProperty class when setting or getting this property.
	 */
	public final static RWStringProperty ORIG_QUERY_TEXT_PROPERTY = new RWStringProperty("original query text");

	/**
	 * The name of the property.
	 */
	protected String propertyName;

	/**
	 * The property type.
	 */
	protected int propertyType;

	/**
	 * Instantiates a query property.
	 * @param propertyName the property name.
	 * @param propertyType the property type.
	 */
	protected RWQueryProperty(String propertyName, int propertyType) {

		// The name is stored first because it becomes the registry key two lines below. A null
		// name makes that put throw a NullPointerException.
		this.propertyName = propertyName;
		// Kept as given; it is expected to be one of the PROP_ codes above, but no range check is
		// made here.
		this.propertyType = propertyType;

		// Registers this object when it is constructed, so the entry is visible before any
		// subclass constructor body has run. A second property with an equal name replaces the
		// earlier entry in props. The earlier object stays reachable only through its own field.
		props.put(this.propertyName, this);

	}

	/**
	 * Returns name associated with this query property.
	 * @return the name of this query property.
	 */
	public String getName() {

		// The registry key for this property; props maps this exact string back to this object.
		return propertyName;

	}

	/**
	 * Returns the type associated with this query property.
	 * @return the type of this query property.
	 */
	public int getType() {

		// One of the PROP_ codes as passed to the constructor, for example PROP_INT16 (2) for the
		// word expansion limit.
		return propertyType;

	}
}
