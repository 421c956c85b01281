package symantec.itools.awt;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.Beans;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.Serializable;
import java.util.Vector;

import symantec.itools.beans.PropertyChangeSupport;
import symantec.itools.beans.VetoableChangeSupport;

/**
 * Tabbed panel that keeps one content component per tab in vPanels, parallel to the tabs held by
 * BaseTabbedPanel. Each bound property fires its vetoable change first, then applies the change,
 * then fires the property change, so a veto leaves everything untouched.
 */
public class TabPanel extends BaseTabbedPanel implements Serializable {

  /**
   * Constructor for TabPanel - always at the top.
   */
  public TabPanel() {
    this(0, 0); // tabs on top
  }

  /**
   * Constructor for TabPanel takes a boolean; false will set orientation
   * to the bottom.
   */
  public TabPanel(boolean tabsOnTop) {
    // true gives position and alignment 0 (top), false gives 1 and 1 (bottom), the same pair
    // setTabsOnBottom uses.
    this(tabsOnTop ? 0 : 1, tabsOnTop ? 0 : 1);
  }

  /**
   * Constructor for TabPanel takes an int for orientation of tab (top/bottom),
   * and tab control alignment.
   */
  public TabPanel(int iTabsPosition, int iTabsAlignment) {
    super(iTabsPosition, iTabsAlignment);

    vPanels = new Vector(); // the list of panels

    // remember whether we are running on Windows 95
    if( System.getProperty("os.name").equals("Windows 95") )
      bOsHack = true;
    else
      bOsHack = false;

    // Field initializers have already run once super() returns, so the handler exists here. Tab
    // clicks then reach showTabPanel through it.
    super.addCurrentTabListener(myPropertyChangeHandler); // handle clicks of the tabs

  } // constructor TabPanel()

  /**
   * getCurrentPanelNdx
   */
  public int getCurrentPanelNdx() {
    return curIndex;
  }

  /**
   * setCurrentPanelNdx
   */
  public void setCurrentPanelNdx(int newPanel) throws PropertyVetoException {
    if (newPanel != curIndex) {
      // to pass to the events
      Integer oldIndex = new Integer(curIndex);
      Integer newIndex = new Integer(newPanel);
      // A veto thrown here returns before the panel is shown or curIndex changes.
      vetos.fireVetoableChange("CurrentPanelNdx", oldIndex, newIndex);
      showTabPanel(newPanel);
      // only change curIndex if not at design time
      if (!Beans.isDesignTime()) { // zero based
        curIndex = newPanel;
      }
      changes.firePropertyChange("CurrentPanelNdx", oldIndex, newIndex);
    }
  }

  /**
   * setPanelLabels 
   */
  public void setPanelLabels(String[] newLabels) throws PropertyVetoException {
    // The caller's array is kept by reference, so setPanelLabel later writes into it and
    // getPanelLabels hands the same array back.
    String[] oldLabels = labels;
    vetos.fireVetoableChange("PanelLabels", oldLabels, newLabels);
    labels = newLabels;
    updatePanelLabels();
    changes.firePropertyChange("PanelLabels", oldLabels, newLabels);
  }

  /**
   * getPanelLabels 
   */
  public String[] getPanelLabels() {
    return labels;
  }

  /**
   * setPanelLabel individually 
   */
  public void setPanelLabel(String label, int panel) throws PropertyVetoException {
    // labels must have been set before this is called. An out-of-range index is ignored without
    // events.
    if ((panel >=0) && (panel < labels.length)) {
      // Compared by reference, so an equal string held in a different object still fires both
      // events.
      if (labels[panel] != label) {
        String oldLabel = labels[panel];
        vetos.fireVetoableChange("PanelLabel", oldLabel, label);
        labels[panel] = label;
        updatePanelLabels();
        changes.firePropertyChange("PanelLabel", oldLabel, label);
      }
    }
  }

  /**
   * getPanelLabel 
   */
  public String getPanelLabel(int panel) {
    if ((labels != null) && (panel >=0) && (panel < labels.length))
      return labels[panel];
    else
      return null;
  }

