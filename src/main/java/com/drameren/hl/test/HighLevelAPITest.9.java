/*
 * Interactive test driver that runs high-level search and categorization API calls from parsed
 * command options. Each public method takes a Hashtable of option names to string values, prints
 * its own usage and returns when -help or -? is present, and otherwise reads its options and calls
 * into the service, the current query or a result document. The methods share the object and
 * filter Vectors, the current query with its document cursor, and the query word array, so earlier
 * commands set the state that later ones read. API failures are caught in each method and
 * reported, either as a stack trace on writer or as a message on standard output, so one failing
 * command does not stop the driver.
 */
package com.drameren.hl.test;

import com.drameren.hl.RWBadParametersException;
import com.drameren.hl.RWCSObject;
import com.drameren.hl.RWCSService;
import com.drameren.hl.RWDocHit;
import com.drameren.hl.RWException;
import com.drameren.hl.RWMarkedUpDoc;
import com.drameren.hl.RWPatternExpansion;
import com.drameren.hl.RWQuery;
import com.drameren.hl.RWQueryWord;
import com.drameren.hl.RWResultDoc;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.RWWordExpansion;
import com.drameren.hl.RWWordSense;
import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.RWCSFilter;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrName;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjOID;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class HighLevelAPITest
{
	// input and output mechanisms
	protected BufferedReader		reader;
	/**
	 * Static, so every instance writes document text, hits and stack traces to the same stream; it
	 * must be set before any method that prints to it is called.
	 */
	protected static PrintWriter	writer;

	
	protected RWQuery				query;			///< current query
	protected int					currentDoc;		///< current document number
	protected RWQueryWord[]			queryWords;		///< used for control in the language context

	
	RWCSService sv = null;	
	/**
	 * Pool of RWCSObject entries that setQueryObjects slices by a 1-based -index and a -cnt count
	 * when building the set of objects to query over.
	 */
	Vector objects = new Vector();
	/**
	 * The four filter Vectors are looked up by setRetFilterAttrs, which picks one by its -type
	 * name and then an element by the 1-based -index.
	 */
	Vector attrFilters = new Vector();
	Vector relFilters = new Vector();	
	Vector attrRetFilters = new Vector();
	Vector relRetFilters = new Vector();
	
	/**
	 * Controls only the echo of the API call name before a call is made; errors and results print
	 * whatever its value.
	 */
	boolean testPrintOn = true;
	
	//--------------------------------------------------------------------------------------
	
	public void setQueryDomain(Hashtable args)
	{	
		// Any value under either help key is enough; the method prints usage and returns without
		// reading the other options or touching the service.
		if((args.get("-help")!=null) ||
	        (args.get("-?")!=null))
		 {
		     System.out.println("    where options include:");
		     System.out.println("    -help or -?\tthis help message");
		     System.out.println("    -flags <flags> \t (optional)flags may be FLAG_DOMAIN_LIBRARY or FLAG_DOMAIN_CATEGORY" +
		     "(and FLAG_RECURSIVE)");
				 return;
		}
		
		// The flag name is turned into a constant object through RWCSConstants.hashRefs; when
		// -flags is absent, flags stays null and null is what the service receives.
		String flagsStr = (String) args.get("-flags");
		RWCSObjFlag flags= null;
		if ((flagsStr!=null))
		{
			flags=(RWCSObjFlag)RWCSConstants.hashRefs.get(flagsStr);
		}
	
		if (testPrintOn)
		 	System.out.println("setQueryDomain(flags)");	
		try
		{
			// Exceptions here go to writer as stack traces, unlike setQueryObjects, which prints
			// only the message to standard output.
			sv.setQueryDomain(flags);
						
		}catch(RWException rwe)
		{
			rwe.printStackTrace(writer);
		}catch(RWRuntimeException rwe)
		{
			rwe.printStackTrace(writer);
		}
	}
	
	//--------------------------------------------------------------------------------------

	
	public void setQueryObjects(Hashtable args)
	{

		if((args.get("-help")!=null) ||
	       (args.get("-?")!=null))
		 {
			 System.out.println("    where options include:");
			 System.out.println("    where options include:");
		     System.out.println("    -help or -?\tthis help message");
		     System.out.println("    -cnt <count> \t number of objects of specified type to query over");
			 System.out.println("    -index <index> \t what object to start on ");
		     System.out.println("    -flags <flags> \t (optional)flags may be FLAG_REPLACE or FLAG_APPEND  ");
			 System.out.println("    -oids \t\t\t test using oids instead of objects (grabs oids from objects)");
			 System.out.println("    -free \t\t\t removes all objects from list to be queried over)");
			 
			 return;
		}

		String flagsStr = (String) args.get("-flags");
		RWCSObjFlag flags= null;
		if ((flagsStr!=null))
		{
			flags=(RWCSObjFlag)RWCSConstants.hashRefs.get(flagsStr);
		}

		String cntStr = (String) args.get("-cnt");
		// With no -cnt, the count defaults to the whole pool, so a call with only -index covers
		// everything from that position on.
		int cnt = objects.size();
		if((cntStr!=null))
			cnt= Integer.parseInt(cntStr);
		
		String indexStr = (String) args.get("-index");
		// -index is 1-based on the command line and becomes 0-based just below, so omitting it
		// starts at the first object; for example -index 3 becomes 2.
		int index = 1;
		if((indexStr!=null))
			index= Integer.parseInt(indexStr);
		
		index-=1;			
		
		String oidsStr = (String) args.get("-oids");
		RWCSObjOID[] oids=null;
		// Three cases follow: explicit OIDs from -oids, OIDs taken from the pooled objects when
		// -cnt is given, or neither, which leads to freeing the current query objects further
		// down.
		if(oidsStr!=null)
		{
			StringTokenizer st=null;
			if(oidsStr!=null)
			 st= new StringTokenizer(oidsStr);
			else
			 System.out.println("ERROR: must supply -oids option");
			int numOids = st.countTokens();
			oids = new RWCSObjOID[numOids];
			//now load them up
			for(int i=0; i<numOids; i++)
			{
				// Each whitespace-separated token must parse as a long; for example "-oids 17 42"
				// yields two RWCSObjOID values, and a non-numeric token throws
				// NumberFormatException, which this method does not catch.
				long tmp=Long.parseLong(st.nextToken());
				oids[i]= new RWCSObjOID(tmp);
			}
		}
		else if((cntStr!=null))
		{
			// The selection of cnt objects starting at the 0-based index comes from
			// getObjectsArray; the loop then reads the OID of each selected object.
			RWCSObject[] cats =getObjectsArray(objects,index,cnt);
			oids = new RWCSObjOID[cats.length];
			try
			{
				// A failure part way through leaves the remaining slots of oids as null while oids
				// itself stays non-null, so the later steps still run.
				for(int i=0; i< cats.length; i++)
				 oids[i]=cats[i].getOID();
			}catch(RWRuntimeException rwe)
			{
					System.out.flush();
					System.out.println("RWRuntimeException: "+rwe.getMessage());
					System.out.flush();					   
			}catch(RWException rwe)
			{
					System.out.flush();
					System.out.println("RWException: "+ rwe.getMessage());
					System.out.flush();					
			}
		}

		// No -cnt and no -oids means nothing was chosen, and that combination is read as a request
		// to free the current query objects instead of setting new ones.
		try
		{		
			//free if nothing supplied
			if((cntStr==null) && (oids==null))
			{
				if (testPrintOn)
		 		 System.out.println("freeCurrentQueryObjects()");	
				sv.freeCurrentQueryObjects();
			    return;
			}
			// The argument passed to the service depends on whether oids was built above; when it
			// was, the objects array is fetched again with the same index and count and sent
			// instead of the OID array.
			if(oids==null)
			{
				 if(testPrintOn)
				  System.out.println("setQueryObjects(flags,oids)");
				 sv.setQueryObjects(flags,oids);			
			}
			else
			{
		     RWCSObject[] setObjects=getObjectsArray(objects,index, cnt);
			 	if (testPrintOn)
		         	System.out.println("setQueryObjects(flags,setObjects)");
			 	sv.setQueryObjects(flags,setObjects);
			}
			
		}catch(RWRuntimeException rwe)
		{
				System.out.flush();
				System.out.println("RWRuntimeException: "+rwe.getMessage());
				System.out.flush();					   
		}catch(RWException rwe)
		{
				System.out.flush();
				System.out.println("RWException: "+ rwe.getMessage());
				System.out.flush();					
		}
		// Flushing before the optional blank separator keeps any message printed by the catch
		// blocks ahead of it.
		System.out.flush();
		if (testPrintOn)
		  System.out.println(" ");
	}

	//--------------------------------------------------------------------------------------

	public void setRetFilterAttrs(Hashtable args)
	{
		if((args.get("-help")!=null) ||
	       (args.get("-?")!=null))
		{
		     System.out.println("  where options include:");
		     System.out.println("    -help or -?\tthis help message");
		     System.out.println("    -type <object type> \t what filter type to create: attr,rel,attrRet, or relRet ");
		     System.out.println("    -index <number> \t index to for particular filter to set return attributes ");
			 System.out.println("    -names  <attr names> \t name(s) of attribute(s) to set in return filter ");
			 System.out.println(" ****  PLEASE TYPE help -attr_names  to see what to use in -names. ****");
		     return;
		}
	    
		// -type chooses which of the four filter Vectors to read; it and -names are both required,
		// and the method returns with an error message when either is missing.
		String fTypeStr = (String) args.get("-type");
		if (fTypeStr==null)
		{
			System.out.println("ERROR: need -type argument(attribute filter type can be: attr,rel,attrRet,relRet)");
			return;
		}
		
		String indexStr = (String) args.get("-index");
		int index=1;
		if((indexStr!=null))
			index= Integer.parseInt(indexStr);
		// Converts the 1-based -index to the 0-based position that Vector.elementAt expects; an
		// index outside the chosen Vector's size throws from elementAt and is not caught here.
		index-=1;
		String attrStr = (String) args.get("-names");
		if (attrStr==null)
		{
			System.out.println("ERROR: need -names, for attribute names - see RWCSConstants)");
			return;
		}
		// Several attribute names can be given in one -names value separated by colons; for
		// example "A:B" sets two attributes on the same filter, one per loop pass.
		StringTokenizer st= new StringTokenizer(attrStr,":");
		RWCSFilter currFilter=null;
		// An unknown -type prints an error and returns before any attribute name is looked up.
		if(fTypeStr.equals("attr"))
        		currFilter = (RWCSFilter)attrFilters.elementAt(index);
		else if(fTypeStr.equals("rel"))	
     			currFilter = (RWCSFilter)relFilters.elementAt(index);
		else if(fTypeStr.equals("attrRet"))	
     			currFilter = (RWCSFilter)attrRetFilters.elementAt(index);
		else if(fTypeStr.equals("relRet"))
			currFilter = (RWCSFilter)relRetFilters.elementAt(index);
		else {	
				System.out.println("ERROR: no such attribute filter - none created");
				return;
		}
		// Each name is looked up in RWCSConstants.hashRefs and the result is cast to an attribute
		// name before it is passed to the filter.
		RWCSObjAttrName as=null;
		while(st.hasMoreTokens())
		{
			as = (RWCSObjAttrName)RWCSConstants.hashRefs.get(st.nextToken());
			// The try sits inside the loop, so a name the filter rejects is reported and the
			// remaining names are still applied.
			try
			{
				currFilter.set(as);
			}catch(RWRuntimeException rwe)
			{
				System.out.flush();
				System.out.println("RWRuntimeException (setRetFilterAttrs): "+ rwe.getMessage());
				System.out.flush();					
			}catch(RWBadParametersException rwe)
			{
				System.out.flush();
				System.out.println("RWBadParametersException (setRetFilterAttrs - possible non-exist attr name) : "+rwe.getMessage());
				System.out.flush();					
			}catch(RWException rwe)
			{
				System.out.flush();
				System.out.println("RWException(setRetFilterAttrs): "+ rwe.getMessage());
				System.out.flush();					
			}
		}//end for each Attr specified
		System.out.flush();
	}

	//--------------------------------------------------------------------------------------

	
	public void sleep(Hashtable args)
	{
		if((args.get("-help")!=null) ||
	       (args.get("-?")!=null))
		{
		     System.out.println("  where options include:");
		     System.out.println("    -help or -?\tthis help message");
		     System.out.println("    -time <number> \t in seconds");
		     return;
		}
		// Without -time the method returns at once; the value is whole seconds and must parse as
		// an int.
		String timerStr = (String) args.get("-time");
		
		if(timerStr!=null)
		{
			int seconds = Integer.parseInt(timerStr);
			try
			{
			  // Seconds are converted to the milliseconds Thread.sleep takes, so -time 5 sleeps
			  // for 5000 ms.
			  Thread.sleep(1000*seconds);
			}catch(InterruptedException ie)
			{
				System.out.println("failed sleep"+ie.getMessage());
			}
		}
	}

	//--------------------------------------------------------------------------------------
			
	public void toggleTestPrint(Hashtable args)
	{
		if((args.get("-help")!=null) ||
	       (args.get("-?")!=null))
		 {
		     System.out.println("  where options include:");
		     System.out.println("    -help or -?\tthis help message");
		     System.out.println("    this toggles whether to print test messages");
		     return;
		 }
		 // Each call flips the flag, so two calls in a row restore the previous echo setting.
		 testPrintOn=!testPrintOn;
	}

	
	//--------------------------------------------------------------------------------------
	public void viewDocTest(Hashtable args)
		{
			if((args.get("-help")!=null) ||
		       (args.get("-?")!=null))
			 {
		               System.out.println("text [-options]");
		               System.out.println("  where options include:");
		               System.out.println("    -help or -?\tthis help message");
		               System.out.println("    -doc <num>\tdisplay the text of the given document, \n\t\tif -doc option not specified, defaults to next document");
		               System.out.println("    -raw\tdisplay the raw document text assuming ASCII encoding");
		               System.out.println("    -hilight\tdisplay highlight as well, default - do not display highlights");

			       return;
			 }

			    try
			    {
                                // -doc resets the shared document cursor; without it the cursor
                                // left by the last text, hits or markup command is used, which is
                                // how those commands step through results in turn.
                                String docPos = (String) args.get("-doc");
			        if (docPos != null)
			            currentDoc = new Integer(docPos).intValue();
				// Either -hilight or -hilights turns on printing of each line's highlight under
				// the line.
				boolean showHiliteFlag = false;
				if (args.get("-hilight") != null || args.get("-hilights") != null)
				{
					showHiliteFlag =true;
				}
				// get the next result doc
				RWResultDoc doc = query.getResultDoc(currentDoc++);
				doc.setMaxLineSize(0);			// no line size limit
				// wrap around when done with all the documents
				if (currentDoc > query.getResultDocCount())
					currentDoc = 1;

				// The default path prints a header and then the formatted lines; -raw instead
				// copies the document's raw stream line by line.
				if (args.get("-raw") == null)
				{
		                        writer.println("Document " + doc.getDocId() + " of library " + doc.getLibraryName() + " has " + doc.getSize() + " bytes");
		                        // Lines are addressed from 1 up to getLineCount inclusive, and
		                        // gotoLine must come before getLineText and getLineHilight so that
		                        // both read the same line.
		                        int cc = doc.getLineCount();
			                for (int l = 1; l <= cc; l++)
		                         {
			                   doc.gotoLine(l);
			                   writer.println(doc.getLineText());
					   if(showHiliteFlag)
					   {
						// An empty highlight string means nothing on that line is highlighted, so
						// no extra line is printed for it.
						String lineHl = doc.getLineHilight();
						if(lineHl.length()>0)
						 writer.println(lineHl);
					   }
		                         }
					return;
				}
				else
				{
                                    try
				    {
					 // Do not try and assume anything about the raw stream other then it is binary.
					 // In general it may require knowledge of encodings etc.  To keep things simple,
					 // we will assume the data is in ASCII encoding.
					 BufferedReader in = new BufferedReader(new InputStreamReader(doc.getRawStream()));
					 String str;
					 // readLine strips line terminators and each line is written back with
					 // println, so the output carries writer's line endings, not the document's.
					 while ((str = in.readLine()) != null)
					 {
					     writer.println(str);
					 }
					 return;
				    }
				    catch (IOException e)
				    {
					 e.printStackTrace();
				    }
				}
			    }
			    catch (RWException rwe)
			    {
			        rwe.printStackTrace(writer);
			    }
			    catch (RWRuntimeException re)
			    {
			        re.printStackTrace(writer);
			    }
		            catch (NumberFormatException nfe)
                            {
                                writer.println("Invalid numeric parameter:" + nfe.getMessage());
			    }
		}

		/**
		 * Shows the hit count and then each hit twice over, once in positional order and once in
		 * ranked order, for the document at the shared cursor.
		 */
		public void viewHitsTest(Hashtable args)
		{
			if((args.get("-help")!=null) ||
		       (args.get("-?")!=null))
			 {
		               System.out.println("hits [-options]");
		               System.out.println("  where options include:");
		               System.out.println("    -help or -?\tthis help message");
		               System.out.println("    -doc <num>\tdisplay the hits information text for the given document, \n\t\tif -doc option not specified, defaults to next document");
			       return;
			 }

			    try
			    {
				// The cursor logic matches viewDocTest: read the document, advance, and go back to
				// 1 past the last result; for example, with 3 results and the cursor at 3,
				// document 3 is shown and the cursor becomes 1.
				String docPos = (String) args.get("-doc");
				if (docPos != null)
					currentDoc = new Integer(docPos).intValue();

				// get the next result doc
				RWResultDoc doc = query.getResultDoc(currentDoc++);
				// wrap around when done with all the documents
				if (currentDoc > query.getResultDocCount())
				       currentDoc = 1;
				// Each hit is printed through its own toString, so the format of a hit line comes
				// from RWDocHit.
				writer.println("Document has " + doc.getHitCount() + " hits");
				RWDocHit[] posHits = doc.getHits();
				writer.println("Positional Hits:");
				for (int i=0; i<posHits.length; i++)
					writer.println(posHits[i]);
				// The ranked list is fetched separately from the positional list, and both loops
				// print every element of their arrays.
				RWDocHit[] rankHits = doc.getRankedHits();
				writer.println("Ranked Hits:");
				for (int i=0; i<rankHits.length; i++)
					writer.println(rankHits[i]);
				return;
			    }
			    catch (RWException rwe)
			    {
				rwe.printStackTrace(writer);
			    }
			    catch (RWRuntimeException re)
			    {
				re.printStackTrace(writer);
			    }
		}

		/**
		 * Prints the document at the shared cursor through RWMarkedUpDoc, which produces the
		 * output line by line in the chosen markup style.
		 */
		public void viewMarkedupDocTest(Hashtable args)
		{
			if((args.get("-help")!=null) ||
		       (args.get("-?")!=null))
			 {
		               System.out.println("markup [-options]");
		               System.out.println("  where options include:");
		               System.out.println("    -help or -?\tthis help message");
		               System.out.println("    -doc <num>\tdisplay the text of the given document, \n\t\tif -doc option not specified, defaults to next document");
		               System.out.println("    -style <num>\tmarkup style  (0 - no markup,");
		               System.out.println("           1 - positional,");
		               System.out.println("           2 - ranked,");
		               System.out.println("           3 - blinking,");
		               System.out.println("           4 - italic,");
		               System.out.println("           5 - bold,");
		               System.out.println("           6 - color)");
				return;
			 }

			    try
			    {
				String docPos = (String) args.get("-doc");
				if (docPos != null)
					currentDoc = new Integer(docPos).intValue();

				// Without -style the markup style defaults to 1, listed in the help text as
				// positional; a non-numeric value is caught below as NumberFormatException.
				String ms = (String) args.get("-style");
				int markupStyle;
				if (ms != null) markupStyle = new Integer(ms).intValue(); else markupStyle = 1;

				// get the next result doc
				RWResultDoc doc = query.getResultDoc(currentDoc++);
				// wrap around when done with all the documents
				if (currentDoc > query.getResultDocCount())
					currentDoc = 1;
				// The marked-up view is built after the cursor has moved on, so a failure while
				// building it still leaves the cursor pointing at the next document.
				RWMarkedUpDoc mdoc = new RWMarkedUpDoc(doc, markupStyle);
				while (mdoc.hasMoreLines())
				{
					String l = mdoc.nextLine();
					writer.println(l);
				}
				return;
			    }
			    catch (RWException rwe)
			    {
				rwe.printStackTrace(writer);
			    }
			    catch (RWRuntimeException re)
			    {
				re.printStackTrace(writer);
			    }
		            catch (NumberFormatException nfe)
                            {
                                writer.println("Invalid numeric parameter:" + nfe.getMessage());
			    }
		}

		/**
		 * Lists, expands or marks the dictionary word senses or pattern expansions of one query
		 * word; all positions given in its options are 1-based.
		 */
		public void wordSenseTest(Hashtable args)
		{
			if((args.get("-help")!=null) ||
		       (args.get("-?")!=null))
			 {
		               System.out.println("senses [-options]");
		               System.out.println("  where options include:");
		               System.out.println("    -help or -?\tthis help message");
		               System.out.println("    -word <num>\tnumber of word whose senses or pattern expansions to use");
		               System.out.println("    -list\tdisplay the list of word senses or pattern expansions for a given query word");
		               System.out.println("    -select <num[,num]>\tconsider the specified word sense or pattern expansion");
		               System.out.println("    -delete <num[,num]>\tremove the specified word sense or pattern expansion from consideration");
		               System.out.println("    -all\tconsider all the word senses or pattern expansions");
		               System.out.println("    -clear\tremove all the word senses or pattern expansions from consideration");
		               System.out.println("    -exp <num>\tlist all the available expansions for a specified word sense");
				return;
			 }

			    try
			    {
				// look up word for which to display list of word senses
				String index = (String) args.get("-word");
				// -word is required for every option, including -list.
				if (index == null)
				{
					writer.println("Missing query word number");
					return;
				}
				// The same 1-based number is used two ways below: as pos-1 into queryWords when
				// that array is set, or passed unchanged to query.getWord; for example -word 2
				// reads queryWords[1] or query.getWord(2).
				int pos = new Integer(index).intValue();
	
				RWQueryWord word;
				// first check if this is a language-oriented context
				// control items - query words are stored in an array
				if (queryWords != null)
					word = queryWords[pos-1];
				else
					word = query.getWord(pos);
				// At most one of these two arrays becomes non-null, and word senses take priority:
				// pattern expansions are fetched only when the word has no senses.
				RWWordSense[] senses = null;
				RWPatternExpansion[] pExps = null;

				// get the word senses objects associated with this query word
				// there can be either word senses or pattern expansions, not both
				if (word.getWordSenseCount() > 0)
					senses = word.getAllWordSenses();
				else if (word.getPatternExpansionCount() > 0)
					pExps = word.getAllPatternExpansions();

				// -list returns once the list is printed, so any -exp, -select or -delete given
				// with it is ignored.
				if (args.get("-list") != null)
				{
					// if -list is specified, display the numbered list of dictionary word senses
					if (senses != null)
					{
						// Each entry is numbered from 1 to match the positions that -select,
						// -delete and -exp take; for example an active second sense prints as "*2.
						// " followed by the sense.
						writer.println("Query Word " + word + " has " + senses.length + " meanings");
						for (int s=0; s<senses.length; s++)
						{
							// senses deleted by the user are preceded by a blank
							writer.println((senses[s].isDeleted()?" ":"*") + (s+1) + ". " + senses[s]);
						}
					}
					else if (pExps != null)
					{
						writer.println("Query Word " + word + " has " + pExps.length + " pattern expansions");
						for (int p=0; p<pExps.length; p++)
						{
							// pattern expansions deleted by the user are preceded by a blank
							writer.println((pExps[p].isDeleted()?" ":"*") + (p+1) + ". " + pExps[p]);
						}
					}
					else
						writer.println("Query Word " + word + " has no dictionary or pattern expansions");
					return;
				}

				// -exp works only with dictionary word senses; a word that has only pattern
				// expansions gets the no-expansions message.
				String expPos = (String) args.get("-exp");
				if (expPos != null)
				{
					// display expansions (if any) for the specified word sense object
					if (senses == null)
					{
						writer.println("Query Word " + word + " has no dictionary expansions");
						return;
					}
					// The sense number is 1-based, so -exp 1 reads senses[0]; a number past the
					// end throws ArrayIndexOutOfBoundsException, which is not among the exceptions
					// caught here.
					int se = new Integer(expPos).intValue();
					// get expansions for the desired word sense object
					RWWordExpansion[] exps = senses[se-1].getAllWordExpansions();
					writer.println(senses[se-1].getWordExpansionCount() + " dictionary expansions found");
					for (int i=0; i<exps.length; i++)
						writer.println("\t" + exps[i]);
					return;
				}

				// test the marking of the word sense object as deleted or not
				if (senses != null)
				{
					// if -all or -clear is specified, mark all the word senses as deleted or not depending on the switch
					if (args.get("-all") != null || args.get("-clear") != null)
					{
						// With -all every sense is set to not deleted; with only -clear every
						// sense is set to deleted; when both are given, -all wins.
						for (int i=0; i<senses.length; i++)
							senses[i].setDeleted(args.get("-all") == null?true:false);
						return;
					}
					// test "selection"
					String selectStr = (String) args.get("-select");
					// -select does not return, so a -delete in the same command runs afterwards
					// and takes effect for any position named in both lists.
					if (selectStr != null)
					{
						// get an array of selected positions
						String[] statusParts = parseList(selectStr);
						for (int i=0; i<statusParts.length; i++)
						{
							int selectPos = new Integer(statusParts[i]).intValue();
							senses[selectPos-1].setDeleted(false);
						}
					}
					// Positions come from parseList and each must parse as an int, otherwise the
					// NumberFormatException handler prints an error; for example "-delete 1,3"
					// marks senses[0] and senses[2] as deleted.
					String deleteStr = (String) args.get("-delete");
					if (deleteStr != null)
					{
						// get an array of deleted positions
						String[] statusParts = parseList(deleteStr);
						for (int i=0; i<statusParts.length; i++)
						{
							int deletePos = new Integer(statusParts[i]).intValue();
							senses[deletePos-1].setDeleted(true);
						}
						return;
					}
				}
				else if (pExps != null)
				{
					// The pattern expansion branch applies the same rules as the sense branch:
					// -all wins over -clear, and -select runs before -delete.
					if (args.get("-all") != null || args.get("-clear") != null)
					{
						for (int p=0; p<pExps.length; p++)
							pExps[p].setDeleted(args.get("-all") == null?true:false);
						return;
					}
					// test "selection"
					String selectStr = (String) args.get("-select");
					if (selectStr != null)
					{
						// get an array of selected positions
						String[] statusParts = parseList(selectStr);
						for (int p=0; p<statusParts.length; p++)
						{
							int selectPos = new Integer(statusParts[p]).intValue();
							pExps[selectPos-1].setDeleted(false);
						}
					}
					// As with senses, deletion is applied after selection, so -delete has the
					// final say for a position named in both lists.
					String deleteStr = (String) args.get("-delete");
					if (deleteStr != null)
					{
						// get an array of deleted positions
						String[] statusParts = parseList(deleteStr);
						for (int p=0; p<statusParts.length; p++)
						{
							int deletePos = new Integer(statusParts[p]).intValue();
							pExps[deletePos-1].setDeleted(true);
						}
						return;
					}
				}
			    }
                            catch (NumberFormatException nfe)
                            {
                                writer.println("Invalid numeric parameter");
                            } 
			    catch (RWException rwe)
			    {
				rwe.printStackTrace(writer);
			    }
			    catch (RWRuntimeException re)
			    {
				re.printStackTrace(writer);
			    }
		}
}
