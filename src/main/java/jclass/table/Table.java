package jclass.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.util.Hashtable;
import java.util.Vector;

/**
A grid of cells in rows and columns, with optional row and column labels,
drawn in clips and scrolled horizontally by its scrollbar. The values of the
cells come from the JCCellValueListeners, those of the labels (row -1 for
the column labels, column -1 for the row labels) from the
JCLabelValueListeners. Pressing a cell selects it; dragging the edge of a
label resizes its column or row.
<p>
Alignment is 0-8 (code % 3: left, centre, right; code / 3: top, middle,
bottom). Border types: 0 none, 1 etched in, 2 etched out, 3 in, 4 out, 5
plain, 6 frame in, 7 frame out. Border sides: 1 top, 2 bottom, 4 left, 8
right.
@see JCTable
*/
public class Table extends Container
{
    static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 12);

    /** Bit 1: scroll horizontally by whole columns. */
    int jump = 0;
    /** The clip of the cells. */
    Clip clip;
    Clip[] clip_list;
    /** While false, changes and scrolls are not drawn; see setRepaint. */
    boolean repaint = true;
    /** True while the clips are being shifted. */
    boolean scrolling = false;
    /** The first column shown. */
    int left_column = 0;
    boolean isJCTable = false;
    int shadow_thickness = 1;
    Vector span_list = new Vector();
    boolean selected_fg_set = false;
    boolean selected_bg_set = false;
    Color selected_fg;
    Color selected_bg;

    int rows;
    int columns;
    Chain row_heights;
    Chain column_widths;
    int row_label_width = 0;
    int column_label_height = 0;
    TblScrollbar horiz_sb;
    Hashtable attributes = new Hashtable();
    Hashtable selected = new Hashtable();
    Vector value_listeners = new Vector();
    Vector label_listeners = new Vector();
    Vector paint_listeners = new Vector();
    Vector resize_listeners = new Vector();
    Vector scroll_listeners = new Vector();

    /**
     * A table of the given rows (20 pixels high) and columns (80 wide),
     * without labels.
     */
    public Table(int rows, int columns)
    {
	this.rows = rows;
	this.columns = columns;
	row_heights = new Chain(rows);
	column_widths = new Chain(columns);
	if (rows > 0) row_heights.setValue(0, rows-1, 20);
	if (columns > 0) column_widths.setValue(0, columns-1, 80);
	clip = new Clip(this, Clip.CELLS);
	clip_list = new Clip[] {clip, new Clip(this, Clip.COLUMN_LABELS),
				new Clip(this, Clip.ROW_LABELS)};
	for (int i = 0; i < clip_list.length; i++) {
	    clip_list[i].setBackground(Color.lightGray);
	    add(clip_list[i]);
	}
	add(horiz_sb = new TblScrollbar(this, Scrollbar.HORIZONTAL));
    }

    public void addCellValueListener(JCCellValueListener l) { value_listeners.addElement(l); }
    public void addLabelValueListener(JCLabelValueListener l) { label_listeners.addElement(l); }
    public void addPaintListener(JCPaintListener l) { paint_listeners.addElement(l); }
    public void addResizeCellListener(JCResizeCellListener l) { resize_listeners.addElement(l); }
    public void addScrollListener(JCScrollListener l) { scroll_listeners.addElement(l); }

    /** Sets the width of column c; column -1 is the row labels (0 hides them). */
    public void setColumnWidth(int c, int width)
    {
	if (c < 0)
	    row_label_width = width;
	else
	    column_widths.setValue(c, c, width);
	changed();
    }

    /** Sets the height of row r; row -1 is the column labels (0 hides them). */
    public void setRowHeight(int r, int height)
    {
	if (r < 0)
	    column_label_height = height;
	else
	    row_heights.setValue(r, r, height);
	changed();
    }

    /** Makes the cells of range one cell, drawn with its top-left cell's value. */
    public void addSpan(JCCellRange range)
    {
	span_list.addElement(range);
	changed();
    }

    /** Bit 1 of jump makes the table scroll horizontally by whole columns. */
    public void setJumpScroll(int jump)
    {
	this.jump = jump;
    }

    /**
     * Turned off, changes and scrolls are not drawn; turned on again, the
     * clips catch up with the scrollbar and everything is drawn.
     */
    public void setRepaint(boolean on)
    {
	repaint = on;
	changed();
    }

    public void setSelectedForeground(Color c)
    {
	selected_fg = c;
	selected_fg_set = true;
	changed();
    }

    public void setSelectedBackground(Color c)
    {
	selected_bg = c;
	selected_bg_set = true;
	changed();
    }

    public void setSelected(int r, int c, boolean on)
    {
	if (on)
	    selected.put(r+","+c, Boolean.TRUE);
	else
	    selected.remove(r+","+c);
	changed();
    }

    boolean isSelected(int r, int c)
    {
	return selected.containsKey(r+","+c);
    }

    /** A press on cell r,c (a spanned cell counts as its span's top-left) selects it alone. */
    void cellPressed(int r, int c)
    {
	selected.clear();
	setSelected(r, c, true);
    }

    private void setAttribute(String name, int r, int c, Object value)
    {
	attributes.put(name+r+","+c, value);
	changed();
    }

    private Object getAttribute(String name, int r, int c, Object def)
    {
	Object v = attributes.get(name+r+","+c);
	return v != null ? v : def;
    }

    public void setAlignment(int r, int c, int align) { setAttribute("a", r, c, new Integer(align)); }
    public void setBorderType(int r, int c, int type) { setAttribute("t", r, c, new Integer(type)); }
    public void setBorderSides(int r, int c, int sides) { setAttribute("s", r, c, new Integer(sides)); }
    public void setFont(int r, int c, Font f) { setAttribute("f", r, c, f); }
    public void setForeground(int r, int c, Color color) { setAttribute("fg", r, c, color); }
    public void setBackground(int r, int c, Color color) { setAttribute("bg", r, c, color); }

    /** Middle-left for cells, middle-centre for labels, unless set. */
    int getAlignment(int r, int c)
    {
	return ((Integer)getAttribute("a", r, c, new Integer(r < 0 || c < 0 ? 4 : 3))).intValue();
    }

    /** 4 (out) unless set. */
    int getBorderType(int r, int c)
    {
	return ((Integer)getAttribute("t", r, c, new Integer(4))).intValue();
    }

    /** All four sides unless set. */
    int getBorderSides(int r, int c)
    {
	return ((Integer)getAttribute("s", r, c, new Integer(15))).intValue();
    }

    /** The cell's font; else the table's, else 12-point Dialog. */
    Font getFont(int r, int c)
    {
	Font f = getFont();
	return (Font)getAttribute("f", r, c, f != null ? f : DEFAULT_FONT);
    }

    /** Black unless set. */
    Color getForeground(int r, int c)
    {
	return (Color)getAttribute("fg", r, c, Color.black);
    }

    /** White for cells, light grey for labels, unless set. */
    Color getBackground(int r, int c)
    {
	return (Color)getAttribute("bg", r, c, r < 0 || c < 0 ? Color.lightGray : Color.white);
    }

    /**
     * The value of cell r,c from the cell value listeners, or of a label from
     * the label value listeners; null when none sets it.
     */
    Object getCell(int r, int c)
    {
	JCValueEvent ev = new JCValueEvent(this, r, c, null);
	if (r >= 0 && c >= 0) {
	    for (int i = 0; i < value_listeners.size(); i++)
		((JCCellValueListener)value_listeners.elementAt(i)).cellValue(ev);
	} else if (r >= 0 || c >= 0) {
	    for (int i = 0; i < label_listeners.size(); i++) {
		JCLabelValueListener l = (JCLabelValueListener)label_listeners.elementAt(i);
		if (r < 0)
		    l.columnLabelValue(ev);
		else
		    l.rowLabelValue(ev);
	    }
	}
	return ev.getValue();
    }

    /** The component shown in cell r,c; a plain Table has none. */
    Component getComponent(int r, int c)
    {
	return null;
    }

    /** Whether the in-cell editor is shown; a plain Table has none. */
    boolean hasText()
    {
	return false;
    }

    /** The column under x, in the columns' pixels, or -1. */
    int XtoColumn(int x)
    {
	return column_widths.getIndex(x);
    }

    /** The row under y, in the rows' pixels, or -1. */
    int YtoRow(int y)
    {
	return row_heights.getIndex(y);
    }

    /** The top-left pixel of cell r,c in its clip, before scrolling. */
    void getPosition(int r, int c, Point p)
    {
	p.x = (c < 0) ? 0 : column_widths.getPosition(c);
	p.y = (r < 0) ? 0 : row_heights.getPosition(r);
    }

    /** The bounds of cell r,c alone in its clip, before scrolling. */
    void getBoundsInternal(int r, int c, Rectangle rect)
    {
	Point p = new Point();
	getPosition(r, c, p);
	rect.reshape(p.x, p.y, (c < 0) ? row_label_width : column_widths.getValue(c),
		     (r < 0) ? column_label_height : row_heights.getValue(r));
    }

    /** Redraws after a change, unless repaint is off. */
    void changed()
    {
	if (!repaint)
	    return;
	doLayout();
	for (int i = 0; i < clip_list.length; i++)
	    clip_list[i].repaint();
    }

    /**
     * Lays the labels, the cells and the scrollbar out, sets the bar's range
     * to the columns' width and moves the horizontal clips to its value.
     */
    public void doLayout()
    {
	Dimension d = size();
	int sb = horiz_sb.getPreferredSize().height;
	int x = row_label_width, y = column_label_height;
	clip.setBounds(x, y, d.width - x, d.height - y - sb);
	clip_list[1].setBounds(x, 0, d.width - x, y);
	clip_list[2].setBounds(0, y, x, d.height - y - sb);
	horiz_sb.setBounds(x, d.height - sb, d.width - x, sb);
	int w = Math.max(1, d.width - x);
	horiz_sb.setValues(horiz_sb.getValue(), w, 0,
			   Math.max(w, column_widths.getPosition(columns)));
	horiz_sb.setBlockIncrement(w);
	horiz_sb.setUnitIncrement(10);
	int v = horiz_sb.getValue();
	if (repaint && v != clip.horiz_origin) {
	    for (int i = 0; i < clip_list.length; i++)
		if (clip_list[i].isHorizontal())
		    clip_list[i].horiz_origin = v;
	    left_column = XtoColumn(v);
	    if (hasText())
		Text.move(((JCTable)this).text, Scrollbar.HORIZONTAL, v);
	}
	if (isJCTable)
	    Widget.scroll((JCTable)this, 1);
    }

    public Dimension preferredSize()
    {
	return new Dimension(row_label_width + column_widths.getPosition(columns),
			     column_label_height + row_heights.getPosition(rows)
			     + horiz_sb.getPreferredSize().height);
    }

    /** Fills the corners that no clip covers. */
    public void paint(Graphics g)
    {
	Dimension d = size();
	g.setColor(Color.lightGray);
	g.fillRect(0, 0, row_label_width, column_label_height);
	g.fillRect(0, d.height - horiz_sb.size().height, row_label_width, d.height);
	super.paint(g);
    }
}
