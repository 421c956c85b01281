package com.drameren.hl;

/**
 * RWWordExpansion holds the text and weight of a particular expansion of the
 * "root" word. These are read-only objects: once they're obtained (usually
 * through a call in RWWordSense), the client is not allowed to change them.
 */
public class RWWordExpansion extends RWAbstractQueryNode {

	protected long threadHandle;
	protected RWQueryWord parentWord;
	protected RWWordSense parentWordSense;
	protected int wordExpansionNum;
	protected String wordText;
	protected int weight;
	protected boolean isDeleted;
	protected String expLangID;
	protected String expLanguage;

	/*
	 * Fills this expansion's info from native code.
	 */
	protected RWWordExpansion(long threadHandle, RWQueryWord parent, RWWordSense sense, 
		int wordExpansionNum) { 
		// Text, weight and language fields are filled only by the native call below. parent must
		// be non-null because its wordNum is read.
		this.threadHandle = threadHandle;
		this.parentWord = parent;
		this.wordExpansionNum = wordExpansionNum;

		// Sense number 0 selects the root word, so a null sense reads the root word's own
		// expansions.
		if (sense != null)
			get_word_expansion_info(threadHandle, this.parentWord.wordNum, sense.wordSenseNum, wordExpansionNum);
		else
			// Get word expansion info for a root word (sense number 0)
			get_word_expansion_info(threadHandle, this.parentWord.wordNum, 0, wordExpansionNum);
	}

	/*
	 * Word expansions have no children.
	 */
	public RWAbstractQueryNode getChild(int index) {
		return null;
	}

	/*
	 * Word expansions have no children.
	 */
	public int getChildrenCount() {
		return 0;
	}

	/**
	 * Returns the language for this word expansion.
	 * 
	 * @return the language for this word expansion.
	 */
	public String getLanguage() {
		return expLanguage;
	}

	/**
	 * Returns the languageID for this word expansion.
	 * 
	 * @return the languageID for this word expansion.
	 */
	public String getLanguageID() {
		return expLangID;
	}

	/**
	 * Returns the text of this word expansion.
	 * 
	 * @return the word text for this word expansion.
	 */
	public String getText() {
		return wordText;
	}

	/**
	 * Returns the weight of this word expansion.
	 * 
	 * @return the weight for this expansion.
	 */
	public int getWeight() {
		return weight;
	}

	protected native void get_word_expansion_info(long threadHandle, int wordNum, 	int wordSenseNum, int wordExpansionNum);

	/**
	 * Shows the expansion's text, so lists of expansions display as words.
	 */
	public String toString() {
		return getText();
	}
}
