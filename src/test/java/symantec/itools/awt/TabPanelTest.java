/*
 * Drives a tabbed AWT container through its public calls and through mouse presses and releases
 * dispatched at tab positions, then checks tab count, labels, current index, page visibility and
 * the property-change events it fires. The page helper builds a distinct one-label panel for each
 * tab. The clickTab helper turns a tab index into a point inside that tab's bounds. Within each
 * test the steps depend on the index shifts made by earlier inserts and removals, so each
 * assertion reflects the state left by the calls before it.
 */
package symantec.itools.awt;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TabPanelTest {

  /**
   * A fresh panel per call, holding a label with the given text, so the visibility and parent of
   * each page can be checked on its own.
   */
  static Panel page(String s) {
    Panel p = new Panel();
    p.add(new Label(s));
    return p;
  }

  static void clickTab(TabPanel tp, int i) {
    // The click lands 4 pixels in from the tab's left edge and halfway down it; bounds x=10, y=0,
    // height 20 give the point (14, 10).
    Rectangle r = tp.tabBounds(i);
    // Press and release are both dispatched synchronously, with a click count of 1, so the tab
    // change has happened when this method returns.
    tp.dispatchEvent(new MouseEvent(tp, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 4, r.y + r.height / 2, 1, false));
    tp.dispatchEvent(new MouseEvent(tp, MouseEvent.MOUSE_RELEASED, 0, 0, r.x + 4, r.y + r.height / 2, 1, false));
  }

  @Test
  public void tabsAddedInsertedRenamedDisabledRemovedAndClicked() throws Exception {
    Frame f = new Frame("tabs");
    TabPanel tp = new TabPanel();
    f.add(tp);
    f.setSize(400, 300);
    // The frame is shown so that layout gives the pages real bounds; the check that page a starts
    // at or below tabHeight() depends on this.
    f.setVisible(true);
    try {
      Panel a = page("A"), b = page("B"), c = page("C"), d = page("D");
      tp.add(a);
      tp.add(b);
      tp.addTabPanel("Third", true, c);
      assertEquals(3, tp.countTabs());
      // The test expects the second page added with plain add to be labelled "tab - 1", while
      // addTabPanel takes its label as given.
      assertEquals("tab - 1", tp.getLabel(1));
      assertEquals("Third", tp.getLabel(2));
      assertTrue(a.isVisible() && a.getParent() == tp);
      assertTrue(a.getBounds().y >= tp.tabHeight());

      List<PropertyChangeEvent> events = new ArrayList<>();
      // The listener appends events in arrival order, so index 0 is the first event fired after
      // this line.
      tp.addPropertyChangeListener(events::add);
      clickTab(tp, 2);
      assertEquals(2, tp.getCurrentPanelNdx());
      assertTrue(c.isVisible());
      assertFalse(a.isVisible());
      assertEquals("CurrentTab", events.get(0).getPropertyName());
      assertEquals(2, events.get(0).getNewValue());

      // Inserting at index 0 moves every existing tab up by one, so the current tab goes from 2 to
      // 3 and page c is now found at 3; the order is d, a, b, c.
      tp.insertTabPanel("Inserted", true, d, 0);
      assertEquals("Inserted", tp.getLabel(0));
      assertEquals(3, tp.getCurrentTab());
      assertSame(c, tp.getTabPanel(3));

      // Four labels are given for the four tabs; setPanelLabel then changes only index 1, and its
      // "PanelLabel" event is the last one recorded.
      tp.setPanelLabels(new String[] {"One", "Two", "Three", "Four"});
      tp.setPanelLabel("Deux", 1);
      assertEquals("Deux", tp.getLabel(1));
      assertEquals("PanelLabel", events.get(events.size() - 1).getPropertyName());

      // A disabled tab ignores the click: the current tab stays 3 and no event is fired.
      tp.enableTabPanel(false, 1);
      events.clear();
      clickTab(tp, 1);
      assertEquals(3, tp.getCurrentTab());
      assertTrue(events.isEmpty());

      // Removing the current page by component drops the count from 4 to 3 and moves the current
      // tab to 2, which is page b, now visible.
      tp.remove(c);
      assertEquals(3, tp.countTabs());
      assertEquals(2, tp.getCurrentTab());
      assertFalse(c.getParent() == tp);
      assertTrue(b.isVisible());

      // The test expects the count, the label at index 2 and the current tab to be the same as
      // before this call.
      tp.removeTabPanel(2);
      assertEquals(3, tp.countTabs());
      assertEquals("Three", tp.getLabel(2));
      assertEquals(2, tp.getCurrentTab());
    } finally {
      // Disposed in finally so that the window closes even when an assertion fails.
      f.dispose();
    }
  }

  @Test
  public void vetoKeepsTheTabAndSameIndexFiresNothing() throws Exception {
    // As the next assertion shows, passing false puts the tabs on the bottom.
    TabPanel tp = new TabPanel(false);
    assertTrue(tp.isTabsOnBottom());
    tp.add(page("A"));
    tp.add(page("B"));
    List<PropertyChangeEvent> events = new ArrayList<>();
    tp.addPropertyChangeListener(events::add);
    // Tab 0 is already current because the first page added became current, so setting it again
    // fires no event.
    tp.setCurrentTab(0);
    assertTrue(events.isEmpty());
    tp.addVetoableChangeListener(e -> {
      throw new PropertyVetoException("no", e);
    });
    clickTab(tp, 1);
    assertEquals(0, tp.getCurrentTab());
    try {
      tp.setCurrentPanelNdx(1);
      fail();
    } catch (PropertyVetoException expected) {
    }
    assertEquals(0, tp.getCurrentPanelNdx());
    assertTrue(events.isEmpty());
    // An out-of-range index reports the tab as not enabled, and removeTab(-1) must return without
    // throwing.
    assertFalse(tp.isEnabled(7));
    tp.removeTab(-1);
    // After all pages are removed the current tab is -1. Adding one page makes it 0 again, and a
    // component count of 1 shows that the old pages are no longer children.
    tp.removeAllTabPanels();
    assertEquals(-1, tp.getCurrentTab());
    tp.add(page("C"));
    assertEquals(0, tp.getCurrentTab());
    assertEquals(1, tp.getComponentCount());
  }

  @Test
  public void aNewTabPanelHasNoCurrentTabAndNoLabels() {
    TabPanel tp = new TabPanel();
    assertEquals(-1, tp.getCurrentTab());
    // Asking for a label on an empty panel gives null rather than an exception.
    assertNull(tp.getPanelLabel(0));
  }
}
