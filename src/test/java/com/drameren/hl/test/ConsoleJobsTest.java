/*
 * These tests run the console class HighLevelAPITest in a child JVM, as a user runs it. batch
 * writes the commands, with a closing exit, to a temporary command file. It starts the JVM with
 * target/native as library path and target/classes as class path, and returns the output file
 * followed by the merged standard output and error. Each test then checks with has that every
 * expected fragment occurs in that text, so fragments may span the echoed "Enter command >"
 * prompts. Tests that call the API directly log in through foodQuery against the kitchen
 * configuration and free the login at the end.
 */
package com.drameren.hl.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.drameren.hl.RWDocSortKey;
import com.drameren.hl.RWLoginSession;
import com.drameren.hl.RWMarkedUpDoc;
import com.drameren.hl.RWNotImplementedException;
import com.drameren.hl.RWQuery;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

/**
 * The console's commands, run as a user runs them: a new JVM on target/classes with the
 * native stand-in of stubs/hl on java.library.path, a command file and an output file.
 */
public class ConsoleJobsTest {

    /**
     * Ends in a newline because batch joins commands into a file one per line.
     */
    static final String LOGIN = "login -user tester -pswd secret\n";
    /** The tests' own server: src/test/resources/hl/kitchen.txt. */
    static final String KITCHEN = "src/test/resources/hl/kitchen.cfg";

    /** Logs the session in as the test user and runs a query for the words in the kitchen's food library. */
    static RWQuery foodQuery(RWLoginSession session, String words) throws Exception {
        session.login("tester", "secret");
        RWQuery query = session.createQuery(RWQuery.OPEN_FOR_QUERY);
        query.setQueryLibrary("food");
        query.setQueryString(words);
        // The query is executed before it is returned, so callers go straight to its result
        // documents and sort keys.
        query.executeToCompletion();
        return query;
    }

