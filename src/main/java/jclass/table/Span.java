package jclass.table;

import java.awt.Dimension;

/**
Looks up the table's spans: blocks of cells drawn as one, with the value and
attributes of their top-left cell.
*/
class Span
{
    /**
     * Returns the index in t.span_list of the span holding cell r,c, with
     * range set to its cells and size to its width and height; -999 when the
     * cell lies in no span.
     */
    static int find(Table t, int r, int c, JCCellRange range, Dimension size)
    {
	for (int i = 0; i < t.span_list.size(); i++) {
	    JCCellRange s = (JCCellRange)t.span_list.elementAt(i);
	    if (!s.inside(r, c))
		continue;
	    range.start_row = s.start_row;
	    range.start_column = s.start_column;
	    range.end_row = s.end_row;
	    range.end_column = s.end_column;
	    size.width = t.column_widths.getPosition(s.end_column+1)
		- t.column_widths.getPosition(s.start_column);
	    size.height = t.row_heights.getPosition(s.end_row+1)
		- t.row_heights.getPosition(s.start_row);
	    return i;
	}
	return -999;
    }
}
