package com.drameren.hl;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/**
 * One document of a result list, identified by its number under a native thread handle. Only one
 * document can be open at a time. Line, hit and size calls open it on demand, and getRawStream
 * closes it first.
 */
public class RWResultDoc {

	/*
	 * Default max line size. A value of zero means to get the whole doc
	 * regardless of size.
	 */
	public static final int DEFAULT_MAX_LINE_SIZE = 0;

	/*
	 * The max line size returned by {@link-RWResultDoc#getLineText()} operation
	 */
	protected int maxLineSize;

	protected int docNum;

	protected long threadHandle;

	protected boolean docOpen;

	protected String libName;

	protected String docTitle;

	protected int docId;

	protected int hitCount;

	protected RWDocHit[] docHits;

	// Hits sorted by rank (descending score) cached here
	protected RWDocHit[] docRankedHits;

	protected int coarseRank;

	protected int fineRank;

	protected int maxHitRank;

	protected int avgHitRank;

	protected int sortRank;

	/**
	 * get_doc_info must run before the trim below because it is what sets libName. Only the part
	 * before the first dot is kept, so "a.b.c" becomes "a" and a name with no dot is unchanged.
	 */
	protected RWResultDoc(long parentHandle, int docNum) throws RWException {
		threadHandle = parentHandle;
		this.docNum = docNum;
		docOpen = false;
		maxLineSize = DEFAULT_MAX_LINE_SIZE;
		get_doc_info(threadHandle, this.docNum); // fills libName, docID, hitCount, coarse_rank, & fine_rank

		// separate library name into just the name and eliminate the extension
		int dotOffset = libName.indexOf('.');
		if (dotOffset >= 0)
			libName = libName.substring(0, dotOffset);
	}

	/**
	 * Sets up the native Ask Why state for this line and offset, then wraps word number 1 of that
	 * state under the same handle.
	 */
	public RWQueryWord askWhy(int lineNum, int offsetOnLine) throws RWException {
		ask_why(threadHandle, docNum, lineNum, offsetOnLine);
		return new RWQueryWord(threadHandle, 1);
	}

	/**
	 * Returns an RWQueryWord that, when asked for reasons (RWQueryReasons),
	 * explains why the hit is where it is (by property, the score, etc).
	 * 
	 * @param hit
	 *            the RWDocHit you want an RWQueryWord for.
	 * @return an RWQueryWord on which you can getReasons( ) to find out why hit
	 *         is where it is.
	 */
	public RWQueryWord askWhy(RWDocHit hit) {
		try {
			int offsetOnLine;
			int lineNum = hit.getLineNumber();
			int docHitOffset = hit.getOffset();
			// go to line of hit, so we can back up to right spot
			gotoLine(lineNum);
			// gotoLine must run first so getLineOffset reports the hit's own line. The amount
			// subtracted grows with the hit's position on the line: one CQHIT_OPEN_TAG_SIZE for
			// position 1, and two of them plus one CQHIT_CLOSE_TAG_SIZE for position 2.
			// positionOnDocLine is only set by computeLinePositions, so the hit should come from
			// getHits.
			offsetOnLine = docHitOffset - getLineOffset() - ((RWMarkedUpDoc.CQHIT_OPEN_TAG_SIZE * hit.positionOnDocLine) + (RWMarkedUpDoc.CQHIT_CLOSE_TAG_SIZE * (hit.positionOnDocLine - 1)));

			return askWhy(lineNum, offsetOnLine);
		}
		catch (RWException exc) {
			// The checked failure becomes unchecked, so callers need not declare RWException. Only
			// the hit's text goes into the message, not the cause.
			throw new RWRuntimeException("Unable to perform Ask Why operation for hit " + hit);
		}
	}

	/*
	 * Request an Ask Why for the given line and offset on that line.
	 */
	protected native void ask_why(long threadHandle, int docNum, int lineNum,
			int offsetOnLine);

