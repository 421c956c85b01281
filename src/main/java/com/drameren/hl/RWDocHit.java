package com.drameren.hl;

/** Represents a hit in a document  */
public class RWDocHit {

	// constants for type of hit
	
	/** a regular query hit    */
	public static final int HL_HT_REGULAR   = 0;
	/** a person    */
	public static final int HL_HT_PERSON    = 1;
	/** a place    */
	public static final int HL_HT_PLACE     = 2;
	/** an entity   */
	public static final int HL_HT_ENTITY    = 3;
	/** other type   */
	public static final int HL_HT_OTHER     = 4;
				
	/**
	 * get_hit_info returns nothing, so native code writes these fields directly; renaming or
	 * retyping them breaks that. positionOnDocLine and skip have no getter.
	 */
	protected int lineNum;
	protected int rankPercent;
	protected int offset;
	protected int positionOnDocLine;
	protected int length;
	protected int type;
	protected boolean skip;
	protected int hitNum;
	
	// The hit information is filled in by the native side
	protected RWDocHit(long queryHandle, int docIndex, int hitNum) 
		throws RWNotFoundException
	{
		// hitNum and skip are set first; the native call fills the rest.
		this.hitNum = hitNum;
		skip = false;
		get_hit_info(queryHandle,docIndex, hitNum);
	}
	
	
		
	/** Gets the length of the hit. */ 
	public int getLength()
	{
		return length;
	}
	
	
	/** Gets the line number of the line on which the hit occurred. */
	public int getLineNumber()
	{
		return lineNum;
	}
	
	/** Gets the offset of the hit. */
	public int getOffset()
	{
		return offset;
	}
	
	/** Gets the rank percent of the hit. */
	public int getRankPercent()
	{
		return rankPercent;
	}
	
	/** Gets the hit type  */
	public int getType()
	{
		return type;
	}
	
	protected native void get_hit_info(long queryHandle, int docIndex, int hitNum);

	
	/**
	 * Two lines: hit number, line and rank, then a tab-indented line with offset, length, type and
	 * pos.
	 */
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		
		// add the hit number and line number
		sb.append("Hit #").append(hitNum).append(", line number ").append(lineNum);
		
		// add the rank percent
		sb.append(", rank percent ").append(rankPercent).append("\n");
		
		// Add the offset, length, type, and position on doc line
		sb.append("\toffset ").append(offset);
		sb.append(", length ").append(length);
		sb.append(", type ").append(type);
		sb.append(", pos ").append(positionOnDocLine);
		
		return sb.toString();		
	} 

	
}
