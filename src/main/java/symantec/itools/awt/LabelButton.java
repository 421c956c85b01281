/*
 * Draws a one-pixel bevel with centered text and turns mouse clicks into action events.
 * processMouseEvent keeps the pressed flag: a press sets it, an exit clears it, and a release
 * clears it and fires only if it was still set and the pointer is inside. Because an exit clears
 * the flag, a release after dragging out and back in does not fire. paint reads pressed to swap
 * the light and dark edges and shift the text by one pixel.
 */
package symantec.itools.awt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

/**
 * A flat button that shows a line of text. It looks pressed while the mouse is held on it and
 * sends an action event, with its text as the command, when the mouse is released over it.
 * A disabled button shows gray text and sends nothing.
 */
public class LabelButton extends Canvas
{
	public LabelButton()
	{
		// Enabling mouse events makes processMouseEvent run even when no MouseListener is
		// registered.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void setText(String text) throws PropertyVetoException
	{
		this.text = text;
		repaint();
	}

	public String getText()
	{
		return text;
	}

	public void addActionListener(ActionListener l)
	{
		// AWTEventMulticaster chains listeners so this one field can hold any number of them.
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}

	public void removeActionListener(ActionListener l)
	{
		actionListener = AWTEventMulticaster.remove(actionListener, l);
	}

	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		repaint();
	}

	protected void processMouseEvent(MouseEvent e)
	{
		if (isEnabled())
		{
			switch (e.getID())
			{
				case MouseEvent.MOUSE_PRESSED:
					pressed = true;
					repaint();
					break;
				case MouseEvent.MOUSE_RELEASED:
					// fire is worked out before pressed is cleared. contains rejects a release
					// outside the button that follows a press inside it.
					boolean fire = pressed && contains(e.getX(), e.getY());
					pressed = false;
					repaint();
					if (fire && actionListener != null)
						actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, text));
					break;
				case MouseEvent.MOUSE_EXITED:
					pressed = false;
					repaint();
					break;
			}
		}
		// Passing the event on keeps registered MouseListeners informed, whether the button is
		// enabled or not.
		super.processMouseEvent(e);
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		g.setColor(pressed ? Color.gray : Color.white);
		g.drawLine(0, 0, d.width - 1, 0);
		g.drawLine(0, 0, 0, d.height - 1);
		g.setColor(pressed ? Color.white : Color.gray);
		g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
		g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
		FontMetrics fm = g.getFontMetrics();
		int off = pressed ? 1 : 0;
		g.setColor(isEnabled() ? (getForeground() != null ? getForeground() : Color.black) : Color.gray);
		// The baseline (height + ascent − descent) / 2 centers the text vertically: with height
		// 20, ascent 12 and descent 3 it is 14.
		g.drawString(text, (d.width - fm.stringWidth(text)) / 2 + off,
			(d.height + fm.getAscent() - fm.getDescent()) / 2 + off);
	}

	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		// Adds 10 pixels of width and 6 of height around the text, using 12-point plain Dialog
		// when no font is set.
		return new Dimension(fm.stringWidth(text) + 10, fm.getHeight() + 6);
	}

	String text = "";
	boolean pressed = false;
	transient ActionListener actionListener;
}
