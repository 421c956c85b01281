/*
 * Frames its children with a bevel and a label set into the top edge. The constructor puts a
 * null-layout inner panel in as the one direct child, and addImpl, remove and setLayout are passed
 * on to that inner panel, so callers' components and layout manager work inside the frame.
 * doLayout places the inner panel one text line down and 4 pixels in from the other edges, and
 * setBounds and setLabel rerun it. paint draws the bevel with StatusBar.drawBevel from half a line
 * down, then paints a strip of background behind the label so the label breaks the bevel's top
 * line.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.beans.PropertyVetoException;

/**
 * A panel framed by a bevel with an optional label in its top edge. Components added to it go
 * into an inner panel inside the frame, so their bounds are relative to the inside of the frame.
 */
public class BorderPanel extends Panel
{
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_CENTERED = 1;
	public static final int ALIGN_RIGHT = 2;

	public BorderPanel()
	{
		// Calls Panel's own setLayout, since the override here only reaches the inner panel, which
		// does not exist yet.
		super.setLayout(null);
		content = new Panel();
		content.setLayout(null);
		// super.addImpl skips the forwarding override, so the inner panel is added to this panel
		// and not to itself.
		super.addImpl(content, null, -1);
	}

	public void setBevelStyle(int style) throws PropertyVetoException
	{
		bevelStyle = style;
		repaint();
	}

	public void setLabel(String label) throws PropertyVetoException
	{
		this.label = label;
		doLayout();
		repaint();
	}

	public String getLabel()
	{
		return label;
	}

	public void setAlignStyle(int align) throws PropertyVetoException
	{
		alignStyle = align;
		repaint();
	}

	public void setLayout(LayoutManager mgr)
	{
		// content is still null if setLayout runs from a superclass constructor before this
		// constructor's body, so such a call is skipped.
		if (content != null)
			content.setLayout(mgr);
	}

	protected void addImpl(Component comp, Object constraints, int index)
	{
		content.add(comp, constraints, index);
	}

	public void remove(Component comp)
	{
		content.remove(comp);
	}

	int top()
	{
		return getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12)).getHeight();
	}

	public void doLayout()
	{
		Dimension d = getSize();
		int t = top();
		// With a 200x100 panel and a 15-pixel line, the inner panel goes at (4,15) with size
		// 192x81; Math.max keeps both sizes from going negative on tiny panels.
		content.setBounds(4, t, Math.max(0, d.width - 8), Math.max(0, d.height - t - 4));
		content.doLayout();
	}

	public void setBounds(int x, int y, int w, int h)
	{
		super.setBounds(x, y, w, h);
		doLayout();
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		FontMetrics fm = g.getFontMetrics();
		int mid = fm.getHeight() / 2;
		StatusBar.drawBevel(g, bevelStyle, 1, mid, d.width - 2, d.height - mid - 1);
		if (label != null && label.length() > 0)
		{
			int w = fm.stringWidth(label) + 6;
			// Values other than centered or right count as left, 8 pixels in. With width 200 and a
			// 60-pixel strip, centered gives x = 70 and right gives x = 132.
			int x = alignStyle == ALIGN_CENTERED ? (d.width - w) / 2 : (alignStyle == ALIGN_RIGHT ? d.width - w - 8 : 8);
			g.setColor(getBackground() != null ? getBackground() : Color.lightGray);
			// The strip includes 3 pixels of padding on each side of the text and covers the bevel
			// line under the label.
			g.fillRect(x, 0, w, fm.getHeight());
			g.setColor(getForeground() != null ? getForeground() : Color.black);
			g.drawString(label, x + 3, fm.getAscent());
		}
	}

	Panel content;
	String label = "";
	int bevelStyle = StatusBar.BEVEL_LOWERED;
	int alignStyle = ALIGN_LEFT;
}
