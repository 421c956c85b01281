package jclass.table;

import jclass.bwt.JCEventListener;

/**
Listeners for cell value events.

@see     Table
@see     JCValueEvent
*/
public interface JCCellValueListener extends JCEventListener 
{
    /**
    Implement this method to control cell values.
    */
    public void cellValue(JCValueEvent ev);
}
