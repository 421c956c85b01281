/*
 * Checks that a BoxLayout's axis can be read as text and changed through InternalSwingHelper, and
 * that the change shows in real layout.
 */
package symantec.itools.vcafe.beanhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

/** The BoxLayout axis natives, answered by the host's library jblender (stubs/jblender). */
public class InternalSwingHelperAxisTest {

  @Test
  public void boxLayoutAxisIsReadAndSetThroughTheHostLibrary() {
    // The library has to be loaded before the native helper calls below.
    System.loadLibrary("jblender");
    JPanel panel = new JPanel();
    BoxLayout layout = new BoxLayout(panel, BoxLayout.X_AXIS);
    panel.setLayout(layout);
    JButton a = new JButton("a");
    JButton b = new JButton("b");
    panel.add(a);
    panel.add(b);
    assertEquals("X_AXIS", InternalSwingHelper.getBoxLayoutAxisAstext(layout));
    InternalSwingHelper.setBoxLayoutAxis(layout, BoxLayout.Y_AXIS);
    assertEquals("Y_AXIS", InternalSwingHelper.getBoxLayoutAxisAstext(layout));
    // After the switch to Y_AXIS the layout stacks the buttons: both have the same x, and b starts
    // at or below a's bottom edge.
    panel.setSize(panel.getPreferredSize());
    panel.doLayout();
    assertEquals(a.getX(), b.getX());
    assertTrue(b.getY() >= a.getY() + a.getHeight());
  }
}
