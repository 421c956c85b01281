/*
 * Scrolls a table horizontally when its scrollbar changes. The public scroll gets the value from
 * the callback, may let Jump adjust it, sets the scrollbar, then shifts each horizontal clip
 * through the private scroll. Text, left_column and embedded widgets follow, and the callback runs
 * again with the final value.
 */
package jclass.table;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Scrollbar;

class HorizScrollbarUtil
{
    private static void scroll(Clip clip, int cl_hor, Rectangle rect)
    {
	if (cl_hor == clip.horiz_origin)
	    return;
	int delta = cl_hor - clip.horiz_origin;
	int width = Math.abs(delta);
	clip.horiz_origin = cl_hor;
	if (width >= clip.size().width) {
	    rect.reshape(0, 0, clip.size().width, clip.size().height);
	    clip.paint(null, rect);
	} else {
	    // With width 200 and delta 30, offset is 170: pixels from x=30 move to x=0 and only the
	    // strip at x=170, 30 wide, is repainted. A delta of -30 repaints the strip at x=0 instead.
	    int offset = clip.size().width - width;
	    Graphics g = clip.getGraphics();
	    clip.copyArea(g, delta > 0 ? delta : 0, 0, offset,
			  clip.size().height, -delta, 0);
	    rect.reshape(delta > 0 ? offset : 0, 0, width, clip.size().height);
	    clip.paint(g, rect);
	    g.dispose();
	}
    }
	
    static void scroll(TblScrollbar hs, Table table,
		       Event evt, int saved_val)
    {
	if (hs == null) {
	    return;
	}

	Table t = table;
	int new_val = TblScrollbar.callCallback(t, hs, true, evt, Scrollbar.HORIZONTAL, saved_val);

	if (evt != null && (t.jump & 1) != 0) {
	    new_val = Jump.scroll(hs, evt, new_val);
	    if (new_val == -999)
		return;
	}
	
	if (hs != null)
	    hs.setValue(new_val);

	int newlcol = t.XtoColumn(new_val + t.clip.xOffset());

	if (t.repaint) {
	    t.scrolling = true;
	    for (int num = 0; num < t.clip_list.length; num++) {
		Clip cl = t.clip_list[num];
		if (cl.isHorizontal())		// only update horiz clips
		    scroll(cl, new_val, hs.saveRect);
	    }

	    if (t.hasText())
		Text.move(((JCTable)t).text, Scrollbar.HORIZONTAL, new_val);
	    t.scrolling = false;
	}
	t.left_column = newlcol;

	if (t.isJCTable && ((JCTable)t).component_series.size() > 0)
	    Widget.scroll(((JCTable)t), 1);

	TblScrollbar.callCallback(t, hs, false, evt, Scrollbar.HORIZONTAL, new_val);
    }
}
