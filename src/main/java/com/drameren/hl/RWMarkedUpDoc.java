package com.drameren.hl;

import java.io.Reader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/**
 * This class represents a marked up document retrieved by CQ.
 *
 * Markup styles currently support are: <br>&nbsp;&nbsp;
 *	No markup <br>&nbsp;&nbsp;
 *	Hit Position <br>&nbsp;&nbsp;
 *	Hit Rank  <br>&nbsp;&nbsp;
 *	Blinking <br>&nbsp;&nbsp;
 *	Italic <br>&nbsp;&nbsp;
 *	Bold <br>&nbsp;&nbsp;
 *	Colored by Rank
 */
public class RWMarkedUpDoc {

	/** Mark up this doc with hit positions */
	public static final int HIT_POSITION = 1;
	/** Mark up this doc with hit ranks */
	public static final int HIT_RANK = 2;
	/** Mark up hits this doc with blinking text */
	public static final int BLINKING = 3;
	/** Mark up hits this doc with italics */
	public static final int ITALIC	= 4;
	/** Mark up hits this doc with bold font */
	public static final int BOLD	= 5;
	/** Mark up hits this doc with differently colored text based on the hit's rank*/
	public static final int COLOR	= 6;
	
	/** No markup */
	public static final int NO_MARKUP = 0;

	// We have an array of default headers
	protected static final String[] DEFAULT_HEADERS = {
		// NO_MARKUP
		"",
		// HIT_POSITION
		"<A NAME=HIT0000><A HREF=#FIRSTHIT>[Go To First Hit]</A><BR>",
		// HIT_RANK
		"<A NAME=HIT0000><A HREF=#BESTHIT>[Go To First Ranked Hit]</A><BR>",
		// BLINKING
		"",
		//ITALIC
		"",
		// BOLD
		"",
		// COLOR
		"<A NAME=HIT0000><A HREF=#BESTHIT>[Go To Best Hit]</A><BR>"
	};

	// Also we have an array of default footers
	protected static final String[] DEFAULT_FOOTERS = {
		// NO_MARKUP
		"",
		// HIT_POSITION
		"<BR><A NAME=BOTTOM><A HREF=#LASTHIT>[Go To Last Hit]</A>" +
			"<A HREF=#HIT0000>[Go To Top of Document]</A>",
		// HIT_RANK
		"<BR><A NAME=BOTTOM><A HREF=#LEASTHIT>[Go To Last Ranked Hit]</A>" +
			"<A HREF=#HIT0000>[Go To Top of Document]</A>",
		// BLINKING
		"",
		//ITALIC
		"",
		// BOLD
		"",
		// COLOR
		""
	};

	// Then the array of browser specific opening  tags
	protected static final String[] BEFORE_TAGS = {
		// NO_MARKUP
		"",
		// HIT_POSITION
		"<A NAME=\"\"><A HREF=\"#\">",
		// HIT_RANK
		"<A NAME=\"\"><A HREF=\"#\">",
		// BLINKING
		"<BLINK><STRONG>",
		// ITALIC
		"<I>",
		// BOLD
		"<B>",
		// COLOR
		"<STRONG><FONT COLOR=#>"
	};

	// followed by the array of browser specific closing tags
	protected static final String[] AFTER_TAGS = {
		// NO_MARKUP
		"",
		// HIT_POSITION
		"</A><A HREF=\"#\">[]</A>",
		// HIT_RANK
		"</A><A HREF=\"#\">[]</A>",
		// BLINKING
		"</STRONG></BLINK>",
		// ITALIC
		"</I>",
		// BOLD
		"</B>",
		// COLOR
		"</FONT></STRONG>"
	};

	/** The shortcut to the first hit */
	protected static final String FIRST_HIT_TAG = "<A NAME=\"FIRSTHIT\">";
	
	/** The shortcut to the best hit */
	protected static final String BEST_HIT_TAG = "<A NAME=\"BESTHIT\">";
	
	/** The shortcut to the last hit */
	protected static final String LAST_HIT_TAG = "<A NAME=\"LASTHIT\">";
	
	/** The shortcut to the lowest ranking hit */
	protected static final String WORST_HIT_TAG = "<A NAME=\"LEASTHIT\">";

	// The pre defined color set, in rgb format
	protected static final int[] DEFAULT_COLORS = {
		// red to blue
		0xFF0000, 0xE2001C, 0xC60038, 0xAA0055, 0x8D0071, 0x71008D, 
		0x5500AA, 0x3800C6, 0x1C00E2, 0xFF, 0xFF	
	};
		
	// The zero padding for hit anchor names, indexed by the length of the hit number
	protected static final String[] ZEROES = { "0000", "000", "00", "0", "" };
	// the length of the generated string for a CQHit context specification.
	protected static final int CQHIT_OPEN_TAG_SIZE = 23;
	protected static final int CQHIT_CLOSE_TAG_SIZE = 8;

	// the default ask_why link address 
	// the AskWhy link has a HREF attribute like the following
	// URL?HN=<hit number>&DN=<doc number>
	protected static final String DEFAULT_ASK_WHY_LINK_URL = "RWAskWhy.jsp";
	
	// the document
	protected RWResultDoc doc;
	
	// the markup style
	protected int markupStyle;
	
	// the status flag indicating whether the header text will be included
	// note that the header text can be the empty string
	protected boolean displayHeader;
	// the status flag indicating whether the footer text will be included
	protected boolean displayFooter;

	// the buffer storing the lines of the marked up document
	protected String[] lineBuffer;
	
	// the line number of the next line to be read from the doc
	protected int lineNum;

	// the index of the next hit to be marked up
	protected int currentHitNum;
	
	// the index at which the next buffered string will get written
	protected int nextPos;

	// the index of the last returned string
	protected int lastRead;
	
	// the number of free buffer slots at which the buffer gets refilled
	protected int leftToRead;
	
	// the total number of lines in the doc
	protected int lineCount;

