package jclass.table;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

/**
One visible area of a table: the cells, the column labels (row -1) or the row
labels (column -1). It draws its cells with JCCell, shifted by its origins,
and holds the components of the cells. A press on a cell enters it; a drag
from a label's edge resizes its column or row.
*/
class Clip extends Panel
{
    static final int CELLS = 0;
    static final int COLUMN_LABELS = 1;
    static final int ROW_LABELS = 2;

    Table table;
    int type;
    int horiz_origin = 0;
    int vert_origin = 0;
    private int resizing = -1;		// the column or row being resized

    Clip(Table t, int type)
    {
	table = t;
	this.type = type;
	setLayout(null);
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    /** Whether the clip scrolls with the horizontal scrollbar. */
    boolean isHorizontal()
    {
	return type != ROW_LABELS;
    }

    /**
     * The x, in the columns' pixels, where the clip's scrolled area begins:
     * every clip starts at the first column, so this is 0.
     */
    int xOffset()
    {
	return 0;
    }

    void copyArea(Graphics g, int x, int y, int w, int h, int dx, int dy)
    {
	g.copyArea(x, y, w, h, dx, dy);
    }

    public void update(Graphics g)
    {
	paint(g);
    }

    public void paint(Graphics g)
    {
	Rectangle r = g.getClipBounds();
	paint(g, r != null ? r : new Rectangle(0, 0, size().width, size().height));
    }

    /**
     * Paints the cells that meet r (in the clip's pixels); with a null g it
     * paints through its own Graphics, when it is shown. The cell clip tells
     * the paint listeners before and after.
     */
    void paint(Graphics g, Rectangle r)
    {
	if (g == null) {
	    if ((g = getGraphics()) != null) {
		paint(g, r);
		g.dispose();
	    }
	    return;
	}
	Table t = table;
	JCPaintEvent ev = new JCPaintEvent(t);
	for (int i = 0; type == CELLS && i < t.paint_listeners.size(); i++)
	    ((JCPaintListener)t.paint_listeners.elementAt(i)).paintBegin(ev);
	Graphics gc = g.create();
	gc.clipRect(r.x, r.y, r.width, r.height);
	gc.setColor(getBackground());
	gc.fillRect(r.x, r.y, r.width, r.height);
	int r0 = -1, r1 = -1, c0 = -1, c1 = -1;
	if (type != COLUMN_LABELS) {
	    r0 = Math.max(0, t.YtoRow(r.y + vert_origin));
	    r1 = t.YtoRow(r.y + r.height - 1 + vert_origin);
	    r1 = (r1 < 0) ? t.rows - 1 : r1;
	}
	if (type != ROW_LABELS) {
	    c0 = Math.max(0, t.XtoColumn(r.x + horiz_origin));
	    c1 = t.XtoColumn(r.x + r.width - 1 + horiz_origin);
	    c1 = (c1 < 0) ? t.columns - 1 : c1;
	}
	Hashtable spans = new Hashtable();
	JCCell cell = null;
	for (int row = r0; row <= r1; row++)
	    for (int col = c0; col <= c1; col++) {
		cell = (cell == null) ? JCCell.create(this, row, col) : cell.reset(this, row, col);
		cell.setValues();
		// a span is drawn once, from whichever of its cells comes first
		if (cell.spanned && spans.put(cell.overflow_row+","+cell.overflow_col, cell) != null)
		    continue;
		draw(gc, cell);
	    }
	gc.dispose();
	for (int i = 0; type == CELLS && i < t.paint_listeners.size(); i++)
	    ((JCPaintListener)t.paint_listeners.elementAt(i)).paintEnd(ev);
    }

    /**
     * Fills the cell with its background, draws the border sides it has (1
     * top, 2 bottom, 4 left, 8 right; types 1, 3 and 6 are sunk) and draws the
     * value in a box of its own size placed by the cell's alignment.
     */
    private void draw(Graphics g, JCCell cell)
    {
	cell.setForeground();
	cell.setBackground();
	int x = cell.x - horiz_origin, y = cell.y - vert_origin, w = cell.width, h = cell.height;
	g.setColor(cell.bg);
	g.fillRect(x, y, w, h);
	int th = (cell.border == 0) ? 0 : cell.shadow_thickness;
	boolean in = cell.border == 1 || cell.border == 3 || cell.border == 6;
	for (int i = 0; i < th; i++) {
	    g.setColor(in ? cell.bottom_shadow : cell.top_shadow);
	    if ((cell.sides & 1) != 0) g.drawLine(x, y+i, x+w-1, y+i);
	    if ((cell.sides & 4) != 0) g.drawLine(x+i, y, x+i, y+h-1);
	    g.setColor(in ? cell.top_shadow : cell.bottom_shadow);
	    if ((cell.sides & 2) != 0) g.drawLine(x, y+h-1-i, x+w-1, y+h-1-i);
	    if ((cell.sides & 8) != 0) g.drawLine(x+w-1-i, y, x+w-1-i, y+h-1);
	}
	if (cell.font == null)
	    return;
	Rectangle in_r = new Rectangle(x+th+1, y+th+1, w-2*th-2, h-2*th-2);
	int a = cell.alignment;
	Rectangle box = new Rectangle(in_r.x, in_r.y, cell.str_width, cell.str_height);
	if (JCCell.isRight(a))
	    box.x += in_r.width - box.width;
	else if (JCCell.isCenter(a))
	    box.x += (in_r.width - box.width) / 2;
	if (JCCell.isBottom(a))
	    box.y += in_r.height - box.height;
	else if (JCCell.isMiddle(a))
	    box.y += (in_r.height - box.height) / 2;
	Graphics gc = g.create();
	gc.clipRect(in_r.x, in_r.y, in_r.width, in_r.height);
	gc.setFont(cell.font);
	gc.setColor(cell.fg);
	cell.draw(gc, box, new Rectangle(x, y, w, h));
	gc.dispose();
    }

    protected void processMouseEvent(MouseEvent e)
    {
	super.processMouseEvent(e);
	Table t = table;
	int x = e.getX() + horiz_origin, y = e.getY() + vert_origin;
	if (type == CELLS) {
	    int r = t.YtoRow(y), c = t.XtoColumn(x);
	    if (e.getID() == MouseEvent.MOUSE_PRESSED && r >= 0 && c >= 0) {
		JCCellRange range = new JCCellRange();
		if (Span.find(t, r, c, range, new Dimension()) != -999) {
		    r = range.start_row;
		    c = range.start_column;
		}
		t.cellPressed(r, c);
	    }
	    return;
	}
	boolean horiz = type == COLUMN_LABELS;
	Chain sizes = horiz ? t.column_widths : t.row_heights;
	int pos = horiz ? x : y;
	if (e.getID() == MouseEvent.MOUSE_PRESSED) {
	    // the column or row whose far edge is within 3 pixels
	    int k = sizes.getIndex(pos);
	    if (k < 0)
		k = sizes.size();
	    if (k > 0 && pos - sizes.getPosition(k) <= 3)
		k--;
	    else if (k >= sizes.size() || sizes.getPosition(k+1) - pos > 3)
		return;
	    resizing = k;
	    int s = sizes.getValue(k);
	    JCResizeCellEvent ev = new JCResizeCellEvent(t, horiz ? -1 : k, horiz ? k : -1, s, s);
	    for (int i = 0; i < t.resize_listeners.size(); i++)
		((JCResizeCellListener)t.resize_listeners.elementAt(i)).resizeCellBegin(ev);
	} else if (e.getID() == MouseEvent.MOUSE_RELEASED && resizing >= 0) {
	    int k = resizing;
	    resizing = -1;
	    JCResizeCellEvent ev = new JCResizeCellEvent(t, horiz ? -1 : k, horiz ? k : -1,
		    sizes.getValue(k), Math.max(1, pos - sizes.getPosition(k)));
	    for (int i = 0; i < t.resize_listeners.size(); i++)
		((JCResizeCellListener)t.resize_listeners.elementAt(i)).resizeCellEnd(ev);
	    if (horiz)
		t.setColumnWidth(k, ev.getNewSize());
	    else
		t.setRowHeight(k, ev.getNewSize());
	}
    }
}
