/*
 * Collects one bean property as seven strings (name, type, then the bound, constrain, storage,
 * read and write flags) and returns them as a String array. Callers go through addProperty or
 * editProperty: each adds the given interface names to the type combo, shows the dialog and, once
 * show() returns, returns getPropertyValues() only if bOkay was set. The OK handler sets bOkay and
 * hides the dialog only after the name is unique within the first column of mlMethods and both
 * name and type have no spaces and are non-empty; each failed check opens a
 * BeanGeneratorAttentionDialog and leaves this dialog open. The Write checkbox gates Bound and
 * Constrain: clearing Write clears and disables both.
 */
package symantec.itools.wizards.bean;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Vector;

import symantec.itools.awt.ComboBox;
import symantec.itools.awt.ImagePanel;
import symantec.itools.awt.MultiList;

public class BeanGeneratorAddEditProperty extends Dialog {

    Frame fParent;       // Parent frame, used as owner of the attention dialogs.
    /**
     * Length of every array getPropertyValues builds; setPropertyValues reads indices 0 to 6, so
     * its input must have at least this many elements.
     */
    static final int NUMBER_PROPERTY_ATTRIBUTES = 7;
    /**
     * This is a reference to a MultiList that will allow
     * us to get the contents of the methods MultiList.
     */
    MultiList mlMethods;

