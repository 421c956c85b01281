package symantec.itools.awt;

import java.awt.ScrollPane;

/**
 * A panel that scrolls the component it holds, with scrollbars shown as they are needed.
 */
public class ScrollingPanel extends ScrollPane {

  /**
   * Constructs an empty ScrollingPanel.
   */
  public ScrollingPanel() {
    super(SCROLLBARS_AS_NEEDED);
  }
}
