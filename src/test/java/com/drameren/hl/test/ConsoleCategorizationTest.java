/*
 * Runs scripts of console commands through batch after LOGIN and checks the output with has for
 * the expected fragments. The tests cover creating, saving, relating, moving and deleting category
 * objects; attribute, relation and return filters; storing and restoring queries; service errors;
 * and help for every command. Object numbers are given out from 1001 in creation order, so 1001,
 * 1002 and 1003 in the expectations are the first, second and third objects a script makes. One
 * test also runs the console in a separate JVM to collect the command names its help lists.
 */
package com.drameren.hl.test;

import static com.drameren.hl.test.ConsoleJobsTest.KITCHEN;
import static com.drameren.hl.test.ConsoleJobsTest.LOGIN;
import static com.drameren.hl.test.ConsoleJobsTest.batch;
import static com.drameren.hl.test.ConsoleJobsTest.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The console's categorization commands: the category server's objects, filters and stored queries. */
public class ConsoleCategorizationTest {

    /**
     * This is the shared view and relation-type options. Each use appends a direction value after
     * the trailing "-rel_dir ".
     */
    static final String REL = " -view GLOBAL_VIEW -rtype REL_TYPE_PARENT_CHILD -rel_dir ";

    /**
     * Two Categories (1001, 1002) and an Expert (1003) are created and saved. 1001 is renamed
     * without saving and then reset, so it reads back the saved name Finance at version 1. 1003 is
     * moved to TRASH_VIEW, and 1002 is deleted by OID.
     */
    @Test
    public void objectsAreCreatedSavedRelatedMovedAndDeleted() throws Exception {
        String out = batch(LOGIN + "newObjects -type Category -cnt 2\nnewObjects -type Expert -cnt 1\nprintoids\nprinthlb\n"
                + "setAttrVals -index 1 -cnt 1 -names obj_name:Comments -vals Finance:money\n"
                + "setAttrVals -index 3 -cnt 1 -names \"First Name\" -vals Ada\nsaveObjects -index 1 -cnt 3\n"
                + "setAttrVals -index 1 -cnt 1 -names obj_name -vals Changed -noprint\nresetObjects -type Category -index 1 -cnt 1\n"
                + "getAttrVals -index 1 -cnt 1 -names obj_name:obj_version:Comments\n"
                + "addRelations" + REL + "REL_DIR_DEST -cnt 2 -dest_index 1\n"
                + "addRelations -src_index 1" + REL + "REL_DIR_SOURCE -dest_index 3\n"
                + "toggletestprint\ngetObjectsByRelation" + REL + "REL_DIR_SOURCE\ntoggletestprint\n"
                + "getObjectsByRelation -index 3" + REL + "REL_DIR_DEST\n"
                + "printValidAttrs -index 1\ngetValidAttr -type Expert\n"
                + "moveObjects -src_parent 1 -src_view GLOBAL_VIEW -dest_parent 2 -dest_view TRASH_VIEW -index 3\n"
                + "getObjectsByType -view TRASH_VIEW -types Expert\n"
                + "deleteRelations -src_index 2 -view TRASH_VIEW -rtype REL_TYPE_PARENT_CHILD -rel_dir REL_DIR_SOURCE -cnt 1 -dest_index 3\n"
                + "getObjectsByType -view TRASH_VIEW -types Expert\ndeleteObjects -cnt 1 -index 2 -byOID\n"
                + "getObjectsByOID -oids \"1001 1002 1003\"\ngetObjectsByType -view GLOBAL_VIEW -types \"Category Expert\"\n"
                + "clearallcs\nprintoids\n");
        // After the delete, the OID lookup prints "Object is null" for 1002 in place of an object.
        // The last GLOBAL_VIEW listing names only 1001 and 1003.
        has(out, "OID 1:1001\nOID 2:1002\nOID 3:1003\nHLOBJECT: ", "saveObjs()\nreturn OID  1001\nreturn OID  1002\nreturn OID  1003",
                "resetObjects -  OID =   1001\n \nattr name = obj_name\nattr value = Finance  (OID= 1001 type= Category)\n\n"
                        + "attr name = obj_version\nattr value = 1  (OID= 1001 type= Category)\n\n"
                        + "attr name = Comments\nattr value = money  (OID= 1001 type= Category)\n",
                "addRelations source OID =  1001\naddRelations target OID =  1003",
                // with the test print off the top level of the view is not shown
                "getObjectsByRelation(object,view,relType,relDir,types)\nREL RETURN OID  1001\n",
                "attr name = Expert\nattr value = 1  (OID= 1001 type= Category)", "Valid attributes for OID: 1001",
                "Attribute name: First Name attribute type number 1\nAttribute name: Last Name",
                "moveObjects target OID : 1003\nmoveObjects(srcParent,srcView,destParent,destView,targetObjs)\n \n"
                        + "getObjectsByType(view,types)\ngetObjectsByType OID =  1003\n \n",
                "deleteRelations(srcObject,view,relType,relDir,delRelObjs)\n \ngetObjectsByType(view,types)\n \n",
                "deleteObjects(delOids)", "getObjectsByOID OID =  1001\nObject is null\ngetObjectsByOID OID =  1003",
                "getObjectsByType(view,types)\ngetObjectsByType OID =  1001\ngetObjectsByType OID =  1003\n \n");
        // 1002 must never come back from a relation query.
        assertFalse(out, out.contains("REL RETURN OID  1002"));
        // after clearallcs printoids has no objects left to print
        assertTrue(out, out.endsWith("getObjectsByType OID =  1003\n \n"));
    }

