/*
 * Instantiates a class, optionally runs a no-argument creation method and a member-accessor method
 * on the instance, then walks its children and menus into one flat Vector returned as an array.
 * Each recorded object fills seven consecutive slots: object, Integer depth, name, class-hierarchy
 * string, main-menu-bar flag, help-menu flag and separator flag. Names come from the accessor's
 * Vector of BackRunMemberInfo, kept in static fields that all instances share. getComponentTree
 * resets per-build state before iGetComponentTree uses it.
 */
package symantec.itools.vcafe.beanhelp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

public class BackrunObjectCreator
{


	/**
	 * Matches with equals, unlike the identity test in MarkField; returns null when no members
	 * were stored or nothing matches, and prints any failure instead of throwing.
	 */
	public static final String getObjectName (Object object)
	{
		Enumeration list;
		
		if (members == null)
			return null;
			
		try
			{
				list = members.elements ();
				
				while (list.hasMoreElements ())
					{
						BackRunMemberInfo memberInfo = (BackRunMemberInfo) list.nextElement ();

						if (memberInfo.memberObject != null && memberInfo.memberObject.equals (object) )
							return memberInfo.memberName;
					}
			}
		catch (Throwable th)
			{
				System.out.println ( "Backrun error: " + th);
			}
			
		return null;
	}

	public static final Vector getMembers ()
	{
		return members;
	}

	/**
	 * Clears the shared list, creating it on first use, then copies m's elements into it; a null m
	 * leaves it empty.
	 */
	static final void setMembers (Vector m)
	{
		if (members == null)
			members = new Vector ();

		members.removeAllElements ();
		
		if (m == null)
			return;

		for (int i = 0; i < m.size (); i ++)
			members.addElement (m.elementAt (i));
	}

	public final Object[] iGetComponentTree (String itsClassName, String memberCreateName, String memberAccessName, Class fromClass)
		throws Throwable
	{
		// An exception thrown inside the creation method reaches the caller unwrapped; failing to
		// find or call the method only prints and returns null.
		if (memberCreateName != null)
			{
				try
					{
						Method meth = fromClass.getMethod (memberCreateName, (Class[]) null);
						meth.invoke (m_Instance, (Object[]) null);
					}
				catch (InvocationTargetException e)
					{
						throw e.getTargetException ();
					}
				catch (Throwable compCreate_e)
					{
						System.out.println ("BackRun failed during component creation: " + compCreate_e.toString ());
						return null;
					}
			}


		//create 'members' vector from the accessor method
		if (memberAccessName != null)
			{
				try
					{
						Method meth = fromClass.getMethod (memberAccessName, (Class[]) null);
						// MarkField consumes entries from this Vector as named objects are found,
						// while setMembers keeps a full copy for getObjectName.
						m_Instance_Members = (Vector) meth.invoke (m_Instance, (Object[]) null);
						this.setMembers (m_Instance_Members);
					}
				catch (Throwable compAccess_e)
					{
						System.out.println ("BackRun failed during component retrieval: " + compAccess_e.toString ());
						return null;
					}
			}

		//create the beans tree
		Vector objectVector = new Vector ();

		//Walk top container
		AddTreeElement (objectVector, m_Instance, 1, "");
		// The top object is always recorded at depth 1 with an empty name, and its children start
		// at depth 2.
		AddChildObjects (objectVector, CreateBackRunParent (m_Instance), 2);
	
		//Calculate MenuBar (if available)
		if (m_Instance instanceof Frame)
			{
				// The AWT bar is recorded only if the accessor named it, and its menus are walked
				// at depth 3 only then; CreateBackRunParent also stores this bar's help menu for
				// the help-menu flag of those menus.
				m_MainBar = ((Frame) m_Instance).getMenuBar ();
				
				if (m_MainBar != null)
					{
						if (AddTreeElement (objectVector, m_MainBar, 2, null) == true)
							{
								AddChildObjects (objectVector, CreateBackRunParent (m_MainBar), 3);
							}
					}
			}
			
		//JMenuBar
		Container mainJMenuBar = SwingHelper.getJMenuBar (m_Instance);
		// Children of a Swing menu bar are walked at depth 3 even if the bar itself was not
		// recorded, since the result of AddTreeElement is ignored here.
		if (mainJMenuBar != null)
			{
				AddTreeElement (objectVector, mainJMenuBar, 2, null);
				AddChildObjects (objectVector, CreateBackRunParent (mainJMenuBar), 3);
			}

		//Check the leftover members vector (if there is one)
		AddLeftOverMembers (objectVector, 2, m_Instance);


		// Each record is exactly seven slots, so the array length is a multiple of seven.
		Object result[]= new Object[objectVector.size ()];
		
		objectVector.copyInto (result);
			
		return result;
	}