	// the footer text
	protected String footer;

	// the header text
	protected String header;
	
	// the colors representing different ranks, in rgb format
	protected int[] markupColors;

	// the array of RWDocHit objects in this document
	protected RWDocHit[] hits;

	protected int hitIndex;

	// the number of hits in this document that will not be part of
	// the marked up doc
	protected int numSkippedHits;

	// the array of all hit indexes ordered by decreasing rank
	protected Integer[] rankedHitIndexes;

	// the hit indexes of hits following the given hit by rank
	protected int[] followingHitIndexes;
	
	// the hit indexes of hits preceding the given hit by rank
	protected int[] preceedingHitIndexes;

	// the index of the highest ranking hit
	protected int bestHitIndex;

	// the index of the lowest ranking hit
	protected int worstHitIndex;
	
	// the index of the first hit in the document
	protected int firstHitIndex;
	
	// the index of the last hit in the document
	protected int lastHitIndex;
	
	// the status flag indicating that this doc contains HTML markup
	protected boolean isHTMLDoc;

	// the line number after which the header will be placed
	protected int placeHeaderAfterLine;
	// the line number before which the footer will be placed
	protected int placeFooterBeforeLine;

	// the number of lines held in the line buffer
	protected static final int BUFFER_SIZE = 50;

	// the status flag indicating that ask why links will be included
	// in the marked up html doc
	protected boolean askWhy = false;
	// the doc ask why link address 
	protected String askWhyLinkURL;

	// --------------------------------------------------------------
	/**
	 * Create a marked up document from the given resultdoc.
	 * @param doc the doc containing the markup hits
	 * @param markupStyle one of the markup styles, e.g. RWMarkedUpDoc.NO_MARKUP, RWMarkedUpDoc.HIT_POSITION, ...
	 */
	public RWMarkedUpDoc(RWResultDoc doc, int markupStyle) {
		// initialize the object
		this.doc = doc;
		
		lineCount = doc.getLineCount();	
		currentHitNum = 0;	
		
		this.markupStyle= markupStyle;
		
		askWhy = false;
		askWhyLinkURL = DEFAULT_ASK_WHY_LINK_URL;

		// (1) initialize the the doc buffer
		//		(i.e. store a line for later retrieval)
		lineBuffer = new String[BUFFER_SIZE];
		nextPos = 0;
		lastRead = -1;
		// With a 50-line buffer this is max(12, 5) = 12.
		leftToRead = Math.max(12, BUFFER_SIZE / 10);
		
		lineNum = 1;
		// (2) only mark up the doc if the markup style is not 0 (NONE)
		if (this.markupStyle != NO_MARKUP) {
			isHTMLDoc = isHTMLDoc();
			// see if the doc contains tags
			if (!isHTMLDoc) {
				// doc does not have HTML tags
				lineBuffer[0] = "<HTML>";
				// Plain text is wrapped in HTML, and the first two buffer slots are taken before
				// any document line.
				lineBuffer[1] = "<BODY>";
				nextPos = 2;
			}
			
			hits = doc.getHits();

			if (hits.length > 0) {
				// array of hits with at least one hit?
				if (isHTMLDoc) {
					// avoid marking up hits which occur inside other html tags
					numSkippedHits = 0;
					// This sets hits[i].skip for hits inside tags, links, scripts or form fields,
					// and records the header and footer lines.
					processHTMLDoc();
				}
				
				// The do-while loops below end only because at least one hit is not skipped. With
				// every hit skipped, the style falls back to NO_MARKUP.
				if (numSkippedHits < hits.length) {
					// at least one non skipped hit?
					// initialize (1) ranked index
					rankedHitIndexes = new Integer[hits.length];
					followingHitIndexes = new int[hits.length];
					preceedingHitIndexes = new int[hits.length];
					for (int i = 0; i < hits.length; i++) {
						rankedHitIndexes[i] = new Integer(i);
						followingHitIndexes[i] = -1;
						preceedingHitIndexes[i] = -1;	
					}
					// sortHitIndexes also fills the following and preceding links used by HIT_RANK
					// navigation.
					sortHitIndexes();
					int currentRank = 0;
					// (2) reference to the hit with rank first ranked
					do
						bestHitIndex = rankedHitIndexes[currentRank++];
					while (hits[bestHitIndex].skip);

					// (3) reference to the hit with rank last ranked
					currentRank = hits.length - 1;
					do
						worstHitIndex = rankedHitIndexes[currentRank--];
					while (hits[worstHitIndex].skip);

					// (4) reference to the first hit in doc
					currentRank = 0;
					// firstHitIndex and lastHitIndex are taken by array position. fillBuffer also
					// walks hits in array order by line, so the hits are expected to be ordered by
					// position in the document.
					while (hits[firstHitIndex = currentRank].skip)
						currentRank++;  

					// (5) reference to the last hit in the doc
					currentRank = hits.length - 1;
					while (hits[lastHitIndex = currentRank].skip)
						currentRank--;  
				}
				else
					this.markupStyle = NO_MARKUP;
			}
			else
				// no hits in this doc
				this.markupStyle = NO_MARKUP;

			// set the header and footer text
			try {
				// Styles index these tables directly, 0 to 6. Any other value becomes an
				// RWRuntimeException.
				header = DEFAULT_HEADERS[this.markupStyle];
				footer = DEFAULT_FOOTERS[this.markupStyle];
			}
			catch(ArrayIndexOutOfBoundsException e) {
				throw new RWRuntimeException("Invalid markup style " + this.markupStyle);
			}
				
			// displayHeader and displayFooter start false and are only turned on when the style
			// has text for them.
			if (header.length() > 0)
				displayHeader = true;
			if (footer.length() > 0)
				displayFooter = true;

			// Only COLOR sets default colors. rankToColor needs markupColors, which
			// setMarkupColors can replace.
			if (this.markupStyle == COLOR)
				markupColors = DEFAULT_COLORS;
		}
		else {
			// no need to display a header or footer since we are not 
			// marking up the doc
			displayHeader = false;
			displayFooter = false;
			lineBuffer[0] = "<HTML>";
			lineBuffer[1] = "<BODY>";
			nextPos = 2;
		}	
	}

