/*
 * Runs ChainTest.main twice over, with standard output captured and error output thrown away, then
 * checks the printed text. The text is split at the first "Starting Chain test with max 0" banner,
 * which must have some output before it. Each half must hold every expected chain line and exactly
 * seven "succeeded" reports. Neither "FAILED" nor "ERROR HANDLING PROBLEM" may appear anywhere.
 */
package jclass.table;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ChainTestTest {

    /** Both runs of ChainTest print the expected chains, and no failure. */
    @Test
    public void mainPrintsTheExpectedChainsTwice() throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The real streams are kept so the finally block can put them back even if main throws;
        // otherwise every later test would print into the buffer.
        PrintStream out = System.out, err = System.err;
        // Autoflush makes everything main printed reach buf before it is read.
        System.setOut(new PrintStream(buf, true));
        // Error output goes to a buffer that is never read, so it neither shows nor counts.
        System.setErr(new PrintStream(new ByteArrayOutputStream(), true));
        try {
            ChainTest.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        String s = buf.toString();
        // The first run has no such banner, so half > 0 means the first run's output comes before
        // this index.
        int half = s.indexOf("***Starting Chain test with max 0");
        assertTrue(half > 0);
        assertFalse(s.contains("FAILED"));
        assertFalse(s.contains("ERROR HANDLING PROBLEM"));
        String[] expected = {
            "0-5:10 6-6:5 7-26:10 27-43:100 44-64:10",
            "0-5:10 6-6:5 7-25:10 26-42:100 43-63:10",
            "0-49:10 50-50:50 51-52:10 53-53:40",
            "Two runs - right order?: [0-0:10 1-1:40]",
            "After: [0-19:25 20-29:30 30-59:25]",
            "After: [0-1:25 2-2:70 3-20:25 21-30:30 31-60:25]",
            "Cell 30 length=999, sum=800", "Cell 95 length=25, sum=7227",
            "Cell 99 length=0, sum=7252",
            "Multi-merge: [0-14:10 15-29:20 30-39:10]",
            "Merge neither with multi runs: [0-9:10 10-14:20 15-19:10 20-24:20 25-29:10 30-34:20 35-44:10]",
            "Error caught for (61,5,10)\nCompare: [0-19:25 20-29:30 30-59:25]",
            "New run at end: [0-6:10 7-14:20 15-19:10 20-21:20 22-29:10]",
            "Two new runs at end: [0-6:10 7-14:20 15-17:10 18-19:20 20-29:10]",
            "Tricky merge runs right: [0-9:10 10-16:20 17-29:5]",
            "Add a run: [0-9:10 10-12:20 13-17:50 18-19:20 20-29:10]",
        };
        // Carriage returns are dropped so expected lines that contain "\n" also match where the
        // line separator is "\r\n".
        String first = s.substring(0, half).replace("\r", ""), second = s.substring(half).replace("\r", "");
        for (String e : expected) {
            assertTrue(e, first.contains(e));
            assertTrue(e, second.contains(e));
        }
        // Pieces minus one counts the occurrences; for example, "a succeeded b succeeded c" splits
        // into three pieces, which counts two.
        assertEquals(7, first.split("succeeded").length - 1);
        assertEquals(7, second.split("succeeded").length - 1);
    }
}
