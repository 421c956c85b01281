package symantec.dti;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;

/** Class to enable in-place editing of components on this panel. */

public class JBlenderPanel extends Panel {
    
  /** Constructor. */

  public JBlenderPanel(int hWndSelectionPump) {
    // paint sends WM_REDRAW_SELECTIONS to this window handle.
    this.selectionwnd = hWndSelectionPump;
    // A null layout turns on the dot grid through setLayout, which sets useGrid.
    setLayout(null);
    panelDesignInterface = new StdAwtPanelDesignTimeInterface(this,
    "java.awt.Panel");
  }

  /** Get the design interface for this panel. */

  ControlDesignTimeInterface GetPanelDesignInterface() {
    return panelDesignInterface;
  }

  /** Clear the saved design interface, in preparation for removing this object. */

  public void ClearPanelDesignInterface() {
    panelDesignInterface = null;
  }

  /** Paint this panel. */

  synchronized public void paint(Graphics g) {
    // The grid tile is built lazily. It is rebuilt after SetGridInfo or a colour change clears it.
    if (useGrid) {
      if (gridImage == null) {
        initializeGridImage();
      }
      if (drawGrid) {
        drawGrid(g);
      }
    }
    // The grid is drawn first, so the children paint over it.
    super.paint(g);
    // Sends message thru native method, rather than Java.
    SendMessage(selectionwnd, WM_REDRAW_SELECTIONS, 0, 0);
  }

  public void update(Graphics g) {
    // While the grid is shown, the default clear is skipped, because each tile clears its own
    // area.
    if (useGrid && drawGrid) {
      paint(g);
    } else {
      super.update(g);
    }
  }

  private void drawGrid(Graphics g) {
    Dimension currsize = size();

    // The step is w rounded down to a multiple of the dot spacing, which keeps the dot pattern
    // continuous across tiles; e.g. w 500 and spacing 3 give 498.
    int xstep = w / gridInfo.xDistance * gridInfo.xDistance;
    int ystep = h / gridInfo.yDistance * gridInfo.yDistance;

    for(int i = 0; i < currsize.width; i += xstep) {
      for(int j = 0; j < currsize.height; j += ystep) {
        g.drawImage(gridImage, i, j, this);
      }
    }
  }

  private void initializeGridImage() {
    // createImage returns null while the panel is not displayable. gridImage then stays null, and
    // the next paint tries again.
    gridImage = createImage(w, h);
    if (gridImage != null) {
      Graphics g = gridImage.getGraphics();
      drawGridImage(g, w, h);
      g.dispose();
    }
  }

  private void drawGridImage(Graphics g, int width, int height) {
    // One-pixel dots at the grid spacing, e.g. a grid size of 8 gives a dot every 8 pixels.
    g.clearRect(0, 0, w, h);
    for(int y = 0; y < h; y+=gridInfo.yDistance) {
      for(int x = 0; x < w; x+=gridInfo.xDistance) {
        g.drawLine(x, y, x, y);
      }
    }
  }

  /** Get the preferred size. */

  public Dimension preferredSize() {
    // Both sizes follow the parent's size, so the panel must have a parent when it is laid out.
    return minimumSize();
  }

  /** Get the minimum size. */

  public Dimension minimumSize() {
    return getParent().size();
  }

  public void resize(int w, int h) {
    // Revalidating and repainting makes the children and the grid follow the new size.
    super.resize(w, h);
    invalidate();
    validate();
    repaint();
  }

  /** Initialize the grid lines. */

  public void SetGridInfo(boolean bDrawGrid, int gridWidth, int gridHeight, boolean bRepaint) {

    drawGrid = bDrawGrid;
    gridInfo.SetInfo(gridWidth, gridHeight, new Color(128, 128, 128));
    // Dropping the tile makes paint rebuild it with the new spacing.
    gridImage = null;
    repaint();
  }
 
  /** Set the layout. */

