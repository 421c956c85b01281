package jclass.table;

import java.awt.Event;

/**
Jump scrolling: the table scrolls by whole columns, so a column's left edge
always stands at the left of the clips.
*/
class Jump
{
    /**
     * Returns the start of the column that value is moved to: the nearest one
     * for a dragged thumb, else the next one in the direction of the scroll
     * (the end of the table when that is nearer). When that leaves the table
     * where it is, the bar is put back and -999 abandons the scroll.
     */
    static int scroll(TblScrollbar hs, Event evt, int value)
    {
	Table t = hs.table;
	Chain w = t.column_widths;
	int current = t.clip.horiz_origin;
	int c = w.getIndex(value);
	int pos = (c < 0) ? w.getPosition(w.size()) : w.getPosition(c);
	if (c >= 0 && pos != value) {
	    int next = w.getPosition(c+1);
	    if (evt.id == Event.SCROLL_ABSOLUTE ? next-value < value-pos : value > current)
		pos = next;
	}
	pos = Math.max(hs.getMinimum(), Math.min(pos, hs.getMaximum() - hs.getVisibleAmount()));
	if (pos == current) {
	    hs.setValue(current);
	    return -999;
	}
	return pos;
    }
}