	public final Object[] getComponentTree (String itsClassName, String memberCreateName, String memberAccessName, SimpleClassLoader brLoader)
		throws Throwable
	{
		Class fromClass = null;

		// Resets per-build state, including the static accessor Vector; failure to load or
		// construct the class prints and returns null rather than throwing.
		TreeBuildInit();
		try
			{
				//load generic component class from file as a Class
				fromClass = brLoader.loadFromFile(itsClassName);
				m_Instance = fromClass.newInstance();
			}
		catch (Throwable objectcreate_e)
			{
				System.out.println ("BackRun failed during container instanciation: " + objectcreate_e.toString ());
				return null;
			}
		return iGetComponentTree (itsClassName, memberCreateName, memberAccessName, fromClass);
	}


	public final Object[] getComponentTree (String itsClassName, String memberCreateName, String memberAccessName, ClassLoader brLoader)
		throws Throwable
	{
		Class fromClass = null;

		TreeBuildInit();
		try
			{
				//load generic component class as a Class
				fromClass = brLoader.loadClass(itsClassName);
				m_Instance = fromClass.newInstance();
			}
		catch (Throwable objectcreate_e)
			{
				System.out.println ("BackRun failed during container instanciation: " + objectcreate_e.toString ());
				return null;
			}
		return iGetComponentTree (itsClassName, memberCreateName, memberAccessName, fromClass);
	}


	/**
	 * Writes one record at m_InsertionPoint and reports whether it did. A null elem_name is looked
	 * up and consumed through MarkField. An unnamed object is skipped unless it is a MenuItem,
	 * Menus included, which gets an empty name and a separator flag of 1 when its label is "-",
	 * else 0. Named objects get a null separator flag, and the two menu flags are Integer 1 or 0
	 * only for MenuBar and Menu objects.
	 */
	final boolean AddTreeElement (Vector theVector, Object theObject, int level, String elem_name)
	{
		String field_name = (elem_name != null) ? elem_name : MarkField (theObject);
		Integer menu_sep_value = null;
		
		//handle separators within menus
		if (theObject != null && theObject instanceof MenuItem && field_name == null)
			{
				menu_sep_value = new Integer ("-".equals (((MenuItem) theObject).getLabel ()) ? 1 : 0);
				field_name = "";
			}
				
		if (field_name != null)
			{
				//This object has been set in an instance variable

				//Add object
				theVector.insertElementAt (theObject, m_InsertionPoint ++);
			
				//Add Level
				theVector.insertElementAt (new Integer (level), m_InsertionPoint ++);

				//Add variable name
				theVector.insertElementAt (field_name, m_InsertionPoint ++);

				//Add class hierarchy
				theVector.insertElementAt (GetClassHierarchyString (theObject), m_InsertionPoint ++);
				
				//Is Main Bar
				if (theObject instanceof MenuBar)
					theVector.insertElementAt (new Integer ( (theObject == m_MainBar)? 1 : 0), m_InsertionPoint ++);
				else
					theVector.insertElementAt (null, m_InsertionPoint ++);

				//Is Help Menu
				if (theObject instanceof Menu)
					theVector.insertElementAt (new Integer ( (theObject == m_CurrentHelpMenu)? 1 : 0), m_InsertionPoint ++);
				else
					theVector.insertElementAt (null, m_InsertionPoint ++);

				//Is separator
				theVector.insertElementAt (menu_sep_value, m_InsertionPoint ++);
										
				return true;
			}

		return false;
	}
	
	/**
	 * Lists the runtime class first, then each superclass; for a java.awt.Panel this yields
	 * java.awt.Panel;java.awt.Container;java.awt.Component;java.lang.Object;
	 */
	final String GetClassHierarchyString (Object o)
	{
		String result;
		
		Class cls = o.getClass ();
		
		result = cls.getName () + ";";

		Class hierarchyClass = cls.getSuperclass ();
		
		String hierarchy = "";
		
		while (hierarchyClass != null)
			{
				hierarchy += hierarchyClass.getName () + ";";
				
				hierarchyClass = hierarchyClass.getSuperclass ();
			}
			
		result += hierarchy;

		return result;
	}

	
	