  public void setLayout(LayoutManager mgr) {
    super.setLayout(mgr);
    // Only a null layout shows the grid. Any layout manager hides it.
    useGrid = mgr == null;
    layout();
    repaint();
  }

  /** Set the foreground. */

  public void setForeground(Color c) {
    // Null or an unchanged colour is ignored. Otherwise the tile is dropped so it is rebuilt in
    // the new colour.
    if(getForeground().equals(c) || c == null) {
      return;
    } else {
      gridImage = null;
      super.setForeground(c);
      invalidate();
    }
  }

  /** Set the background. */

  public void setBackground(Color c) {
    // Same rule as setForeground. The tile's clearRect depends on the background.
    if(getBackground().equals(c) || c == null) {
      return;
    } else {
      gridImage = null;
      super.setBackground(c);
      invalidate();
    }
  }

  static {
    System.loadLibrary("jblender");
  }

  public native int SendMessage(int hwnd, int msg, int wparam, int lparam);

  private Image gridImage;
  int w = 500;
  int h = 500;
  private boolean drawGrid = false;
  private JBlenderPanelGridInfo gridInfo =
    new JBlenderPanelGridInfo();
  private ControlDesignTimeInterface panelDesignInterface;
  private boolean useGrid = false;

  private static final boolean useFeedback = false;

  private int selectionwnd;

  // Redrawing selection handles.
  public static final int WM_USER = 1024;
  /**
   * A message id in the user range, 1024 + 10 = 1034.
   */
  public static final int WM_REDRAW_SELECTIONS = (WM_USER + 10);

  static final int barSize = 2;

  private void drawFeedbackRect(Graphics g, Component c, Rectangle r) {
  }

  private void eraseFeedbackRect(Graphics g, Component c, Rectangle r) {
    drawFeedbackRect(g, c, r);
  }

  private Point midpoint(Rectangle r) {
    // Example: the rectangle (10, 20, 30, 40) has its midpoint at (25, 40).
    return new Point(r.x + r.width/2, r.y + r.height/2);
  }

  /** Calculate flow layout insertion point. */

  private int flowLayoutPosition(Container c, int x, int y, Rectangle pos)
  {
    Component clist[] = c.getComponents();
    // -1 means append at the end. An empty container always appends.
    if (clist.length == 0) { return -1; }

    int minDist = Integer.MAX_VALUE;
    int minIndex = 0;
    int placement = 0;
    int maxy = 0;
    for (int i = 0; i < clist.length; i++) {
      Rectangle r = clist[i].bounds();
      Point mid = midpoint(r);
      if (maxy < r.y + r.height) { maxy = r.y + r.height; }
      // Squared distance keeps the ordering without a square root.
      int dist = (mid.x-x)*(mid.x-x)+(mid.y-y)*(mid.y-y);
      if (dist < minDist) {
        minDist = dist;
        minIndex = i;
        // Insert before the nearest component when the point is left of its centre, and after it
        // otherwise.
        placement = (x < mid.x) ? -1 : 1;
      }
    }

    // A point more than 10 pixels below the lowest component appends after the last one.
    if (y > maxy + 10) { minIndex = clist.length-1; placement = 1; }

    // draw rectangle
    Rectangle r = clist[minIndex].bounds();
    if (placement == -1) {
      // A 2-pixel bar one pixel left of the target; the else branch puts it one pixel right.
      pos.x = r.x - 1 - 2 /* width of rectangle */ ;
    } else {
      pos.x = r.x + r.width + 1;
    }
    pos.y = r.y;
    pos.width = 2;
    pos.height = r.height;

    // "After" means before the next component. Past the last one this becomes -1, e.g. index 2 of
    // 3 goes to 3, then -1.
    if (placement == 1) { minIndex++; }
    return (minIndex == clist.length) ? -1 : minIndex;
    // insertBefore clist[minIndex]; -1 for end.
  }

  /** Calculate GridLayout insertion point. */

