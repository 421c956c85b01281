package jclass.table;

import jclass.bwt.JCAWTEvent;

/**
An event sent to the JCResizeCellListener when the user resizes a column in
the column labels (row -1) or a row in the row labels (column -1).
@see    JCResizeCellListener
*/
public class JCResizeCellEvent extends JCAWTEvent
{
    public static final int RESIZE_CELL = 0x138B;

    int row;
    int column;
    int current_size;
    int new_size;

    public int getRow()
    {
	return row;
    }

    public int getColumn()
    {
	return column;
    }

    /** The width or height before the resize. */
    public int getCurrentSize()
    {
	return current_size;
    }

    /** The width or height the row or column gets. */
    public int getNewSize()
    {
	return new_size;
    }

    /**
     * Changes the size given to the row or column; a resizeCellEnd listener
     * can call it before the size is applied.
     */
    public void setNewSize(int size)
    {
	new_size = size;
    }

    public JCResizeCellEvent(Table source, int r, int c, int current_size, int new_size)
    {
	super(source, RESIZE_CELL);
	row = r;
	column = c;
	this.current_size = current_size;
	this.new_size = new_size;
    }
}
