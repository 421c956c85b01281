package symantec.itools.vcafe.jarviewer;

import java.awt.TextArea;

/**
 * Finds and replaces text in the body held by a FindReplace.
 *
 */
public class FindReplaceEngine {
	
	private FindReplace FR;
	private int m_select_offset;
	
	public FindReplaceEngine(FindReplace thefindreplace){

		FR = thefindreplace;
	}

	/**
	 * Matching ignores case unless isCase is set, in which case the candidate must also match the
	 * original text exactly. A hit is selected and counted.
	 */
	public void FindIt(){
		
		// Set up the search text&bookkeeping; the search itself ignores case
		String body = FR.getBody().getText();
		body = body.toUpperCase();
		boolean foundit = false;
		FR.setFoundIt(foundit);
		boolean eofReached = false;
		String string_to_find = FR.getFind().toUpperCase();
		int suspect_length = string_to_find.length();

		// Search while we haven't gone through the entire file
		while((!foundit) && (!eofReached)){
			int foundit_index = body.indexOf(string_to_find, FR.getIndex());
			if (foundit_index == -1){
				eofReached = true;
				continue;
			}
			
			// If we found a candidate, compare it case:
			if (FR.isCase()){
				String found_string = FR.getBody().getText().substring(foundit_index, foundit_index+suspect_length);
					
				if (found_string.equals(FR.getFind()) == true){
					foundit = true;
				} else {
					// Sorry, it was a false alarm, keep lookin...
					FR.setIndex(foundit_index+suspect_length);
				}
			} else {
				foundit = true;
			}

			if (foundit){
				// Fine, it was the real McCoy
				FR.setIndex(foundit_index + suspect_length);
				FR.getBody().select(foundit_index, foundit_index + suspect_length);
				FR.incOccur();
				
			}
		}

		FR.setFoundIt(foundit);
	}
	/**
	 * The body must be a TextArea. Returns the offset just after the replacement.
	 */
	public int ReplaceIt(){

		// Replace the selected (found) text with the replacement
		TextArea ta = (TextArea)FR.getBody();
		
		int start = ta.getSelectionStart();
		int end = ta.getSelectionEnd();
		
		ta.replaceRange(FR.getReplace(), start, end);

		return (start + FR.getReplace().length());
		
	}
	
	/**
	 * Loops until FindIt finds nothing. Each search starts after the last replacement, so replaced
	 * text is not searched again.
	 */
	public void ReplaceAll() {
		
		// replace every found instance
		FindIt();
		while (FR.isFoundIt())
		{
			FR.setIndex(ReplaceIt());
			FindIt();
		}
		
	}
		
	/**
	 * Counts the newline characters from the start of the text up to and
	 * including the given position.
	 *
	 * @param ending int number of characters to where you want to go
	 */
	public int LinesDown(int ending){
		
		int line = 0;
		String working_body = FR.getBody().getText();
		// The bound is inclusive, so ending must be less than the text length or charAt throws
		// StringIndexOutOfBoundsException.
		for (int whichchar = 0; whichchar <= ending;  whichchar++){
			if (working_body.charAt(whichchar) == '\n') {
				line++;
			} 
		}
		
		return line;
	}
}