    /**
     * Objects 1001 and 1002 get Comments "red" and 1003 gets "blue". Then 1001 is related to 1002
     * and 1003.
     */
    @Test
    public void filtersSelectObjectsAndTheAttributesThatComeBack() throws Exception {
        String out = batch(LOGIN + "newObjects -type Category -cnt 3\n"
                + "setAttrVals -index 1 -cnt 2 -names Comments -vals red -noprint\nsetAttrVals -index 3 -cnt 1 -names Comments -vals blue\n"
                + "setAttrVals -index 1 -cnt 3 -names obj_name -vals c -noprint\n"
                + "addRelations -src_index 1" + REL + "REL_DIR_SOURCE -cnt 2 -dest_index 2\n"
                + "newFilter -type attr\nsetfiltervals -type attr -index 1 -names Comments -vals RED\n"
                + "newAttrFilter\nsetfiltervals -type attr -index 2 -names Comments -vals blue\n"
                + "newFilter -type rel\nsetfiltervals -type rel -index 1 -names target_oid -vals 1003\n"
                + "newFilter -type attrRet\nsetretfilterattrs -type attrRet -index 1 -names obj_name\nnewFilter -type relRet\n"
                + "getObjectsByType -view GLOBAL_VIEW -types Category -afilt 1\n"
                + "getObjectsByRelation -index 1" + REL + "REL_DIR_SOURCE -afilt 2\n"
                + "getObjectsByRelation -index 1" + REL + "REL_DIR_SOURCE -rfilt 1 -afiltret 1 -rfiltret 1\n"
                + "deleteObjects -types Category -afilt 2\ngetObjectsByType -view GLOBAL_VIEW -types Category\n");
        // The filter value RED matches objects saved as "red". The blue filter keeps only 1003
        // among 1001's relations, as does the relation filter on target_oid 1003. Deleting by the
        // blue filter removes 1003 and leaves 1001 and 1002.
        has(out, "setFilter: attr name = Comments\nattr value = RED",
                "getObjectsByType(view,types,filters)\ngetObjectsByType OID =  1001\ngetObjectsByType OID =  1002\n \n",
                "getObjectsByRelation(object,view,relType,relDir,types,filters)\nREL RETURN OID  1003\n \n"
                        + "getObjectsByRelation(object,view,relType,relDir,types,filters)\nREL RETURN OID  1003\n \n",
                "getObjectsByType(view,types)\ngetObjectsByType OID =  1001\ngetObjectsByType OID =  1002\n \n");
        // the object got through the return filter: its name came back, its comments did not
        has(batch(LOGIN + "newObjects -type Category -cnt 1\nsetAttrVals -index 1 -cnt 1 -names obj_name:Comments -vals a:b\n"
                + "newFilter -type attrRet\nsetretfilterattrs -type attrRet -index 1 -names obj_name\n"
                + "getObjectsByOID -oids 1001 -afiltret 1\ngetAttrVals -index 2 -cnt 1 -names obj_name:Comments\n"),
                "attr name = obj_name\nattr value = a  (OID= 1001 type= Category)",
                "RWException(getAttrVal): Attribute Comments was not retrieved");
    }

