package symantec.itools.awt.util.dialog;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * A dialog that is always modal: show() returns only once it is closed.
 */
public class ModalDialog extends Dialog {

  public ModalDialog(Frame parent, String title) {
    super(parent, title, true);
  }
}
