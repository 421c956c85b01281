package jclass.table;

import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
The in-cell editor of a JCTable: a text field laid over the cell being
entered. Return ends the entry.
*/
class Text extends TextField implements ActionListener
{
    JCTable table;
    int row;
    int column;

    Text(JCTable t)
    {
	table = t;
	addActionListener(this);
    }

    public void actionPerformed(ActionEvent e)
    {
	table.commitText();
    }

    /**
     * Lays the editor over its cell in the cell clip. origin is the clip's new
     * horizontal origin (orientation Scrollbar.HORIZONTAL) or vertical origin (orientation Scrollbar.VERTICAL).
     */
    static void move(Text text, int orientation, int origin)
    {
	if (text == null)
	    return;
	Clip cl = text.table.clip;
	Rectangle r = new Rectangle();
	JCCell.getBounds(text.table, null, text.row, text.column, r);
	text.setBounds(r.x - (orientation == Scrollbar.HORIZONTAL ? origin : cl.horiz_origin),
		       r.y - (orientation == Scrollbar.VERTICAL ? origin : cl.vert_origin),
		       r.width, r.height);
    }
}
