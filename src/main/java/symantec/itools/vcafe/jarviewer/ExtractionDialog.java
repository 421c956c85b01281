/*
 * Builds an extraction options dialog: a target folder text field, a folder tree, an overwrite
 * checkbox that starts checked, and a Selected Files / All Files radio pair inside a labeled
 * border panel. Extract sets the public shouldExtract flag and disposes the dialog. Cancel
 * disposes it with the flag unchanged, and the window close box only hides it. The other choices
 * stay in the dialog's package-private control fields.
 */
package symantec.itools.vcafe.jarviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.io.File;

public class ExtractionDialog extends Dialog
{

	/**
	 * Places controls at fixed pixel positions with a null layout; nested controls such as the
	 * radio panel and its buttons use coordinates relative to their containers, without the
	 * dialog's insets. Each bean setter that can throw PropertyVetoException is wrapped, so a veto
	 * leaves that property as it was and construction goes on.
	 */
	public ExtractionDialog(Frame parent, boolean modal)
	{
		//{{INIT_CONTROLS
		super(parent, modal);
		setLayout(null);
		setVisible(false);
		setSize(insets().left + insets().right + 635,insets().top + insets().bottom + 263);
		setBackground(new Color(12632256));
		label1 = new java.awt.Label("Extract To:");
		label1.setBounds(insets().left + 12,insets().top + 12,100,24);
		add(label1);
		buttonExtract = new java.awt.Button();
		buttonExtract.setActionCommand("button");
		buttonExtract.setLabel("Extract");
		buttonExtract.setBounds(insets().left + 552,insets().top + 12,72,24);
		buttonExtract.setBackground(new Color(12632256));
		add(buttonExtract);
		buttonCancel = new java.awt.Button();
		buttonCancel.setActionCommand("button");
		buttonCancel.setLabel("Cancel");
		buttonCancel.setBounds(insets().left + 552,insets().top + 48,72,24);
		buttonCancel.setBackground(new Color(12632256));
		add(buttonCancel);
		buttonNewFolder = new java.awt.Button();
		buttonNewFolder.setActionCommand("button");
		buttonNewFolder.setLabel("New Folder");
		buttonNewFolder.setBounds(insets().left + 552,insets().top + 228,72,24);
		buttonNewFolder.setBackground(new Color(12632256));
		add(buttonNewFolder);
		textFieldExtractionFolder = new TextField();
		textFieldExtractionFolder.setBounds(insets().left + 12,insets().top + 36,216,24);
		add(textFieldExtractionFolder);
		treeViewFolders = new symantec.itools.awt.TreeView();
		treeViewFolders.setLayout(null);
		String[] tempString;
		tempString = new String[4];
			tempString[0] = new String("fdsafdsa");
			tempString[1] = new String("fdsa");
			tempString[2] = new String("3");
			tempString[3] = new String("4");
		treeViewFolders.setTreeStructure(tempString);
		treeViewFolders.setBounds(insets().left + 288,insets().top + 36,252,216);
		treeViewFolders.setBackground(new Color(16777215));
		add(treeViewFolders);
		label2 = new java.awt.Label("Extract To:");
		label2.setBounds(insets().left + 12,insets().top + 12,100,24);
		add(label2);
		label3 = new java.awt.Label("Folders/Drives");
		label3.setBounds(insets().left + 288,insets().top + 12,100,24);
		add(label3);
		checkboxOverwriteFiles = new java.awt.Checkbox("Overwrite Existing Files");
		checkboxOverwriteFiles.setBounds(insets().left + 24,insets().top + 168,216,24);
		add(checkboxOverwriteFiles);
		// The overwrite option starts checked.
		checkboxOverwriteFiles.setState(true);
		borderPanel1 = new symantec.itools.awt.BorderPanel();
		try {
			borderPanel1.setBevelStyle(0);
		} catch (java.beans.PropertyVetoException e) {}
		try {
			borderPanel1.setLabel("Files to Extract");
		} catch (java.beans.PropertyVetoException e) {}
		try {
			borderPanel1.setAlignStyle(0);
		} catch (java.beans.PropertyVetoException e) {}
		borderPanel1.setLayout(null);
		borderPanel1.setBounds(insets().left + 0,insets().top + 72,276,84);
		add(borderPanel1);
		radioButtonGroupPanel1 = new symantec.itools.awt.RadioButtonGroupPanel();
		try {
			// Index 0, together with the state set on the first checkbox below, makes Selected
			// Files the default.
			radioButtonGroupPanel1.setSelectedRadioButtonIndex(0);
		} catch (java.beans.PropertyVetoException e) {}
		radioButtonGroupPanel1.setLayout(null);
		radioButtonGroupPanel1.setBounds(2,-3,204,48);
		borderPanel1.add(radioButtonGroupPanel1);
		radioButtonSelectectFiles = new java.awt.Checkbox("Selected Files");
		radioButtonSelectectFiles.setBounds(12,0,108,23);
		radioButtonGroupPanel1.add(radioButtonSelectectFiles);
		radioButtonSelectectFiles.setState(true);
		radioButtonAllFiles = new java.awt.Checkbox("All Files");
		radioButtonAllFiles.setBounds(12,24,73,23);
		radioButtonGroupPanel1.add(radioButtonAllFiles);
		imageButtonSyncTree = new symantec.itools.awt.ImageButton();
		try {
			// The image path is resolved through RelativeURL; a malformed URL or a veto is ignored
			// so the dialog still builds.
			imageButtonSyncTree.setImageURL(symantec.itools.net.RelativeURL.getURL("Images/buttonPointer.gif"));
		} catch (java.net.MalformedURLException e) {
		} catch (java.beans.PropertyVetoException e) {
		}
		imageButtonSyncTree.setBounds(insets().left + 240,insets().top + 36,24,24);
		add(imageButtonSyncTree);
		setTitle("Extract");
		//}}

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		// One SymAction instance serves the sync, Cancel and Extract buttons and picks a handler
		// by the event source.
		SymAction lSymAction = new SymAction();
		imageButtonSyncTree.addActionListener(lSymAction);
		buttonCancel.addActionListener(lSymAction);
		buttonExtract.addActionListener(lSymAction);
		//}}
		
		fillTreeView("/");
	}

