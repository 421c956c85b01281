package com.drameren.hl;

/**
 * Defines nodes for the query parse tree.
 *   
 */
public class RWQueryWord extends RWAbstractQueryNode {

	/**
	 * String.
	 */
	public static final int CM_STRING = 1;

	/**
	 * Wildcard dictionary item.
	 */
	public static final int CM_WDI = 3;

	/**
	 * A punctuation node.
	 */
	public static final int CM_PUNCT = 4;

	/**
	 * A number node; this node is the result of transforming a CM_WDI that was a number.
	 */
	public static final int CM_NUMBER = 10;

	/**
	 * A date node; this node is the result of transforming a CM_WDI that was a date.
	 */
	public static final int CM_DATE = 11;

	/**
	 * A bounding node that marks the beginning and end of a phrase.
	 */
	public static final int CM_PHRASE = 13;

	/**
	 * 	A fuzzy word, one that will be fuzzy spelled at searching time.
	 */
	public static final int CM_FUZZY = 15;

	/**
	 * A regular expression (regexp) node.
	 */
	public static final int CM_REG_EXP = 16;

	/**
	 * A node that contains a "set property" command, e.g. "ENGINE-COLORIZE-TITLES true".
	 */
	public static final int CM_SET_PROPERTY = 21;

	/**
	 * Internal use.
	 */
	public static final int CF_PLACE_HOLDER = 0x008;

	/**
	 * Internal use.
	 */
	public static final int CF_NO_NLP = 0x00100;

	/**
	 * Internal use.
	 */
	public static final int CF_NO_DICT_EXPAND = 0x00200;

	/**
	 * Internal use.
	 */
	public static final int CF_SPACE_AFTER = 0x00400;

	/**
	 * Internal use.
	 */
	public static final int CF_SPACE_BEFORE = 0x00800;

	/**
	 * First character in a word or punctuation token is upper case and at least one next character is upper case.
	 */
	public static final int CF_MIXED_CAPS = 0x04000;

	/**
	 * All characters in a word or punctuation token are upper case.
	 */
	public static final int CF_ALL_CAPS = 0x08000;

	/**
	 * First character in a word is upper case.
	 */
	public static final int CF_FIRST_CAP = 0x08000;

	/**
	 * Word is a stop word and was thus skipped. If this flag is set, also look at CF_USE_PREV_WORD_NUM, which
	 * indicates which is the previous word that is not a stop word.
	 */
	public static final int CF_STOP_WORD = 0x10000;

	/**
	 * Word was deleted from the parse tree. If this flag is set, also look at CF_USE_PREV_WORD_NUM.
	 */
	public static final int CF_DELETED = 0x20000;

	/**
	 * Use the number of the previous word.
	 */
	public static final int CF_USE_PREV_WORD_NUM = 0x40000;

	/**
	 *  No presence in the char mapping table.
	 */
	public static final int CF_NO_CHAR_MAP = 0x80000;

	/**
	 * Last word in a phrase.
	 */
	public static final int CF_LAST_IN_PHRASE = 0x100000;

	/**
	 * Last word in a sentence.
	 */
	public static final int CF_LAST_IN_SENTENCE = 0x200000;

	/**
	 * Last word in a paragraph.
	 */
	public static final int CF_LAST_IN_PARAGRAPH = 0x400000;

	/**
	 * Flag for word that is an integer.
	 */
	public static final int CF_IS_INTEGER = 0x2000000;

	/**
	 * Flag for word that is a float in a CM_WDI or a CM_NUMBER.
	 */
	public static final int  CF_IS_FLOAT = 0x4000000;

	/**
	 * Fuzzy phrase.
	 */
	public static final int CF_FUZZY_PHRASE = 0x40000000;

	/**
	 * The thread handle.
	 */
	protected long threadHandle;

	/**
	 * The word number.
	 */
	protected int wordNum;

	/**
	 * The word type.
	 */
	protected int wordType;

	/**
	 * The original word.
	 */
	protected String originalWord;

	/**
	 * The root word.
	 */
	protected String rootWord;

	/**
	 * The word flags.
	 */
	protected int wordFlags;

	/**
	 * The field name.
	 */
	protected String fieldName;

	/**
	 * The multiplier.
	 */
	protected int multiplier;

	/**
	 * The word's delete state.
	 */
	protected boolean isDeleted;

	/**
	 * The number of word senses.
	 */
	protected int wordSenseCount;

	/**
	 * The number of pattern expansions (may be 0).  These only exist for leaf nodes.
	 */
	protected int patternExpansionCount;

	/**
	 * The word senses if any.
	 */
	protected RWWordSense[] wordSenseList;

	/**
	 * The pattern expansions if any.
	 */
	protected RWPatternExpansion[] patternExpansionList;

