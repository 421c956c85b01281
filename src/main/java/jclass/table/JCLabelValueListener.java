package jclass.table;

import jclass.bwt.JCEventListener;

/**
Listeners for label value events.

@see     Table
@see     JCValueEvent
*/
public interface JCLabelValueListener extends JCEventListener 
{
    /**
    Called to get the label object for the specified row label.
    */
    public void rowLabelValue(JCValueEvent ev);

    /**
    Called to get the label object for the specified column label.
    */
    public void columnLabelValue(JCValueEvent ev);
}
