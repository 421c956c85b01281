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

import com.drameren.hl.RWCSObject;
import com.drameren.hl.RWCSService;
import com.drameren.hl.RWException;
import com.drameren.hl.RWLibrary;
import com.drameren.hl.RWLoginSession;
import com.drameren.hl.RWQuery;
import com.drameren.hl.RWQueryWord;
import com.drameren.hl.RWRdbFunction;
import com.drameren.hl.RWResultDoc;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.categorization.RWCSAttrFilter;
import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.RWCSFilter;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrName;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrVal;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjOID;
import com.drameren.hl.categorization.datatypes.RWCSObjType;
import com.drameren.hl.categorization.datatypes.RWCSRelDir;
import com.drameren.hl.categorization.datatypes.RWCSRelType;
import com.drameren.hl.categorization.datatypes.RWCSView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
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

    protected BufferedReader reader   = null;
    /**
     * Static and initially null; askWhyTest reports its errors here while the other commands use
     * System.out, so writer must be assigned before askWhyTest can report a failure.
     */
    protected static PrintWriter    writer   = null;

    protected static boolean isConsoleInput = true;
    protected static boolean isBatch = false;

    protected static HighLevelAPITest test = null;
    
    protected String				cfgFile;
    protected RWLoginSession		session;
    protected RWQuery				query;
    protected RWLibrary[]			libs;
    protected String[]				servers;
    protected int					currentDoc;
    protected int					firstDisplayedDocNum;
    protected int					lastDisplayedDocNum;
    protected int keySequence = 0;
    protected boolean expertSelectionMode = false;
    protected boolean libsSelected = false;
    protected RWQueryWord[] queryWords;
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
		// attribute data type codes: 1 string, 2/3 numeric, 4/5 byte data read from a file, 7 boolean
    	switch (attrName.getType()){
    	case 2:
    	case 3:
    		if (objVal != null) 
    			attrVal = new RWCSObjAttrVal(Integer.parseInt(objVal));
    		break;
    	case 1:
    		if (objVal != null) 
    			attrVal = new RWCSObjAttrVal(objVal);
    		break;
    	case 4:
    	case 5:
    		if (objVal != null){
    			try {
    				// objVal is a file path, and the whole file is copied into memory one byte at
    				// a time; the 2048-byte buffer grows as needed.
    				BufferedInputStream bis = new BufferedInputStream(new FileInputStream(objVal));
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
    			}
    		}
    		break;
    	case 7:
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
	
}
