package com.drameren.hl;

/** Represents a hit in a document by the offset in order to display the highlights on a document in context. */

public class RWDocRawHit {
		
	/**
	 * The constructor sets nothing, so these stay 0 until package code or a subclass assigns them.
	 */
	protected int charOffset;
	
	protected int numWords;
	
	protected int strength;

	protected RWDocRawHit()
	{
	}
	
	/** Gets the offset of the hit relative to the beginning of the document  */
	public int getCharOffset()
	{
		return charOffset;
	}
	
	/** Gets the number of words in the hit             */
	public int getNumWords()
	{
		return numWords;
	}
	
	/** Gets the strength of the hit */
	public int getStrength()
	{
		return strength;
	}

	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		
		// Add the offset, number of words, and strength
		sb.append("Offset: ").append(charOffset);
		sb.append(", Number of words: ").append(numWords);
		sb.append(", Srength: ").append(strength);
		
		
		return sb.toString();		
	}
}
