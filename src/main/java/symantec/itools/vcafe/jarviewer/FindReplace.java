/*
 * Holds the state that one find/replace session shares with FindReplaceEngine: the search and
 * replacement strings, the text component searched, option flags, the offset where the next search
 * starts and a count of matches. The engine reads the strings and the case flag, moves the index
 * past each match, sets the found flag and adds to the occurrence count.
 */
package symantec.itools.vcafe.jarviewer;

import java.awt.TextComponent;

/**
 * Bookkeeping information for the find/replace engine
 *
 */
class FindReplace {
	
	String m_findme;
	String m_replace;
	
	boolean m_matchCase;
	boolean m_selectedArea;
	boolean m_replaceAll;
	boolean m_cancel;
	boolean m_foundIt;

	boolean m_replaceIt;
	
	/**
	 * Grows by one for each match through incOccur; setOccur sets it directly.
	 */
	int m_numoccur;
	/**
	 * Offset in the body where the next indexOf search starts; it is 0 until set, and the engine
	 * moves it to the end of each match.
	 */
	int m_current_index;
	
	TextComponent m_body;
	// Constructors
	public FindReplace(String findthis, TextComponent thebody){
		// An empty string becomes the replacement when none is given.
		this(findthis, "", thebody);
	}
	
	public FindReplace(String findthis, String replacethis, TextComponent thebody){
		
		setFind(findthis);
		setReplace(replacethis);
		setBody(thebody);
		
	}
	
	public void setReplaceIt(boolean replace){
		m_replaceIt =  replace;
	}
	public boolean isReplaceIt(){
		return m_replaceIt;
	}

	public void setBody(TextComponent body){
		m_body = body;
	
	}
	public TextComponent getBody(){
		return m_body;
	}


	
	public void setFind(String findthis){
		
		m_findme = findthis;
	}
	
	public String getFind(){
		
		return m_findme;
	}
	
	public void setReplace(String replacethis){
		m_replace =  replacethis;
	}
	
	public String getReplace(){
		return m_replace;
	}
	
	
	public void setIndex(int index){
		m_current_index = index;		
	}
	
	public int getIndex(){
		return m_current_index;
	}
	
	public void setFoundIt(boolean foundit) {
		m_foundIt = foundit;
	}
	
	public boolean isFoundIt(){
		return m_foundIt;
	}
	
	
	public void setOccur(int numtimes){
		m_numoccur = numtimes;
	}
	
	public int getOccur(){
		return m_numoccur;
	}
	public void incOccur(){
		m_numoccur++;
	}
	
	public void setCase(boolean matchcase){
		m_matchCase = matchcase;
	}
	
	public boolean isCase(){
		return m_matchCase;
	}
	
	public void setSelectArea(boolean select) {
		m_selectedArea = select;
	}
	
	public boolean isSelectArea(){
		return m_selectedArea;
	}
	
	public void setReplaceAll(boolean replaceall){
		m_replaceAll = replaceall;
	}
	
	public boolean isReplaceAll(){
		return m_replaceAll;
	}
	
	public void setCancel(boolean cancel){
		m_cancel = cancel;
	}
	public boolean isCancel(){
		return m_cancel;
	}
}
