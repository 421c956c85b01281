package jclass.table;

import jclass.bwt.JCEventListener;

/**
Listener to resize a column in the column headers or
a row in the row headers.  

@see     Table
@see     JCResizeCellEvent
*/
public interface JCResizeCellListener extends JCEventListener 
{
    /**
    Called when the user begins resizing a cell.
    */
    public void resizeCellBegin(JCResizeCellEvent ev);

    /**
    Called when the user finishes resizing a cell.
    */
    public void resizeCellEnd(JCResizeCellEvent ev);
}
