package symantec.itools.awt.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * A raised strip that lines up its buttons from the left.
 */
public class ToolBarPanel extends Panel
{
	public ToolBarPanel()
	{
		super(new FlowLayout(FlowLayout.LEFT, 1, 3));
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		g.setColor(Color.white);
		g.drawLine(0, 0, d.width - 1, 0);
		g.setColor(Color.gray);
		g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
		super.paint(g);
	}
}
