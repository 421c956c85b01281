/*
 * Checks rules of the designer code: grid spacing in JBlenderPanelGridInfo, the reports
 * VCFormCompListener prints as it mirrors component geometry, PropInfoDynamic setting a value with
 * no parameter type, and JInvokeThread protecting objects that are equal but distinct. The mirror
 * test captures System.out and drains the AWT event queue, so the listener's output arrives before
 * it is checked.
 */
package symantec.dti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Panel;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;

import org.junit.Test;

/** Rules the designer's jobs rest on: the grid spacing and the geometry mirror. */
public class DesignerRulesTest {

  @Test
  public void gridSizesBelowTwoKeepADotSpacingOfOne() {
    JBlenderPanelGridInfo grid = new JBlenderPanelGridInfo();
    assertEquals(8, grid.xDistance);
    // SetInfo with 1 sets both the x and y spacing to 1, down from the default 8.
    grid.SetInfo(1, 0, Color.gray);
    assertEquals(1, grid.xDistance);
    assertEquals(1, grid.yDistance);
  }

  @Test
  public void mirrorReportsPanelBoundsAndRemovalsButNotReordering() throws Exception {
    JBlenderPanel panel = new JBlenderPanel(0);
    Panel box = new Panel(null);
    box.setBounds(20, 10, 200, 100);
    panel.add(box);
    Button a = new Button("a");
    Button b = new Button("b");
    box.add(a);
    box.add(b);
    VCFormCompListener mirror = new VCFormCompListener();
    // a and b are registered under ids 1 and 2, which open their printed reports.
    mirror.add(a, 1, panel);
    mirror.add(b, 2, panel);
    PrintStream old = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    try {
      // a moved to 5,5 inside box at 20,10 reports panel coordinates 25 15 and corners 55 35, that
      // is 25+30 and 15+20; the report appears twice.
      a.setBounds(5, 5, 30, 20);
      // The empty invokeAndWait returns only after the component events queued so far have been
      // delivered.
      EventQueue.invokeAndWait(() -> { });
      // bringToFront and sendToBack reorder box's children but print nothing, as the expected text
      // shows.
      mirror.bringToFront(b);
      assertSame(b, box.getComponent(0));
      mirror.sendToBack(b);
      assertSame(b, box.getComponent(1));
      box.remove(a);
      // After a's removal is reported, b moved to 1,2 prints 21 12 twice, since b has no size in
      // box's null layout.
      b.setLocation(1, 2);
      EventQueue.invokeAndWait(() -> { });
    } finally {
      System.setOut(old);
    }
    assertEquals("moveOrSize 1 25 15 55 35\nmoveOrSize 1 25 15 55 35\nonRemoveItem 1\nmoveOrSize 2 21 12 21 12\n",
      bytes.toString());
  }

  @Test
  public void customValueWithoutParameterTypeUsesTheValueClass() {
    Button b = new Button("a");
    // 12: a custom value, set with no parameter type name, as SetTemporaryProperty does
    assertTrue(new PropInfoDynamic("setLabel", b, 12).EditValue("b"));
    assertEquals("b", b.getLabel());
  }

  @Test
  public void releasingOneOfTwoEqualObjectsKeepsTheOtherProtected() {
    JInvokeThread thread = new JInvokeThread();
    String first = new String("form");
    // first and equal are distinct String objects with the same content, so unprotecting first
    // must keep the hold on equal.
    thread.ProtectObject(first);
    WeakReference<String> second = protectAnother(thread);
    thread.UnprotectObject(first);
    for (int i = 0; i < 5; i++)
      System.gc();
    assertNotNull(second.get());
  }

  /**
   * The helper keeps equal out of the test's locals, so only the thread's hold can keep it
   * reachable through the System.gc calls.
   */
  private static WeakReference<String> protectAnother(JInvokeThread thread) {
    String equal = new String("form");
    thread.ProtectObject(equal);
    return new WeakReference<>(equal);
  }
}
