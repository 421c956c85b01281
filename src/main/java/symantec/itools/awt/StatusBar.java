package symantec.itools.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.beans.PropertyVetoException;

/**
 * A bar that shows one line of status text inside a bevel.
 */
public class StatusBar extends Panel
{
	public static final int BEVEL_LOWERED = 0;
	public static final int BEVEL_RAISED = 1;
	public static final int BEVEL_LINE = 2;
	public static final int BEVEL_NONE = 3;

	public void setStatusText(String text) throws PropertyVetoException
	{
		statusText = text == null ? "" : text;
		repaint();
	}

	public String getStatusText()
	{
		return statusText;
	}

	public void setBevelStyle(int style) throws PropertyVetoException
	{
		bevelStyle = style;
		repaint();
	}

	public int getBevelStyle()
	{
		return bevelStyle;
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		drawBevel(g, bevelStyle, 2, 2, d.width - 4, d.height - 4);
		FontMetrics fm = g.getFontMetrics();
		g.setColor(getForeground() != null ? getForeground() : Color.black);
		g.drawString(statusText, 6, (d.height + fm.getAscent() - fm.getDescent()) / 2);
	}

	/**
	 * Draws a lowered, raised or line bevel; BEVEL_NONE draws nothing.
	 */
	static void drawBevel(Graphics g, int style, int x, int y, int w, int h)
	{
		if (style == BEVEL_NONE)
			return;
		Color tl = style == BEVEL_RAISED ? Color.white : Color.gray;
		Color br = style == BEVEL_LOWERED ? Color.white : (style == BEVEL_LINE ? Color.gray : Color.darkGray);
		g.setColor(tl);
		g.drawLine(x, y, x + w - 1, y);
		g.drawLine(x, y, x, y + h - 1);
		g.setColor(br);
		g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
		g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
	}

	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		return new Dimension(100, fm.getHeight() + 10);
	}

	String statusText = "";
	int bevelStyle = BEVEL_LOWERED;
}
