/*
 * Keeps rows as a Vector of cell-string Vectors, alongside a Vector of Boolean selection flags.
 * Each method that adds or clears rows keeps the two Vectors the same length. The number of
 * columns is the largest of the sizes array, the headings array and any row. doLayout sets both
 * scroll bars from the row count and the total column width. paint draws through an off-screen
 * image, offset by the scroll values. Presses in the heading row can start a column resize, which
 * later drags carry out. Presses below the heading row go to pressRow.
 */
package symantec.itools.awt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

/**
 * A list of rows with several columns under a line of headings. Cells hold text; a cell never
 * set reads as "". A click selects a row (in multiple mode, control-click toggles one and
 * shift-click extends the selection); a double-click sends an action event. When column resizing
 * is allowed, a heading's right edge can be dragged.
 */
public class MultiList extends Panel implements AdjustmentListener
{
	public MultiList()
	{
		// Uses Panel's setLayout because the override here ignores every layout; with no layout,
		// the scroll bars stay where doLayout puts them.
		super.setLayout(null);
		sbVert = new Scrollbar(Scrollbar.VERTICAL);
		sbHorz = new Scrollbar(Scrollbar.HORIZONTAL);
		sbVert.addAdjustmentListener(this);
		sbHorz.addAdjustmentListener(this);
		add(sbVert);
		add(sbHorz);
		// Both masks are needed so that presses and drags reach the process methods without
		// registered listeners.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	public void setHeadingFont(Font f) throws PropertyVetoException
	{
		headingFont = f;
		redraw();
	}

	public void setCellFont(Font f) throws PropertyVetoException
	{
		cellFont = f;
		redraw();
	}

	public void setMultipleMode(boolean b) throws PropertyVetoException
	{
		multipleMode = b;
	}

	public void setAllowResizingOfColumns(boolean b) throws PropertyVetoException
	{
		allowResizing = b;
	}

	/**
	 * Column widths in pixels, as decimal strings.
	 */
	public void setColumnSizes(String[] sizes) throws PropertyVetoException
	{
		columnSizes = new int[sizes.length];
		for (int i = 0; i < sizes.length; i++)
			columnSizes[i] = Integer.parseInt(sizes[i].trim());
		redraw();
	}

	/**
	 * "Left", "Center" or "Right" per column.
	 */
	public void setColumnAlignments(String[] aligns) throws PropertyVetoException
	{
		columnAlignments = aligns;
		redraw();
	}

	public void setHeadings(String[] headings) throws PropertyVetoException
	{
		this.headings = headings;
		redraw();
	}

	public void setHeading(String text, int col) throws PropertyVetoException
	{
		if (headings == null || col >= headings.length)
		{
			// The array grows to exactly col + 1 entries, copying the old ones; new slots stay
			// null and draw no text.
			String[] h = new String[col + 1];
			for (int i = 0; headings != null && i < headings.length; i++)
				h[i] = headings[i];
			headings = h;
		}
		headings[col] = text;
		redraw();
	}

	/**
	 * Replaces every row; each item is one row whose cells are separated by ';'.
	 */
	public void setListItems(String[] items) throws PropertyVetoException
	{
		rows.removeAllElements();
		selected.removeAllElements();
		for (int i = 0; i < items.length; i++)
		{
			Vector cells = new Vector();
			String item = items[i] == null ? "" : items[i];
			int start = 0, end;
			// Empty cells are kept: "a;;b" gives "a", "" and "b", and an item ending in ';' gets a
			// trailing empty cell.
			while ((end = item.indexOf(';', start)) >= 0)
			{
				cells.addElement(item.substring(start, end));
				start = end + 1;
			}
			cells.addElement(item.substring(start));
			rows.addElement(cells);
			// Each new row starts unselected so that selected stays as long as rows.
			selected.addElement(Boolean.FALSE);
		}
		redraw();
	}

	/**
	 * Sets a cell's text, creating the row and cells as needed. A negative row or column is
	 * ignored.
	 */
	public void addTextCell(int row, int col, String text)
	{
		if (row < 0 || col < 0)
			return;
		// Missing rows are appended empty: addTextCell(3, 1, "x") on an empty list creates rows 0
		// to 3, and row 3 gets "" then "x".
		while (rows.size() <= row)
		{
			rows.addElement(new Vector());
			selected.addElement(Boolean.FALSE);
		}
		Vector cells = (Vector) rows.elementAt(row);
		while (cells.size() <= col)
			cells.addElement("");
		cells.setElementAt(text, col);
		redraw();
	}

	/**
	 * The text stored in a cell (the same object), or "" for a cell that holds none.
	 */
	public String getCellText(int row, int col)
	{
		if (row < 0 || row >= rows.size() || col < 0)
			return "";
		Vector cells = (Vector) rows.elementAt(row);
		// A null stored through addTextCell also reads as "".
		return col < cells.size() && cells.elementAt(col) != null ? (String) cells.elementAt(col) : "";
	}

	public int getNumberOfRows()
	{
		return rows.size();
	}

	/**
	 * The first selected row, or -1.
	 */
	public int getSelectedRow()
	{
		for (int i = 0; i < selected.size(); i++)
			if (isSelected(i))
				return i;
		return -1;
	}

	/**
	 * The selected rows in ascending order; empty when none is selected.
	 */
	public int[] getSelectedRows()
	{
		int n = 0;
		for (int i = 0; i < selected.size(); i++)
			if (isSelected(i))
				n++;
		int[] result = new int[n];
		n = 0;
		for (int i = 0; i < selected.size(); i++)
			if (isSelected(i))
				result[n++] = i;
		return result;
	}

	boolean isSelected(int row)
	{
		// Throws for a row outside selected; the callers loop over its size or pass rows already
		// checked against rows.
		return ((Boolean) selected.elementAt(row)).booleanValue();
	}

	public void clear()
	{
		rows.removeAllElements();
		selected.removeAllElements();
		redraw();
	}

	public void selectAll()
	{
		for (int i = 0; i < selected.size(); i++)
			selected.setElementAt(Boolean.TRUE, i);
		redraw();
	}

	public void deselectAll()
	{
		for (int i = 0; i < selected.size(); i++)
			selected.setElementAt(Boolean.FALSE, i);
		redraw();
	}

	public void redraw()
	{
		doLayout();
		repaint();
	}

	public void addActionListener(ActionListener l)
	{
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}

	public void removeActionListener(ActionListener l)
	{
		actionListener = AWTEventMulticaster.remove(actionListener, l);
	}

	public void setLayout(java.awt.LayoutManager mgr)
	{
		// The scroll bars are placed by doLayout whatever layout the caller sets.
	}

	int rowHeight()
	{
		return getFontMetrics(cellFont()).getHeight() + 2;
	}

	int headingHeight()
	{
		return getFontMetrics(headingFont != null ? headingFont : cellFont()).getHeight() + 4;
	}

	Font cellFont()
	{
		if (cellFont != null)
			return cellFont;
		return getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12);
	}

