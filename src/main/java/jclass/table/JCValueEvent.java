package jclass.table;

import jclass.bwt.JCAWTEvent;

/**
An event sent to the JCCellValueListener and JCLabelValueListener for the
value of a cell or label. Row -1 is the column labels, column -1 the row
labels. The listener sets the value that the table shows.
@see    JCCellValueListener
@see    JCLabelValueListener
*/
public class JCValueEvent extends JCAWTEvent
{
    public static final int VALUE = 0x1388;

    int row;
    int column;
    Object value;

    public int getRow()
    {
	return row;
    }

    public int getColumn()
    {
	return column;
    }

    public Object getValue()
    {
	return value;
    }

    /** Sets the value the table shows for the event's cell. */
    public void setValue(Object value)
    {
	this.value = value;
    }

    public JCValueEvent(Table source, int r, int c, Object value)
    {
	super(source, VALUE);
	row = r;
	column = c;
	this.value = value;
    }
}
