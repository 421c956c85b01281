/*
 * Drives FindReplaceEngine over an AWT TextArea through the options held in a FindReplace,
 * checking the selection left by a find, the text after a replace-all, and that a repeated find
 * moves past the previous hit.
 */
package symantec.itools.vcafe.jarviewer;

import static org.junit.Assert.*;

import java.awt.TextArea;

import org.junit.Test;

public class FindReplaceEngineTest {

  @Test
  public void findsWithAndWithoutCaseAndReplacesAcrossLines() {
    TextArea ta = new TextArea("Foo bar\nfoo baz FOO");
    FindReplace fr = new FindReplace("foo", "qux", ta);
    FindReplaceEngine e = new FindReplaceEngine(fr);
    fr.setCase(true);
    // With case matching on, "Foo" at 0 is skipped and the selection covers "foo" at 8 to 11.
    e.FindIt();
    assertTrue(fr.isFoundIt());
    assertEquals(8, ta.getSelectionStart());
    assertEquals(11, ta.getSelectionEnd());

    fr.setCase(false);
    // The index is reset to 0 so that the replace starts from the beginning; without case
    // matching, all three spellings are replaced.
    fr.setIndex(0);
    e.ReplaceAll();
    assertEquals("qux bar\nqux baz qux", ta.getText());
    assertEquals(4, fr.getOccur());
  }

  @Test
  public void findAgainMovesPastAOneLetterHit() {
    TextArea ta = new TextArea("x y x");
    FindReplace fr = new FindReplace("x", ta);
    FindReplaceEngine e = new FindReplaceEngine(fr);
    e.FindIt();
    // The second search starts past the one-letter hit at 0 and finds the x at 4.
    e.FindIt();
    assertTrue(fr.isFoundIt());
    assertEquals(4, ta.getSelectionStart());
  }
}
