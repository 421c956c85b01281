/*
 * Test-console commands that drive a categorization service (RWCSService) and a query hit
 * explanation, each reading its options from a Hashtable of switches and printing usage instead of
 * acting when -help or -? is present. Objects and filters collect in the shared Vectors and are
 * addressed by 1-based switch values that each command turns into 0-based Vector positions.
 * Constant names passed as switch values are resolved through RWCSConstants.hashRefs into view,
 * relation type, direction and flag objects. Service exceptions are caught and printed so the
 * command loop keeps running, and testPrintOn decides whether the chosen service overload and OIDs
 * are traced. sv starts null, so a service must be assigned before any command that calls it.
 */
package com.drameren.hl.test;

import com.drameren.hl.RWBadParametersException;
import com.drameren.hl.RWBooleanOption;
import com.drameren.hl.RWBooleanProperty;
import com.drameren.hl.RWCSObject;
import com.drameren.hl.RWCSService;
import com.drameren.hl.RWCharProperty;
import com.drameren.hl.RWDocDownload;
import com.drameren.hl.RWDocHit;
import com.drameren.hl.RWDocSortKey;
import com.drameren.hl.RWException;
import com.drameren.hl.RWFloatProperty;
import com.drameren.hl.RWIntegerOption;
import com.drameren.hl.RWIntegerProperty;
import com.drameren.hl.RWLibrary;
import com.drameren.hl.RWLibraryField;
import com.drameren.hl.RWListItem;
import com.drameren.hl.RWLoginOption;
import com.drameren.hl.RWLoginSession;
import com.drameren.hl.RWMarkedUpDoc;
import com.drameren.hl.RWNotFoundException;
import com.drameren.hl.RWPatternExpansion;
import com.drameren.hl.RWQuery;
import com.drameren.hl.RWQueryProperty;
import com.drameren.hl.RWQueryWord;
import com.drameren.hl.RWRdbFunction;
import com.drameren.hl.RWRdbResultSet;
import com.drameren.hl.RWResultDoc;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.RWStringOption;
import com.drameren.hl.RWStringProperty;
import com.drameren.hl.RWWordExpansion;
import com.drameren.hl.RWWordSense;
import com.drameren.hl.categorization.RWCSAttrFilter;
import com.drameren.hl.categorization.RWCSAttrRetFilter;
import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.RWCSFilter;
import com.drameren.hl.categorization.datatypes.RWCSAttrInfo;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrName;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrVal;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjOID;
import com.drameren.hl.categorization.datatypes.RWCSObjType;
import com.drameren.hl.categorization.datatypes.RWCSRelDir;
import com.drameren.hl.categorization.datatypes.RWCSRelType;
import com.drameren.hl.categorization.datatypes.RWCSSelectDoc;
import com.drameren.hl.categorization.datatypes.RWCSView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class HighLevelAPITest
{
	public static final String STANDARD_PROMPT = "Enter command > ";
    public static final String EXPERT_PROMPT = "Expert selection command > ";
    /**
     * Starts at STANDARD_PROMPT; the field is public and non-final, so it can be switched to
     * EXPERT_PROMPT.
     */
    public String commandPrompt = STANDARD_PROMPT;

    /**
     * main sets this to the file named by -batch, or to standard input when no batch file is
     * given.
     */
    protected BufferedReader reader   = null;
    /**
     * Static and initially null; askWhyTest reports its errors here while the other commands use
     * System.out, so writer must be assigned before askWhyTest can report a failure.
     */
    protected static PrintWriter    writer   = null;

    /**
     * When true, the command lists of both help commands and the prompt go to System.out; when
     * false, those lists are not printed and the prompt goes to writer.
     */
    protected static boolean isConsoleInput = true;
    protected static boolean isBatch = false;

    protected static HighLevelAPITest test = null;
    
    /**
     * Passed to the RWLoginSession constructor. main stores an empty string here when -cfg is
     * absent, so the value is never null.
     */
    protected String				cfgFile;
    /**
     * Login session used to create, fetch and delete queries; logout sets it to null, after which
     * session-based commands need a new login.
     */
    protected RWLoginSession		session;
    /**
     * Stays null until optionTest first meets -handle query, then is kept so later query-level
     * options read and write the same thread handle.
     */
    protected RWQuery				query;
    /**
     * Libraries chosen for querying; logout clears this together with the session and query.
     */
    protected RWLibrary[]			libs;
    /**
     * Refilled on every server listing, so it holds only the names from the last fetch.
     */
    protected String[]				servers;
    /**
     * Display position within the last result set; every completed query resets this to 1 and both
     * displayed bounds to 0.
     */
    protected int					currentDoc;
    /**
     * One-based, inclusive bounds of the titles window last printed by displayTitlesTest. Both
     * start at 0, so a first call with no option starts at lastDisplayedDocNum + 1 = 1.
     */
    protected int					firstDisplayedDocNum;
    protected int					lastDisplayedDocNum;
    /**
     * Sequence number given to each new sort key; post-incremented per key and reset to 0 by the
     * sort command's -delete.
     */
    protected int keySequence = 0;
    /**
     * When true, processCommand accepts only help, words and senses, besides exit, quit and
     * logout, which are checked before the mode.
     */
    protected boolean expertSelectionMode = false;
    /**
     * Cleared whenever a different query becomes current or the current one is deleted, so a
     * library selection does not carry over to another query.
     */
    protected boolean libsSelected = false;
    /**
     * Filled from the query by the words command; set to null when an expert query starts.
     */
    protected RWQueryWord[] queryWords;
    /**
     * Chosen with rdb -set and used by every other rdb option; while it is null those options end
     * in the command's NullPointerException handler.
     */
    protected RWRdbFunction currentRdbFunc;

    /**
     * Every categorization command below calls through this reference without a null check.
     */
    RWCSService sv = null;

    /**
     * Pool of RWCSObject entries that -src_index, -dest_index and -index refer to, where 1 means
     * elementAt(0); clearAllCS empties it.
     */
    Vector objects = new Vector();
    /**
     * Attribute and relation filters picked by -afilt and -rfilt, again 1-based, so -afilt 2 reads
     * elementAt(1).
     */
    Vector attrFilters = new Vector();
    Vector relFilters = new Vector();

    Vector attrRetFilters = new Vector();
    Vector relRetFilters = new Vector();
    /**
     * Order matches catVectorIndex: Category 0, Profile 1, StoredQuery 2, Expert 3, Document 4.
     */
    RWCSObjType[] typeNames = {RWCSConstants.OBJ_TYPE_CATEGORY,RWCSConstants.OBJ_TYPE_PROFILE,RWCSConstants.OBJ_TYPE_SQUERY,RWCSConstants.OBJ_TYPE_EXPERT,RWCSConstants.OBJ_TYPE_DOC};
    /**
     * Gates only the trace lines; error messages are printed regardless.
     */
    boolean testPrintOn = true;
    
    /**
     * Relates cnt consecutive pooled objects to one source object, or to the top level of a view
     * when -src_index is absent.
     */
    public void addRelations(Hashtable sw)
    {
        if ((sw.get("-help") != null) || (sw.get("-?") != null)){
            System.out.println("    where options include:");
            System.out.println("    -help or -?\t this help message");
            System.out.println("\t-src_index <index of object, 1's based> \t index of reference single object which will be related to target objects");
            System.out.println("\t NOTE: if this value is set to \"null\", then objects add to top level of view");
            System.out.println("    -view <view type> \t  this is GLOBAL_VIEW or TRASH_VIEW. ");
			System.out.println("\t-rtype <relation type> \t can be REL_TYPE_PARENT_CHILD");
			System.out.println("\t-rel_dir <relation direction> \t can be REL_DIR_SOURCE or REL_DIR_DEST. MUST be REL_DIR_DEST if src_index is null)");
            System.out.println("    -dest_index <index, 1's based> \t what index to start these objects on ");
            System.out.println("    -cnt <count> \t number of these objects that will be related to single object");
        }
        else {
            String val = (String)sw.get("-src_index");
            RWCSObject srcObj = null;
            // The -1 sentinel selects the overload without a source object further down.
            int srcIdx = -1; // means toplevel
            if (val != null) {
        		// A value of 3 reads elementAt(2); a value outside the pool throws
        		// ArrayIndexOutOfBoundsException, which is not among the exceptions caught here.
        		srcIdx = Integer.parseInt(val) - 1;
        		srcObj = (RWCSObject)objects.elementAt(srcIdx);               
            }
        		    						        		    
        	RWCSView view = null;
            val = (String)sw.get("-view");
			// A name missing from hashRefs leaves view null, and a name that maps to a different
			// constant kind fails the cast with ClassCastException.
			if (val != null)
            	view = (RWCSView)RWCSConstants.hashRefs.get(val); 

			RWCSRelType relType = null;
		    val = (String)sw.get("-rtype");
			if (val != null)
				relType = (RWCSRelType)RWCSConstants.hashRefs.get(val);

			RWCSRelDir relDir = null;
		    val = (String)sw.get("-rel_dir");
			if (val != null)
				relDir = (RWCSRelDir)RWCSConstants.hashRefs.get(val);

			// Without -cnt, only one target object is used.
			int cnt = 1;
			val = (String)sw.get("-cnt");
			if (val != null) 
				cnt = Integer.parseInt(val);

			int dest_index = 1;
			val = (String)sw.get("-dest_index");
			if (val != null) 
				dest_index = Integer.parseInt(val);

			// For example, -dest_index 2 -cnt 3 gives objIdx 1 and targets the pool entries at
			// positions 1, 2 and 3.
			int objIdx = dest_index - 1;

			try {
				// tgtObj is built only for tracing; each service call builds the array again from
				// the same objIdx and cnt.
				RWCSObject[] tgtObj = getObjectsArray(objects,objIdx,cnt);
				// A top-level addition has no source object, so the view-only overload is used.
				if (srcIdx == -1) {
					if(testPrintOn)printOIDArray("addRelations (to view toplevel) target OID = ", tgtObj);
					if (testPrintOn) System.out.println("addRelations(view,relType,relDir,getObjectsArray(objects,dest_index,cnt)");
					sv.addRelations(view, relType, relDir, getObjectsArray(objects,objIdx,cnt));
				} else {
					if (testPrintOn) System.out.println("addRelations(srcObj,view,relType,relDir,getObjectsArray(objects,dest_index,cnt)");
					if(testPrintOn)printOID("addRelations source OID = ",srcObj);
					if(testPrintOn)printOIDArray("addRelations target OID = ", tgtObj);
					sv.addRelations(srcObj,view, relType, relDir, getObjectsArray(objects,objIdx,cnt));
				}
					
			} catch (RWRuntimeException e) {
				System.out.flush();
				System.out.println("RWRuntimeException: " + e.getMessage() );
				System.out.flush();
			} catch (RWException e) {
				System.out.flush();
				System.out.println("RWException: " + e.getMessage() );
				System.out.flush();
			}
			if (testPrintOn) System.out.println(" ");
			System.out.flush();
			         
        }
    }
    
	/**
	 * Shows which query word produced a given hit of a document in the current result set of
	 * query.
	 */
	public void askWhyTest( Hashtable p_sw )
	{
		if ( ( p_sw.get( "-help" ) != null ) || ( p_sw.get( "-?" ) != null ) )
		{
			System.out.println( "askwhy [-options]" );
			System.out.println( "  where options include:" );
			System.out.println( "    -help or -?\tthis help message" );
			System.out.println( "    -doc <num>\tnumber of the document of interest in the current result set" );
			System.out.println( "    -hit <num>\tdisplay the query word which produced given hit of the specified document" );
		}
		else
		{
			try
			{
				String s = (String)p_sw.get("-doc");

				if(s == null)
				{
					writer.println("Missing document number");
					return;
				}

				// A non-numeric value throws NumberFormatException, which the last catch reports.
				int docNum = new Integer(s).intValue();

				s = (String)p_sw.get("-hit");

				if(s == null)
				{
					writer.println("Missing document hit number");
					return;
				}

				int hitNum = new Integer(s).intValue();

				// The document number is passed unchanged, unlike the pool indexes, which are
				// shifted down by one; query must already hold a result set, because a null query
				// is not caught.
				RWResultDoc doc = this.query.getResultDoc(docNum);
				// Fetches the hit by number and passes the matching query word from askWhy to
				// printWord.
				printWord(doc.askWhy(doc.getHit(hitNum)));
			}
			catch(com.drameren.hl.RWException e)
			{
				e.printStackTrace(writer);
			}
			catch(com.drameren.hl.RWRuntimeException e)
			{
				e.printStackTrace(writer);
			}
			catch(NumberFormatException e)
			{
				writer.println("Invalid numeric parameter:" + e.getMessage());
			}
		}
	
	}

	/**
	 * Case-insensitive map from a type name to its position in typeNames; any other name, such as
	 * "Folder", returns -1.
	 */
	public int catVectorIndex(String s){
    	if (s == null)
    		return -1;
    	if (s.equalsIgnoreCase("Category"))
    		return 0;
    	else if (s.equalsIgnoreCase("Profile"))
    		return 1;
    	else if (s.equalsIgnoreCase("StoredQuery"))
    		return 2;
    	else if (s.equalsIgnoreCase("Expert"))
    		return 3;
    	else if (s.equalsIgnoreCase("Document"))
    		return 4;
    	else
    		return -1;
    }

    /**
     * Empties only the local pools, so later 1-based indexes restart from the next objects added;
     * objects already created on the service stay there.
     */
    public void clearAllCS( Hashtable sw )
    {
        if ( ( sw.get( "-help" ) != null ) || ( sw.get( "-?" ) != null ) ){
            System.out.println("  where options include:");
            System.out.println("    -help or -?\tthis help message");
            System.out.println("    resets (cleans) all created objects created in HighLevelAPITest (NOT in category SERVER!!!) ");
        }
        else {
            objects.removeAllElements();
            attrFilters.removeAllElements();
            relFilters.removeAllElements();
            attrRetFilters.removeAllElements();
            relRetFilters.removeAllElements();
            // Only a request to the JVM, made after dropping the references to the pooled objects.
            System.gc();
        }
    }

	/**
	 * Builds an attribute value whose Java type follows attrName.getType(); a null objVal, an
	 * unrecognised type code or a file error returns null.
	 */
	public RWCSObjAttrVal createAttrVal(RWCSObjAttrName attrName, String objVal){
		RWCSObjAttrVal attrVal = null;
		// attribute data type codes: STRING, INT/DATE numeric, BINARY/BLOB byte data read from a file, BOOLEAN
    	switch (attrName.getType()){
    	case RWCSObjAttrVal.INT:
    	case RWCSObjAttrVal.DATE:
    		if (objVal != null) 
    			attrVal = new RWCSObjAttrVal(Integer.parseInt(objVal));
    		break;
    	case RWCSObjAttrVal.STRING:
    		if (objVal != null) 
    			attrVal = new RWCSObjAttrVal(objVal);
    		break;
    	case RWCSObjAttrVal.BINARY:
    	case RWCSObjAttrVal.BLOB:
    		if (objVal != null){
    			BufferedInputStream bis = null;
    			try {
    				// objVal is a file path, and the whole file is copied into memory one byte at
    				// a time; the 2048-byte buffer grows as needed.
    				bis = new BufferedInputStream(new FileInputStream(objVal));
    				ByteArrayOutputStream ba = new ByteArrayOutputStream(2048);
    				int c;
    				while ((c = bis.read()) !=  -1){
    					ba.write(c);
    				}
    				attrVal = new RWCSObjAttrVal(ba.toByteArray());
    			} catch (FileNotFoundException e){
    				System.out.println("ERROR: file not found for setAttrVal byte array data: "+e.getMessage());
    			} catch (IOException e2){
    				System.out.println("ERROR: problems read from file for setAttrVal byte array data:"+e2.getMessage());
    			} finally {
    				if (bis != null) {
    					try {
    						bis.close();
    					} catch (IOException e3) {
    					}
    				}
    			}
    		}
    		break;
    	case RWCSObjAttrVal.BOOLEAN:
    		if (objVal != null){
    			// Boolean.valueOf yields true only for "true" in any letter case; every other
    			// string, including "yes", gives false.
    			boolean objBool = Boolean.valueOf(objVal).booleanValue();
    			attrVal = new RWCSObjAttrVal(objBool);
    		}
    		break;
    	}
    	return attrVal;
    }

	/**
	 * Deletes either by type with an optional attribute filter, or a run of pooled objects, passed
	 * as objects or as OIDs, with an optional flag in both cases.
	 */
	public void deleteObjects( Hashtable sw )
    {

        if ( ( sw.get( "-help" ) != null ) || ( sw.get( "-?" ) != null ) )
        {
            System.out.println("    where options include:");
            System.out.println("    -help or -?\t this help message");
            System.out.println("    -flags <flags> \t (optional)flags may be FLAG_OVERRIDE_VERSION (default no flags)");
            System.out.println("OPTIONS:");
            System.out.println("     1) delete objects corresponding to -types & -afilt:");
            System.out.println("        -types <object type(s)> \t what type(s) of objects to delete. May any or all(separate by space): Category,Profile,StoredQuery, or Expert");
            System.out.println("        -afilt <index of filter to use (start at 1)> \t (optional) specifies index of attribute filter to use (default: no filter)");
            System.out.println("     2) delete objects created via -cnt & -index:");
            System.out.println("        -cnt <count> \t number of objects of specified type to delete");
            System.out.println("        -index <index> \t what object to start delete  on (starts at 1)");
            System.out.println("     -byOID \t delete objects identified by oids (default by objs)");

        }
        else {
        	boolean isOID = false;
            // Presence of the switch is enough; its value is ignored.
            if (sw.get("-byOID") != null)
            	isOID = true;
            
            String val = (String)sw.get("-flags");
            RWCSObjFlag flag = null;
            if (val != null){
        		flag = (RWCSObjFlag)RWCSConstants.hashRefs.get(val);                           
            }
	        try{

	        	val = (String)sw.get("-cnt");
	        	// Without -cnt the type/filter mode applies and -index is ignored.
	        	if (val == null){
		        	val = (String)sw.get("-types");
		            RWCSObjType[] types = null;
		            if (val != null) {
		            	types = getObjTypes(val);   
		    		}
		        	
			    	val = (String)sw.get("-afilt");
				    RWCSAttrFilter afilt = null;
				    if (val != null){
			 		    // -afilt 1 selects elementAt(0) of attrFilters.
			 		    afilt = (RWCSAttrFilter)attrFilters.elementAt(Integer.parseInt(val)-1);	
				    }
				    if (flag != null){
					    // The filter overload needs both types and a filter; when -types is
					    // missing, types stays null and is passed on as null.
					    if(types !=null && afilt != null){
			                if (testPrintOn) System.out.println("deleteObjects(flags,types,afilt)");
					    	sv.deleteObjects(flag,types,afilt);
					    } else {
			                if (testPrintOn) System.out.println("deleteObjects(flags,types)");
					    	sv.deleteObjects(flag,types);
					    	
					    }
				    } else {
				    	if (types != null && afilt != null){
			                if (testPrintOn) System.out.println("deleteObjects(types,afilt)");
					    	sv.deleteObjects(types,afilt);
					    } else {
			                if (testPrintOn) System.out.println("deleteObjects(types)");
					    	sv.deleteObjects(types);
					    }
				    }
	        	} else {
	        		// Pool mode; for example -index 3 -cnt 2 deletes the entries at positions 2
	        		// and 3.
	        		val = (String)sw.get("-index");
	        		int idx = 1;
	        		if (val != null)
	        			idx = Integer.parseInt(val);
	        		int objIdx = idx - 1;
	        		// This branch runs only when -cnt is present, so the pool-size default is
	        		// always replaced by the parsed count.
	        		int cnt = objects.size();
		            val = (String)sw.get("-cnt");
					if (val != null){
			           	cnt = Integer.parseInt(val);
					}
				    // The same pool range is sent either as the objects themselves or as their
				    // OIDs, depending on -byOID.
				    if (!isOID){
				    	RWCSObject[] delObjs = getObjectsArray(objects,objIdx,cnt);
	                    if (testPrintOn) printOIDArray("deleteObjects OID = ", delObjs);
					    if (flag != null){
			                if (testPrintOn) System.out.println("deleteObjects(flags,delObjs");
					    	sv.deleteObjects(flag,delObjs);
					    } else {
			                if (testPrintOn) System.out.println("deleteObjects(delObjs)");
					    	sv.deleteObjects(delObjs);
					    }
				    } else {
				    	RWCSObjOID[] delOids = getOIDsArray(objects,objIdx,cnt);
	                    if (testPrintOn) printOIDArray("deleteObjects OID = ", delOids);
					    if (flag != null){
			                if (testPrintOn) System.out.println("deleteObjects(flags,delOids");
					    	sv.deleteObjects(flag,delOids);
					    } else {
			                if (testPrintOn) System.out.println("deleteObjects(delOids)");
					    	sv.deleteObjects(delOids);
					    }
				    }
		
	        	} 
            } catch (RWRuntimeException e) {
				System.out.flush();
				System.out.println("RWRuntimeException: " + e.getMessage() );
				System.out.flush();
	        } catch (RWException e) {
				System.out.flush();
				System.out.println("RWException: " + e.getMessage() );
				System.out.flush();
	        }
	        System.out.flush();
	        if (testPrintOn) System.out.println(" ");
        }
    }

	/**
	 * Removes relations from one source object, either to a run of pooled objects or to whatever
	 * matches types and filters.
	 */
	public void deleteRelations( Hashtable sw )
	{
		if ( ( sw.get( "-help" ) != null ) || ( sw.get( "-?" ) != null ) ){
			System.out.println("    where options include:");
			System.out.println("    -help or -?\t this help message");
			System.out.println("\t-src_index <index of object> \t index of object from/to which to delete relations. (if not specified,");
			System.out.println("\t\t\t\t\tthen objects are delete by types & filters below)");
			System.out.println("    -view <view type> \t  this is GLOBAL_VIEW or TRASH_VIEW. ");
			System.out.println("\t-rtype <relation type> \t can be REL__TYPE_PARENT_CHILD");
			System.out.println("\t-rel_dir <relation direction> \t can be REL_DIR_SOURCE or REL_DIR_DEST)");
			System.out.println("    -types <object type(s)> \t what types to return objects for. May any or all(separate by space): Category,Profile,StoredQuery, or Expert");
			System.out.println("    -afilt <index of filter to use (start at 1)> \t (optional) specifies index of attribute filter to use (default: no filter)");
			System.out.println("    -rfilt <index of relation filter to use (start at 1)> \t (optional) specifies index of relation attribute filter to use (default: no filter)");
			System.out.println("    -cnt <count> \t number of objects that will have relation to single object deleted");
			System.out.println("    -dest_index <index, 1's based> \t what index to start these objects on ");
		} else {
			// Slot 0 holds the attribute filter and slot 1 the relation filter; either slot may
			// stay null and is passed that way.
			RWCSFilter[] filters = new RWCSFilter[2];

			String val = (String)sw.get("-src_index");
			// The default of 1 has no effect: when -src_index is absent, srcObj stays null and the
			// pool is not read.
			int src_index = 1;
			if (val != null) 
				src_index = Integer.parseInt(val);
			int sobjIdx = src_index - 1;
			RWCSObject srcObj = null;
			if (val != null)
				srcObj = (RWCSObject)objects.elementAt(sobjIdx);

			RWCSView view = null;
	   		val = (String)sw.get("-view");
			if (val != null)
		   		view = (RWCSView)RWCSConstants.hashRefs.get(val); 

			RWCSRelType relType = null;
	    		val = (String)sw.get("-rtype");
			if (val != null)
				relType = (RWCSRelType)RWCSConstants.hashRefs.get(val);

			RWCSRelDir relDir = null;
	    		val = (String)sw.get("-rel_dir");
			if (val != null)
				relDir = (RWCSRelDir)RWCSConstants.hashRefs.get(val);

			RWCSObjType[] types = null;
			val = (String)sw.get("-types");
			if (val != null)
				types = getObjTypes(val);

			val = (String)sw.get("-afilt");
			if (val != null){
				filters[0] = (RWCSFilter)attrFilters.elementAt(Integer.parseInt(val)-1);
			}
			val = (String)sw.get("-rfilt");
			if (val != null){
				filters[1] = (RWCSFilter)relFilters.elementAt(Integer.parseInt(val)-1);
			}
			int cnt = 1;
			// The raw string is kept because its presence, not its value, chooses between the two
			// service overloads below.
			String cntVal = (String)sw.get("-cnt");
			if (cntVal != null) 
				cnt = Integer.parseInt(cntVal);

			int dest_index = 1;
			val = (String)sw.get("-dest_index");
			if (val != null) 
				dest_index = Integer.parseInt(val);
			
			// -dest_index 1 with -cnt 2 targets pool positions 0 and 1.
			int objIdx = dest_index - 1;
			try {
				boolean noFilters;
				if (filters[0] == null  && filters[1] == null)
					noFilters = true;
				else 
					noFilters = false;

				// A count selects the explicit target array; without it the service matches
				// targets by types and filters.
				if (cntVal != null){
					RWCSObject[] delRelObjs = getObjectsArray(objects,objIdx,cnt);
					if(testPrintOn)printOID("deleteRelations source OID: ",srcObj);
					if(testPrintOn)printOIDArray("deleteRelations target OID: ",delRelObjs);
					if (testPrintOn) System.out.println("deleteRelations(srcObject,view,relType,relDir,delRelObjs)");
					sv.deleteRelations(srcObj,view, relType, relDir, delRelObjs);
				} else {
					if(testPrintOn)printOID("deleteRelations source OID: ",srcObj);
					if (testPrintOn) System.out.println("deleteRelations(srcObject,view,relType,relDir,types,filters)");
					// types may be null here when -types was not given.
					sv.deleteRelations(srcObj,view, relType, relDir, types, filters);
				}
			} catch (RWRuntimeException e) {
				System.out.flush();
				System.out.println("RWRuntimeException: " + e.getMessage() );
				System.out.flush();
			} catch (RWException e) {
				System.out.flush();
				System.out.println("RWException: " + e.getMessage() );
				System.out.flush();
			}
			System.out.flush();
			if (testPrintOn) System.out.println(" ");
		}
	}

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

    /*
     * Runs calls against a categorization service from option tables and prints what comes back. Each
     * public method takes a Hashtable of option names mapped to their text and prints help if -help or
     * -? is present. Otherwise it turns the text into OIDs, constants, flags, object types and 1-based
     * picks from the held filter vectors, then calls the service overload that matches which optional
     * arguments were supplied. All methods share sv and the vectors: getObjectsByOID with -oids
     * appends its results to objects, and later -index options pick from there. Service exceptions are
     * printed, not rethrown.
     */


    // getObjectsByOID
    //    option -cnt: specifies count of how many objs to get
    //    option -oids: a list of OIDs to get objects for
    //    With -oids, returned objects will be added to vector for subsequent
    //      operations
    //   Unfortunately, index is done on the vector, not the server.
    public void getObjectsByOID ( Hashtable options) {
	String option;
	// print help if help option is present
	if ((options.get("-help") != null) || (options.get("-?") != null)) {
	    System.out.println("    where options include:");
	    System.out.println("    -help or -?\t this help message");
            System.out.println("    -index <index> \t object to start on (grab its oid for the call for test)");
	    System.out.println("    -cnt <cnt> \t number of objects");
	    System.out.println("\t-oids <list of oids> \t list of oid numbers (if -cnt,-index not specified). NOTE: will save retured objects so they may be accessed by an index option \n");
	    System.out.println("    -flags <flags> \t (optional)flags may be GET_DOC_CHILD_CNT or GET_CAT_CHILD_CNT or GET_EXPERT_CNT  (default no flags)");
	    System.out.println("\t-afiltret <index of ret filter to use> \t (optional) specifies index of return attribute filter to use (default: no filter)");
	return;
	}

	// some defaults;
	RWCSObjOID [] oids = null;
	RWCSObjFlag flag = null;
	RWCSAttrRetFilter afRet = null;

	// get our options
	String index_text = (String) options.get("-index");
	String oids_text = (String) options.get("-oids");
	String count_text = (String) options.get("-cnt");
     	// Defaults take every held object from the first one: index 1 gives start_index 0 and
     	// count becomes objects.size(); non-numeric -cnt or -index text throws an uncaught
     	// NumberFormatException.
     	int index,count; count = -1; index = 1;
	int start_index;

	if ( count_text != null )
	    count = Integer.parseInt(count_text);
	else
	    count = objects.size();

	if ( index_text != null )
	    index = Integer.parseInt(index_text);
	// Converts the 1-based option to a vector position; for example -index 3 -cnt 2 gives
	// start_index 2 and asks getObjectsArray for the third and fourth held objects.
	start_index = index - 1;

	// build an array of objects, and then use objects to create oids
	if ((count_text == null) && (oids_text != null)) {
	    StringTokenizer st;
	    if ( oids_text != null )
		st = new StringTokenizer(oids_text);
	    else {
		System.out.println("ERROR: must supply -oids option");
		st=null;
	    }
	    int numTokens = st.countTokens();
	    oids = new RWCSObjOID[numTokens];
	    long oid;
	    // Tokens are split on whitespace and each must parse as a long, so "12 40" yields two
	    // OIDs, 12 and 40, and any non-numeric token throws NumberFormatException.
	    for ( int i = 0 ; i < numTokens ; i++) {
		oid= Long.parseLong(st.nextToken());
		oids[i] = new RWCSObjOID(oid);
	    }
	}
	else {
	    RWCSObject resultObjs[] = getObjectsArray(objects,start_index,count);
	    oids = new RWCSObjOID[resultObjs.length];
	    // If getOID throws partway through, the message is printed and the remaining slots of oids
	    // stay null; the array is still passed to the service below.
	    try {
		for ( int i = 0 ; i < resultObjs.length ; i++)
		    oids[i] = resultObjs[i].getOID();
	    }
	    catch (RWRuntimeException rwEx) {
		System.out.flush(); System.out.println("RWRuntimeException: " + rwEx.getMessage());System.out.flush();
	    }
	    catch (RWException rwEx) {
		System.out.flush(); System.out.println("RWException: " + rwEx.getMessage()); System.out.flush();
	    }
	}

	// get optional flags (if any)
	option = (String) options.get("-flags");
	if ( option != null) {
	    // The flag is looked up by the exact option text, so only one flag name is taken here,
	    // unlike getObjectsByRelation, which hands the text to getFlags.
	    flag = (RWCSObjFlag) RWCSConstants.hashRefs.get(option);
	}

	// attr retfilt optoin
	option = (String) options.get("-afiltret");
	if ( option != null) {
	    // index is reused as a 1-based pick into attrRetFilters; the value 0 or anything past the
	    // vector's size throws ArrayIndexOutOfBoundsException.
	    index = Integer.parseInt(option);
	    afRet = (RWCSAttrRetFilter) attrRetFilters.elementAt(index-1);
	}

        // now call the method
	RWCSObject returnedObjects[]=null;
        try {
	    // Four overloads are covered by whether a flag and a return filter are present; the order
	    // of tests matters, because the last branch is reached only when both are set.
	    if ((flag == null) && (afRet == null)) {    // neither provided
		if (testPrintOn) System.out.println("getObjectsByOID(oids)");
		returnedObjects = sv.getObjectsByOID(oids);
	    }
	    else if (flag == null) {          // just no flag provided
		if (testPrintOn) System.out.println("getObjectsByOID(oids,afiltRet)");
		returnedObjects = sv.getObjectsByOID(oids,afRet);
	    }
	    else if (afRet == null) {
		if (testPrintOn) System.out.println("getObjectsByOID(flags,oids)");
		returnedObjects = sv.getObjectsByOID(flag,oids);
	    }
	    else {
		if (testPrintOn) System.out.println("getObjectsByOID(flags,oids,afiltRet)");
		returnedObjects = sv.getObjectsByOID(flag,oids,afRet);
	    }
	}
	catch (RWRuntimeException rwEx) {
	    System.out.flush(); System.out.println("RWRuntimeException: " + rwEx.getMessage()); System.out.flush();
	}
	catch (RWException rwEx) {
	    System.out.flush(); System.out.println("RWException: " + rwEx.getMessage()); System.out.flush();
	}
	System.out.flush();
	if (testPrintOn) printOIDArray("getObjectsByOID OID = ",returnedObjects);
	// Results are kept only when -oids was given; if objects held two entries and the call
	// returned three, the new ones become indexes 3 to 5 for later -index options.
	if ( oids_text != null && returnedObjects != null) {
	    for ( int i = 0 ; i < returnedObjects.length ; i++)
		objects.addElement(returnedObjects[i]);
	}
    }

    /**
     * With -index, related objects are fetched from that held object; without it, the overloads
     * that take no source object are called.
     */
    public void getObjectsByRelation ( Hashtable options ) {
	String option;
	// print help if help option is present
	if ((options.get("-help") != null) || (options.get("-?") != null)) {
	    System.out.println("    where options include:");
	    System.out.println("    -help or -?\t this help message");
	    System.out.println("\t-index <index of object> \t index of object to get related objects from (if not specified,");
	    System.out.println("\t\t\t\t\tthen objects that DON'T have relationship are returned");
	    System.out.println("    -view <view type> \t  this is GLOBAL_VIEW or TRASH_VIEW. ");
	    System.out.println("\t-rtype <relation type> \t can be REL__TYPE_PARENT_CHILD");
	    System.out.println("\t-rel_dir <relation direction> \t can be REL_DIR_SOURCE or REL_DIR_DEST)");
	    System.out.println("    -flags <flags> \t (optional)flags (separate multiple flags by spaces) may be FLAG_GET_DOC_CHILD_CNT,FLAG_GET_CAT_CHILD_CNT,FLAG_GET_EXPERT_CHILD_CNT,FLAG_GET_REL_ATTR,FLAG_RECURSIVE");
	    System.out.println("    -types <object type(s)> \t what types to return objects for. May any or all(separate by space): Category,Profile,StoredQuery, or Expert");
	    System.out.println("    -afilt <index of filter to use (start at 1)> \t (optional) specifies index of attribute filter to use (default: no filter)");
	    System.out.println("    -rfilt <index of relation filter to use (start at 1)> \t (optional) specifies index of relation attribute filter to use (default: no filter)");
	    System.out.println("\t-afiltret <index of ret filter to use> \t (optional) specifies index of return attribute filter to use (default: no filter)");
	    System.out.println("\t-rfiltret <index of relation ret filter to use> \t (optional) specifies index of relation return attribute filter to use (default: no filter)");
	return;
	}

	// some defaults;
	RWCSFilter filters[] = new RWCSFilter[4]; // filters to pass
	int index;
	RWCSObject obj=null;  // source object

	// get the source obj from our index
	String index_text = (String) options.get("-index");
	// index defaults to 1, but obj is fetched only when -index was given, so the default never
	// selects an object and obj stays null.
	if ( index_text != null ) {
	    index = Integer.parseInt(index_text);
	}
	else
	    index = 1;
	int start_index = index - 1;
	// get object, if we found a source
	if ( index_text != null ) {
	    obj = (RWCSObject) objects.elementAt(start_index);
	}

	RWCSView      view=null;
	RWCSRelType   relType=null;
	RWCSRelDir    relDir=null;
	RWCSObjFlag   flag=null;
	RWCSObjType[] objRetTypes=null;

	// view option
	option = (String) options.get("-view");
	if ( option != null) {
	    view = (RWCSView) RWCSConstants.hashRefs.get(option);
	}
	// rtype option
	option = (String) options.get("-rtype");
	if ( option != null) {
	    relType = (RWCSRelType) RWCSConstants.hashRefs.get(option);
	}
	// reldir option
	option = (String) options.get("-rel_dir");
	if ( option != null) {
	    relDir = (RWCSRelDir) RWCSConstants.hashRefs.get(option);
	}
	// flags option
	option = (String) options.get("-flags");
	if ( option != null) {
	    // getFlags receives the whole option text, which per the help may hold several
	    // space-separated flag names.
	    flag = getFlags(option);
	}
	// types option
	option = (String) options.get("-types");
	if ( option != null) {
	    objRetTypes = getObjTypes(option);
	}
	// afilt optoin
	option = (String) options.get("-afilt");
	// index is reused for each filter pick; every pick counts from 1, so -afilt 1 takes element 0
	// of attrFilters.
	if ( option != null) {
	    index = Integer.parseInt(option);
	    filters[0] = (RWCSFilter) attrFilters.elementAt(index-1);
	}
	// rfilt optoin
	option = (String) options.get("-rfilt");
	if ( option != null) {
	    index = Integer.parseInt(option);
	    filters[1] = (RWCSFilter) relFilters.elementAt(index-1);
	}
	// afiltret optoin
	option = (String) options.get("-afiltret");
	if ( option != null) {
	    index = Integer.parseInt(option);
	    filters[2] = (RWCSFilter) attrRetFilters.elementAt(index-1);
	}
	// rfiltret optoin
	option = (String) options.get("-rfiltret");
	if ( option != null) {
	    index = Integer.parseInt(option);
	    filters[3] = (RWCSFilter) relRetFilters.elementAt(index-1);
	}

        // now call the method
	RWCSObject returnedObjects[]=null;
        try {
	    // True only when all four slots are null; if any one is set, the full four-slot array goes
	    // to the service with the unset slots still null.
	    boolean emptyFilters = (filters[0] == null) && (filters[1] == null) &&
		(filters[2]==null) && (filters[3]==null);
	    // Eight overloads are chosen from three conditions: whether there is a source object,
	    // whether a flag is set, and whether any filter slot is set.
	    if ( obj != null ) {
		if ((flag == null) && emptyFilters) { // neither optonal arg provided
		    if (testPrintOn) System.out.println("getObjectsByRelation(object,view,relType,relDir,types)");
		    returnedObjects = sv.getObjectsByRelation(obj,view,relType,relDir,objRetTypes);
		}
		else if (flag == null) {          // just no flag provided
		    if (testPrintOn) System.out.println("getObjectsByRelation(object,view,relType,relDir,types,filters)");
		    returnedObjects = sv.getObjectsByRelation(obj,view,relType,relDir,objRetTypes,filters);
		}
		else if (emptyFilters) {
		    if (testPrintOn) System.out.println("getObjectsByRelation(object,view,relType,relDir,flags,types)");
		    returnedObjects = sv.getObjectsByRelation(obj,view,relType,relDir,flag,objRetTypes);
		}
		else {
		    if (testPrintOn) System.out.println("getObjectsByRelation(object,view,relType,relDir,flags,types,filters)");
		    returnedObjects = sv.getObjectsByRelation(obj,view,relType,relDir,flag,objRetTypes,filters);
		}
	    }
	    else {
		if ((flag == null) && emptyFilters) { // neither optonal arg provided
		    if (testPrintOn) System.out.println("getObjectsByRelation(view,relType,relDir,types)");
		    returnedObjects = sv.getObjectsByRelation(view,relType,relDir,objRetTypes);
		}
		else if (flag == null) {          // just no flag provided
		    if (testPrintOn) System.out.println("getObjectsByRelation(view,relType,relDir,types,filters)");
		    returnedObjects = sv.getObjectsByRelation(view,relType,relDir,objRetTypes,filters);
		}
		else if (emptyFilters) {
		    if (testPrintOn) System.out.println("getObjectsByRelation(view,relType,relDir,flags,types)");
		    returnedObjects = sv.getObjectsByRelation(view,relType,relDir,flag,objRetTypes);
		}
		else {
		    if (testPrintOn) System.out.println("getObjectsByRelation(view,relType,relDir,flags,types,filters)");
		    returnedObjects = sv.getObjectsByRelation(view,relType,relDir,flag,objRetTypes,filters);
		}
	    }
	    // Printing sits inside the try, so nothing is listed when the service throws.
	    if (testPrintOn) printOIDArray("REL RETURN OID ",returnedObjects);
	}
	catch (RWRuntimeException rwEx) {
	    System.out.flush(); System.out.println("RWRuntimeException: " + rwEx.getMessage()); System.out.flush();
	}
	catch (RWException rwEx) {
	    System.out.flush(); System.out.println("RWException: " + rwEx.getMessage()); System.out.flush();
	}
	System.out.flush();
	if (testPrintOn) System.out.println(" ");
    }

    /**
     * Fetches objects of the given types in a view and lets flags and up to two attribute filters
     * select the overload.
     */
    public void getObjectsByType ( Hashtable options ) {
	String option;
	// print help if help option is present
	if ((options.get("-help") != null) || (options.get("-?") != null)) {
	    System.out.println("    where options include:");
	    System.out.println("    -help or -?\t this help message");
	    System.out.println("    -types <object type(s)> \t what types to return objects for. May any or all(separate by space): Category,Profile,StoredQuery, or Expert");
            System.out.println("    -flags <flags> \t (optional)flags may be GET_DOC_CHILD_CNT or GET_CAT_CHILD_CNT or GET_EXPERT_CNT  (default no flags)");
	    System.out.println("    -view <view type> \t  this is GLOBAL_VIEW or TRASH_VIEW. ");
	    System.out.println("    -afilt <index of filter to use (start at 1)> \t (optional) specifies index of attribute filter to use (default: no filter)");
	    System.out.println("\t-afiltret <index of ret filter to use> \t (optional) specifies index of return attribute filter to use (default: no filter)");
	return;
	}

	// some defaults;
	RWCSObjFlag fl = null;
	RWCSView  view = null;
	// Slot 0 holds the attribute filter from -afilt and slot 1 the return filter from -afiltret.
	RWCSFilter filters[] = new RWCSFilter[2];  // filters passed
	int index;

	// get the types, and flags
	String type_text = (String) options.get("-types");
	RWCSObjType typesArray[] = null;
	if ( type_text != null)
	    typesArray = getObjTypes(type_text);

	String flag_text = (String) options.get("-flags");
	if ( flag_text != null)
	    fl = (RWCSObjFlag) RWCSConstants.hashRefs.get(flag_text);

	String view_text = (String) options.get("-view");
	if ( view_text != null)
	    view = (RWCSView) RWCSConstants.hashRefs.get(view_text);

	// afilt optoin
	option = (String) options.get("-afilt");
	if ( option != null) {
	    index = Integer.parseInt(option);
	    filters[0] = (RWCSFilter) attrFilters.elementAt(index-1);
	}
	// afiltret optoin
	option = (String) options.get("-afiltret");
	if ( option != null) {
	    index = Integer.parseInt(option);
	    filters[1] = (RWCSFilter) attrRetFilters.elementAt(index-1);
	}

	// now do call
	RWCSObject returnedObjects[] = null;
	try {
	    // True when neither filter slot is set; if either is set, both slots are passed.
	    boolean ffilters = (filters[0]==null) && (filters[1]==null);
	    // The test order picks the flag-and-filter overload last, reached only when a flag and at
	    // least one filter are both present.
	    if ( ffilters && (fl == null)) {
		if (testPrintOn) System.out.println("getObjectsByType(view,types)");
		returnedObjects = sv.getObjectsByType(view, typesArray);
	    }
	    else if (ffilters) {
		if (testPrintOn) System.out.println("getObjectsByType(view,flags,types)");
		returnedObjects = sv.getObjectsByType( view, fl, typesArray);
	    }
	    else if ( fl == null) {
		if (testPrintOn) System.out.println("getObjectsByType(view,types,filters)");
		returnedObjects = sv.getObjectsByType(view,typesArray,filters);
	    }
	    else {
		if (testPrintOn) System.out.println("getObjectsByType(view,types,filters)");
		returnedObjects = sv.getObjectsByType( view, fl, typesArray, filters);
	    }
	    if (testPrintOn) printOIDArray("getObjectsByType OID = ",returnedObjects);
	}
	catch (RWRuntimeException rwEx) {
	    System.out.flush(); System.out.println("RWRuntimeException: " + rwEx.getMessage()); System.out.flush();
	}
	catch (RWException rwEx) {
	    System.out.flush(); System.out.println("RWException: " + rwEx.getMessage()); System.out.flush();
	}

	System.out.flush();
	if (testPrintOn) System.out.println(" ");
	return;
    }

    /**
     * Takes no options besides help. If the service throws, returnedObjects stays null and is
     * still handed to printOIDArray.
     */
    public void getQueryObjects ( Hashtable options ) {
	// print help if help option is present
	if ((options.get("-help") != null) || (options.get("-?") != null)) {
	    System.out.println("    where options include:");
	    System.out.println("    -help or -?\tthis help message");
	return;
	}
	// some defaults;
	RWCSObject returnedObjects[] = null;

        // now call the method
        try {
	    if (testPrintOn) System.out.println("getQueryObjects()");
	    returnedObjects = sv.getQueryObjects();
	}
	catch (RWRuntimeException rwEx) {
	    System.out.flush(); System.out.println("RWRuntimeException: " + rwEx.getMessage()); System.out.flush();
	}
	catch (RWException rwEx) {
	    System.out.flush(); System.out.println("RWException: " + rwEx.getMessage()); System.out.flush();
	}
	System.out.flush();
	if (testPrintOn) printOIDArray("getObjects result OID = ",returnedObjects);
	if (testPrintOn) System.out.println(" ");
	return;
    }

    /**
     * Prints the attribute descriptions the service reports as valid for one object type, named by
     * -type.
     */
    public void getValidAttr ( Hashtable options ) {
	// print help if help option is present
	if ((options.get("-help") != null) || (options.get("-?") != null)) {
	    System.out.println("    where options include:");
	    System.out.println("    -help or -?\t this help message");
	    System.out.println("    -type <object type> \t object type: Category,Profile,StoreQuery,Expert,Document ");
	    return;
	}
	// some defaults
	RWCSAttrInfo infos[] = null;

	// get type of call we make
	String option_text = (String) options.get("-type");
	// A value of -1 means the -type text matched no type, and the method returns before calling
	// the service; any other value indexes typeNames.
	int index = catVectorIndex(option_text);
	if (index == -1 ) {
	    System.out.println("NO SUCH TYPE: " + option_text);
	    return;
	}

        // now call the method
	try {
	    infos = sv.getValidAttrs(typeNames[index]);
	}
	catch (RWRuntimeException rwEx) {
	    System.out.flush(); System.out.println("RWRuntimeException: " + rwEx.getMessage()); System.out.flush();
	}
	catch (RWException rwEx) {
	    System.out.flush(); System.out.println("RWException: " + rwEx.getMessage()); System.out.flush();
	}
	System.out.flush();
	// Skipped when the call failed, in which case infos is still null.
	if (infos != null)
	    printAttrInfo(infos);
	if (testPrintOn) System.out.println(" ");
    }

    /*
     * Drives tests of a login session, a query and a categorization service, either interactively or
     * from a batch file of commands. main sets up the shared writer and the reader from command-line
     * options, then passes each trimmed input line to processCommand. loginTest has to run first: it
     * creates the session, logs in, and builds the query and the RWCSService in sv, which newObjects,
     * newFilter and moveObjects all call. newObjects appends the objects it creates to the objects
     * vector, and moveObjects picks its parents and targets from that vector by 1-based position, so
     * objects must exist before they can be moved. newFilter keeps the filters it creates in four
     * vectors, one for each kind.
     */

    
    
    /**
     * Creates the session if needed, logs in unless the session is already logged in, and reports
     * servers, license and libraries. Last, it makes sure a query and a service exist. RWException
     * and RWRuntimeException are printed to writer instead of being thrown, so a failed step keeps
     * whatever state was set before it.
     */
    public void loginTest(Hashtable argsTable)
    {
        // Help goes to System.out even when -out redirects writer, and the method returns without
        // touching the session.
        if ((argsTable.get("-help") != null) || (argsTable.get("-?") != null))
        {
            System.out.println("login [-options]");
            System.out.println("  where options include:");
            System.out.println("    -help or -?\t\tthis help message");
            System.out.println("    -features\t\tdisplay supported features");
            System.out.println("    -standalone\t\tstandalone mode");
            System.out.println("    -mt\t\t\tmultithreaded mode");
            System.out.println("    -ns server_name\tlogin domain, e.g., cqns@myserver:1111");
            System.out.println("    -cfg file_name\tconfiguration file name");
            System.out.println("    -user username\tlogin user name");
            System.out.println("    -pswd password\tlogin password");

            return;
        }


        try
        {
            // Standalone mode is set before the session is built, so it only affects the first
            // call that constructs the session.
            if ( ((String)argsTable.get("-standalone")) != null)
            {
                RWLoginSession.setStandalone();
            }

            if (session == null)
            {
                session = new RWLoginSession(cfgFile, false);
            }

            if (argsTable.get("-features") != null)
            {
               // feature bit flags reported by the session
               int features = session.getFeatures();
               if ((features & 1) > 0) writer.println("  ASK_WHY");
               if ((features & 2) > 0) writer.println("  DICTIONARY_IF");
               if ((features & 4) > 0) writer.println("  DOC_SET");
               if ((features & 8) > 0) writer.println("  QBE");
               if ((features & 0x20) > 0) writer.println("  DOC_SORTING");
               if ((features & 0x40) > 0) writer.println("  QUERY_DICTIONARY");
               if ((features & 0x80) > 0) writer.println("  QUERY_LOGGING");
               if ((features & 0x200) > 0) writer.println("  DOWNLOAD");
               if ((features & 0x400) > 0) writer.println("  DELETE_DOC");
               if ((features & 0x800) > 0) writer.println("  RESORT_DOCS");
               if ((features & 0x1000) > 0) writer.println("  CLIENT_SERVER");
             }

            String user = (String)argsTable.get("-user");

            String password = (String)argsTable.get("-pswd");
            // Security is turned on just because -pswd is present; its value is used later as the
            // login password.
            if (password != null)
            {
                session.setOption(session.getInitHandle(), RWLoginOption.HL_OPT_USE_SECURITY,
                                  true);
            }

            if (argsTable.get("-mt") != null)
            {
                session.setOption(session.getInitHandle(), RWLoginOption.HL_OPT_MULTI_THREADED,
                                  true);
            }

            // On a repeat call this whole login and reporting block is skipped, and only the
            // service setup at the end still runs.
            if (!session.isLoggedIn())
            {
                

                // With -ns the login goes to that domain; otherwise it uses the default login. In
                // both cases user and password may be null.
                if (session.isClientServer())
                {
                    String ns = (String)argsTable.get("-ns");
                    if (ns == null)
                    {
                        session.login(user, password);
                    }
                    else
                    {
                        session.loginDomain(ns, user, password);
                    }

                    writer.println("Login successful");

                    int numServers = session.getServerCount();
                    writer.println("Number of servers: " + numServers);
                    // Server indices run from 1 to the count inclusive; library indices below
                    // follow the same rule.
                    for (int i = 1; i <= numServers; i++)
                    {
                        writer.println(session.getServerName(i));
                    }

                    int numUsers = session.getLoginCount();
                    writer.println("Number of users logged in: " + numUsers);
                }
                else
                {
                
                    writer.println("Standalone mode");

                    // A standalone login needs -cfg. Without it the method returns before the
                    // license check, the library listing and the service creation.
                    String cfg = (String)argsTable.get("-cfg");
                    if (cfg == null)
                    {
                       writer.println("Missing configuration file");
                       return;
                    }
                    session.setOption(session.getInitHandle(), RWLoginOption.HL_OPT_CONFIG_FILE_NAME, cfg);

                    if (user == null)
                    {
                        user = "tester";
                    }
                  	session.login(user, null);

                    writer.println("Login successful");
                }
	
                // Clearing query here means the service setup below builds a fresh query on the
                // new login, but only if sv is still null.
                query = null;

                try
                {
                    // A null result prints nothing. An empty string means the license is valid
                    // with no expiry date. RWNotFoundException is reported as an invalid license.
                    String checkResult = session.checkLicense("QUERY");
                    if (checkResult != null)
                    {
                        if (checkResult.length() > 0)
                            writer.println("Query License is valid and expires on " + checkResult);
                        else
                            writer.println("Query License is valid");
                    }
                }
                catch (RWNotFoundException knfe)
                {
                    writer.println("Search License is not valid");
                }

                int numLibs = session.getLibraryCount();
                writer.println("number of libraries: " + numLibs);
                writer.println("Libraries:");
                for (int i = 1; i <= numLibs; i++)
                {
                    writer.println(session.getLibrary(i));
                }

                // Only the client/server path can reach this with user null, because the
                // standalone path fills in a default user.
                if (user == null)
                {
                    writer.println("\nWARNING: login without username may cause problems when accessing Oracle database");
                }

				libs = session.getLibraries();
            }
            else
            {
                writer.println("Already logged in");
            }
            // This runs whether or not this call logged in, so a later login call still creates
            // the service if an earlier one failed before reaching it. Once sv exists neither
            // query nor sv is rebuilt; logout drops both, so a fresh login builds them again.
            if (sv == null) {
            	if (query == null)
            		query = session.createQuery(1);
        		sv = query.createCSService();
            }
            
        }
        catch (RWException re)
        {
			re.printStackTrace(writer);
        }
        catch (RWRuntimeException rre)
        {
			rre.printStackTrace(writer);
        }
    }


    /**
     * Looks up a word through the session, but only when bit 2 of the feature mask (DICTIONARY_IF
     * in loginTest) is set. Exceptions are printed to writer.
     */
    public void lookupTest(Hashtable argsTable)
    {
        if ((argsTable.get("-help") != null) || (argsTable.get("-?") != null))
        {
            System.out.println("lookup [-options]");
            System.out.println("  where options include:");
            System.out.println("    -help or -?\t\tthis help message");
            System.out.println("    -word <word>\tword to lookup");
            System.out.println("    -lang <language>\tlanguage to lookup");

            return;
        }


        try
        {
            // bit 2: dictionary interface feature
            int features = session.getFeatures();
            if ((features & 2) == 0)
            {
                writer.println("Lookup feature no allow here");
                return;
            }

            String word = (String)argsTable.get("-word");
            // A value equal to the option name itself is treated as missing.
            if ((word == null) ||
                word.equalsIgnoreCase("-word"))
            {
                writer.println("Missing lookup word");
                return;
            }

            // Without -lang the language is an empty string. When -lang's value is the option name
            // itself, the language falls back to rw_english.
            String lang = (String)argsTable.get("-lang");
            if (lang == null)
                lang = "";
            else if (lang.equalsIgnoreCase("-lang"))
                lang = "rw_english";

	        printWord(session.lookupWord(word, lang));
        }
        catch (RWException re)
        {
			re.printStackTrace(writer);
        }
        catch (RWRuntimeException rre)
        {
			rre.printStackTrace(writer);
        }
        catch (NumberFormatException nfe)
        {
			writer.println("Invalid numeric parameter:" + nfe.getMessage());
        }
    }


    /**
     * Parses the options, opens the output and the input, then passes lines to processCommand
     * until readLine returns null.
     */
    public static void main(String args[])
    {
        Hashtable argsTable = parseParams(args);

        // -out is checked before -help, so an unwritable output file ends the run even when help
        // was asked for. A value that starts with '-' counts as a missing file name.
        String outFile = (String)argsTable.get("-out");
		if (outFile != null)
        {
			if (outFile.startsWith("-"))
            {
              System.out.println("Missing output file name parameter");
              System.exit(0);
            }
            else
            {
			  File outf = new File(outFile);
			  try
			  {
				  writer = new PrintWriter(new BufferedWriter(new FileWriter(outf)), true);

			  }
			  catch (IOException ioe)
			  {
				 System.out.println("Unable to write to " + outFile);
				 System.exit(0);
			  }
		   }
        }
		else
		  writer = new PrintWriter(System.out, true);
	  

        if ((argsTable.get("-help") != null) || (argsTable.get("-?") != null))
        {
            System.out.println("java com.drameren.hl.HighLevelAPITest [-options]");
            System.out.println("  where options include:");
            System.out.println("    -help or -?\t\tthis help message");
            System.out.println("    -cfg <filename>\tstartup with client/server configuration file");
            System.out.println("    -batch <filename>\trun in batch mode using the command file");
			System.out.println("    -noprompt \t in batch mode don't print prompt");
			System.out.println("    -out <filename>\twrite output to the given file");

            System.exit(0);
        }


        HighLevelAPITest test = new HighLevelAPITest();
        test.cfgFile = (String)argsTable.get("-cfg");
        // A -cfg value that starts with '-' counts as a missing name and ends the run. An absent
        // -cfg becomes an empty string.
        if ( test.cfgFile != null)
        {
			if (test.cfgFile.startsWith("-"))
            {
				  writer.println("Missing file name parameter");
				  System.exit(0);
            }
        }
        else
		{
		  test.cfgFile = "";
		}
	    
        // echo is only consulted in batch mode, where -noprompt turns off the echo of each command
        // line. The prompt is still printed either way.
        boolean echo = true;
        String cmdFile = (String)argsTable.get("-batch");
		if (cmdFile != null)
        {
			if (cmdFile.startsWith("-"))
            {
				  writer.println("Missing command file name parameter");
				  System.exit(0);
            }
            else
            {
				  File cmdf = new File(cmdFile);
				  try
				  {
					  test.reader = new BufferedReader(new FileReader(cmdf));
				  }
				  catch (FileNotFoundException fnfe)
				  {
					 writer.println("Command file " + cmdFile + " not found");
					 System.exit(0);
				  }
				  
				  // Batch behaviour applies only once the command file has opened; a missing file
				  // has already ended the run.
				  isConsoleInput = false;
				  isBatch = true;
			}
			
			echo = (String)argsTable.get("-noprompt") == null;
	    }
		else
		{
		  test.reader = new BufferedReader(new InputStreamReader(System.in));
		}

		// The prompt is printed once, before the first line is read, not before every command.
		if (isConsoleInput)
		   System.out.print(test.commandPrompt);
		else
		   writer.print(test.commandPrompt);
		
		try
		{
           
            String cmdLine;
			while ((cmdLine = test.reader.readLine()) != null)
			{
				// Lines are trimmed before they are echoed and dispatched, so surrounding spaces
				// never reach processCommand.
				cmdLine = cmdLine.trim();
				if ((!isConsoleInput) && (echo))
					writer.println(cmdLine);

				test.processCommand(cmdLine);
			}
		}
		catch(IOException io)
		{
			// An IOException ends the read loop, and its stack trace goes to writer.
			io.printStackTrace(writer);
		}
    }
    
    
    /**
     * Moves a run of entries from the objects vector from a source parent and view to a
     * destination parent and view. It picks one of four service overloads depending on -byOID and
     * on whether -flags resolved to a value.
     */
    public void moveObjects(Hashtable argsTable) {
    	if ((argsTable.get("-help") != null) || (argsTable.get("-?") != null))
        {
            System.out.println("    where options include:");
            System.out.println("    -help or -?\tthis help message");
            System.out.println("    -src_parent <index,1's base> \t source parent object index");
            System.out.println("    -src_view <view type> \t  this is GLOBAL_VIEW or TRASH_VIEW. ");
            System.out.println("    -flags <flags> \t (optional)flags may be FLAG_OVERRIDE_VERSION  (default no flags)");
            System.out.println("    -dest_parent <index, 1's based> \t dest parent object index");
            System.out.println("    -dest_view <view type> \t  this is GLOBAL_VIEW or TRASH_VIEW. ");
            System.out.println("    -cnt <count> \t number of objects of specified type to move");
            System.out.println("    -index <index> \t what object to start move on ");
            System.out.println("    -byOID \t (optional) move objects identified by OIDs (default: by Objs)");
            return;
        }
 
        boolean byOID = false;
        if (argsTable.get("-byOID") != null)
           byOID = true;
        
        // Parents are given 1-based, so -src_parent 2 selects objects.elementAt(1). Without the
        // option the parent stays null and the default 1 is not used. A position past the end of
        // the vector throws ArrayIndexOutOfBoundsException, and a non-numeric value throws
        // NumberFormatException; neither is caught here.
        String temp = (String)argsTable.get("-src_parent");
        int sourceParentNumber = 1;
        if (temp != null) sourceParentNumber = Integer.parseInt(temp);
        int sourceParentIndex = sourceParentNumber - 1;
        RWCSObject srcParent = null;
        if (temp != null)
        	srcParent = (RWCSObject)objects.elementAt(sourceParentIndex);
        
        // View and flag names are looked up in RWCSConstants.hashRefs, and an unknown name gives
        // null. For -flags, null selects the overload that takes no flags.
        temp = (String)argsTable.get("-src_view");
        RWCSView srcView = null;
        if (temp != null)
        	srcView = (RWCSView)RWCSConstants.hashRefs.get(temp);
        
        temp = (String)argsTable.get("-flags");
        RWCSObjFlag flags = null;
        if (temp != null)
        	flags = (RWCSObjFlag)RWCSConstants.hashRefs.get(temp);
        
        temp = (String)argsTable.get("-dest_parent");
        int destParentNumber = 1;
        if (temp != null) destParentNumber = Integer.parseInt(temp);
        int destParentIndex = destParentNumber - 1;
        RWCSObject destParent = null;
        if (temp != null)
        	destParent = (RWCSObject)objects.elementAt(destParentIndex);
        
        temp = (String)argsTable.get("-dest_view");
        RWCSView destView = null;
        if (temp != null)
        	destView = (RWCSView)RWCSConstants.hashRefs.get(temp);
        
        // -cnt defaults to 1 and -index defaults to 1. For example, -index 3 -cnt 2 passes start 2
        // and count 2 to the array helper.
        temp = (String)argsTable.get("-cnt");
        int counter = 1;
        if (temp != null) counter = Integer.parseInt(temp);
        
        temp = (String)argsTable.get("-index");
        int objIndexBase1 = 1;
        if (temp != null) objIndexBase1 = Integer.parseInt(temp);
        int objIndexBase0 = objIndexBase1 - 1;
        
        try {
			if (testPrintOn)
		    	printOID("source object to move from: ", srcParent);
			if (testPrintOn)
				printOID("dest object to move to: ", destParent);
			
	    	// The targets are either the objects themselves or their OIDs, built from the same
	    	// start and count.
	    	if (!byOID) {
	    		RWCSObject[] targetObjs = getObjectsArray(objects, objIndexBase0, counter);
	    		if (testPrintOn)
	    			printOIDArray("moveObjects target OID :", targetObjs);
	    		if (flags != null) {
	    			if (testPrintOn)
    					System.out.println("moveObjects(srcParent,srcView,flags,destParent,destView,targetObjs)");
    				sv.moveObjects(srcParent, srcView, flags, destParent, destView, targetObjs);
	    		} else {
	    			if (testPrintOn)
	    				System.out.println("moveObjects(srcParent,srcView,destParent,destView,targetObjs)");
	    			sv.moveObjects(srcParent, srcView, destParent, destView, targetObjs);
	    		}
	    	} else {
	    		RWCSObjOID[] targetOids = getOIDsArray(objects, objIndexBase0, counter);
	    		if (testPrintOn)
	    			printOIDArray("moveObjects target OID :", targetOids);
	    		if (flags != null) {
	    			if (testPrintOn)
    					System.out.println("moveObjects(srcParent,srcView,flags,destParent,destView,targetOids)");
    				sv.moveObjects(srcParent, srcView, flags, destParent, destView, targetOids);
	    		} else {
	    			if (testPrintOn)
	    				System.out.println("moveObjects(srcParent,srcView,destParent,destView,targetOids)");
	    			sv.moveObjects(srcParent, srcView, destParent, destView, targetOids);
	    		}
	    	}
		} catch (RWRuntimeException  rwRuntime) {
			System.out.flush();
			System.out.println("RWRuntimeException: " + rwRuntime.getMessage());
			System.out.flush();
		} catch (RWException rwe) {
			System.out.flush();
			System.out.println("RWException: " + rwe.getMessage());
			System.out.flush();
		}
    	if (testPrintOn)
    		System.out.println(" ");
		System.out.flush();
    }
    
    /**
     * Asks the service for a new filter of the kind named by -type and adds it to that kind's
     * vector. An unknown kind creates nothing.
     */
    public void newFilter(Hashtable argsTable) {
    	if ((argsTable.get("-help") != null) || (argsTable.get("-?") != null))
        {
            System.out.println("  where options include:");
            System.out.println("    -help or -?\tthis help message");
            System.out.println("    -type <object type> \t what filter type to create: attr,rel,attrRet, or relRet ");
            return;
        }

    	String temp = (String)argsTable.get("-type");
    	// -type is required because there is no default kind.
    	if (temp == null) {
    		System.out.println("need to specify -type");
    		return;
    	}
    	
    	try {
			if (testPrintOn)
		    	System.out.println("getAttrFilter()");

			if (temp.equals("attr")) {
				attrFilters.addElement(sv.getAttrFilter());
			} else if (temp.equals("rel")) {
				relFilters.addElement(sv.getRelFilter());
			} else if (temp.equals("attrRet")) {
				attrRetFilters.addElement(sv.getAttrRetFilter());
			} else if (temp.equals("relRet")) {
				relRetFilters.addElement(sv.getRelRetFilter());
			} else {
				System.out.println("ERROR: no such attribute filter - none created");
			}
    		
    			
		} catch (RWRuntimeException  rwRuntime) {
			System.out.flush();
			System.out.println("RWRuntimeException (newFilter): " + rwRuntime.getMessage());
			System.out.flush();
		} catch (RWException rwe) {
			System.out.flush();
			System.out.println("RWException(newFilter): " + rwe.getMessage());
			System.out.flush();
		}

    	if (testPrintOn)
    		System.out.println(" ");
		System.out.flush();
    }
    
    
    /**
     * Creates -cnt objects of the chosen type through the service and appends them to objects,
     * which adds new positions that moveObjects can use.
     */
    public void newObjects(Hashtable argsTable)
    {
        if ((argsTable.get("-help") != null) || (argsTable.get("-?") != null))
        {
            System.out.println("  where options include:");
            System.out.println("    -help or -?\tthis help message");
            System.out.println("    -type <object type> \t what cat server object type to create: Category,Profile,StoredQuery,Expert");
            System.out.println("    -cnt <count> \t number of objects of specified type to create");
            return;
        }


        String temp = (String)argsTable.get("-type");
        // catVectorIndex maps the type name to one of the cases below. A result of -1 means the
        // name is unknown, and the method stops here.
        int objNum = catVectorIndex(temp);
        if (objNum == -1) {
        	System.out.println("NO SUCH TYPE: " + temp);
        	return;
        }
        
        temp = (String)argsTable.get("-cnt");
        // -cnt defaults to 0, so leaving it out asks the service for no objects and appends
        // nothing.
        int counter = 0;
        if (temp != null) counter = Integer.parseInt(temp);
        
        try
        {
            if (testPrintOn)
            	System.out.println("newObjects()");
        	switch (objNum) {
        	case 0:
        		RWCSObject[] catObjs = sv.newObjects(RWCSConstants.OBJ_TYPE_CATEGORY, counter);
        		// Only the first counter entries of the returned array are appended. With 3
        		// objects already stored and -cnt 2, the new objects become positions 4 and 5.
        		for (int i=0; i<counter; i++)
        			objects.addElement(catObjs[i]);
        		break;
        	case 1:
        		RWCSObject[] profObjs = sv.newObjects(RWCSConstants.OBJ_TYPE_PROFILE, counter);
        		for (int i=0; i<counter; i++)
        			objects.addElement(profObjs[i]);
        		break;
        	case 2:
        		RWCSObject[] queryObjs = sv.newObjects(RWCSConstants.OBJ_TYPE_SQUERY, counter);
        		for (int i=0; i<counter; i++)
        			objects.addElement(queryObjs[i]);
        		break;
        	case 3:
        		RWCSObject[] expertObjs = sv.newObjects(RWCSConstants.OBJ_TYPE_EXPERT, counter);
        		for (int i=0; i<counter; i++)
        			objects.addElement(expertObjs[i]);
        		break;
        	default:
        		// exercise the error path
        		try {
        			sv.newObjects(RWCSConstants.OBJ_TYPE_DOC, 0);
            	} catch (RWException rwe) {
            		System.out.println("newObjects ERROR CASE: " + rwe.getMessage());
            	}
        		break;
        	}
        } catch (RWRuntimeException  rwRuntime) {
			System.out.flush();
			System.out.println("RWRuntimeException: " + rwRuntime.getMessage());
			System.out.flush();
		} catch (RWException rwe) {
			System.out.flush();
			System.out.println("RWException: " + rwe.getMessage());
			System.out.flush();
		}
    	if (testPrintOn)
    		System.out.println(" ");
		System.out.flush();
    }

    /*
     * Command handlers for an interactive test driver of a categorization and search API. Each public
     * handler takes a Hashtable built by parseParams, prints usage and returns when -help or -? is
     * present, and otherwise works on the shared session, the lazily created query and the objects
     * vector. Option values and input errors go to the static writer, while object, OID and attribute
     * dumps go to System.out. Handlers do not call one another except the print helpers, so any order
     * of commands works once session is set.
     */


    /**
     * List, get or set login options
     */
    public void optionTest(Hashtable params)
    {
        // Usage goes to System.out and the method returns before touching the session, so help
        // works even without a login.
        if (params.get("-help") != null || params.get("-?") != null) {
            System.out.println("option [-options] - list or set login options");
            System.out.println("  where options include:");
            System.out.println("    -help or -?\t\tthis help message");
            System.out.println("    -list\t\tlist all the login options");
            System.out.println("    -name <option_name>\tname of login option to get or set; used with -handle option");
            System.out.println("    -value <val>\tvalue to set the login option to");
            System.out.println("    -handle " +
                               "<init | login | query>\tlevel at which login option is to be assigned; used with -name " +
                               "option");
            return;
        }

        // List all options
        if (params.get("-list") != null) {
            // Hashtable enumeration order is unspecified, so the listed names come out in no fixed
            // order.
            Enumeration names = RWLoginOption.opts.keys();
            while (names.hasMoreElements()) {
                String name = (String)names.nextElement();
                writer.println("\"" + name + "\"");
            }
            return;
        }

        String optName = (String)params.get("-name");
        String optValue = (String)params.get("-value");
        String handle = (String)params.get("-handle");
        // Every branch below either assigns this or returns, so 0 is never passed to setOption or
        // getOption.
        long objHandle = 0;

        // Only name and handle are required; a missing -value turns the command into a read
        // instead of a write.
        if (optName == null || handle == null || optName.length() <= 0) {
            writer.println("Missing login option name or handle");
            return;
        }

        // Check option name
        RWLoginOption option = (RWLoginOption)RWLoginOption.opts.get(optName);
        if (option == null) {
            writer.println("Invalid login option name " + optName);
            return;
        }

        // Check handle
        if (handle.equalsIgnoreCase("init")) {
            objHandle = session.getInitHandle();
        }
        else if (handle.equalsIgnoreCase("login")) {
            objHandle = session.getLoginHandle();
        }
        else if (handle.equalsIgnoreCase("query")) {
            // Query handle 1 is created once and cached in the field; later query-level commands
            // reuse it.
            if (query == null)
                query = session.createQuery(1);
            objHandle = query.getThreadHandle();
        }
        else {
            writer.println("Invalid login option handle: " + handle);
            return;
        }

        // Two exception types are caught below: NumberFormatException from integer parsing and
        // RWNotFoundException from the session calls.
        try {
            // Set login option
            int type = option.getValueType();
            // A bare -value with no argument is stored by parseParams as the string "-value", so
            // it arrives here as a non-empty set request.
            if (optValue != null && optValue.length() > 0) {
                // OPT_VOID_PTR and OPT_INT32 are handled through RWIntegerOption, OPT_BOOLEAN through
                // RWBooleanOption and OPT_STRING through RWStringOption; the cast must match the
                // option's real class.
                switch (type) {
                case RWLoginOption.OPT_VOID_PTR:
                case RWLoginOption.OPT_INT32:
                    // Text such as "12x" throws NumberFormatException, caught below with an
                    // "Invalid integer" message and no set.
                    int intValue = (new Integer(optValue)).intValue();
                    session.setOption(objHandle, (RWIntegerOption)option, intValue);
                    break;
                case RWLoginOption.OPT_BOOLEAN:
                    // Boolean parsing yields true only for "true" in any case; "yes" or "1"
                    // silently sets false.
                    boolean boolValue = (new Boolean(optValue)).booleanValue();
                    session.setOption(objHandle, (RWBooleanOption)option, boolValue);
                    break;
                case RWLoginOption.OPT_STRING:
                    session.setOption(objHandle, (RWStringOption)option, optValue);
                    break;
                default:
                    writer.println("Invalid login option type: " + type);
                    return;
                }
                // Printed only after a successful set; the default case returned earlier, so no
                // false success message is shown.
                writer.println("Set value of login option " + optName + " to " + optValue);
            }
            else {
                // Display value of login option
                switch (type) {
                case RWLoginOption.OPT_VOID_PTR:
                case RWLoginOption.OPT_INT32:
                    // Same type codes as the set branch, here reading the current value at the
                    // chosen handle level.
                    int intValue = session.getOption(objHandle, (RWIntegerOption)option);
                    writer.println("The value of login option \"" + optName + "\" is " + intValue);
                    break;
                case RWLoginOption.OPT_BOOLEAN:
                    boolean boolValue = session.getOption(objHandle, (RWBooleanOption)option);
                    writer.println("The value of login option \"" + optName + "\" is " + boolValue);
                    break;
                case RWLoginOption.OPT_STRING:
                    String stringValue = session.getOption(objHandle, (RWStringOption)option);
                    writer.println("The value of login option \"" + optName + "\" is \"" + stringValue + "\"");
                    break;
                default:
                    writer.println("Invalid login option type: " + type);
                    break;
                }
            }
        }
        catch (NumberFormatException e) {
            writer.println("Invalid integer login option value " + optValue);
        }
        catch (RWNotFoundException e) {
            writer.println(e);
        }
    }

    /**
     * Converts a comma delimited string into a list of strings.
     * @param str  the comma delimited string to be parsed
     * @return an array of strings
     */
    protected String[] parseList(String str)
    {
        // StringTokenizer skips empty fields, so "a,,b" gives {"a","b"} and an empty string gives
        // a zero-length array; countTokens sizes the array exactly.
        StringTokenizer st = new StringTokenizer(str, ",");
        String[] vals = new String[st.countTokens()];
        int i = 0;
        while (st.hasMoreTokens()) {
            vals[i++] = st.nextToken();
        }
        return vals;
    }

    /**
     * Parse a parameter string into a hashtable.  The string is assumed to
     * have the form "-name value ... -name value".  The value part is
     * optional.  Items enclosed in quotes are considered a single token.
     * @param paramStringIn  the list of parameters
     * @return the list of parsed parameters
     */
    protected static Hashtable parseParams(String paramStringIn)
    {
        // Returned hashtable of parameters
        Hashtable params = new Hashtable(20);

        // The param string with leading and trailing whitespace removed
        String paramString = paramStringIn.trim();

        // Use a tokenizer to parse the params
        StreamTokenizer st = new StreamTokenizer(new StringReader(paramString));
        // resetSyntax removes the default number, comment and word rules, so only the classes set
        // below apply and digits are plain word characters.
        st.resetSyntax();
        // Characters with codes 21 through 126 form words, so punctuation such as '-' stays inside
        // a token.
        st.wordChars(21, 126);
        st.whitespaceChars(' ', ' ');
        st.whitespaceChars('\t', '\t');
        // Quote characters make a quoted run one token whose sval has the quotes stripped, e.g.
        // -name 'a b' maps "-name" to "a b".
        st.quoteChar('\"');
        st.quoteChar('\'');

        String param = null;

        try {
            while (true) {
                // End of the parameters
                if (st.nextToken() == StreamTokenizer.TT_EOF) {
                    return params;
                }
                param = st.sval;
                // The first token of a pair must be an option name
                if (!param.startsWith("-")) {
                    break;
                }
                // An option at the end has no value
                if (st.nextToken() == StreamTokenizer.TT_EOF) {
                    params.put(param, param);
                    return params;
                }
                // If the second token is not an option name, then add
                // param/value pair.  Otherwise, push the token back.
                if (!st.sval.startsWith("-")) {
                    params.put(param, st.sval);
                    continue;
                }
                params.put(param, param);
                // pushBack makes the next nextToken return this same option token, so it is not
                // lost.
                st.pushBack();
            }
            // Reached only through the break above; an empty table is returned so no partial
            // options are acted on.
            writer.println("Invalid option: " + param);
            return new Hashtable();
        }
        catch (IOException e) {
            // On a read error the options parsed so far are returned instead of an empty table.
            writer.println("Error parsing parameter string: " + paramString);
        }
        return params;
    }

    /**
     * Parse a list of parameters into a hashtable.  The list is assumed to
     * have the form "-name value ... -name value".  The value part is
     * optional.  Option names are stored in lower case.
     * @param args  the list of parameters
     * @return the list of parsed parameters
     */
    protected static Hashtable parseParams(String[] args)
    {
        // Returned hashtable of parameters
        Hashtable params = new Hashtable(20);

        // Should be option/value pairs
        for (int i = 0; i < args.length; i++) {
            // Fail if not an option name
            if (!args[i].startsWith("-")) {
                // A value token must follow an option name, so any stray token rejects the whole
                // argument list.
                if (writer == null)
                    System.out.println("Invalid option: " + args[i]);
                else
                    writer.println("Invalid option: " + args[i]);
                return new Hashtable();
            }

            // Should be pairs
            if (i < args.length-1 && !args[i+1].startsWith("-"))
                params.put(args[i++].toLowerCase(), args[i]);
            else params.put(args[i].toLowerCase(), args[i]);
        }

        // Java evaluates put's arguments left to right, so the key uses args[i] before i++ and the
        // value reads the next element; {"-Name","Foo","-X"} gives "-name"="Foo" and "-x"="-X",
        // with keys lower-cased but values left as typed.
        return params;
    }

    /**
     * Test of changing password
     */
    public void passwordTest(Hashtable params)
    {
        // Prints usage to System.out and returns without checking the session.
        if (params.get("-help") != null || params.get("-?") != null) {
            System.out.println("password [-options]");
            System.out.println("  where options include:");
            System.out.println("    -help or -?\t\tthis help message");
            System.out.println("    -user <username>\tenter user name; used with -old and -new options");
            System.out.println("    -old <password>\tenter current user password; used with -user and -new options");
            System.out.println("    -new <password>\tenter new password; used with -user and -old options");
            return;
        }

        // Get user name, old and new password
        if (session.isLoggedIn()) {
            // All three values must be present; when the session is not logged in the command does
            // nothing and prints nothing.
            if ((params.get("-user") != null) &
                (params.get("-old") != null) &
                (params.get("-new") != null)) {
                try {
                    // Only RWBadParametersException is handled here; success prints no
                    // confirmation.
                    session.changePassword((String)params.get("-user"),
                                           (String)params.get("-old"),
                                           (String)params.get("-new"));
                }
                catch (com.drameren.hl.RWBadParametersException e) {
                    writer.println("Invalid user or password");
                }
            }
            else writer.println("Missing password values");
        }
    }

    /**
     * Prints five fixed object attributes, then every attribute reported by getValidAttrs.
     * getValidAttrs runs first, so attribArr is set even when a fixed attribute then fails; a
     * failure there skips only the remaining fixed lines. If getValidAttrs itself fails, attribArr
     * stays null and the loop is skipped.
     */
    void printAllAttrs(RWCSObject obj) {
        RWCSAttrInfo[] attribArr = null;
        try {
            attribArr = obj.getValidAttrs();
            System.out.println("attr name = "+RWCSConstants.OBJ_OID_ATTR_OID.valueOf()+"\nattr value = "+
                               obj.getAttrValue(RWCSConstants.OBJ_OID_ATTR_OID).toString()+"  (OID= "+
                               obj.getOID().valueOf()+" type= " +
                               obj.getObjType().valueOf()+")\n");
            System.out.println("attr name = "+RWCSConstants.OBJ_STR_ATTR_OTYPE.valueOf()+"\nattr value = "+
                               obj.getAttrValue(RWCSConstants.OBJ_STR_ATTR_OTYPE).toString()+"  (OID= "+
                               obj.getOID().valueOf()+" type= " +
                               obj.getObjType().valueOf()+")\n");
            System.out.println("attr name = "+RWCSConstants.OBJ_INT_ATTR_VERSION.valueOf()+"\nattr value = "+
                               obj.getAttrValue(RWCSConstants.OBJ_INT_ATTR_VERSION).toString()+"  (OID= "+
                               obj.getOID().valueOf()+" type= " +
                               obj.getObjType().valueOf()+")\n");
            System.out.println("attr name = "+RWCSConstants.OBJ_INT_ATTR_CTIME.valueOf()+"\nattr value = "+
                               obj.getAttrValue(RWCSConstants.OBJ_INT_ATTR_CTIME).toString()+"  (OID= "+
                               obj.getOID().valueOf()+" type= " +
                               obj.getObjType().valueOf()+")\n");
            System.out.println("attr name = "+RWCSConstants.OBJ_INT_ATTR_MTIME.valueOf()+"\nattr value = "+
                               obj.getAttrValue(RWCSConstants.OBJ_INT_ATTR_MTIME).toString()+"  (OID= "+
                               obj.getOID().valueOf()+" type= " +
                               obj.getObjType().valueOf()+")\n");
            
        } catch (RWException ex) {
            System.out.println("Error printAllAttrs: "+ex.getMessage());
        } catch (RWRuntimeException ex) {
            System.out.println("Error printAllAttrs: "+ex.getMessage());
        }
        if(attribArr == null) {
            System.out.println("NO valid attributes found");
            return;
        }
        for(int i=0; i<attribArr.length; i++) {
            // Each attribute has its own try, so one unreadable value does not stop the rest from
            // printing.
            try {
                System.out.println("attr name = "+attribArr[i].getName()+"\nattr value = "+
                                   obj.getAttrValue(attribArr[i].getAttrName()).toString()+"  (OID= "+
                                   obj.getOID().valueOf()+" type= " +
                                   obj.getObjType().valueOf()+")\n");
            }catch (RWException ex) {
                // The attribute name and loop index are joined with no separator, e.g. "title" at
                // index 3 prints "title3".
                System.out.println("Error printAllAttrs: (for attr: "+attribArr[i].getName() +i+") "+ex.getMessage());
            } catch (RWRuntimeException ex) {
                System.out.println("Error printAllAttrs: (for attr: "+attribArr[i].getName() +i+") "+ex.getMessage());
            }
            
        }	
    }
 
    /**
     * Lists each attribute's name and numeric type code; the array must not be null.
     */
    public void printAttrInfo(RWCSAttrInfo[] ai) {
        for(int i=0; i<ai.length; i++) {
            System.out.println("Attribute name: "+ai[i].getName()+ 
                               " attribute type number "+ai[i].getType());
        }
    }

    /**
     * Lists the handle of each stored object's HL cookie. The help branch does not return, so the
     * listing still follows the usage lines.
     */
    public void printHLB(Hashtable params)
    {
        if (params.get("-help") != null || params.get("-?") != null) {
            System.out.println("  where options include:");
            System.out.println("    -help or -?\tthis help message");
            System.out.println("    -all = prints all created so far");
        }
        for(int i=0; i<objects.size(); i++) {
            System.out.println("HLOBJECT: "+ ((RWCSObject)objects.elementAt(i)).getHLCookie().handle);
        }
    }

    /**
     * Reads the list type from list[0] and prints it once for the whole array, so at least one
     * item is needed; then prints each item's ID, name and description.
     */
    protected void printList(RWListItem[] list)
    {
        System.out.println("list type=" + list[0].getListType());
        for (int i = 0; i < list.length; i++) {
            System.out.println("index=" + i +
                               " itemID=" + list[i].getItemID() +
                               " itemName=" + list[i].getItemName() +
                               " itemDescription=" + list[i].getItemDescription());
        }
    } 

    /**
     * Prints the message and the object's OID; a null object or an OID lookup failure prints a
     * notice instead of throwing.
     */
    public void printOID(String msg, RWCSObject obj) {
        if(obj == null) {
            System.out.println("Object is null");
            return;
        }
        try {
            System.out.println(msg + " " + obj.getOID().valueOf()); 
        }
        catch(RWException e) {
            System.out.println("no oid available: " + e.getMessage());
        }
        catch(RWRuntimeException e) {
            System.out.println("no oid available: " + e.getMessage());
        }

    }

    /**
     * Delegates each element to printOID, so null elements and OID failures are reported per
     * element with the same message prefix.
     */
    public void printOIDArray(String msg, RWCSObject[] objArr) {

        if(objArr == null) {
            System.out.println("Result Objects array is null");
            return;
        }
        for(int i=0; i<objArr.length; i++) {
            printOID(msg, objArr[i]); 
        }
    }

    /**
     * Numbers the OIDs from 1 and prints each value directly with no lookup, so no exception
     * handling is needed.
     */
    public void printOIDArray(String msg, RWCSObjOID[] objArr) {
        if(objArr == null) {
            System.out.println("OID array is null");
            return;
        }
        for(int i=0; i<objArr.length; i++) {
            System.out.println("OID " + (i+1) + ":" + objArr[i].valueOf());
        }
    }

    /**
     * Same 1-based numbering as above, but each OID is fetched from its object inside its own try
     * so one failure does not stop the rest.
     */
    public void printOIDArray(RWCSObject[] objArr) {
        if(objArr == null) {
            System.out.println("Result Objects array is null");
            return;
        }
        for(int i=0; i<objArr.length; i++) {
            try {
                System.out.println("OID " + (i+1) + ":" + objArr[i].getOID().valueOf());
            }
            catch(RWException e) {
                System.out.println("no oid available: " + e.getMessage());
            }
            catch(RWRuntimeException e) {
                System.out.println("no oid available: " + e.getMessage());
            }
        }
    }

    /**
     * Builds an object array from the objects vector and prints its OIDs. Usage lines are printed
     * without returning, so the listing always follows.
     */
    public void printOIDs(Hashtable params)
    {
        if (params.get("-help") != null || params.get("-?") != null) {
            System.out.println("  where options include:");
            System.out.println("    -help or -?\tthis help message");
            System.out.println("    -index <number> \t index of object to start print oid on");
            System.out.println("    -cnt <count> \t number of objects to print oids of");
            System.out.println("\t-all = print oids of all created so far");
        }
        String index = (String)params.get("-index");

        int ind=1;
        // A non-numeric -index or -cnt throws NumberFormatException to the caller; nothing here
        // catches it.
        if(index != null)
            ind = Integer.parseInt(index);

        // Converts the 1-based -index to a 0-based position, e.g. -index 3 gives from 2.
        int from = ind-1;
        int to = 0;

        String cnt = (String)params.get("-cnt");
        RWCSObject[] objArr;
        // With -cnt, from and the -cnt number go to getObjectsArray; e.g. -index 3 -cnt 2 passes
        // (2, 2). Without -cnt, -index is ignored and the whole vector from 0 is used.
        if(cnt != null) {
            to = Integer.parseInt(cnt);
            objArr = getObjectsArray(objects, from, to);
        }
        else {
            objArr = getObjectsArray(objects, 0, objects.size());
        }
        printOIDArray(objArr);
    }

    /**
     * Prints the attributes that the given result flags asked to be fetched, reading each by
     * constant attribute name.
     */
    public void printResultAttrs(RWCSObject currObj, RWCSObjFlag flags) {
        try {
            // The child counts form an else-if chain, so at most one is printed, tested in the
            // order document, category, expert.
            if(flags.contains(RWCSConstants.OBJ_FLAG_GET_DOC_CHILD_CNT)) {
                System.out.println("DOC CHILD COUNT: "+ (currObj.getAttrValue(RWCSConstants.OBJ_INT_CATTR_DOC_CNT).getIntVal()));
            }
            else if(flags.contains(RWCSConstants.OBJ_FLAG_GET_CAT_CHILD_CNT)) {
                System.out.println("CAT CHILD COUNT: "+ (currObj.getAttrValue(RWCSConstants.OBJ_INT_CATTR_CAT_CNT).getIntVal()));
            }
            else if(flags.contains(RWCSConstants.OBJ_FLAG_GET_EXPERT_CHILD_CNT)) {
                System.out.println("EXPERT CHILD COUNT: "+ (currObj.getAttrValue(RWCSConstants.OBJ_INT_CATTR_EXPERT_CNT).getIntVal()));
            }
            // Relationship attributes are tested apart from the counts and can print alongside one
            // of them.
            if(flags.contains(RWCSConstants.OBJ_FLAG_GET_REL_ATTR)) {
                System.out.println("REL_OID_ATTR_RID: "+ (currObj.getAttrValue(RWCSConstants.REL_OID_ATTR_RID).getIntVal()));
                System.out.println("REL_INT_ATTR_RTYPE: "+ (currObj.getAttrValue(RWCSConstants.REL_INT_ATTR_RTYPE).getIntVal()));
                System.out.println("REL_OID_ATTR_TARGET: "+ (currObj.getAttrValue(RWCSConstants.REL_OID_ATTR_TARGET).getIntVal()));
                System.out.println("REL_INT_ATTR_COARSE_RANK: "+ (currObj.getAttrValue(RWCSConstants.REL_INT_ATTR_COARSE_RANK).getIntVal()));
                System.out.println("REL_INT_ATTR_FINE_RANK: "+ (currObj.getAttrValue(RWCSConstants.REL_INT_ATTR_FINE_RANK).getIntVal()));
                System.out.println("REL_BIN_ATTR_HLIGHT: "+ (currObj.getAttrValue(RWCSConstants.REL_BIN_ATTR_HLIGHT).getIntVal()));
                System.out.println("REL_INT_ATTR_HIT_AVG: "+ (currObj.getAttrValue(RWCSConstants.REL_INT_ATTR_HIT_AVG).getIntVal()));
                System.out.println("REL_INT_ATTR_MAX_HIT: "+ (currObj.getAttrValue(RWCSConstants.REL_INT_ATTR_MAX_HIT).getIntVal()));
                System.out.println("REL_INT_ATTR_NUM_HITS: "+ (currObj.getAttrValue(RWCSConstants.REL_INT_ATTR_NUM_HITS).getIntVal()));
                System.out.println("REL_BOOL_ATTR_MANUAL_ADD: "+ (currObj.getAttrValue(RWCSConstants.REL_BOOL_ATTR_MANUAL_ADD).getIntVal()));
            }
        }	
        catch (RWRuntimeException ex) {
            // Flushes before and after so the error line is not interleaved with earlier buffered
            // output.
            System.out.flush();
            System.out.println("RWRuntimeException: "+ex.getMessage());
            System.out.flush();
        }
        catch (RWBadParametersException ex) {
            System.out.flush();
            System.out.println("RWBadParametersException:" + ex.getMessage());
            System.out.flush();
        }
        catch(RWException ex) {
            System.out.flush();
            System.out.println("RWException: "+ex.getMessage());
            System.out.flush();
        }
    }

    /**
     * Prints the OID and all attributes of one stored object chosen by a 1-based -index (default
     * 1).
     */
    public void printValidAttrs(Hashtable params)
    {
        if (params.get("-help") != null || params.get("-?") != null) {
            System.out.println("  where options include:");
            System.out.println("    -help or -?\tthis help message");
            System.out.println("    -index <number> \t index to get object to print attributes of  (1's based)");
            return;
        }

        String index = (String)params.get("-index");

        int ind=1;
        if(index != null)
            ind = Integer.parseInt(index);

        // An index outside 1 to objects.size() makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException, which is not caught here.
        RWCSObject obj = (RWCSObject)objects.elementAt(ind-1);
        try {
            System.out.println("Valid attributes for OID: " + obj.getOID().valueOf());
        }
        catch(RWException e) {
            System.out.println("no oid available: " + e.getMessage());
        }
        catch(RWRuntimeException e) {
            System.out.println("no oid available: " + e.getMessage());
        }
        // Runs even when the OID lookup failed, since printAllAttrs handles its own errors.
        printAllAttrs(obj);
        System.out.println(" ");
    }

    /*
     * Runs a text-driven test console for a query API. Each input line is split into a command word
     * and a parameter string. The command is matched by prefix against a fixed table, and the options,
     * parsed into a Hashtable, go to a handler method. The handlers share the instance state (login
     * session, current query, library list, selection flags) and write results to the static writer,
     * so a login must come before most commands, and query-dependent commands rely on a query created
     * or selected earlier. After every line the prompt is printed so the next command can be read.
     */

    
    //Print a query word with its word senses and pattern expansions
    protected void printWord(RWQueryWord word)
    {
        // Writes the word with its type, then each sense with its part of speech and its nested
        // expansions with weights, then any pattern expansions. If the API throws part way
        // through, printing stops and the stack trace goes to writer, so the output for that word
        // may be partial.
        try
        {
            writer.println(word + " " + "(" + word.getWordType() + ")");
            // The counts guard each section, so a word with no senses prints no sense header at
            // all.
            if (word.getWordSenseCount() > 0) 
            {
                writer.println("Word sense count: " + word.getWordSenseCount());
                RWWordSense[] wordSenses = word.getAllWordSenses();
                for (int i = 0; i < wordSenses.length; i++) 
                {
                    writer.println("  " + wordSenses[i] + " " + "(" + wordSenses[i].getPartOfSpeech() + ")");
                    RWWordExpansion[] wordExpansions = wordSenses[i].getAllWordExpansions();
                    // Expansions are listed under the sense that owns them, indented four spaces
                    // against two for the sense line.
                    for (int j = 0; j < wordExpansions.length; j++) 
                    {
                        writer.println("    " + wordExpansions[j] + " " + "(" + wordExpansions[j].getWeight() + ")");
                    }
                }
            }
            // Pattern expansions belong to the word itself, not to a sense, so they are printed
            // once after all the senses, indented by three tabs.
            if (word.getPatternExpansionCount() > 0) 
            {
                writer.println("Pattern expansion count: " + word.getPatternExpansionCount());
                RWPatternExpansion[] patternExpansions = word.getAllPatternExpansions();
                for (int i = 0; i < patternExpansions.length; i++) 
                {
                    writer.println("\t\t\t" + patternExpansions[i] + " " + "(" + patternExpansions[i].getWeight() + ")");
                }
            }
        }
        catch (RWRuntimeException exception)
        {
            exception.printStackTrace(writer);
        }
    }
    
    //Process a single command
    protected void processCommand(String cmdline)
    {
        // Splits the line at its first space: the text before it, lower-cased, is the command, and
        // the rest is its parameter string. It then dispatches by prefix. Exit and logout are
        // tested before the mode check, so they work in both normal and expert selection mode.
        String cmd;
        String params;
        // A null, empty or '//'-prefixed line runs no command but still falls through to the
        // prompt output at the end.
        if ((cmdline == null) || (cmdline.length() == 0) || (cmdline.startsWith("//"))) 
        {
            // ignore empty and comment lines
        }
        else 
        {
            // Only the first space counts: for 'prop -name x -value y', cmd is 'prop' and params
            // is ' -name x -value y', with the leading space kept.
            int cmdEnd = cmdline.indexOf(' ');
            //get the command
            if (cmdEnd >= 0) 
            {
                cmd = cmdline.substring(0, cmdEnd).toLowerCase();
                //cmd represents the first word of the command string
                params = cmdline.substring(cmdEnd);
                //params is the rest of the command string
            }
            else
            //no parameters
            {
                // With no space the whole line is the command, so 'help' yields cmd 'help' and an
                // empty parameter string.
                cmd = cmdline.toLowerCase();
                params = "";
            }
            // Matching uses startsWith, so any word beginning with a command name, such as
            // 'exitnow', triggers that command.
            if ((cmd.startsWith("exit")) || (cmd.startsWith("quit")))
            {
                // Ends the whole JVM at once with status 0, without freeing the login.
                System.exit(0);
            }
            else if (cmd.startsWith("logout"))
            {
                // Frees the login, then drops the query, service and library references tied to it;
                // session is used directly here, so a login must have happened first.
                session.freeLogin();
                session = null;
                query = null;
                sv = null;
                libs = null;
            }
            else if (!expertSelectionMode)
            {
                // Branches are tested top to bottom and the first prefix match wins, so the order
                // decides which handler runs when one name begins with another. Each handler
                // receives the parameter string parsed into a Hashtable keyed by option names such
                // as '-help'.
                if (cmd.startsWith("help")) 
                {
                    // The command list is printed only for console input; with input from another
                    // source this command prints nothing.
                    if (isConsoleInput)
                    {
                        System.out.println("help\t\t\tlist of commnads");
                        System.out.println("<cmd> -help\t\thelp on a particular command");
                        System.out.println("exit\t\t\texit program");
                        System.out.println("logout\t\t\tperform logout sequence");
                        System.out.println("login [options]\t\tperform login sequence");
                        System.out.println("password [options]\tchange user password");
                        System.out.println("libs [options]\t\tset libraries for querying");
                        System.out.println("string [options]\tset query string for regular and fielded queries");
                        System.out.println("sort [options]\t\tspecify document sorting parameters");
                        System.out.println("query [options]\t\trun the query");
                        System.out.println("queries [options]\tmanage queries");
                        System.out.println("prop [options]\t\tget or set a property value");
                        System.out.println("option [options]\tget or set a login option");
                        System.out.println("titles [options]\tview the titles of the resulting documents");
                        System.out.println("text [options]\t\tview the document text and highlights");
                        System.out.println("markup [options]\tview the document text with hits marked up");
                        System.out.println("hits [options]\t\tview the document hit information");
                        System.out.println("askwhy [options]\tview query word which produced the hit");
                        System.out.println("lookup [options]\tlookup a word in the dictionary");
                        System.out.println("doc_set [options]\tmanage document sets for recurrent queries");
                        System.out.println("qbe [options]\t\tset options for query by example");
                        System.out.println("rdb [options]\t\trun RDB functions");
                        System.out.println("download [options]\tdownload query results to the client");
                        System.out.println("servers [options]\tview server information");
                        System.out.println("getlist [options]\tget the interested cross-lingual list");
                        System.out.println("newObjects [options]\t create new category server object");
                        System.out.println("resetObjects [options]\t reset category server object attributes");
                        System.out.println("saveObjects [options]\t save objects to category server");
                        System.out.println("newFilter [options]\t create a new attribute,relation,return attribute or return relation filter");
                        System.out.println("setFilterVals [options]\t set an attribute/value pair for a filter");
                        System.out.println("setRetFilterAttrs [options]\t set the attributes a return filter lets through");
                        System.out.println("setAttrVals [options]\t set attribute(s) value(s)");
                        System.out.println("getAttrVals [options]\t print out attribute(s) values");
                        System.out.println("getObjectsByOID [options]\t get category server objects by oid");
                        System.out.println("getObjectsByType [options]\t get category server objects by type");
                        System.out.println("deleteObjects [options]\t delete objects from category server");
                        System.out.println("getObjectsByRelation [options]\t get objects by relation from category server");
                        System.out.println("moveObjects [options]\t move objects in category server between views ");
                        System.out.println("addRelations [options]\t add relations between an object & objects in cat server");
                        System.out.println("deleteRelations [options]\t remove relations between an object & objects in cat server");
                        System.out.println("getValidAttr [options]\t get name/type for valid attributes of an object in cat server ");
                        System.out.println("setQueryDomain [options]\t sets the query domain to either category or library");
                        System.out.println("setQueryObjects [options]\t adds category server objects to query over");
                        System.out.println("getQueryObjects [options]\t gets category server objects to query over");
                        System.out.println("saveQuery [options]\t save query to cat server object attributes, and save docs from HLTHREAD to cat server");
                        System.out.println("restoreQuery [options]\t restore query from object into HLTHREAD ");
                        System.out.println("newAttrFilter [options]\t create new attribute filter for use in calls to cat server");
                        System.out.println("printValidAttrs [options]\t print all valid attributes/values of a specified object");
                        System.out.println("printOIDS [options]\t print range of OIDS (from previously created & saved objects)");
                        System.out.println("toggleTestPrint [options]\t turns on/off certain test messages");
                        System.out.println("printHLB [options]\t print the native handles of the objects");
                        System.out.println("clearAllCS [options]\t removes all references to objects/filters created with newObjects, and newFilter (from this jvm only!)");
                        System.out.println("sleep [options]\t sleep for xx seconds");
                    }
                }
                else if (cmd.startsWith("login")) 
                {
                    // The command is compared after lower-casing, so 'LOGIN' and 'Login' also
                    // reach this handler.
                    loginTest(parseParams(params));  
                }
                else if (cmd.startsWith("password")) 
                {
                    passwordTest(parseParams(params));  
                }
                else if (cmd.startsWith("libs")) 
                {
                    setLibrariesTest(parseParams(params));  
                }
                else if (cmd.startsWith("string")) 
                {
                    queryStringTest(parseParams(params));  
                }
                else if (cmd.startsWith("query")) 
                {
                    queryTest(parseParams(params));  
                }
                else if (cmd.startsWith("prop")) 
                {
                    propertiesTest(parseParams(params));  
                }
                else if (cmd.startsWith("titles")) 
                {
                     displayTitlesTest(parseParams(params));  
                }
                else if (cmd.startsWith("text")) 
                {
                    viewDocTest(parseParams(params));  
                }
                else if (cmd.startsWith("markup")) 
                {
                    viewMarkedupDocTest(parseParams(params));
                }
                else if (cmd.startsWith("hits")) 
                {
                     viewHitsTest(parseParams(params));  
                }
                else if (cmd.startsWith("askwhy")) 
                {
                    askWhyTest(parseParams(params));  
                }
                else if (cmd.startsWith("lookup")) 
                {
                   lookupTest(parseParams(params));  
                }
                else if (cmd.startsWith("sort")) 
                {
                    docSortTest(parseParams(params));  
                }
                else if (cmd.startsWith("doc_set")) 
                {
                    docSetTest(parseParams(params));  
                }
                else if (cmd.startsWith("qbe")) 
                {
                       qbeTest(parseParams(params));  
                }
                else if (cmd.startsWith("rdb")) 
                {
                    rdbTest(parseParams(params));  
                }
                else if (cmd.startsWith("download")) 
                {
                    downloadTest(parseParams(params));  
                }
                else if (cmd.startsWith("queries")) 
                {
                    queriesTest(parseParams(params));  
                }
                else if (cmd.startsWith("option")) 
                {
                    optionTest(parseParams(params));  
                }
                else if (cmd.startsWith("servers")) 
                {
                    serversTest(parseParams(params));  
                }
                else if (cmd.startsWith("getlist")) 
                {
                    getListTest(parseParams(params));  
                }
                else if (cmd.startsWith("newobjects")) 
                {
                    // Mixed-case names shown in the help, such as newObjects, match these
                    // lower-case prefixes because cmd was lower-cased above.
                    newObjects(parseParams(params));  
                }
                else if (cmd.startsWith("resetobjects")) 
                {
                    resetObjects(parseParams(params));  
                }
                else if (cmd.startsWith("saveobjects")) 
                {
                    saveObjects(parseParams(params));  
                }
                else if (cmd.startsWith("newfilter")) 
                {
                    newFilter(parseParams(params));  
                }
                else if (cmd.startsWith("setfiltervals")) 
                {
                    setFilterVals(parseParams(params));  
                }
                else if (cmd.startsWith("setretfilterattrs")) 
                {
                    setRetFilterAttrs(parseParams(params));  
                }
                else if (cmd.startsWith("setattrvals")) 
                {
                    setAttrVals(parseParams(params));  
                }
                else if (cmd.startsWith("getattrvals")) 
                {
                    getAttrVals(parseParams(params));  
                }
                else if (cmd.startsWith("getobjectsbyoid")) 
                {
                    getObjectsByOID(parseParams(params));  
                }
                else if (cmd.startsWith("getobjectsbytype")) 
                {
                    getObjectsByType(parseParams(params));  
                }
                else if (cmd.startsWith("deleteobjects")) 
                {
                    deleteObjects(parseParams(params));  
                }
                else if (cmd.startsWith("getobjectsbyrelation")) 
                {
                    getObjectsByRelation(parseParams(params));  
                }
                else if (cmd.startsWith("moveobjects")) 
                {
                    moveObjects(parseParams(params));  
                }
                else if (cmd.startsWith("addrelations")) 
                {
                    addRelations(parseParams(params));  
                }
                else if (cmd.startsWith("deleterelations")) 
                {
                    deleteRelations(parseParams(params));  
                }
                else if (cmd.startsWith("getvalidattr")) 
                {
                    getValidAttr(parseParams(params));  
                }
                else if (cmd.startsWith("setquerydomain")) 
                {
                    setQueryDomain(parseParams(params));  
                }
                else if (cmd.startsWith("setqueryobjects")) 
                {
                    setQueryObjects(parseParams(params));  
                }
                else if (cmd.startsWith("getqueryobjects")) 
                {
                    getQueryObjects(parseParams(params));  
                }
                else if (cmd.startsWith("savequery")) 
                {
                    saveQuery(parseParams(params));  
                }
                else if (cmd.startsWith("restorequery")) 
                {
                    restoreQuery(parseParams(params));  
                }
                else if (cmd.startsWith("newattrfilter")) 
                {
                    newFilter(parseParams(params + " -type attr"));  
                }
                else if (cmd.startsWith("printvalidattrs")) 
                {
                    printValidAttrs(parseParams(params));  
                }
                else if (cmd.startsWith("printoids")) 
                {
                    printOIDs(parseParams(params));  
                }
                else if (cmd.startsWith("toggletestprint")) 
                {
                    toggleTestPrint(parseParams(params));  
                }
                else if (cmd.startsWith("sleep")) 
                {
                    sleep(parseParams(params));  
                }
                else if (cmd.startsWith("clearallcs")) 
                {
                    clearAllCS(parseParams(params));  
                }
                else if (cmd.startsWith("printhlb")) 
                {
                    printHLB(parseParams(params));  
                }    
                else if (!cmd.startsWith("#")) 
                {
                    // Lines whose command starts with '#' are skipped silently; any other
                    // unmatched word is reported along with the full original line.
                    writer.println("Invalid Command: " + cmdline);
                }
            }
            else
                //expertSelectionMode
            {
                // Expert selection mode has its own help text and only the words and senses
                // commands; here '#' lines are not skipped and are reported as invalid.
                if (cmd.startsWith("help")) 
                {
                    if (isConsoleInput)
                    {
                        System.out.println("help\t\t\tlist of expert selection commands");
                        System.out.println("exit\t\t\texit program");
                        System.out.println("logout\t\t\tperform logout sequence");
                        System.out.println("<cmd> -help\t\thelp on a particular command");
                        System.out.println("exec\t\t\texecute query");
                        System.out.println("stop\t\t\thalt query and return to normal mode");
                        System.out.println("words [options]\t\tmanipulate query words");
                        System.out.println("senses [options]\tmanipulate word senses or pattern expansions");
                    }
                }
                else if (cmd.startsWith("words")) 
                {
                    queryWordsTest(parseParams(params));  
                }
                else if (cmd.startsWith("senses")) 
                {
                    wordSenseTest(parseParams(params));  
                }
                else 
                {
                    writer.println("Invalid Command: " + cmdline);
                }
            }
        }
        // The prompt follows every line, including blank, comment and invalid ones, and goes to
        // the console or to writer depending on where input comes from.
        if (isConsoleInput) 
        {
            System.out.print(commandPrompt);
        }
        else
        {
            writer.print(commandPrompt);
        }
        
    }
    
    //Set query property
    public void propertiesTest(Hashtable params)
    {
        // Handles 'prop'. With -list it prints every registered property name. With -name alone it
        // reads that property from the current query. With -name and -value it parses the value
        // according to the property's type code and sets it. Its help text always goes to
        // System.out, whatever the input source.
        if ((params.get("-help") != null) || (params.get("-?") != null))
        {
            System.out.println("prop [-options] - list or set query properties");
            System.out.println("  where options include:");
            System.out.println("    -help or -?\t\tthis help message");
            System.out.println("    -list\t\tlist all the properties");
            System.out.println("    -name <prop_name>\tname of property to get or set");
            System.out.println("    -value <val>\tvalue to set the property to");
        }
        else
        {
            try
            {
                // Property access needs a query object; if none exists, one is created from the
                // session, so this path needs a prior login.
                if (query == null) 
                {
                    //if query wasnt created, create a basic one
                    query = session.createQuery(1);
                }
                
                if (params.get("-list") != null)
                {
                    // Names come from the static RWQueryProperty.props table, the same table the
                    // name lookup below uses, so every listed name is accepted by -name.
                    Enumeration names = RWQueryProperty.props.keys();
                    while (names.hasMoreElements())
                    {
                        String qname = (String)names.nextElement();
                        writer.println("\"" + qname + "\"");
                    }
                }
                else
                {
                    String qname = (String)params.get("-name");
                    String qval = (String)params.get("-value");
                    Object pval = null;
                    if ((qname != null) && (qname.length() > 0))
                    {
                        // Lookup is by exact name; an unknown name prints an error and nothing
                        // else happens.
                        RWQueryProperty prop = (RWQueryProperty)RWQueryProperty.props.get(qname);
                        if (prop == null)
                        {
                            writer.println("Invalid property name " + qname);
                        }
                        else
                        {
                            int ptype = prop.getType();
                            // An absent or empty -value means a read; any other text is parsed and
                            // written.
                            if ((qval == null) || (qval.length() <= 0))
                            {
                                // The type code chooses the typed getter, and the cast to the
                                // matching property subclass must agree with that code; if the
                                // object were of another subclass, the cast would throw
                                // ClassCastException.
                                switch (ptype)
                                {
                                // integer property types
                                case RWQueryProperty.PROP_VOID_PTR:
                                case RWQueryProperty.PROP_INT32:
                                case RWQueryProperty.PROP_INT16:
                                case RWQueryProperty.PROP_INT8:
                                case RWQueryProperty.PROP_INT:
                                case RWQueryProperty.PROP_LONG:
                                case RWQueryProperty.PROP_PROCESS_ACTION:
                                case RWQueryProperty.PROP_DATE_STYLE:
                                case RWQueryProperty.PROP_PHRASE_TYPE:
                                case RWQueryProperty.PROP_SCHED_ALG:
                                case RWQueryProperty.PROP_LANGUAGE:
                                    {
                                        int ival = query.getProperty((RWIntegerProperty)prop);
                                        writer.println("The value of property \"" + qname + "\" is " + ival);
                                    }
                                    break;
                                // floating-point property type
                                case RWQueryProperty.PROP_FLOAT:
                                    {
                                        double fval = query.getProperty((RWFloatProperty)prop);
                                        writer.println("The value of property \"" + qname + "\" is " + fval);
                                    }
                                    break;
                                // boolean property type
                                case RWQueryProperty.PROP_BOOLEAN:
                                    {
                                        boolean bval = query.getProperty((RWBooleanProperty)prop);
                                        writer.println("The value of property \"" + qname + "\" is " + bval);
                                    }
                                    break;
                                // string property type
                                case RWQueryProperty.PROP_STRING:
                                    {
                                        String sval = query.getProperty((RWStringProperty)prop);
                                        // String values are shown in double quotes and character
                                        // values below in single quotes, so empty or blank values
                                        // remain visible.
                                        writer.println("The value of property \"" + qname + "\" is \"" + sval + "\"");
                                    }
                                    break;
                                // character property type
                                case RWQueryProperty.PROP_CHAR:
                                    {
                                        char cval = query.getProperty((RWCharProperty)prop);
                                        writer.println("The value of property \"" + qname + "\" is '" + cval + "'");
                                    }
                                    break;
                                default:
                                    // A type code outside the handled set prints an error instead
                                    // of a value.
                                    writer.println("Invalid property type: " + ptype);
                                }
                            }
                            else
                            {
                                switch (ptype)
                                {
                                // integer property types
                                case RWQueryProperty.PROP_VOID_PTR:
                                case RWQueryProperty.PROP_INT32:
                                case RWQueryProperty.PROP_INT16:
                                case RWQueryProperty.PROP_INT8:
                                case RWQueryProperty.PROP_INT:
                                case RWQueryProperty.PROP_LONG:
                                case RWQueryProperty.PROP_PROCESS_ACTION:
                                case RWQueryProperty.PROP_DATE_STYLE:
                                case RWQueryProperty.PROP_PHRASE_TYPE:
                                case RWQueryProperty.PROP_SCHED_ALG:
                                case RWQueryProperty.PROP_LANGUAGE:
                                    {
                                        int ival = 0;
                                        try {
                                            // Integer.valueOf rejects non-numeric text and values
                                            // beyond the int range, such as '3000000000'. The
                                            // early return skips both the set and the success
                                            // message.
                                            ival = (Integer.valueOf(qval)).intValue();
                                        } catch (NumberFormatException e) {
                                            writer.println("Invalid integer property value " + qval);
                                            return;
                                        }
                                        
                                        query.setProperty((RWIntegerProperty)prop, ival);
                                    }
                                    break;
                                // floating-point property type
                                case RWQueryProperty.PROP_FLOAT:
                                    {
                                        double fval = 0;
                                        try {
                                            // Double.valueOf accepts forms such as '0.5' or '1e3',
                                            // which gives 1000.0; bad text returns before anything
                                            // is changed.
                                            fval = (Double.valueOf(qval)).doubleValue();
                                        } catch (NumberFormatException e) {
                                            writer.println("Invalid floating-point property value " + qval);
                                            return;
                                        }
                                        
                                        query.setProperty((RWFloatProperty)prop, fval);
                                    }
                                    break;
                                // boolean property type
                                case RWQueryProperty.PROP_BOOLEAN:
                                    {
                                        // Boolean.valueOf yields true only for 'true' in any
                                        // letter case; any other text, such as 'yes' or '1',
                                        // stores false without an error.
                                        boolean bval = (Boolean.valueOf(qval)).booleanValue();
                                        query.setProperty((RWBooleanProperty)prop, bval);
                                    }
                                    break;
                                // string property type
                                case RWQueryProperty.PROP_STRING:
                                    {
                                        query.setProperty((RWStringProperty)prop, qval);
                                    }
                                    break;
                                // character property type
                                case RWQueryProperty.PROP_CHAR:
                                    {
                                        // Only the first character is used, so the value 'xyz'
                                        // stores 'x'; the non-empty check above guarantees that
                                        // charAt(0) exists.
                                        query.setProperty((RWCharProperty)prop, qval.charAt(0));
                                    }
                                    break;
                                default:
                                    writer.println("Invalid property type: " + ptype);
                                    // Returning here keeps the success message from printing when
                                    // nothing was set.
                                    return;
                                }
                                // The message echoes the raw text, not the parsed value, so for a
                                // boolean given as 'yes' it reports 'yes' even though false was
                                // stored.
                                writer.println("Set value of property " + qname + " to " + qval);
                            }
                          
                        }
                
                    }
                    else
                    {
                        writer.println("Missing property name");
                    }
                }
                
            }
            catch (RWRuntimeException exception)
            {
                // API runtime failures from creating the query or from getting and setting a
                // property are printed as stack traces to writer instead of being propagated.
                exception.printStackTrace(writer);
            }
        }
    }
 
    //Setup Query-by-Example
    public void qbeTest(Hashtable params)
    {
        // Handles 'qbe'. Both -doc and -words are required, and a query with at least one result
        // document must already exist, because the example document is chosen from the result set
        // by its number.
        if ((params.get("-help") != null) || (params.get("-?") != null))
        {
            System.out.println("qbe [-options]");
            System.out.println("  where options include:");
            System.out.println("    -help or -?\t\tthis help message");
            System.out.println("    -doc <doc_num>\tuse specified document for QBE");
            System.out.println("    -words <num_words>\tnumber of words from the document to use");
        }
        else
        {
            try
            {
                // The checks run in this order so a null query is never dereferenced by
                // getResultDocCount.
                if (query == null)
                {
                    writer.println("You have to run query first");
                }
                else if (query.getResultDocCount() <= 0)
                {
                    writer.println("You have to generate a result set first");
                }
                else
                {
                    String text = (String)params.get("-doc");
                    int docNum = 0;
                    if (text == null)
                    {
                        writer.println("Missing the QBE document number");
                    }
                    else
                    {
                        // -doc is parsed before -words is read, so a malformed document number is
                        // reported even when -words is missing.
                        docNum = Integer.valueOf(text).intValue();
                        text = (String)params.get("-words");
                        int wordnum = 0;
                        if (text == null)
                        {
                            writer.println("Missing the number of words to use");
                        }
                        else
                        {
                            wordnum = Integer.valueOf(text).intValue();
                            // The result document at docNum gives both the QBE document ID and
                            // the title for the confirmation line.
                            query.setQueryByExample(query.getResultDoc(docNum).getDocId(), wordnum, false);
                            writer.println(wordnum + " words from document \"" + query.getResultDoc(docNum).getDocTitle() + "\" will be used for QBE");
                        }
                    }
                }
            }
            catch (NumberFormatException exception)
            {
                // Both numeric parses end up here, so the message does not say which option was
                // malformed.
                writer.println("Invalid numeric value");
            }
            catch (RWException exception) 
            {
                exception.printStackTrace(writer);
            }
            catch (RWRuntimeException exception) 
            {
                exception.printStackTrace(writer);
            }
        }
    }

    //Manage queries
    public void queriesTest(Hashtable params)
    {
        // Handles 'queries'. Listing and counting run first, outside the try. Then -num, -delete,
        // -new and -id are applied in that fixed order, so one line can combine them. For example,
        // '-num 3 -delete 3' selects query 3 and then deletes it, leaving no current query.
        if ((params.get("-help") != null) || (params.get("-?") != null))
        {
            System.out.println("queries [-options]");
            System.out.println("  where options include:");
            System.out.println("    -help or -?\tthis help message");
            System.out.println("    -list\tlist all queries");
            System.out.println("    -num <num>\tnumber of query to select");
            System.out.println("    -delete <num>\tdelete specified query from queries list");
            System.out.println("    -id\tidentifier of current query");
            System.out.println("    -new\tcreate new current query");
        }
        else
        {
            if (params.get("-list") != null) 
            {
                // Enumerates the session's query ids; like -count, this uses session directly and
                // needs a prior login.
                Enumeration ids = session.getQueryIds();
                writer.println("Queries List of query Ids");
                while (ids.hasMoreElements())
                {
                    Integer id = (Integer) ids.nextElement();
                    writer.println("  " + id);
                }
            }
            if (params.get("-count") != null) 
            {
                writer.println("Number of queries: " + session.getQueryCount());
            }
            try
            {
                String text = (String)params.get("-num");
                if (text != null)
                {
                    // The fetched query becomes current, and libraries are marked as not selected
                    // for it.
                    query = session.getQuery(Integer.parseInt(text));
                    libsSelected = false;
                }
                text = (String)params.get("-delete");
                if (text != null)
                {
                    int num = Integer.parseInt(text);
                    // When the deleted query is the current one, the reference and the library
                    // flag are cleared first, so the deleted query is not used afterwards.
                    if ((query != null) && (num == query.getQueryId())) 
                    {
                        query = null;
                        libsSelected = false;
                    }
                    // Deletion goes to the session whether or not the query was current.
                    session.deleteQuery(num);
                }
                if (params.get("-new") != null)
                {
                    // Runs after -num and -delete, so when those options share the line, the newly
                    // created query ends up current.
                    query = session.createQuery(1);
                    writer.println("New query created");
                }
                if (params.get("-id") != null)
                {
                    // Reports the id of whichever query is current after the options above have
                    // been applied.
                    if (query != null)
                    {
                        writer.println("Query Id: " + query.getQueryId());
                    }
                    else
                    {
                        writer.println("No query currently selected");
                    }
                }
            } 
            catch (RWNotFoundException exception)
            {
                // A query id that is not found, for -num or -delete, skips every option after it;
                // only the exception text is printed.
                writer.println(exception);
            }
        }
    }

    /*
     * Runs interactive test commands against a retrieval session. Each method takes its options as a
     * Hashtable of option names to values. It prints help when -help or -? is present, and otherwise
     * calls the session, query, RDB-function or service objects and reports to writer or System.out.
     * The query commands share one RWQuery that is created on first use, so a string set by the string
     * command is used by the next query run, and the words command works on the word list of that same
     * query. The RDB command keeps the selected function in currentRdbFunc across calls. The reset and
     * restore commands pick objects by one-based position in the objects vector and pass them to sv.
     * Library exceptions are caught inside each method and printed, not rethrown.
     */


    //***********************************************************
	// QUERY COMMANDS
	//***********************************************************	
	public void queryStringTest(Hashtable nameValuePairs)
	{
		if (nameValuePairs.get("-help") != null ||
			nameValuePairs.get("-?") != null)
		{
		  	System.out.println("string [-options] - set query string for doc body or one of the fields");
		    System.out.println("  where options include:");
		    System.out.println("    -help or -?\t\tthis help message");
		    System.out.println("    -field <name>\tname of field for fielded query");
		    System.out.println("    -body\t\tthe value is for the doc body");
		    System.out.println("    -value <str>\tquery string");
		    System.out.println("    -delete\t\tdelete the existing query string");
		    return;
		}
		
		try
	    {
	        // Creating the query here lets a query string be set before any query has been run.
	        if (query == null)
	            query = session.createQuery(1);  
	        // -delete wins over every other option: the string is removed and nothing is set or
	        // shown.
	        if (nameValuePairs.get("-delete") != null)
	        {
	            query.deleteQueryString();
	            return;
	        }
	        String value = (String)nameValuePairs.get("-value");
	        if (nameValuePairs.get("-body") != null)
	        {
	            // A value equal to the option name itself counts as absent, so -body without a
	            // usable value only shows the current body string.
	            if (value != null && !value.equalsIgnoreCase("-value"))
	                query.setQueryString(value.getBytes());
	            writer.println("Document body query string: \"" + query.getQueryString() + "\"");
	            return;
	        }
	        String field = (String)nameValuePairs.get("-field");
	        // Without -body or -field the command does nothing, even when -value is given.
	        if (field != null)
	        {
	            // A field name equal to "-field" is treated as a missing name.
	            if (field.equalsIgnoreCase("-field"))
	            {
	                writer.println("Missing field name");
	                return;
	            }
	            // Same rule as for the body: with no usable value, "-field title" only prints the
	            // string currently set for title.
	            if (value != null && !value.equalsIgnoreCase("-value"))
	                query.setQueryString(value.getBytes(), field);
	            writer.println("Query string for field <" + field + ">: \"" + query.getQueryString(field) + '\"');
	            return;
	        }
	    }
	    catch (RWRuntimeException re)
	    {
	        re.printStackTrace(writer);
	    }
	}
	
	public void queryTest(Hashtable nameValuePairs)
	{
		if (nameValuePairs.get("-help") != null ||
			nameValuePairs.get("-?") != null)
		{
		  	System.out.println("query [-options]");
		    System.out.println("  where options include:");
		    System.out.println("    -help or -?\t\tthis help message");
		    System.out.println("    -type concept|boolean|pattern\tquery type, default - concept");
		    System.out.println("    -string <str>\tquery string");
		    System.out.println("    -max_docs <num>\tmaximum number of documents to retrieve, default - 100");
		    System.out.println("    -expert\t\trun on the expert mode");
		    System.out.println("    -recur\t\tquery over the current document set");
		    return;
		}
		
		if (!libsSelected)
	    {
	        writer.println("No libraries selected for query");
	        return;
	    }
		
	    try
	    {
	        if (query == null)
	            query = session.createQuery(1);
	        String maxDocsStr = (String)nameValuePairs.get("-max_docs");
	        // Default of 100 documents. A non-numeric -max_docs such as "abc" prints a message and
	        // keeps 100, and the command still runs.
	        int maxDocs = 100;
	        if (maxDocsStr != null)
	        {
	            try
	            {
	                maxDocs = new Integer(maxDocsStr).intValue();
	            }
	            catch (NumberFormatException nfe)
	            {
	                writer.println("Invalid max_docs value: " + maxDocsStr);
	            }
	        }
	        // Set on every run, so leaving out -max_docs brings the limit back to 100 even if an
	        // earlier run used another value.
	        query.setProperty(RWQueryProperty.MAX_DOCS_PROPERTY, maxDocs); 
	        writer.println("Max documents to retrieve: " + 
	            query.getProperty(RWQueryProperty.MAX_DOCS_PROPERTY));
	        String queryType = (String)nameValuePairs.get("-type");
	        // Expert mode is set or cleared on every run. Clearing queryWords stops the words
	        // command from using a list left over from an earlier query.
	        if (nameValuePairs.get("-expert") != null)
	        {
	            queryWords = null;
	            query.setExpertQuery(true);
	        }
	        else
	            query.setExpertQuery(false);
	        // The type changes only when -type is given; otherwise the query keeps its current
	        // type, which the end of this method always sets back to DO_CONCEPT_QUERY.
	        if (queryType != null)
	        {
	            if (queryType.equalsIgnoreCase("concept"))
	                query.setQueryType(RWQuery.DO_CONCEPT_QUERY);
	            else if (queryType.equalsIgnoreCase("boolean"))
	                query.setQueryType(RWQuery.DO_BOOLEAN_QUERY);
	            else if (queryType.equalsIgnoreCase("pattern"))
	                query.setQueryType(RWQuery.DO_PATTERN_QUERY);
	            else
	            {
	                writer.println("Invalid query type value: " + queryType + 
	                    ". Defaulting to concept query.");
	                query.setQueryType(RWQuery.DO_CONCEPT_QUERY);
	            }
	        }
	        // Maps the numeric type back to a label for the result message; for any other type the
	        // label stays whatever -type held.
	        switch (query.getQueryType())
	        {
	        case RWQuery.DO_BOOLEAN_QUERY:
	            queryType = "BOOLEAN";
	            break;
	        case RWQuery.DO_CONCEPT_QUERY:
	            queryType = "CONCEPT";
	            break;
	        case RWQuery.DO_PATTERN_QUERY:
	            queryType = "PATTERN";
	            break;
	        case RWQuery.DO_EXAMPLE_QUERY:
	            queryType = "EXAMPLE";
	        }
	        // Without -string the query uses the string from the previous run or from the string
	        // command.
	        String queryString = (String)nameValuePairs.get("-string");
	        if (queryString != null)
	            query.setQueryString(queryString.getBytes());
	        if (nameValuePairs.get("-recur") != null)
	        {
	            // Recurrent mode is on only for this run and is switched off after the result
	            // count is printed.
	            query.activateDocSet(true);
	            writer.println("Running recurrent query");
	        }
	        if (query.isExpertQuery())
	        {
	            // step the query until it reaches state 3 (word selection) or state 8
	            int state;
	            do
	            {
	                state = query.executeToNextState();
	            }
	            while (state != 3 && state != 8);
	            // Only state 3 opens word selection. On state 8 the query is not stepped further
	            // here, and its result count is read directly.
	            if (state == 3)
	            {
	                expertSelectionMode = true;
	                commandPrompt = "Expert selection command > ";
	                writer.println("Entering expert selection mode. Type help for expert selection commands.");
	                if (isConsoleInput)
	                    System.out.print(commandPrompt);
	                else
	                    writer.print(commandPrompt);
	                // The nested loop reads from the same reader as the main command loop, so the
	                // next input lines are selection commands until "exec", "stop" or end of
	                // input.
	                try
	                {
	                    String commandString;
	                    while ((commandString = reader.readLine()) != null) 
	                    {
	                        commandString = commandString.trim();
	                        // With non-console input the command is echoed to writer, so the
	                        // output shows each line that was read.
	                        if (!isConsoleInput)
	                            writer.println(commandString);
	                        if (commandString.equalsIgnoreCase("exec"))
	                            break;
	                        // "stop" clears the result set, leaves selection mode and returns
	                        // before the result message and before the type is reset at the end of
	                        // this method.
	                        if (commandString.equalsIgnoreCase("stop"))
	                        {
	                            query.clearResultSet();
	                            expertSelectionMode = false;
	                            commandPrompt = "Enter command > ";
	                            writer.println("Query stopped");
	                            return;
	                        }
	                        // Any other line goes through processCommand while expertSelectionMode
	                        // is true.
	                        this.processCommand(commandString);
	                    }
	                }
	                catch (IOException ioe)
	                {
	                    ioe.printStackTrace(writer);
	                }
	                // Reached after "exec", at end of input and after a read error, so a query
	                // that entered selection mode always runs to completion unless it was stopped.
	                query.executeToCompletion();
	                expertSelectionMode = false;
	                commandPrompt = "Enter command > ";
	            }
	        }
	        else
	            query.executeToCompletion();
	        // The display counters restart for the new result set.
	        int docCount = query.getResultDocCount();
	        firstDisplayedDocNum = 0;
	        lastDisplayedDocNum = 0;
	        currentDoc = 1;
	        // Type DO_EXAMPLE_QUERY is labelled EXAMPLE by the switch above, and its message leaves out the
	        // query string.
	        if (query.getQueryType() == RWQuery.DO_EXAMPLE_QUERY)
	            writer.println("Query by example retrieved " + docCount + " documents");
	        else
	            writer.println(queryType + " query \"" + query.getQueryString() + "\" retrieved " + docCount + " documents");
	        if (nameValuePairs.get("-recur") != null)
	            query.activateDocSet(false);
	        // Restores type DO_CONCEPT_QUERY so the next run without -type is a concept query, as the help text
	        // gives for the default.
	        query.setQueryType(RWQuery.DO_CONCEPT_QUERY);
	    }
	    catch (RWException re)
	    {
	        re.printStackTrace(writer);
	    }
	    catch (RWRuntimeException rre)
	    {
	        rre.printStackTrace(writer);
	    }
	}
	
	public void queryWordsTest(Hashtable nameValuePairs)
	{
		 if (nameValuePairs.get("-help") != null ||
		     nameValuePairs.get("-?") != null)
		 {
		  	System.out.println("words [-options]");
		    System.out.println("  where options include:");
		    System.out.println("    -help or -?\tthis help message");
		    System.out.println("    -list\tdisplay the query word list");
		    System.out.println("    -num <num>\tquery word to apply the weight setting to");
		    System.out.println("    -weight <weight>\tset the multiplier (a natural number) of the specified word");
		    System.out.println("    -select <num[,num]>\tuse the specified query word");
		    System.out.println("    -delete <num[,num]>\tremove the specified query word from consideration");
		    System.out.println("    -all\tconsider all the query words (default)");
		    System.out.println("    -clear\tremove all the query words from consideration");
		    return;
		 }
		    
	    try
	    {
	        // The list is fetched again on every call, so it reflects the query's current words.
	        queryWords = query.getAllQueryWords();
	        // -list only prints. A leading "*" marks a word in use and a space marks a deleted
	        // word. Numbers are one-based. Pattern expansions are shown instead of word senses
	        // when there are any, as in "*2. (x3) word [root] (2 word sense(s))".
	        if (nameValuePairs.get("-list") != null)
	        {
	            for (int i = 0; i < queryWords.length; ++i)
	            {
	                int wordSenseCount = queryWords[i].getWordSenseCount();
	                int patternExpansionCount = queryWords[i].getPatternExpansionCount();
	                String prefix = queryWords[i].isDeleted() ? " " : "*";
	                writer.println(prefix + (i + 1) + ". (x" + queryWords[i].getMultiplier() + ") " + 
	                    queryWords[i] + " [" + queryWords[i].getRootWord() + "] (" + ((patternExpansionCount > 0) ? 
	                    (patternExpansionCount + " pattern expansion(s)") : (wordSenseCount + " word sense(s)")) + ')');
	            }
	            return;
	        }
	        String weightStr = (String)nameValuePairs.get("-weight");
	        // -weight needs -num; both must be integers and the number is one-based, so "-num 2
	        // -weight 3" sets the multiplier of queryWords[1] to 3. Processing then goes on to the
	        // other options.
	        if (weightStr != null)
	        {
	            String numStr = (String)nameValuePairs.get("-num");
	            if (numStr == null)
	            {
	                writer.println("Missing word number");
	                return;
	            }
	            int wordNum = new Integer(numStr).intValue();
	            int weight = new Integer(weightStr).intValue();
	            queryWords[wordNum - 1].setMultiplier(weight);
	        }
	        // -all marks every word in use and -clear marks every word deleted. If both are given,
	        // -all wins, and the command returns without looking at -select or -delete.
	        if (nameValuePairs.get("-all") != null || nameValuePairs.get("-clear") != null)
	        {
	            for (int i = 0; i < queryWords.length; ++i)
	                queryWords[i].setDeleted(nameValuePairs.get("-all") == null ? true : false);
	            return;
	        }
	        String str = (String)nameValuePairs.get("-select");
	        // parseList splits the option into number strings. -select is applied before -delete,
	        // so with "-select 1,2 -delete 2" word 2 ends up deleted.
	        if (str != null)
	        {
	            String wordNumStr[] = parseList(str);
	            for (int i = 0; i < wordNumStr.length; ++i)
	            {
	                int wordNum = new Integer(wordNumStr[i]).intValue();
	                queryWords[wordNum - 1].setDeleted(false);
	            }
	        }
	        str = (String)nameValuePairs.get("-delete");
	        if (str != null)
	        {
	            String wordNumStr[] = parseList(str);
	            for (int i = 0; i < wordNumStr.length; ++i)
	            {
	                int wordNum = new Integer(wordNumStr[i]).intValue();
	                queryWords[wordNum - 1].setDeleted(true);
	            }
	        }
	    }
	    catch (NumberFormatException nfe)
	    {
	        writer.println("Invalid numeric parameter");
	    }
	    catch (RWException re)
	    {
	        re.printStackTrace(writer);
	    }
	    catch (RWRuntimeException rre)
	    {
	        rre.printStackTrace(writer);
	    }
	}
	
	//-------------------------------------------------------------------------
	//RDB FUNCTION COMMANDS
	//-------------------------------------------------------------------------	
	public void rdbTest(Hashtable nameValuePairs)
	{
		if(nameValuePairs.get("-help") != null || nameValuePairs.get("-?") != null)
		{
            System.out.println("rdb [-options]");
		    System.out.println("  where options include:");
		    System.out.println("    -help or -?\t\tthis help message");
		    System.out.println("    -list\t\tprints the master list of RDB functions defined in the rware.cfg file");
		    System.out.println("    -set <num>\t\tmakes the given function the current one");
		    System.out.println("    -vars\t\tlists bind variables of the current RDB function");
		    System.out.print("    -bind <name>\tsets the value of the given variable to the String provided with -value, ");
		    System.out.println("if -value option is missing, displays the value of the specified variable");
		    System.out.println("    -value <string>\tvalue to bind to the variable named in -bind");
		    System.out.println("    -clear\t\tclear all the bound variables");
		    System.out.println("    -exec\t\texecute the current RDB function");
		    System.out.println("    -result\t\tprint the result table");
		    return;
		}
		
		try
        {
            if (query == null)
                query = session.createQuery(1);
            // Functions are numbered from 1 to getRdbFunctionCount, and a library name is printed
            // only when it is non-empty.
            if (nameValuePairs.get("-list") != null)
            {
                int rdbFunctionCount = query.getRdbFunctionCount();
                for (int i = 1; i <= rdbFunctionCount; ++i)
                {
                    writer.print(i + ". " + query.getRdbFunctionName(i));
                    String lib = query.getRdbFunctionLibrary(i);
                    if (lib.length() > 0)
                        writer.println(" for library " + lib);
                    else
                        writer.println();
                }
                return;
            }
            String funcNumStr = (String)nameValuePairs.get("-set");
            // The options run in a fixed order: set, vars, clear, bind, exec, result. So one
            // command such as "-set 2 -bind x -value y -exec -result" selects, binds, runs and
            // prints in a single step.
            if (funcNumStr != null)
            {
                int funcNum = new Integer(funcNumStr).intValue();
                currentRdbFunc = query.getRdbFunction(funcNum);
                writer.print("The current RDB function is " + query.getRdbFunctionName(funcNum));
                String lib = query.getRdbFunctionLibrary(funcNum);
                if (lib.length() != 0)
                    writer.println(" for library " + lib);
                else
                    writer.println();
            }
            if (nameValuePairs.get("-vars") != null)
            {
                int varCount = currentRdbFunc.getVarCount();
                for (int i = 0; i < varCount; ++i)
                    writer.println("\t" + currentRdbFunc.getVarName(i));
            }
            // Clearing comes before binding, so -clear together with -bind leaves only the new
            // binding.
            if (nameValuePairs.get("-clear") != null)
                currentRdbFunc.clearAllBindings();
            String varName = (String)nameValuePairs.get("-bind");
            if (varName != null)
            {
                String value = (String)nameValuePairs.get("-value");
                // Without -value the variable is only read; an unbound variable raises
                // RWNotFoundException, which is reported as not bound.
                if (value != null)
                {
                    currentRdbFunc.bindString(varName, value);
                    writer.println("Set value of variable " + varName + " to " + 
                        currentRdbFunc.getString(varName));
                }
                else
                    try
                    {
                        writer.println("Value of variable " + varName + " is " + currentRdbFunc.getString(varName));
                    }
                    catch (RWNotFoundException e)
                    {
                        writer.println("Variable " + varName + " is not bound to any value");
                    }
            }
            if (nameValuePairs.get("-exec") != null)
            {
                currentRdbFunc.executeToCompletion();
                writer.println("Function returned " + (currentRdbFunc.hasResultSet() ? "" : "no ") + "result set");
            }
            // Result rows and columns are numbered from 1. Column names come from the function and
            // cell text comes from the result set.
            if (nameValuePairs.get("-result") != null)
            {
                RWRdbResultSet resultSet = currentRdbFunc.getResultSet();
                int rowCount = resultSet.getRowCount();
                writer.println("Row count: " + rowCount);
                int columnCount = currentRdbFunc.getColumnCount();
                for (int i = 1; i <= columnCount; ++i)
                    writer.print(currentRdbFunc.getColumnName(i) + "\t");
                writer.println();
                for (int i = 1; i <= rowCount; ++i)
                {
                    for (int j = 1; j <= columnCount; ++j)
                        writer.print(resultSet.getString(j, i) + "\t");
                    writer.println();
                }
            }
        }
        catch (NullPointerException npe)
        {
            writer.println("You have to select an RDB function first");
        }
        catch (NumberFormatException nfe)
        {
            writer.println("Invalid numeric value");
        }
        catch (RWException re)
        {
            re.printStackTrace(writer);
        }
        catch (RWRuntimeException rre)
        {
            rre.printStackTrace(writer);
        }
	}
	
	//-----------------------------------------------------
	// Reset and Restore
	//-----------------------------------------------------

	public void  resetObjects(Hashtable nameValuePairs)
	{
		if (nameValuePairs.get("-help") != null || 	nameValuePairs.get("-?") != null)
		{
			System.out.println("    where options include:");
			System.out.println("    -help or -?\tthis help message");
			System.out.println("    -type <object type(s)> \t what type to reset. One of: Category,Profile,StoredQuery,Expert,or Document");
			System.out.println("    -index <index> \t what object to start reset on (starts at 1)");
			System.out.println("    -cnt <count> \t number of objects of specified type to reset");
			return;
		}
		
		String type = (String) nameValuePairs.get("-type");
		// catVectorIndex turns the type name into a position in typeNames; -1 means the name is
		// unknown and the command stops.
		int nType = catVectorIndex(type);
		if ( nType == -1) 
		{
			System.out.println("NO SUCH TYPE: " + type);
			return;
		}
		String cntStr = (String) nameValuePairs.get("-cnt");
		// Without -cnt a message is printed and the count stays at the size of objects.
		int cnt = objects.size();
		
		if (cntStr != null) 
		{
			cnt = Integer.parseInt(cntStr);
		}
		else
		{
			System.out.println("ERROR: please specify -cnt");
		}
		String indexStr = (String) nameValuePairs.get("-index");
		// Without -index a message is printed and the start stays at the first object.
		int index = 1;
		
		if (indexStr != null) 
		{
			index  = Integer.parseInt(indexStr);
		} 
		else
		{
			System.out.println("ERROR: please specify -index");
		}
		// The one-based start from -index becomes a zero-based index, so "-index 3 -cnt 2" starts
		// at objects element 2.
		index--;
		
		try
		{
			// getObjectsArray receives objects with that start and count, and the array it returns
			// is reset under the type chosen by nType.
			RWCSObject[] oids  = getObjectsArray(objects, index, cnt);
			if (testPrintOn) 
			{ 
				printOIDArray("resetObjects -  OID =  ",  oids); 
			}
			sv.resetObjects(typeNames[nType],oids);
		} 
		catch (RWRuntimeException e)
		{
			// Flushing before and after keeps the error message apart from any output still
			// buffered.
			System.out.flush(); System.out.println("RWRuntimeException: " + e.getMessage()); System.out.flush();
		} 
		catch (RWException e)
		{
			System.out.flush(); System.out.println("RWException: " + e.getMessage()); System.out.flush();
		}
		
		if (testPrintOn) 
		{	
			System.out.println(" ");  
		}
		System.out.flush();
	}

	public void restoreQuery(Hashtable nameValuePairs)
	{
		if (nameValuePairs.get("-help") != null ||	nameValuePairs.get("-?") != null)
		{
		    System.out.println("    where options include:");
		    System.out.println("    where options include:");
		    System.out.println("    -help or -?\tthis help message");
		    System.out.println("    -index <index> \t what object restore query from ");
		    System.out.println("    -flags <flags> \t (optional)flags may be any or all(separate multiples by space): FLAG_RESTORE_DOCUMENTS, ");
		    System.out.println("\tFLAG_RESTORE_QUERY");
		    System.out.println("\t-expert_mode <true,false> \t invoke expert mode (true). defaults to false");
			return;
		}
		    
	    String indexStr = (String) nameValuePairs.get("-index");
	    // Without -index the position becomes -1 after the decrement, but no element is read and
	    // oid stays null.
	    int index = 0;
	    if (indexStr != null)
	    	index  = Integer.parseInt(indexStr);
	    index--;
	    RWCSObject oid = null;
	    // The index is one-based, so "-index 1" restores from objects element 0.
	    if (indexStr != null)
	    	oid = (RWCSObject) objects.elementAt(index);
	    
	    String flagsStr = (String) nameValuePairs.get("-flags");
	    RWCSObjFlag flags = null;
	    // Flags are built by getFlags only when -flags is given; otherwise null is passed to the
	    // service.
	    if (flagsStr != null)
	    	flags = getFlags(flagsStr);
	    
	    String expertStr = (String) nameValuePairs.get("-expert_mode");
	    boolean expert = false;
	    // Boolean.valueOf gives true only for "true" in any letter case; any other text leaves
	    // expert mode off.
	    if (expertStr != null)
	    	expert =  Boolean.valueOf(expertStr).booleanValue();
	    
	    try
	    {
	    	if (testPrintOn) 
	    		printOID("objRestoreQuery OID = ",  oid); 
	    	sv.objRestoreQuery(oid, flags, expert);
	    	System.out.flush();
		}
	    catch (RWRuntimeException e)
	    {
	    	System.out.flush(); System.out.println("RWRuntimeException: " + e.getMessage()); System.out.flush();
		}
	    catch (RWException e)
	    {
	    	System.out.flush(); System.out.println("RWException: " + e.getMessage()); System.out.flush();
		} 
	    if (testPrintOn) 
	    { 
	    	  System.out.println(" "); 
	    }
	}

    /*
     * Command handlers for a test harness that drives a categorization service API: each public method
     * takes a hashtable of parsed command options, prints usage and returns on -help or -?, and
     * otherwise turns option strings into indices, flags and attribute values before calling the
     * service, session, query or objects. The instance fields hold state shared across commands: the
     * objects vector and four filter vectors, all addressed by 1-based -index values, plus the
     * session, query and library array used by the library and server commands. API exceptions are
     * caught and printed rather than rethrown, so one failing command does not end the run. Server and
     * library output goes to the shared writer, while the rest goes to System.out.
     */


  public void saveObjects( Hashtable ht )
  {
      if ((ht.get("-help") != null) || (ht.get("-?") != null))
      {
        System.out.println("    where options include:");
        System.out.println("    -help or -?\tthis help message");
        System.out.println("    -flags <flags> \t (optional)flags may be FLAG_OVERRIDE_VERSION  (default no flags)");
        System.out.println("    -cnt <count> \t number of objects of specified type to save");
        System.out.println("    -index <index> \t what object to start save on (starts at 1)");

        System.out.println("IMPORTANT: the -type arg must match the object types selected by -cnt & -index");
        return;
      } 

       // -cnt defaults to the whole vector size even when -index is later than 1; e.g. with 5
       // objects, -index 3 and no -cnt asks getObjectsArray for 5 objects from offset 2.
       String cnt          = (String)ht.get("-cnt");
       int    numToCreate  = objects.size();
       if(cnt != null)
       {
           numToCreate = Integer.parseInt(cnt);
       }

       String index     = (String)ht.get("-index");
       int    i         = 1;
       if(index != null)
       {
           i  =Integer.parseInt(index);
       }

       // E.g. -index 1 becomes offset 0.
       int startObjIndex = i-1;  // adjust starting index to zero based

       String flagStr = (String)ht.get("-flags");
       RWCSObjFlag flag = null;
       if(flagStr != null)
        flag = (RWCSObjFlag)RWCSConstants.hashRefs.get(flagStr);
          
      try 
      {
          //Checks for a valid start index
          if(startObjIndex > objects.size()-1){
            System.out.println("Objects array is empty (none created) ");
            return;   
          }

          RWCSObject[] objArray = getObjectsArray(objects,startObjIndex,numToCreate); 

          // Overload choice: no flag means saveObjects(objArray), the literal text "null" means an
          // explicit null flag, and anything else passes the resolved flag.
          if(flag == null)
          {
             if(testPrintOn ) System.out.println("saveObjs()");
             sv.saveObjects(objArray);
          }
          else if(flagStr.equals("null"))
          {
             if( testPrintOn ) System.out.println("saveObjs(saveObjs,null)");
             sv.saveObjects(objArray,null);
          }
          else
          {
             if( testPrintOn ) System.out.println("saveObjs(saveObjs,flags)");
             sv.saveObjects(objArray,flag);
          }

           // Prints the OIDs held by the array after the save call has returned.
           printOIDArray ("return OID ", objArray);
      }
      catch (RWRuntimeException re)
      {
        System.out.flush();
        System.out.println("RWRuntimeException: " + re.getMessage());                  
        System.out.flush();
      }
      catch (RWException e)
      {
        System.out.flush();
        System.out.println("RWException: " + e.getMessage());                  
        System.out.flush();
      }

      System.out.flush();
      if(testPrintOn) System.out.println(" ");
      return; 
  }

  /**
   * Saves the query of one object; with -selDocs it makes three saves of the same document list,
   * given as the raw string, as an int array, and as a min/max pair.
   */
  public void saveQuery( Hashtable ht )
  {
      if ((ht.get("-help") != null) || (ht.get("-?") != null))
      {
        System.out.println("    where options include:");
        System.out.println("    where options include:");
        System.out.println("    -help or -?\tthis help message");
        System.out.println("    -index <index> \t what object save query to ");
        System.out.println("    -flags <flags> \t (optional)flags may be any or all(separate multiples by space): FLAG_STORE_ALL_DOCUMENTS, ");
        System.out.println("\tFLAG_STORE_SEL_DOCUMENTS,FLAG_STORE_QUERY,FLAG_STORE_DOC_STATS");
        System.out.println("    -selDocs <list of doc positions> \t list of docs (from position in HLTRHEAD's doc_list)");
        System.out.println("     to save as object's children(tests string list,min/max & int list)");
        return;
      } 

       String index     = (String)ht.get("-index");
       // The default 0 becomes -1 after the adjustment, so without -index obj stays null and null
       // is what saveQueryObject receives.
       int    i         = 0;
       if(index != null)
       {
           i  =Integer.parseInt(index);
       }

       i--; // adjust to zero based

       RWCSObject obj = null;
       if(i >= 0)
          obj = (RWCSObject)objects.elementAt(i); 

       String flagStr = (String)ht.get("-flags");
       RWCSObjFlag flag = null;
       if(flagStr != null)
       {
        // Flag names separated by spaces, as the help text describes, are combined into one
        // RWCSObjFlag by getFlags.
        flag = getFlags(flagStr);
       }

       String selDocsStr = (String)ht.get("-selDocs");
       int[] selDocIDs = null;
       int selDocMin   = 0;
       int selDocMax   = 0;
       if( selDocsStr != null)
       {
         int cnt = 0;
         StringTokenizer token = new StringTokenizer(selDocsStr);
         // The array is sized before any token is consumed, so every token fits; cnt is
         // pre-incremented so each later token lands in the next slot.
         selDocIDs = new int[token.countTokens()];
         selDocIDs[cnt] = Integer.parseInt(token.nextToken());
         selDocMin = selDocIDs[cnt];
         while(token.hasMoreTokens())
            selDocIDs[++cnt] = Integer.parseInt(token.nextToken());
         selDocMax = selDocIDs[cnt];
       }

      try 
      {
          RWCSSelectDoc selDoc;
          if(testPrintOn) printOID("saveQueryObject OID = ", obj);

          // Without -selDocs a single save with a null selection is made and the method returns at
          // once, skipping the trailing blank line.
          if (selDocsStr == null)
          {
            selDoc = null;
            if(testPrintOn) System.out.println("saveQueryObject(saveObject,null,flags)");
            sv.saveQueryObject(obj,selDoc,flag);
            return;
          }
          else
          {
            // The string form passes the option text exactly as typed.
            selDoc = new RWCSSelectDoc(selDocsStr);
            // Each variant has its own RWRuntimeException handler, so a failure in one still lets
            // the next run; an RWException from any of them ends the sequence at the outer
            // handler.
            try {
              if(testPrintOn) System.out.println("saveQueryObject(saveObject,selDoc,flags) (selDoc string of docs)");
              sv.saveQueryObject(obj,selDoc,flag);
            }
            catch(RWRuntimeException e)
            {
              RWRuntimeException re = e;
              System.out.println(re.getMessage());
            }

            System.out.flush();
            selDoc = new RWCSSelectDoc(selDocIDs);
            try {
              if(testPrintOn) System.out.println("saveQueryObject(saveObject,selDoc,flags) (selDoc int array of docs)");
              sv.saveQueryObject(obj,selDoc,flag);
            }
            catch(RWRuntimeException e)
            {
              RWRuntimeException re = e;
              System.out.println(re.getMessage());
            }

            System.out.flush();
            try{
              if(testPrintOn) System.out.println("saveQueryObject(saveObject,selDoc,flags) (selDoc min/max of docs)");
              // Built inside the try, so an RWRuntimeException raised while building the range is
              // caught here, whereas the two constructions above fall to the outer handler.
              selDoc = new RWCSSelectDoc(selDocMin,selDocMax);
              sv.saveQueryObject(obj,selDoc,flag);
            }
            catch(RWRuntimeException e)
            {
              RWRuntimeException re = e;
              System.out.println(re.getMessage());
            }

            System.out.flush();
          }
      }
      catch (RWRuntimeException re)
      {
        System.out.flush();
        System.out.println("RWRuntimeException: " + re.getMessage());                  
        System.out.flush();
      }
      catch (RWException e)
      {
        System.out.flush();
        System.out.println("RWException: " + e.getMessage());                  
        System.out.flush();
      }

      if(testPrintOn) System.out.println(" ");
      return; 
  }
  
  
  /**
   * Lists server names and/or prints the server count; both options may be given together.
   */
  public void serversTest(Hashtable hashtable)  
  {
    if ((hashtable.get("-help") != null) || (hashtable.get("-?") != null))
    {
      System.out.println("servers [-options]");
      System.out.println("  where options include:");
      System.out.println("    -help or -?\tthis help message");
      System.out.println("    -list\tlists all available servers");
      System.out.println("    -count\tlists number of available servers");
    }
    else
    {
      // A bare command with no options acts as -list.
      if (hashtable.get("-list") != null || hashtable.isEmpty())
      {
        // Stores the fetched names in the field for later use.
        servers = session.getServerNames();
        writer.println("Servers:");
        for (int i = 0; i < servers.length; i++)
        {
          writer.println(servers[i]);
        }
      }
      if (hashtable.get("-count") != null)
      {
        writer.println("Number of servers: " + session.getServerCount());
      }
    }
  }
  
  /**
   * Sets attributes on -cnt objects starting at 1-based -index; colon-separated names and values
   * are paired by position, and without -vals every named attribute gets a null string value.
   */
  public void setAttrVals( Hashtable ht )
  {
      if ((ht.get("-help") != null) || (ht.get("-?") != null))
      {
        System.out.println("  where options include:");
        System.out.println("    -help or -?\tthis help message");
        System.out.println("    -index <number> \t index of object to start setting attr vals on    (1's based)");
        System.out.println("    -cnt <count> \t number of objects to set attributes for");
        System.out.println("    -names  <attr names> \t name(s) of attribute(s) to set in filter ");
        System.out.println("    -vals  <string,int,bool,filename> \t value to set attribute to. Of type String,int,boolean, or filename to read byte[] )");
        System.out.println(" NOTE: 1) there must be a one to one positional match between -names and -vals arguments ");
        System.out.println("       2)  each parameter for -names and -vals must be separated by a : (colon).");
        System.out.println("           for example:   -names   comments:condense_by:creator_id:encoded_query:query_libs:query_abbr:template:threshold");
        System.out.println("\t\t\t      -vals  \"test comment:test condense:test creator:byteArrayFile:test libs:test abbr:test template:012345678\"");
        System.out.println("\t   -noprint - dont echo commands ");

        System.out.println(" ****  PLEASE TYPE help -attr_names  to see what to use in -names. ****");
        return;
      } 

       String noprintStr = (String)ht.get("-noprint");
       boolean print = true;
       if(noprintStr != null)
         print = false;

       String index     = (String)ht.get("-index");
       int    i         = 1;
       if(index != null)
       {
           i  =Integer.parseInt(index);
       }

       i--; // adjust to zero based

       String cnt          = (String)ht.get("-cnt");
       // Defaults to 0, so without -cnt the loops below never run even though names are still
       // resolved.
       int    numToSet  = 0;
       if(cnt != null)
       {
           numToSet = Integer.parseInt(cnt);
       }

       String attrVals = null;
       String attrNames = (String)ht.get("-names");
       if(attrNames == null)
       {
          System.out.println("ERROR: need -names, for attribute names - see RWCSConstants)");
          return;
       }
       // Colon is the delimiter so values may contain spaces, e.g. "test comment".
       StringTokenizer nameToken = new StringTokenizer(attrNames,":");

       StringTokenizer valToken = null;
       attrVals = (String)ht.get("-vals");
       if (attrVals != null)
         valToken = new StringTokenizer(attrVals,":");

       // E.g. an empty vector with the default index 1 gives 0 > -1 and stops here.
       if(i > objects.size()-1 )
       {
           System.out.println("There are no objects either retrieved or created by test (index > number objects created)" +
                              "index: " + (i+1));
           return;
       }

      RWCSObjAttrName attrName = null;
      RWCSObjAttrVal attrVal = null;
      // The loops read objs[0] to objs[numToSet-1], so getObjectsArray must return at least
      // numToSet entries.
      RWCSObject[] objs = getObjectsArray(objects, i, numToSet );
          
      try 
      {

        if (valToken == null)
        {
          // One null-string value instance is reused for every name and every object.
          attrVal = new RWCSObjAttrVal((String)null);

          while(nameToken.hasMoreTokens())
          {
            String nameStr = nameToken.nextToken();
            // hashRefs maps the names the user types (listed by help -attr_names) to
            // RWCSObjAttrName constants.
            attrName = (RWCSObjAttrName)RWCSConstants.hashRefs.get(nameStr);

            for(int k=0; k < numToSet; k++)
            {
              if(testPrintOn && print)
                System.out.println("setAttrValue - " +
	                           "\tname = " + (attrName != null ? attrName.valueOf() : null) +
                                   "\n\t\t value  = " + "null" + 
				   "  (OID= " + objs[k].getOID().valueOf() + 
                                   " type= " + objs[k].getObjType().valueOf() + ")\n"); 
              objs[k].setAttrValue(attrName,attrVal);
            }
          }
        }
        else
        {
          // Pairing stops at the shorter list: names a:b:c with vals x:y never set c.
          while(valToken.hasMoreTokens() && nameToken.hasMoreTokens())
          {
            String nameStr = nameToken.nextToken();
            attrName = (RWCSObjAttrName)RWCSConstants.hashRefs.get(nameStr);
            // A value token is consumed only when its name resolves, so after an unknown name the
            // values shift onto later names; names bad:comments with vals v1:v2 sets comments to
            // v1.
            if(attrName != null)
              attrVal = createAttrVal(attrName, valToken.nextToken());
            else
              attrVal = null;

            for(int k=0; k < numToSet; k++)
            {
              if(testPrintOn && print)
                System.out.println("setAttrValue - " +
  	                           "\tname = " + (attrName != null ? attrName.valueOf() : null) +
                                   "\n\t\t value  = " + String.valueOf(attrVal) + 
                                   "  (OID= " + objs[k].getOID().valueOf() +
                                   " type= " + objs[k].getObjType().valueOf() + ")\n"); 
              objs[k].setAttrValue(attrName,attrVal);
            }
          }
        }
      }
      catch (RWRuntimeException re)
      {
        System.out.flush();
        System.out.println("RWRuntimeException (setAttrVal): " + re.getMessage());  
        System.out.flush();
      }
      catch (RWBadParametersException pe)
      {
        System.out.flush();
        System.out.println("RWBadParametersException (setAttrVal - possible non-exist attr name) : " + pe.getMessage());                  
        System.out.flush();
      }
      catch (RWException e)
      {
        System.out.flush();
        System.out.println("RWException(setAttrVal): " + e.getMessage());                  
        System.out.flush();
      }

      System.out.flush();
      return; 
  }


  /**
   * Picks one filter by -type and 1-based -index from the matching vector and sets each named
   * attribute on it, pairing names and values the same way setAttrVals does.
   */
  public void setFilterVals( Hashtable ht )
  {
      if ((ht.get("-help") != null) || (ht.get("-?") != null))
      {
        System.out.println("  where options include:");
        System.out.println("    -help or -?\tthis help message");
        System.out.println("    -type <object type> \t what filter type to set value of: attr,rel,attrRet, or relRet ");
        System.out.println("    -index <number> \t index to grab particular filter of specified type ");
        System.out.println("    -names  <attr names> \t name(s) of attribute(s) whose values will be set in filter ");
        System.out.println("    -vals  <string,int,bool,filename> \t value to set attribute to. Of type String,int,boolean, or filename to read byte[] )");
        System.out.println(" NOTE: 1) there must be a one to one positional match between -names and -vals arguments ");
        System.out.println("       2)  each parameter for -names and -vals must be separated by a : (colon).");
        System.out.println("           for example:   -names comments:condense_by:creator_id:encoded_query:query_libs:query_abbr:template:threshold ");
        System.out.println("\t\t\t      -vals  \"test comment:test condense:test creator:test libs:test abbr:test template:012345678\"");
        System.out.println("\t   (NOTE: there is no filtering for blob (byte array) type attributes so encoded_query isn't here)");
        System.out.println(" ****  PLEASE TYPE help -attr_names  to see what to use in -names. ****");
        return;
      } 

       // Required here; the type decides which of the four vectors -index refers to.
       String typeSTr   = (String)ht.get("-type");
       if(typeSTr == null)
       {
          System.out.println("ERROR: need -type argument(attribute filter type can be: attr,rel,attrRet,relRet)");
          return;
       }
          
       String index     = (String)ht.get("-index");
       int    i         = 1;
       if(index != null)
       {
           i  =Integer.parseInt(index);
       }

       i--; // adjust to zero based

       String attrVals = null;
       String attrNames = (String)ht.get("-names");
       if(attrNames == null)
       {
          System.out.println("ERROR: need -names, for attribute names - see RWCSConstants)");
          return;
       }
       StringTokenizer nameToken = new StringTokenizer(attrNames,":");

       StringTokenizer valToken = null;
       attrVals = (String)ht.get("-vals");
       if (attrVals != null)
         valToken = new StringTokenizer(attrVals,":");

       RWCSFilter filter;

       // Type names are matched exactly and case-sensitively.
       if(typeSTr.equals("attr"))
       {
         // E.g. -index 3 with two attr filters gives 2 >= 2, which is rejected.
         if (i >= attrFilters.size())
         {
           System.out.println("index exceeds number of created filters");
           return;
         }

         filter = (RWCSFilter)attrFilters.elementAt(i);
       }
       else if (typeSTr.equals("rel"))
       {
         if (i >= relFilters.size())
         {
           System.out.println("index exceeds number of created filters");
           return;
         }

         filter = (RWCSFilter)relFilters.elementAt(i);
       }
       else if(typeSTr.equals("attrRet"))
       {
         if (i >= attrRetFilters.size())
         {
           System.out.println("index exceeds number of created filters");
           return;
         }

         filter = (RWCSFilter)attrRetFilters.elementAt(i);
       }
       else if(typeSTr.equals("relRet"))
       {
         if (i >= relRetFilters.size())
         {
           System.out.println("index exceeds number of created filters");
           return;
         }

         filter = (RWCSFilter)relRetFilters.elementAt(i);
       }
       else
       {
           System.out.println("ERROR: no such attribute filter - none created");
           return;
       }

      RWCSObjAttrName attrName = null;
      RWCSObjAttrVal attrVal = null;

      try 
      {
        if (valToken == null)
        {
          attrVal = new RWCSObjAttrVal((String)null);

          while(nameToken.hasMoreTokens())
          {
            String nameStr = nameToken.nextToken();
            attrName = (RWCSObjAttrName)RWCSConstants.hashRefs.get(nameStr);

            // attrVal is never null in this branch, so only an unresolved name suppresses the
            // trace line.
            if(attrName !=null && attrVal != null)
            {
              if(testPrintOn)
                System.out.println("setFilter: attr name = " + attrName.valueOf() + 
                                  "\n" + "attr value = " + "(null string)" + "\n");
            }

             // set runs whether or not the name resolved; the check above controls only the trace
             // output.
             filter.set(attrName, attrVal);
          }
        }
        else
        {
          while(valToken.hasMoreTokens() && nameToken.hasMoreTokens())
          {
            String nameStr = nameToken.nextToken();
            attrName = (RWCSObjAttrName)RWCSConstants.hashRefs.get(nameStr);
            // Same rule as in setAttrVals: an unknown name does not consume its value token, so
            // later values shift onto later names.
            if(attrName != null)
              attrVal = createAttrVal(attrName, valToken.nextToken());
            else
              attrVal = null;

 	    if(attrName !=null && attrVal != null )
            {
              if(testPrintOn)
                System.out.println("setFilter: attr name = " + attrName.valueOf() + 
                                   "\nattr value = " + attrVal.toString() + "\n");
            }

            // Also runs when the name or value is null; the preceding check affects only the
            // trace.
            filter.set(attrName, attrVal);
          }
        }
      }
      catch (RWRuntimeException re)
      {
        System.out.flush();
        System.out.println("RWRuntimeException (setFilterVal): " + re.getMessage());  
        System.out.flush();
      }
      catch (RWBadParametersException pe)
      {
        System.out.flush();
        System.out.println("RWBadParametersException (setAttrVal - possible non-exist attr name) : " + pe.getMessage());                  
        System.out.flush();
      }
      catch (RWException e)
      {
        System.out.flush();
        System.out.println("RWException(setFilterVal): " + e.getMessage());                  
        System.out.flush();
      }

      System.out.flush();
      return; 
  }


  /**
   * Lists libraries, lists fields, or chooses the libraries the shared query searches; the options
   * are checked in a fixed order, and some of them end the command.
   */
  public void setLibrariesTest(Hashtable hashtable)
  {
    if ((hashtable.get("-help") != null) || (hashtable.get("-?") != null))
    {
      System.out.println("libs [-options] - list libraries or select them for querying");
      System.out.println("  where options include:");
      System.out.println("    -help or -?\t\tthis help message");
      System.out.println("    -list\t\tlist all the libraries");
      System.out.println("    -all\t\tselect all libraries to query");
      System.out.println("    -remove\t\tremove all libraries before setting");
      System.out.println("    -name <name>[,<name>]\tset the libraries in the list for querying");
      System.out.println("    -num <num>[,<num>]\tset the libraries in the list for querying");
      System.out.println("    -fields [<num>]\tlist the field for the given library \n\t\t\tor all the libraries set for querying");
    }
    else
    {
      try 
      {
        // Numbers start at 1, matching what -num and -fields expect.
        if (hashtable.get("-list") != null || hashtable.isEmpty())
        {
          for (int i=0; i<libs.length; i++)
          {
            writer.println(String.valueOf(i+1) + ". " + libs[i]);
          }
        }
        else
        {
          // Created on the first command that needs it and kept for later commands.
          if(query == null)
            query = session.createQuery(1);

          String strArg = (String)hashtable.get("-fields");
          if (strArg != null)
          {
            RWLibraryField[] fields = null;
            // A value equal to the option name itself takes the fields of the query's selected
            // libraries; otherwise the value is a 1-based number, e.g. -fields 2 reads libs[1].
            if (strArg.equalsIgnoreCase("-fields"))
            {
              fields = query.getFields();
            }
            else
            {
              int i = Integer.parseInt(strArg);
              fields = libs[i-1].getFields();
              writer.println("Fields for library " + libs[i-1].getName());
            }
            for (int i=0; i<fields.length; i++)
            {
              writer.println(" " + fields[i].toString());
            }
            // Returning here means -fields cannot be combined with the selection options.
            return;
          }
          // -remove is handled first, so "-remove -all" clears and then reselects everything.
          if (hashtable.get("-remove") != null)
          {
            query.removeAllQueryLibraries();
            libsSelected = false;
          }
          if (hashtable.get("-all") != null)
          {
            for (int i=0; i<libs.length; i++)
            {
              query.setQueryLibrary(libs[i]);
              writer.println("Library " + libs[i].getName() + " selected");
            }
            libsSelected = true;
            // Returning here means -name and -num given in the same command are ignored.
            return;
          }
          strArg = (String)hashtable.get("-name");
          if (strArg != null)
          {
            // parseList splits the argument into names; the help text shows a comma-separated
            // list.
            String[] names = parseList(strArg);
            for (int i=0; i<names.length; i++)
            {
              try
              {
                query.setQueryLibrary(names[i]);
                writer.println("Library " + names[i] + " selected");
                libsSelected = true;
              }
              catch (RWException re)
              {
                writer.println("Invalid library name: " + names[i]);
              }
            }
          }
          strArg = (String)hashtable.get("-num");
          if (strArg != null)
          {
            String[] strNums = parseList(strArg);
            for (int i=0; i<strNums.length; i++)
            {
              try
              {
                // Numbers are 1-based: "2" selects libs[1]; 0 or a number past libs.length raises
                // ArrayIndexOutOfBoundsException, and non-numeric text raises
                // NumberFormatException, both reported per entry.
                Integer n = new Integer(strNums[i]);
                query.setQueryLibrary(libs[n.intValue()-1]);
                writer.println("Library " + libs[n.intValue()-1].getName() + " selected");
                libsSelected = true;
              }
              catch (ArrayIndexOutOfBoundsException ex)
              {
                writer.println("Invalid library number: " + strNums[i]);
              }
              catch (NumberFormatException nf)
              {
                writer.println("Invalid library number: " + strNums[i]);
              }
            }
            return;
          }
        }
      }
      catch (RWException re)
      {
        // API failures are printed as stack traces to the shared writer rather than to System.out.
        re.printStackTrace(writer);
      }
      catch (RWRuntimeException re)
      {
        re.printStackTrace(writer);
      }
    }
  }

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
		
		// The flag names are combined by getFlags; when -flags is absent, flags stays null and null
		// is what the service receives.
		String flagsStr = (String) args.get("-flags");
		RWCSObjFlag flags= null;
		if ((flagsStr!=null))
		{
			flags=getFlags(flagsStr);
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
		// The default count is never used: without -cnt the objects come from -oids, and a call
		// with neither, even one with -index, frees the current query objects further down.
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
			// With -oids the parsed OIDs are sent; otherwise the objects array is fetched again
			// with the same index and count and sent.
			if(oidsStr!=null)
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

				// Without -style the markup style defaults to HIT_POSITION, listed in the help text as
				// positional; a non-numeric value is caught below as NumberFormatException.
				String styleStr = (String) args.get("-style");
				int markupStyle;
				if (styleStr != null) markupStyle = new Integer(styleStr).intValue(); else markupStyle = RWMarkedUpDoc.HIT_POSITION;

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
