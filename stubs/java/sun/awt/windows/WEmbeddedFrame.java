/*
 * Stand-in for the Windows toolkit's sun.awt.windows.WEmbeddedFrame, absent on Linux: there a
 * frame is embedded as a child of a native window. Here it is an undecorated top-level Frame;
 * the native window handle is not used.
 */
package sun.awt.windows;

import java.awt.Frame;

public class WEmbeddedFrame extends Frame {
  public WEmbeddedFrame(int handle) {
    setUndecorated(true);
  }
}
