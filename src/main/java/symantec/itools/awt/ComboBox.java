package symantec.itools.awt;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

/**
 * A text field with a button that drops down a list of items; picking an item puts it in the
 * field. When searchable, typing in the field completes the text to the first item that starts
 * with what was typed, the completed part selected so that further typing replaces it.
 */
public class ComboBox extends Panel {

  public ComboBox() {
    super(null);
    tfText = new TextField();
    bDrop = new Button("v");
    add(tfText);
    add(bDrop);
    add(pmItems);
    bDrop.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        showList();
      }
    });
    pmItems.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        tfText.setText(event.getActionCommand());
        tfText.requestFocus();
      }
    });
    tfText.addKeyListener(new KeyAdapter() {
      public void keyReleased(KeyEvent event) {
        char c = event.getKeyChar();
        if (bSearchable && c != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(c))
          search();
      }
    });
  }

  public void setText(String sText) throws PropertyVetoException {
    tfText.setText(sText);
  }

  public String getText() {
    return tfText.getText();
  }

  public void setEditable(boolean bEditable) throws PropertyVetoException {
    tfText.setEditable(bEditable);
  }

  public void setSearchable(boolean bSearchable) throws PropertyVetoException {
    this.bSearchable = bSearchable;
  }

  /** Adds an item at the end of the drop list. */
  public void addItem(String sItem) throws PropertyVetoException {
    vItems.addElement(sItem);
    pmItems.add(new MenuItem(sItem));
  }

  public void requestFocus() {
    tfText.requestFocus();
  }

  public void doLayout() {
    Dimension d = getSize();
    int nButton = Math.min(d.height, d.width);
    tfText.setBounds(0, 0, d.width - nButton, d.height);
    bDrop.setBounds(d.width - nButton, 0, nButton, d.height);
  }

  public Dimension getPreferredSize() {
    Dimension d = tfText.getPreferredSize();
    return new Dimension(d.width + d.height, d.height);
  }

  /** Drops the list below the field. */
  void showList() {
    if (!vItems.isEmpty())
      pmItems.show(this, 0, getSize().height);
  }

  /**
   * Completes the text before the caret to the first item that starts with it (ignoring case).
   */
  void search() {
    String sTyped = tfText.getText().substring(0, Math.min(tfText.getCaretPosition(), tfText.getText().length()));
    if (sTyped.length() == 0)
      return;
    for (int i = 0; i < vItems.size(); i++) {
      String sItem = (String) vItems.elementAt(i);
      if (sItem.regionMatches(true, 0, sTyped, 0, sTyped.length())) {
        tfText.setText(sTyped + sItem.substring(sTyped.length()));
        tfText.select(sTyped.length(), sItem.length());
        return;
      }
    }
  }

  TextField tfText;
  Button bDrop;
  PopupMenu pmItems = new PopupMenu();
  Vector vItems = new Vector();
  boolean bSearchable;
}