	/*
	 * Request close document currently opened. Can only have one document open
	 * at a time.
	 */
	protected void closeDoc() {

		// The flag makes repeated closes harmless, and close_doc runs only after an openDoc.
		if (docOpen) {
			close_doc(threadHandle, docNum);
			docOpen = false;
		}
	}

	/*
	 * Request close document currently opened. Can only have one document open
	 * at a time.
	 */
	protected native void close_doc(long threadHandle, int docNum);

	/*
	 * Figures out and sets the doc line position based on line number (this is
	 * for use when hits are on the same line).
	 */
	protected void computeLinePositions() {

		// Only consecutive hits on the same line count up together. Lines 3,3,5,3 give positions
		// 1,2,1,1. The result depends on the order of docHits, so it runs on the document-order
		// array and not on the ranked copy.
		int numOfHits = docHits.length;
		int previousLineNum = 0;
		int linePosition = 1;

		for (int index = 0; index < numOfHits; index++) {
			int curLineNum = docHits[index].getLineNumber();

			if (curLineNum == previousLineNum) // hit on same line
				linePosition++;
			else
				linePosition = 1;

			docHits[index].positionOnDocLine = linePosition;
			previousLineNum = curLineNum;
		}
	}

	/**
	 * Returns the average hit rank for this document.
	 * 
	 * @return the current average rank for this document.
	 */
	public int getAverageHitRank() {
		return avgHitRank;
	}

	/**
	 * Returns the coarse rank for this document.
	 * 
	 * @return the coarse rank for this document.
	 */
	public int getCoarseRank() {
		return coarseRank;
	}

	/**
	 * Returns the composite rank for this document: a weighted average of the
	 * coarse, fine, max hit and average hit ranks, using the composite rank
	 * mix as weights.
	 * 
	 * @return the composite rank for this document.
	 */
	public int getCompositeRank() {
		int numOfRanks, sumOfRanks, sumOfRankPercentages;
		int coarseRankCt, fineRankCt, maxHitRankCt, avgHitRankCt;
		// Entries 0 to 3 weight the coarse, fine, max hit and average hit ranks, while the divisor
		// sums every entry of the mix. Ranks 80,60,90,70 with mix 2,1,1,0 give 310/4, which
		// truncates to 77 in integer division.
		int[] rankMix = get_composite_rank_mix(threadHandle);

		sumOfRanks = 0;
		numOfRanks = rankMix.length;

		for (int i = 0; i < numOfRanks; i++)
			sumOfRanks += rankMix[i];

		coarseRankCt = coarseRank * rankMix[0];
		fineRankCt = fineRank * rankMix[1];
		maxHitRankCt = maxHitRank * rankMix[2];
		avgHitRankCt = avgHitRank * rankMix[3];
		sumOfRankPercentages = coarseRankCt + fineRankCt + maxHitRankCt + avgHitRankCt;

		return (sumOfRankPercentages / sumOfRanks);
	}

	/**
	 * Returns the customer document ID of this document.
	 * 
	 * @return the customer document ID of this document.
	 */
	public String getCustDocID() {
		// The customer ID is looked up by library name (without its extension), not by document
		// number.
		return get_cust_id(threadHandle, libName);
	}

	/*
	 * Get document's docID.
	 */
	public int getDocId() {
		return docId;
	}

	/*
	 * Get document's number.
	 */
	protected int getDocNum() {
		return docNum;
	}

	/**
	 * Returns the document title as a string.
	 * 
	 * @return document title as a string.
	 */
	public String getDocTitle() {
		String docTtl = null;

		// The title is cached only after a successful lookup. A failure returns "" and is retried
		// on the next call.
		if (docTitle != null) // already retrieved title
			return docTitle;

		try {
			docTtl = getFieldValue("TITLE");

			docTitle = docTtl;

			return docTtl;
		}
		catch (RWException exc) {
			// Return an empty String to allow this function to work as others work.
			return "";
		}
	}

