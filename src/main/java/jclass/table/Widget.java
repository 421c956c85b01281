package jclass.table;

import java.awt.Component;
import java.awt.Rectangle;

/**
Places the components of a JCTable's cells in its cell clip.
*/
class Widget
{
    /**
     * Puts comp into the cell clip over cell r,c and tells the display
     * component listeners.
     */
    static void add(JCTable t, int r, int c, Component comp)
    {
	t.component_series.addElement(new Object[] {new JCCellPosition(r, c), comp});
	t.clip.add(comp);
	place(t, r, c, comp);
	JCDisplayComponentEvent ev = new JCDisplayComponentEvent(t, r, c, comp);
	for (int i = 0; i < t.display_listeners.size(); i++)
	    ((JCDisplayComponentListener)t.display_listeners.elementAt(i)).displayComponent(ev);
    }

    /** The component of cell r,c, or null. */
    static Component find(JCTable t, int r, int c)
    {
	for (int i = 0; i < t.component_series.size(); i++) {
	    Object[] e = (Object[])t.component_series.elementAt(i);
	    if (((JCCellPosition)e[0]).equals(r, c))
		return (Component)e[1];
	}
	return null;
    }

    /** Lays comp over cell r,c, inside its border, at the clip's origins. */
    static void place(JCTable t, int r, int c, Component comp)
    {
	Rectangle b = new Rectangle();
	JCCell.getBounds(t, null, r, c, b);
	int th = t.getBorderType(r, c) == 0 ? 0 : t.shadow_thickness;
	comp.setBounds(b.x - t.clip.horiz_origin + th, b.y - t.clip.vert_origin + th,
		       b.width - 2*th, b.height - 2*th);
    }

    /**
     * Moves every cell component after the clip's origin changed (direction 1
     * horizontal, 2 vertical).
     */
    static void scroll(JCTable t, int direction)
    {
	for (int i = 0; i < t.component_series.size(); i++) {
	    Object[] e = (Object[])t.component_series.elementAt(i);
	    JCCellPosition p = (JCCellPosition)e[0];
	    place(t, p.row, p.column, (Component)e[1]);
	}
    }
}
