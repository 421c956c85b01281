package jclass.table;

import java.awt.Event;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
A table's scrollbar. Its moves scroll the table's clips and are reported to
the table's JCScrollListeners.
*/
class TblScrollbar extends Scrollbar implements AdjustmentListener
{
    Table table;
    /** The strip of a clip that a scroll repaints. */
    Rectangle saveRect = new Rectangle();

    TblScrollbar(Table t, int orientation)
    {
	super(orientation);
	table = t;
	addAdjustmentListener(this);
    }

    public void adjustmentValueChanged(AdjustmentEvent e)
    {
	int id;
	switch (e.getAdjustmentType()) {
	case AdjustmentEvent.UNIT_INCREMENT:  id = Event.SCROLL_LINE_DOWN; break;
	case AdjustmentEvent.UNIT_DECREMENT:  id = Event.SCROLL_LINE_UP; break;
	case AdjustmentEvent.BLOCK_INCREMENT: id = Event.SCROLL_PAGE_DOWN; break;
	case AdjustmentEvent.BLOCK_DECREMENT: id = Event.SCROLL_PAGE_UP; break;
	default: id = Event.SCROLL_ABSOLUTE;
	}
	Event evt = new Event(this, id, new Integer(e.getValue()));
	if (getOrientation() == HORIZONTAL)
	    HorizScrollbarUtil.scroll(this, table, evt, e.getValue());
    }

    /**
     * Tells the scroll listeners of t that scrolling begins (begin true) or
     * has ended. Returns the value to scroll to: as a scrollBegin listener
     * left it, kept within the bar's range.
     */
    static int callCallback(Table t, TblScrollbar sb, boolean begin, Event evt,
			    int orientation, int value)
    {
	JCScrollEvent ev = new JCScrollEvent(t, orientation, value);
	for (int i = 0; i < t.scroll_listeners.size(); i++) {
	    JCScrollListener l = (JCScrollListener)t.scroll_listeners.elementAt(i);
	    if (begin)
		l.scrollBegin(ev);
	    else
		l.scrollEnd(ev);
	}
	if (!begin)
	    return value;
	return Math.max(sb.getMinimum(),
			Math.min(ev.getValue(), sb.getMaximum() - sb.getVisibleAmount()));
    }
}
