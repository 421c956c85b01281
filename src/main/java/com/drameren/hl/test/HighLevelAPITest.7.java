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
package com.drameren.hl.test;

import com.drameren.hl.RWCSObject;
import com.drameren.hl.RWCSService;
import com.drameren.hl.RWException;
import com.drameren.hl.RWLoginSession;
import com.drameren.hl.RWNotFoundException;
import com.drameren.hl.RWQuery;
import com.drameren.hl.RWQueryProperty;
import com.drameren.hl.RWQueryWord;
import com.drameren.hl.RWRdbFunction;
import com.drameren.hl.RWRdbResultSet;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSObjType;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

public class HighLevelAPITest
{
	/**
	 * Prompt shown before each command line. queryTest swaps it for the expert-selection prompt
	 * while its nested loop runs, and puts this text back when the loop ends or is stopped.
	 */
	public String commandPrompt = "Enter command > ";
	protected BufferedReader reader;
	/**
	 * Static, so all instances share one output. When input is not from the console, the prompt
	 * and each echoed command are written here instead of to System.out, so the output shows what
	 * was read.
	 */
	protected static PrintWriter writer;
	protected static boolean isConsoleInput = true;
	/**
	 * Must be set before any command that needs a query, since those commands call
	 * session.createQuery while query is still null.
	 */
	protected RWLoginSession session;
	/**
	 * Created on first use by the string, query or rdb command and then reused, so a query string
	 * set earlier stays in force for later runs.
	 */
	protected RWQuery query;
	/**
	 * Display position within the last result set; every completed query resets this to 1 and both
	 * displayed bounds to 0.
	 */
	protected int currentDoc;
	protected int firstDisplayedDocNum;
	protected int lastDisplayedDocNum;
	/**
	 * True only while queryTest's nested expert-selection loop is reading commands.
	 */
	protected boolean expertSelectionMode = false;
	/**
	 * queryTest prints a message and runs nothing while this is false.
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
	RWCSService sv = null;
	/**
	 * Objects addressed by one-based position in the reset and restore commands; positions are
	 * turned into zero-based indexes before use.
	 */
	Vector objects = new Vector<>();
	/**
	 * Object types selected by the position catVectorIndex returns for -type; the reset help text
	 * lists the names in this same order.
	 */
	RWCSObjType[] typeNames = {RWCSConstants.OBJ_TYPE_CATEGORY, RWCSConstants.OBJ_TYPE_PROFILE,
			RWCSConstants.OBJ_TYPE_SQUERY, RWCSConstants.OBJ_TYPE_EXPERT, RWCSConstants.OBJ_TYPE_DOC};
	/**
	 * When true, reset and restore print the object IDs before calling the service and a blank
	 * line afterwards.
	 */
	boolean testPrintOn = true;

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
	        // type, which the end of this method always sets back to 32.
	        if (queryType != null)
	        {
	            if (queryType.equalsIgnoreCase("concept"))
	                query.setQueryType(32);
	            else if (queryType.equalsIgnoreCase("boolean"))
	                query.setQueryType(16);
	            else if (queryType.equalsIgnoreCase("pattern"))
	                query.setQueryType(64);
	            else
	            {
	                writer.println("Invalid query type value: " + queryType + 
	                    ". Defaulting to concept query.");
	                query.setQueryType(32);
	            }
	        }
	        // Maps the numeric type back to a label for the result message; for any other type the
	        // label stays whatever -type held.
	        switch (query.getQueryType())
	        {
	        case 16:
	            queryType = "BOOLEAN";
	            break;
	        case 32:
	            queryType = "CONCEPT";
	            break;
	        case 64:
	            queryType = "PATTERN";
	            break;
	        case 128:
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
	        // Type 128 is labelled EXAMPLE by the switch above, and its message leaves out the
	        // query string.
	        if (query.getQueryType() == 128)
	            writer.println("Query by example retrieved " + docCount + " documents");
	        else
	            writer.println(queryType + " query \"" + query.getQueryString() + "\" retrieved " + docCount + " documents");
	        if (nameValuePairs.get("-recur") != null)
	            query.activateDocSet(false);
	        // Restores type 32 so the next run without -type is a concept query, as the help text
	        // gives for the default.
	        query.setQueryType(32);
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
                for (int i = 1; i <= varCount; ++i)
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
                        writer.print(resultSet.getString(i, j) + "\t");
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
}
