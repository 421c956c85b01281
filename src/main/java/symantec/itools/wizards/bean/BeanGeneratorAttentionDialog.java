/*
 * Shows a two-line message with an OK button in a 300x74 dialog centered over its parent frame; OK
 * or closing the window disposes it. Every constructor funnels into the five-argument one, which
 * passes the parent and a title to ModalDialog. The two boolean modal arguments are not used. When
 * an image URL is given, an ImageViewer is added beside the panel.
 */
package symantec.itools.wizards.bean;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.URL;

import symantec.itools.awt.ImagePanel;
import symantec.itools.awt.util.dialog.ModalDialog;
import symantec.itools.multimedia.ImageViewer;

public class BeanGeneratorAttentionDialog extends ModalDialog {

    public BeanGeneratorAttentionDialog(Frame parent) {
        // The default message is "Event" on the first line and "" on the second.
        this(parent, "Attention", "Event", "", null);
    }

    public BeanGeneratorAttentionDialog(Frame parent, boolean modal) {
        this(parent);
    }

    /**
     * Shows a two-line message.
     */
    public BeanGeneratorAttentionDialog(Frame parent, String firstLine, String secondLine, boolean modal) {
        this(parent, "Attention", firstLine, secondLine, null);
    }
    public BeanGeneratorAttentionDialog(Frame parent, String title, String firstLine, String secondLine, URL imageResource) {
        super(parent, title);
        // parent must be non-null. For example, a 600x400 parent at (0,0) places this 300x74
        // dialog at (150, 163).
        Rectangle r = parent.getBounds ();
        // Integer division can place the dialog left of or above the parent: a 200-wide parent at
        // x = 0 gives x = (200 - 300) / 2 = -50.
        setBounds (r.x + ((r.width - 300) / 2), r.y + ((r.height - 74) / 2), 300, 74);
        //{{INIT_CONTROLS
        setLayout(new GridLayout(1, 1, 0, 0));
        setVisible(false);
        setBackground(new Color(12632256));
        imagePanel1 = new ImagePanel();
        try { imagePanel1.setImageURL(getClass().getResource("BeanGeneratorImage.gif")); } catch (PropertyVetoException ex) { }
        imagePanel1.setLayout(null);
        // The panel is 281x73, within the 300x74 bounds set above.
        imagePanel1.setBounds(insets().left,insets().top,281,73);
        add(imagePanel1);
        okButton = new Button();
        okButton.setLabel("OK");
        okButton.setBounds(206,46,71,24);
        okButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        imagePanel1.add(okButton);
        transparentLabel1 = new TransparentLabel();
        transparentLabel1.setBounds(66,9,104,15);
        transparentLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
        imagePanel1.add(transparentLabel1);
        transparentLabel2 = new TransparentLabel();
        transparentLabel2.setBounds(66,27,104,15);
        transparentLabel2.setFont(new Font("Dialog", Font.BOLD, 12));
        imagePanel1.add(transparentLabel2);
        //}}

        //{{REGISTER_LISTENERS
        setTitle("Attention");
        // setLabel resizes each TransparentLabel to fit its text and font, replacing the 104-pixel
        // widths set above.
        transparentLabel1.setLabel(firstLine);
        transparentLabel2.setLabel(secondLine);
        // The viewer is added to the dialog itself, not to imagePanel1.
        if (imageResource != null) {
            ImageViewer iv = new ImageViewer(imageResource);
            add(iv);
        }
        SymWindow aSymWindow = new SymWindow(this);
        this.addWindowListener(aSymWindow);
        SymAction lSymAction = new SymAction();
        okButton.addActionListener(lSymAction);
        //}}
    }

    /**
     * Pads the size by the peer's insets and shifts each direct child, once per instance, as
     * guarded by fComponentsAdjusted.
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d = getSize();

        super.addNotify();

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

    //{{DECLARE_CONTROLS
    ImagePanel imagePanel1;
    Button okButton;
    TransparentLabel transparentLabel1;
    TransparentLabel transparentLabel2;
    //}}

    static class SymWindow extends WindowAdapter {

        private BeanGeneratorAttentionDialog owner;

        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();
            if (object == owner)
                owner.AttentionDialog_WindowClosing(event);
        }
        
        SymWindow(BeanGeneratorAttentionDialog adaptee) {
            owner = adaptee;
            this.owner = adaptee;
        }
    }

    /**
     * Closing and OK both only dispose the dialog; neither sets any state.
     */
    void AttentionDialog_WindowClosing(WindowEvent event) {
        dispose();
    }
    
    class SymAction implements ActionListener {

        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();

            if (object == okButton)
                okButton_Action(event);
        }
    }

    void okButton_Action(ActionEvent event) {
        dispose();
    }
}
