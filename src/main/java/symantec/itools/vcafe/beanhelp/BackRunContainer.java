/*
 * Adapts an AWT Container to BackRunParent's child interface, taking its component count and
 * component array once, when the adapter is constructed.
 */
package symantec.itools.vcafe.beanhelp;

import java.awt.Component;
import java.awt.Container;

class BackRunContainer extends BackRunParent
{
	public BackRunContainer (Container ctr)
	{
		super (ctr);

		m_ComponentCount = ctr.getComponentCount ();
		m_ComponentsList = ctr.getComponents ();
	}
	
	public final Object getChild (int i)
	{
		if (m_ComponentsList == null)
			return null;
		else
			return m_ComponentsList[i];
	}
	
	public final int getChildCount ()
	{
		return m_ComponentCount;
	}
	
	int m_ComponentCount;
	Component m_ComponentsList[];
};
