/*
 * Runs a text-driven test console for a query API. Each input line is split into a command word
 * and a parameter string. The command is matched by prefix against a fixed table, and the options,
 * parsed into a Hashtable, go to a handler method. The handlers share the instance state (login
 * session, current query, library list, selection flags) and write results to the static writer,
 * so a login must come before most commands, and query-dependent commands rely on a query created
 * or selected earlier. After every line the prompt is printed so the next command can be read.
 */
package com.drameren.hl.test;
import com.drameren.hl.RWBooleanProperty;
import com.drameren.hl.RWCharProperty;
import com.drameren.hl.RWException;
import com.drameren.hl.RWFloatProperty;
import com.drameren.hl.RWIntegerProperty;
import com.drameren.hl.RWLibrary;
import com.drameren.hl.RWLoginSession;
import com.drameren.hl.RWNotFoundException;
import com.drameren.hl.RWPatternExpansion;
import com.drameren.hl.RWQuery;
import com.drameren.hl.RWQueryProperty;
import com.drameren.hl.RWQueryWord;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.RWStringProperty;
import com.drameren.hl.RWWordExpansion;
import com.drameren.hl.RWWordSense;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Holds the state of one test run; the fields are reachable by subclasses, and the static writer
 * and input flag are shared by every instance.
 */
public class HighLevelAPITest 
{
    /**
     * Printed after each processed line; public so a caller can change the prompt text.
     */
    public String commandPrompt = "Enter command > ";
    /**
     * Destination of all command output and error stack traces; it must be assigned before any
     * command is processed, since every handler here writes to it directly.
     */
    protected static PrintWriter writer;
    /**
     * When true, the command lists of both help commands and the prompt go to System.out; when
     * false, those lists are not printed and the prompt goes to writer.
     */
    protected static boolean isConsoleInput = true;
    /**
     * Login session used to create, fetch and delete queries; logout sets it to null, after which
     * session-based commands need a new login.
     */
    protected RWLoginSession session;
    /**
     * Current query shared by the property, query-by-example and query-list commands; null until
     * one is created or selected.
     */
    protected RWQuery query;
    /**
     * Libraries chosen for querying; logout clears this together with the session and query.
     */
    protected RWLibrary[] libs;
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
                // Frees the login, then drops the query and library references tied to it; session
                // is used directly here, so a login must have happened first.
                session.freeLogin();
                session = null;
                query = null;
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
                        System.out.println("setFilterVal [options]\t set an attribute/value pair for a filter");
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
                        System.out.println("testTogglePrint [options]\t turns on/off certain test messages");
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
                else if (cmd.startsWith("newfilter")) 
                {
                    newFilter(parseParams(params));  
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
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 15:
                                    {
                                        int ival = query.getProperty((RWIntegerProperty)prop);
                                        writer.println("The value of property \"" + qname + "\" is " + ival);
                                    }
                                    break;
                                // floating-point property type
                                case 4:
                                    {
                                        double fval = query.getProperty((RWFloatProperty)prop);
                                        writer.println("The value of property \"" + qname + "\" is " + fval);
                                    }
                                    break;
                                // boolean property type
                                case 7:
                                    {
                                        boolean bval = query.getProperty((RWBooleanProperty)prop);
                                        writer.println("The value of property \"" + qname + "\" is " + bval);
                                    }
                                    break;
                                // string property type
                                case 8:
                                    {
                                        String sval = query.getProperty((RWStringProperty)prop);
                                        // String values are shown in double quotes and character
                                        // values below in single quotes, so empty or blank values
                                        // remain visible.
                                        writer.println("The value of property \"" + qname + "\" is \"" + sval + "\"");
                                    }
                                    break;
                                // character property type
                                case 16:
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
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 15:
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
                                case 4:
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
                                case 7:
                                    {
                                        // Boolean.valueOf yields true only for 'true' in any
                                        // letter case; any other text, such as 'yes' or '1',
                                        // stores false without an error.
                                        boolean bval = (Boolean.valueOf(qval)).booleanValue();
                                        query.setProperty((RWBooleanProperty)prop, bval);
                                    }
                                    break;
                                // string property type
                                case 8:
                                    {
                                        query.setProperty((RWStringProperty)prop, qval);
                                    }
                                    break;
                                // character property type
                                case 16:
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
                            // The same docNum both configures query-by-example and then fetches
                            // that result document's title for the confirmation line.
                            query.setQueryByExample(docNum, wordnum, false);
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
}