    /**
     * The saved query "bank" stores selected documents 1 and 2 as objects 1002 and 1003 under
     * StoredQuery 1001. A category domain over 1001 finds only those 2 documents, while the
     * library domain finds 5. Restoring after a library was removed brings the libraries back, so
     * "bank" retrieves 4.
     */
    @Test
    public void queriesAreStoredRestoredAndRunOverTheQueryDomain() throws Exception {
        String out = batch(LOGIN + "libs -all\nquery -string bank\nnewObjects -type StoredQuery -cnt 1\n"
                + "saveQuery -index 1 -flags \"FLAG_STORE_QUERY FLAG_STORE_SEL_DOCUMENTS\" -selDocs \"1 2\"\n"
                + "getObjectsByRelation -index 1" + REL + "REL_DIR_SOURCE -types Document\n"
                + "setQueryObjects -index 1 -cnt 1\ngetQueryObjects\nsetQueryDomain -flags FLAG_DOMAIN_CATEGORY\n"
                + "query -string \"interest river\"\ntitles\nsetQueryDomain -flags FLAG_DOMAIN_LIBRARY\nquery -string \"interest river\"\n"
                + "setQueryObjects\ngetQueryObjects\nlibs -remove -num 2\nrestoreQuery -index 1 -flags FLAG_RESTORE_QUERY\nquery\n");
        has(out, "saveQueryObject(saveObject,selDoc,flags) (selDoc min/max of docs)",
                "getObjectsByRelation(object,view,relType,relDir,types)\nREL RETURN OID  1002\nREL RETURN OID  1003\n",
                "getQueryObjects()\ngetObjects result OID =  1001",
                "CONCEPT query \"interest river\" retrieved 2 documents\nEnter command > titles\n1 (50). Bank raises interest rates\n"
                        + "2 (50). Flood on the river bank\n",
                "FLAG_DOMAIN_LIBRARY\nEnter command > query -string \"interest river\"\nMax documents to retrieve: 100\n"
                        + "CONCEPT query \"interest river\" retrieved 5 documents",
                "freeCurrentQueryObjects()\ngetQueryObjects()\nResult Objects array is null",
                // the stored query brings back its libraries too
                "restoreQuery -index 1 -flags FLAG_RESTORE_QUERY\nEnter command > query\nMax documents to retrieve: 100\n"
                        + "CONCEPT query \"bank\" retrieved 4 documents");
    }

    /**
     * With no flags, saveQuery keeps the query, its news library and the selection of documents 2
     * and 3. Restoring after switching to all libraries and "money" runs "bank" over news again
     * and retrieves 3.
     */
    @Test
    public void withoutFlagsTheQueryWithItsLibrariesAndTheSelectionAreStoredAndRestored() throws Exception {
        String out = batch(LOGIN + "libs -name news\nquery -string bank\nnewObjects -type StoredQuery -cnt 1\nsaveQuery -index 1 -selDocs \"2 3\"\n"
                + "getObjectsByRelation -index 1" + REL + "REL_DIR_SOURCE -types Document\nlibs -all\nquery -string money\n"
                + "restoreQuery -index 1\nquery\n");
        has(out, "getObjectsByRelation(object,view,relType,relDir,types)\nREL RETURN OID  1002\nREL RETURN OID  1003\n \n",
                "restoreQuery -index 1\nEnter command > query\nMax documents to retrieve: 100\nCONCEPT query \"bank\" retrieved 3 documents");
    }