	// --------------------------------------------------------------
	/**
	 * Checks if the given input string contains one of the tags
	 * specified in the tags array
	 * 
	 */
	protected boolean containsTag(String s, String[] tags) {
		int pos = 0;
		int t;
		String test;
		
		// loop across the tags
		while((pos = s.indexOf("<", pos)) >= 0) {
			// The search resumes after this '<'. Leading blanks are trimmed, so "< BODY" matches.
			// The match is by prefix, so the tag "P" also matches PRE.
			test = s.substring(++pos).trim();

			for (t = 0; t < tags.length; t++) {
				if (test.startsWith(tags[t])) {
					return true;
				}
			}
		}
		return false;
	}

	// --------------------------------------------------------------
	/**
	 * Sets whether the marked up document will display the footer text.
	 * Default footer text for a marked up document is associated with the
	 * markup style currently in place.
	 * @param displayFooter true to include the footer text, false to exclude the footer text.
	 */
	public void displayFooter(boolean displayFooter) {
		this.displayFooter = displayFooter;
	}
	
	// --------------------------------------------------------------
	/**
	 * Sets whether the marked up document will display the header text.
	 * Default header text for a marked up document is associated with the markup
	 * style currently in place.
	 * @param displayHeader true to include the header text, false to exclude the header text.
	 */
	public void displayHeader(boolean displayHeader) {
		this.displayHeader = displayHeader;
	}
	
	// --------------------------------------------------------------
	/**
	 * Sets whether the marked up document will display
	 *	the ask why link. By default this link is disabled.
	 * @param askWhy <code>true</code> to enable the ask why link.
	 */
	public void doAskWhyMarkUp(boolean askWhy) {
		this.askWhy = askWhy;
	}
	
		
	// --------------------------------------------------------------
	/**
	 * Fills the buffer with the next upto line count number of lines of the document
	 * @param count the number of lines of the entire doc that will be filled in the buffer
	 */
	protected void fillBuffer(int count) {

		try {
			boolean lastHitExtendsIntoLine = false;
			int remaining = 0;
			boolean lastHitSkipped = false;
			int linesFilled = 0, lineOffset, tagSize, endPos, currentPos;
			int step = 0;

			// (1) get the specified number of lines filled
			while(linesFilled < count && lineNum <= lineCount) {
				// amount the text of the line has grown by the inserted markup
				step = 0;
				doc.gotoLine(lineNum);
				StringBuffer lineText = new StringBuffer(doc.getLineText());
				if (markupStyle != NO_MARKUP) {
					lineOffset = doc.getLineOffset();
					// hit offsets include the CQHIT tags of the hits before them
					tagSize = CQHIT_OPEN_TAG_SIZE;

					if (lastHitExtendsIntoLine) {
						// The carried-over hit closes at the index given by remaining on this
						// line, or the count shrinks by the whole line and the hit carries on.
						if (remaining <= lineText.length()) {
							// insert a closing hit tag since the hit finishes here 
							if (!lastHitSkipped)
								step += insertAfterTag(lineText, remaining, currentHitNum - 1);
							// The carried hit's closing tag comes before any hit that starts on
							// this line, so its size is removed from their offsets too.
							tagSize += CQHIT_CLOSE_TAG_SIZE;
							lastHitExtendsIntoLine = false;
						}
						else
							// the last hit extends beyond this line as well
							remaining -= lineText.length();
					}
					// see if the current hit appears in this line of the doc
					while(currentHitNum < hits.length && hits[currentHitNum].getLineNumber() == lineNum) {
						// Hit offsets count the 23-character open tag of the hit itself and both
						// tags of each earlier hit closed on this line, so tagSize removes them
						// while step adds back the markup already inserted into this line. For
						// example, offset 100, line offset 50, first hit on the line and step 0
						// gives 100 - 50 - 23 = 27.
						currentPos = hits[currentHitNum].getOffset() - lineOffset + step - tagSize;
						endPos = hits[currentHitNum].getLength();
						// mark up currentHit
						lastHitSkipped = hits[currentHitNum].skip;

						// check if the hit ends within the current line
						if (currentPos + endPos <= lineText.length()) {
							// The closing markup goes in first, at the higher position, so that
							// the opening markup inserted afterwards at currentPos does not shift
							// it.
							if (!lastHitSkipped)
								step += insertAfterTag(lineText, currentPos + endPos, currentHitNum);
							tagSize += CQHIT_OPEN_TAG_SIZE + CQHIT_CLOSE_TAG_SIZE;
							lastHitExtendsIntoLine = false;
						}
						else {
							// the hit continues into the next line
							lastHitExtendsIntoLine = true;
							// This is the number of hit characters still to come on later lines.
							// For example, a 10-character hit starting at 35 on a 40-character
							// line leaves 5.
							remaining = endPos - (lineText.length() - currentPos);
						}
						if (!lastHitSkipped)
							step += insertBeforeTag(lineText, currentPos, currentHitNum);
						currentHitNum++;
					}
				}
			
				// put the header and footer
				if (displayHeader && placeHeaderAfterLine == lineNum) {
					// see if the header was succesfully inserted
					if (!insertHeader(lineText))
						placeHeaderAfterLine++;
				}
				// The header above, when its line has no '>', moves placeHeaderAfterLine on and is
				// retried on the next line. The footer is tried only on its recorded line.
				if (displayFooter && placeFooterBeforeLine == lineNum) {
					insertFooter(lineText);
				}
				lineBuffer[nextPos()] = lineText.toString();
				
				linesFilled++;
				lineNum++;
			}
		}
		catch(RWException e) {
			throw new RWRuntimeException("Error formatting line " + lineNum + ". " + e.getMessage());
		}
	}


