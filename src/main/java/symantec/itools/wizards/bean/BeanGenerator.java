/*
 * Runs a multi-page AWT wizard that gathers a bean's name, package, base class, overridden
 * methods, properties and icons, then writes the bean's Java source and a matching BeanInfo source
 * as strings. The pages are ImagePanels inside one Wizard. The inner BeanWizardController checks
 * each forward step, picks the next page from the radio buttons, and fills the method and property
 * lists by reflecting on the chosen base class. The lists, text fields and fields such as
 * sBaseClassName, htTypes and sIconFileNames are shared state that every step reads. On Finish,
 * generateBeanSourceFiles turns that state into sBeanSourceFile and sBeanInfoSourceFile, and
 * getProjectFiles must be called after it to bundle them with any chosen icon bytes under the
 * package directory.
 */
package symantec.itools.wizards.bean;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.ImagePanel;
import symantec.itools.awt.MultiList;
import symantec.itools.awt.SimpleWizardController;
import symantec.itools.awt.Wizard;
import symantec.itools.awt.WizardInterface;
import symantec.itools.awt.shape.Rect;
import symantec.itools.projecttemplates.TemplateFile;

public class BeanGenerator extends Panel {
	final static boolean	bDebug						= false;
	/**
	 * Number of columns in each mlProperties row: name, type, then five flag cells that hold "X"
	 * or nothing. The edit dialog exchange and the generators read exactly these seven.
	 */
	final static int			NUMBER_PROPERTY_ATTRIBUTES	= 7;
	/**
	 * Is 0 until Finish runs, when doFinish sets it to 2. getProjectType reports it to callers.
	 */
	int							nProjectType;
	/**
	 * Drives page flow for wizard1. It prepares the methods and review pages just before they
	 * appear, validates and routes forward moves, and hides the enclosing Frame on Cancel or
	 * Finish.
	 */
	class BeanWizardController extends SimpleWizardController {
		public BeanWizardController(WizardInterface wWizard) {
			super(wWizard);
		}

		/**
		 * Only hides the parent Frame. No source is generated, so nProjectType keeps the value it
		 * had.
		 */
		public void doCancel() {
			((Frame) getParent()).hide();
		}

		/**
		 * Generates both source strings before hiding the Frame, so getProjectFiles has content to
		 * bundle once the window closes.
		 */
		public void doFinish() {
			if (generateBeanSourceFiles()) {
				nProjectType = 2;
			}
			((Frame) getParent()).hide();
		}

		/**
		 * Entering the name page or the custom base page with an empty field disables Next, and
		 * SymText enables it again as soon as the field has text. Focus goes to the field either
		 * way.
		 */
		public void pageShown(Component page) {
			ImagePanel imgPanel = (ImagePanel) page;
			if (imgPanel == pnlNamePackage) {
				if (tfBeanName.getText() != null && tfBeanName.getText().equals("")) {
					wizard1.setNextEnabled(false);
				}
				tfBeanName.requestFocus();
			} else if (imgPanel == pnlCustomBase) {
				if (tfBaseClassName.getText() != null && tfBaseClassName.getText().equals("")) {
					wizard1.setNextEnabled(false);
				}
				tfBaseClassName.requestFocus();
			}
		}

		/**
		 * Runs before a page shows. Reaching the methods page reloads both lists only when the
		 * base class differs from the one last loaded. Going back and forth with the same base
		 * therefore keeps marked methods and added properties, while a new base throws them away.
		 */
		public void preparePage(Component page, int direction) {
			super.preparePage(page, direction);
			if (page != null) {
				ImagePanel imgPanel = (ImagePanel) page;
				if (imgPanel == pnlMethods) {
					if (!sBaseClassName.equals(sPreviousBaseClassName)) {
						sPreviousBaseClassName = sBaseClassName;
						loadLists(sBaseClassName);
						try {
							// Column 1's heading names the base class, for example
							// "java.awt.Canvas Methods".
							mlOverrideMethods.setHeading(sBaseClassName + " Methods", 1);
						} catch (PropertyVetoException Ex) {
						}
					}
				} else if (imgPanel == pnlReview) {
					// The review text is rebuilt on every visit, so it reflects changes made on
					// earlier pages.
					setReviewContents();
				}
			}
		}

		/**
		 * Direction 1 is the forward move and the only one that runs page checks. Directions 0, 2,
		 * 3 and 4 just report whether the previous, finish, cancel or help button is enabled, and
		 * any other value is refused.
		 */
		public boolean validatePage(Component existing, Component next, int direction) {
			switch (direction) {
				case 0 :
					return isPreviousEnabled();
				case 1 :
					ImagePanel imgPanel = (ImagePanel) existing;
					if (imgPanel == pnlNamePackage) {
						// The bean name is required and the package is optional. A package that is
						// present is validated and then trimmed by FixPackageName, so
						// "my.beans.*;" is written back as "my.beans".
						if (isValidJavaName("Bean Names", tfBeanName)) {
							if (!tfPackageName.getText().equals("")) {
								if (isValidJavaName("Package Names", tfPackageName)) {
									tfPackageName.setText(FixPackageName(tfPackageName.getText()));
								} else {
									return false;
								}
							}
							return true;
						}
						return false;
					} else if (imgPanel == pnlType) {
						// The chosen type decides the next page. Non-Visual fixes the base to
						// java.lang.Object and jumps to the methods page, and Custom asks for a
						// base class. Singular, Composite and Container go to the weight page with
						// its two type labels filled in.
						if (rbNonVisual.getState()) {
							sBaseClassName = "java.lang.Object";
							wizard1.setNextPage(pnlMethods);
						} else if (rbCustom.getState()) {
							wizard1.setNextPage(pnlCustomBase);
						} else {
							wizard1.setNextPage(pnlWeight);
							// Singular offers Component or Canvas. Composite and Container both
							// offer Container or Panel.
							if (rbSingular.getState()) {
								tlLightweightType.setLabel("Extends java.awt.Component");
								tlHeavyweightType.setLabel("Extends java.awt.Canvas");
							} else {
								tlLightweightType.setLabel("Extends java.awt.Container");
								tlHeavyweightType.setLabel("Extends java.awt.Panel");
							}
						}
					} else if (imgPanel == pnlCustomBase) {
						// The typed name becomes sBaseClassName only after it passes
						// isValidJavaName. It is not checked for existence here; loadLists handles
						// a class that cannot be loaded.
						if (isValidJavaName("The base class name", tfBaseClassName)) {
							wizard1.setNextPage(pnlMethods);
							sBaseClassName = tfBaseClassName.getText();
							return true;
						} else {
							return false;
						}
					} else if (imgPanel == pnlWeight) {
						// Maps the type and weight radios to the base class. Singular with
						// Lightweight gives java.awt.Component and Singular with Heavyweight gives
						// java.awt.Canvas. Otherwise the result is java.awt.Container or
						// java.awt.Panel.
						wizard1.setNextPage(pnlMethods);
						if (rbSingular.getState()) {
							if (rbLightweight.getState()) {
								sBaseClassName = "java.awt.Component";
							} else {
								sBaseClassName = "java.awt.Canvas";
							}
						} else {
							if (rbLightweight.getState()) {
								sBaseClassName = "java.awt.Container";
							} else {
								sBaseClassName = "java.awt.Panel";
							}
						}
					} else if (imgPanel == pnlMethods) {
						// Completes the sentence on the properties page that explains which rows
						// come from the base class.
						tlBaseClassLine.setLabel("the " + sBaseClassName + " and may not be edited.");
					}
					// After routing, the move goes ahead only if Next is enabled, which pageShown
					// and the text listeners control.
					return isNextEnabled();
				case 2 :
					return isFinishEnabled();
				case 3 :
					return isCancelEnabled();
				case 4 :
					return isHelpEnabled();
			}
			return false;
		}
	}
	/**
	 * Creates the wizard panel and shows it at (50, 50) through the show override.
	 */
	public static void main(String[] args) {
		new BeanGenerator().show();
	}
	/**
	 * Forwards a hide of tfBeanName to tfBeanName_ComponentHidden. Because the class is static, it
	 * needs the owner reference.
	 */
	static class SymComponent extends java.awt.event.ComponentAdapter {
		public void componentHidden(java.awt.event.ComponentEvent event) {
			Object object = event.getSource();
			if (object == owner.tfBeanName)
				owner.tfBeanName_ComponentHidden(event);
		}

		SymComponent(BeanGenerator adaptee) {
			owner = adaptee;
		}

