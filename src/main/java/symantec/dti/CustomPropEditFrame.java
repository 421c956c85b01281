package symantec.dti;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Frame that holds the editor of a custom property. The editor ends it with EndDialog; closing
 * the window ends it as cancelled.
 */
public abstract class CustomPropEditFrame extends Frame {
  public CustomPropEditFrame() {
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        EndDialog(false, null);
      }
    });
  }

  public abstract void EndDialog(boolean bOKResult, Object ObResult);
}