	// --------------------------------------------------------------
	/**
	 * Returns the full text of the doc with marked up for each line delimited by a line break(\n)
	 * @return the full text for this doc with the markup
	 */
	public String getDocText() {
		// 	reset the line buffer
		resetDoc();
		// accumulate the entire doc
		StringBuffer result = new StringBuffer();
		while(hasMoreLines())
			result.append(nextLine() + "\n");
		
		return result.toString();
	}

	// --------------------------------------------------------------
	/**
	 *	Gets the text of the marked up document footer. By default the footer 
	 *		depends on the markup style and may be empty (i.e. "")
	 */
	public String getFooterText() {
		return footer;
	}

	// --------------------------------------------------------------
	/**
	 *	Gets the text of the marked up document header. By default the header 
	 *		depends on the markup style and may consist of html tags allowing
	 *		the user to navigate across hits by rank or position.
	 */
	public String getHeaderText() {
		return header;
	}

	
	// --------------------------------------------------------------
	/**
	 * Gets the array of colors this document uses in marking up its hits.
	 * The return array of of integers specifying the colored used in rgb format
	 * @return the colors used for marking up hits
	 * @see #setMarkupColors(int[])
	 */
	public int[] getMarkupColors() {
		return markupColors;
	}
	
	// --------------------------------------------------------------
	/**
	 * Determines whether this document has more lines of text.
	 * @return <code>true</code> if more lines exist. <code>false</code> otherwise.
	 */
	public boolean hasMoreLines() {

		if (lineNum <= lineCount)
			return true;
		// Lines are still unread while lastRead trails the last written slot. A nextPos of 0 means
		// the last write wrapped, landing in slot 49.
		if (nextPos > 0)
			return lastRead != nextPos - 1;
		else
			return lastRead != BUFFER_SIZE - 1;

	}

	// --------------------------------------------------------------
	/**
	 * Returns the string version of the hit number of the supplied hit
	 */
	protected String hitNumToString(int hitNum) {
		// (1) convert the hit number to a HIT character string ~ produces 
		String tmp = String.valueOf(hitNum);
		// HIT0001, HIT0002, ..., HIT0010, ..., HIT0100
		return "HIT" + ZEROES[tmp.length()] + tmp;
	}

	// --------------------------------------------------------------
	/**
	 *	Finds out next occurence of a character outside of quotes
	 *	at or after the given offset.
	 */

	protected int indexOfChar(String s, char c, int offset) {
		// A quote character toggles its flag, so a target character between quotes is passed over,
		// such as a '>' inside an attribute value.
		int p = offset, in_dquote = 0, in_quote = 0;

		while(p < s.length()) {
			if (s.charAt(p) == '\"')
				// double quote
				in_dquote ^= 1;
			else if (s.charAt(p) == '\'')
				in_quote ^= 1;

			if (in_dquote == 0 && in_quote == 0 && s.charAt(p) == c)
				return p;
			p++;
		}
		return -1;
	}
	
	// --------------------------------------------------------------
	/**
	 * Inserts the closing markup of the given hit into the StringBuffer at the position offset
	 *
	 */
	protected int insertAfterTag(StringBuffer lineText, int offset, int hitIndex) {

		// fill the markup with the appropriate closing tag
		StringBuffer markup = new StringBuffer(AFTER_TAGS[markupStyle]);
		// hitNum is this hit's 1-based number, used by the AskWhy link.
		int hitNum = hitIndex + 1;

		// see which markup style we will be writing the hit with
		switch (markupStyle) {

			case HIT_POSITION:
				// (1) mark up this hit
				String hitNumText;
				// the first hit links back to the top of the document
				if (hitIndex == firstHitIndex)
					hitNumText = "HIT0000";
				else {
					// find the hit number of the preceeding hit					
					int prevIndex = hitIndex;
					while (hits[--prevIndex].skip);
					hitNumText = hitNumToString(prevIndex + 1);
				}
				
				// The ']' position is later in the template than the '#', so it is filled first
				// and the '#' index stays valid. The result is like </A><A
				// HREF="#HIT0003">[85]</A>.
				markup = markup.
						insert(AFTER_TAGS[HIT_POSITION].indexOf(']'), hits[hitIndex].getRankPercent()).
						insert(AFTER_TAGS[HIT_POSITION].lastIndexOf('#') + 1,
								hitNumText);
				break;
			case HIT_RANK:
				// (1) mark up this hit
				int prevHit = hitIndex;
				// This walks up the rank chain to the next better hit that is not skipped. -1
				// means none, so the link goes to the HIT0000 anchor in the header.
				while((prevHit = preceedingHitIndexes[prevHit]) != -1 &&
						hits[prevHit].skip);
				// the best ranked hit links back to the top of the document
				if (prevHit == -1)
					hitNumText = "HIT0000";
				else
					hitNumText = hitNumToString(prevHit + 1);
				markup = markup.
					   insert(AFTER_TAGS[HIT_RANK].indexOf(']'), hits[hitIndex].getRankPercent()).
						insert(AFTER_TAGS[HIT_RANK].lastIndexOf('#') + 1,
								hitNumText);
				
				break;
		}
		// see if this hit requires an AskWhy link
		if (askWhy) {
			// (5) write the AskWhy link
			String askWhyTag = "<A HREF=\"" + askWhyLinkURL + "?" + "HN" + "=" + hitNum;
				askWhyTag += "&DN=" + doc.getDocNum() + "\"";
				askWhyTag += " TARGET=\"AskWhy\" WIDTH=10 HEIGHT=10>[?]</A>";
			markup = markup.append(askWhyTag);
		}
		lineText.insert(offset, markup.toString());
		return markup.length();
	}