	int columnCount()
	{
		int n = columnSizes != null ? columnSizes.length : 0;
		if (headings != null && headings.length > n)
			n = headings.length;
		for (int i = 0; i < rows.size(); i++)
			n = Math.max(n, ((Vector) rows.elementAt(i)).size());
		return n;
	}

	int columnWidth(int col)
	{
		// Columns past the sizes array, or all columns when no sizes are set, are 100 pixels wide.
		return columnSizes != null && col < columnSizes.length ? columnSizes[col] : 100;
	}

	int totalWidth()
	{
		int w = 0;
		for (int i = 0; i < columnCount(); i++)
			w += columnWidth(i);
		return w;
	}

	public void doLayout()
	{
		Dimension d = getSize();
		int sb = 16;
		// Number of whole rows between the headings and the horizontal bar, at least 1: with
		// height 200, a 19-pixel heading and 17-pixel rows, (200 − 19 − 16) / 17 = 9.
		int visibleRows = Math.max(1, (d.height - headingHeight() - sb) / rowHeight());
		sbVert.setBounds(d.width - sb, 0, sb, Math.max(0, d.height - sb));
		sbHorz.setBounds(0, d.height - sb, Math.max(0, d.width - sb), sb);
		// The value is clamped so the last page stays full, and the maximum is at least
		// visibleRows; with 30 rows and 9 visible, the value runs from 0 to 21.
		sbVert.setValues(Math.min(sbVert.getValue(), Math.max(0, rows.size() - visibleRows)), visibleRows, 0, Math.max(visibleRows, rows.size()));
		int view = Math.max(1, d.width - sb);
		// Same scheme in pixels, where the view is the width left of the vertical bar.
		sbHorz.setValues(Math.min(sbHorz.getValue(), Math.max(0, totalWidth() - view)), view, 0, Math.max(view, totalWidth()));
		sbHorz.setUnitIncrement(10);
		sbHorz.setBlockIncrement(view);
		sbVert.setBlockIncrement(visibleRows);
	}

	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		repaint();
	}

	public void update(Graphics g)
	{
		// Skips the default clearing; paint fills the area it draws.
		paint(g);
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		int w = Math.max(1, d.width - 16), h = Math.max(1, d.height - 16);
		// The buffer is remade only when the area inside the bars changes size. createImage
		// returns null while the panel is not displayable, and drawing then goes straight to g.
		if (buffer == null || buffer.getWidth(null) != w || buffer.getHeight(null) != h)
			buffer = createImage(w, h);
		Graphics bg = buffer != null ? buffer.getGraphics() : g;
		bg.setColor(getBackground() != null ? getBackground() : Color.white);
		bg.fillRect(0, 0, w, h);
		int hh = headingHeight(), rh = rowHeight();
		// Everything is shifted left by the horizontal scroll value, so column edges can fall at
		// negative x.
		int x0 = -sbHorz.getValue();
		// headings
		bg.setColor(Color.lightGray);
		bg.fillRect(0, 0, w, hh);
		bg.setFont(headingFont != null ? headingFont : cellFont());
		int x = x0;
		for (int c = 0; c < columnCount(); c++)
		{
			int cw = columnWidth(c);
			bg.setColor(Color.white);
			bg.drawLine(x, 0, x + cw - 1, 0);
			bg.drawLine(x, 0, x, hh - 1);
			bg.setColor(Color.gray);
			bg.drawLine(x + cw - 1, 0, x + cw - 1, hh - 1);
			bg.drawLine(x, hh - 1, x + cw - 1, hh - 1);
			bg.setColor(Color.black);
			if (headings != null && c < headings.length && headings[c] != null)
				drawText(bg, headings[c], c, x, hh - 4 - bg.getFontMetrics().getDescent());
			x += cw;
		}
		// cells
		bg.setFont(cellFont());
		int top = sbVert.getValue();
		// Starts at the first row shown by the vertical bar and stops at the last row or at the
		// bottom of the buffer.
		for (int r = top, y = hh; r < rows.size() && y < h; r++, y += rh)
		{
			boolean sel = isSelected(r);
			if (sel)
			{
				bg.setColor(new Color(0, 0, 128));
				// The highlight spans the columns' total width, cut off at the buffer width.
				bg.fillRect(0, y, Math.min(w, x0 + totalWidth()), rh);
			}
			bg.setColor(sel ? Color.white : (getForeground() != null ? getForeground() : Color.black));
			x = x0;
			for (int c = 0; c < columnCount(); c++)
			{
				drawText(bg, getCellText(r, c), c, x, y + rh - 2 - bg.getFontMetrics().getDescent());
				x += columnWidth(c);
			}
		}
		if (bg != g)
		{
			// Only the buffer's Graphics is disposed here; g belongs to the caller.
			bg.dispose();
			g.drawImage(buffer, 0, 0, this);
		}
		g.setColor(Color.lightGray);
		// Fills the square between the two scroll bars.
		g.fillRect(w, h, 16, 16);
	}

	void drawText(Graphics g, String s, int col, int x, int baseline)
	{
		int cw = columnWidth(col);
		FontMetrics fm = g.getFontMetrics();
		int sw = fm.stringWidth(s);
		String a = columnAlignments != null && col < columnAlignments.length ? columnAlignments[col] : "Left";
		// Left, which is also used for unknown strings, indents 3 pixels. With a column width of
		// 100 and text width 40, left draws at x+3, Center at x+30 and Right at x+57.
		int tx = x + 3;
		if ("Center".equalsIgnoreCase(a))
			tx = x + (cw - sw) / 2;
		else if ("Right".equalsIgnoreCase(a))
			tx = x + cw - sw - 3;
		// The clip, one pixel narrower than the column, keeps long text out of the next column.
		// Its origin moves to x, so the text position is made relative to x.
		Graphics cg = g.create(x, 0, Math.max(0, cw - 1), getSize().height);
		cg.drawString(s, tx - x, baseline);
		cg.dispose();
	}

	/**
	 * The column whose right edge is within 3 pixels of x, or -1.
	 */
	int columnEdgeAt(int x)
	{
		// Edges are computed in the same scrolled coordinates that paint uses.
		int edge = -sbHorz.getValue();
		for (int c = 0; c < columnCount(); c++)
		{
			edge += columnWidth(c);
			if (Math.abs(x - edge) <= 3)
				return c;
		}
		return -1;
	}

	protected void processMouseEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
		{
			if (e.getY() < headingHeight())
			{
				resizeCol = allowResizing ? columnEdgeAt(e.getX()) : -1;
				// A resize needs an entry in columnSizes, so the edges of default-width columns
				// cannot be dragged. resizeStart is the offset that turns the pointer x back into
				// a width.
				if (resizeCol >= 0 && columnSizes != null && resizeCol < columnSizes.length)
					resizeStart = e.getX() - columnSizes[resizeCol];
				else
					resizeCol = -1;
			}
			else
				pressRow(sbVert.getValue() + (e.getY() - headingHeight()) / rowHeight(), e);
		}
		else if (e.getID() == MouseEvent.MOUSE_RELEASED)
			resizeCol = -1;
		super.processMouseEvent(e);
	}

	protected void processMouseMotionEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_DRAGGED && resizeCol >= 0)
		{
			// The width follows the pointer, at least 4 pixels: an edge at 150 on a column of
			// width 100 gives resizeStart 50, and a drag to 180 makes the width 130.
			columnSizes[resizeCol] = Math.max(4, e.getX() - resizeStart);
			redraw();
		}
		super.processMouseMotionEvent(e);
	}

	void pressRow(int row, MouseEvent e)
	{
		if (row < 0 || row >= rows.size())
			return;
		// Control toggles one row, shift selects the inclusive range between anchor and row and
		// clears the rest, and a plain click leaves only row selected.
		if (multipleMode && e.isControlDown())
			selected.setElementAt(Boolean.valueOf(!isSelected(row)), row);
		else if (multipleMode && e.isShiftDown() && anchor >= 0 && anchor < rows.size())
		{
			for (int i = 0; i < selected.size(); i++)
				selected.setElementAt(Boolean.valueOf(i >= Math.min(anchor, row) && i <= Math.max(anchor, row)), i);
		}
		else
		{
			for (int i = 0; i < selected.size(); i++)
				selected.setElementAt(Boolean.valueOf(i == row), i);
		}
		// A shift-click keeps the old anchor, so repeated shift-clicks all extend from the same
		// row.
		if (!e.isShiftDown())
			anchor = row;
		repaint();
		// The second press of a double-click fires with the row's first cell as the command.
		if (e.getClickCount() == 2 && actionListener != null)
			actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getCellText(row, 0)));
	}

	public Dimension getPreferredSize()
	{
		// Room for at most 400 pixels of columns plus the vertical bar, and for the headings, six
		// rows and the horizontal bar.
		return new Dimension(Math.min(totalWidth(), 400) + 16, headingHeight() + rowHeight() * 6 + 16);
	}

	Vector rows = new Vector();
	Vector selected = new Vector();
	String[] headings;
	String[] columnAlignments;
	int[] columnSizes;
	Font headingFont;
	Font cellFont;
	boolean multipleMode = false;
	boolean allowResizing = false;
	/**
	 * Row of the last click made without shift, or -1 before any click.
	 */
	int anchor = -1;
	/**
	 * Column whose width follows drags, or -1 when no resize is under way.
	 */
	int resizeCol = -1;
	int resizeStart;
	Scrollbar sbVert;
	Scrollbar sbHorz;
	transient Image buffer;
	transient ActionListener actionListener;
}