	/**
	 * JMenu is tested before Container because a JMenu is also a Container but keeps its items in
	 * its popup menu; other containers go through ContainerDelegateHelper, so a RootPaneContainer
	 * is walked via its content pane and a JScrollPane via its viewport.
	 */
	final BackRunParent CreateBackRunParent (Object theObject)
	{
		BackRunParent new_object;
		
		if (SwingHelper.isInstanceofJMenu (theObject) )
			new_object = new BackRunContainer ((Container) SwingHelper.getJMenusJPopupMenu (theObject) );
		else if (theObject instanceof Container)
			new_object = new BackRunContainer ( (Container) ContainerDelegateHelper.getContainer (theObject) );
		else if (theObject instanceof MenuBar)
			{
				//Store current menu bar here (menus are added after main menubar is added, so they will
				//belong to this currently set menubar)
				m_CurrentMenuBar = (MenuBar) theObject;

				//Store current Help Menu Bar
				m_CurrentHelpMenu = m_CurrentMenuBar.getHelpMenu ();
				
				new_object = new BackRunMenuBar ( (MenuBar) theObject);
			}
		else if (theObject instanceof Menu)
			new_object = new BackRunMenu ( (Menu) theObject);
		else
			new_object = new BackRunParent (theObject);
		
		return new_object;
	}
	
	/**
	 * An unrecorded child passes its own depth on, which flattens unnamed wrappers: a named Button
	 * in an unnamed Panel in the top Frame gets depth 2.
	 */
	final void AddChildObjects (Vector theVector, BackRunParent pParent, int level)
	{
		int child_count = pParent.getChildCount ();

		for (int i = 0; i < child_count; i ++)
			{
				Object cur_child = pParent.getChild (i);

				boolean added = AddTreeElement (theVector, cur_child, level, null);
				AddChildObjects (theVector, CreateBackRunParent (cur_child), added?level + 1:level);
			}
	}


	/**
	 * Restarting insertion at slot 7 puts leftovers right after the top object's record, ahead of
	 * the walked children, in their own order. Entries are popped from the front, and walking a
	 * leftover's children may consume later entries through MarkField, so those are not recorded
	 * twice.
	 */
	final void AddLeftOverMembers (Vector objectVector, int level, Object owner)
	{
		if (m_Instance_Members == null)
			return;
		
		// Check the leftover members vector
		BackRunMemberInfo curMember;
		BackRunParent pParent;
			
		int memSize = m_Instance_Members.size ();
		
		m_InsertionPoint = kOneElementSize;
		
		while (true)
			{
				if (m_Instance_Members.size () == 0)
					break;
				
				curMember = (BackRunMemberInfo) m_Instance_Members.elementAt (0);
				m_Instance_Members.removeElementAt (0);

				if (curMember != null && curMember.memberObject != null)
					{

						if (IsThrowAwayMember (curMember.memberObject) )
							continue;
						
						pParent = CreateBackRunParent (curMember.memberObject);
							
						boolean added = AddTreeElement (objectVector, curMember.memberObject, level, curMember.memberName);
						AddChildObjects (objectVector, pParent, added?level + 1:level);
					}
			}
	}


	/**
	 * A leftover java.awt.Button is dropped, while a JButton, a Dialog or a non-component such as
	 * a Menu is kept.
	 */
	final boolean IsThrowAwayMember (Object theObject)
	{
		if ( (theObject instanceof Component) && !(theObject instanceof Dialog) && !SwingHelper.isInstanceofJComponent (theObject))
			return true;

		return false;
	}


	/**
	 * Removing the match means each accessor entry names at most one object; entries that are not
	 * BackRunMemberInfo are skipped silently.
	 */
	final String MarkField (Object theObject)
	{
		if (m_Instance_Members == null || theObject == null)
			return null;

		int size = m_Instance_Members.size ();

		for (int i = 0; i < size; i ++)
			{
				try
					{
						BackRunMemberInfo curMember = (BackRunMemberInfo) m_Instance_Members.elementAt (i);

						if (curMember != null)
							if (curMember.memberObject == theObject)
								{
									String result = curMember.memberName;

									m_Instance_Members.removeElementAt (i);
																		
									return result;
								}
					}
				catch (Throwable pe)
					{
					}
			}

		return null;
	}

	/**
	 * The members copy is not reset, so getObjectName keeps answering from an earlier build until
	 * a new accessor result replaces it.
	 */
	final void TreeBuildInit ()
	{
		m_Instance = null;
		m_Instance_Members = null;
		m_MainBar = null;
		m_CurrentMenuBar = null;
		m_CurrentHelpMenu = null;
		m_InsertionPoint = 0;
	}

	Object m_Instance;
	static Vector m_Instance_Members = null;
	static Vector members = null; //mainly used for 'getObjectName'
	MenuBar m_MainBar;
	MenuBar m_CurrentMenuBar;
	Menu m_CurrentHelpMenu;
	int m_InsertionPoint;

	/**
	 * Matches the seven inserts that AddTreeElement makes per record.
	 */
	final int kOneElementSize = 7;
	private static final boolean bDebug = false;
}
