package jclass.table;

import jclass.bwt.JCEventListener;

/**
Listeners for JCScrollEvent.
@see     Table
@see     JCScrollEvent
*/
public interface JCScrollListener extends JCEventListener
{
    /**
    Called before the table scrolls; the event's value may be changed.
    */
    public void scrollBegin(JCScrollEvent ev);

    /**
    Called after the table has scrolled.
    */
    public void scrollEnd(JCScrollEvent ev);
}
