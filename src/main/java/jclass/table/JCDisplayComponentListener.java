package jclass.table;

import jclass.bwt.JCEventListener;

/**
Listeners for JCDisplayComponentEvent.

@see     Table
@see     JCDisplayComponentEvent
*/
public interface JCDisplayComponentListener extends JCEventListener
{
    /**
    Called when a component is displayed in the table.
    */
    public void displayComponent(JCDisplayComponentEvent ev);
}