	/**
	 * Returns the URL stored in the field whose name is the customer document
	 * ID of this document.
	 * 
	 * @return URL as a String, or null if string wasn't actually a valid URL
	 *         format.
	 */
	public String getDocURL() throws RWException {
		URL docURL = null;

		try {
			// The customer ID names the field that holds the URL. A malformed URL or a field name
			// that getFieldValue rejects gives null; any other RWException propagates.
			docURL = new URL(getFieldValue(getCustDocID()));
		}
		catch (MalformedURLException e) {
			return null;
		}
		catch (RWBadParametersException e) { // invalid field name
			return null;
		}

		return docURL.toString();
	}

	/**
	 * Retrieves the document field flags of fieldName.
	 * 
	 * @param fieldName
	 *            name of a valid field in this document.
	 * @return the field's flags.
	 */
	public int getFieldFlags(String fieldName) throws RWException {
		// Null and empty names are rejected before the call reaches native code.
		if (fieldName == null || fieldName.length() == 0)
			throw new RWBadParametersException("Invalid field name");

		return get_field_flags(threadHandle, docNum, fieldName);
	}

	/**
	 * Retrieves the document field value of fieldName.
	 * 
	 * @param fieldName
	 *            name of a valid field in this document.
	 * @return String value corresponding to this fieldName
	 */

	public String getFieldValue(String fieldName) throws RWException {
		if (fieldName == null || fieldName.length() == 0)
			throw new RWBadParametersException("Invalid field name");

		return get_doc_field_value(threadHandle, docNum, fieldName);
	}

	/**
	 * Returns the fine rank for this document.
	 * 
	 * @return the current fine rank for this document.
	 */
	public int getFineRank() {
		return fineRank;
	}

	/**
	 * Returns the full path and file name of the current document.
	 * 
	 * @return the full path and file name of the current document.
	 */
	public String getFullFileName() { 
		return get_doc_full_file_name(threadHandle, docNum);
	}

	/*
	 * Returns the entire highlighted filtered doc.
	 */
	public String getHighlightedFilterDoc() {
		return get_highlighted_filter_doc(threadHandle, docNum);
	}

	/**
	 * Returns a hit by number. Hit numbering starts at 1; the hits are just
	 * retrieved from the document in the order in which they appear in the link
	 * list (use getRankedHit for hits sorted by rank).
	 * 
	 * @param hitNum
	 *            the hit number to retrieve (first hit is number 1).
	 * @return the particular RWDocHit representing the hit with hitNum.
	 * @throws RWNotFoundException
	 *             if we try and retrieve a hit with too high a number.
	 */
	public RWDocHit getHit(int hitNum) throws RWNotFoundException {
		// Hit numbers are 1-based. Number 0, or one past the end, surfaces as RWNotFoundException
		// through the bounds check.
		try {
			if (docHits == null)
				docHits = getHits();

			return docHits[hitNum - 1];
		}
		catch (ArrayIndexOutOfBoundsException exc) {
			throw new RWNotFoundException("Hit #" + hitNum + " not found.");
		}
	}

	/**
	 * Returns the total number of hits in this document.
	 * 
	 * @return the total number of hits in this document.
	 */

	public int getHitCount() {
		// The ranked array is a copy of the hits, so either cache gives the same count. Otherwise
		// the hits are loaded, which may open the document. The count is the number of hits
		// actually collected, which can be fewer than hitCount.
		if (docHits != null) {
			return docHits.length;
		}
		else if (docRankedHits != null) {
			return docRankedHits.length;
		}
		else {
			// Force getHits call to compute doc hits properly.
			docHits = getHits();
			return docHits.length;
		}
	}