    /** Runs the commands (exit is added); returns the output file followed by standard output. */
    static String batch(String cmds, String... cfg) throws Exception {
        // Each call gets a new temporary directory, so runs never share command or output files.
        File dir = Files.createTempDirectory("hl").toFile();
        File in = new File(dir, "cmds.txt"), out = new File(dir, "out.txt");
        // The appended exit makes the console end the run instead of waiting for more input. Every
        // $DIR is replaced with the directory's path, so a command such as download can write into
        // it.
        Files.write(in.toPath(), (cmds + "exit\n").replace("$DIR", dir.getPath()).getBytes());
        // Uses the same Java installation as the JVM running the tests.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String[] start = { java, "-Djava.library.path=" + new File("target/native").getAbsolutePath(),
                "-cp", new File("target/classes").getAbsolutePath(), "com.drameren.hl.test.HighLevelAPITest",
                "-batch", in.getPath(), "-out", out.getPath() };
        // start has 9 words. With no caller options, 2 slots hold the default -cfg pair (11 in
        // all). With "-cfg", KITCHEN it is also 11, and with "-noprompt" alone it is 10.
        String[] cmd = new String[start.length + (cfg.length == 0 ? 2 : cfg.length)];
        System.arraycopy(start, 0, cmd, 0, start.length);
        // Any caller option, even -noprompt alone, replaces the default configuration.
        // errorPathsAreReported relies on this to reach the missing-server message.
        System.arraycopy(cfg.length == 0 ? new String[] { "-cfg", "stubs/hl/rwserver.cfg" } : cfg, 0, cmd,
                start.length, cmd.length - start.length);
        // Standard error is merged into standard output, so exception names printed by the console
        // land in the returned text.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot stall on a full pipe.
        String stdout = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // On a nonzero exit code, the failure message is the whole console output.
        assertEquals(stdout, 0, p.waitFor());
        // Carriage returns are removed so expected text can use \n on any platform. The output
        // file comes first, so one fragment cannot match across the join with standard output.
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).replace("\r", "")
                + stdout.replace("\r", "");
    }

    /**
     * Asserts that each fragment is a substring of out. The failure message shows the missing
     * fragment followed by the whole output.
     */
    static void has(String out, String... parts) {
        for (String s : parts)
            assertTrue("missing [" + s + "] in\n" + out, out.contains(s));
    }

    @Test
    public void sessionLoginOptionsServersListsPasswordLogout() throws Exception {
        // Changes the password to s2 and logs out. It then tries the old password, which must
        // fail, and the new one, which must succeed.
        String out = batch(LOGIN + "servers\nservers -count\noption -name HL_OPT_NAME_SERVER -handle init\n"
                + "option -name HL_OPT_FIELD_SIZE -handle query -value 12\noption -name HL_OPT_FIELD_SIZE -handle query\n"
                + "getlist -type 3 -forid news\npassword -user tester -old secret -new s2\nlogout\n" + LOGIN
                + "login -user tester -pswd s2\n");
        // The first fragment covers the output of the first login: server count and names, user
        // count, licence state and the library list.
        has(out, "Login successful\nNumber of servers: 2\nstandin-news\nstandin-science\nNumber of users logged in: 1\n"
                + "Search License is not valid\nnumber of libraries: 2\nLibraries:\nNews(news) - \"Demo news wire\"\n",
                "Servers:\nstandin-news\nstandin-science\nEnter command > servers -count\nNumber of servers: 2",
                "login option \"HL_OPT_NAME_SERVER\" is \"stubs/hl/hl_data.txt\"",
                "The value of login option \"HL_OPT_FIELD_SIZE\" is 12",
                "list type=3\nindex=0 itemID=rates itemName=Rates itemDescription=Interest rates topic",
                "login -user tester -pswd secret\ncom.drameren.hl.RWLoginFailedException");
        has(out, "login -user tester -pswd s2\nLogin successful");
        // A login through a name-server address with other credentials must also succeed.
        has(batch("login -ns cqns@myserver:1111 -user analyst -pswd market\n"), "Login successful");
        // Standalone login takes its configuration on the login line. Because -noprompt is passed,
        // no default -cfg is added.
        has(batch("login -standalone -cfg stubs/hl/rwserver.cfg\nlibs\n", "-noprompt"),
                "Standalone mode\nLogin successful\nSearch License is not valid", "2. Science(science)");
    }

    @Test
    public void librariesAreListedSelectedAndRemoved() throws Exception {
        // Selects a single library, removes libraries by number and with no arguments, then
        // selects all and queries again.
        String out = batch(LOGIN + "libs -list\nlibs -fields 1\nlibs -name science\nlibs -fields\nlibs -remove -num 1,2\n"
                + "query -string river\nlibs -remove\nlibs -all\nquery -string river\n");
        // The last fragment shows that libs -remove prints nothing and that libs -all selects both
        // libraries, so the query finds 2 documents.
        has(out, "1. News(news) - \"Demo news wire\"\n2. Science(science)",
                "Fields for library news\n 1. TITLE 80 STRING STORED INDEXED VISIBLE\n 2. AUTHOR 40",
                "libs -fields\n 1. TITLE 80 STRING STORED INDEXED VISIBLE\n 2. AUTHOR 40 STRING STORED INDEXED\nEnter",
                "Library news selected\nLibrary science selected\nEnter command > query -string river\n"
                        + "Max documents to retrieve: 100\nCONCEPT query \"river\" retrieved 2 documents",
                "libs -remove\nEnter command > libs -all\nLibrary news selected\nLibrary science selected\n"
                        + "Enter command > query -string river\nMax documents to retrieve: 100\n"
                        + "CONCEPT query \"river\" retrieved 2 documents");
    }

    @Test
    public void queriesRunAndExpertModeSelectsWordsAndSenses() throws Exception {
        // Sets body and field strings, then runs concept, boolean and pattern queries. An expert
        // query has its words and senses listed, expanded and deleted before exec. The run also
        // covers stop, a recurrent query on a document set, query by example and the query list.
        String out = batch(LOGIN + "libs -all\nstring -body -value \"bank interest\"\nstring -field AUTHOR -value smith\n"
                + "query -max_docs 1\nstring -delete\nprop -name \"expansion level\"\nquery -type boolean -string \"bank and not river\"\n"
                + "query -type pattern -string \"riv*\"\nquery -expert -string bank\nwords -list\nsenses -word 1 -list\n"
                + "senses -word 1 -exp 1\nsenses -word 1 -delete 1\nexec\ntitles\n"
                + "query -expert -type pattern -string \"flood*\"\nsenses -word 1 -delete 1\nsenses -word 1 -list\nstop\n"
                + "query -type concept -string bank\ndoc_set -docs 1\nquery -recur -string interest\ntitles\n"
                + "qbe -doc 1 -words 2\nquery\nqueries -new\nqueries -list -count -id\n");
        // Each fragment is the output of one command, in command order. The sense list marks the
        // active senses with an asterisk.
        has(out, "Document body query string: \"bank interest\"", "Query string for field <AUTHOR>: \"smith\"",
                "Max documents to retrieve: 1\nCONCEPT query \"bank interest\" retrieved 1 documents",
                "The value of property \"expansion level\" is 1",
                "BOOLEAN query \"bank and not river\" retrieved 1 documents",
                "PATTERN query \"riv*\" retrieved 2 documents",
                "*1. (x1) bank [bank] (2 word sense(s))", "Query Word bank has 2 meanings\n*1. financial institution\n*2. sloping land",
                "2 dictionary expansions found\n\tlender\n\tdepository",
                // without the financial sense "bank" no longer finds the lender of the market report
                "exec\nCONCEPT query \"bank\" retrieved 2 documents\nEnter command > titles\n1 (100). Bank raises interest rates\n"
                        + "2 (100). Flood on the river bank\nEnter",
                "Query Word flood* has 2 pattern expansions\n 1. flooded\n*2. flood", "stop\nQuery stopped",
                "Running recurrent query\nCONCEPT query \"interest\" retrieved 1 documents\nEnter command > titles\n1 (100). Bank raises",
                "2 words from document \"Bank raises interest rates\" will be used for QBE", "Query by example retrieved",
                "New query created", "Queries List of query Ids\n  2\n  1\nNumber of queries: 2\nQuery Id: 2");
    }

    @Test
    public void booleanGroupsComeFirstAndEachWordIsOneHit() throws Exception {
        // The second and third strings leave a parenthesis unbalanced on each side. The last query
        // uses the kitchen configuration for hits and askwhy.
        String out = batch(LOGIN + "libs -all\nquery -type boolean -string \"basil or (tariff and tomato)\"\n"
                + "query -type boolean -string \"basil or (tariff\"\nquery -type boolean -string \"basil) or tariff\"\n"
                + "query -type concept -string \"simmer stew\"\nhits -doc 1\naskwhy -doc 1 -hit 2\n", "-cfg", KITCHEN);
        // A missing right parenthesis raises RWQueryNoRPException and a missing left one
        // RWQueryNoLPException. Hit 2 of document 1 is explained as stew, counted once.
        has(out, "BOOLEAN query \"basil or (tariff and tomato)\" retrieved 2 documents", "RWQueryNoRPException",
                "RWQueryNoLPException", "Document has 2 hits", "askwhy -doc 1 -hit 2\nstew (1)\n");
    }

    @Test
    public void resultDocumentsShowTextHitsMarkupAndWhy() throws Exception {
        String out = batch(LOGIN + "libs -name news\nquery -string \"bank interest\"\ntitles -first 2\ntitles -next 2\n"
                + "text -doc 1 -hilight\ntext -doc 2 -raw\nhits -doc 1\nmarkup -doc 1 -style 1\naskwhy -doc 1 -hit 4\n"
                + "markup -doc 2 -style 0\n");
        // titles -next 2 continues the numbering at 3 after titles -first 2. The rank shown in
        // parentheses is 50 for the third title.
        has(out, "titles -first 2\n1 (100). Bank raises interest rates\n2 (100). Stock market report\nEnter command > titles -next 2\n3 (50). Flood",
                "Document 1 of library news has 160 bytes\nThe central bank raised interest rates today.\n"
                        + "The central [bank] raised [interest] rates today.\n",
                "text -doc 2 -raw\nShares of every lender rose on the market.\nTraders expect interest to stay high.\nEnter",
                "Document has 5 hits\nPositional Hits:\nHit #1, line number 1, rank percent 50\n\toffset 35, length 4, type 0, pos 1\n"
                        + "Hit #2, line number 1, rank percent 50\n\toffset 78, length 8, type 0, pos 2",
                "The central <A NAME=\"FIRSTHIT\"><A NAME=\"BESTHIT\"><A NAME=\"HIT0001\"><A HREF=\"#HIT0002\">bank</A>",
                // each hit shows its own rank percent: lender's is 40
                "<A NAME=\"HIT0004\"><A HREF=\"#HIT0005\">lender</A><A HREF=\"#HIT0003\">[40]</A>",
                "markup -doc 2 -style 0\n<HTML>\n<BODY>\n<PRE>\nShares of every lender rose on the market.\n"
                        + "Traders expect interest to stay high.\n</PRE>\n</BODY>\n</HTML>\nEnter",
                "askwhy -doc 1 -hit 4\nbank (1)\nWord sense count: 2\n  financial institution (NOUN)\n    lender (80)");
    }

    @Test
    public void markupShowsTheLastLineOfALongDocument() throws Exception {
        File dir = Files.createTempDirectory("hl").toFile();
        // The data file declares a user, a library named long and one document, long.txt.
        StringBuilder data = new StringBuilder("USER tester|secret\nLIBRARY long|Long|Long texts|admin|/data/long\n"
                + "DOC long|long.txt|Long text\n");
        for (int i = 1; i <= 47; i++)
            data.append("line ").append(i).append(i == 1 ? " zebra\n" : "\n");
        Files.write(new File(dir, "long.txt").toPath(), (data + ".\n").getBytes());
        // The same long.txt serves as the server data named by RWSERVER and as the library's
        // document.
        Files.write(new File(dir, "long.cfg").toPath(), ("RWSERVER=" + new File(dir, "long.txt") + "\n").getBytes());
        String out = batch(LOGIN + "libs -all\nquery -string zebra\nmarkup -doc 1 -style 1\n", "-cfg",
                new File(dir, "long.cfg").getPath());
        // The last numbered lines must appear before the closing PRE tag and the bottom anchor.
        has(out, "line 46\nline 47\n</PRE>\n<BR><A NAME=BOTTOM>", "</BODY>\n</HTML>\nEnter");
    }

    @Test
    public void colorMarkupWithOneColorUsesIt() throws Exception {
        RWLoginSession session = new RWLoginSession(KITCHEN, false);
        RWQuery query = foodQuery(session, "simmer");
        RWMarkedUpDoc doc = new RWMarkedUpDoc(query.getResultDoc(1), RWMarkedUpDoc.COLOR);
        // With a single color, every hit word is wrapped in STRONG and a FONT tag of that color,
        // written as #0000ff.
        doc.setMarkupColors(new int[] { 0x0000FF });
        String text = "";
        // Collects the marked-up document line by line until hasMoreLines reports none left.
        while (doc.hasMoreLines())
            text += doc.nextLine() + "\n";
        session.freeLogin();
        has(text, "<STRONG><FONT COLOR=#0000ff>Simmer</FONT></STRONG>", "<STRONG><FONT COLOR=#0000ff>stew</FONT></STRONG>");
    }

    @Test
    public void lookupShowsSensesAndExpansions() throws Exception {
        // River is found with one sense and a weighted expansion. zebra is not in the dictionary
        // and raises RWNotFoundException.
        String out = batch(LOGIN + "lookup -word River\nlookup -word zebra\n");
        has(out, "lookup -word River\nRiver (1)\nWord sense count: 1\n  large natural stream of water (NOUN)\n    stream (70)\n",
                "com.drameren.hl.RWNotFoundException: Word zebra not found in the dictionary");
    }

    @Test
    public void resultsAreSortedCollectedAndDownloaded() throws Exception {
        // Sets composite weights, then a descending TITLE sort, and resorts. The sort key is
        // deleted after titles, then every result is added to the document set and document 1 is
        // downloaded into $DIR.
        String out = batch(LOGIN + "libs -all\nquery -string \"bank river\"\nsort -weights 0,0,1,1\n"
                + "sort -by field_value -field TITLE -desc\nsort -list\nsort -resort\ntitles\nsort -delete\nsort -list\n"
                + "doc_set -all\ndownload -doc 1 -dest $DIR -status\n");
        // After the resort, titles run in descending alphabetical order, and each keeps its own
        // rank in parentheses.
        has(out, "Composite rankings weights: 0 0 1 1",
                "sort -list\nSORT BY FIELD VALUE for field TITLE with sequence of 0 in descending order\nEnter",
                "titles\n1 (30). The science of money\n2 (40). Stock market report\n3 (50). How rivers shape valleys\n"
                        + "4 (50). Flood on the river bank\n5 (48). Bank raises interest rates\n",
                "sort -delete\nEnter command > sort -list\nEnter", "Added 5 documents to the document set",
                "Downloaded 64 bytes so far at a rate of", "(84%)\n", "Downloaded 76 bytes to file ");
        // Cuts the file path from the download line. It starts 14 characters after "bytes to file
        // ", which is the length of that text, and runs to the end of the line.
        File dl = new File(out.substring(out.indexOf("bytes to file ") + 14, out.indexOf("\n", out.indexOf("bytes to file "))));
        // After the descending title sort, document 1 is "The science of money", stored as
        // money.txt.
        assertEquals("money.txt", dl.getName());
        assertTrue(new String(Files.readAllBytes(dl.toPath())).startsWith("Money is a store of value.\n"));
    }

    @Test
    public void sortKeysOrderByNumberAndDateOrAreRefused() throws Exception {
        // the console's sort offers three key types only, so these are set through the API
        RWLoginSession session = new RWLoginSession(KITCHEN, false);
        RWQuery query = foodQuery(session, "basil tariff");
        String sorted = "";
        // PAGES is sorted as a number key, then DATE as a date key. The first three values of each
        // pass are appended to sorted.
        for (String field : new String[] { "PAGES", "DATE" }) {
            query.setSortKey(new RWDocSortKey(field.equals("PAGES") ? RWDocSortKey.SORT_BY_NUMBER_FIELD
                    : RWDocSortKey.SORT_BY_DATE_FIELD, field, 0, true));
            query.resortDocList();
            for (int i = 1; i <= 3; i++)
                sorted += query.getResultDoc(i).getFieldValue(field) + " ";
        }
        // Numeric order puts 5 before 30, where text order would not. The dates sort correctly
        // although they are written in two formats.
        assertEquals("5 30 45 5/1/1998 1999-2-1 12/1/1999 ", sorted);
        try {
            // A SORT_BY_OTHER key is refused with RWNotImplementedException, and accepting it
            // fails the test.
            query.setSortKey(new RWDocSortKey(RWDocSortKey.SORT_BY_OTHER, "", 1, true));
            fail();
        } catch (RWNotImplementedException e) {
        }
        session.freeLogin();
    }

    @Test
    public void rdbFunctionsBindExecuteAndShowResults() throws Exception {
        // Function 2 takes a bound author. Function 1 takes minDocs, and with 3 it returns one
        // row.
        String out = batch(LOGIN + "rdb -list\nrdb -set 2\nrdb -vars\nrdb -bind author -value smith\nrdb -exec -result\n"
                + "rdb -set 1\nrdb -bind minDocs -value 3\nrdb -exec -result\n");
        // A result table prints the row count, then a tab-separated header and one tab-terminated
        // line per row.
        has(out, "1. library_docs\n2. docs_by_author for library news\n",
                "The current RDB function is docs_by_author for library news\nEnter command > rdb -vars\n\tauthor\n",
                "Row count: 2\nTITLE\tFILE_NAME\tLIBRARY\t\nBank raises interest rates\trates.txt\tnews\t\n"
                        + "Stock market report\tmarket.txt\tnews\t\n",
                "Row count: 1\nlibrary\tdocs\t\nnews\t3\t\n");
    }

    @Test
    public void errorPathsAreReported() throws Exception {
        // Exercises a bad login, a bad old password, an unknown library, a query with no library
        // selected, document 9 in a 3-document result, an unbound RDB variable and all-zero
        // composite weights.
        String out = batch("login -user tester -pswd wrong\n" + LOGIN + "password -user tester -old bad -new x\n"
                + "libs -name nosuch\nquery -string bank\nlibs -name news\nquery -string bank\ntext -doc 9\n"
                + "doc_set -docs 9\nrdb -set 1\nrdb -bind minDocs\nrdb -exec\nsort -weights 0,0,0,0\n");
        has(out, "com.drameren.hl.RWLoginFailedException: Failed to login", "Invalid user or password for tester",
                "password -user tester -old bad -new x\nInvalid user or password",
                "Invalid library name: nosuch", "query -string bank\nNo libraries selected for query",
                "com.drameren.hl.RWException: Document 9 is not in the result list (3 documents)",
                "Invalid document number: 9", "Variable minDocs is not bound to any value",
                "rdb -exec\ncom.drameren.hl.RWException: Variable minDocs is not bound",
                "com.drameren.hl.RWBadParametersException: Invalid composite rank mix");
        // The exec with an unbound variable must not report any function result.
        assertFalse(out, out.contains("Function returned"));
        // without a server named in the configuration the login fails
        has(batch("login -user tester -pswd secret\n", "-noprompt"), "No search server given (RWSERVER)");
    }
}