	/**
	 * Constructs a query word
	 * @param threadHandle the thread handle.
	 * @param wordNum the word number.
	 *   
	 */
	protected RWQueryWord(long threadHandle, int wordNum) {

		// Both the handle and the word number identify this word in every native call below, so
		// they are stored before any of them run.
		this.threadHandle= threadHandle;
		this.wordNum = wordNum;

		// A count of -1 means "not fetched yet". The count getters query native code only while
		// the value is -1 and cache whatever it returns.
		this.wordSenseCount = -1;
		this.patternExpansionCount = -1;

		// Called last so that the handle and number fields are already in place.
		get_word_info(threadHandle,wordNum);

	}

	/**
	 * Actual C method to delete a query word.
	 * @param threadHandle the thread handle.
	 * @param wordNum the word number.
	 */
	protected native void delete_word(long threadHandle,int wordNum);

	/**
	 * Returns an array containing all of this word's pattern expansions.
	 * @return array of a word's pattern expansions.
	 */
	public RWPatternExpansion[] getAllPatternExpansions() {

		try {
			// The array is assigned before the loop. getPatternExpansion therefore sees a non-null
			// list and stores each new object in its slot.
			if (patternExpansionList == null) {
				patternExpansionList = new RWPatternExpansion[getPatternExpansionCount()];

				for(int i=0; i< patternExpansionList.length;++i) {
					// Expansions are numbered from 1, so slot i holds number i+1; for example,
					// slot 0 holds expansion 1.
					patternExpansionList[i] = getPatternExpansion(i+1);
				}
			}
			return patternExpansionList;
		}
		catch(RWException re) {
			// Turns the checked exception into an unchecked one; only the message is carried over.
			throw new RWRuntimeException(re.getMessage());
		}
	}

	/**
	 * Returns an array containing all of this word's word senses.
	 * @return array of a word's senses.
	 */
	public RWWordSense[] getAllWordSenses() {

		try {
			// Built once and cached; later calls return the same array.
			if (wordSenseList == null) {
				wordSenseList = new RWWordSense[getWordSenseCount()];

				for(int i=0; i< wordSenseList.length;++i) {
					// Word senses are numbered from 1, so slot i holds sense i+1.
					wordSenseList[i] = getWordSense(i+1);
				}
			}

			return wordSenseList;
		}
		catch(RWException re) {
			throw new RWRuntimeException(re.getMessage());
		}
	}

	/**
	 * @see RWAbstractQueryNode#getChild(int)
	 */
	public RWAbstractQueryNode getChild(int childNum) {

		// Word senses take precedence over pattern expansions, matching getChildrenCount. Each
		// call builds a new node; the cached lists are not consulted.
		if(getWordSenseCount() > 0) {

			return new RWWordSense(threadHandle,this,childNum);

		}
		else if(getPatternExpansionCount() > 0) {

			return new RWPatternExpansion(threadHandle,this,childNum);

		}
		else {
			// A leaf with neither senses nor expansions has no children.
			return null;
		}
	}

	/**
	 * @see RWAbstractQueryNode#getChildrenCount()
	 */
	public int getChildrenCount() {

		int wordSenseCount;

		// This local shadows the field; the getter has already cached the value in the field.
		if((wordSenseCount = getWordSenseCount()) > 0 ) {

			return wordSenseCount;

		}

		int patternExpansionCount;
		if((patternExpansionCount = getPatternExpansionCount()) > 0) {

			return patternExpansionCount;

		}
		return 0;
	}

	/**
	 * Returns the name of the field that contains the word.
	 * @return the field name.
	 */
	public String getFieldName() {

		return fieldName;

	}

	/**
	 * Returns the score multiplier for this leaf node; multiplier values range from -32768 to 32767. Query
	 * word multipliers affect how a result set is ranked and sorted.
	 * @return the multiplier.
	 */
	public int getMultiplier() {

		return multiplier;

	}

	/**
	 * Returns the original word.
	 * @return the original word.
	 */
	public String getOriginalWord() {

		return originalWord;

	}

	/**
	 * Returns an RWPatternExpansion object representing the specified pattern expansion for this word.
	 * @param patternExpansionNum the pattern expansion number; this value ranges from 1 to the number of pattern
	 * expansions returned by the getPatternExpansionCount method.
	 * @return the specified RWPatternExpansion object.
	 * @throws RWException caused by an array index being thrown by calling RWQueryWord.getAllPatternExpansions.
	 */
	public RWPatternExpansion getPatternExpansion(int patternExpansionNum) throws RWException {

		// Without a cached list, every call builds a fresh object and nothing is stored. With a
		// list, the one-based number maps to slot number-1. A number outside 1..length then throws
		// ArrayIndexOutOfBoundsException rather than RWException.
		if(patternExpansionList == null) {

			return new RWPatternExpansion(threadHandle,this,patternExpansionNum);

		}
		else if(patternExpansionList[patternExpansionNum-1] == null) {

			return (patternExpansionList[patternExpansionNum-1] = new RWPatternExpansion(threadHandle,this,patternExpansionNum));

		}
		return patternExpansionList[patternExpansionNum-1];

	}

