/*
 * Runs calls against a categorization service from option tables and prints what comes back. Each
 * public method takes a Hashtable of option names mapped to their text and prints help if -help or
 * -? is present. Otherwise it turns the text into OIDs, constants, flags, object types and 1-based
 * picks from the held filter vectors, then calls the service overload that matches which optional
 * arguments were supplied. All methods share sv and the vectors: getObjectsByOID with -oids
 * appends its results to objects, and later -index options pick from there. Service exceptions are
 * printed, not rethrown.
 */
package com.drameren.hl.test;
import com.drameren.hl.RWCSObject;
import com.drameren.hl.RWCSService;
import com.drameren.hl.RWException;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.categorization.RWCSAttrRetFilter;
import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.RWCSFilter;
import com.drameren.hl.categorization.datatypes.RWCSAttrInfo;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjOID;
import com.drameren.hl.categorization.datatypes.RWCSObjType;
import com.drameren.hl.categorization.datatypes.RWCSRelDir;
import com.drameren.hl.categorization.datatypes.RWCSRelType;
import com.drameren.hl.categorization.datatypes.RWCSView;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class HighLevelAPITest {

    /**
     * Every operation method calls through sv, so it must refer to a live service before any of
     * them runs; a null here gives a NullPointerException, which the RW catch blocks do not
     * handle.
     */
    RWCSService sv = null;

    /**
     * Objects kept from getObjectsByOID -oids calls, in arrival order; every -index option counts
     * from 1 into this vector, so an index names a position here, not anything on the server.
     */
    Vector objects = new Vector();
    /**
     * The four filter vectors are read by 1-based position through -afilt, -rfilt, -afiltret and
     * -rfiltret; elements are cast to RWCSFilter or RWCSAttrRetFilter on use, so each vector must
     * hold objects of those types.
     */
    Vector attrFilters = new Vector();
    Vector relFilters = new Vector();
    Vector attrRetFilters = new Vector();
    Vector relRetFilters = new Vector();
    /**
     * getValidAttr indexes this array with the value catVectorIndex returns, so the order of
     * entries is what binds an index to an object type.
     */
    RWCSObjType[] typeNames = {RWCSConstants.OBJ_TYPE_CATEGORY,
							   RWCSConstants.OBJ_TYPE_PROFILE,
							   RWCSConstants.OBJ_TYPE_SQUERY,
							   RWCSConstants.OBJ_TYPE_EXPERT,
							   RWCSConstants.OBJ_TYPE_DOC};

    /**
     * Gates the trace of which overload was chosen and the OID listings; printAttrInfo in
     * getValidAttr runs whether or not this is set.
     */
    boolean testPrintOn = true;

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
	if ( oids_text != null) {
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
	    System.out.println("    -flags <flags> \t (optional)flags (separate multiple flags by spaces) may be FLAG_GET_DOC_CHILD_CNT,FLAG_GET_CAT_CHILD_CNT,FLAG_GET_EXPERT_CNT,FLAG_GET_REL_ATTR,FLAG_RECURSIVE");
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
	// Runs even when the call failed, in which case infos is still null.
	printAttrInfo(infos);
	if (testPrintOn) System.out.println(" ");
    }
}
