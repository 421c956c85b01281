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
package com.drameren.hl.test;
import com.drameren.hl.RWCSObject;
import com.drameren.hl.RWCSService;
import com.drameren.hl.RWException;
import com.drameren.hl.RWLibrary;
import com.drameren.hl.RWLoginOption;
import com.drameren.hl.RWLoginSession;
import com.drameren.hl.RWNotFoundException;
import com.drameren.hl.RWQuery;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjOID;
import com.drameren.hl.categorization.datatypes.RWCSView;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

public class HighLevelAPITest
{
	/**
	 * Printed once, before main's read loop starts: to the console for interactive input and
	 * through writer in batch mode.
	 */
	public String commandPrompt = "Enter command > ";

    /**
     * main sets this to the file named by -batch, or to standard input when no batch file is
     * given.
     */
    protected BufferedReader reader;  

    /**
     * Shared by all instances and created with auto-flush on println. main must assign it before
     * any test method runs, because those methods print through it without checking for null.
     */
    static protected PrintWriter writer;
    /**
     * main clears this only after the batch file opens. It decides where the prompt goes and
     * whether each line read is echoed.
     */
    static protected boolean isConsoleInput = true;
    static protected boolean isBatch = false;

    /**
     * Passed to the RWLoginSession constructor. main stores an empty string here when -cfg is
     * absent, so the value is never null.
     */
    protected String cfgFile;
    /**
     * Created lazily by loginTest and reused by later calls. lookupTest uses it directly, so a
     * login must come first.
     */
    protected RWLoginSession session;
    /**
     * Set back to null after each fresh login, and created on demand when the service is built.
     */
    protected RWQuery query;
    /**
     * Copy of the session's libraries, taken at the end of a successful fresh login.
     */
    protected RWLibrary[] libs;
    
    /**
     * The categorization service used by newObjects, newFilter and moveObjects. It is built once
     * in loginTest and never replaced while it is non-null.
     */
    RWCSService sv = null;
    /**
     * RWCSObject instances in the order they were created. Commands refer to them by 1-based
     * position, so position 1 is element 0.
     */
    Vector objects = new Vector();
    
    /**
     * Filters are only collected here, one vector for each kind that newFilter's -type can select.
     */
    Vector attrFilters = new Vector();
    Vector relFilters = new Vector();
    Vector attrRetFilters = new Vector();
    Vector relRetFilters = new Vector();
    
    /**
     * Controls the trace lines that name each service call and print OIDs.
     */
    boolean testPrintOn = true;
    
    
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
            // query nor sv is rebuilt, so after a fresh login query stays null.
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
}
