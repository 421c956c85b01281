package jclass.table;

import jclass.bwt.JCEventListener;

/**
Listeners for JCEnterCellEvent.

@see     Table
@see     JCEnterCellEvent
*/
public interface JCEnterCellListener extends JCEventListener
{
    /**
     * enterCellBegin is called when a cell enter begins, and enterCellEnd when it ends.
     */
    public void enterCellBegin(JCEnterCellEvent ev);
    public void enterCellEnd(JCEnterCellEvent ev);
}
