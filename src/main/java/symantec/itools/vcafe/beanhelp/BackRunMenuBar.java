/*
 * Adapts an AWT MenuBar so its menus are the children, asked from the bar on each call rather than
 * stored.
 */
package symantec.itools.vcafe.beanhelp;

import java.awt.MenuBar;

class BackRunMenuBar extends BackRunParent
{
	public BackRunMenuBar (MenuBar theBar)
	{
		super (theBar);
	}
	
	public final Object getChild (int i)
	{
		MenuBar mbar = (MenuBar) m_parent;
		
		return ((MenuBar) m_parent).getMenu (i);
	}


	public final int getChildCount ()
	{
		return ((MenuBar) m_parent).getMenuCount ();
	}
};
