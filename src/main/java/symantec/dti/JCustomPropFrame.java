/*
 * Property-editing frame tied to native window and event handles. Ending the dialog stores the
 * result, signals native code and then disposes of the frame.
 */
package symantec.dti;

/** Customized property frame. */

public class JCustomPropFrame extends CustomPropEditFrame {

  JCustomPropFrame(int hwndParent, int hevDone,
                 int x, int y, String title)
  {
    m_hwndParent = hwndParent;
    m_hevDone = hevDone;
    setTitle(title);
    move(x, y);
  }

  public void EndDialog(boolean bOKResult, Object ObResult)
  {
    m_OkResult = bOKResult;
    m_ObResult = ObResult;

    NativeEndDialog();
    dispose();
  }

  static {
    System.loadLibrary("jblender");
  }

  private native void NativeEndDialog();

  boolean m_OkResult;
  Object m_ObResult;

  private int m_hwndParent;
  private int m_hevDone;
}
