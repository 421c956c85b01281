package symantec.itools.awt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseEvent;

/**
 * An outline of text nodes. The structure is one string per node in display order; the number of
 * leading spaces gives a node's depth. A node with children shows a box that opens or closes it
 * on a click; a click on a node's text selects it.
 */
public class TreeView extends Panel
{
	public TreeView()
	{
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void setTreeStructure(String[] s)
	{
		int n = s == null ? 0 : s.length;
		nodes = new String[n];
		depths = new int[n];
		expanded = new boolean[n];
		for (int i = 0; i < n; i++)
		{
			int d = 0;
			while (d < s[i].length() && s[i].charAt(d) == ' ')
				d++;
			nodes[i] = s[i].substring(d);
			depths[i] = d;
		}
		selected = -1;
		repaint();
	}

	public String[] getTreeStructure()
	{
		String[] s = new String[nodes.length];
		for (int i = 0; i < nodes.length; i++)
		{
			StringBuffer b = new StringBuffer();
			for (int d = 0; d < depths[i]; d++)
				b.append(' ');
			s[i] = b.append(nodes[i]).toString();
		}
		return s;
	}

	/**
	 * The text of the selected node, or null.
	 */
	public String getSelectedText()
	{
		return selected >= 0 ? nodes[selected] : null;
	}

	boolean hasChildren(int i)
	{
		return i + 1 < nodes.length && depths[i + 1] > depths[i];
	}

	/**
	 * Indexes of the nodes shown: those whose ancestors are all open.
	 */
	int[] visibleNodes()
	{
		int[] v = new int[nodes.length];
		int n = 0;
		for (int i = 0; i < nodes.length; )
		{
			v[n++] = i;
			if (hasChildren(i) && !expanded[i])
			{
				int d = depths[i];
				i++;
				while (i < nodes.length && depths[i] > d)
					i++;
			}
			else
				i++;
		}
		int[] r = new int[n];
		System.arraycopy(v, 0, r, 0, n);
		return r;
	}

	int rowHeight()
	{
		return getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12)).getHeight() + 2;
	}

	public void paint(Graphics g)
	{
		FontMetrics fm = g.getFontMetrics();
		int rh = rowHeight();
		int[] v = visibleNodes();
		for (int r = 0; r < v.length; r++)
		{
			int i = v[r], x = 4 + depths[i] * INDENT, y = r * rh;
			if (hasChildren(i))
			{
				g.setColor(Color.gray);
				g.drawRect(x, y + rh / 2 - 4, 8, 8);
				g.setColor(Color.black);
				g.drawLine(x + 2, y + rh / 2, x + 6, y + rh / 2);
				if (!expanded[i])
					g.drawLine(x + 4, y + rh / 2 - 2, x + 4, y + rh / 2 + 2);
			}
			if (i == selected)
			{
				g.setColor(new Color(0, 0, 128));
				g.fillRect(x + 12, y, fm.stringWidth(nodes[i]) + 4, rh);
				g.setColor(Color.white);
			}
			else
				g.setColor(Color.black);
			g.drawString(nodes[i], x + 14, y + rh - 2 - fm.getDescent());
		}
	}

	protected void processMouseEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
		{
			int[] v = visibleNodes();
			int r = e.getY() / rowHeight();
			if (r >= 0 && r < v.length)
			{
				int i = v[r], x = 4 + depths[i] * INDENT;
				if (hasChildren(i) && e.getX() >= x && e.getX() < x + 12)
					expanded[i] = !expanded[i];
				else if (e.getX() >= x + 12)
					selected = i;
				repaint();
			}
		}
		super.processMouseEvent(e);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(150, Math.max(40, visibleNodes().length * rowHeight()));
	}

	static final int INDENT = 12;
	String[] nodes = new String[0];
	int[] depths = new int[0];
	boolean[] expanded = new boolean[0];
	int selected = -1;
}
