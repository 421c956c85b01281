/*
 * Embedded frame with a native parent that hosts one JBlenderPanel as its design surface. It is
 * sized from the create parameters and passes grid changes and resizes on to that panel.
 */
package symantec.dti;

import sun.awt.windows.WEmbeddedFrame;

class JBlenderFrame extends WEmbeddedFrame {

  /** Constructor. */

  JBlenderFrame(JBlenderFrameCreateParams param) {
    super(param.parent);

    m_frame_param = param;

    setTitle("Blender Frame");
    // Width and height come from the edge coordinates, e.g. left 10 and right 110 give a width of
    // 100.
    reshape(param.left,
            param.top,
            param.right - param.left,
            param.bottom - param.top);

    /* Create the design panel inside this frame */

    m_panel = new JBlenderPanel(m_frame_param.parent);
    m_panel.SetGridInfo(param.displayGrid, param.gridWidth, param.gridHeight, false);

    add("Center", m_panel);

    pack();
    show();
  }

  JBlenderPanel GetPanel() {
    return m_panel;
  }

  /**
   * Clears the panel's design interface and the panel reference before removal; later resize calls
   * then skip the null panel.
   */
  public void removeAll() {
    m_panel.ClearPanelDesignInterface();
    m_panel = null;
    super.removeAll();
  }

  /** Grid is changed, so redraw the form editor.  */

  public void OnGridChanged(boolean bDrawGrid, int xGridSize, int yGridSize) {
    m_panel.SetGridInfo(bDrawGrid, xGridSize, yGridSize, true);
  }

  /** Resize panel as well. */

  synchronized public void resize(int cx, int cy) {
    super.resize(cx, cy);
    if (m_panel != null) {
      m_panel.resize(cx, cy);
      m_panel.invalidate();
      m_panel.doLayout();
    }
  }

  /* Panel for this frame. */

  private JBlenderPanel m_panel;
  private JBlenderFrameCreateParams m_frame_param;
}
