/*
 * Adapts an AWT Menu so its items are the children, asked from the menu on each call.
 */
package symantec.itools.vcafe.beanhelp;

import java.awt.Menu;

class BackRunMenu extends BackRunParent
{
	public BackRunMenu (Menu theMenu)
	{
		super (theMenu);
	}
	
	public final Object getChild (int i)
	{
		return ((Menu) m_parent).getItem (i);
	}
	
	public final int getChildCount ()
	{
		return ((Menu) m_parent).getItemCount ();
	}
};