  /**
   * setTabsOnBottom 
   */
  public void setTabsOnBottom(boolean b) throws PropertyVetoException {
    Boolean oldb = new Boolean(getTabsOnBottom());
    Boolean newb = new Boolean(b);
    if (!oldb.equals(newb)) {
      vetos.fireVetoableChange("TabsOnBottom", oldb, newb);
      // Bottom sets position and alignment to 1, top sets both to 0.
      setTabsInfo(b ? 1 : 0, b ? 1 : 0);
      layout();
      changes.firePropertyChange("TabsOnBottom", oldb, newb);
    }
  }

  /**
   * check for tabs being on the bottom
   */
  public boolean isTabsOnBottom() {
    // Any non-zero position counts as bottom.
    return (getTabsPosition() != 0); // 0 == top
  }

  /**
   * getTabsOnBottom
   * Same as isTabsOnBottom above.
   */
  public boolean getTabsOnBottom() {
    return (isTabsOnBottom());
  }

  /**
   * Set the panel at the given index, and at the same time
   * set the tab representation to go with it
   * @param label  The tab's label (name)
   * @param panel  The content for the area below the tabs (after selection)
   */
  public void setTabPanel(String label, boolean enable, Component panel, int index) throws PropertyVetoException {

    // panel must be non-null, since synchronizing on null throws NullPointerException.
    synchronized (panel) {

      // Replaces only an existing slot; it never appends.
      if ((index >=0) && (index < vPanels.size())) { // only set if already exists

        // Disabling the current tab is refused silently, with no events.
        if ((index == getCurrentTab()) && (enable == false)) // current tab can't be disabled
          return;
        else {
          try {
            Component currentPanel = (Component) vPanels.elementAt(index);
            vetos.fireVetoableChange("TabPanel", currentPanel, panel);
            vPanels.setElementAt(panel, index); // DON'T USE insertElementAt because it doesn't replace, instead it makes new one
            setTab(label, enable, index);
            changes.firePropertyChange("TabPanel", currentPanel, panel);
          } catch (ArrayIndexOutOfBoundsException aioobe2) {
          } // protect!
        }
      }

    } // synchronized
  } // setTabPanel()

  /**
   * Return the TabPanel at the given index.
   */
  public Component getTabPanel(int index) {

    Component tabPanel = null;
    synchronized (vPanels) {
      if ((index >= 0) && (index < vPanels.size())) {
        try {
          tabPanel = (Component) vPanels.elementAt(index);
        } catch (ArrayIndexOutOfBoundsException aioobe1) {
          tabPanel = null; // reset again (redundant)
        } // protect
      } else {
        tabPanel = null; // doesn't exist in vector
      }
    } // synchronized
    return (tabPanel);

  } // getTabPanel()

  /**
   * Return the index of the given panel.
   */
  public int getPanelTabIndex(Component panel) {

    int index = 0;
    synchronized (vPanels) {
      // Gives -1 when the panel is not in the list.
      index = vPanels.indexOf(panel);
    } // synchronized
    return (index);

  } // getPanelTabIndex()

  /**
   * Show the panel at the given index, if its tab is enabled.
   */
  public void showTabPanel(int panel) {
    // A disabled tab is not shown. An out-of-range index or a vetoed tab change is swallowed.
    if (isEnabled(panel)) {
      try {
        Component currentPanel = (Component) vPanels.elementAt(panel);
        setCurrentTab(panel);
        showPanel(currentPanel);
      } catch (ArrayIndexOutOfBoundsException aioobe1) {
      } catch (PropertyVetoException pve) {
      } // end try catch
    } // if enabled
  } // showTabPanel

  /**
   * Add a panel, and at the same time put in the tab representation
   * to go with it
   * @param label  The tab's label (name)
   * @param panel  The content for the area below the tabs (after selection)
   */
  public int addTabPanel(String label, boolean enable, Component panel) {
    return addTabPanel(label, enable, panel, -1);
  }

  /**
   * Add a panel, and at the same time put in the tab representation
   * to go with it
   * @param label  The tab's label (name)
   * @param panel  The content for the area below the tabs (after selection)
   */
  public int addTabPanel(String label, boolean enable, Component panel, int index) {
    // -1 appends. Any other index is inserted, and Vector throws ArrayIndexOutOfBoundsException
    // for an index above the count before any tab is added.
    if (index == -1)
      vPanels.addElement(panel);
    else
      vPanels.insertElementAt(panel, index);
    return (addTab(label, enable, index)); // end addPanel
  }

