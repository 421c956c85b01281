package jclass.table;

import java.awt.Component;
import java.awt.Scrollbar;
import java.util.Hashtable;
import java.util.Vector;

/**
A Table whose cells can hold components and be entered. The first time a
cell is drawn, the JCCreateComponentListeners may give it a component (by
setComponent on the event), which is then shown over the cell and reported
to the JCDisplayComponentListeners. Pressing a cell that holds text (or
nothing) enters it: the JCEnterCellListeners get enterCellBegin with the
cell's text, an editor opens over the cell, and Return closes it and sends
enterCellEnd with the text typed.
*/
public class JCTable extends Table
{
    /** The in-cell editor, made at the first entry. */
    Text text;
    /** Pairs of JCCellPosition and the Component shown there. */
    Vector component_series = new Vector();
    Hashtable asked = new Hashtable();
    Vector create_listeners = new Vector();
    Vector display_listeners = new Vector();
    Vector enter_listeners = new Vector();

    public JCTable(int rows, int columns)
    {
	super(rows, columns);
	isJCTable = true;
    }

    public void addCreateComponentListener(JCCreateComponentListener l) { create_listeners.addElement(l); }
    public void addDisplayComponentListener(JCDisplayComponentListener l) { display_listeners.addElement(l); }
    public void addEnterCellListener(JCEnterCellListener l) { enter_listeners.addElement(l); }

    /**
     * The component of cell r,c. The first call for a cell asks the create
     * component listeners, with the cell clip as the event's component.
     */
    Component getComponent(int r, int c)
    {
	if (r < 0 || c < 0 || asked.put(r+","+c, Boolean.TRUE) != null)
	    return Widget.find(this, r, c);
	JCCreateComponentEvent ev = new JCCreateComponentEvent(this, r, c, clip);
	for (int i = 0; i < create_listeners.size(); i++)
	    ((JCCreateComponentListener)create_listeners.elementAt(i)).createComponent(ev);
	if (ev.component != null)
	    Widget.add(this, r, c, ev.component);
	return ev.component;
    }

    boolean hasText()
    {
	return text != null && text.isVisible();
    }

    void cellPressed(int r, int c)
    {
	if (hasText())
	    commitText();
	super.cellPressed(r, c);
	if (getComponent(r, c) != null)
	    return;
	Object value = getCell(r, c);
	if (value != null && !(value instanceof String))
	    return;
	JCEnterCellEvent ev = new JCEnterCellEvent(this, r, c, (String)value);
	for (int i = 0; i < enter_listeners.size(); i++)
	    ((JCEnterCellListener)enter_listeners.elementAt(i)).enterCellBegin(ev);
	if (text == null)
	    clip.add(text = new Text(this));
	text.row = r;
	text.column = c;
	text.setText(value == null ? "" : (String)value);
	Text.move(text, Scrollbar.HORIZONTAL, clip.horiz_origin);
	text.setVisible(true);
	text.requestFocus();
    }

    /** Closes the editor and sends enterCellEnd with its text. */
    void commitText()
    {
	text.setVisible(false);
	JCEnterCellEvent ev = new JCEnterCellEvent(this, text.row, text.column, text.getText());
	for (int i = 0; i < enter_listeners.size(); i++)
	    ((JCEnterCellListener)enter_listeners.elementAt(i)).enterCellEnd(ev);
	changed();
    }
}