	// --------------------------------------------------------------
	/**
	 * Inserts the opening markup of the given hit into the StringBuffer at the position offset
	 *
	 */
	protected int insertBeforeTag(StringBuffer lineText, int offset, int hitIndex) {
		int pos; 
		int step = 0;

		// first write the doc landmark links
		if (hitIndex == firstHitIndex) {
			// The landmark anchors that the header and footer links target are inserted ahead of
			// the hit markup. offset advances past each one, and step counts them so the caller
			// can shift later positions.
			lineText.insert(offset, FIRST_HIT_TAG);
			offset += FIRST_HIT_TAG.length();
			step += FIRST_HIT_TAG.length();
		}
		if (hitIndex == lastHitIndex) {
			lineText.insert(offset, LAST_HIT_TAG);
			offset += LAST_HIT_TAG.length();
			step += LAST_HIT_TAG.length();
		}
		if (hitIndex == bestHitIndex) {
			lineText.insert(offset, BEST_HIT_TAG);
			offset += BEST_HIT_TAG.length();
			step += BEST_HIT_TAG.length();
		}
		if (hitIndex == worstHitIndex) {
			lineText.insert(offset, WORST_HIT_TAG);
			offset += WORST_HIT_TAG.length();
			step += WORST_HIT_TAG.length();
		}
		

		// fill the markup with the appropriate opening tag
		StringBuffer markup = new StringBuffer(BEFORE_TAGS[markupStyle]);
		// now write the markup tag and the actual hit
		switch (markupStyle) {

			case HIT_POSITION:
				// hitNumToString pads to four digits, so hit 7 gives HIT0007. A number with five
				// or more digits has no ZEROES entry and throws ArrayIndexOutOfBoundsException.
				// Below, the href (after the last quote) is filled before the name, giving <A
				// NAME="HIT0003"><A HREF="#HIT0004">. The last hit links to BOTTOM, which the
				// footer names.
				String hitNumText = hitNumToString(hitIndex + 1);
				// find the next hit in the doc that is not skipped
				pos = hitIndex + 1;
				while (pos < hits.length && hits[pos].skip)
					pos++;
				String nextHit;
				
				if (pos < hits.length)
					nextHit = hitNumToString(pos + 1);
				else
					nextHit = "BOTTOM";
				// (1) mark up this hit
				markup = markup.insert(BEFORE_TAGS[HIT_POSITION].lastIndexOf('\"'), 
										nextHit).insert(
										BEFORE_TAGS[HIT_POSITION].indexOf('\"') + 1, 
										hitNumText);
				
				break;
			case HIT_RANK:
				// get the hit number of the next hit in rank
				hitNumText = hitNumToString(hitIndex + 1);
				// followingHitIndexes is -1 for the lowest-ranked hit, so -1 after skipping means
				// the link goes to BOTTOM.
				pos = followingHitIndexes[hitIndex];

				// see if its skipped...if so find the next hit that does not skip
				while(pos != -1 && hits[pos].skip)
					pos  = followingHitIndexes[pos];

				if (pos == -1)
					nextHit = "BOTTOM";
				else
					nextHit = hitNumToString(pos + 1);

				// (1) mark up this hit
				markup = markup.insert(BEFORE_TAGS[HIT_RANK].lastIndexOf('\"'), 
										nextHit).insert(
										BEFORE_TAGS[HIT_RANK].indexOf('\"') + 1, 
										hitNumText);
				break;
				
			case COLOR:
				int color = rankToColor(hits[hitIndex].getRankPercent());

				markup = markup.insert(BEFORE_TAGS[COLOR].indexOf('#') + 1, String.format("%06x", color));
				break;
		}	
		
		// The returned step is the total growth of the line, including any landmark anchors.
		lineText.insert(offset, markup.toString());
		step += markup.length();
		return step;
	}

	// --------------------------------------------------------------
	/**
	 * 	Inserts the footer in the document by adding the footer text at the end of the 
	 * 	body of the document as specified by the closing body or html tag. 
	 */	
	protected void insertFooter(StringBuffer text) {
		String upper = text.toString().toUpperCase();
		int pos = 0;

		while((pos = upper.indexOf('<', pos)) >= 0) {
			// see if the text next to this angle bracket starts with a closing body or html tag
			int q = upper.substring(pos + 1).trim().startsWith("/BODY") ? 1 :
						upper.substring(pos + 1).trim().startsWith("/HTML") ? 1 : 0;
			// The footer goes before the first </BODY> or </HTML> on the line. If the line has
			// neither, nothing is inserted.
			if (q > 0) {
				// (3) write the doc footer with landmarks before the closing tag
				text.insert(pos, footer);
				break;
			}
			pos++;
		}
	}

	// --------------------------------------------------------------
	/**
	 * 	Inserts the header in the document by adding the header text after
	 * 	the last body, closing head or html tag of the text    
	 */	
	protected boolean insertHeader(StringBuffer text) {
		String upper = text.toString().toUpperCase();
		int end, pos = upper.length();
		// The scan runs backwards, so the header follows the last BODY, /HEAD or HTML tag on the
		// line. A '<' in the final position is ignored.
		while((pos = upper.lastIndexOf('<', pos)) >= 0) {
			// only consider those angle brackets which are followed by some text
			if (pos < upper.length() - 1) {
				// see if the text next to this angle bracket starts with the body tag
				boolean containsTag = upper.substring(pos + 1).trim().startsWith("BODY") ||
							 upper.substring(pos + 1).trim().startsWith("/HEAD") ||	
							 upper.substring(pos + 1).trim().startsWith("HTML");
				if (containsTag) {
					// (2) write the doc header with landmarks after the body tag
					end = indexOfChar(upper, '>', pos + 1);
					// If that tag's '>' is not on this line, false makes the caller retry on the
					// next line.
					if (end >= 0) {
						text.insert(end + 1, header);
						// header inserted succesfully
						return true;
					}
					else
						return false;
				}
			}
			pos--;
		}

		// no body, head or html tag was found in this line,
		// so the header is placed after the first tag
		end = indexOfChar(upper, '>', 0);
		// The fallback puts the header after the first '>' on the line, if there is one.
		if (end >= 0) {
			text.insert(end + 1, header);
			// header inserted succesfully
			return true;
		}
		else
			return false;
		
	}

