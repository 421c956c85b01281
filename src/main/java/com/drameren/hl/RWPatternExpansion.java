package com.drameren.hl;

/**
 * Expansion of a pattern query word.
 *
 * @see				   RWWordExpansion
 */
public class RWPatternExpansion extends RWWordExpansion {

	/**
	 * Constructor to create pattern expansion object
	 */
	protected RWPatternExpansion(long threadHandle, RWQueryWord parentWord,
								 int patternNum) {
		super(threadHandle, parentWord, null, patternNum);
	}

	/** 
	 * Callback to the native code to delete the pattern expansion
	 * @param threadHandle		       Handle to the HL thread
	 * @param parentWordNum		       Parent (pattern leaf) query word number
	 * @param patternNum      		   Index number of the pattern being removed
	 */
	protected native void delete_word_expansion(long threadHandle, int parentWordNum, 
											    int patternNum);

    /** {@inheritDoc} */
	public int getWeight() { return super.getWeight(); }

    /** {@inheritDoc} */
	public boolean isDeleted() { return isDeleted; }

    /** {@inheritDoc} */
	public void setDeleted(boolean deleted) {
		// Native code is called only when the flag actually changes, so setting the same value
		// twice sends nothing. The flag is updated before the native call.
		if (isDeleted != deleted) {
			isDeleted = deleted;
			if (deleted) {
				// The expansion is named to native code by its parent's query word number together
				// with its own index.
				delete_word_expansion(threadHandle, parentWord.wordNum, wordExpansionNum);
			} else {
				undelete_word_expansion(threadHandle, parentWord.wordNum, wordExpansionNum);
			}
		}
	}

	/** 
	 * Callback to the native code to undelete the pattern expansion
	 * @param threadHandle		       Handle to the HL thread
	 * @param parentWordNum		       Parent (pattern leaf) query word number
	 * @param patternNum      		   Index number of the pattern being restored
	 */
	protected native void undelete_word_expansion(long threadHandle, int parentWordNum, 
												  int patternNum);

}
