package symantec.dti;

import java.awt.Color;

/** Grid intervals and color. */

class JBlenderPanelGridInfo {
  JBlenderPanelGridInfo() {
    SetInfo(8, 8, new Color(128, 128, 128));
  }

  JBlenderPanelGridInfo(int x, int y, int color) {
    SetInfo(x, y, new Color(color));
  }

  public void SetInfo(int x, int y, Color color) {
    // Stored spacing is the requested size, e.g. 8 gives 8, and at least 1.
    yDistance = Math.max(y, 1);
    xDistance = Math.max(x, 1);
    dotRGBColor = color;
  }

  public int yDistance;
  public int xDistance;
  public Color dotRGBColor;
}