	/**
	 * Returns the number of pattern expansions belonging to this word; a word cannot have both word
	 * senses and pattern expansions.
	 * @return the number of pattern expansions belonging to this word.
	 */
	public int getPatternExpansionCount() {

		// Once fetched, the value is cached, including 0; only -1 triggers another native query.
		if(patternExpansionCount == -1) {

			// A word cannot have both kinds of children, so existing senses fix this count at 0
			// without a native call.
			if(getWordSenseCount() > 0) {

				patternExpansionCount = 0;

			}
			else {

				patternExpansionCount = get_pattern_expansion_count(threadHandle,wordNum);

			}
		}
		return patternExpansionCount;

	}

	/**
	 * Returns the root word, with or without a continuation tag.
	 * @return the root word.
	 */
	public String getRootWord() {

		return rootWord;

	}

	/**
	 * Returns the word flags of a query word.
	 * @return the word flags.
	 */
	public int getWordFlags() {

		return wordFlags;

	}

	/**
	 * Returns an RWWordSense object representing the specified word sense for this word.
	 * @param wordSenseNum the word sense number.
	 * @return the specified RWWordSense object.
	 * @throws RWException caused by an array index being thrown by calling RWQueryWord.getAllWordSenses.
	 */
	public RWWordSense getWordSense(int wordSenseNum) throws RWException {

		// Same caching rule as getPatternExpansion: the cache is used only after getAllWordSenses
		// has created the array, and the index is wordSenseNum-1.
		if(wordSenseList == null) {

			return new RWWordSense(threadHandle, this, wordSenseNum);

		}
		else if(wordSenseList[wordSenseNum - 1] == null) {

			return (wordSenseList[wordSenseNum - 1] = new RWWordSense(threadHandle, this, wordSenseNum));

		}
		return wordSenseList[wordSenseNum-1];

	}

	/**
	 * Returns the number of word senses belonging to this word; a word cannot have both word senses
	 * and pattern expansions.
	 * @return the number of word senses belonging to this word.
	 */
	public int getWordSenseCount() {

		// If native code itself returns -1, the value is fetched again on every call.
		if(wordSenseCount == -1) {

			wordSenseCount = get_word_sense_count(threadHandle,wordNum);

		}
		return wordSenseCount;

	}

	/**
	 * Returns the word type of this word.
	 * @return the word type.
	 */
	public int getWordType() {

		return wordType;

	}

	/**
	 * Actual C method to return the pattern expansion count.
	 * @param threadHandle the thread handle.
	 * @param wordNum the word number.
	 * @return the number of pattern expansions.
	 */
	protected native int get_pattern_expansion_count(long threadHandle,int wordNum);

	/**
	 * Actual C method to get the query word information.
	 * @param threadHandle the thread handle.
	 * @param wordNum the word number.
	 */
	protected native void get_word_info(long threadHandle,int wordNum);

	/**
	 * Actual C method to get the word sense count.
	 * @param threadHandle the thread handle.
	 * @param wordNum the word number.
	 * @return the word sense count.
	 */
	protected native int get_word_sense_count(long threadHandle,int wordNum);

	/**
	 * Returns the delete state of the word;  true if a word is ignored in the query string, otherwise false.
	 * @return the word's delete state.
	 */
	public boolean isDeleted() {

		return isDeleted;

	}

	/**
	 * Specifies whether to ignore a word in the query string.
	 * @param isDeleted true to ignore the word; false to include the node.
	 */
	public void setDeleted(boolean isDeleted) {

		// Native code is called only when the Java-side flag actually changes, so repeated calls
		// with the same value do nothing.
		if (this.isDeleted != isDeleted) {

			this.isDeleted = isDeleted;

			if (this.isDeleted) {

				delete_word(threadHandle,wordNum);

			}
			else {
				undelete_word(threadHandle,wordNum);
			}
		}
	}

	/**
	 * Changes the score multiplier for this leaf node; multiplier values range from -32768 to 32767. Query
	 * word multipliers affect how a result set is ranked and sorted.
	 * @param multiplier the multiplier.
	 * @throws RWException an exception is thrown if the multiplier is not in the range of -32768 to 32767
	 */
	public void setMultiplier(int multiplier)
            throws com.drameren.hl.RWException
    {
		// getMultiplier returns this stored copy rather than asking native code.
		this.multiplier = multiplier;
		set_word_multiplier(threadHandle,wordNum,this.multiplier);
	}

	/**
	 * Actual C method to set the word multiplier.
	 * @param threadHandle the thread handle.
	 * @param wordNum the word number.
	 * @param multiplier the multiplier.
	 */
	protected native void set_word_multiplier(long threadHandle,int wordNum,int multiplier);

	/**
	 * Returns a string representation of this query word.
	 * @return the original word.
	 */
	public String toString() {

		// Returns whatever getOriginalWord holds, which can be null.
		return getOriginalWord();

	}

	/**
	 * Undeletes the given query word.
	 * @param threadHandle the thread handle.
	 * @param wordNum the word number.
	 */
	protected native void undelete_word(long threadHandle,int wordNum);
}