	// --------------------------------------------------------------
	/**
	 * Returns whether the document contains any HTML markup
	 */
	protected boolean isHTMLDoc() {
		// has HTML markup
		String[] htmlTags = { "HTML", "BODY", "HEAD", "H1", "H2", 
				"H3", "H4", "P", "BR", "HL" };

		try {
			// Only the first 21 non-empty lines are scanned. A read error is printed and the
			// document is treated as plain text.
			int nonEmptyLineNum = 0;
			// try to find an HTML tag in this document
			for (int lineNum = 1; lineNum <= lineCount; lineNum++) {
				
				// abort if we have more than a 20 nonempty lines
				if (nonEmptyLineNum > 20)
					// we did not find a match with tags
					// avoid expensive check and assume its not an html document
					return false;
				
				doc.gotoLine(lineNum);
				String line = doc.getLineText().trim().toUpperCase();
				if (line.length() == 0)
					continue;
				
				nonEmptyLineNum++;

				// The caller upper-cases the line, since containsTag compares case-sensitively.
				if (containsTag(line, htmlTags))
					return true;
			}
		}
		catch(RWException e) {
			e.printStackTrace();
		}

		return false;
	}

	// --------------------------------------------------------------
	/**
	 * Gets the next line of text in the file.
	 * @return the next line in the file.
	 */
	public String nextLine() {

		// On the first call, the header goes at the start when no header line was found. For plain
		// text, <PRE> is added after <HTML><BODY>. The rest of the buffer is then filled.
		if (lastRead < 0) {
			// (1) see if we are printing the header
			if (markupStyle != NO_MARKUP && displayHeader && placeHeaderAfterLine == 0)
				lineBuffer[nextPos()] = header;
			if (!isHTMLDoc)
				lineBuffer[nextPos()] = "<PRE>";
			// (2) first time calling nextLine()
			fillBuffer(BUFFER_SIZE - nextPos);
			return lineBuffer[++lastRead];
		}
		else if (lastRead + 1 == BUFFER_SIZE)
			lastRead = 0;
		else
			lastRead++;
			
		// amountCached is derived from the distance between the write slot nextPos and the slot
		// lastRead. For example, nextPos 20 and lastRead 8 give 50 - 12 = 38. Then 50 - 38 equals
		// leftToRead (12), so 38 lines are refilled.
		int amountCached = nextPos > lastRead ? BUFFER_SIZE - (nextPos - lastRead) : lastRead - nextPos;

		// (1) refill the buffer with the next lines of the doc once enough lines were read
		if (BUFFER_SIZE - amountCached == leftToRead && lineNum <= lineCount) {
			// A refill happens only while document lines remain; the closing strings below are
			// added separately.
			fillBuffer(amountCached);
			// the cache is now empty again
			amountCached = 0;
		}

		// (2) append the closing tags once the doc is read and there is room for them
		if (lineNum == lineCount + 1 && amountCached >= 4) {
			// lineNum is lineCount + 1 only after fillBuffer has read the last line. At least 4
			// slots are needed for up to four closing strings. The lineNum++ below makes this
			// block run only once.
			if (!isHTMLDoc)
				lineBuffer[nextPos()] = "</PRE>";
			if (markupStyle != NO_MARKUP) {
				// doc has landmarks
				// write the doc footer with landmarks
				if (displayFooter && placeFooterBeforeLine == 0)
					lineBuffer[nextPos()] = footer;
			}
			if (!isHTMLDoc) {
				lineBuffer[nextPos()] = "</BODY>";
				lineBuffer[nextPos()] = "</HTML>";
			}
			// This moves lineNum past lineCount + 1 so that the closing strings are not appended
			// again.
			lineNum++;
		}
			
		return lineBuffer[lastRead];
	}

	// --------------------------------------------------------------
	/**
	 * Returns the buffer position for the next stored string and advances it
	 */
	protected int nextPos() {
		// This returns the current write slot and wraps 49 back to 0.
		int oldPos = nextPos;
		if (nextPos++ == BUFFER_SIZE - 1)
			nextPos = 0;
		return oldPos;
	}
	
