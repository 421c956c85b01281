package symantec.itools.awt.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * A sunken bar filled in proportion to its value within the range 0 to 100, with the value
 * written in its middle. A value past either end fills the bar fully or not at all.
 */
public class ProgressBar extends Canvas
{
	public void setValue(int value) throws PropertyVetoException
	{
		if (value != m_value)
		{
			m_value = value;
			repaint();
		}
	}

	public int getValue()
	{
		return m_value;
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		int w = (int) ((long) (d.width - 2) * Math.max(0, Math.min(m_value, m_max)) / m_max);
		g.setColor(Color.lightGray);
		g.fillRect(1, 1, d.width - 2, d.height - 2);
		g.setColor(new Color(0, 0, 128));
		g.fillRect(1, 1, w, d.height - 2);
		g.setColor(Color.gray);
		g.drawLine(0, 0, d.width - 1, 0);
		g.drawLine(0, 0, 0, d.height - 1);
		g.setColor(Color.white);
		g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
		g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
		String s = String.valueOf(m_value);
		FontMetrics fm = g.getFontMetrics();
		g.setXORMode(Color.white);
		g.setColor(Color.black);
		g.drawString(s, (d.width - fm.stringWidth(s)) / 2, (d.height + fm.getAscent() - fm.getDescent()) / 2);
		g.setPaintMode();
	}

	int m_value = 0;
	int m_max = 100;
}