    /**
     * After logout and a second login with the KITCHEN config, numbering starts again at 1001.
     * StoredQuery 1003 holds only a query, and 1004 holds only document 1 as object 1005. Each
     * restore asks for what that object lacks, so the current query stays "tariff". With 1001
     * related to 1004, a recursive category domain over 1001 and 1002 reaches 1005, which is two
     * levels down.
     */
    @Test
    public void queryFlagsDoWhatTheyNameAfterASecondLogin() throws Exception {
        String out = batch(LOGIN + "logout\n" + LOGIN + "newObjects -type Category -cnt 2\n"
                + "newObjects -type StoredQuery -cnt 2\nlibs -all\nquery -string basil\nsaveQuery -index 3 -flags FLAG_STORE_QUERY -selDocs 1\n"
                + "saveQuery -index 4 -flags FLAG_STORE_SEL_DOCUMENTS -selDocs 1\ngetObjectsByRelation -index 4" + REL + "REL_DIR_SOURCE\n"
                + "query -string tariff\nrestoreQuery -index 4 -flags FLAG_RESTORE_QUERY\n"
                + "restoreQuery -index 3 -flags FLAG_RESTORE_DOCUMENTS\nquery\n"
                + "addRelations -src_index 1" + REL + "REL_DIR_SOURCE -dest_index 4\nsetQueryObjects -index 1 -cnt 1\n"
                + "setQueryObjects -index 2 -cnt 1 -flags FLAG_APPEND\ngetQueryObjects\n"
                + "setQueryDomain -flags \"FLAG_DOMAIN_CATEGORY FLAG_RECURSIVE\"\nquery -string \"basil tariff\"\n", "-cfg", KITCHEN);
        has(out, "getObjectsByRelation(object,view,relType,relDir,types)\nREL RETURN OID  1005\n \n",
                // neither stored query gave the current one its own
                "FLAG_RESTORE_DOCUMENTS\nEnter command > query\nMax documents to retrieve: 100\nCONCEPT query \"tariff\"",
                "getQueryObjects()\ngetObjects result OID =  1001\ngetObjects result OID =  1002\n",
                // only the document two levels under category 1001
                "CONCEPT query \"basil tariff\" retrieved 1 documents");
    }

    /**
     * Each command here is one failing case, and every error is expected in the output while the
     * batch keeps running. newObjects without -type reports the type as null.
     */
    @Test
    public void serviceErrorsAreReported() throws Exception {
        String out = batch(LOGIN + "newObjects -type Document\nnewObjects -type Category -cnt 1\nsaveObjects -cnt 0\n"
                + "setAttrVals -index 1 -cnt 1 -names threshold -vals 3\nsetAttrVals -index 1 -cnt 1 -names obj_version -vals 3\n"
                + "setQueryObjects -oids 9999\nmoveObjects -src_parent 1 -dest_parent 1 -index 1\n"
                + "saveQuery -index 1\nnewObjects -cnt 1\nsetAttrVals -index 1 -cnt 1 -names bogus -vals x\n"
                + "setAttrVals -index 1 -cnt 1 -names bogus\n");
        has(out, "newObjects ERROR CASE: Objects of type Document can't be created", "RWException: No objects to save",
                "RWException(setAttrVal): Attribute threshold is not valid for Category",
                "RWException(setAttrVal): Attribute obj_version is read-only",
                "RWException: Object 9999 does not exist", "RWException: Object 1001 is not a child of 1001 in view 1",
                "RWException: A query is stored in a StoredQuery or Profile, not a Category", "NO SUCH TYPE: null",
                "name = null\n\t\t value  = null  (OID= 1001 type= Category)\n\n"
                        + "RWBadParametersException (setAttrVal - possible non-exist attr name) : setObjAttr: attrName is null!!\n"
                        + "setAttrValue - \tname = null\n\t\t value  = null  (OID= 1001 type= Category)\n\n"
                        + "RWBadParametersException (setAttrVal - possible non-exist attr name) : setObjAttr: attrName is null!!");
    }

    /**
     * Help output is split into command names, and each name is run with -help. The batch output
     * must never say "Invalid Command".
     */
    @Test
    public void helpNamesOnlyCommandsTheDispatchTakes() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", new File("target/classes").getAbsolutePath(),
                "com.drameren.hl.test.HighLevelAPITest").redirectErrorStream(true).start();
        p.getOutputStream().write("help\nexit\n".getBytes());
        p.getOutputStream().close();
        String help = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor());
        StringBuilder cmds = new StringBuilder(LOGIN);
        for (String line : help.split("\n")) {
            // The prompt is stripped from the first line, and the name is the first word before a
            // space or tab.
            String name = line.replaceFirst("^Enter command > ", "").split("[ \t]")[0];
            // One-letter words and placeholders starting with "<" are skipped. exit and logout are
            // skipped too, so the batch stays logged in through every command.
            if (name.length() > 1 && !name.startsWith("<") && !name.equals("exit") && !name.equals("logout"))
                cmds.append(name).append(" -help\n");
        }
        // This confirms the list was really built, in the order help prints it.
        assertTrue(cmds.toString(), cmds.toString().contains("newAttrFilter -help\nprintValidAttrs"));
        String out = batch(cmds.toString());
        assertFalse(out, out.contains("Invalid Command"));
    }
}