    /**
     * Places every control at fixed pixel positions on imagePanel1, whose layout is null, and then
     * wires the listeners; Storage, Read and Write start checked and OK starts disabled.
     */
    public BeanGeneratorAddEditProperty(Frame parent, boolean modal) {
        super(parent, modal);
        fParent = parent;

        //{{INIT_CONTROLS
        setLayout(new GridLayout(1, 1, 0, 0));
        setVisible(false);
        // The 483x321 content size is padded by the insets; addNotify adjusts the size again once
        // the peer exists.
        setSize(insets().left + insets().right + 483,insets().top + insets().bottom + 321);
        setBackground(new Color(12632256));
        imagePanel1 = new ImagePanel();
        // The image is looked up next to this class; a veto is swallowed, leaving the panel
        // without the image.
        try { imagePanel1.setImageURL(getClass().getResource("BeanGeneratorImage.gif")); } catch (PropertyVetoException ex) { }
        imagePanel1.setLayout(null);
        imagePanel1.setBounds(insets().left,insets().top,483,321);
        add(imagePanel1);
        cbPropertyType = new  ComboBox();
        // "int" is the type shown until the caller or the user changes it.
        try { cbPropertyType.setText("int"); } catch (PropertyVetoException ex) { }
        cbPropertyType.setLayout(null);
        try { cbPropertyType.setSearchable(true); } catch (PropertyVetoException ex) { }
        // Searchable and editable, so a type can be typed in even when it is not among the listed
        // interface names.
        try { cbPropertyType.setEditable(true); } catch (PropertyVetoException ex) { }
        cbPropertyType.setBounds(69,85,372,24);
        imagePanel1.add(cbPropertyType);
        AddEditPropertyLabel = new TransparentLabel();
        AddEditPropertyLabel.setBounds(64,17,170,26);
        AddEditPropertyLabel.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 22));
        imagePanel1.add(AddEditPropertyLabel);
        cbBound = new Checkbox("");
        cbBound.setBounds(30,123,16,17);
        cbBound.setBackground(new Color(12632256));
        imagePanel1.add(cbBound);
        cbConstraind = new Checkbox("");
        cbConstraind.setBounds(30,162,17,19);
        imagePanel1.add(cbConstraind);
        cbStorage = new Checkbox("");
        cbStorage.setBounds(30,203,18,18);
        imagePanel1.add(cbStorage);
        cbStorage.setState(true);
        cbRead = new Checkbox("");
        cbRead.setBounds(30,246,18,17);
        imagePanel1.add(cbRead);
        cbRead.setState(true);
        cbWrite = new Checkbox("");
        cbWrite.setBounds(30,274,18,18);
        imagePanel1.add(cbWrite);
        cbWrite.setState(true);
        transparentLabel54 = new TransparentLabel();
        transparentLabel54.setLabel("Name:");
        transparentLabel54.setBounds(22,56,43,16);
        transparentLabel54.setFont(new Font("Dialog", Font.BOLD, 14));
        transparentLabel54.setForeground(new Color(0));
        imagePanel1.add(transparentLabel54);
        transparentLabel1 = new TransparentLabel();
        transparentLabel1.setLabel("Type:");
        transparentLabel1.setBounds(27,87,37,16);
        transparentLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
        transparentLabel1.setForeground(new Color(0));
        imagePanel1.add(transparentLabel1);
        transparentLabel2 = new TransparentLabel();
        transparentLabel2.setLabel("Write Method - Allows users of the Bean to set values.");
        transparentLabel2.setBounds(52,274,381,16);
        transparentLabel2.setFont(new Font("Dialog", Font.BOLD, 14));
        transparentLabel2.setForeground(new Color(0));
        imagePanel1.add(transparentLabel2);
        transparentLabel3 = new TransparentLabel();
        transparentLabel3.setLabel("Read Method - Allows users of the Bean to get values.");
        transparentLabel3.setBounds(52,247,381,16);
        transparentLabel3.setFont(new Font("Dialog", Font.BOLD, 14));
        transparentLabel3.setForeground(new Color(0));
        imagePanel1.add(transparentLabel3);
        transparentLabel4 = new TransparentLabel();
        transparentLabel4.setLabel("Storage - Specifies that a data member of the specified");
        transparentLabel4.setBounds(52,203,385,16);
        transparentLabel4.setFont(new Font("Dialog", Font.BOLD, 14));
        transparentLabel4.setForeground(new Color(0));
        imagePanel1.add(transparentLabel4);
        transparentLabel5 = new TransparentLabel();
        transparentLabel5.setLabel("type should also be generated.");
        transparentLabel5.setBounds(121,220,218,16);
        transparentLabel5.setFont(new Font("Dialog", Font.BOLD, 14));
        transparentLabel5.setForeground(new Color(0));
        imagePanel1.add(transparentLabel5);
        btnOkay = new Button();
        btnOkay.setLabel("OK");
        btnOkay.setBounds(325,292,69,21);
        btnOkay.setBackground(new Color(12632256));
        imagePanel1.add(btnOkay);
        bCancel = new Button();
        bCancel.setLabel("Cancel");
        bCancel.setBounds(402,292,66,21);
        bCancel.setBackground(new Color(12632256));
        imagePanel1.add(bCancel);
        transparentLabel6 = new TransparentLabel();
        transparentLabel6.setLabel("Constrain - Constraining allows listeners to veto any");
        transparentLabel6.setBounds(52,162,367,16);
        transparentLabel6.setFont(new Font("Dialog", Font.BOLD, 14));
        transparentLabel6.setForeground(new Color(0));
        imagePanel1.add(transparentLabel6);
        transparentLabel7 = new TransparentLabel();
        transparentLabel7.setLabel("Bound - Binding causes the property to notify any listeners");
        transparentLabel7.setBounds(52,123,413,16);
        transparentLabel7.setFont(new Font("Dialog", Font.BOLD, 14));
        transparentLabel7.setForeground(new Color(0));
        imagePanel1.add(transparentLabel7);
        transparentLabel9 = new TransparentLabel();
        transparentLabel9.setLabel("that it is going to change.");
        transparentLabel9.setBounds(111,139,178,16);
        transparentLabel9.setFont(new Font("Dialog", Font.BOLD, 14));
        transparentLabel9.setForeground(new Color(0));
        imagePanel1.add(transparentLabel9);
        transparentLabel11 = new TransparentLabel();
        transparentLabel11.setLabel("possible change.");
        transparentLabel11.setBounds(134,179,120,16);
        transparentLabel11.setFont(new Font("Dialog", Font.BOLD, 14));
        transparentLabel11.setForeground(new Color(0));
        imagePanel1.add(transparentLabel11);
        tfPropertyName = new TextField();
        tfPropertyName.setBounds(69,54,370,22);
        imagePanel1.add(tfPropertyName);
        //}}
        
        //{{REGISTER_LISTENERS
        setTitle("AddEditProperty");
	setResizable (false);
        // OK stays disabled until tfPropertyName_TextValueChanged sees a non-empty name;
        // editProperty enables it directly.
        btnOkay.setEnabled(false);
        SymWindow aSymWindow = new SymWindow(this);
        this.addWindowListener(aSymWindow);
        SymAction lSymAction = new SymAction();
        btnOkay.addActionListener(lSymAction);
        bCancel.addActionListener(lSymAction);
        SymItem lSymItem = new SymItem();
        // Only Write has an item listener, because Bound and Constrain depend on it and not on
        // each other.
        cbWrite.addItemListener(lSymItem);
        SymText aSymText = new SymText();
        tfPropertyName.addTextListener(aSymText);
        //}}
    }

    /**
     * Grows the window by the insets the new peer reports and shifts each direct child by the left
     * and top insets. For example, a recorded size of 483x321 with insets left 4, right 4, top 23
     * and bottom 4 becomes 491x348, and a child at (0,0) moves to (4,23).
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d = getSize();

        super.addNotify();

        // addNotify runs again when a disposed dialog is shown again; without this flag the size
        // and positions would be padded twice.
        if (fComponentsAdjusted)
            return;

        // Adjust components according to the insets
        setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            p.translate(insets().left, insets().top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    }

    // Used for addNotify check.
    boolean fComponentsAdjusted = false;

    /**
     * The title set here replaces the "AddEditProperty" title set by the other constructor.
     */
    public BeanGeneratorAddEditProperty(Frame parent, String title, boolean modal) {
        this(parent, modal);
        setTitle(title);
    }

    String sPickTypeName;
    /**
     * bOkay will tell if the user hit the OK button.
     */
    boolean bOkay = false;

    /**
     *  editProperty - is called if we wish to edit an Property.
     */
    public String[] editProperty(String[] sPropertyAttributes, Vector vInterfaces) {
        // Fills the controls before showing; this also applies the Write gating, so Bound and
        // Constrain may come back cleared.
        setPropertyValues(sPropertyAttributes);
        AddEditPropertyLabel.setLabel("Edit Property");
        // Enabled directly, since the name is loaded from the given attributes rather than typed.
        // editProperty does not set mlMethods, so on a fresh dialog bOkay_Action skips the
        // duplicate-name check.
        btnOkay.setEnabled(true);
        try {
           // Each element is cast to String, so a non-String element throws ClassCastException;
           // the names are appended after any items already in the combo.
           for (Enumeration e = vInterfaces.elements() ; e.hasMoreElements() ;)
              cbPropertyType.addItem((String)e.nextElement());
        } catch (PropertyVetoException ex) { }
        tfPropertyName.requestFocus();
        // If the dialog is modal, show() blocks until OK hides it or Cancel or a window close
        // disposes it.
        show();
        // Make sure they hit OK and have valid values.
        if (bOkay) {
            // bOkay is false after Cancel or close on a fresh dialog, so the caller gets null.
            return getPropertyValues();
        }
        return null;
    }

    /**
     *  addProperty - is called if we wish to add a new Property.
     */
    public String[] addProperty(MultiList mlMethods, Vector vInterfaces) {
        // Kept for bOkay_Action's duplicate-name check; passing null turns that check off.
        this.mlMethods = mlMethods;
        AddEditPropertyLabel.setLabel("Add Property");
        try {
           for (Enumeration e = vInterfaces.elements() ; e.hasMoreElements() ;)
              cbPropertyType.addItem((String)e.nextElement());
        } catch (PropertyVetoException ex) { }
        tfPropertyName.requestFocus();
        show();
        // Make sure they hit OK and have valid values.
        if (bOkay) {
            // Unlike editProperty, this path disposes the dialog before reading the control
            // values.
            dispose();
            return getPropertyValues();
        }
        return null;
    }


    /*
     * Attribute order: name, type, bound, constrained, storage, read, write.
     * The flag attributes are "X" when set.
     */
    public void setPropertyValues(String[] sPropertyAttributes) {
        // Indices follow the order above. Each flag element must be non-null because equals is
        // called on it, and any value other than "X", including "", leaves the box unchecked.
        tfPropertyName.setText(sPropertyAttributes[0]);
        try { cbPropertyType.setText(sPropertyAttributes[1]); }
        catch (PropertyVetoException ex) { }
        cbBound.setState(sPropertyAttributes[2].equals("X"));
        cbConstraind.setState(sPropertyAttributes[3].equals("X"));
        cbStorage.setState(sPropertyAttributes[4].equals("X"));
        cbRead.setState(sPropertyAttributes[5].equals("X"));
        cbWrite.setState(sPropertyAttributes[6].equals("X"));
        // Passes null because the handler never reads its event; it re-applies the Write gating to
        // the loaded flags. For example, {"count","int","X","","X","X",""} loads Write unchecked,
        // so Bound ends up unchecked and disabled despite its "X".
        cbWrite_ItemStateChanged (null);
    }

    /**
    * Return what is in the dialog as a String array.
    */
    public String[] getPropertyValues() {
        // Builds a new array on each call, with each flag as "X" when checked and "" otherwise, in
        // the same order setPropertyValues reads.
        String[] sPropertyAttributes = new String[NUMBER_PROPERTY_ATTRIBUTES];
        sPropertyAttributes[0] = tfPropertyName.getText();
        sPropertyAttributes[1] = cbPropertyType.getText();
        sPropertyAttributes[2] = new String(cbBound.getState() ? "X" : "");
        sPropertyAttributes[3] = new String(cbConstraind.getState() ? "X" : "");
        sPropertyAttributes[4] = new String(cbStorage.getState() ? "X" : "");
        sPropertyAttributes[5] = new String(cbRead.getState() ? "X" : "");
        sPropertyAttributes[6] = new String(cbWrite.getState() ? "X" : "");
        return sPropertyAttributes;
    }

    /**
     * Centers on the screen with integer division before every showing. For example, a 1024x768
     * screen and a 483x321 dialog give (512 - 241, 384 - 160) = (271, 224).
     */
    public synchronized void show() {
        // Default placement is the center of the screen.
        Rectangle bounds = getBounds();
        Dimension dLocation = getToolkit().getScreenSize();
        move ((dLocation.width / 2) - (bounds.width / 2), (dLocation.height / 2) - (bounds.height / 2));
        super.show();
}

    //{{DECLARE_CONTROLS
    ImagePanel imagePanel1;
    ComboBox cbPropertyType;
    TransparentLabel AddEditPropertyLabel;
    Checkbox cbBound;
    Checkbox cbConstraind;
    Checkbox cbStorage;
    Checkbox cbRead;
    Checkbox cbWrite;
    TransparentLabel transparentLabel54;
    TransparentLabel transparentLabel1;
    TransparentLabel transparentLabel2;
    TransparentLabel transparentLabel3;
    TransparentLabel transparentLabel4;
    TransparentLabel transparentLabel5;
    Button btnOkay;
    Button bCancel;
    TransparentLabel transparentLabel6;
    TransparentLabel transparentLabel7;
    TransparentLabel transparentLabel9;
    TransparentLabel transparentLabel11;
    TextField tfPropertyName;
    //}}

    class SymText implements TextListener {
        /**
         * Routes by event source; only tfPropertyName is registered.
         */
        public void textValueChanged(TextEvent event) {
            Object object = event.getSource();
            if (object == tfPropertyName)
                tfPropertyName_TextValueChanged(event);
        }
    }

    /**
     * Keeps OK in step with whether the name has text; bOkay_Action still checks the length
     * itself.
     */
    void tfPropertyName_TextValueChanged(TextEvent event) {
        if (tfPropertyName.getText().length () > 0)
            btnOkay.setEnabled(true);
        else
            btnOkay.setEnabled(false);
    }

    class SymItem implements ItemListener {
        public void itemStateChanged(ItemEvent event) {
            Object object = event.getSource();
            if (object == cbWrite)
                cbWrite_ItemStateChanged(event);
        }
    }

    /**
     * With Write off, Bound and Constrain are forced unchecked and disabled; turning Write back on
     * re-enables them but leaves them unchecked. The event is never read, so null is accepted.
     */
    void cbWrite_ItemStateChanged(ItemEvent event) {
        if (cbWrite.getState()) {
            cbBound.setEnabled(true);
            cbConstraind.setEnabled(true);
        } else {
            cbBound.setState(false);
            cbBound.setEnabled(false);
            cbConstraind.setState(false);
            cbConstraind.setEnabled(false);
        }
    }

    static class SymWindow extends WindowAdapter {

        private BeanGeneratorAddEditProperty owner;

        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();
            // Only closings of the owning dialog are forwarded.
            if (object == owner)
                owner.Dialog1_WindowClosing(event);
        }
        
        SymWindow(BeanGeneratorAddEditProperty adaptee) {
            owner = adaptee;
            this.owner = adaptee;
        }
    }

    /**
     * Closing disposes without touching bOkay, so on a fresh dialog addProperty and editProperty
     * return null.
     */
    void Dialog1_WindowClosing(WindowEvent event) {
        dispose();
    }
    
    class SymAction implements ActionListener {

        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();

            if (object == btnOkay)
                bOkay_Action(event);
            else if (object == bCancel)
                bCancel_Action(event);
        }
    }

    /**
     * Checks run in this order: duplicate name, space in name, space in type, empty name, empty
     * type. The first failure shows a message owned by fParent, refocuses the field and returns
     * with the dialog still open and bOkay unchanged.
     */
    void bOkay_Action(ActionEvent event) {
        // First cycle thru the list of methods and tell if they've entered
        // a name that is already used.
        if (mlMethods != null) {
            int rows = mlMethods.getNumberOfRows();
            // Get the name they've entered for our property.
            String sPropertyName = tfPropertyName.getText();
            // Loop thru the methods and test the names.
            for (int i = 0; i < rows; i++) {
                // The match is exact and case-sensitive against column 0 of each row: a row
                // holding "count" rejects "count" but accepts "Count".
                if (mlMethods.getCellText(i,0).equals(sPropertyName)) {
                    new BeanGeneratorAttentionDialog(fParent, "This Property name has already", "been used.  Please choose a unique name.", true).show();
                    tfPropertyName.requestFocus();
                    return;
                }
            }
        }
        // See if they entered a valid property name.
        if (tfPropertyName.getText().indexOf(' ') > -1) {
            new BeanGeneratorAttentionDialog(fParent, "Property names may", "not have spaces.", true).show();
            tfPropertyName.requestFocus();
            return;
       } 
        // See if they entered a valid property type.
        if (cbPropertyType.getText().indexOf(' ') > -1) {
            new BeanGeneratorAttentionDialog(fParent, "Property types may", "not have spaces.", true).show();
            cbPropertyType.requestFocus();
            return;
       } 
        // Make sure they have at least one character in the property field.
        if (tfPropertyName.getText().length() < 1) {
            new BeanGeneratorAttentionDialog(fParent, "Property names must have ", "at least one character.", true).show();
            tfPropertyName.requestFocus();
            return;
        }
        // See if they entered a value in the property type field.
        if (cbPropertyType.getText().length() < 1) {
            new BeanGeneratorAttentionDialog(fParent, "Property types must have ", "at least one character.", true).show();
            cbPropertyType.requestFocus();
            return;
        }
        
        // bOkay is set before hide() so that show() returns with it already true; hide keeps the
        // dialog, and addProperty disposes it afterwards.
        bOkay = true;
        hide();
    }
    
    /**
     * Cancel disposes without setting bOkay, so on a fresh dialog the caller gets null.
     */
    void bCancel_Action(ActionEvent event) {
        dispose();
    }
}