	// --------------------------------------------------------------
	/**
	 *	Scans the HTML tags of the document, records where the header and
	 *		footer will be placed and marks the hits which lie inside tags,
	 *		links, scripts and form elements as not to be marked up.
	 */	
	protected void processHTMLDoc() {
	
		DocReader r = new DocReader(this);
		// Only the first 4096 characters of a tag's text are kept, which is enough for the prefix
		// tests below.
		char [] buf = new char[4 * 1024];
		int c;
		boolean in_tag = false;
		int taglen = 0;

		Vector atagStart = new Vector();
		Vector rtagEnd   = new Vector();
		
		// 0 means no open link. The range starts just after the '>' of the opening A HREF tag.
		int hrefTagStart = 0;
		int formTagStart = 0;
		int tagStart = 0;

		// Each recorded range is a pair of document offsets, start in atagStart and end in
		// rtagEnd, and hits within a range are not marked up.
		while((c = r.read()) != -1) { 

			if(in_tag) {
				if(c == '>') {
					// found the end of the html tag
					atagStart.addElement(new Integer(tagStart));
					// The tag itself is a range, from its '<' to its '>'.
					rtagEnd.addElement(new Integer(r.docOffset - 1));
					String tagText = new String(buf, 0, taglen).trim().toUpperCase();
					
					in_tag = false;
					taglen = 0; 

					// see when we should deactivate the markup
					if (tagText.startsWith("BODY")) {
						// hits before the end of the body tag are not marked up
						atagStart.addElement(new Integer(0));
						// Everything from the start of the document to the end of the BODY tag is
						// excluded, and the last such tag sets the header line.
						rtagEnd.addElement(new Integer(r.docOffset - 1));
						placeHeaderAfterLine = r.lineNum;
					}
					else if (tagText.startsWith("/BODY")) {
						// hits after the closing body tag are not marked up
						atagStart.addElement(new Integer(r.docOffset));
						// Everything from the closing body tag to the end is excluded. Only the
						// first closing body or html tag sets the footer line.
						rtagEnd.addElement(new Integer(Integer.MAX_VALUE));
						if (placeFooterBeforeLine == 0)
							placeFooterBeforeLine = r.lineNum;
					}
					else if (tagText.startsWith("HTML") || tagText.startsWith("/HEAD"))
						placeHeaderAfterLine = r.lineNum;
					else if (tagText.startsWith("/HTML")) {
						if (placeFooterBeforeLine == 0)
							placeFooterBeforeLine = r.lineNum;
					}
					else if (tagText.startsWith("A")) {
						// found "A" tag so we store its start to check for HREF attribute
						if (tagText.substring(1).trim().startsWith("HREF"))
							// we found the beginning of an HREF tag
							hrefTagStart = r.docOffset;
					}
					else if (tagText.startsWith("/A") && hrefTagStart > 0) {
						// found the end of a link
						atagStart.addElement(new Integer(hrefTagStart));
						// The range covers the link text and its closing tag.
						rtagEnd.addElement(new Integer(r.docOffset - 1));
						hrefTagStart = 0;
					}	
					else if (tagText.startsWith("SCRIPT") ||
								tagText.startsWith("SELECT") ||
								tagText.startsWith("TEXTAREA"))
						formTagStart = r.docOffset;
					else if (tagText.startsWith("/SCRIPT") ||
								tagText.startsWith("/SELECT") ||
								tagText.startsWith("/TEXTAREA")) {
						// found the end of a script or form element
						if (formTagStart > 0) {
							atagStart.addElement(new Integer(formTagStart));
							rtagEnd.addElement(new Integer(r.docOffset - 1));
							formTagStart = 0;
						}
					}
						
				} else if (taglen < buf.length)
					buf[taglen++] = (char) c;
			} else if (c == '<') {
				in_tag = true;
				// docOffset is already one past the character just read, so minus 1 is the
				// position of the '<'.
				tagStart = r.docOffset - 1;
			}
		}
		// the arrays of tag ranges control whether to mark up a hit
		// we will proceed by sorting the ranges by their position and go through the hits 
		// marking off those that fall between a tag pair in the above arrays.
		Integer[] offsets = new Integer[atagStart.size()];
		for (int i = 0; i < offsets.length; i++) {
			offsets[i] = new Integer(i);
		}

		// The indexes are sorted instead of the values, so atagStart and rtagEnd stay paired.
		Arrays.sort(offsets, new OffsetComparator(atagStart));
		int nextHitIndex = 0, hitStartingPos, tagStartingPos, tagEndingPos;
		
		// now iterate across the sorted ranges
		for (int index = 0; index < offsets.length; index++) {
			// extract the start pos and end pos of the current tag			
			// (from one of the two parallel arrays)
			tagStartingPos = ((Integer) atagStart.elementAt(offsets[index])).intValue();
			tagEndingPos = ((Integer) rtagEnd.elementAt(offsets[index])).intValue();
			
			// Hits are assumed to be sorted by offset. Hits before a range are rechecked against
			// later ranges. The first hit past a range's end becomes the starting point for the
			// next range.
			for (int i = nextHitIndex; i < hits.length; i++) {
				// see if this hit is before the tag we are considering
				hitStartingPos = hits[i].getOffset() - CQHIT_OPEN_TAG_SIZE;
				// The hit offset is moved back by the open tag size to match raw text offsets.
				if (hitStartingPos < tagStartingPos)
					// this hit does not overlap into this but
					// rather precedes it
					continue;
				else if (hitStartingPos > tagEndingPos) { 
					// we crossed beyond the end of the current HTML tag
					// now we will put the next hit to try to the index of the
					// current hit i 
					nextHitIndex = i;
					// this hit is now outside the html
					// continue on to the next tag
					break;
				}
				else {
					// this hit is inside the current html tag
					// so it will not be marked up
					hits[i].skip = true;
					// update the number of hits NOT to be marked up 
					numSkippedHits++;
				}
			}
		}
	}

	// --------------------------------------------------------------
	/**
	 * Returns one of the defined colors for this marked up document
	 *	based on the given rank percent.    
	 * @param rank the rank percent of the hit
	 */
	protected int rankToColor(int rank) {
		if (rank == 100 || rank == 0 || markupColors.length == 1) {
			return markupColors[0];
		}
		else {
			// Colors are assumed to run from best to worst rank, with rank taken as 0..100. With
			// the 11 default colors, step is 10. Rank 85 gives ceil(8.5) = 9, so index 2. Rank 5
			// gives index 10. Ranks 0 and 100 both take the first color.
			float step = 100F / (markupColors.length - 1);
			int index = markupColors.length - (int) Math.ceil(rank / step);
		
			return markupColors[index];
		}
	}

	// --------------------------------------------------------------
	/**
	 * Resets the internal line reading pointer to the beginning of the doc
	 */
	public void resetDoc() {
		// (1) reinitialize the the doc buffer
		currentHitNum = 0;
		lastRead = -1;
		leftToRead = Math.max(12, BUFFER_SIZE / 10);
		lineNum = 1;
		// we don't have HTML tags
		if (!isHTMLDoc) {
			// Plain text gets the <HTML><BODY> slots back. currentHitNum is reset so fillBuffer
			// walks the hits again from the first.
			lineBuffer[0] = "<HTML>";
			lineBuffer[1] = "<BODY>";
			nextPos = 2;
		}
		else
			nextPos = 0;
	}

	// --------------------------------------------------------------
	/**
	 *	Sets the URL for the AskWhy link
	 *  @param askWhyLinkURL the url at which the AskWhy jsp page is located
	 */
	public void setAskWhyLinkURL(String askWhyLinkURL) {
		this.askWhyLinkURL = askWhyLinkURL;
	}
	