	/**
	 * Returns all the hits for a document, unranked.  If you want hits ordered
	 * by their rank (descending score), use getRankedHits( ).
	 * 
	 * @return an array of RWDocHits, in the order they appeared in hl_hit_node
	 *         link list.
	 */
	public RWDocHit[] getHits() {
		// The result is cached until updateHits clears it.
		if (docHits != null)
			return docHits;

		if (!docOpen)
			openDoc();

		RWDocHit[] retVal = null;
		Vector hitVect = new Vector();

		try {
			// Native hit numbers are 1-based, hence index + 1. hitCount was filled by
			// get_doc_info.
			for (int index = 0; index < hitCount; index++) { // indexes are one based
				RWDocHit docHit = new RWDocHit(threadHandle, docNum, index + 1);
				hitVect.addElement(docHit);
			}
		}
		catch (RWNotFoundException exc) {
			// A not-found error ends collection early. The stack trace is printed only when no hit
			// was collected at all.
			if (hitVect.size() == 0)
				exc.printStackTrace();
		}
		catch (Throwable exc) {
			// keep the hits collected so far
		}
		finally {
			// Runs on every path, so a failure gives a shorter array, possibly empty, but never
			// null. Line positions are recomputed on whatever was kept.
			docHits = new RWDocHit[hitVect.size()];
			hitVect.copyInto(docHits);
			computeLinePositions();
			retVal = docHits;
		}

		return retVal;
	}

	/**
	 * Returns the library name for this document.
	 * 
	 * @return the library name for this document as a String.
	 */
	public String getLibraryName() {
		return libName;
	}

	/*
	 * Get the number of lines in the current document, opening it if needed.
	 */
	public int getLineCount() {
		if (!docOpen)
			openDoc();

		return get_line_count(threadHandle, docNum);
	}

	/**
	 * Returns the current doc line with highlight tags.
	 * 
	 * @return the highlighted document line.
	 * @see RWResultDoc#getLineText
	 */
	public String getLineHilight() {
		if (!docOpen)
			openDoc();

		// Returns the current line, which gotoLine moves.
		return get_line_hilight(threadHandle, docNum);
	}

	/*
	 * Get number of current doc line
	 */
	public int getLineNumber() {
		if (!docOpen)
			openDoc();

		return get_line_number(threadHandle, docNum);
	}

	/*
	 * Get doc line number based on given doc offset.
	 */
	public int getLineNumberFromOffset(int docOffset) {
		if (!docOpen)
			openDoc();

		return get_line_number_from_offset(threadHandle, docNum, docOffset);
	}

	/*
	 * Get offset of current doc line
	 */
	public int getLineOffset() {
		if (!docOpen)
			openDoc();

		return get_line_offset(threadHandle, docNum);
	}

	/**
	 * Returns the current doc line (without highlight tags).
	 * 
	 * @return the current document line (without highlight tags).
	 */
	public String getLineText() {
		if (!docOpen)
			openDoc();

		return get_line_text(threadHandle, docNum);
	}

	/**
	 * Returns the current max hit rank for this document: the score of the hit
	 * in this doc with the highest score.
	 * 
	 * @return the current max hit rank for this document.
	 */
	public int getMaxHitRank() {
		return maxHitRank;
	}

	/**
	 * Returns a ranked hit by number. Ranked hit numbering starts at 1; the
	 * ranked hits are just the result of getRankedHits( ).
	 * 
	 * @param hitNum
	 *            the ranked hit number to retrieve (first hit is number 1), in
	 *            hit score order.
	 * @return the particular RWDocHit representing the hit with rank hitNum.
	 * @throws RWNotFoundException
	 *             if we try and retrieve a hit with too high a number.
	 */
	public RWDocHit getRankedHit(int hitNum) throws RWNotFoundException {
		try {
			if (docRankedHits == null)
				docRankedHits = getRankedHits();

			return docRankedHits[hitNum - 1];
		}
		catch (ArrayIndexOutOfBoundsException exc) {
			throw new RWNotFoundException("Ranked hit #" + hitNum + " not found.");
		}
	}