  /**
   * add a single component to the tab panel directly; return the component in case the parent
   * wishes to do other stuff with it (like add non-pass-thru listeners)
   */
  public Component add(Component panel) {
    return add(panel, -1);
  } // end of add()

  /**
   * Add a single component to the tab panel directly but insert at the specified index;
   * return the component in case the parent wishes to do other stuff with it
   * (like add non-pass-thru listeners)
   */
  public Component add(Component panel, int index) {
    // suppress repaints while the panel is being added
    synchronized (panel) {
      // Keeps the earlier suppression state, so a nested call restores it instead of switching
      // repaints back on.
      boolean bWasSuppressed = setSuppressRepaints(true);
      try {
        // The default label uses the count before insertion: with 2 panels the new one is "tab -
        // 2". The updatePanelLabels call below then relabels every panel by its position.
        int tabIndex = addTabPanel(createDefaultLabel(vPanels.size()), true, panel, index);
        if ((tabIndex == curIndex) || (Beans.isDesignTime()))
          showTabPanel(tabIndex);
        updatePanelLabels();
      } finally {
        setSuppressRepaints(bWasSuppressed);
      }
    }
    // Repaints once, after suppression has been restored.
    triggerRepaint(); // perform the actual repaint
    return (panel);
  } // add(Component)

  /**
   * This won't allow add(String, Component), since the tabs (Strings) are managed by the
   * delegated BaseTabbedPanel class.
   */
  public Component add(String name, Component component) { // that's a no-no
    // The component is neither added nor given a tab.
    return (component);
  } // add(String, component)

  /**
   * Remove the actual component passed.
   */
  public void remove(Component comp) {
    synchronized (comp) {
      int iTabIndex = 0;
      iTabIndex = getPanelTabIndex(comp);
      // With one tab left, everything is cleared and curIndex becomes -1.
      if (countTabs() == 1) {
        removeAllTabPanels();
      } else {
        // removeTabPanel skips the index equal to curIndex, so a neighbour is shown first: tab 1
        // when removing tab 0, otherwise the tab before.
        if (iTabIndex == 0)
          showTabPanel(1);
        else
          showTabPanel(iTabIndex - 1);
        removeTabPanel(iTabIndex);
      }
    }
  } // end of remove()

  /**
   * Set the label of each tab, using the default label where no label
   * was given.
   */
  public void updatePanelLabels() {
    try {
      // When labels is shorter than the panel list, the missing entries get default labels, e.g. 3
      // labels for 5 panels gives "tab - 3" and "tab - 4".
      for (int loop = 0; loop < vPanels.size(); loop++) {
        String label;
        if (labels != null) { // adjust array only when set
          try {
            label = labels[loop];
          } catch (ArrayIndexOutOfBoundsException aioobe) {
            label = createDefaultLabel(loop); // only on exception
          } // try labels[loop]
        } else { // make default label
          label = createDefaultLabel(loop);
        } // adjust label if used setPanelLabels or setPanel
        setLabel(label, loop);
      } // end forLoop
    } catch ( Throwable ex) {} 
  } // updatePanelLabels()

  /**
   * Enable or disable a particular tab panel.
   */
  public void enableTabPanel(boolean enableMe, int index) throws PropertyVetoException {
    synchronized (vPanels) {
      // Out-of-range indexes and the current tab are ignored. The lock is released before
      // setEnabled.
      if ((index < 0) || (index >= vPanels.size()) || (index == curIndex)) // only existing ones, not the current one
        return;
    } // synchronized
    setEnabled(enableMe, index);
  } // enableTabPanel()

  /**
   * inserTabPanel - we just insert the panel as requested,
   * it's up to the caller to provide a valid index
   */
  public void insertTabPanel(String label, boolean enable, Component panel, int index) {
    synchronized (panel) {
      // index equal to the count is rejected, so this cannot append.
      if ((index >=0) && (index < vPanels.size())) { // only insert at an existing position
        if ((index == getCurrentTab()) && (enable == false)) // current tab can't be disabled
          return;
        else {
          try {
            vPanels.insertElementAt(panel, index);
            insertTab(label, enable, index);
          } catch (ArrayIndexOutOfBoundsException aioobe2) {
          } // protect
        } // end else
      } // vPanels array position check
    } // synchronized
  } // insertTabPanel()