	// --------------------------------------------------------------
	/**
	 *	Sets the text which will be displayed in the footer of the marked up document.
	 * @param footer the footer text. A null value produces an empty footer.
	 */
	public void setFooterText(String footer) {
		if (footer != null)
			this.footer = footer;
		else
			this.footer = "";
	}
	
	// --------------------------------------------------------------
	/**
	 *	Sets the text which will be displayed in the header of the marked up document.
	 * @param header the header text. A null value produces an empty header.
	 */
	public void setHeaderText(String header) {
		if (header != null)
			this.header = header;
		else
			this.header = "";
	}
	
	// --------------------------------------------------------------
	/**
	 * Sets the array of colors this markup document uses for marking up hits.
	 * The supplied array of of integers specifying the colored must be in rgb format
	 * @param markupColors the colors to use for marking up the hits of this document
	 * @see #getMarkupColors()
	 */
	public void setMarkupColors(int[] markupColors) {
		// A null or empty array is ignored, so the current colors stay.
		if (markupColors != null && markupColors.length > 0)
			this.markupColors = markupColors;
	}	

	// --------------------------------------------------------------
	/**
	 * Sorts the rankedHitIndexes decreasingly by the rank of the hits and relinks
	 * the followingHitIndexes, preceedingHitIndexes arrays accordingly.
	 */
	protected void sortHitIndexes() {		

		Arrays.sort(rankedHitIndexes, new Comparator() {
				public int compare(Object o1, Object o2) {
					// get the indexes to the hits we are comparing
					int hit1 = ((Integer) o1).intValue();
					int hit2 = ((Integer) o2).intValue();
							
					int fr1 = hits[hit1].getRankPercent();
					int fr2 = hits[hit2].getRankPercent();
					// The comparison is reversed, so higher rank percents sort first. Arrays.sort
					// on objects is stable, so equal ranks keep document order.
					return fr1 == fr2 ? 0 : fr1 < fr2 ? 1 : -1;
				}
		});

		// relink the two arrays by correctly initializing neighboring
		// links between elements
		for (int i = 0; i < rankedHitIndexes.length - 1; i++) {
			// fetch the ith hit, and link it to the next hit
			int tmp = rankedHitIndexes[i], tmp2 = rankedHitIndexes[i + 1];
			// After the loop, the best hit has no predecessor and the worst has no follower; both
			// keep -1.
			followingHitIndexes[tmp] = tmp2;
			preceedingHitIndexes[tmp2] = tmp;
		}
	}

	// --------------------------------------------------------------
	/**
	 * Facilitates processing the text of the document one character at a time
	 */
	static class DocReader extends Reader {
		// the marked up document whose text is read
		private final RWMarkedUpDoc owner;

		// the line number of the current line
		int lineNum;
		// the char offset from the beginning of the doc
		int docOffset;
		// the char offset in the current line
		int lineOffset;
		// most recently read line
		String curLine;
		// flag representing the end of the doc
		boolean done;
		// the buffer for single character reads
		char[] oneChar;

		DocReader(RWMarkedUpDoc doc) {

			this.owner = doc;
			this.lineNum = 1;
			// -1 places the cursor before the first character of curLine.
			this.lineOffset = -1;


			oneChar = new char[1];

			// An empty document is at its end right away.
			if (doc.lineCount == 0) {
				done = true;
				return;
			}
	
			done = false;
			try {
				doc.doc.gotoLine(lineNum);
				curLine = doc.doc.getLineText(); 
				docOffset = doc.doc.getLineOffset();
			}
			catch(RWException e) {
				throw new RWRuntimeException(e.getMessage());
			}
		}

		public void close() {
			done = true;
		}	

		// read in the text of the document one character at a time
		public int read() {
			if (read(oneChar, 0, 1) == -1)
				return -1;
			return oneChar[0];
		}

		// reads up to len characters, continuing across line boundaries
		public int read(char cbuf[], int off, int len) {
			if (done)
				return -1;

			int count = 0;

			while (true) {
				if (count >= len)
					return len;

				// Characters are taken until the line is used up. Line breaks are never returned.
				// docOffset is reset from the document's own line offset at every line.
				if (lineOffset < curLine.length() - 1) {
					cbuf[off + count] = curLine.charAt(++lineOffset);
					count++;
					docOffset++;
				}
				else {
					// the line offset points beyond the end of the line
					if (lineNum >= owner.lineCount)
						break;

					try {
						// read in the next line
						owner.doc.gotoLine(++lineNum);
						curLine = owner.doc.getLineText(); 
						docOffset = owner.doc.getLineOffset();
					}
					catch(RWException e) {
						throw new RWRuntimeException(e.getMessage());
					}
					lineOffset = -1;
				}
			}
			
			// Nothing was read because the last line is used up, so later reads return -1 at once.
			if (count == 0) {
				done = true;
				return -1;
			}
			
			return count;		
		}
	}
	
	// --------------------------------------------------------------
	/**
	 * 	This class allows for the comparison of two integer values stored at offsetList 
	 * 	that have position index ia and ib in this offsetList    
	 */
	class OffsetComparator implements Comparator {
		// the double indexation is necessary because the argument to compare is
		// always an Integer object due to the way java handles sorting
		// the offsetList contains the values to which the Integer indexes point
		Vector offsetList;

		OffsetComparator(Vector offsetList) {
			this.offsetList = offsetList;
		}
	
		// The offsetList contains Integer objects representing char offsets
		public int compare(Object o1, Object o2) {
			// o1 and o2 intergers denoting indexes into offsetList
			int ia = ((Integer) o1).intValue();
			int ib = ((Integer) o2).intValue();

			int n = ((Integer) offsetList.elementAt(ia)).intValue();
			int m = ((Integer) offsetList.elementAt(ib)).intValue();

			// An explicit comparison is used rather than n - m, which could overflow.
			return n == m ? 0 : n < m ? -1 : 1;	
		}
    }
}
