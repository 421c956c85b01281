/*
 * Tests the meter window that shows a value read from an address set up with Memory.poke, keeps it
 * current with a polling thread, and checks the more-than and less-than bounds set by checkboxes
 * and text fields. tick and waitFor let the tests drive the checkboxes and wait for the poll.
 */
package symantec.itools.vcafe.commtool;

import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;

import org.junit.Test;

public class MeterToolTest {

  static void tick(Checkbox cb, boolean on) {
    // AWT's setState does not notify item listeners, so the event is dispatched by hand after it.
    cb.setState(on);
    cb.dispatchEvent(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, cb, on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
  }

  static void waitFor(java.util.function.BooleanSupplier b) throws InterruptedException {
    // Waits at most 100 times 20 ms, about two seconds, and returns quietly; the assertion after
    // the call reports a timeout.
    for (int i = 0; i < 100 && !b.getAsBoolean(); i++)
      Thread.sleep(20);
  }

  @Test
  public void barFollowsTheAddressAndBoundsAreReported() throws Exception {
    Memory.poke(0x2000, 40);
    MeterTool m = (MeterTool) MeterTool.main(0x2000);
    try {
      assertTrue(m.isShowing());
      assertEquals("Reference Count Tracker", m.getTitle());
      assertEquals(40, m.m_Value.getValue());
      m.spawnThread();
      Memory.poke(0x2000, 70);
      waitFor(() -> m.m_Value.getValue() == 70);
      assertEquals(70, m.m_Value.getValue());

      // As asserted here, updateValue is true only while a checked bound is met. More than 50 with
      // 70 is true; with 30 it is false. Less than 31 with 30 is true, an empty bound is false,
      // and unticking the box gives false.
      assertFalse(m.updateValue());
      m.textField1.setText("5x");                      // no number: the bound stays off
      tick(m.cbMore, true);
      assertFalse(m.updateValue());
      m.textField1.setText("50");
      tick(m.cbMore, true);
      assertTrue(m.updateValue());
      Memory.poke(0x2000, 30);
      assertFalse(m.updateValue());
      m.textField2.setText("");
      tick(m.cbLess, true);
      assertFalse(m.updateValue());
      m.textField2.setText("31");
      tick(m.cbLess, true);
      assertTrue(m.updateValue());
      tick(m.cbLess, false);
      assertFalse(m.updateValue());
      assertNotEquals(0, m.getHwnd());

      // The thread is kept before dispose so that the test can check that disposing stops the
      // polling.
      Thread poll = m.m_thread;
      m.dispose();
      poll.join(2000);
      assertFalse(poll.isAlive());
    } finally {
      // Disposed again in finally so that the window goes away even if an assertion fails.
      m.dispose();
    }
  }

  @Test
  public void addressZeroReadsNothingAndCloseBoxCloses() throws Exception {
    Memory.poke(0, 55);
    // main with no arguments returns nothing used here, so the window is found among the showing
    // frames. It reads 0 even though 55 was poked at address 0.
    MeterTool.main(new String[0]);
    MeterTool m = null;
    for (Frame f : Frame.getFrames())
      if (f instanceof MeterTool && f.isShowing())
        m = (MeterTool) f;
    assertNotNull(m);
    assertEquals(0, m.m_Value.getValue());
    // A close-box event alone must dispose the window.
    m.dispatchEvent(new WindowEvent(m, WindowEvent.WINDOW_CLOSING));
    assertFalse(m.isDisplayable());
  }
}
