/*
 * Tests NewFont. Its main prints, for each sample string it parses, the input and the resulting
 * Font, with a blank line between blocks. getFont falls back to plain Dialog 12 when the name is
 * not quoted, ignores an unknown style, and throws NumberFormatException for a size that is not a
 * number.
 */
package symantec.dti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** NewFont prints the fonts it parses; then the parser's defaults and its error. */
public class NewFontTest {

  @Test
  public void printsTheFontsItParses() {
    PrintStream old = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    try {
      NewFont.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    // Splitting on blank lines yields six blocks, one per parsed font.
    String[] out = bytes.toString().split("\n\n");
    assertEquals(6, out.length);
    assertTrue(out[0].contains("name=Dialog,style=bold,size=32]"));
    assertTrue(out[1].contains("name=Dialog,style=plain,size=12]"));
    assertTrue(out[2].contains("name=Helvetica,style=italic,size=12]"));
    assertTrue(out[3].startsWith("input string=\"\"Courier\", java.awt.Font.PLAIN,45\"")
      && out[3].contains("name=Courier,style=plain,size=45]"));
    assertTrue(out[4].contains("name=Dialog,style=plain,size=12]"));
    assertTrue(out[5].contains("name=Dialog,style=plain,size=12]"));
  }

  @Test
  public void modeAndSizeNeedAQuotedNameAndABadSizeThrows() {
    // without a quoted name the rest is not read
    assertEquals(new Font("Dialog", Font.PLAIN, 12), NewFont.getFont("Serif, BOLD, 20"));
    // UNKNOWN is ignored, so the style stays plain while the name and size are kept.
    assertEquals(new Font("Serif", Font.PLAIN, 20), NewFont.getFont("\"Serif\", UNKNOWN, 20"));
    try {
      NewFont.getFont("\"Serif\", BOLD, big");
      throw new AssertionError("no error for a bad size");
    } catch (NumberFormatException e) {
      // the size must be a number
    }
  }
}