  private int gridLayoutPosition(Container c, int x, int y, Rectangle pos) {
    // find component that contains X and Y point.
    Component clist[] = c.getComponents();
    GridLayout gl = (GridLayout)c.getLayout();

    Rectangle r = new Rectangle();
    int index = -1;
    for (int i = 0; i < clist.length; i++) {
      r = clist[i].bounds();
      // Cells are grown by the gaps, so points between cells still hit one. If cells overlap, the
      // last match wins.
      r.grow(gl.getHgap(), gl.getVgap());
      if (r.inside(x, y)) { index = i; }
    }
    // No hit: the bar goes right of the last cell, whose grown bounds remain in r from the loop.
    if (index == -1) {
      if (clist.length == 0) {
        // -2 marks an empty container. DrawFeedBack also returns -2 when there is no layout
        // manager.
        return -2;  // size of container.
      }
      // no component near, so add at end.
      pos.x = r.x + r.width; /* right side. */;
      pos.y = r.y; /* top of last cell. */
      pos.width = 2;
      pos.height = r.height;
    } else {
      // The feedback covers the whole hit cell, gaps included.
      r = clist[index].bounds();
      r.grow(gl.getHgap(), gl.getVgap());
      pos.x = r.x;
      pos.y = r.y;
      pos.width = r.width;
      pos.height = r.height;
    }
    return index;
  }

  /** Return the BorderLayout position for a component inserted at X, Y into a container. */

  private int borderLayoutPosition(Container c, int x, int y, Rectangle pos) {
    return -1;
  }

  /** Find insertion point for grid bag layout. */

  private int gridBagLayoutPosition(Container c, int x, int y, Rectangle pos)
  {
    return -1;
  }

  Rectangle lastPos = new Rectangle(); // Last feedback rectangle
  int lastmode;
  Component lastcomp; // last component drawn with.


  /** Compute the insertion point feedback rectangle. */


  public int DrawFeedBack(int X, int Y, int On, 
  ControlDesignTimeInterface  designTimeInterface) {
    // The old position is kept in lastPos.
    // The new position is kept in r.
    int ninsert = -1;

    // On 0 forgets the last rectangle and returns -1.
    if (On == 0) {
      if (this.lastmode == 1) {
        // Reset the old feedback rect if one exists.
        lastPos.x = 0;
        lastPos.y = 0;
        lastPos.width = 0;
        lastPos.height = 0;
        lastmode = 0;
      }
    } else {
      // about to compute feedback.
      Component c = designTimeInterface.GetComponent();
      Component drawWith = null;
      Rectangle r = new Rectangle();

      // Walks up to the first Container, shifting X and Y by each non-container's location into
      // that container's coordinates.
      for(;c != null; c = c.getParent()) {
        if (c instanceof Container) { break; }
        Point loc = c.location();
        X += loc.x;
        Y += loc.y;
      }

      LayoutManager lm = ((Container)c).getLayout();
      // -2 tells the caller the container places children freely. Otherwise the result is the
      // index to insert before, or -1 to append.
      if (lm == null) {
        // c is a container with no layout manager.
        return -2;
      } else if (lm instanceof FlowLayout) {
        ninsert = flowLayoutPosition((Container)c, X, Y, r);
      } else if (lm instanceof GridLayout) {
        ninsert = gridLayoutPosition((Container)c, X, Y, r);
      } else if (lm instanceof GridBagLayout) {
        ninsert = gridBagLayoutPosition((Container)c, X, Y, r);
      } else if (lm instanceof BorderLayout) {
        ninsert = borderLayoutPosition((Container)c, X, Y, r);
      }

      // Rectangle.equals compares both position and size.
      boolean posChanged = lastPos.equals(r) == false;

      if (lastmode == 1 && posChanged) {
      }

      if (lastmode != 0 && posChanged == false) {
      }
      // The mode and rectangle are kept to compare against on the next call.
      lastmode = On;
      lastPos = r;
      lastcomp = drawWith;
    }
    return ninsert;
  }
}
