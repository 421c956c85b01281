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
package com.drameren.hl.test;

import com.drameren.hl.RWBadParametersException;
import com.drameren.hl.RWCSObject;
import com.drameren.hl.RWCSService;
import com.drameren.hl.RWException;
import com.drameren.hl.RWLibrary;
import com.drameren.hl.RWLibraryField;
import com.drameren.hl.RWLoginSession;
import com.drameren.hl.RWQuery;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.categorization.RWCSConstants;
import com.drameren.hl.categorization.RWCSFilter;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrName;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrVal;
import com.drameren.hl.categorization.datatypes.RWCSObjFlag;
import com.drameren.hl.categorization.datatypes.RWCSSelectDoc;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class HighLevelAPITest
{

  /**
   * Static, so every instance shares it; serversTest and setLibrariesTest print through it, so it
   * must be assigned before either runs.
   */
  protected static PrintWriter writer;
  /**
   * Used for server names and to create the query on first use, so it must be set before
   * serversTest or any library selection.
   */
  protected RWLoginSession session;
  /**
   * Stays null until setLibrariesTest creates it, then persists across commands so library
   * selections accumulate until -remove.
   */
  protected RWQuery query;
  /**
   * Shown and addressed with 1-based numbers: user number n maps to libs[n-1].
   */
  protected RWLibrary[] libs;
  /**
   * Refilled on every server listing, so it holds only the names from the last fetch.
   */
  protected String [] servers;
  /**
   * Becomes true once any library is selected and false after -remove; a rejected -name or -num
   * entry leaves it unchanged.
   */
  protected boolean libsSelected = false;
  /**
   * The service that saveObjects and saveQuery call; it must be assigned before those commands
   * run.
   */
  RWCSService sv = null;
  /**
   * Objects addressed by the save and set commands through 1-based -index values; every read casts
   * the element to RWCSObject.
   */
  Vector objects           = new Vector();
  /**
   * One vector per filter kind; setFilterVals chooses a vector by -type, and each is indexed on
   * its own.
   */
  Vector attrFilters       = new Vector();
  Vector relFilters        = new Vector();
  Vector attrRetFilters    = new Vector();
  Vector relRetFilters     = new Vector();

  /**
   * Turns on the trace lines naming which API overload is called; setAttrVals also needs -noprint
   * to be absent before it echoes.
   */
  boolean testPrintOn = true;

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
        System.out.println("    -flags <flags> \t (optional)flags may be any or all(separate multiples by space): FLAG_ALL_STORE_DOCUMENTS, ");
        System.out.println("\tFLAG_SEL_STORE_DOCUMENTS,FLAG_STORE_QUERY,FLAG_STORE_DOC_STATS");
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
         valToken = new StringTokenizer((String)attrVals,":");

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
	                           "\tname = " + attrName.valueOf() +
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
  	                           "\tname = " + attrName.valueOf() +
                                   "\n\t\t value  = " + attrVal.toString() + 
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
         valToken = new StringTokenizer((String)attrVals,":");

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
 }