	/**
	 * Same as the two-argument constructor, then replaces the default title "Extract".
	 */
	public ExtractionDialog(Frame parent, String title, boolean modal)
	{
		this(parent, modal);
		setTitle(title);
	}

	/**
	 * Centers the dialog over its parent, then shows it.
	 */
	public synchronized void show()
	{
		// Example: a parent at x 100 with width 800 and a dialog 640 wide gives x = 100 + (800 -
		// 640) / 2 = 180; a dialog wider than its parent gets a negative offset and overhangs both
		// sides.
		Rectangle bounds = getParent().bounds();
		Rectangle abounds =  bounds();

		move(bounds.x + (bounds.width - abounds.width)/ 2,
			bounds.y + (bounds.height - abounds.height)/ 2);

		super.show();
	}

	/**
	 * Once the peer exists, grows the dialog by its insets and shifts the
	 * components accordingly (only the first time).
	 */
	public void addNotify()
	{
		// Get the original frame size.
		Dimension d = getSize();
		// The size read before this call is the design size; after the peer exists the insets are
		// added once, and only direct children are shifted, so controls inside borderPanel1 keep
		// their panel-relative positions.
		super.addNotify();
		// The flag keeps a later addNotify from growing the dialog again.
		if (fComponentsAdjusted)
			return;
		// Adjust components according to the insets
		setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	// Used for addNotify check.
	boolean fComponentsAdjusted = false;

	//{{DECLARE_CONTROLS
	java.awt.Label label1;
	java.awt.Button buttonExtract;
	java.awt.Button buttonCancel;
	java.awt.Button buttonNewFolder;
	java.awt.TextField textFieldExtractionFolder;
	symantec.itools.awt.TreeView treeViewFolders;
	java.awt.Label label2;
	java.awt.Label label3;
	java.awt.Checkbox checkboxOverwriteFiles;
	symantec.itools.awt.BorderPanel borderPanel1;
	symantec.itools.awt.RadioButtonGroupPanel radioButtonGroupPanel1;
	java.awt.Checkbox radioButtonSelectectFiles;
	java.awt.Checkbox radioButtonAllFiles;
	symantec.itools.awt.ImageButton imageButtonSyncTree;
	//}}

	class SymWindow extends java.awt.event.WindowAdapter
	{
		public void windowClosing(java.awt.event.WindowEvent event)
		{
			Object object = event.getSource();
			// Reacts only to closing events whose source is this dialog.
			if (object == dialog)
				Dialog1_WindowClosing(event);
		}

		SymWindow(ExtractionDialog adaptee)
		{
			dialog = adaptee;
		}
		private ExtractionDialog dialog;
	}

	// Called from SymWindow for the windowClosing event
	void Dialog1_WindowClosing(java.awt.event.WindowEvent event)
	{
		// Hiding keeps the dialog and its peer for another show, unlike Cancel and Extract, which
		// dispose it; shouldExtract is left as it was.
		hide(); // hide the Dialog
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == imageButtonSyncTree)
				imageButton1_actionPerformed(event);
			else if (object == buttonCancel)
				buttonCancel_Action(event);
			else if (object == buttonExtract)
				buttonExtract_Action(event);
		}
	}

	/**
	 * Lists the subdirectories of the given path through DirectoryFilter; a missing path returns
	 * before listing, and File.list returns null when the path is not a directory or cannot be
	 * read.
	 */
	void fillTreeView(String strDirectory){
		File theRootFile = new File(strDirectory);

		if (!theRootFile.exists()){
			return;
		}

		String myList[] = theRootFile.list(new DirectoryFilter());
		if (myList == null) {
			return;
		}
	}

	/**
	 * Repaints the folder tree when the sync image button is pressed.
	 */
	void imageButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		treeViewFolders.repaint();
	}

	/**
	 * Public so that code outside the dialog can read the outcome once the dialog has closed; it
	 * stays false unless Extract is pressed.
	 */
	public boolean shouldExtract = false;

	void buttonCancel_Action(java.awt.event.ActionEvent event)
	{
		// Disposing without setting shouldExtract records the dialog as cancelled.
		dispose();
	}

	void buttonExtract_Action(java.awt.event.ActionEvent event)
	{
		// The flag is set before dispose, so it is already true when a modal show returns.
		shouldExtract = true;
		dispose();
	}
}
