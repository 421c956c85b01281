/*
 * A single AWT window for browsing a jar archive: File > Open reads the archive's entry list
 * through CompressedFileList and its manifest through ManifestList. It then fills a multi-column
 * list with one row per entry, with Bean, Design and Depend flags taken from the manifest.
 * Selecting rows and choosing View writes each entry's manifest block into a read-only text area,
 * and a status bar reports progress and hover hints. One SymAction listener routes menu, button
 * and list events to handler methods by source identity. Two ViewState objects show and hide the
 * list and text panels, and the toggle handlers never let both panels be hidden at once.
 */
package symantec.itools.vcafe.jarviewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.beans.PropertyVetoException;
import java.io.File;
import java.text.DateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The frame builds all of its widgets in the constructor, then keeps the opened archive, its entry
 * list and its manifest data in fields shared by the event handlers.
 */
public  class JarViewer extends Frame
{
  // CONSTANTS
  
  static String BEAN = "Bean";
  /**
   * BEAN, DESIGN and DEPENDS are the cell texts RefreshMultiList writes into the Bean, Design and
   * Depend columns when the matching ManifestEntry flag is set; an unset flag leaves that cell
   * empty.
   */
  static String DESIGN = "Design";
  static String DEPENDS = "X";

  static int BOTH = 1;
  static int BOTTOM_ONLY = 2;
  static int TOP_ONLY = 3;

  // Raw Jar File Info
 
  CompressedFileList fFileList;
  /**
   * The archive now shown; miOpen_Action puts the previous value back when a new file is missing
   * or fails to load, and miClose_Action sets it to null.
   */
  public File fCompressedFile=null;

  // Manifest Files 

  ManifestList m_manifest_list;

  // Button state managers

  ViewState m_view_state_man;
  /**
   * m_view_state_man drives the manifest text panel and m_view_state_zip the entry list panel; the
   * toggle handlers read state 0 as that panel being hidden.
   */
  ViewState m_view_state_zip;

  // State info 

  boolean m_has_packages;
  /**
   * Holds the result of parseManifestInZipFile for the last opened archive; when false,
   * miOpen_Action prints a no-manifest note under the header.
   */
  boolean m_have_manifest;