	/**
	 * Returns all the hits for a document, ranked by descending score.
	 * 
	 * @return an array of RWDocHits, sorted by descending rank percent.
	 */
	public RWDocHit[] getRankedHits() {
		if (docRankedHits != null)
			return docRankedHits;

		if (!docOpen)
			openDoc();
		// getHits assigns docHits itself, so its return value is not needed.
		if (docHits == null)
			getHits();

		// make a copy of the hits array (we want to keep the doc hit order)
		docRankedHits = new RWDocHit[docHits.length];
		// The copy lets sorting leave docHits in document order. Both arrays hold the same hit
		// objects.
		System.arraycopy(docHits, 0, docRankedHits, 0, docHits.length);

		// sort by rank
		Arrays.sort(docRankedHits, new Comparator() {

			// Sorts by descending rank percent. Arrays.sort on objects is stable, so hits with
			// equal rank keep their document order.
			public int compare(Object o1, Object o2) {
				RWDocHit hit1 = (RWDocHit) o1;
				RWDocHit hit2 = (RWDocHit)o2;
				int ranksort = 0;
				int rank1 = hit1.getRankPercent();
				int rank2 = hit2.getRankPercent();
				if (rank1 == rank2)
					ranksort = 0;
				else if (rank1 < rank2)
					ranksort = 1;
				else
					ranksort = -1;
				return ranksort;
			}
		});

		return docRankedHits;
	}

	/*
	 * Return all the RW raw hits for the current open document.
	 */
	public RWDocRawHit[] getRawHits() {
		if (!docOpen)
			openDoc();

		return get_raw_hits(threadHandle, docNum);
	}

	/*
	 * Functions for getRawDoc (DocInputStream).
	 */

	public InputStream getRawStream() throws RWException {
		// Building the stream closes the document if it is open. A later line or hit call reopens
		// it.
		return new DocInputStream(this);
	}

	/*
	 * Get document's size
	 */
	public int getSize() {
		if (!docOpen)
			openDoc();

		return get_doc_size(threadHandle, docNum);
	}

	/**
	 * Returns the document's sort rank.
	 * 
	 * @return the current doc's sort rank in the list.
	 */
	public int getSortRank() {
		return sortRank;
	}

	/*
	 * Get the composite rank mix for this document (which indicates how the
	 * composite rank is computed from other ranks).
	 */
	private native int[] get_composite_rank_mix(long threadHandle);

	private native String get_cust_id(long threadHandle, String libName);

	/*
	 * Request document property field value.
	 */
	private native String get_doc_field_value(long threadHandle, int docNum,
			String fieldName) throws RWException;

	private native String get_doc_full_file_name(long threadHandle, int docNum);

	/*
	 * Return document's attributes. (libName, docID, hitCount, coarse_rank,
	 * fine_rank, max_hit_rank, avg_hit_rank, sortID).
	 */
	protected native void get_doc_info(long threadHandle, int docNum);

	/*
	 * Reads a block of raw text at offset bytes into the document.
	 */
	protected native int get_doc_raw_text(long threadHandle, int docNum,
			int offset, byte[] buf, int arrayOffset, int size) throws RWException;

	/*
	 * Return document's size
	 */
	protected native int get_doc_size(long threadHandle, int docNum);

	/*
	 * Request document property field flag.
	 */
	protected native int get_field_flags(long threadHandle, int docNum,
			String fieldName) throws RWException;

	private native String get_highlighted_filter_doc(long threadHandle, int docNum);

	/*
	 * Get the number of lines in the current document.
	 */
	protected native int get_line_count(long threadHandle, int docNum);

	/*
	 * Request line number with hilight.
	 */
	protected native String get_line_hilight(long threadHandle, int docNum);

	/*
	 * Get number of current doc line
	 */
	protected native int get_line_number(long threadHandle, int docNum);

	/*
	 * Get doc current doc line number based on offset.
	 */
	protected native int get_line_number_from_offset(long threadHandle,
			int docNum, int absOffset);

