package symantec.itools.awt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.Serializable;
import java.util.Vector;

import symantec.itools.beans.PropertyChangeSupport;
import symantec.itools.beans.VetoableChangeSupport;

/**
 * A panel with a row of tabs on its top or bottom edge and a content area below or above them.
 * The tabs are labels with an enabled flag; one of them is current. Clicking an enabled tab makes
 * it current and tells the current tab listeners, whose event carries the new index as an
 * Integer. showPanel puts a component in the content area and hides the others.
 */
public class BaseTabbedPanel extends Panel implements Serializable {

  public static final int TOP = 0;
  public static final int BOTTOM = 1;

  /**
   * Tabs position (TOP or BOTTOM) and alignment.
   */
  public BaseTabbedPanel(int tabsPosition, int tabsAlignment) {
    // Never calls add or remove here: a subclass may override them and its fields are not set yet.
    setLayout(null);
    iTabsPosition = tabsPosition;
    iTabsAlignment = tabsAlignment;
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public void addCurrentTabListener(PropertyChangeListener l) {
    tabListeners.addPropertyChangeListener(l);
  }

  public void removeCurrentTabListener(PropertyChangeListener l) {
    tabListeners.removePropertyChangeListener(l);
  }

  public void addVetoableChangeListener(VetoableChangeListener l) {
    vetos.addVetoableChangeListener(l);
  }

  public void removeVetoableChangeListener(VetoableChangeListener l) {
    vetos.removeVetoableChangeListener(l);
  }

  /**
   * Adds a tab at index, or at the end for -1; returns its index. The first tab added while
   * none is current becomes current.
   */
  public int addTab(String label, boolean enabled, int index) {
    if (index < 0 || index > vLabels.size())
      index = vLabels.size();
    vLabels.insertElementAt(label, index);
    vEnabled.insertElementAt(Boolean.valueOf(enabled), index);
    if (curIndex < 0)
      curIndex = index;
    else if (index <= curIndex && vLabels.size() > 1)
      curIndex++;
    triggerRepaint();
    return index;
  }

  public void insertTab(String label, boolean enabled, int index) {
    addTab(label, enabled, index);
  }

  /**
   * Replaces the label and enabled flag of an existing tab.
   */
  public void setTab(String label, boolean enabled, int index) {
    if (index < 0 || index >= vLabels.size())
      return;
    vLabels.setElementAt(label, index);
    vEnabled.setElementAt(Boolean.valueOf(enabled), index);
    triggerRepaint();
  }

  /**
   * Removes a tab; an index out of range is ignored.
   */
  public void removeTab(int index) {
    if (index < 0 || index >= vLabels.size())
      return;
    vLabels.removeElementAt(index);
    vEnabled.removeElementAt(index);
    if (index < curIndex || curIndex >= vLabels.size())
      curIndex--;
    triggerRepaint();
  }

  /**
   * Removes every tab and every content component; no tab is current then.
   */
  public void removeAllTabs() {
    vLabels.removeAllElements();
    vEnabled.removeAllElements();
    curIndex = -1;
    removeAll();
    triggerRepaint();
  }

  public void setLabel(String label, int index) {
    if (index >= 0 && index < vLabels.size()) {
      vLabels.setElementAt(label, index);
      triggerRepaint();
    }
  }

  public String getLabel(int index) {
    return (index >= 0 && index < vLabels.size()) ? (String) vLabels.elementAt(index) : null;
  }

  public void setEnabled(boolean enabled, int index) {
    if (index >= 0 && index < vEnabled.size()) {
      vEnabled.setElementAt(Boolean.valueOf(enabled), index);
      triggerRepaint();
    }
  }

  /**
   * False for an index out of range.
   */
  public boolean isEnabled(int index) {
    return index >= 0 && index < vEnabled.size() && ((Boolean) vEnabled.elementAt(index)).booleanValue();
  }

  public int getCurrentTab() {
    return curIndex;
  }

  /**
   * Makes a tab current. The vetoable and the property change "CurrentTab" fire only when the
   * index changes; a veto leaves the current tab as it was.
   */
  public void setCurrentTab(int index) throws PropertyVetoException {
    if (index == curIndex)
      return;
    Integer oldIndex = new Integer(curIndex);
    Integer newIndex = new Integer(index);
    vetos.fireVetoableChange("CurrentTab", oldIndex, newIndex);
    curIndex = index;
    firePropertyChange("CurrentTab", oldIndex, newIndex);
    triggerRepaint();
  }

  /**
   * Shows the component in the content area and hides the other content components.
   */
  public void showPanel(Component panel) {
    if (panel.getParent() != this)
      addImpl(panel, null, -1);
    Component[] all = getComponents();
    for (int i = 0; i < all.length; i++)
      if (all[i] != panel)
        all[i].setVisible(false);
    panel.setVisible(true);
    placeContent(panel);
    panel.validate();
    triggerRepaint();
  }

  public void setTabsInfo(int tabsPosition, int tabsAlignment) {
    iTabsPosition = tabsPosition;
    iTabsAlignment = tabsAlignment;
    invalidate();
    triggerRepaint();
  }

  public int getTabsPosition() {
    return iTabsPosition;
  }

  public int getTabsAlignment() {
    return iTabsAlignment;
  }

  /**
   * Turns repaints on or off; returns the previous state.
   */
  public boolean setSuppressRepaints(boolean b) {
    boolean old = bSuppressRepaints;
    bSuppressRepaints = b;
    return old;
  }

  /**
   * Lays out and repaints unless repaints are suppressed.
   */
  public void triggerRepaint() {
    if (bSuppressRepaints)
      return;
    if (isDisplayable())
      validate();
    repaint();
  }

  public void doLayout() {
    Component[] all = getComponents();
    for (int i = 0; i < all.length; i++)
      placeContent(all[i]);
  }

  void placeContent(Component c) {
    Dimension d = getSize();
    int h = tabHeight();
    int y = (iTabsPosition == TOP) ? h + 2 : 2;
    c.setBounds(2, y, Math.max(0, d.width - 4), Math.max(0, d.height - h - 4));
  }

  int tabHeight() {
    FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    return fm.getHeight() + 6;
  }

  /**
   * The bounds of the tab at index, in this panel's coordinates.
   */
  Rectangle tabBounds(int index) {
    FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    int x = 2;
    for (int i = 0; i < index; i++)
      x += fm.stringWidth(String.valueOf(vLabels.elementAt(i))) + 16;
    int h = tabHeight();
    int y = (iTabsPosition == TOP) ? 0 : getSize().height - h;
    return new Rectangle(x, y, fm.stringWidth(String.valueOf(vLabels.elementAt(index))) + 16, h);
  }

  public void update(Graphics g) {
    paint(g);
  }

  public void paint(Graphics g) {
    Dimension d = getSize();
    int h = tabHeight();
    g.setColor(getBackground() != null ? getBackground() : Color.lightGray);
    g.fillRect(0, 0, d.width, d.height);
    int top = (iTabsPosition == TOP) ? h : 0;
    int bottom = (iTabsPosition == TOP) ? d.height - 1 : d.height - h;
    g.setColor(Color.white);
    g.drawLine(0, top, 0, bottom);
    g.drawLine(0, top, d.width - 1, top);
    g.setColor(Color.gray);
    g.drawLine(d.width - 1, top, d.width - 1, bottom);
    g.drawLine(0, bottom, d.width - 1, bottom);
    FontMetrics fm = g.getFontMetrics();
    for (int i = 0; i < vLabels.size(); i++) {
      Rectangle r = tabBounds(i);
      boolean cur = (i == curIndex);
      int ty = r.y + ((iTabsPosition == TOP) ? (cur ? 0 : 2) : 0);
      int th = r.height - (cur ? 0 : 2);
      g.setColor(getBackground() != null ? getBackground() : Color.lightGray);
      g.fillRect(r.x, ty, r.width, th + (cur ? 1 : 0));
      g.setColor(Color.white);
      g.drawLine(r.x, ty, r.x, ty + th);
      if (iTabsPosition == TOP)
        g.drawLine(r.x, ty, r.x + r.width - 1, ty);
      g.setColor(Color.gray);
      g.drawLine(r.x + r.width - 1, ty, r.x + r.width - 1, ty + th);
      if (iTabsPosition != TOP)
        g.drawLine(r.x, ty + th, r.x + r.width - 1, ty + th);
      g.setColor(isEnabled(i) ? Color.black : Color.gray);
      g.drawString(String.valueOf(vLabels.elementAt(i)), r.x + 8, ty + (th + fm.getAscent() - fm.getDescent()) / 2);
    }
    super.paint(g);
  }

  /**
   * A press on an enabled tab other than the current one makes it current and tells the current
   * tab listeners.
   */
  protected void processMouseEvent(MouseEvent e) {
    if (e.getID() == MouseEvent.MOUSE_PRESSED) {
      for (int i = 0; i < vLabels.size(); i++) {
        if (tabBounds(i).contains(e.getX(), e.getY()) && isEnabled(i) && i != curIndex) {
          Integer oldIndex = new Integer(curIndex);
          try {
            setCurrentTab(i);
          } catch (PropertyVetoException pve) {
            break;
          }
          tabListeners.firePropertyChange("CurrentTab", oldIndex, new Integer(i));
          break;
        }
      }
    }
    super.processMouseEvent(e);
  }

  public Dimension getMinimumSize() {
    return new Dimension(20, tabHeight() + 8);
  }

  /**
   * Index of the current tab, -1 when there is none.
   */
  protected int curIndex = -1;
  int iTabsPosition;
  int iTabsAlignment;
  boolean bSuppressRepaints = false;
  Vector vLabels = new Vector();
  Vector vEnabled = new Vector();
  private PropertyChangeSupport tabListeners = new PropertyChangeSupport(this);
  private VetoableChangeSupport vetos = new VetoableChangeSupport(this);
}