  /**
   * removeTabPanel - pass in the index of the tab you wish to remove,
   * the actual tab will disappear when you remove it.
   */
  public void removeTabPanel(int index) {
    synchronized (vPanels) {
      if ((index >=0) && (index < vPanels.size())) { // only remove if it exists
        if (index != curIndex) { // only if not the one showing
          try {
            super.remove((Component) vPanels.elementAt(index));
            vPanels.removeElementAt(index);
            removeTab(index); // the tab goes with its panel
          } catch (ArrayIndexOutOfBoundsException aioobe2) {
          } // protect
        } // end if
      } // vPanels array position check
    } // synchronized
    
  } // removeTabPanel()

  /**
   * removeAllTabPanels - remove all panels and tabs.
   */
  public void removeAllTabPanels() {
    // reset collections and values
    vPanels = new Vector();
    // -1 means no tab is current.
    curIndex = -1;
    removeAllTabs();
  } // removeAllTabPanel()

  /**
   * countTabs - so you don't have to call any other class
   */
  public int countTabs() {
    return (vPanels.size());
  } // countTabs()

  /**
   * Come up with a viable preferred size.
   */
  public Dimension getPreferredSize() {
    // Each dimension is the larger of the current size and the 20x40 minimum: a 10x100 panel
    // prefers 20x100.
    Dimension myDim = size();
    Dimension myMin = getMinimumSize();
    return (new Dimension(Math.max(myDim.width, myMin.width), Math.max(myDim.height, myMin.height)));
  } // getPreferredSize()

  /**
   * Come up with a viable minimum size.
   */
  public Dimension getMinimumSize() {
    return (new Dimension(20, 40));
  } // getMinimumSize()

  /**
   * addPropertyChangeListener()
   */
  public void addPropertyChangeListener(PropertyChangeListener receiver) {
    // Registered with both the base class and this class, so the listener gets the events of both.
    // A null receiver throws NullPointerException here.
    synchronized (receiver) {
      super.addPropertyChangeListener(receiver);
      changes.addPropertyChangeListener(receiver);
    }
  }
  /**
   * removePropertyChangeListener()
   */
  public void removePropertyChangeListener(PropertyChangeListener receiver) {
    synchronized (receiver) {
      super.removePropertyChangeListener(receiver);
      changes.removePropertyChangeListener(receiver);
    }
  }

  /**
   * addVetoableChangeListener()
   */
  public void addVetoableChangeListener(VetoableChangeListener receiver) {
    synchronized (receiver) {
      super.addVetoableChangeListener(receiver);
      vetos.addVetoableChangeListener(receiver);
    }
  }
  /**
   * removeVetoableChangeListener()
   */
  public void removeVetoableChangeListener(VetoableChangeListener receiver) {
    synchronized (receiver) {
      super.removeVetoableChangeListener(receiver);
      vetos.removeVetoableChangeListener(receiver);
    }
  }

  private String createDefaultLabel(int loop) {
    return("tab - "+String.valueOf(loop)); // will show up as tab - 0, tab - 1, etc.
  } // createDefaultLabel

  /**
   * Handle when the property of the tabs change, so to show the new panel
   */
  class PropertyChange implements java.beans.PropertyChangeListener, java.io.Serializable {

    /**
     * Listen to when the current tab changes
     * (like, when it changes to reflect what you just clicked on)
     * and show the matching panel.
     */
    public void propertyChange(PropertyChangeEvent event) {
      // The event's new value must be an Integer tab index, or the cast throws.
      showTabPanel(((Integer) event.getNewValue()).intValue());
    } // end of propertyChange method

  } // class PropertyChange

  // An instance of the PropertyChange class
  private PropertyChange myPropertyChangeHandler = new PropertyChange();

  // Used by vetoableChangeSupport class
  private VetoableChangeSupport vetos = new VetoableChangeSupport(this);

  // Used by PropertyChangeSupport class
  private PropertyChangeSupport changes = new PropertyChangeSupport(this);

  Vector  vPanels; // the list of panels
  /**
   * While null, every tab gets its default label.
   */
  String[] labels = null; // labels array - when null, then generate "tab - " + index
  /**
   * Transient, so after deserialization it is false whatever the OS.
   */
  transient boolean bOsHack;

} // end TabPanel class
