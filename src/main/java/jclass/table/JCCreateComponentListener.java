package jclass.table;

import jclass.bwt.JCEventListener;

/**
Listeners for JCCreateComponentEvent.

@see     Table
@see     JCCreateComponentEvent
*/
public interface JCCreateComponentListener extends JCEventListener
{
    /**
    Called to create the component shown in the event's cell.
    */
    public void createComponent(JCCreateComponentEvent ev);
}
