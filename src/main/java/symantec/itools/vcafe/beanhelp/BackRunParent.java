/*
 * Base tree-walk adapter: wraps any object and reports no children unless a subclass overrides
 * counting and lookup.
 */
package symantec.itools.vcafe.beanhelp;

class BackRunParent
{
	public BackRunParent (Object parent)
	{
		m_parent = parent;
	}
	
	public Object getChild (int i)
	{
		return null;
	}
	
	public int getChildCount ()
	{
		return 0;
	}
	
	public Object[] getChildren ()
	{
		return null;
	}
	
	public Object getThis ()
	{
		return m_parent;
	}
	
	Object m_parent;
};
