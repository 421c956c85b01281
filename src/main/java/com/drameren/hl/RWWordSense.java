package com.drameren.hl;

/**
 * The RWWordSense class describes a particular definition (or "sense") of a
 * word: this gives the ability to expand on a word/get expansions, as well as
 * find out the definition and part of speech attached to it.
 */
public class RWWordSense extends RWAbstractQueryNode {

	/** Part of speech identifier (used by getPartOfSpeech()). */
	public static final int ADVERB = 0;

	/** Part of speech identifier (used by getPartOfSpeech()). */
	public static final int CONJUNCTION = 2;

	/** Part of speech identifier (used by getPartOfSpeech()). */
	public static final int PREPOSITION = 4;

	/** Part of speech identifier (used by getPartOfSpeech()). */
	public static final int IDIOM_COMPONENT = 8;

	/** Part of speech identifier (used by getPartOfSpeech()). */
	public static final int ADJECTIVE = 9;

	/** Part of speech identifier (used by getPartOfSpeech()). */
	public static final int NOUN = 13;

	/** Part of speech identifier (used by getPartOfSpeech()). */
	public static final int PRONOUN = 15;

	/** Part of speech identifier (used by getPartOfSpeech()). */
	public static final int IRREG_VARIANTS = 16;

	/** Part of speech identifier (used by getPartOfSpeech()). */
	public static final int PROPER = 17;

	/** Part of speech identifier (used by getPartOfSpeech()). */
	public static final int VERB = 21;

	protected long threadHandle;
	protected RWQuery parentQuery;
	protected RWQueryWord parentWord;
	protected int wordSenseNum;
	protected int wordClass;
	protected String definition;
	protected boolean isDeleted;
	protected int wordExpansionCount;
	protected RWWordExpansion[] wordExpansionList; // WordExpansions of a Sense.
	protected String partOfSpeechText;

	/*
	 * Fills this sense's info from native code.
	 */
	protected RWWordSense(long threadHandle, RWQueryWord parentWord, int wordSenseNum) {
		// parentWord must be non-null because its wordNum is read. The definition, word class and
		// part-of-speech text are filled by get_word_sense_info.
		this.parentWord = parentWord;
		this.threadHandle = threadHandle;
		this.wordSenseNum = wordSenseNum;
		wordExpansionCount = -1; // Flag used by
		// getWordExpansionCount to
		// determine whether to relay to C or not
		get_word_sense_info(threadHandle, this.parentWord.wordNum, wordSenseNum);
	}

	protected native void delete_word_sense(long threadHandle, int wordNum, int wordSenseNum);

	/**
	 * Gets all the word expansions of this word.
	 * 
	 * @return a list of ALL the expansions of this word.
	 * @see <a href="RWWordExpansion.html">RWWordExpansion</a>
	 */
	public RWWordExpansion[] getAllWordExpansions() {
		try {
			if (wordExpansionList == null) {

				// Built once, fetching each expansion by its 1-based number. The list exists
				// during the loop, so getWordExpansion also stores each new entry in its slot. A
				// checked failure is rethrown unchecked with the fatal 999 classification.
				wordExpansionList = new RWWordExpansion[getWordExpansionCount()];

				for (int index = 0; index < wordExpansionList.length; index++) {
					wordExpansionList[index] = getWordExpansion(index + 1);
				}
			}
		}
		catch (RWException exc) {
			throw new RWRuntimeException(exc.getMessage());
		}

		return wordExpansionList;
	}

	/*
	 * Returns a RWWordExpansion from this node.
	 */
	public RWAbstractQueryNode getChild(int index) throws RWException {
		// The index is used directly as the 1-based expansion number.
		return getWordExpansion(index);
	}

	/*
	 * Number of RWWordExpansions this node has.
	 */
	public int getChildrenCount() {
		// Uses the same count as getWordExpansionCount, fetched from native code once.
		return getWordExpansionCount();
	}

	/**
	 * Returns the definition text for this word.
	 * 
	 * @return the definition for this word.
	 */
	public String getDefinition() {
		return definition;
	}