	/*
	 * Get offset of current doc line
	 */
	protected native int get_line_offset(long threadHandle, int docNum);

	/*
	 * Get current doc line.
	 */
	protected native String get_line_text(long threadHandle, int docNum);

	/*
	 * Return all the RW raw hits for the current open document.
	 */
	protected native RWDocRawHit[] get_raw_hits(long threadHandle, int docNum);

	/**
	 * Goes to a particular line in the current doc.
	 * 
	 * @param lineToGo
	 *            what line to go to.
	 * @throws RWNotFoundException
	 *             if you try to go to a line that doesn't exist.
	 */
	public void gotoLine(int lineToGo) throws RWNotFoundException {
		if (!docOpen)
			openDoc();

		goto_line(threadHandle, docNum, lineToGo);
	}

	/*
	 * Go to the given line of the current doc.
	 */
	protected native void goto_line(long threadHandle, int docNum, int lineToGo)
			throws RWNotFoundException;

	/*
	 * Request open document.
	 */
	protected void openDoc() {
		// maxLineSize is read only here, so a new value takes effect at the next open.
		open_doc(threadHandle, docNum, maxLineSize);
		docOpen = true;
	}

	/*
	 * Request open document.
	 */
	protected native void open_doc(long threadHandle, int docNum, int mls);

	/**
	 * set the maxLineSize parameter, ie, how much content of a document line is
	 * kept and retrievable.
	 * 
	 * @param maxLineSize
	 *            size of line to retrieve.
	 */
	public void setMaxLineSize(int maxLineSize) {
		this.maxLineSize = maxLineSize;
	}

	/**
	 * Both caches must be cleared first, since each getter returns its cache when one is present.
	 * getHits runs first so that the ranking copies the fresh hits.
	 */
	public void updateHits() {
		docHits = null;
		docRankedHits = null;
		docHits = getHits();
		docRankedHits = getRankedHits();
	}

	/**
	 * Returns a raw (unfiltered) document stream of the current doc. Note
	 * that either this or opening the doc for display should be used on one
	 * doc (hence, the "close doc" function is provided).
	 */
	static class DocInputStream extends InputStream {
		/**
		 * Reads raw bytes from offset 0. offsetIntoDoc is the next byte to fetch.
		 */
		private final RWResultDoc resultDoc;
		int offsetIntoDoc;
		boolean isEndOfDoc;

		/*
		 * Closes the document first if it is already open.
		 */
		protected DocInputStream(RWResultDoc resultDoc) {
			this.resultDoc = resultDoc;
			offsetIntoDoc = 0;
			isEndOfDoc = false;

			// Raw reading and an open document for display can't share the same document.
			if (resultDoc.docOpen)
				this.resultDoc.closeDoc();
		}

		public void close() throws IOException {
			// Later reads start again from byte 0 of the document.
			offsetIntoDoc = 0;
			resultDoc.closeDoc();
		}

		public int read() throws IOException {
			byte[] bytes = new byte[1];

			if (read(bytes, 0, 1) < 1)
				return -1;

			// The mask maps the signed byte to 0 to 255, so a 0xFF byte is not mistaken for -1,
			// the end of the stream.
			return bytes[0] & 0xFF;
		}

		public int read(byte[] b, int off, int len) throws IOException {
			int bytesRead;

			// After a short read, later calls return -1 without reaching native code.
			if (isEndOfDoc)
				return -1;

			try {
				bytesRead = resultDoc.get_doc_raw_text(resultDoc.threadHandle, resultDoc.docNum,
						offsetIntoDoc, b, off, len);
			}
			catch (RWException exc) {
				throw new IOException(exc.getMessage());
			}

			// a short read marks the end of the document
			if (bytesRead < len)
				isEndOfDoc = true;

			offsetIntoDoc += bytesRead;
			return bytesRead;
		}
	}
}
