/*
 * Draws its text as wrapped lines: paint splits the text at spaces and fills each line with words
 * while it fits the width. Each line is then offset by align. The setters store the value and
 * repaint, and null text becomes the empty string.
 */
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;
import java.util.StringTokenizer;

/**
 * A label whose text wraps at word boundaries to fit its width. Each line is aligned left,
 * centered or right.
 */
public class WrappingLabel extends Canvas {

  private static final int ALIGN_LEFT = 0;
  private static final int ALIGN_CENTERED = 1;
  private static final int ALIGN_RIGHT = 2;

  /**
   * Constructs a left aligned WrappingLabel showing the given text.
   */
  public WrappingLabel(String text) {
    this.text = text == null ? "" : text;
    align = ALIGN_LEFT;
  }

  public void setText(String newText) throws PropertyVetoException {
    text = newText == null ? "" : newText;
    repaint();
  }

  public String getText() {
    return text;
  }

  /**
   * Sets the alignment: ALIGN_LEFT, ALIGN_CENTERED or ALIGN_RIGHT.
   */
  public void setAlignStyle(int newAlign) throws PropertyVetoException {
    align = newAlign;
    repaint();
  }

  public int getAlignStyle() {
    return align;
  }

  public void paint(Graphics g) {
    Dimension d = getSize();
    FontMetrics fm = g.getFontMetrics();
    int y = fm.getAscent();
    StringTokenizer st = new StringTokenizer(text, " ");
    String line = "";
    // The loop runs once more after the last token so that the line still held is drawn; text that
    // is empty or all spaces draws nothing.
    while (st.hasMoreTokens() || line.length() > 0) {
      String word = st.hasMoreTokens() ? st.nextToken() : null;
      // A line's first word is always taken, even when it is wider than the label, so no word is
      // dropped.
      if (word != null && (line.length() == 0 || fm.stringWidth(line + " " + word) <= d.width)) {
        line = line.length() == 0 ? word : line + " " + word;
        continue;
      }
      int x = 0;
      if (align == ALIGN_CENTERED) {
        x = (d.width - fm.stringWidth(line)) / 2;
      } else if (align == ALIGN_RIGHT) {
        x = d.width - fm.stringWidth(line);
      }
      g.drawString(line, x, y);
      y += fm.getHeight();
      line = word == null ? "" : word;
    }
  }

  protected String text;
  protected int align;
}
