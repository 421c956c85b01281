/*
 * Interactive test commands, each taking a Hashtable of parsed command options, printing usage
 * text on -help or -?, and otherwise driving a search session and its current query. The commands
 * page through result titles, build a document set, add sort keys and ranking weights, download a
 * result document, fetch lists, and read attributes of categorization objects. They share state
 * through fields: the query (docSortTest is the only method here that creates one), the window of
 * titles last shown, the running sort-key sequence, and the objects Vector. Most output and
 * library stack traces go to the static writer, while help text and categorization output go to
 * System.out.
 */
package com.drameren.hl.test;

import com.drameren.hl.RWBadParametersException;
import com.drameren.hl.RWCSObject;
import com.drameren.hl.RWDocDownload;
import com.drameren.hl.RWDocSortKey;
import com.drameren.hl.RWException;
import com.drameren.hl.RWListItem;
import com.drameren.hl.RWLoginSession;
import com.drameren.hl.RWQuery;
import com.drameren.hl.RWResultDoc;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrName;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrVal;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjOID;
import com.drameren.hl.categorization.datatypes.RWCSObjType;
import java.io.File;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class HighLevelAPITest {
	
	/**
	 * Static, so one stream serves every instance; nearly every command calls writer.println
	 * without a null check, so it must be assigned before any command runs.
	 */
	protected static PrintWriter writer;

	protected RWLoginSession session;
    protected RWQuery query;
    
    /**
     * One-based, inclusive bounds of the titles window last printed by displayTitlesTest. Both
     * start at 0, so a first call with no option starts at lastDisplayedDocNum + 1 = 1.
     */
    protected int firstDisplayedDocNum;
	protected int lastDisplayedDocNum;
	
	/**
	 * Sequence number given to each new sort key; post-incremented per key and reset to 0 by the
	 * sort command's -delete.
	 */
	protected int keySequence = 0;
	
	//Categorization 
	Vector objects = new Vector();	
	/**
	 * Controls the attribute printout and the trailing blank line in getAttrVals; error messages
	 * print regardless.
	 */
	boolean testPrintOn = true;

	public void displayTitlesTest(Hashtable cmdParams) {
		if (cmdParams.get("-help") != null || cmdParams.get("-?") != null) {
			System.out.println("titles [-options]");
    		System.out.println("  where options include:");
			System.out.println("    -help or -?\t\tthis help message");
			System.out.println("    -first <num>\tdisplay first num titles");
			System.out.println("    -next <num>\t\tdisplay next num titles");
			System.out.println("    -prev <num>\t\tdisplay prev num titles");
			System.out.println("    -last <num>\t\tdisplay last num titles");
			return;
		}
		try {
			if (query == null) {
				writer.println("You have to run query first");
				return;
			}
			
			// Nothing is printed and the window fields are left unchanged when the result count is
			// zero or less.
			int resultDocCount = query.getResultDocCount();
			
			if (resultDocCount > 0) {
				String firstDocNum = (String)cmdParams.get("-first");
				String nextDocNum = (String)cmdParams.get("-next");
				String previousDocNum = (String)cmdParams.get("-prev");
				String lastDocNum = (String)cmdParams.get("-last");
				
				// Only the first option present, in the order -first, -last, -next, -prev,
				// supplies the count. A non-numeric value falls back to 20 in the catch below
				// instead of reaching the outer NumberFormatException handler.
				int numDocs = 20;
				try {
					if (firstDocNum != null)
						numDocs = Integer.parseInt(firstDocNum);
					else if (lastDocNum != null)
						numDocs = Integer.parseInt(lastDocNum);
					else if (nextDocNum != null)
						numDocs = Integer.parseInt(nextDocNum);
					else if (previousDocNum != null)
						numDocs = Integer.parseInt(previousDocNum);
				}
				catch (Exception ex) {
					numDocs = 20;
				}
				
				// Default values for 1st doc and last doc
				int firstDocument = 1;
				int lastDocument = resultDocCount;
				
				// The start is chosen by option: -first restarts at 1, -last shows the final
				// numDocs titles, -prev steps back from the current window, and -next or no option
				// continues after it. With 50 results and window 21..40, "-prev 20" gives 1..20
				// and "-last 20" gives 31..50.
				if (firstDocNum != null)
					firstDocument = 1;
				else if (lastDocNum != null)
					firstDocument = Math.max(resultDocCount - numDocs + 1, 1);
				else if (previousDocNum != null)
					firstDocument = firstDisplayedDocNum - numDocs;
				else
					firstDocument = lastDisplayedDocNum + 1;
				
				lastDocument = firstDocument + numDocs - 1;
				
				// An out-of-range start wraps to the beginning. After showing 41..50 of 50, "-next
				// 20" computes 51, which resets to 1..20. "-prev 20" from 1..20 computes -19,
				// which also resets.
				if (firstDocument < 1 || firstDocument > resultDocCount) {
					firstDocument = 1;
					lastDocument = firstDocument + numDocs - 1;
				}

				// Clamps the end, so "-first 100" with 50 results prints 1..50. A count of zero or
				// less leaves the end below the start, so nothing prints, but the window is still
				// stored.
				if (lastDocument > resultDocCount)
					lastDocument = resultDocCount;
					
				// The window is stored before printing so that -next and -prev on the next call
				// move relative to it. A failure partway through the loop still counts the whole
				// window as shown.
				firstDisplayedDocNum = firstDocument;
				lastDisplayedDocNum = lastDocument;

				for (int i = firstDocument; i <= lastDocument; i++) {
					RWResultDoc resultDoc = query.getResultDoc(i);
					writer.println(String.valueOf(i) + " (" + resultDoc.getCompositeRank() + ")" + ". " + resultDoc.getDocTitle());					
				}
			}
		} catch (NumberFormatException e) {
			writer.println("Invalid numeric parameter");
		} catch (RWException re) {
			re.printStackTrace(writer);
		} catch (RWRuntimeException re) {
			re.printStackTrace(writer);
		}
	}	
	
	public void docSetTest(Hashtable cmdParams) {
		if (cmdParams.get("-help") != null || cmdParams.get("-?") != null)	{
			System.out.println("doc_set [-options]");
    		System.out.println("  where options include:");
			System.out.println("    -help or -?\tthis help message");
			System.out.println("    -all \tadd the entire result set to the current document set");
			System.out.println("    -docs <doc_num>[,<doc_num>]\tadd specified documents to the document set");
			System.out.println("    -delete \tclear the document set");
			return;
		}
		try {
			if (query == null) {
				writer.println("You have to run query first");
				return;
			}
			
			int resultDocCount = query.getResultDocCount();
		
			if (resultDocCount <= 0) {
				writer.println("You have to generate a result set first");						
				return;
			}
			
			// The steps run in a fixed order: clear first, then the -docs entries, then -all. So
			// "-delete -docs 3" leaves a set holding only document 3.
			if (cmdParams.get("-delete") != null)
				query.deleteDocSet();

			String docList = (String)cmdParams.get("-docs");
			if (docList != null) {
				// Each entry is handled on its own. A non-numeric entry, or one whose handling
				// throws ArrayIndexOutOfBoundsException, is reported, and the remaining entries
				// are still processed.
				String[] docs = parseList(docList);
				for (int i = 0; i < docs.length; i++) {
					try {
						int curDocNum = new Integer(docs[i]);
						// The document is added before its title is fetched for the message, so a
						// failure in the title lookup comes after the add.
						query.addDocToSet(curDocNum);
						writer.println("Document \"" + query.getResultDoc(curDocNum).getDocTitle() + "\" added to document set");
					} catch (ArrayIndexOutOfBoundsException e) {
						writer.println("Invalid document number: " + docs[i]);
					} catch (NumberFormatException e) {
						writer.println("Invalid document number: " + docs[i]);
					}
				}
			}
			
			// Adds every number from 1 to the result count, including any already added through
			// -docs in the same call.
			if (cmdParams.get("-all") != null)	{
				for (int i = 1; i <= resultDocCount; i++)
					query.addDocToSet(i);
				writer.println("Added " + resultDocCount + " documents to the document set");
			}
		} catch (RWException re) {
			re.printStackTrace(writer);
		} catch (RWRuntimeException re) {
			re.printStackTrace(writer);
		}
	}
	
	public void docSortTest(Hashtable cmdParams) {
		if (cmdParams.get("-help") != null || cmdParams.get("-?") != null)	{
			System.out.println("sort [-options]");
    		System.out.println("  where options include:");
			System.out.println("    -help or -?\t\tthis help message");
			System.out.println("    -by comp_rank | num_hits | field_value\tkey type, default - coarse_rank");
			System.out.println("    -field <field_name>\tfield name for field_value key type");
			System.out.println("    -desc\t\tsort in descending order, default - ascending");
			System.out.println("    -weights <coarse,fine,max,avg>\tfour ranking weights");
			System.out.println("    -resort\t\tresort already sorted documents");
			System.out.println("    -delete\t\tdelete all the sort keys");
			System.out.println("    -list\t\tlist all the sort keys");
			return;
		}	
		try {
			// Creates the query on demand with the argument 1 so that sort keys and weights can be
			// set before any search has run.
			if (query == null) {
				query = session.createQuery(1);
			}
			// -list prints the current keys and returns at once, ignoring every other option.
			if (cmdParams.get("-list") != null) {
				RWDocSortKey[] sortKeys = query.getAllSortKeys();
				for (int i = 0; i < sortKeys.length; i++)
					writer.println(sortKeys[i]);
				return;
			}
			// Deleting happens before a new key is added, so "-delete -by num_hits" replaces all
			// keys with one whose sequence is 0.
			if (cmdParams.get("-delete") != null) {
				query.deleteAllSortKeys();
				keySequence = 0;
			}
			String weights = (String)cmdParams.get("-weights");
			if (weights != null) {
				String[] weightValues = parseList(weights);
				// Given weights overwrite the defaults from index 0 onward, so "-weights 2,3"
				// yields 2 3 0 0. The mix is read back afterward to print the values the query
				// actually holds.
				int[] rankMix = new int[] { 1, 0, 0, 0 };
				for (int i = 0; i < weightValues.length; i++) {
					rankMix[i] = new Integer(weightValues[i]).intValue();
				}
				query.setCompositeRankMix(rankMix[0], rankMix[1], rankMix[2], rankMix[3]);
				rankMix = query.getCompositeRankMix();
				writer.println("Composite rankings weights: " + rankMix[0] + " " + rankMix[1] + " " +
					rankMix[2] + " " + rankMix[3]);
			}
			
			String keyType = (String)cmdParams.get("-by");
			int dbFlags = 0;
			String fieldName = null;
			if (keyType != null) {
				// key types: 3 = composite rank, 8 = number of hits, 1 = field value
				if (keyType.equalsIgnoreCase("comp_rank"))
					dbFlags = 3;
				else if (keyType.equalsIgnoreCase("num_hits"))
					dbFlags = 8;
				else if (keyType.equalsIgnoreCase("field_value")) {
					// A missing -field returns before any key is added, but -delete and -weights
					// from the same call have already taken effect.
					dbFlags = 1;
					fieldName = (String)cmdParams.get("-field");
					if (fieldName == null) {
						writer.println("Missing field name");
						return;
					}
				}
				else {
					writer.println("Invalid key type: " + keyType);
					return;
				}
				
				boolean inAscendingOrder = true;
				// Order defaults to ascending; any -desc value makes it descending.
				if (cmdParams.get("-desc") != null) 
					inAscendingOrder = false;
				
				// The post-increment gives the first key sequence 0, the next 1, and so on until
				// -delete resets it.
				RWDocSortKey sortKey = new RWDocSortKey(dbFlags, fieldName, keySequence++, inAscendingOrder);
				query.setSortKey(sortKey);
			}
				
			// Resorting runs after any new key has been set, so "-by comp_rank -resort" applies
			// the new key at once.
			if (cmdParams.get("-resort") != null) {
				query.resortDocList();
			}
		} catch (RWException re) {
			re.printStackTrace(writer);
		} catch (RWRuntimeException re) {
			re.printStackTrace(writer);
		}
	}	
	
	public void downloadTest(Hashtable cmdParams) {
		if (cmdParams.get("-help") != null || cmdParams.get("-?") != null)	{
			System.out.println("download [-options]");
    		System.out.println("  where options include:");
			System.out.println("    -help or -?\t\tthis help message");
			System.out.println("    -doc <num>\t\tnumber of document in the current result set to download");
			System.out.println("    -dest <name>\tfile or directory where the document to be downloaded");
			System.out.println("    -status\t\tprint status while the file is downloaded");
			return;
		}

		try {
			String doc = (String)cmdParams.get("-doc");
			if (doc == null)	{
				writer.println("Missing document number");
				return;
			}
			
			// A non-numeric -doc is reported by the NumberFormatException handler at the end. The
			// number is passed straight to createDownload as a result-set document number.
			int docID = new Integer(doc).intValue();
			String dest = (String) cmdParams.get("-dest");
			if (dest == null) {
				writer.println("Missing destination file or directory");
				return;
			}
			
			File destFile = new File(dest);
			RWDocDownload docDownload = query.createDownload(docID, destFile);

			// With -status, the document is fetched block by block, and progress is printed after
			// each block until downloadNextBlock returns false. Otherwise downloadAll fetches it
			// in one call. Either way the final message reports the destination file name from the
			// download, which matters when -dest names a directory.
			if (cmdParams.get("-status") != null) {
				while (docDownload.downloadNextBlock()) {
					writer.println("Downloaded " + docDownload.getBytesReceived() + " bytes so far at a rate of " +
						docDownload.getTransferRate() + "KB/10 sec (" + docDownload.getPercentComplete() + "%)");
				}	
				writer.println("Downloaded " + docDownload.getBytesReceived() + " bytes to file " + 
					docDownload.getDestinationFileName());
			}
			else {
				docDownload.downloadAll();
				writer.println("Downloaded " + docDownload.getBytesReceived() + " bytes to file " + 
					docDownload.getDestinationFileName());
			}
		} catch (NumberFormatException e) {
			writer.println("Invalid numeric value");
		} catch (RWException re) {
			re.printStackTrace(writer);
		} catch (RWRuntimeException re) {
			re.printStackTrace(writer);
		}
	}	
	
	/**
	 * Because writer is static, closing it here closes it for every instance that shares it.
	 */
	protected void finalize() {
		if (writer != null)
			writer.close();
	}
	
	
	//Support Functions
	
	public void getAttrVals(Hashtable args) {
        // TODO: change this so that cmd line take values
        //  more general like a list of objects (type, range)
        //  and list of attributes names.
        if (args.get("-help") != null || args.get("-?") != null)	{
            System.out.println("  where options include:");
            System.out.println("    -help or -?\tthis help message");
            System.out.println("    -index <number> \t index to grab particular object of specified type ");
            System.out.println("    -cnt <count> \t number of objects of specified type to get attributes for");
            System.out.println("    -names  <attr names> \t name(s) of attribute(s) to set in filter ");
            System.out.println("     NOTE:  1)  each parameter for -names  must be separated by a : (colon).");
            System.out.println("     for example:   -names  comments:condense_by:creator_id:encoded_query:query_libs:query_abbr:template:threshold");
            System.out.println(" ****  PLEASE TYPE help -attr_names  to see what to use in -names. ****");
            return;
		
        }
        
        // -index is one-based for the user; index0 is the zero-based position in objects. With the
        // default count of 0, the loop below prints nothing.
        int index = 1; // default
        
        String val = (String)args.get("-index");
        if (val != null)
            index = Integer.parseInt(val);
        
        int index0 = index - 1;
        
        int cnt = 0; // default
        val = (String)args.get("-cnt");
        if (val != null)
            cnt = Integer.parseInt(val);
        
        String attrNamesStr = (String)args.get("-names");
        if (attrNamesStr == null)  {
            System.out.println("ERROR: need -names, for attribute name(s) - see RWCSConstants)");
            return;
        }
		
        StringTokenizer tokens;
        RWCSObjAttrName name = null;
        String token = null;
        RWCSObject object = null;
        RWCSObjAttrVal attrVal = null;
		
        // Only the starting position is checked against objects, so with three objects "-index 4"
        // is rejected here.
        if (index0 > objects.size() - 1) {
            System.out.println("Index exceeds number of objects created so far. index =  " + (index0 + 1));
            return;
		}
		RWCSObject[] rwc = getObjectsArray(objects, index0, cnt);
		for (int i = 0; i < cnt; i++) {
			// A new tokenizer is built for each object because the previous one has been consumed.
			// Each colon-separated name is looked up in RWCSConstants.hashRefs, and an unknown
			// name yields null.
			tokens = new StringTokenizer(attrNamesStr, ":");
			while (tokens.hasMoreTokens()) {
				token = tokens.nextToken();
				name = (RWCSObjAttrName)RWCSConstants.hashRefs.get(token);
				try {
					// A null entry ends the whole command, not just the current object.
					if (rwc[i] == null) {
						System.out.println("No object for count: " + cnt);
						return;
					}
					attrVal = rwc[i].getAttrValue(name);
					if (attrVal == null) {
						System.out.println("ERROR- no such attribute: " + name);
					}
					else {
						if (testPrintOn) {
							System.out.println("attr name = " + name.valueOf() + "\n" +
								"attr value = " + attrVal.toString() + "  (OID= " + rwc[i].getOID().valueOf() +
								" type= " + rwc[i].getObjType().valueOf() + ")\n");
						}
					}
				} catch (RWRuntimeException e) {
					// Exceptions are reported per attribute name and the loop goes on to the next
					// name, so one bad name does not stop the rest.
					System.out.flush();
					System.out.println("RWRuntimeException (getAttrVal): " + e.getMessage());
					System.out.flush();
				} catch (RWBadParametersException e) {
					System.out.flush();
					System.out.println("RWBadParametersException (setAttrVal - possible non-exist attr name) : " + e.getMessage());
					System.out.flush();
				} catch (RWException e) {
					System.out.flush();
					System.out.println("RWException(getAttrVal): " + e.getMessage());
					System.out.flush();
				}
				System.out.flush();
			}
		}

        System.out.flush();
		if (testPrintOn)
			System.out.println(" ");
	}
	
	/**
	 * Splits the string on whitespace and starts from the no-flags value. Each token found in
	 * RWCSConstants.hashRefs is ORed in, so the result is the union of all recognised flags.
	 * Unknown tokens are silently skipped, and an empty string yields no flags.
	 */
	RWCSObjFlag getFlags(String objFlagStringL) {
		StringTokenizer tokens = new StringTokenizer(objFlagStringL);
		int n = tokens.countTokens();
		RWCSObjFlag objFlag = new RWCSObjFlag(RWCSConstants.OBJ_NO_FLAGS_VALUE.valueOf());
		for (int i = 0; i < n; i++) {
			RWCSObjFlag flag = (RWCSObjFlag)RWCSConstants.hashRefs.get(tokens.nextToken());
			if (flag != null) {
				objFlag.orWith(flag);
			}	
		}
		return objFlag;
	}
	
	
	public void getListTest(Hashtable cmdParams) {
		if (cmdParams.get("-help") != null || cmdParams.get("-?") != null)	{
			System.out.println("getlist [-options]");
			System.out.println("  where options include:");
			System.out.println("    -help or -?\tthis help message");
			System.out.println("    -type\t an integer indicating type of list to be retrieved");
			System.out.println("         \t 1 = DISPLAY_LANGUAGES");
			System.out.println("         \t 2 = QUERY_LANGUAGES");
			System.out.println("         \t 3 = CL_EXPANSION_LANGUAGES");
			System.out.println("         \t 4 = DICTIONARIES");
			System.out.println("         \t 5 = DICT_LANGUAGES");
			System.out.println("         \t 6 = DICT_TOP_DOMAINS");
			System.out.println("         \t 7 = DICT_ALL_DOMAINS");
			System.out.println("         \t 8 = PART_OF_SPEECH");
			System.out.println("    -dispLangID\t (optional, default to English)indicating the language used to display the result");
			System.out.println("    -forid\t (optional)additional qualifying code used by some types of lists");
			return;
		}

		RWListItem[] listItems = null;

		// Only -type is required; a null -dispLangID or -forid is passed to getList unchanged.
		String listType = (String)cmdParams.get("-type");
		String displayLangID = (String)cmdParams.get("-dispLangID");
		String forid = (String)cmdParams.get("-forid");
		if (listType == null) {
			writer.println("Please specify type.");
			return;
		}

		try {
			listItems = session.getList(Integer.parseInt(listType), displayLangID, forid);
		} catch (RWException re) {
			re.printStackTrace(writer);
		} catch (RWRuntimeException re) {
			re.printStackTrace(writer);
		} 
		// If getList threw, listItems stays null, so "No item returned." is printed after the
		// stack trace.
		if (listItems != null) {
			printList(listItems);
		}
		else {
			writer.println("No item returned.");
		}
	}

	

	/**
	 * Copies the OIDs of count consecutive objects starting at zero-based start; a count of 0
	 * returns an empty array. A range past the end of the Vector makes elementAt throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public RWCSObjOID[] getOIDsArray(Vector objects, int start, int count) throws RWException, RWRuntimeException {

		RWCSObjOID[] rwo = new RWCSObjOID[count];

		for (int i = start, j = 0; i < start + count; i++, j++) {
			rwo[j] = ((RWCSObject)objects.elementAt(i)).getOID();
		}
		return rwo;
	}

	/**
	 * Splits on whitespace into one type per token, so the result length equals the token count. A
	 * token for which catVectorIndex returns -1 is reported but still converted and kept in the
	 * array.
	 */
	RWCSObjType[] getObjTypes(String objTypeStrL) {
        int n;
		StringTokenizer tokens = new StringTokenizer(objTypeStrL);
        RWCSObjType[] rwt = new RWCSObjType[n = tokens.countTokens()];
		for (int i = 0; i < n; i++) {
			String token = tokens.nextToken();
			if (catVectorIndex(token) == -1)
				System.out.println("Bad type: " + token);
            rwt[i] = new RWCSObjType(token);
        }
        return rwt;
	}


	/**
	 * Returns count consecutive elements starting at zero-based start, in Vector order. A count of
	 * 0 gives an empty array, and a range past the end makes elementAt throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public RWCSObject[] getObjectsArray(Vector objects, int start, int count) {

        RWCSObject[] rwo = new RWCSObject[count];

        for (int i = start, j = 0; i < start + count; i++, j++) {
            rwo[j] = (RWCSObject)objects.elementAt(i);
        }
        return rwo;
    }
}
