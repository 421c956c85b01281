package jclass.table;

import jclass.bwt.JCAWTEvent;

/**
An event sent to the JCEnterCellListener when the user begins or ends a
cell enter.
@see    JCEnterCellListener
*/
public class JCEnterCellEvent extends JCAWTEvent
{
    /**
     * This is the event id passed to JCAWTEvent for every cell-enter event.
     */
    public static final int ENTER_CELL = 0x138C;

    int row;
    int column;
    String param;

    /**
    Returns the row of the cell.
    */
    public int getRow()
    {
	return row;
    }

    /**
    Returns the column of the cell.
    */
    public int getColumn()
    {
	return column;
    }

    /**
    Returns the parameter passed with the event.
    */
    public String getParam()
    {
	return param;
    }
    
    /**
     * param is stored as given and may be null; getParam returns it unchanged.
     */
    public JCEnterCellEvent(Table source, int row, int column, String param)
    {
	super(source, ENTER_CELL);
	this.row = row;
	this.column = column;
	this.param = param;
    }
}