	/**
	 * Finds out the part of speech/classification for this word, as a String.
	 * 
	 * @return The part of speech (class', as a String.
	 * @see RWWordSense#getWordClass
	 */
	public String getPartOfSpeech() {
		String result = "";
		// The codes are not contiguous. Any value outside the listed constants gives "UNKNOWN".
		int idioticWordClass = getWordClass();
		switch (idioticWordClass) {
			case ADVERB:
				result = "ADVERB";
				break;
			case CONJUNCTION:
				result = "CONJUNCTION";
				break;
			case PREPOSITION:
				result = "PREPOSITION";
				break;
			case IDIOM_COMPONENT:
				result = "IDIOM COMPONENT";
				break;
			case ADJECTIVE:
				result = "ADJECTIVE";
				break;
			case NOUN:
				result = "NOUN";
				break;
			case PRONOUN:
				result = "PRONOUN";
				break;
			case IRREG_VARIANTS:
				result = "IRREGULAR VARIANTS";
				break;
			case PROPER:
				result = "PROPER";
				break;
			case VERB:
				result = "VERB";
				break;
			default:
				result = "UNKNOWN";
		}

		return result;
	}

	/*
	 * Get part of speech text.
	 */
	public String getPartOfSpeechText() {

		return partOfSpeechText;
	}

	/**
	 * Finds out the part of speech/classification for this word, as an integer.
	 * Useful for comparing by category, in case the String representation needs
	 * to change down the road.
	 * 
	 * @return the integer representation of the RWWordSense's part of speech
	 *         (class').
	 * @see RWWordSense#getPartOfSpeechText
	 */
	public int getWordClass() {
		return wordClass;
	}

	/*
	 * Returns a word expansion, numbered from 1...n. Use
	 * getAllWordExpansions if you want an array with a list of all expansions.
	 */
	public RWWordExpansion getWordExpansion(int wordExpansionNum) throws RWException {
		// Before getAllWordExpansions builds the list, each call creates a new, uncached
		// expansion. Afterwards each slot is filled once and reused. Once the list exists, number
		// 0 or a number above the count throws ArrayIndexOutOfBoundsException.
		if (wordExpansionList == null)
			// Lazy initialization
			return new RWWordExpansion(threadHandle, parentWord, this, wordExpansionNum);
		// wordExpansionsList is an array of size 
		// totalWordExpansions. Index starts at 0.
		else if (wordExpansionList[wordExpansionNum-1] == null)
			return (wordExpansionList[wordExpansionNum-1] = new RWWordExpansion(threadHandle, parentWord, this, wordExpansionNum));
		else
			return wordExpansionList[wordExpansionNum-1];
	}

	/*
	 * Get the word expansion count pertaining to this word sense.
	 */
	public int getWordExpansionCount() {
		// Cached after the first native call, including a count of 0.
		if (wordExpansionCount == -1)
			// Not yet called
			wordExpansionCount = get_word_expansion_count(threadHandle, parentWord.wordNum, wordSenseNum);

		return wordExpansionCount;
	}

	protected native int get_word_expansion_count(long threadHandle, int wordNum, int senseNum);

	protected native void get_word_sense_info(long threadHandle, int wordNum, int senseNum);

	/**
	 * Check if this word is deleted (false is not deleted).
	 * 
	 * @return deletion status of this word.
	 */
	public boolean isDeleted() {
		return isDeleted;
	}

	/**
	 * Set whether or not to delete this WordSense.
	 * 
	 * @param deleted
	 *            deletion status of word (true to delete it).
	 */
	public void setDeleted(boolean deleted) {
		// Native code is called only when the flag changes, so repeating the same value does
		// nothing. The flag is updated before the native call.
		if (isDeleted != deleted) {

			isDeleted = deleted;

			if (deleted)
				delete_word_sense(threadHandle, parentWord.wordNum, wordSenseNum);
			else
				undelete_word_sense(threadHandle, parentWord.wordNum, wordSenseNum);
		}
	}

	/**
	 * Shows the sense's definition text.
	 */
	public String toString() {
		return getDefinition();
	}

	protected native void undelete_word_sense(long threadHandle, int wordNum, int senseNum);
}
