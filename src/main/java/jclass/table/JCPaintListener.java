package jclass.table;

import jclass.bwt.JCEventListener;

/**
Listeners for JCPaintEvent.

@see     Table
@see     JCPaintEvent
*/
public interface JCPaintListener extends JCEventListener 
{
    /**
    Notifies the user prior to paint. 'Paint' applies to the entire table.  
    */
    public void paintBegin(JCPaintEvent ev);

    /**
    Notifies the user after paint. 
    */
    public void paintEnd(JCPaintEvent ev);
}
