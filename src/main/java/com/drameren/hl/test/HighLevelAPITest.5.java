/*
 * Command handlers for an interactive test driver of a categorization and search API. Each public
 * handler takes a Hashtable built by parseParams, prints usage and returns when -help or -? is
 * present, and otherwise works on the shared session, the lazily created query and the objects
 * vector. Option values and input errors go to the static writer, while object, OID and attribute
 * dumps go to System.out. Handlers do not call one another except the print helpers, so any order
 * of commands works once session is set.
 */
package com.drameren.hl.test;

import com.drameren.hl.RWBadParametersException;
import com.drameren.hl.RWBooleanOption;
import com.drameren.hl.RWCSObject;
import com.drameren.hl.RWException;
import com.drameren.hl.RWIntegerOption;
import com.drameren.hl.RWListItem;
import com.drameren.hl.RWLoginOption;
import com.drameren.hl.RWLoginSession;
import com.drameren.hl.RWNotFoundException;
import com.drameren.hl.RWQuery;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.RWStringOption;
import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.datatypes.RWCSAttrInfo;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjOID;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Handlers are instance methods sharing session, query and objects; only writer and parseParams
 * are static, so argument parsing can run before an instance exists.
 */
public class HighLevelAPITest
{
    // Output writer
    protected static PrintWriter writer;

    // Current session
    protected RWLoginSession session;
    /**
     * Stays null until optionTest first meets -handle query, then is kept so later query-level
     * options read and write the same thread handle.
     */
    protected RWQuery query;
    /**
     * printHLB, printOIDs and printValidAttrs cast every element to RWCSObject, so only such
     * objects may be stored here; the print commands treat positions as 1-based.
     */
    Vector objects = new Vector();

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
                // Codes 0 and 3 are handled through RWIntegerOption, 1 through RWBooleanOption and
                // 2 through RWStringOption; the cast must match the option's real class.
                switch (type) {
                case 0:
                case 3:
                    // Text such as "12x" throws NumberFormatException, caught below with an
                    // "Invalid integer" message and no set.
                    int intValue = (new Integer(optValue)).intValue();
                    session.setOption(objHandle, (RWIntegerOption)option, intValue);
                    break;
                case 1:
                    // Boolean parsing yields true only for "true" in any case; "yes" or "1"
                    // silently sets false.
                    boolean boolValue = (new Boolean(optValue)).booleanValue();
                    session.setOption(objHandle, (RWBooleanOption)option, boolValue);
                    break;
                case 2:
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
                case 0:
                case 3:
                    // Same type codes as the set branch, here reading the current value at the
                    // chosen handle level.
                    int intValue = session.getOption(objHandle, (RWIntegerOption)option);
                    writer.println("The value of login option \"" + optName + "\" is " + intValue);
                    break;
                case 1:
                    boolean boolValue = session.getOption(objHandle, (RWBooleanOption)option);
                    writer.println("The value of login option \"" + optName + "\" is " + boolValue);
                    break;
                case 2:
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
}