		private BeanGenerator owner;
	}
	/**
	 * Has no body, so hiding the name field has no effect.
	 */
	void tfBeanName_ComponentHidden(java.awt.event.ComponentEvent event) {
	}
	/**
	 * Routes action events to one handler each: a double-click in either list, and the four Open
	 * buttons.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == mlOverrideMethods)
				mlOverrideMethods_actionPerformed(event);
			else if (object == mlProperties)
				mlProperties_actionPerformed(event);
			else if (object == b16C)
				b16C_Action(event);
			else if (object == b16BW)
				b16BW_Action(event);
			else if (object == b32C)
				b32C_Action(event);
			else if (object == b32BW)
				b32BW_Action(event);
		}
	}
	/**
	 * Toggles the marker cell in column 0 of the selected row between ">" and empty. Only rows
	 * marked ">" are listed on the review page and turned into override stubs.
	 */
	void mlOverrideMethods_actionPerformed(java.awt.event.ActionEvent event) {
		int nRow = mlOverrideMethods.getSelectedRow();
		if (mlOverrideMethods.getCellText(nRow, 0) == ">")
			mlOverrideMethods.addTextCell(nRow, 0, "");
		else
			mlOverrideMethods.addTextCell(nRow, 0, ">");
	}
	/**
	 * Opens the modal add/edit dialog for the selected property row and writes the seven returned
	 * cells back into the list.
	 */
	void mlProperties_actionPerformed(java.awt.event.ActionEvent event) {
		int nRow = mlProperties.getSelectedRow();
		// Don't allow modification of Superclass properties.
		if (mlProperties.getCellText(nRow, 0).startsWith("(s)"))
			return;
		BeanGeneratorAddEditProperty addEdit = new BeanGeneratorAddEditProperty((Frame) getParent(), true);
		String sReturn[];
		// Any row other than the Add Property row is a user property and is edited in place,
		// starting from its current seven cells.
		if (!mlProperties.getCellText(nRow, 0).startsWith(" (Add Property)")) {
			// edit
			String values[] = new String[NUMBER_PROPERTY_ATTRIBUTES];
			for (int i = 0; i < NUMBER_PROPERTY_ATTRIBUTES; i++) {
				values[i] = mlProperties.getCellText(nRow, i);
			}
			// The panel stays disabled while the dialog is open and is enabled again when it
			// returns.
			setEnabled(false);
			sReturn = addEdit.editProperty(values, vTypes);
			setEnabled(true);
		} else {
			// add
			nRow = mlProperties.getNumberOfRows();
			setEnabled(false);
			// Adding passes the whole list and the type names in vTypes. The result goes to the
			// row index equal to the row count before the dialog opened.
			sReturn = addEdit.addProperty(mlProperties, vTypes);
			setEnabled(true);
		}
		// A null result leaves the list untouched.
		if (sReturn != null) {
			for (int i = 0; i < NUMBER_PROPERTY_ATTRIBUTES; i++) {
				mlProperties.addTextCell(nRow, i, sReturn[i]);
			}
		}
	}
	/**
	 * Rejects text that contains a space or is empty: it shows a modal notice built from
	 * sComponent and returns focus to the field. Any other text passes, dots included.
	 */
	boolean isValidJavaName(String sComponent, TextField tf) {
		if (tf.getText().indexOf(' ') > -1) {
			new BeanGeneratorAttentionDialog((Frame) getParent(), sComponent, "may not have spaces.", true).show();
			tf.requestFocus();
			return false;
		}
		if (tf.getText().length() < 1) {
			new BeanGeneratorAttentionDialog((Frame) getParent(), sComponent, "must have at least one character.", true).show();
			tf.requestFocus();
			return false;
		}
		return true;
	}
	/**
	 * Keeps Next enabled only while the field being typed in has text.
	 */
	class SymText implements TextListener {
		public void textValueChanged(java.awt.event.TextEvent event) {
			Object object = event.getSource();
			if (object == tfBeanName)
				tfBeanName_TextValueChanged(event);
			else if (object == tfBaseClassName)
				tfBaseClassName_TextValueChanged(event);
		}
	}
	/**
	 * Lets a click on a radio button's descriptive label select that button, for both the type
	 * choices and the weight choices.
	 */
	static class SymMouse extends java.awt.event.MouseAdapter {
		public void mouseClicked(java.awt.event.MouseEvent event) {
			Object object = event.getSource();
			if (object == owner.transparentLabel26)
				owner.transparentLabel26_mouseClicked(event);
			else if (object == owner.transparentLabel27)
				owner.transparentLabel27_mouseClicked(event);
			else if (object == owner.transparentLabel14)
				owner.transparentLabel14_mouseClicked(event);
			else if (object == owner.transparentLabel16)
				owner.transparentLabel16_mouseClicked(event);
			else if (object == owner.transparentLabel19)
				owner.transparentLabel19_mouseClicked(event);
			else if (object == owner.transparentLabel21)
				owner.transparentLabel21_mouseClicked(event);
			else if (object == owner.transparentLabel22)
				owner.transparentLabel22_mouseClicked(event);
		}
		SymMouse(BeanGenerator adaptee) {
			owner = adaptee;
		}
		private BeanGenerator owner;
	}
	/**
	 * Each Open button fills its read-only field through getIconFilename with a fixed slot: 0 is
	 * 16x16 color, 1 is 16x16 mono, 2 is 32x32 color and 3 is 32x32 mono. The generated getIcon
	 * uses the same order.
	 */
	void b16C_Action(java.awt.event.ActionEvent event) {
		tf16Color.setText(getIconFilename(0));
	}
	void b16BW_Action(java.awt.event.ActionEvent event) {
		tf16BW.setText(getIconFilename(1));
	}
	void b32C_Action(java.awt.event.ActionEvent event) {
		tf32Color.setText(getIconFilename(2));
	}
	void b32BW_Action(java.awt.event.ActionEvent event) {
		tf32BW.setText(getIconFilename(3));
	}
	/**
	 * Shows a file dialog, stores the chosen directory and name in slot nIndex, and returns "name
	 * [from] directory" for display. It returns an empty string when the dialog is cancelled. A
	 * cancel also empties the slot, so choosing again and cancelling removes an icon picked
	 * earlier.
	 */
	String getIconFilename(int nIndex) {
		FileDialog dlg = new FileDialog((Frame) getParent(), "Select Icon File", FileDialog.LOAD);
		dlg.setFile("*.gif;*.jpg");
		dlg.show();
		if (dlg.getDirectory() == null)
			sIconFileDirectories[nIndex] = "";
		else
			sIconFileDirectories[nIndex] = dlg.getDirectory();
		if (dlg.getFile() == null)
			sIconFileNames[nIndex] = "";
		else
			sIconFileNames[nIndex] = dlg.getFile();
		if (sIconFileNames[nIndex].equals(""))
			return "";
		return sIconFileNames[nIndex] + " [from] " + sIconFileDirectories[nIndex];
	}
	public void handlesOwnOkay() {
	}
	public String getTitle() {
		return "Bean Wizard";
	}
	/**
	 * A fixed 483 by 322 content area plus the panel's insets, matching the size set in the
	 * constructor.
	 */
	public java.awt.Dimension getPreferredSize() {
		return new Dimension(insets().left + insets().right + 483, insets().top + insets().bottom + 322);
	}
	public java.awt.Component getCustomizerPanel() {
		return this;
	}
	/**
	 * Shows the panel, lays it out and stretches it over the parent's bounds. It always returns 1.
	 */
	public int execute() {
		this.setVisible(true);
		validate();
		repaint();
		setBounds(getParent().getBounds());
		return 1;
	}
	public boolean canClose() {
		return true;
	}
	public int getProjectType() {
		return nProjectType;
	}
	/**
	 * Bundles the generated sources and any readable icon files. Call it only after Finish, since
	 * the source strings stay empty until generateBeanSourceFiles runs. Each path is the package
	 * directory from CreatePackageDirectoryName plus a file name.
	 */
	public TemplateFile[] getProjectFiles() {
		// Two source files plus one slot per chosen icon name, which is an upper bound on the
		// array size.
		int nFiles = 2;
		for (int i = 0; i < 4; i++) {
			if (sIconFileNames[i] != null && sIconFileNames[i] != "")
				++nFiles;
		}
		TemplateFile tf[] = new TemplateFile[nFiles];
		// For the package my.beans this is my\beans\ with single backslashes, so the bean goes to
		// my\beans\Name.java. With no package it is empty.
		String sPackageDir = CreatePackageDirectoryName(false);
		tf[0] = new TemplateFile(sPackageDir + sBeanSourceFileName, sBeanSourceFile);
		tf[1] = new TemplateFile(sPackageDir + sBeanInfoSourceFileName, sBeanInfoSourceFile);
		int i = 2;
		for (int j = 0; j < 4; j++) {
			// Each icon is read whole into memory from directory plus name. It is stored under the
			// package directory by bare name, which is where the generated getIcon looks for it.
			if (sIconFileDirectories[j] != null && sIconFileDirectories[j] != "") {
				File f = new File(sIconFileDirectories[j] + sIconFileNames[j]);
				if (f.exists()) {
					try {
						RandomAccessFile rf = new RandomAccessFile(f, "r");
						byte ba[] = new byte[(int) f.length()];
						rf.readFully(ba);
						rf.close();
						tf[i] = new TemplateFile(sPackageDir + sIconFileNames[j], ba);
						++i;
					} catch (IOException ie) {
					}
				}
			}
		}
		// Icons whose file is missing or fails to read are skipped, and the array is trimmed to
		// the filled entries. Example: two icons chosen and one missing gives nFiles 4 but i 3, so
		// a three-element copy is returned.
		if (i < nFiles) {
			TemplateFile tfRead[] = new TemplateFile[i];
			System.arraycopy(tf, 0, tfRead, 0, i);
			return tfRead;
		}
		return tf;
	}
	/**
	 * Builds every wizard page with absolute layouts and adds them to wizard1 in this order:
	 * intro, name and package, type, weight, custom base, methods, properties, icons, review. The
	 * controller then chooses among type, weight and custom base by calling setNextPage. Listeners
	 * and the controller are attached last, after every component they refer to exists.
	 */
	public BeanGenerator() {
		setLayout(new java.awt.GridLayout(1, 1, 0, 0));
		setVisible(false);
		setSize(insets().left + insets().right + 483, insets().top + insets().bottom + 322);
		// The wizard fills the single GridLayout cell, so it takes the panel's whole area.
		wizard1 = new Wizard();
		wizard1.setBounds(insets().left, insets().top, 483, 322);
		wizard1.setBackground(new Color(-4144960));
		this.add(wizard1);
		// Intro page, static text only. The controller has no checks for it.
		pnlIntro = new ImagePanel();
		pnlIntro.setLayout(null);
		pnlIntro.setVisible(false);
		pnlIntro.setBounds(0, 0, 483, 260);
		pnlIntro.setFont(new Font("Dialog", Font.PLAIN, 20));
		pnlIntro.setForeground(new Color(65535));
		wizard1.add(pnlIntro);
		transparentLabel1 = new TransparentLabel();
		transparentLabel1.setLabel("Create a Bean");
		transparentLabel1.setBounds(60, 16, 132, 26);
		transparentLabel1.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 22));
		transparentLabel1.setForeground(Color.black);
		pnlIntro.add(transparentLabel1);
		transparentLabel3 = new TransparentLabel();
		transparentLabel3.setLabel("This wizard will help you create a bean for your project.");
		transparentLabel3.setBounds(32, 72, 386, 16);
		transparentLabel3.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel3.setForeground(Color.black);
		transparentLabel3.setBackground(new Color(16777215));
		pnlIntro.add(transparentLabel3);
		transparentLabel4 = new TransparentLabel();
		transparentLabel4.setLabel("It will assist you in the following steps:");
		transparentLabel4.setBounds(32, 90, 269, 16);
		transparentLabel4.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel4.setForeground(Color.black);
		transparentLabel4.setBackground(new Color(16777215));
		pnlIntro.add(transparentLabel4);
		transparentLabel5 = new TransparentLabel();
		transparentLabel5.setLabel("1. Creating the Class.");
		transparentLabel5.setBounds(78, 119, 144, 16);
		transparentLabel5.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		transparentLabel5.setForeground(Color.black);
		pnlIntro.add(transparentLabel5);
		transparentLabel6 = new TransparentLabel();
		transparentLabel6.setLabel("2. Specifying which Methods you will  Override.");
		transparentLabel6.setBounds(78, 149, 317, 16);
		transparentLabel6.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		transparentLabel6.setForeground(Color.black);
		pnlIntro.add(transparentLabel6);
		transparentLabel7 = new TransparentLabel();
		transparentLabel7.setLabel("3. Adding Properties");
		transparentLabel7.setBounds(78, 178, 136, 16);
		transparentLabel7.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		transparentLabel7.setForeground(Color.black);
		pnlIntro.add(transparentLabel7);
		transparentLabel8 = new TransparentLabel();
		transparentLabel8.setLabel("Upon completion of the wizard the new source files will");
		transparentLabel8.setBounds(32, 207, 387, 16);
		transparentLabel8.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel8.setForeground(Color.black);
		pnlIntro.add(transparentLabel8);
		transparentLabel9 = new TransparentLabel();
		transparentLabel9.setLabel("be added to your project.");
		transparentLabel9.setBounds(32, 225, 177, 16);
		transparentLabel9.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel9.setForeground(Color.black);
		pnlIntro.add(transparentLabel9);
		// Name and package page. pageShown and validatePage identify pages by comparing references
		// with fields like this one.
		pnlNamePackage = new ImagePanel();
		pnlNamePackage.setLayout(null);
		pnlNamePackage.setVisible(false);
		pnlNamePackage.setBounds(0, 0, 483, 260);
		wizard1.add(pnlNamePackage);
		Titles = new TransparentLabel();
		Titles.setLabel("Set the Name and Package for the Bean");
		Titles.setBounds(60, 16, 365, 26);
		Titles.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 22));
		pnlNamePackage.add(Titles);
		GeneralText = new TransparentLabel();
		GeneralText.setLabel("Please give the Bean a name.");
		GeneralText.setBounds(30, 56, 207, 16);
		GeneralText.setFont(new Font("Dialog", Font.BOLD, 14));
		GeneralText.setForeground(Color.black);
		pnlNamePackage.add(GeneralText);
		rect1 = new Rect();
		try {
			rect1.setBevelStyle(1);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			rect1.setFillColor(new Color(8421504));
		} catch (java.beans.PropertyVetoException e) {
		}
		rect1.setBounds(28, 133, 425, 118);
		rect1.setForeground(new Color(12632256));
		pnlNamePackage.add(rect1);
		transparentLabel2 = new TransparentLabel();
		transparentLabel2.setLabel("Also, we suggest a Package Name to place the Bean");
		transparentLabel2.setBounds(30, 87, 364, 16);
		transparentLabel2.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel2.setForeground(Color.black);
		pnlNamePackage.add(transparentLabel2);
		transparentLabel10 = new TransparentLabel();
		transparentLabel10.setLabel("in a specific package.");
		transparentLabel10.setBounds(30, 103, 151, 16);
		transparentLabel10.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel10.setForeground(Color.black);
		pnlNamePackage.add(transparentLabel10);
		tfBeanName = new TextField();
		tfBeanName.setBounds(39, 164, 401, 24);
		pnlNamePackage.add(tfBeanName);
		tfPackageName = new TextField();
		tfPackageName.setBounds(39, 217, 401, 24);
		pnlNamePackage.add(tfPackageName);
		transparentLabel11 = new TransparentLabel();
		transparentLabel11.setLabel("Bean Name:");
		transparentLabel11.setBounds(40, 147, 83, 16);
		transparentLabel11.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel11.setForeground(Color.black);
		pnlNamePackage.add(transparentLabel11);
		transparentLabel12 = new TransparentLabel();
		transparentLabel12.setLabel("Package Name:");
		transparentLabel12.setBounds(39, 200, 106, 16);
		transparentLabel12.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel12.setForeground(Color.black);
		pnlNamePackage.add(transparentLabel12);
		pnlType = new ImagePanel();
		pnlType.setLayout(null);
		pnlType.setVisible(false);
		pnlType.setBounds(0, 0, 483, 279);
		wizard1.add(pnlType);
		transparentLabel13 = new TransparentLabel();
		transparentLabel13.setLabel("Choose a Bean Type");
		transparentLabel13.setBounds(61, 14, 187, 26);
		transparentLabel13.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 22));
		pnlType.add(transparentLabel13);
		transparentLabel14 = new TransparentLabel();
		transparentLabel14.setLabel("Singular - Extends java.awt.Component or Canvas.");
		transparentLabel14.setBounds(34, 86, 353, 16);
		transparentLabel14.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel14.setForeground(Color.black);
		pnlType.add(transparentLabel14);
		rect2 = new Rect();
		try {
			rect2.setBevelStyle(1);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			rect2.setFillColor(new Color(8421504));
		} catch (java.beans.PropertyVetoException e) {
		}
		rect2.setBounds(9, 76, 460, 198);
		rect2.setForeground(new Color(12632256));
		pnlType.add(rect2);
		transparentLabel15 = new TransparentLabel();
		transparentLabel15.setLabel("Indivisible, end user cannot add other objects to it.");
		transparentLabel15.setBounds(44, 103, 359, 16);
		transparentLabel15.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel15.setForeground(Color.black);
		pnlType.add(transparentLabel15);
		transparentLabel16 = new TransparentLabel();
		transparentLabel16.setLabel("Composite - Extends java.awt.Container or Panel.");
		transparentLabel16.setBounds(34, 125, 345, 16);
		transparentLabel16.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel16.setForeground(Color.black);
		pnlType.add(transparentLabel16);
		// The five type radios share Group1, so only one is on at a time, and Singular starts
		// selected.
		Group1 = new CheckboxGroup();
		rbSingular = new Checkbox("", Group1, true);
		rbSingular.setBounds(15, 86, 17, 15);
		pnlType.add(rbSingular);
		transparentLabel17 = new TransparentLabel();
		transparentLabel17.setLabel("Choose the type of Bean you wish to create:");
		transparentLabel17.setBounds(9, 58, 309, 16);
		transparentLabel17.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel17.setForeground(Color.black);
		pnlType.add(transparentLabel17);
		transparentLabel18 = new TransparentLabel();
		transparentLabel18.setLabel("Can contain components, but end user can not add to it.");
		transparentLabel18.setBounds(44, 142, 393, 16);
		transparentLabel18.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel18.setForeground(Color.black);
		pnlType.add(transparentLabel18);
		transparentLabel19 = new TransparentLabel();
		transparentLabel19.setLabel("Container - Extends java.awt.Container or Panel.");
		transparentLabel19.setBounds(34, 165, 339, 16);
		transparentLabel19.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel19.setForeground(Color.black);
		pnlType.add(transparentLabel19);
		rbComposite = new Checkbox("", Group1, false);
		rbComposite.setBounds(15, 125, 17, 17);
		pnlType.add(rbComposite);
		rbContainer = new Checkbox("", Group1, false);
		rbContainer.setBounds(15, 164, 17, 16);
		pnlType.add(rbContainer);
		transparentLabel20 = new TransparentLabel();
		transparentLabel20.setLabel("End user can add objects to it.");
		transparentLabel20.setBounds(44, 181, 213, 16);
		transparentLabel20.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel20.setForeground(Color.black);
		pnlType.add(transparentLabel20);
		transparentLabel21 = new TransparentLabel();
		transparentLabel21.setLabel("Non-Visual - Extends java.awt.object.");
		transparentLabel21.setBounds(34, 203, 258, 16);
		transparentLabel21.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel21.setForeground(Color.black);
		pnlType.add(transparentLabel21);
		rbNonVisual = new Checkbox("", Group1, false);
		rbNonVisual.setBounds(15, 202, 17, 16);
		pnlType.add(rbNonVisual);
		transparentLabel22 = new TransparentLabel();
		transparentLabel22.setLabel("Custom - Extends class of your choice.");
		transparentLabel22.setBounds(34, 226, 271, 16);
		transparentLabel22.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel22.setForeground(Color.black);
		pnlType.add(transparentLabel22);
		transparentLabel23 = new TransparentLabel();
		transparentLabel23.setLabel("Uses the base class of your choice.");
		transparentLabel23.setBounds(44, 245, 248, 16);
		transparentLabel23.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel23.setForeground(Color.black);
		pnlType.add(transparentLabel23);
		rbCustom = new Checkbox("", Group1, false);
		rbCustom.setBounds(15, 227, 17, 15);
		pnlType.add(rbCustom);
		pnlWeight = new ImagePanel();
		pnlWeight.setLayout(null);
		pnlWeight.setVisible(false);
		pnlWeight.setBounds(0, 0, 483, 279);
		wizard1.add(pnlWeight);
		transparentLabel24 = new TransparentLabel();
		transparentLabel24.setLabel("Choose a Bean Weight");
		transparentLabel24.setBounds(68, 15, 208, 26);
		transparentLabel24.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 22));
		pnlWeight.add(transparentLabel24);
		transparentLabel25 = new TransparentLabel();
		transparentLabel25.setLabel("Choose the weight of the Bean:");
		transparentLabel25.setBounds(24, 66, 221, 16);
		transparentLabel25.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel25.setForeground(Color.black);
		pnlWeight.add(transparentLabel25);
		rect3 = new Rect();
		try {
			rect3.setBevelStyle(1);
		} catch (java.beans.PropertyVetoException e) {
		}
		rect3.setBounds(22, 85, 438, 175);
		pnlWeight.add(rect3);
		transparentLabel26 = new TransparentLabel();
		transparentLabel26.setLabel("Lightweight");
		transparentLabel26.setBounds(48, 99, 82, 16);
		transparentLabel26.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel26.setForeground(Color.black);
		pnlWeight.add(transparentLabel26);
		transparentLabel27 = new TransparentLabel();
		transparentLabel27.setLabel("Heavyweight");
		transparentLabel27.setBounds(48, 180, 90, 16);
		transparentLabel27.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel27.setForeground(Color.black);
		pnlWeight.add(transparentLabel27);
		transparentLabel28 = new TransparentLabel();
		transparentLabel28.setLabel("Uses transparent background, can be arbitrary shape,");
		transparentLabel28.setBounds(48, 116, 378, 16);
		transparentLabel28.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel28.setForeground(Color.black);
		pnlWeight.add(transparentLabel28);
		transparentLabel29 = new TransparentLabel();
		transparentLabel29.setLabel("Does not have native peer.");
		transparentLabel29.setBounds(48, 133, 191, 16);
		transparentLabel29.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel29.setForeground(Color.black);
		pnlWeight.add(transparentLabel29);
		// Lightweight and Heavyweight share Group2, and Lightweight starts selected.
		Group2 = new CheckboxGroup();
		rbLightweight = new Checkbox("", Group2, true);
		rbLightweight.setBounds(28, 99, 18, 16);
		pnlWeight.add(rbLightweight);
		rbHeavyweight = new Checkbox("", Group2, false);
		rbHeavyweight.setBounds(28, 181, 18, 14);
		pnlWeight.add(rbHeavyweight);
		transparentLabel30 = new TransparentLabel();
		transparentLabel30.setLabel("Background is not transparent, display is rectangular,");
		transparentLabel30.setBounds(48, 197, 376, 16);
		transparentLabel30.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel30.setForeground(Color.black);
		pnlWeight.add(transparentLabel30);
		transparentLabel31 = new TransparentLabel();
		transparentLabel31.setLabel("can contain all components.");
		transparentLabel31.setBounds(48, 213, 196, 16);
		transparentLabel31.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel31.setForeground(Color.black);
		pnlWeight.add(transparentLabel31);
		// Placeholder text that validatePage replaces before the weight page shows.
		tlLightweightType = new TransparentLabel();
		tlLightweightType.setLabel("Type will appear here.");
		tlLightweightType.setBounds(48, 150, 154, 16);
		tlLightweightType.setFont(new Font("Dialog", Font.BOLD, 14));
		tlLightweightType.setForeground(Color.black);
		pnlWeight.add(tlLightweightType);
		tlHeavyweightType = new TransparentLabel();
		tlHeavyweightType.setLabel("Type will appear here.");
		tlHeavyweightType.setBounds(49, 231, 154, 16);
		tlHeavyweightType.setFont(new Font("Dialog", Font.BOLD, 14));
		tlHeavyweightType.setForeground(Color.black);
		pnlWeight.add(tlHeavyweightType);
		pnlCustomBase = new ImagePanel();
		pnlCustomBase.setLayout(null);
		pnlCustomBase.setVisible(false);
		pnlCustomBase.setBounds(0, 0, 483, 279);
		wizard1.add(pnlCustomBase);
		transparentLabel32 = new TransparentLabel();
		transparentLabel32.setLabel("Set the Base Class");
		transparentLabel32.setBounds(65, 15, 169, 26);
		transparentLabel32.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 22));
		pnlCustomBase.add(transparentLabel32);
		rect4 = new Rect();
		try {
			rect4.setBevelStyle(1);
		} catch (java.beans.PropertyVetoException e) {
		}
		rect4.setBounds(30, 128, 415, 70);
		pnlCustomBase.add(rect4);
		transparentLabel33 = new TransparentLabel();
		transparentLabel33.setLabel("Please enter the name of the Base Class.  Use the fully");
		transparentLabel33.setBounds(30, 90, 383, 16);
		transparentLabel33.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel33.setForeground(Color.black);
		pnlCustomBase.add(transparentLabel33);
		transparentLabel34 = new TransparentLabel();
		transparentLabel34.setLabel("qualified package name i.e. java.lang.Object");
		transparentLabel34.setBounds(30, 107, 306, 16);
		transparentLabel34.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel34.setForeground(Color.black);
		pnlCustomBase.add(transparentLabel34);
		transparentLabel35 = new TransparentLabel();
		transparentLabel35.setLabel("Base Class Name:");
		transparentLabel35.setBounds(36, 137, 124, 16);
		transparentLabel35.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel35.setForeground(Color.black);
		pnlCustomBase.add(transparentLabel35);
		// Its text becomes sBaseClassName when the user leaves the custom base page.
		tfBaseClassName = new TextField();
		tfBaseClassName.setBounds(36, 155, 402, 24);
		pnlCustomBase.add(tfBaseClassName);
		pnlMethods = new ImagePanel();
		pnlMethods.setLayout(null);
		pnlMethods.setVisible(false);
		pnlMethods.setBounds(0, 0, 483, 279);
		pnlMethods.setFont(new Font("Dialog", Font.BOLD, 12));
		wizard1.add(pnlMethods);
		transparentLabel36 = new TransparentLabel();
		transparentLabel36.setLabel("Override Methods");
		transparentLabel36.setBounds(63, 16, 164, 26);
		transparentLabel36.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 22));
		pnlMethods.add(transparentLabel36);
		transparentLabel37 = new TransparentLabel();
		transparentLabel37.setLabel("Listed below are all the overridable methods.  Double click");
		transparentLabel37.setBounds(30, 48, 412, 16);
		transparentLabel37.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel37.setForeground(Color.black);
		pnlMethods.add(transparentLabel37);
		tlClassName = new TransparentLabel();
		tlClassName.setLabel("on the desired method to toggle the selection of that method.");
		tlClassName.setBounds(30, 66, 433, 16);
		tlClassName.setFont(new Font("Dialog", Font.BOLD, 14));
		tlClassName.setForeground(Color.black);
		pnlMethods.add(tlClassName);
		// Two columns: column 0 holds the ">" marker and column 1 the method signature built by
		// loadLists. loadLists clears the seeded row on the first visit to this page.
		mlOverrideMethods = new MultiList();
		try {
			mlOverrideMethods.setHeadingFont(new Font("Dialog", Font.BOLD, 12));
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			String sTempStrings[] = new String[2];
			sTempStrings[0] = new String("Center");
			sTempStrings[1] = new String("Left");
			mlOverrideMethods.setColumnAlignments(sTempStrings);
		} catch (java.beans.PropertyVetoException e) {
		}
		mlOverrideMethods.setLayout(null);
		try {
			String sTempStrings[] = new String[2];
			sTempStrings[0] = new String("25");
			sTempStrings[1] = new String("450");
			mlOverrideMethods.setColumnSizes(sTempStrings);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			String sTempStrings[] = new String[1];
			sTempStrings[0] = new String("X   ; Method");
			mlOverrideMethods.setListItems(sTempStrings);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			mlOverrideMethods.setCellFont(new Font("Dialog", Font.BOLD, 12));
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			String sTempStrings[] = new String[2];
			sTempStrings[0] = new String("   ");
			sTempStrings[1] = new String("Method");
			mlOverrideMethods.setHeadings(sTempStrings);
		} catch (java.beans.PropertyVetoException e) {
		}
		mlOverrideMethods.setBounds(3, 85, 475, 190);
		mlOverrideMethods.setFont(new Font("Dialog", Font.BOLD, 14));
		mlOverrideMethods.setBackground(new Color(16777215));
		pnlMethods.add(mlOverrideMethods);
		pnlProperties = new ImagePanel();
		pnlProperties.setLayout(null);
		pnlProperties.setVisible(false);
		pnlProperties.setBounds(0, 0, 483, 279);
		wizard1.add(pnlProperties);
		transparentLabel41 = new TransparentLabel();
		transparentLabel41.setLabel("Create Properties");
		transparentLabel41.setBounds(63, 14, 160, 26);
		transparentLabel41.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 22));
		pnlProperties.add(transparentLabel41);
		transparentLabel42 = new TransparentLabel();
		transparentLabel42.setLabel("Properties are virtual variables.  They are defined by the");
		transparentLabel42.setBounds(31, 47, 396, 16);
		transparentLabel42.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel42.setForeground(Color.black);
		pnlProperties.add(transparentLabel42);
		transparentLabel44 = new TransparentLabel();
		transparentLabel44.setLabel("");
		transparentLabel44.setBounds(31, 91, 0, 16);
		transparentLabel44.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel44.setForeground(Color.black);
		pnlProperties.add(transparentLabel44);
		transparentLabel45 = new TransparentLabel();
		transparentLabel45.setLabel("clicking on the \"(Add Property)\" item.  Edit a property by double");
		transparentLabel45.setBounds(31, 79, 444, 16);
		transparentLabel45.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel45.setForeground(Color.black);
		pnlProperties.add(transparentLabel45);
		transparentLabel43 = new TransparentLabel();
		transparentLabel43.setLabel("methods provided to access them.  Add a property by double");
		transparentLabel43.setBounds(31, 63, 427, 16);
		transparentLabel43.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel43.setForeground(Color.black);
		pnlProperties.add(transparentLabel43);
		transparentLabel46 = new TransparentLabel();
		transparentLabel46.setLabel("clicking the property.  An \"(s)\" denotes properties belonging to");
		transparentLabel46.setBounds(31, 95, 444, 16);
		transparentLabel46.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel46.setForeground(Color.black);
		pnlProperties.add(transparentLabel46);
		// Seven columns matching NUMBER_PROPERTY_ATTRIBUTES: name, type, then the flag columns
		// that generateBeanSourceFiles reads as bound (2), constrained (3), storage (4), read (5)
		// and write (6). A flag counts as set when its cell holds "X".
		mlProperties = new MultiList();
		try {
			mlProperties.setHeadingFont(new Font("Dialog", Font.BOLD, 12));
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			String sTempStrings[] = new String[7];
			sTempStrings[0] = new String("Left");
			sTempStrings[1] = new String("Left");
			sTempStrings[2] = new String("Center");
			sTempStrings[3] = new String("Center");
			sTempStrings[4] = new String("Center");
			sTempStrings[5] = new String("Center");
			sTempStrings[6] = new String("Center");
			mlProperties.setColumnAlignments(sTempStrings);
		} catch (java.beans.PropertyVetoException e) {
		}
		mlProperties.setLayout(null);
		try {
			String sTempStrings[] = new String[7];
			sTempStrings[0] = new String("170");
			sTempStrings[1] = new String("160");
			sTempStrings[2] = new String("30");
			sTempStrings[3] = new String("30");
			sTempStrings[4] = new String("25");
			sTempStrings[5] = new String("25");
			sTempStrings[6] = new String("25");
			mlProperties.setColumnSizes(sTempStrings);
		} catch (java.beans.PropertyVetoException e) {
		}
		// Seeds the Add Property row. The handlers recognise it by its " (Add Property)" prefix,
		// leading space included.
		try {
			String sTempStrings[] = new String[1];
			sTempStrings[0] = new String(" (Add Property);;;;;;");
			mlProperties.setListItems(sTempStrings);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			mlProperties.setCellFont(new Font("Dialog", Font.BOLD, 12));
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			String sTempStrings[] = new String[7];
			sTempStrings[0] = new String("Name");
			sTempStrings[1] = new String("Type");
			sTempStrings[2] = new String("Bd");
			sTempStrings[3] = new String("Cd");
			sTempStrings[4] = new String("Stg");
			sTempStrings[5] = new String("Rd");
			sTempStrings[6] = new String("Wt");
			mlProperties.setHeadings(sTempStrings);
		} catch (java.beans.PropertyVetoException e) {
		}
		mlProperties.setBounds(4, 127, 475, 148);
		mlProperties.setBackground(new Color(16777215));
		pnlProperties.add(mlProperties);
		// Placeholder that validatePage completes with the base class name when the user leaves
		// the methods page.
		tlBaseClassLine = new TransparentLabel();
		tlBaseClassLine.setLabel("the baseclasshere and may not be edited.");
		tlBaseClassLine.setBounds(32, 111, 293, 16);
		tlBaseClassLine.setFont(new Font("Dialog", Font.BOLD, 14));
		pnlProperties.add(tlBaseClassLine);
		pnlIcons = new ImagePanel();
		pnlIcons.setLayout(null);
		pnlIcons.setVisible(false);
		pnlIcons.setBounds(0, 0, 483, 279);
		wizard1.add(pnlIcons);
		transparentLabel48 = new TransparentLabel();
		transparentLabel48.setLabel("Set the Icons");
		transparentLabel48.setBounds(66, 17, 118, 26);
		transparentLabel48.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 22));
		pnlIcons.add(transparentLabel48);
		transparentLabel49 = new TransparentLabel();
		transparentLabel49.setLabel("You may choose an icon to appear for your Bean in the end");
		transparentLabel49.setBounds(29, 52, 415, 16);
		transparentLabel49.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel49.setForeground(Color.black);
		pnlIcons.add(transparentLabel49);
		transparentLabel50 = new TransparentLabel();
		transparentLabel50.setLabel("user environment.  We suggest there be at least a 16x16 and");
		transparentLabel50.setBounds(29, 72, 426, 16);
		transparentLabel50.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel50.setForeground(Color.black);
		pnlIcons.add(transparentLabel50);
		transparentLabel51 = new TransparentLabel();
		transparentLabel51.setLabel("a 32x32 color (8-bit) icon.  GIF or JPG formats are allowed.");
		transparentLabel51.setBounds(29, 91, 404, 16);
		transparentLabel51.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel51.setForeground(Color.black);
		pnlIcons.add(transparentLabel51);
		rect5 = new Rect();
		try {
			rect5.setBevelStyle(1);
		} catch (java.beans.PropertyVetoException e) {
		}
		rect5.setBounds(29, 132, 420, 59);
		pnlIcons.add(rect5);
		rect6 = new Rect();
		try {
			rect6.setBevelStyle(1);
		} catch (java.beans.PropertyVetoException e) {
		}
		rect6.setBounds(28, 211, 424, 66);
		pnlIcons.add(rect6);
		transparentLabel52 = new TransparentLabel();
		transparentLabel52.setLabel("16x16");
		transparentLabel52.setBounds(29, 116, 40, 16);
		transparentLabel52.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel52.setForeground(Color.black);
		pnlIcons.add(transparentLabel52);
		transparentLabel53 = new TransparentLabel();
		transparentLabel53.setLabel("32x32");
		transparentLabel53.setBounds(29, 195, 40, 16);
		transparentLabel53.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel53.setForeground(Color.black);
		pnlIcons.add(transparentLabel53);
		// The icon fields are read-only and only getIconFilename fills them. Their text decides
		// which icons the review page and the BeanInfo mention.
		tf16Color = new TextField();
		tf16Color.setEditable(false);
		tf16Color.setBounds(77, 137, 276, 22);
		pnlIcons.add(tf16Color);
		tf16BW = new TextField();
		tf16BW.setEditable(false);
		tf16BW.setBounds(76, 164, 278, 22);
		pnlIcons.add(tf16BW);
		tf32Color = new TextField();
		tf32Color.setEditable(false);
		tf32Color.setBounds(78, 218, 278, 22);
		pnlIcons.add(tf32Color);
		tf32BW = new TextField();
		tf32BW.setEditable(false);
		tf32BW.setBounds(77, 245, 278, 22);
		pnlIcons.add(tf32BW);
		transparentLabel54 = new TransparentLabel();
		transparentLabel54.setLabel("Color");
		transparentLabel54.setBounds(33, 138, 38, 16);
		transparentLabel54.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel54.setForeground(Color.black);
		pnlIcons.add(transparentLabel54);
		transparentLabel55 = new TransparentLabel();
		transparentLabel55.setLabel("Mono");
		transparentLabel55.setBounds(34, 165, 40, 16);
		transparentLabel55.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel55.setForeground(Color.black);
		pnlIcons.add(transparentLabel55);
		b16C = new Button();
		b16C.setLabel("Open...");
		b16C.setBounds(364, 138, 75, 20);
		b16C.setBackground(new Color(12632256));
		pnlIcons.add(b16C);
		b16BW = new Button();
		b16BW.setLabel("Open...");
		b16BW.setBounds(365, 164, 74, 20);
		b16BW.setBackground(new Color(12632256));
		pnlIcons.add(b16BW);
		transparentLabel56 = new TransparentLabel();
		transparentLabel56.setLabel("Color");
		transparentLabel56.setBounds(34, 220, 38, 16);
		transparentLabel56.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel56.setForeground(Color.black);
		pnlIcons.add(transparentLabel56);
		transparentLabel57 = new TransparentLabel();
		transparentLabel57.setLabel("Mono");
		transparentLabel57.setBounds(34, 247, 40, 16);
		transparentLabel57.setFont(new Font("Dialog", Font.BOLD, 14));
		transparentLabel57.setForeground(Color.black);
		pnlIcons.add(transparentLabel57);
		b32C = new Button();
		b32C.setLabel("Open...");
		b32C.setBounds(364, 216, 75, 22);
		b32C.setBackground(new Color(12632256));
		pnlIcons.add(b32C);
		b32BW = new Button();
		b32BW.setLabel("Open...");
		b32BW.setBounds(363, 246, 76, 21);
		b32BW.setBackground(new Color(12632256));
		pnlIcons.add(b32BW);
		pnlReview = new ImagePanel();
		pnlReview.setLayout(null);
		pnlReview.setBounds(0, 0, 483, 279);
		wizard1.add(pnlReview);
		transparentLabel47 = new TransparentLabel();
		transparentLabel47.setLabel("Review Your Choices");
		transparentLabel47.setBounds(67, 16, 193, 26);
		transparentLabel47.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 22));
		pnlReview.add(transparentLabel47);
		// Read-only summary written by setReviewContents.
		taReview = new TextArea();
		taReview.setEditable(false);
		taReview.setBounds(13, 57, 444, 216);
		pnlReview.add(taReview);
		// One shared background image, loaded as a resource next to this class, goes on every
		// page.
		try {
			java.net.URL urlImage = getClass().getResource("BeanGeneratorImage.gif");
			pnlIntro.setImageURL(urlImage);
			pnlType.setImageURL(urlImage);
			pnlWeight.setImageURL(urlImage);
			pnlCustomBase.setImageURL(urlImage);
			pnlMethods.setImageURL(urlImage);
			pnlProperties.setImageURL(urlImage);
			pnlIcons.setImageURL(urlImage);
			pnlReview.setImageURL(urlImage);
			pnlNamePackage.setImageURL(urlImage);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			mlProperties.setAllowResizingOfColumns(true);
			mlOverrideMethods.setAllowResizingOfColumns(true);
			wizard1.setHelpButtonVisible(false);
		} catch (java.beans.PropertyVetoException e) {
		}
		// Sets the default type and weight choices again once all radios exist.
		rbSingular.setState(true);
		rbLightweight.setState(true);
		SymComponent component97 = new SymComponent(this);
		tfBeanName.addComponentListener(component97);
		SymAction lAction = new SymAction();
		mlOverrideMethods.addActionListener(lAction);
		mlProperties.addActionListener(lAction);
		b16C.addActionListener(lAction);
		b16BW.addActionListener(lAction);
		b32C.addActionListener(lAction);
		b32BW.addActionListener(lAction);
		SymMouse aSymMouse = new SymMouse(this);
		transparentLabel26.addMouseListener(aSymMouse);
		transparentLabel27.addMouseListener(aSymMouse);
		transparentLabel14.addMouseListener(aSymMouse);
		transparentLabel16.addMouseListener(aSymMouse);
		transparentLabel19.addMouseListener(aSymMouse);
		transparentLabel21.addMouseListener(aSymMouse);
		transparentLabel22.addMouseListener(aSymMouse);
		SymText aSymText = new SymText();
		tfBeanName.addTextListener(aSymText);
		tfBaseClassName.addTextListener(aSymText);
		// Attached last, so the controller is in place only after every page it compares against
		// has been built.
		wizard1.setWizardController(new BeanWizardController(wizard1));
	}
	/**
	 * Fills both lists from the class named sClassName. Public overridable methods go to
	 * mlOverrideMethods, sorted by display text. Bean properties found by Introspector go to
	 * mlProperties as read-only "(s)" rows, followed by the Add Property row. Both lists and
	 * htTypes are cleared first and vTypes is rebuilt at the end, so every earlier selection and
	 * added property is lost.
	 */
	public void loadLists(String sClassName) {
		Method aMethods[];
		Hashtable htMethods = new Hashtable();
		htTypes.clear();
		mlProperties.clear();
		mlOverrideMethods.clear();
		Class c = null;
		String sTempString;
		try {
			c = Class.forName(sClassName);
			// getMethods returns public member methods, inherited ones included.
			aMethods = c.getMethods();
			for (int i = 0; i < aMethods.length; i++) {
				int nModifiers = aMethods[i].getModifiers();
				// Static, final and private methods cannot be overridden, so they are not offered;
				// nor are the compiler's synthetic ones, bridge methods among them.
				if (!Modifier.isStatic(nModifiers) && !Modifier.isFinal(nModifiers) && !Modifier.isPrivate(nModifiers) && !aMethods[i].isSynthetic()) {
					// The display text has the form " name(type1,type2)     public returnType": a
					// leading space, the parameter types from decodeVMArrayType, five spaces after
					// ")", then an access word and the return type. generateOverrideMethod relies
					// on exactly this layout. Example: " setSize(int,int)     public void".
					sTempString = "";
					sTempString += " " + aMethods[i].getName() + "(";
					Class methodTypes[] = aMethods[i].getParameterTypes();
					if (methodTypes != null && methodTypes.length > 0) {
						int j = 0;
						sTempString += decodeVMArrayType(methodTypes[j++]);
						// Parameter types are joined with "," and no space.
						while (j < methodTypes.length) {
							sTempString += ",";
							sTempString += decodeVMArrayType(methodTypes[j++]);
						}
					}
					sTempString += ")     ";
					if (Modifier.isProtected(nModifiers))
						sTempString += "protected ";
					else
						sTempString += "public ";
					sTempString += decodeVMArrayType(aMethods[i].getReturnType());
					// Keyed by its own text, so identical signatures appear only once.
					htMethods.put(sTempString, sTempString);
				}
			}
			// Column 0 starts empty, meaning the method is not selected.
			Vector vGuiTemp = sortElements(htMethods);
			for (int i = 0, nVectorSize = vGuiTemp.size(); i < nVectorSize; i++) {
				mlOverrideMethods.addTextCell(i, 0, "");
				mlOverrideMethods.addTextCell(i, 1, (String) vGuiTemp.elementAt(i));
			}
			// Property rows start at 0 in descriptor order. Column 4 is never set for inherited
			// properties.
			java.beans.BeanInfo bi = java.beans.Introspector.getBeanInfo(c);
			java.beans.PropertyDescriptor DescArray[] = bi.getPropertyDescriptors();
			int i = 0;
			for (java.beans.PropertyDescriptor Desc : DescArray) {
				if (Desc.getName() != null)
					mlProperties.addTextCell(i, 0, "(s) " + Desc.getName());
				if (Desc.getPropertyType() != null && Desc.getPropertyType().getName() != null)
					mlProperties.addTextCell(i, 1, decodeVMArrayType(Desc.getPropertyType()));
				if (Desc.isBound())
					mlProperties.addTextCell(i, 2, "X");
				if (Desc.isConstrained())
					mlProperties.addTextCell(i, 3, "X");
				if (Desc.getReadMethod() != null)
					mlProperties.addTextCell(i, 5, "X");
				if (Desc.getWriteMethod() != null)
					mlProperties.addTextCell(i, 6, "X");
				++i;
			}
			// The Add Property row follows the last inherited property.
			mlProperties.addTextCell(i, 0, " (Add Property)");
		} catch (ClassNotFoundException e) {
			// If the class cannot be found or introspected, the property list keeps only what was
			// added before the failure and ends with the Add Property row. The method list may
			// stay empty.
			mlProperties.addTextCell(mlProperties.getNumberOfRows(), 0, " (Add Property)");
		} catch (java.beans.IntrospectionException e) {
			mlProperties.addTextCell(mlProperties.getNumberOfRows(), 0, " (Add Property)");
		}
		// htTypes now holds every non-primitive type name that decodeVMArrayType saw during this
		// load. Inserting each name at index 0 in reverse order leaves the list starting boolean,
		// char, double, float, int, long, short, java.lang.String, followed by the sorted
		// collected types.
		vTypes = sortElements(htTypes);
		vTypes.insertElementAt("java.lang.String", 0);
		vTypes.insertElementAt("short", 0);
		vTypes.insertElementAt("long", 0);
		vTypes.insertElementAt("int", 0);
		vTypes.insertElementAt("float", 0);
		vTypes.insertElementAt("double", 0);
		vTypes.insertElementAt("char", 0);
		vTypes.insertElementAt("boolean", 0);
	}
	/**
	 * Returns the table's values in ascending String.compareTo order, which is case-sensitive, so
	 * upper-case names sort before lower-case ones. Each outer position is compared with every
	 * later one and swapped when the later value is smaller, an exchange sort of quadratic cost.
	 */
	Vector sortElements(Hashtable ht) {
		Vector v = new Vector();
		for (Enumeration enum_ = ht.elements(); enum_.hasMoreElements();)
			v.addElement((String) enum_.nextElement());
		boolean bSwap = false;
		String sTempString;
		for (int nOuter = 0, nVectorSize = v.size(); nOuter < nVectorSize; nOuter++) {
			for (int nInner = nOuter + 1; nInner < nVectorSize; nInner++) {
				if (((String) v.elementAt(nInner)).compareTo((String) v.elementAt(nOuter)) < 0) {
					sTempString = (String) v.elementAt(nInner);
					v.setElementAt(v.elementAt(nOuter), nInner);
					v.setElementAt(sTempString, nOuter);
					bSwap = true;
				}
			}
		}
		return v;
	}
	// Turns a class into a displayable type name, with "[]" for each array dimension.
	public String decodeVMArrayType(Class ct) {
		String sArray = "";
		String sVMType;
		// Example: int[][] is walked from int[][] to int[] to int, giving "int[][]". A nested
		// class a.Outer$Inner becomes "a.Outer.Inner".
		if (ct.getComponentType() != null) {
			sArray = "[]";
			Class c = ct.getComponentType();
			while (c.getComponentType() != null) {
				c = c.getComponentType();
				sArray += "[]";
			}
			sVMType = c.getName() + sArray;
		} else {
			sVMType = ct.getName();
		}
		// Nested classes are written with '.' as source code names them.
		sVMType = sVMType.replace('$', '.');
		// Each non-primitive name is also recorded in htTypes, which loadLists turns into the type
		// choices offered by the property dialog. Array names such as "int[]" start with a
		// primitive keyword, so they are left out.
		if (!isPrimitiveType(sVMType)) {
			htTypes.put(sVMType, sVMType);
		}
		return sVMType;
	}
	/**
	 * Places the panel at (50, 50) before showing it.
	 */
	public synchronized void show() {
		move(50, 50);
		super.show();
	}
	/**
	 * Runs when the peer is created. The size is read before super.addNotify and grown by the
	 * insets afterwards. Each child is then shifted by the left and top insets, so the laid-out
	 * content sits inside the border.
	 */
	public void addNotify() {
		Dimension d = this.getSize();
		super.addNotify();
		// addNotify can run more than once, and this flag stops the size and positions from being
		// shifted a second time.
		if (fComponentsAdjusted)
			return;
		this.setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
		Component components[] = this.getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}
	/**
	 * Set once addNotify has applied the inset adjustment.
	 */
	boolean							fComponentsAdjusted				= false;
	Wizard							wizard1;
	ImagePanel						pnlIntro;
	TransparentLabel				transparentLabel1;
	TransparentLabel				transparentLabel3;
	TransparentLabel				transparentLabel4;
	TransparentLabel				transparentLabel5;
	TransparentLabel				transparentLabel6;
	TransparentLabel				transparentLabel7;
	TransparentLabel				transparentLabel8;
	TransparentLabel				transparentLabel9;
	ImagePanel						pnlNamePackage;
	TransparentLabel				Titles;
	TransparentLabel				GeneralText;
	Rect							rect1;
	TransparentLabel				transparentLabel2;
	TransparentLabel				transparentLabel10;
	TextField						tfBeanName;
	TextField						tfPackageName;
	TransparentLabel				transparentLabel11;
	TransparentLabel				transparentLabel12;
	ImagePanel						pnlType;
	TransparentLabel				transparentLabel13;
	TransparentLabel				transparentLabel14;
	Rect							rect2;
	TransparentLabel				transparentLabel15;
	TransparentLabel				transparentLabel16;
	Checkbox						rbSingular;
	CheckboxGroup					Group1;
	TransparentLabel				transparentLabel17;
	TransparentLabel				transparentLabel18;
	TransparentLabel				transparentLabel19;
	Checkbox						rbComposite;
	Checkbox						rbContainer;
	TransparentLabel				transparentLabel20;
	TransparentLabel				transparentLabel21;
	Checkbox						rbNonVisual;
	TransparentLabel				transparentLabel22;
	TransparentLabel				transparentLabel23;
	Checkbox						rbCustom;
	ImagePanel						pnlWeight;
	TransparentLabel				transparentLabel24;
	TransparentLabel				transparentLabel25;
	Rect							rect3;
	TransparentLabel				transparentLabel26;
	TransparentLabel				transparentLabel27;
	TransparentLabel				transparentLabel28;
	TransparentLabel				transparentLabel29;
	Checkbox						rbLightweight;
	CheckboxGroup					Group2;
	Checkbox						rbHeavyweight;
	TransparentLabel				transparentLabel30;
	TransparentLabel				transparentLabel31;
	TransparentLabel				tlLightweightType;
	TransparentLabel				tlHeavyweightType;
	ImagePanel						pnlCustomBase;
	TransparentLabel				transparentLabel32;
	Rect							rect4;
	TransparentLabel				transparentLabel33;
	TransparentLabel				transparentLabel34;
	TransparentLabel				transparentLabel35;
	TextField						tfBaseClassName;
	ImagePanel						pnlMethods;
	TransparentLabel				transparentLabel36;
	TransparentLabel				transparentLabel37;
	TransparentLabel				tlClassName;
	MultiList						mlOverrideMethods;
	ImagePanel						pnlProperties;
	TransparentLabel				transparentLabel41;
	TransparentLabel				transparentLabel42;
	TransparentLabel				transparentLabel44;
	TransparentLabel				transparentLabel45;
	TransparentLabel				transparentLabel43;
	TransparentLabel				transparentLabel46;
	MultiList						mlProperties;
	TransparentLabel				tlBaseClassLine;
	ImagePanel						pnlIcons;
	TransparentLabel				transparentLabel48;
	TransparentLabel				transparentLabel49;
	TransparentLabel				transparentLabel50;
	TransparentLabel				transparentLabel51;
	Rect							rect5;
	Rect							rect6;
	TransparentLabel				transparentLabel52;
	TransparentLabel				transparentLabel53;
	TextField						tf16Color;
	TextField						tf16BW;
	TextField						tf32Color;
	TextField						tf32BW;
	TransparentLabel				transparentLabel54;
	TransparentLabel				transparentLabel55;
	Button							b16C;
	Button							b16BW;
	TransparentLabel				transparentLabel56;
	TransparentLabel				transparentLabel57;
	Button							b32C;
	Button							b32BW;
	ImagePanel						pnlReview;
	TransparentLabel				transparentLabel47;
	TextArea						taReview;
	/**
	 * Type names offered by the property dialog, rebuilt by loadLists.
	 */
	Vector							vTypes							= new Vector();
	/**
	 * Collects the non-primitive type names seen by decodeVMArrayType. It is cleared at the start
	 * of each loadLists.
	 */
	Hashtable						htTypes							= new Hashtable();
	/**
	 * Class the bean extends. It is set by the type, weight or custom base page and used for
	 * reflection, the review and the generated extends clause.
	 */
	String							sBaseClassName					= "java.lang.Object";
	/**
	 * Base class the lists were last loaded for. It starts empty, so the first visit to the
	 * methods page always loads.
	 */
	String							sPreviousBaseClassName			= "";
	/**
	 * Four icon slots indexed 0 to 3: 16x16 color, 16x16 mono, 32x32 color, 32x32 mono. An empty
	 * string means the dialog was cancelled, and null means it was never opened.
	 */
	String							sIconFileNames[]				= new String[4];
	String							sIconFileDirectories[]			= new String[4];
	/**
	 * Char code of the next parameter letter for override stubs. It is reset to 'a' for each
	 * method.
	 */
	int								nNextArgument;
	/**
	 * Import names, keyed by themselves so duplicates drop out. They are emitted in table order,
	 * which is not sorted.
	 */
	Hashtable						htImports;
	/**
	 * Fields for the bean. A property name maps to "protected Type", while the keys veto and
	 * changes map to complete declarations.
	 */
	Hashtable						htVariables;
	/**
	 * Generated method texts: property accessors first, override stubs after them, kept in list
	 * order.
	 */
	Vector							vGeneratedMethods;
	/**
	 * Statements for the body of the BeanInfo's getPropertyDescriptors.
	 */
	Vector							vPropertyDescriptors;
	/**
	 * Comma-separated descriptor variable names for the returned array. The first name has no
	 * leading comma.
	 */
	String							sPropertyDescriptorReturnValues;
	/**
	 * Next is enabled exactly while the bean name has text, and the base class handler below does
	 * the same for its field.
	 */
	void tfBeanName_TextValueChanged(TextEvent event) {
		if (tfBeanName.getText().length() > 0)
			wizard1.setNextEnabled(true);
		else
			wizard1.setNextEnabled(false);
	}
	void tfBaseClassName_TextValueChanged(TextEvent event) {
		if (tfBaseClassName.getText().length() > 0)
			wizard1.setNextEnabled(true);
		else
			wizard1.setNextEnabled(false);
	}
	/**
	 * Treats a name as primitive when it starts with a primitive keyword or "String", or ends with
	 * "." followed by one of those. "java.lang.String" and "int[]" both count; "java.util.Date"
	 * does not. The generators use this to skip imports and to decide on boxing.
	 */
	boolean isPrimitiveType(String sType) {
		if (sType.startsWith("boolean") || sType.endsWith(".boolean") || sType.startsWith("byte") || sType.endsWith(".byte") || sType.startsWith("short") || sType.endsWith(".short") || sType.startsWith("int") || sType.endsWith(".int") || sType.startsWith("long") || sType.endsWith(".long") || sType.startsWith("char") || sType.endsWith(".char") || sType.startsWith("float") || sType.endsWith(".float") || sType.startsWith("void") || sType.endsWith(".void") || sType.startsWith("String") || sType.endsWith(".String") || sType.startsWith("double") || sType.endsWith(".double")) {
			return true;
		}
		return false;
	}
	/**
	 * Each label click handler selects the radio button the label describes, and the CheckboxGroup
	 * turns the others off.
	 */
	void transparentLabel26_mouseClicked(java.awt.event.MouseEvent event) {
		rbLightweight.setState(true);
	}
	void transparentLabel27_mouseClicked(java.awt.event.MouseEvent event) {
		rbHeavyweight.setState(true);
	}
	void transparentLabel14_mouseClicked(java.awt.event.MouseEvent event) {
		rbSingular.setState(true);
	}
	void transparentLabel16_mouseClicked(java.awt.event.MouseEvent event) {
		rbComposite.setState(true);
	}
	void transparentLabel19_mouseClicked(java.awt.event.MouseEvent event) {
		rbContainer.setState(true);
	}
	void transparentLabel21_mouseClicked(java.awt.event.MouseEvent event) {
		rbNonVisual.setState(true);
	}
	void transparentLabel22_mouseClicked(java.awt.event.MouseEvent event) {
		rbCustom.setState(true);
	}
	/**
	 * Builds the review text from the current fields and lists: the qualified bean name, the
	 * package, the base class, each method marked ">", each user-added property with its set
	 * flags, and each icon whose field holds more than one character.
	 */
	void setReviewContents() {
		String sOutputString = "";
		sOutputString += "New Bean Name:\n";
		if (tfPackageName.getText().equals("")) {
			sOutputString += "\t" + tfBeanName.getText() + "\n";
		} else {
			sOutputString += "\t" + tfPackageName.getText() + "." + tfBeanName.getText() + "\n";
		}
		if (tfPackageName.getText().length() > 0) {
			sOutputString += "New Bean Package:\n";
			sOutputString += "\t" + tfPackageName.getText() + "\n\n";
		}
		sOutputString += "\nBase Class:\n";
		sOutputString += "\t" + sBaseClassName + "\n";
		sOutputString += "\nMethods Overridden:\n";
		for (int i = 0, nRows = mlOverrideMethods.getNumberOfRows(); i < nRows; i++) {
			if (mlOverrideMethods.getCellText(i, 0).equals(">")) {
				sOutputString += "\t" + mlOverrideMethods.getCellText(i, 1) + "\n";
			}
		}
		sOutputString += "\nProperties Added:";
		for (int i = 0, nRows = mlProperties.getNumberOfRows(); i < nRows; i++) {
			// Inherited "(s)" rows and the Add Property row are not listed. Every other row shows
			// as "type name" plus one suffix per "X" flag.
			if (!mlProperties.getCellText(i, 0).startsWith(" (Add Property)") && !mlProperties.getCellText(i, 0).startsWith("(s)")) {
				sOutputString += "\n\t" + mlProperties.getCellText(i, 1) + " ";
				sOutputString += mlProperties.getCellText(i, 0);
				if (mlProperties.getCellText(i, 2).equals("X"))
					sOutputString += " - Bound ";
				if (mlProperties.getCellText(i, 3).equals("X"))
					sOutputString += " - Constrained ";
				if (mlProperties.getCellText(i, 4).equals("X"))
					sOutputString += " - Storage ";
				if (mlProperties.getCellText(i, 5).equals("X"))
					sOutputString += " - Read ";
				if (mlProperties.getCellText(i, 6).equals("X"))
					sOutputString += " - Write";
			}
		}
		sOutputString += "\n";
		sOutputString += "\nIcons Selected:\n";
		// Icon fields hold either an empty string or "name [from] directory", so a length above
		// one means an icon was chosen.
		if (tf16Color.getText().length() > 1) {
			sOutputString += "\t" + tf16Color.getText() + " - 16x16 Color Icon\n";
		}
		if (tf16BW.getText().length() > 1) {
			sOutputString += "\t" + tf16BW.getText() + " - 16x16 Mono Icon\n";
		}
		if (tf32Color.getText().length() > 1) {
			sOutputString += "\t" + tf32Color.getText() + " - 32x32 Color Icon\n";
		}
		if (tf32BW.getText().length() > 1) {
			sOutputString += "\t" + tf32BW.getText() + " - 32x32 Mono Icon\n";
		}
		taReview.setText(sOutputString);
	}
	/**
	 * Strips a trailing ";", then "*", then ".", in that order, at most one character each.
	 * Example: "my.beans.*;" loses ";" to become "my.beans.*", then "*" to become "my.beans.",
	 * then "." to become "my.beans".
	 */
	String FixPackageName(String sPackage) {
		if (sPackage.endsWith(";"))
			sPackage = sPackage.substring(0, sPackage.length() - 1);
		if (sPackage.endsWith("*"))
			sPackage = sPackage.substring(0, sPackage.length() - 1);
		if (sPackage.endsWith("."))
			sPackage = sPackage.substring(0, sPackage.length() - 1);
		return sPackage;
	}
	// nSourceType - true doubles each backslash separator.
	String CreatePackageDirectoryName(boolean nSourceType) {
		// Replaces each dot in the package field with a backslash separator and adds one more at
		// the end. Example: "my.beans" gives my\beans\, or my\\beans\\ when nSourceType is true.
		// An empty package gives an empty string.
		String sNewPackageName = "";
		if (tfPackageName.getText().length() > 0) {
			String sSlash = "\\";
			if (nSourceType)
				sSlash += "\\";
			char acDestination[] = new char[tfPackageName.getText().length()];
			tfPackageName.getText().getChars(0, tfPackageName.getText().length(), acDestination, 0);
			for (int i = 0; i < acDestination.length; i++) {
				if (acDestination[i] == '.')
					sNewPackageName += sSlash;
				else {
					sNewPackageName += acDestination[i];
				}
			}
			if (sNewPackageName.length() > 0)
				sNewPackageName += sSlash;
		}
		return sNewPackageName;
	}
	/**
	 * Output of generateBeanSourceFiles: file names built from the bean name and the two source
	 * texts. getProjectFiles reads them.
	 */
	String sBeanSourceFileName						= "";
	String sBeanInfoSourceFileName					= "";
	String sBeanSourceFile							= "";
	String sBeanInfoSourceFile						= "";
	/**
	 * Turns the property rows and marked methods into method texts, imports, fields and descriptor
	 * statements, then assembles the two source files. Every collection is recreated first, so a
	 * second Finish starts clean. It always returns true.
	 */
	boolean generateBeanSourceFiles() {
		htImports						= new Hashtable();
		htVariables						= new Hashtable();
		vGeneratedMethods				= new Vector();
		vPropertyDescriptors			= new Vector();
		sPropertyDescriptorReturnValues	= "";
		for (int i = 0, nRows = mlProperties.getNumberOfRows(); i < nRows; i++) {
			String sPropertyName = mlProperties.getCellText(i, 0);
			// java.awt.* is imported whenever the property list has any row, which it does while
			// the Add Property row is present.
			htImports.put("java.awt.*", "java.awt.*");
			if (!sPropertyName.startsWith(" (Add Property)") && !sPropertyName.startsWith("(s)")) {
				// Introspector.decapitalize lower-cases the first letter unless the first two are
				// both upper case: "Width" becomes "width", and "URL" stays "URL".
				sPropertyName = java.beans.Introspector.decapitalize(sPropertyName);
				if (sPropertyDescriptorReturnValues.equals(""))
					sPropertyDescriptorReturnValues += "\n\t\t\t\t" + sPropertyName;
				else
					sPropertyDescriptorReturnValues += "\n\t\t\t\t," + sPropertyName;
				String sProperty = mlProperties.getCellText(i, 1);
				boolean fBound = mlProperties.getCellText(i, 2).equals("X");
				boolean fConstrained = mlProperties.getCellText(i, 3).equals("X");
				boolean fStorage = mlProperties.getCellText(i, 4).equals("X");
				boolean fRead = mlProperties.getCellText(i, 5).equals("X");
				boolean fWrite = mlProperties.getCellText(i, 6).equals("X");
				String sReads = "";
				String sWrites = "";
				String sReadFunction = "";
				// Accessor names capitalise the first letter, so "width" gives getWidth and
				// setWidth. A type ending in "boolean" uses isWidth instead; "boolean[]" ends with
				// "]" and keeps get.
				String sMethodDeclarationSubstring = sPropertyName.substring(0, 1).toUpperCase() + sPropertyName.substring(1, sPropertyName.length());
				if (sProperty.endsWith("boolean")) {
					sReadFunction = "is" + sMethodDeclarationSubstring;
				} else {
					sReadFunction = "get" + sMethodDeclarationSubstring;
				}
				String sWriteFunction = "set" + sMethodDeclarationSubstring;
				// An array property gets an IndexedPropertyDescriptor that names the same read and
				// write methods for both the whole-array form and the indexed form. Other
				// properties get a plain PropertyDescriptor. A missing read or write side is
				// passed as null.
				if (sProperty.endsWith("[]")) {
					if (fRead && fWrite) {
						vPropertyDescriptors.addElement("IndexedPropertyDescriptor " + sPropertyName + " = new IndexedPropertyDescriptor(\"" + sPropertyName + "\",beanClass, \"" + sReadFunction + "\",\"" + sWriteFunction + "\",\"" + sReadFunction + "\",\"" + sWriteFunction + "\");");
					}
					if (!fRead && fWrite) {
						vPropertyDescriptors.addElement("IndexedPropertyDescriptor " + sPropertyName + " = new IndexedPropertyDescriptor(\"" + sPropertyName + "\",beanClass, null, \"" + sWriteFunction + "\", null, \"" + sWriteFunction + "\");");
					}
					if (fRead && !fWrite) {
						vPropertyDescriptors.addElement("IndexedPropertyDescriptor " + sPropertyName + " = new IndexedPropertyDescriptor(\"" + sPropertyName + "\",beanClass, \"" + sReadFunction + "\", null, \"" + sReadFunction + "\", null);");
					}
				} else {
					if (fRead && fWrite) {
						vPropertyDescriptors.addElement("PropertyDescriptor " + sPropertyName + " = new PropertyDescriptor(\"" + sPropertyName + "\",beanClass, \"" + sReadFunction + "\",\"" + sWriteFunction + "\");");
					}
					if (!fRead && fWrite) {
						vPropertyDescriptors.addElement("PropertyDescriptor " + sPropertyName + " = new PropertyDescriptor(\"" + sPropertyName + "\",beanClass, null, \"" + sWriteFunction + "\");");
					}
					if (fRead && !fWrite) {
						vPropertyDescriptors.addElement("PropertyDescriptor " + sPropertyName + " = new PropertyDescriptor(\"" + sPropertyName + "\",beanClass, \"" + sReadFunction + "\", null);");
					}
				}
				// Only properties with storage get a protected field in the bean.
				if (fStorage) {
					htVariables.put(sPropertyName, "protected " + sProperty);
				}
				// An array type imports its element type.
				String sImport = sProperty.indexOf('[') > -1 ? sProperty.substring(0, sProperty.indexOf('[')) : sProperty;
				if ((fRead || fWrite) && !isPrimitiveType(sImport)) {
					htImports.put(sImport, sImport);
				}
				// Any constrained property adds one shared veto support field, and any bound
				// property adds one shared changes field. The table keys keep each of them single.
				if (fConstrained) {
					if (!isPrimitiveType(sProperty)) {
						htImports.put("java.beans.PropertyVetoException", "java.beans.PropertyVetoException");
					}
					htVariables.put("veto", "private symantec.itools.beans.VetoableChangeSupport veto = new symantec.itools.beans.VetoableChangeSupport(this)");
					vPropertyDescriptors.addElement(sPropertyName + ".setConstrained(true);");
				}
				if (fBound) {
					htVariables.put("changes", "private symantec.itools.beans.PropertyChangeSupport changes = new symantec.itools.beans.PropertyChangeSupport(this)");
					vPropertyDescriptors.addElement(sPropertyName + ".setBound(true);");
				}
				// For each property, setter text is added before getter text.
				if (fWrite)
					vGeneratedMethods.addElement(generateWriteMethods(sPropertyName, sProperty, fBound, fConstrained, fStorage));
				if (fRead)
					vGeneratedMethods.addElement(generateReadMethods(sPropertyName, sProperty, fStorage));
			}
		}
		// Override stubs come after all property accessors, in list order.
		for (int i = 0, nRows = mlOverrideMethods.getNumberOfRows(); i < nRows; i++) {
			if (mlOverrideMethods.getCellText(i, 0).equals(">"))
				vGeneratedMethods.addElement(generateOverrideMethod(mlOverrideMethods.getCellText(i, 1)));
		}
		// File names come straight from the bean name: "Gauge" gives Gauge.java and
		// GaugeBeanInfo.java.
		sBeanSourceFileName = tfBeanName.getText() + ".java";
		sBeanInfoSourceFileName = tfBeanName.getText() + "BeanInfo.java";
		// Both generators read the state filled above, so they must run after the loops.
		sBeanSourceFile = generateBeanSourceFile();
		sBeanInfoSourceFile = generateBeanInfoSourceFile();
		return true;
	}
	/**
	 * Returns the whole-value setter. For an array type it also appends a setter that takes an
	 * index and one element.
	 */
	String generateWriteMethods(String sPropertyName, String sPropertyTypeName, boolean fBound, boolean fConstrained, boolean fStorage) {
		String sWriteMethod = generateWriteMethod(sPropertyName, sPropertyTypeName, fBound, fConstrained, fStorage, false);
		boolean isArray = false;
		if (sPropertyTypeName.endsWith("[]"))
			isArray = true;
		if (isArray)
			sWriteMethod += generateWriteMethod(sPropertyName, sPropertyTypeName, fBound, fConstrained, fStorage, isArray);
		return sWriteMethod;
	}
	String generateWriteMethod(String sPropertyName, String sPropertyTypeName, boolean fBound, boolean fConstrained, boolean fStorage, boolean isArray) {
		String sMethodDeclarationSubstring = sPropertyName.substring(0, 1).toUpperCase() + sPropertyName.substring(1, sPropertyName.length());
		String sMethod = "\n\n\tpublic void set" + sMethodDeclarationSubstring;
		boolean fArray = false;
		if (sPropertyTypeName.endsWith("[]"))
			fArray = true;
		// Drops the last two characters, turning "int[]" into "int". The result is used only when
		// isArray is set.
		String strArrayTypeName = sPropertyTypeName.substring(0, sPropertyTypeName.length() - 2);
		if (isArray)
			sMethod += "(int nIndex, " + strArrayTypeName + " " + sPropertyName + ")";
		else
			sMethod += "(" + sPropertyTypeName + " " + sPropertyName + ")";
		// Only the whole-value setter of a constrained property declares PropertyVetoException,
		// and the import is recorded for the bean source.
		if (!isArray && fConstrained) {
			sMethod += "\n\t\tthrows PropertyVetoException";
			htImports.put("java.beans.PropertyVetoException", "java.beans.PropertyVetoException");
		}
		sMethod += "\n\t{";
		// A String needs no boxing, and boxing a null String would fail.
		boolean fPrimitive = isPrimitiveType(sPropertyTypeName) && !getPrimitiveClassWrapper(sPropertyTypeName).equals("String");
		if (fPrimitive) {
			// From here on, the type name is the wrapper name. Primitive old and new values are
			// boxed because the fire calls take objects.
			sPropertyTypeName = getPrimitiveClassWrapper(sPropertyTypeName);
		}
		boolean fMultiLine = false;
		String sLeader = "";
		// fMultiLine adds an extra tab of indent to the lines that sit inside the generated change
		// test.
		if (fPrimitive || fBound || fConstrained) {
			fMultiLine = true;
		}
		// Without storage, the code lines are emitted behind "// " as a suggestion.
		if (!fStorage)
			sLeader = "// ";
		if ((fBound || fConstrained) && !fArray) {
			sMethod += "\n\t";
			if (!fStorage)
				sMethod += (fMultiLine ? "\t" : "") + "// todo.  Add code to fire a vetoable change event. Similar to:\n\t";
			// Strings are compared with equals (a null field included); everything else is compared
			// with !=.
			if (sPropertyTypeName.endsWith("String") || sPropertyTypeName.startsWith("java.lang.String")) {
				sMethod += (fMultiLine ? "\t" : "") + sLeader + "if (this." + sPropertyName + " == null ? " + sPropertyName + " != null : !this." + sPropertyName + ".equals(" + sPropertyName + "))\n\t\t";
			} else {
				sMethod += (fMultiLine ? "\t" : "") + sLeader + "if (this." + sPropertyName + " != " + sPropertyName + ")\n\t\t";
			}
			sMethod += sLeader + "{\n\t\t";
			// The primitive path boxes both values. The other path keeps oldValue as the field
			// itself and passes the parameter directly as the new value.
			if (fPrimitive)
				sMethod += sLeader + (fMultiLine ? "\t" : "") + sPropertyTypeName + " oldValue = new " + sPropertyTypeName + "(this." + sPropertyName + ");";
			else
				sMethod += sLeader + (fMultiLine ? "\t" : "") + sPropertyTypeName + " oldValue = this." + sPropertyName + ";";
			sMethod += "\n\t\t";
			if (fPrimitive)
				sMethod += sLeader + (fMultiLine ? "\t" : "") + sPropertyTypeName + " newValue = new " + sPropertyTypeName + "(" + sPropertyName + ");";
		}
		if (fConstrained && !fArray) {
			sMethod += "\n\t\t";
			if (fPrimitive)
				sMethod += sLeader + (fMultiLine ? "\t" : "") + "veto.fireVetoableChange(\"" + sPropertyName + "\" ,oldValue, newValue);";
			else
				sMethod += sLeader + (fMultiLine ? "\t" : "") + "veto.fireVetoableChange(\"" + sPropertyName + "\" ,oldValue, " + sPropertyName + ");";
		}
		sMethod += "\n\t\t";
		if (!fStorage)
			sMethod += "// todo.  Add code to set the property. Similar to: \n\t\t";
		// The indexed setter stores into element nIndex of the field.
		if (isArray)
			sMethod += sLeader + (fMultiLine ? "\t" : "") + "this." + sPropertyName + "[nIndex] = " + sPropertyName + ";";
		else
			sMethod += sLeader + (fMultiLine ? "\t" : "") + "this." + sPropertyName + " = " + sPropertyName + ";";
		if (fBound & !fArray) {
			sMethod += "\n\t\t";
			if (fPrimitive)
				sMethod += sLeader + (fMultiLine ? "\t" : "") + "changes.firePropertyChange(\"" + sPropertyName + "\" ,oldValue, newValue);";
			else
				sMethod += sLeader + (fMultiLine ? "\t" : "") + "changes.firePropertyChange(\"" + sPropertyName + "\" ,oldValue, " + sPropertyName + ");";
		}
		// Closes the brace that the change test opened.
		if ((fBound || fConstrained) && !fArray) {
			sMethod += "\n\t\t";
			sMethod += sLeader + "}";
		}
		sMethod += "\n\t}";
		return sMethod;
	}
	/**
	 * Returns the whole-value getter. For an array type it also appends an indexed getter.
	 */
	String generateReadMethods(String sPropertyName, String sPropertyTypeName, boolean fStorage) {
		String sReadMethod = generateReadMethod(sPropertyName, sPropertyTypeName, fStorage, false);
		boolean isArray = false;
		if (sPropertyTypeName.endsWith("[]"))
			isArray = true;
		if (isArray) {
			sReadMethod += generateReadMethod(sPropertyName, sPropertyTypeName, fStorage, isArray);
		}
		return sReadMethod;
	}
	/**
	 * Builds one getter as source text, named is... for types ending in "boolean" and get...
	 * otherwise. Example: "items" of type java.lang.String[] with isIndexed gives "public
	 * java.lang.String getItems(int nIndex)", returning this.items[nIndex]. Without storage, the
	 * field return is commented out and a default is returned instead. For int[] that default is
	 * null in the whole-array getter and 0 in the indexed one.
	 */
	String generateReadMethod(String sPropertyName, String sPropertyTypeName, boolean fStorage, boolean isIndexed) {
		String sMethodDeclarationSubstring = sPropertyName.substring(0, 1).toUpperCase() + sPropertyName.substring(1, sPropertyName.length());
		String sMethod = "\n\n\tpublic ";
		boolean fArray = false;
		if (sPropertyTypeName.endsWith("[]"))
			fArray = true;
		String sReadFunction;
		if (sPropertyTypeName.endsWith("boolean"))
			sReadFunction = "is" + sMethodDeclarationSubstring;
		else
			sReadFunction = "get" + sMethodDeclarationSubstring;
		if (fArray) {
			String strArrayTypeName = sPropertyTypeName.substring(0, sPropertyTypeName.length() - 2);
			if (isIndexed) {
				sMethod += strArrayTypeName + " " + sReadFunction + "(int nIndex)";
			} else {
				sMethod += sPropertyTypeName + " " + sReadFunction + "()";
			}
		} else {
			sMethod += sPropertyTypeName + " " + sReadFunction + "()";
		}
		sMethod += "\n\t{\n\t\t";
		if (!fStorage)
			sMethod += "// todo.  Add code to get the property. Similar to: \n\t\t// ";
		if (fArray) {
			if (isIndexed) {
				sMethod += "return this." + sPropertyName + "[nIndex];";
			} else {
				sMethod += "return this." + sPropertyName + ";";
			}
		} else {
			sMethod += "return this." + sPropertyName + ";";
		}
		// Without storage the getter still has to return a value.
		if (!fStorage)
			sMethod += "\n\t\treturn " + getDefaultValue(isIndexed ? sPropertyTypeName.substring(0, sPropertyTypeName.length() - 2) : sPropertyTypeName) + ";";
		sMethod += "\n\t}";
		return sMethod;
	}
	/**
	 * Turns a display signature from loadLists into an override stub whose parameters are named a,
	 * b, c and so on. Example: " setSize(int,int)     public void" is rearranged to "public void
	 * setSize(int,int)" and emitted as "public void setSize(int a, int b)" with an empty body. "
	 * getName()     public java.lang.String" keeps its empty parentheses and gets "return null;".
	 */
	String generateOverrideMethod(String sMethodSignature) {
		nNextArgument = 'a';
		String sNewSignature = "";
		sNewSignature += "\n\n\t";
		// The +6 skips the ")" and the five spaces that loadLists puts before the access word.
		String sTempString = sMethodSignature.substring(sMethodSignature.indexOf(")") + 6, sMethodSignature.length());
		sTempString += sMethodSignature.substring(0, sMethodSignature.indexOf(")") + 1);
		int nOpenParenPosition, nCloseParenPosition;
		String sParametersFragment;
		nOpenParenPosition = sTempString.indexOf("(");
		nCloseParenPosition = sTempString.indexOf(")");
		// Parentheses right next to each other mean there are no parameters, so the rearranged
		// text is used as it is.
		if (nOpenParenPosition != nCloseParenPosition - 1) {
			sNewSignature += sTempString.substring(0, nOpenParenPosition);
			// The fragment keeps "(" and drops ")", so the first token is "(int" and carries the
			// opening parenthesis into the output.
			sParametersFragment = sTempString.substring(nOpenParenPosition, nCloseParenPosition);
			StringTokenizer tokenizer = new StringTokenizer(sParametersFragment, ",");
			if (tokenizer.countTokens() > 0) {
				do {
					String sType = tokenizer.nextToken();
					sNewSignature += sType + " " + new Character((char) nNextArgument++);
					if (tokenizer.hasMoreTokens()) {
						sNewSignature += ", ";
					}
				} while (tokenizer.hasMoreTokens());
				sNewSignature += ")";
			}
		} else {
			sNewSignature += sTempString;
		}
		sNewSignature += "\n\t{";
		sNewSignature += "\n\t\t// todo. Add overriding code here.";
		// A method that returns a value gets a default return. The return type is the last word
		// before the name.
		String sReturnType = sTempString.substring(0, sTempString.indexOf('(')).trim();
		// Takes the text between the first and last spaces of "public void setSize", which here is
		// "void".
		sReturnType = sReturnType.substring(sReturnType.indexOf(' ') + 1, sReturnType.lastIndexOf(' '));
		if (!sReturnType.equals("void"))
			sNewSignature += "\n\t\treturn " + getDefaultValue(sReturnType) + ";";
		sNewSignature += "\n\t}";
		return sNewSignature;
	}
	/**
	 * Assembles the bean source in this order: an optional package line, the collected imports,
	 * the class extending sBaseClassName with an empty constructor and the marker comments, every
	 * generated method, a test main for suitable bases, and the fields last.
	 */
	String generateBeanSourceFile() {
		String sSource = "";
		if (tfPackageName.getText().length() > 0) {
			sSource += "package " + tfPackageName.getText() + ";\n\n";
		}
		Enumeration enum_ = htImports.elements();
		for (; enum_.hasMoreElements();) {
			sSource += "import " + (String) enum_.nextElement() + ";\n";
		}
		sSource += "\n\npublic class " + tfBeanName.getText() + " extends " + sBaseClassName;
		sSource += "\n{";
		sSource += "\n\n\tpublic " + tfBeanName.getText() + "()";
		sSource += "\n\t{";
		sSource += "\n\t\t//{{INIT_CONTROLS";
		sSource += "\n\t\t//}}";
		sSource += "\n\t}";
		sSource += "\n\t//{{DECLARE_CONTROLS";
		sSource += "\n\t//}}";
		for (Enumeration e = vGeneratedMethods.elements(); e.hasMoreElements();) {
			sSource += (String) e.nextElement();
		}
		// A main that opens the bean in a 300 by 300 frame is added only when the base class loads
		// and is a Component but neither a Window nor a Dialog. If the base class cannot be
		// loaded, the exception is swallowed and the source is written without main.
		try {
			Class cClass = Class.forName(sBaseClassName);
			Class cWindow = Class.forName("java.awt.Window");
			Class cDialog = Class.forName("java.awt.Dialog");
			Class cComponent = Class.forName("java.awt.Component");
			if (!cWindow.isAssignableFrom(cClass) && !cDialog.isAssignableFrom(cClass) && cComponent.isAssignableFrom(cClass)) {
				sSource += "\n\n\tstatic public void main(String args[])";
				sSource += "\n\t{";
				sSource += "\n\t\tclass DriverFrame extends java.awt.Frame {";
				sSource += "\n\t\t\tpublic DriverFrame() {";
				sSource += "\n\t\t\t\taddWindowListener(new java.awt.event.WindowAdapter() {";
				sSource += "\n\t\t\t\t\tpublic void windowClosing(java.awt.event.WindowEvent event)";
				sSource += "\n\t\t\t\t\t{";
				sSource += "\n\t\t\t\t\t\tdispose();\t  // free the system resources";
				sSource += "\n\t\t\t\t\t\tSystem.exit(0); // close the application";
				sSource += "\n\t\t\t\t\t}";
				sSource += "\n\t\t\t\t});";
				sSource += "\n\t\t\t\tthis.setLayout(new java.awt.BorderLayout());";
				sSource += "\n\t\t\t\tthis.setSize(300,300);";
				sSource += "\n\t\t\t\tthis.add(new " + tfBeanName.getText() + "());";
				sSource += "\n\t\t\t}";
				sSource += "\n\t\t}";
				sSource += "\n";
				sSource += "\n\t\tnew DriverFrame().show();";
				sSource += "\n\t}";
			}
		} catch (Exception e) {
		}
		sSource += "\n";
		// Storage fields are written as "protected Type name;". The veto and changes entries
		// already hold full declarations, so they only get ";". Order follows the table's key
		// enumeration.
		for (enum_ = htVariables.keys(); enum_.hasMoreElements();) {
			String sTempString = (String) enum_.nextElement();
			if (!sTempString.equals("veto") && !sTempString.equals("changes")) {
				sSource += "\n\t" + (String) htVariables.get(sTempString) + " " + sTempString + ";";
			} else
				sSource += "\n\t" + (String) htVariables.get(sTempString) + ";";
		}
		sSource += "\n\n}";
		return sSource;
	}
	/**
	 * Assembles the BeanInfo source: a superclass BeanInfo through getAdditionalBeanInfo, a
	 * BeanDescriptor, getIcon with one branch per chosen icon, getPropertyDescriptors when any
	 * descriptor statements exist, and a beanClass constant naming the bean.
	 */
	String generateBeanInfoSourceFile() {
		String sSource = "";
		if (tfPackageName.getText().length() > 0) {
			sSource += "package " + tfPackageName.getText() + ";\n";
		}
		sSource += "\nimport java.beans.*;";
		sSource += "\nimport java.beans.SimpleBeanInfo;";
		sSource += "\nimport symantec.itools.beans.*;";
		sSource += "\n\npublic class " + tfBeanName.getText() + "BeanInfo extends java.beans.SimpleBeanInfo";
		sSource += "\n{";
		sSource += "\n\tpublic " + tfBeanName.getText() + "BeanInfo()";
		sSource += "\n\t{";
		sSource += "\n\t}";
		sSource += "\n\n\t/**";
		sSource += "\n\t * Gets a BeanInfo for the superclass of this bean.";
		sSource += "\n\t * @return BeanInfo[] containing this bean's superclass BeanInfo";
		sSource += "\n\t */";
		sSource += "\n\tpublic BeanInfo[] getAdditionalBeanInfo()";
		sSource += "\n\t{";
		sSource += "\n\t\ttry\n\t\t{\n\t\t\tBeanInfo[] bi = new BeanInfo[1];\n\t\t\tbi[0] = Introspector.getBeanInfo(beanClass.getSuperclass());\n\t\t\treturn bi;\n\t\t}";
		sSource += "\n\t\tcatch (IntrospectionException e)\n\t\t{\n\t\t\tthrow new Error(e.toString());\n\t\t}";
		sSource += "\n\t}";
		sSource += "\n\n\t/**";
		sSource += "\n\t* Gets the SymantecBeanDescriptor for this bean.";
		sSource += "\n\t* @return an object of type SymantecBeanDescriptor";
		sSource += "\n\t* @see symantec.itools.beans.SymantecBeanDescriptor";
		sSource += "\n\t*/";
		sSource += "\n\tpublic BeanDescriptor getBeanDescriptor()";
		sSource += "\n\t{";
		sSource += "\n\t\tBeanDescriptor bd = new BeanDescriptor(beanClass);";
		// The Container type is the only choice that marks the bean as able to take children.
		if (rbContainer.getState())
			sSource += "\n\t\tbd.setValue(\"CAN_ADD_CHILD\",new Boolean(true));\n";
		sSource += "\n\t\treturn bd;";
		sSource += "\n\t}";
		sSource += "\n\n\t/**";
		sSource += "\n\t * Gets an image that may be used to visually represent this bean";
		sSource += "\n\t * (in the toolbar, on a form, etc).";
		sSource += "\n\t * @param iconKind the type of icon desired, one of: BeanInfo.ICON_MONO_16x16,";
		sSource += "\n\t * BeanInfo.ICON_COLOR_16x16, BeanInfo.ICON_MONO_32x32, or BeanInfo.ICON_COLOR_32x32.";
		sSource += "\n\t * @return an image for this bean";
		sSource += "\n\t * @see BeanInfo#ICON_MONO_16x16";
		sSource += "\n\t * @see BeanInfo#ICON_COLOR_16x16";
		sSource += "\n\t * @see BeanInfo#ICON_MONO_32x32";
		sSource += "\n\t * @see BeanInfo#ICON_COLOR_32x32";
		sSource += "\n\t */";
		sSource += "\n\tpublic java.awt.Image getIcon(int nIconKind)";
		sSource += "\n\t{";
		sSource += "\n\t\tjava.awt.Image img = null;";
		// An icon gets a branch when its display field is non-empty. SimpleBeanInfo.loadImage
		// resolves the bare file name as a resource next to the BeanInfo class, which is where
		// getProjectFiles stores the bytes.
		if (tf16Color.getText().length() > 0) {
			sSource += "\n\t\tif (nIconKind == BeanInfo.ICON_COLOR_16x16)";
			sSource += "\n\t\t\t\timg = loadImage(\"" + sIconFileNames[0] + "\");";
		}
		if (tf16BW.getText().length() > 0) {
			sSource += "\n\t\tif (nIconKind == BeanInfo.ICON_MONO_16x16)";
			sSource += "\n\t\t\timg = loadImage(\"" + sIconFileNames[1] + "\");";
		}
		if (tf32Color.getText().length() > 0) {
			sSource += "\n\t\tif (nIconKind == BeanInfo.ICON_COLOR_32x32)";
			sSource += "\n\t\t\timg = loadImage(\"" + sIconFileNames[2] + "\");";
		}
		if (tf32BW.getText().length() > 0) {
			sSource += "\n\t\tif (nIconKind == BeanInfo.ICON_MONO_32x32)";
			sSource += "\n\t\t\timg = loadImage(\"" + sIconFileNames[3] + "\");";
		}
		sSource += "\n\t\treturn img;";
		sSource += "\n\t}";
		// With no user properties, no getPropertyDescriptors is written, and the version inherited
		// from SimpleBeanInfo applies.
		if (vPropertyDescriptors.size() > 0) {
			sSource += "\n\n\t/**";
			sSource += "\n\t * Returns descriptions of this bean's properties.";
			sSource += "\n\t */";
			sSource += "\n\tpublic PropertyDescriptor[] getPropertyDescriptors()";
			sSource += "\n\t{";
			sSource += "\n\t\ttry{";
			Enumeration enum_ = vPropertyDescriptors.elements();
			for (; enum_.hasMoreElements();) {
				sSource += "\n\t\t\t" + (String) enum_.nextElement();
			}
			// The rv array lists the descriptor variables in row order, for example width and then
			// ,height as built in sPropertyDescriptorReturnValues.
			sSource += "\n\t\t\tPropertyDescriptor[] rv = {";
			sSource += sPropertyDescriptorReturnValues;
			sSource += "\n\t\t\t};";
			sSource += "\n\t\t\treturn rv;";
			sSource += "\n\t\t}";
			sSource += "\n\t\tcatch (IntrospectionException e)";
			sSource += "\n\t\t{";
			sSource += "\n\t\t\tthrow new Error(e.toString());";
			sSource += "\n\t\t}";
			sSource += "\n\t}";
		}
		// beanClass is declared last; the other generated methods refer to it.
		sSource += "\n\n\tprivate final static Class beanClass = " + tfBeanName.getText() + ".class;";
		sSource += "\n}";
		return sSource;
	}
	/**
	 * The value a generated method returns when it has nothing else: false, 0 or null.
	 */
	String getDefaultValue(String sType) {
		if (sType.equals("boolean"))
			return "false";
		if (sType.equals("byte") || sType.equals("short") || sType.equals("int") || sType.equals("long") || sType.equals("char") || sType.equals("float") || sType.equals("double"))
			return "0";
		// Any other name, arrays and wrapper classes included, gets null.
		return "null";
	}
	/**
	 * Maps a primitive name, or a name ending in "." plus a primitive keyword, to the simple name
	 * of its wrapper class. A name starting with "String" or ending in ".String" maps to "String",
	 * and other names come back unchanged. The branches are tried in order, so "int" gives
	 * "Integer".
	 */
	String getPrimitiveClassWrapper(String sClassName) {
		if (sClassName.startsWith("boolean") || sClassName.endsWith(".boolean"))
			sClassName = "Boolean";
		else if (sClassName.startsWith("byte") || sClassName.endsWith(".byte"))
			sClassName = "Byte";
		else if (sClassName.startsWith("short") || sClassName.endsWith(".short"))
			sClassName = "Short";
		else if (sClassName.startsWith("int") || sClassName.endsWith(".int"))
			sClassName = "Integer";
		else if (sClassName.startsWith("long") || sClassName.endsWith(".long"))
			sClassName = "Long";
		else if (sClassName.startsWith("char") || sClassName.endsWith(".char"))
			sClassName = "Character";
		else if (sClassName.startsWith("float") || sClassName.endsWith(".float"))
			sClassName = "Float";
		else if (sClassName.startsWith("double") || sClassName.endsWith(".double"))
			sClassName = "Double";
		else if (sClassName.startsWith("String") || sClassName.endsWith(".String"))
			sClassName = "String";
		return sClassName;
	}
}