  /**
   * Lays the window out on a GridBagLayout in four stacked rows: the toolbar, the entry list
   * panel, the text panel and the status bar. It then adds the menus, wires the listeners and
   * creates the two view states.
   */
  public JarViewer()
  {
    // build the components
    GridBagLayout gridBagLayout;
    gridBagLayout = new GridBagLayout();
    setLayout(gridBagLayout);
    setVisible(false);
    setSize(insets().left + insets().right + 452,insets().top + insets().bottom + 409);
    openFileDialog1 = new java.awt.FileDialog(this);
    openFileDialog1.setMode(FileDialog.LOAD);
    openFileDialog1.setTitle("Open");
    toolBarPanel1 = new symantec.itools.awt.util.ToolBarPanel();
    toolBarPanel1.setBounds(insets().left,insets().top,452,29);
    toolBarPanel1.setBackground(new Color(12632256));
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 10;
    gbc.gridheight = 2;
    gbc.weightx = 5.0;
    gbc.weighty = 5.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 0, 0, 0);
    ((GridBagLayout)getLayout()).setConstraints(toolBarPanel1, gbc);
    add(toolBarPanel1);
    btn_open = new symantec.itools.awt.LabelButton();
    try {
    btn_open.setText("Open Jar");
    }
    catch (java.beans.PropertyVetoException e) {}
    btn_open.setBounds(0,0,49,20);
    btn_open.setFont(new Font("Serif", Font.BOLD, 10));
    toolBarPanel1.add(btn_open);
    btn_view = new symantec.itools.awt.LabelButton();
    try {
    btn_view.setText("View");
    }
    catch (java.beans.PropertyVetoException e) {}
    btn_view.setBounds(49,0,29,20);
    btn_view.setFont(new Font("Serif", Font.BOLD, 10));
    toolBarPanel1.add(btn_view);
    btn_clear_display = new symantec.itools.awt.LabelButton();
    try {
    btn_clear_display.setText("Clear Display");
    }
    catch (java.beans.PropertyVetoException e) {}
    btn_clear_display.setBounds(78,0,67,20);
    btn_clear_display.setFont(new Font("TimesRoman", Font.BOLD, 10));
    toolBarPanel1.add(btn_clear_display);
    btn_toggle_man = new symantec.itools.awt.LabelButton();
    try {
    btn_toggle_man.setText("Hide Manifest Display");
    }
    catch (java.beans.PropertyVetoException e) {}
    btn_toggle_man.setBounds(145,0,106,20);
    btn_toggle_man.setFont(new Font("TimesRoman", Font.BOLD, 10));
    toolBarPanel1.add(btn_toggle_man);
    btn_toggle_zip = new symantec.itools.awt.LabelButton();
    try {
    btn_toggle_zip.setText("Hide Zip Display");
    }
    catch (java.beans.PropertyVetoException e) {}
    btn_toggle_zip.setBounds(251,0,82,20);
    btn_toggle_zip.setFont(new Font("TimesRoman", Font.BOLD, 10));
    toolBarPanel1.add(btn_toggle_zip);
    pan_mlist = new Panel();
    pan_mlist.setLayout(new GridLayout(1,1,0,0));
    pan_mlist.setBounds(insets().left,insets().top + 28,452,160);
    pan_mlist.setBackground(new Color(16777215));
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.gridwidth = 10;
    gbc.gridheight = 10;
    gbc.weightx = 500.0;
    gbc.weighty = 500.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 0, 0, 0);
    ((GridBagLayout)getLayout()).setConstraints(pan_mlist, gbc);
    add(pan_mlist);
    ml_ziplist = new symantec.itools.awt.MultiList();
    try {
    ml_ziplist.setHeadingFont(new Font("Helvetica", Font.PLAIN, 12));
    }
    catch (java.beans.PropertyVetoException e) {}
    try {
    ml_ziplist.setMultipleMode(true);
    }
    catch (java.beans.PropertyVetoException e) {}
    ml_ziplist.setLayout(null);
    try {
    // Eleven widths for eleven headings; RefreshMultiList builds each row as ten ';'-separated
    // fields in heading order, so the last, untitled column gets no text.
    String[] tempString = new String[11];
    tempString[0] = new String("210");
    tempString[1] = new String("280");
    tempString[2] = new String("40");
    tempString[3] = new String("53");
    tempString[4] = new String("53");
    tempString[5] = new String("60");
    tempString[6] = new String("60");
    tempString[7] = new String("40");
    tempString[8] = new String("50");
    tempString[9] = new String("60");
    tempString[10] = new String("10");
    ml_ziplist.setColumnSizes(tempString);
    }
    catch (java.beans.PropertyVetoException e) {}
    try {
    ml_ziplist.setCellFont(new Font("Helvetica", Font.PLAIN, 12));
    }
    catch (java.beans.PropertyVetoException e) {}
    // Column order here is relied on elsewhere: miView_Selected_Entries reads the name from column
    // 0 and the package path from column 1 to rebuild the manifest key.
    try {
    String[] tempString = new String[11];
    tempString[0] = new String("Name");
    tempString[1] = new String("Package");
    tempString[2] = new String("Bean");
    tempString[3] = new String("Design");
    tempString[4] = new String("Depend");
    tempString[5] = new String("Date");
    tempString[6] = new String("Time");
    tempString[7] = new String("Size");
    tempString[8] = new String("Ratio");
    tempString[9] = new String("Packed");
    tempString[10] = new String("");
    ml_ziplist.setHeadings(tempString);
    }
    catch (java.beans.PropertyVetoException e) {}
    ml_ziplist.setBounds(0,0,452,160);
    ml_ziplist.setBackground(new Color(16777215));
    pan_mlist.add(ml_ziplist);
    pan_textarea = new Panel();
    gridBagLayout = new GridBagLayout();
    pan_textarea.setLayout(gridBagLayout);
    pan_textarea.setBounds(insets().left,insets().top + 188,452,180);
    pan_textarea.setBackground(new Color(16777215));
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 13;
    gbc.gridwidth = 10;
    gbc.gridheight = 3;
    gbc.weightx = 150.0;
    gbc.weighty = 150.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 0, 0, 0);
    ((GridBagLayout)getLayout()).setConstraints(pan_textarea, gbc);
    add(pan_textarea);
    ta_display = new java.awt.TextArea();
    ta_display.setBounds(0,0,452,180);
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 10;
    gbc.gridheight = 10;
    gbc.weightx = 100.0;
    gbc.weighty = 100.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 0, 0, 0);
    ((GridBagLayout)pan_textarea.getLayout()).setConstraints(ta_display, gbc);
    pan_textarea.add(ta_display);
    pan_status = new Panel();
    pan_status.setLayout(new GridLayout(1,1,0,0));
    pan_status.setBounds(insets().left,insets().top + 368,452,40);
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 17;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 0, 0, 0);
    ((GridBagLayout)getLayout()).setConstraints(pan_status, gbc);
    add(pan_status);
    sb_status = new symantec.itools.awt.StatusBar();
    try {
    sb_status.setBevelStyle(0);
    }
    catch (java.beans.PropertyVetoException e) {}
    sb_status.setLayout(new BorderLayout(0,0));
    sb_status.setBounds(0,0,452,40);
    sb_status.setForeground(new Color(0));
    sb_status.setBackground(new Color(12632256));
    pan_status.add(sb_status);
    setTitle("Jar Viewer");
    mainMenuBar = new MenuBar();
    menuFile = new Menu("File");
    miOpen = new MenuItem("Open...");
    menuFile.add(miOpen);
    miClose = new MenuItem("Close");
    menuFile.add(miClose);
    menuFile.addSeparator();
    miExit = new MenuItem("Exit");
    menuFile.add(miExit);
    mainMenuBar.add(menuFile);
    menuAction = new Menu("Action");
    mi_view_selected_entries = new MenuItem("View Selected Entries");
    menuAction.add(mi_view_selected_entries);
    mi_view_all_entries = new MenuItem("View All Entries");
    menuAction.add(mi_view_all_entries);
    mi_clear_display = new MenuItem("Clear Display");
    menuAction.add(mi_clear_display);
    mi_deselect_all = new MenuItem("Deselect All");
    menuAction.add(mi_deselect_all);
    mainMenuBar.add(menuAction);
    menu3 = new Menu("Help");
    mainMenuBar.setHelpMenu(menu3);
    miAbout = new MenuItem("About..");
    menu3.add(miAbout);
    mainMenuBar.add(menu3);
    setMenuBar(mainMenuBar);
    
    // register the listeners
    SymWindow symWindow = new SymWindow(this);
    this.addWindowListener(symWindow);
    // One SymAction instance serves every menu item, button and the list, and it tells them apart
    // by comparing the event source against these fields.
    SymAction lSymAction = new SymAction();
    miOpen.addActionListener(lSymAction);
    miAbout.addActionListener(lSymAction);
    miExit.addActionListener(lSymAction);
    mi_view_selected_entries.addActionListener(lSymAction);
    ml_ziplist.addActionListener(lSymAction);
    mi_view_all_entries.addActionListener(lSymAction);
    mi_clear_display.addActionListener(lSymAction);
    mi_deselect_all.addActionListener(lSymAction);
    btn_open.addActionListener(lSymAction);
    btn_view.addActionListener(lSymAction);
    btn_clear_display.addActionListener(lSymAction);
    btn_toggle_man.addActionListener(lSymAction);
    btn_toggle_zip.addActionListener(lSymAction);
    miClose.addActionListener(lSymAction);
    // Only the five toolbar buttons get mouse handling, which shows a hint in the status bar on
    // enter and clears it on exit.
    SymMouse aSymMouse = new SymMouse(this);
    btn_open.addMouseListener(aSymMouse);
    btn_view.addMouseListener(aSymMouse);
    btn_clear_display.addMouseListener(aSymMouse);
    btn_toggle_man.addMouseListener(aSymMouse);
    btn_toggle_zip.addMouseListener(aSymMouse);

    // The text area is made read-only so manifest text can only change through the putToDisplay
    // methods and clearDisplay.
    try{
        ml_ziplist.setMultipleMode( true );
        ta_display.setEditable( false );
    } catch( PropertyVetoException pve )
        { System.out.println( pve ); }

    // create view states objects

    m_view_state_man = new ViewState( this );
    m_view_state_zip = new ViewState( this );

    // Each view state gets two registered states for one button and panel, with the label that
    // button should show in each; registering Show before Hide puts the Show label at state 0, the
    // hidden state.
    m_view_state_man.registerState( btn_toggle_man, "Show Manifest Display", pan_textarea, null, 5 );
    m_view_state_man.registerState( btn_toggle_man, "Hide Manifest Display", pan_textarea, null, 4 );

    m_view_state_zip.registerState( btn_toggle_zip, "Show Zip Display", pan_mlist, null, 5 );
    m_view_state_zip.registerState( btn_toggle_zip, "Hide Zip Display", pan_mlist, null, 4 );
    
    // Both view states start at state 1, matching the initial Hide labels given to the toggle
    // buttons above.
    m_view_state_man.setState( 1 );
    m_view_state_zip.setState( 1 );
  }

  public JarViewer(String title)
  {
    this();
    setTitle(title);
  }
  
  /**
   * Places the frame at 50,50 before showing it, then grows it by one pixel in each direction once
   * it is visible, so the window is resized and laid out again at its shown size.
   */
  public synchronized void show()
  {
    move(50, 50);
    super.show();

    Dimension d = getSize();
    d.width ++;
    d.height ++;
    setSize(d);
  }
  
  static public void main(String args[])
  {
    (new JarViewer()).show();
  } 
  /**
   * The size is read before the peer exists, and the frame is then enlarged by the real insets so
   * the content area keeps that size. Each child is shifted by the top-left inset.
   * fComponentsAdjusted makes this happen once, so a later addNotify call does not grow the frame
   * or shift the children a second time.
   */
  public void addNotify()
  {
    // Get the bounds of the window
    Dimension d = getSize();
    
    super.addNotify();
    
    if (fComponentsAdjusted)
      return;
    
    // Adjust the bounds to account for the size of the menubar,
    // toolbars, etc.
    Insets insets = insets();
    setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
    
    // Adjust the bounds of all the components to account for the size of
    // the toolbars, etc.
    Component components[] = getComponents();
    Point p;
    for (int i = 0; i < components.length; i++)
    {
      p = components[i].getLocation();
      p.translate(insets().left, insets().top);
      components[i].setLocation(p);
    }
    fComponentsAdjusted = true;
  }
  // Used for addNotify check.
  boolean fComponentsAdjusted = false;
  java.awt.FileDialog openFileDialog1;
  symantec.itools.awt.util.ToolBarPanel toolBarPanel1;
  symantec.itools.awt.LabelButton btn_open;
  symantec.itools.awt.LabelButton btn_view;
  symantec.itools.awt.LabelButton btn_clear_display;
  symantec.itools.awt.LabelButton btn_toggle_man;
  symantec.itools.awt.LabelButton btn_toggle_zip;
  Panel pan_mlist;
  symantec.itools.awt.MultiList ml_ziplist;
  Panel pan_textarea;
  java.awt.TextArea ta_display;
  Panel pan_status;
  symantec.itools.awt.StatusBar sb_status;
  java.awt.MenuBar mainMenuBar;
  Menu menuFile;
  MenuItem miOpen;
  MenuItem miClose;
  MenuItem miExit;
  Menu menuAction;
  MenuItem mi_view_selected_entries;
  MenuItem mi_view_all_entries;
  MenuItem mi_clear_display;
  MenuItem mi_deselect_all;
  Menu menu3;
  MenuItem miAbout;
  
  /**
   * Forwards windowClosing for this frame only, which ends the whole application through
   * Frame1_WindowClosing.
   */
  static class SymWindow extends java.awt.event.WindowAdapter
  {
      private JarViewer jarViewer;
      public void windowClosing(java.awt.event.WindowEvent event)
      {
          Object object = event.getSource();
          if (object == jarViewer)
              jarViewer.Frame1_WindowClosing(event);
      }
      SymWindow(JarViewer jarViewer)
      {
          this.jarViewer = jarViewer;
          this.jarViewer = jarViewer;
      }
  }
  
  /**
   * System.exit stops the JVM, so any other open windows of the same process close too.
   */
  void Frame1_WindowClosing(java.awt.event.WindowEvent event)
  {
     setVisible(false);     // hide the Frame
     dispose();     // free the system resources
     System.exit(0);     // close the application
  }

  class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
      Object object = event.getSource();
      if (object == miOpen)
          miOpen_Action(event);
      else if (object == miAbout)
          miAbout_Action(event);
      else if (object == miExit)
        miExit_Action(event);
      else if (object == mi_view_selected_entries)
        miView_Selected_Entries(event);
      else if (object == ml_ziplist)
        mlZiplist_actionPerformed(event);
      else if (object == mi_view_all_entries)
        miViewAllEntries_Action(event);
      else if (object == mi_clear_display)
        miClearDisplay_Action(event);
      else if (object == mi_deselect_all)
        miDeselectAll_Action(event);
      else if (object == btn_open)
        btnOpen_actionPerformed(event);
      else if (object == btn_view)
        btnView_actionPerformed(event);
      else if (object == btn_clear_display)
        btnClearDisplay_actionPerformed(event);
      else if (object == btn_toggle_man)
        btnToggleMan_actionPerformed(event);
      else if (object == btn_toggle_zip)
        btnToggleZip_actionPerformed(event);
      else if (object == miClose)
        miClose_Action(event);

    }
  }

  /**
   * The dialog is created modal, with this frame as its owner.
   */
  void miAbout_Action(java.awt.event.ActionEvent event)
  {
     new AboutDialog(this, true).show();
  }

  void miExit_Action(java.awt.event.ActionEvent event)
  {
    new QuitDialog( this, true ).show();    
  }

  /**
   * Asks for an archive with a *.jar filter; a null file name means the dialog was cancelled, and
   * then nothing changes.
   */
  void miOpen_Action(java.awt.event.ActionEvent event)
  {
      openFileDialog1.setFile( "*.jar" );
      openFileDialog1.show();
      String fileName = openFileDialog1.getFile();
      if (fileName == null)
          return;

      // Read Jar File contents
      
      String fullFileName = new StringBuffer(String.valueOf(openFileDialog1.getDirectory())).append(fileName).toString();
      // The previous file and list are saved because LoadFileInformation replaces fFileList even
      // when loading fails, so both must be put back to keep the old archive usable.
      File previousFile = fCompressedFile;
      CompressedFileList previousList = fFileList;
      fCompressedFile = new File(openFileDialog1.getDirectory(), openFileDialog1.getFile());

      if(!fCompressedFile.exists())
      {
          fCompressedFile = previousFile;
          showStatus(new StringBuffer("File does not exist: ").append(fileName).toString());
          return;
      }
      showStatus(new StringBuffer("Loading ").append(fullFileName).toString());
      if (!LoadFileInformation())
      {
          fCompressedFile = previousFile;
          fFileList = previousList;
          showStatus(new StringBuffer("Could not load ").append(fileName).toString());
          return;
      }
      setTitle(new StringBuffer("Jar Viewer - ").append(fullFileName).toString());

      // Old text and rows are cleared only after the new archive has loaded, so a failed open
      // leaves the previous display as it was.
      clearDisplay();
      ml_ziplist.clear();
      ml_ziplist.validate();

      // a new jar gets a new list of manifest info

      m_manifest_list = null;
      // The manifest list is built from the same entry table before RefreshMultiList runs, because
      // each row looks up its flags in m_manifest_list.
      m_manifest_list = new ManifestList( fFileList.getList() );

      showStatus( "Parsing Manifest File" );

      m_have_manifest = m_manifest_list.parseManifestInZipFile( fCompressedFile );

      showStatus( "Preparing list" );

      RefreshMultiList();

      showStatus( "Loading complete" );

      // put the header to display 

      putToDisplay( m_manifest_list.getHeader() );
      
      if( !m_have_manifest)
          putToDisplay( "No Manifest file in this jar" );
  }

  /**
   * Rebuilds every list row from fFileList, joined with the flags in m_manifest_list. With no file
   * list it clears the list and returns, and otherwise it needs m_manifest_list to be set, as
   * miOpen_Action does before calling it.
   */
  void RefreshMultiList()
  {
      // A completely new set of contents is asking for a new list
    
      if(fFileList == null) {
          ml_ziplist.clear();
          ml_ziplist.redraw();
          return;
      }

      int numFiles = fFileList.GetNumberOfFiles();
      // The array is sized from GetNumberOfFiles while index counts the enumerated entries, so the
      // two counts must agree or rows are lost or the index runs past the end.
      String[] stringArray = new String[numFiles];

      // Short date and time formats follow the default locale, so the Date and Time columns change
      // with the machine's locale.
      DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
      DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
      StringBuffer stringBuf = new StringBuffer(2048); 
    
      // Rebuilds the manifest key: fPath "com/x" with fName "A.class" gives "com/x/A.class", and
      // an entry with an empty path uses just its name.
      ManifestEntry manny = new ManifestEntry();
    
      Enumeration e = fFileList.getList().elements();

      String key = null;

      int index = 0;

      while (e.hasMoreElements())
      {
          CompressedFileInfo fileInfo = (CompressedFileInfo)e.nextElement();
           
          if( fileInfo.fPath.equals( "" ) )
              key = fileInfo.fName;
          else
              key = new StringBuffer( fileInfo.fPath ).append( "/" ).append( fileInfo.fName ).toString();
                  
          manny = (ManifestEntry) m_manifest_list.getList().get( key );

          // An entry with no manifest record gets a fresh ManifestEntry, so its three flag columns
          // stay empty rather than failing.
          if( manny == null )
              manny = new ManifestEntry();
          
          // The one buffer is reset for each row; a bean entry gives "A.class;com/x;Bean;;;"
          // followed by date, time, size, ratio and packed size, ten fields in the heading order.
          stringBuf.setLength(0);
          stringBuf.append(fileInfo.fName);
          stringBuf.append(';');
          stringBuf.append(fileInfo.fPath);
          stringBuf.append(';');
          if( manny.m_isBean ) stringBuf.append(BEAN);
          stringBuf.append(';');
          if( manny.m_isDesign) stringBuf.append(DESIGN);
          stringBuf.append(';');
          if( manny.m_isDepends) stringBuf.append(DEPENDS);
          stringBuf.append(';');
          stringBuf.append( dateFormat.format(fileInfo.fDate) );
          stringBuf.append(';');
          stringBuf.append( timeFormat.format(fileInfo.fDate) );
          stringBuf.append(';');
         
          stringBuf.append(fileInfo.fSize);
          stringBuf.append(';');
          stringBuf.append(fileInfo.fRatio);
          stringBuf.append(';');
          stringBuf.append(fileInfo.fPacked);
          stringArray[index] = new String(stringBuf);

          index++;
      }

      try{ 
      ml_ziplist.setListItems(stringArray);
      } catch( PropertyVetoException pve )
          { System.out.println(pve); }

  }
    
  /**
   * Creates a new CompressedFileList for fCompressedFile and returns whether its LoadFileInfo
   * succeeded; fFileList holds the new list in both cases.
   */
  public boolean LoadFileInformation()
  {
      fFileList = new CompressedFileList(fCompressedFile, this);

      if (!fFileList.LoadFileInfo())
          return false;

      return true;
  }

  /**
   * Shows the manifest block of each selected row. The key is rebuilt from the name and path
   * cells, and each block found is appended to the text area. A row with a path but no name is a
   * package row, and it and META-INF/MANIFEST.MF are skipped without a status message. Other rows
   * with no manifest record report "No Entry for:" in the status bar, so only the last such
   * message stays visible.
   */
  void miView_Selected_Entries(java.awt.event.ActionEvent event)
  {
     ManifestEntry theme  = null;

     boolean is_pack = false;
     boolean not_fit_to_display = false;

     String giant_blob = new String("");

     // The status line is cleared first so a message left by an earlier view does not remain.
     showStatus( "" );

     int[] therows = ml_ziplist.getSelectedRows(); 
     
     // getSelectedRows is checked for null before use, and the method also returns with no open
     // archive because m_manifest_list is then null.
     if( therows == null ) 
     { 
         System.out.println( "rows is null" ); 
         return; 
     }

     // nothing to show while no jar is open
     if( m_manifest_list == null )
         return;

     Hashtable ht = m_manifest_list.getList();

     for( int i = 0; i < therows.length; i++ )
     {
        String viewme = new String();
        is_pack = false;
        not_fit_to_display = false;
        
        String entry =  ml_ziplist.getCellText( therows[i], 0 ); 
        String path  =  ml_ziplist.getCellText( therows[i], 1 );

        if( path.equals("") )
            viewme = entry;
        else if( entry.equals( "" ) )
            is_pack = true;
        else
            viewme = new StringBuffer(path).append("/").append(entry).toString();

        if( is_pack )
            not_fit_to_display = true;
        else if( viewme.equals( "META-INF/MANIFEST.MF" ))
            not_fit_to_display = true;
        
        // A package row looks up the empty string here, since viewme stays "" for it.
        theme = (ManifestEntry) ht.get( viewme );

        if (theme == null)
        {
            // there is no entry for this folder name, basically this means
            // the folder was not a component directory
            if( !not_fit_to_display )
                showStatus(new StringBuffer("No Entry for: ").append(viewme).toString());
            continue;
        }

        putToDisplay( theme, true );
     }

     // theme and not_fit_to_display hold the values from the last row only, so the closing
     // separator is written only when the last selected row had a manifest record and was not a
     // package row or the manifest file.
     if( theme != null && !not_fit_to_display )
       ta_display.append("---------------------------------\n");
  }

  /**
   * An action event from the entry list runs the same view as the View menu item and button.
   */
  void mlZiplist_actionPerformed(java.awt.event.ActionEvent event)
  {
     // This should work just like 'View Selected Entries'
    
     miView_Selected_Entries( event );
  }

  // This puts the blocks of a list of ManifestEntries to the display
  
  String putToDisplay( Vector vlist, boolean put_up )
  {
      // An empty vector returns "" and writes nothing; otherwise every entry's block text is
      // concatenated, and with put_up true the total is appended with a blank line and a
      // separator, and the caret goes back to the top.
      String bigger_blob = new String("");
      
      if( vlist.size() == 0 )
          return bigger_blob;

      for( int i = 0 ; i < vlist.size(); i++ )
      {
          ManifestEntry me = (ManifestEntry) vlist.elementAt( i );
          bigger_blob = new StringBuffer( bigger_blob ).append( putToDisplay( me.m_block, put_up ) ).toString();
      }

      if( put_up )
      {
          ta_display.append( new StringBuffer( bigger_blob ).append("\n").toString() );
          ta_display.append( "---------------------------------\n" );
          ta_display.setCaretPosition( 0 );
          return bigger_blob;
      }
      
      return bigger_blob;
  }
  
  String putToDisplay( ManifestEntry me, boolean put_up )
  {
      // Delegates to the overload for the entry's m_block, passing put_up through unchanged.
      return putToDisplay( me.m_block, put_up );
  }

  void putToDisplay( String entry )
  {
      // String.valueOf turns a null entry into the text "null" instead of throwing.
      ta_display.append( new StringBuffer( String.valueOf( entry ) ).append( "\n" ).toString() );
  }

  /**
   * Joins the lines with a newline after each: {"Name: A.class", "Java-Bean: True"} gives "Name:
   * A.class\nJava-Bean: True\n". With put_up true that text plus one more newline, making a blank
   * line, is also appended to the text area.
   */
  String putToDisplay( String[] entry, boolean put_up )
  {
      String blob = "";
      for( int i = 0; i < entry.length; i++ )
          blob = new StringBuffer( blob ).append( entry[i] ).append( "\n" ).toString();
      
      if( put_up )
      {
          ta_display.append( new StringBuffer( blob ).append( "\n" ).toString() );
          return blob;
      }
      else
          return blob;
  }

  /**
   * Removes everything from 0 to the end of a full selection, which empties the text area without
   * the text being set directly.
   */
  void clearDisplay()
  {
      ta_display.selectAll();
      ta_display.replaceRange("", 0, ta_display.getSelectionEnd());
  }

  /**
   * A vetoed update leaves the old status text in place and only prints the exception to standard
   * output.
   */
  void showStatus( String s )
  {
      try{ sb_status.setStatusText( s ); } catch ( PropertyVetoException pve ) { System.out.println( new StringBuffer("Staus Bar could not be set: ").append( pve ).toString() ); }
  }

  /**
   * Selects every row, shows all their blocks, then inserts the manifest header at position 0 so
   * it comes before the blocks that were just appended.
   */
  void miViewAllEntries_Action(java.awt.event.ActionEvent event)
  {
     // nothing to show while no jar is open
     if( m_manifest_list == null )
         return;
    
     ml_ziplist.selectAll();
     miView_Selected_Entries( event );
     ta_display.insert( m_manifest_list.getHeader(), 0 );
     ta_display.setCaretPosition( 0 );
  }

  void miClearDisplay_Action(java.awt.event.ActionEvent event)
  {
    clearDisplay();
  }

  void miDeselectAll_Action(java.awt.event.ActionEvent event)
  {
     ml_ziplist.deselectAll();
  }

  /**
   * miOpen_Action does not read its event, so passing null is allowed; btnView_actionPerformed
   * relies on the same for miView_Selected_Entries.
   */
  void btnOpen_actionPerformed(java.awt.event.ActionEvent event)
  {
     miOpen_Action( null );
  }

  void btnView_actionPerformed(java.awt.event.ActionEvent event)
  {
    miView_Selected_Entries( null );
  }

  void btnClearDisplay_actionPerformed(java.awt.event.ActionEvent event)
  {
    clearDisplay();
  }

  /**
   * Cycles the manifest panel's view state unless the zip panel is hidden (state 0), so both
   * panels are never hidden together. Both buttons are re-enabled, and when the zip list shows (1)
   * while the manifest is hidden (0), the zip toggle is disabled. For example, hiding the manifest
   * from 1,1 leaves zip at 1 and manifest at 0, so only the manifest toggle can be used.
   */
  void btnToggleMan_actionPerformed(java.awt.event.ActionEvent event)
  {
      // the zip display must not be hidden at the same time
      if( m_view_state_zip.getCurrentState() == 0 )
       return;

      
      m_view_state_man.goToNextState();

      int manifestButonState = m_view_state_man.getCurrentState();
      int zipButtonState     = m_view_state_zip.getCurrentState() ;

      btn_toggle_man.setEnabled(true);
      btn_toggle_zip.setEnabled(true);

      if ( zipButtonState  == 1 &&  manifestButonState  == 0 )
      {
          btn_toggle_man.setEnabled(true);
          btn_toggle_zip.setEnabled(false);
      }

  }

  /**
   * Mirror of btnToggleMan_actionPerformed: it refuses while the manifest panel is hidden, and
   * disables the manifest toggle once the zip list is hidden with the manifest shown.
   */
  void btnToggleZip_actionPerformed(java.awt.event.ActionEvent event)
  {
      // the manifest display must not be hidden at the same time
        if( m_view_state_man.getCurrentState() == 0 )
         return;

      m_view_state_zip.goToNextState();

      btn_toggle_man.setEnabled(true);
      btn_toggle_zip.setEnabled(true);
 
      int manifestButonState = m_view_state_man.getCurrentState();
      int zipButtonState     = m_view_state_zip.getCurrentState() ;

      if ( manifestButonState == 1 &&  zipButtonState == 0 )
      {
          btn_toggle_man.setEnabled(false);
          btn_toggle_zip.setEnabled(true);
      }

  }

  /**
   * Clears the text and list and forgets the manifest and file, so later view actions return
   * early. fFileList and the window title are not changed.
   */
  void miClose_Action(java.awt.event.ActionEvent event)
  {
     clearDisplay();
     ml_ziplist.clear();
     m_manifest_list = null;
     fCompressedFile = null;
  }

  /**
   * Routes enter and exit events from the five toolbar buttons to the matching hover handlers;
   * events from other sources are ignored.
   */
  static class SymMouse extends java.awt.event.MouseAdapter
  {
      private JarViewer jarViewer;
      public void mouseExited(java.awt.event.MouseEvent event)
      {
          Object object = event.getSource();
          if (object == jarViewer.btn_open)
              jarViewer.btnOpen_mouseExited(event);
          else if (object == jarViewer.btn_view)
              jarViewer.btnView_mouseExited(event);
          else if (object == jarViewer.btn_clear_display)
              jarViewer.btnClearDisplay_mouseExited(event);
          else if (object == jarViewer.btn_toggle_man)
              jarViewer.btnToggleMan_mouseExited(event);
          else if (object == jarViewer.btn_toggle_zip)
              jarViewer.btnToggleZip_mouseExited(event);
      }
      public void mouseEntered(java.awt.event.MouseEvent event)
      {
          Object object = event.getSource();
          if (object == jarViewer.btn_open)
              jarViewer.btnOpen_mouseEntered(event);
          else if (object == jarViewer.btn_view)
              jarViewer.btnView_mouseEntered(event);
          else if (object == jarViewer.btn_clear_display)
              jarViewer.btnClearDisplay_mouseEntered(event);
          else if (object == jarViewer.btn_toggle_man)
              jarViewer.btnToggleMan_mouseEntered(event);
          else if (object == jarViewer.btn_toggle_zip)
              jarViewer.btnToggleZip_mouseEntered(event);
      }
      SymMouse(JarViewer jarViewer)
      {
          this.jarViewer = jarViewer;
          this.jarViewer = jarViewer;
      }
  }

  /**
   * Each mouseEntered handler puts a one-line hint for its button in the status bar, and any veto
   * of the update is ignored.
   */
  void btnOpen_mouseEntered(java.awt.event.MouseEvent event)
  {
      try{
        sb_status.setStatusText( "Open a jar or zip file" );
      } catch ( PropertyVetoException pve ) {}
  }

  void btnView_mouseEntered(java.awt.event.MouseEvent event)
  {
      try{
        sb_status.setStatusText( "View the selected entries manifest information" );
      } catch ( PropertyVetoException pve ) {}
  }

  void btnClearDisplay_mouseEntered(java.awt.event.MouseEvent event)
  {
     try{ 
      sb_status.setStatusText( "Clear the text area for the manifest information" );
      } catch ( PropertyVetoException pve ) {}
  }

  void btnToggleMan_mouseEntered(java.awt.event.MouseEvent event)
  {
     try{ 
     sb_status.setStatusText( "Toggle the display of the manifest information" );
     } catch ( PropertyVetoException pve ) {}
  }

  void btnToggleZip_mouseEntered(java.awt.event.MouseEvent event)
  {
      try{ 
     sb_status.setStatusText( "Toggle the display of the jar file manifest entries" );
     } catch ( PropertyVetoException pve ) {}
  }

  /**
   * Each mouseExited handler clears the hint by setting empty status text, which also removes any
   * load or error message shown before the pointer entered.
   */
  void btnOpen_mouseExited(java.awt.event.MouseEvent event)
  {
      try{ 
     sb_status.setStatusText( "" );
     } catch ( PropertyVetoException pve ) {}
  }

  void btnView_mouseExited(java.awt.event.MouseEvent event)
  {
      try{ 
     sb_status.setStatusText( "" );
     } catch ( PropertyVetoException pve ) {}
  }

  void btnClearDisplay_mouseExited(java.awt.event.MouseEvent event)
  {
      try{ 
     sb_status.setStatusText( "" );
     } catch ( PropertyVetoException pve ) {}
  }

  void btnToggleMan_mouseExited(java.awt.event.MouseEvent event)
  {
      try{ 
     sb_status.setStatusText( "" );
     } catch ( PropertyVetoException pve ) {}
  }

  void btnToggleZip_mouseExited(java.awt.event.MouseEvent event)
  {
      try{ 
     sb_status.setStatusText( "" );
     } catch ( PropertyVetoException pve ) {}
  }
}
