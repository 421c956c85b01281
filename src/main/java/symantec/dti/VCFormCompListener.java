/*
 * Keeps a native form editor in step with AWT components. add records each component with an int
 * handle and listens for its moves and resizes. It also attaches a shared container listener to
 * every container between the component and the given parent. Moves and resizes are converted to
 * panel-relative corners and sent through moveOrSize. When a tracked child is removed from a
 * watched container, its listeners and records are dropped and onRemoveItem receives its handle.
 * bringToFront and sendToBack raise a flag that makes that removal handler return early. stop
 * detaches the container listener from every container and makes the component handlers do
 * nothing.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.util.Enumeration;
import java.util.Hashtable;

public class VCFormCompListener implements ComponentListener
{
    /**
     * Pairs a component's native handle with the parent container given to add.
     */
    class Item {
	int				pCDlgItem;
	Container		parent;
	
	Item(int pCDlgItem, Container parent)
	{
	    this.pCDlgItem = pCDlgItem;
	    this.parent = parent;
	}
    }

    static {
    	// Must succeed before moveOrSize or onRemoveItem can be called; it runs when the class is
    	// first initialized.
    	System.loadLibrary("VCForm");
    }

    /**
     * Maps each tracked Component to its Item.
     */
    private Hashtable components;

    /**
     * Maps each watched container to the parent given to add; that parent maps to itself, so
     * removeContainerListener can find every container registered for it.
     */
    private Hashtable		containersList;

    private boolean			isStoped;
    private boolean			isContainerListenerStoped;

    private AddRemoveListener	addRemoveListener;

    public VCFormCompListener()
    {
	components = new Hashtable();
	containersList = new Hashtable();
	isStoped = false;
	isContainerListenerStoped = false;
	addRemoveListener = new AddRemoveListener(this);
    }

    public native void moveOrSize( int pCDlgItem, int left, int top, int right, int bottom );
    public native void onRemoveItem( int pCDlgItem );

    /**
     * Once stopped, componentResized, componentMoved and removeContainerListener return early;
     * tracked components keep their component listener.
     */
    public void stop()
    {
	isStoped = true;
	Enumeration enumeration = containersList.keys();
	while ( enumeration.hasMoreElements() ) {
	    Container co = (Container)enumeration.nextElement();
	    co.removeContainerListener( addRemoveListener );
	}
	containersList.clear();
    }

    public void add( Component c, int pCDlgItem, Container parent )
    {
	// A second add for the same component replaces its Item.
	components.put( c, new Item(pCDlgItem, parent) );
	c.addComponentListener(this);
	addContainerListener( c, parent );
    }

    /**
     * parent is expected to be an ancestor of c, because the walk up from c's own parent ends only
     * when it reaches parent.
     */
    private void addContainerListener( Component c, Container parent )
    {
	Container realParent = c.getParent();

	if ( !containersList.containsKey( parent ) ) {
	    parent.addContainerListener( addRemoveListener );
	    containersList.put( parent, parent );
	}

	// Intermediate containers are watched too, so removing any enclosing container also triggers
	// the removal handling.
	while ( realParent != parent ) {
	    
	    if ( !containersList.containsKey( realParent ) ) {
		realParent.addContainerListener( addRemoveListener );
		containersList.put( realParent, parent );
	    }

	    realParent = realParent.getParent();
	}
    }

    /**
     * Only descendants, through remove1, have their design-time interface dropped from
     * JBlenderReqQueue; c's own is left in place.
     */
    public void remove(Component c)
    {
	c.removeComponentListener(this);
	components.remove(c);
	removeContainerListener(c);
	
	if (c instanceof Container)
		{
		Component[] ch = ((Container)c).getComponents();
		for (int i = 0; i < ch.length; i++)     
			remove1(ch[i]);
		}
    }
	
	/**
	 * Untracks c, drops its design-time interface and container listener, then repeats for every
	 * child, depth first.
	 */
	private void remove1(Component c)
	{
	c.removeComponentListener(this);
	components.remove(c);

	ControlDesignTimeInterface compDTI = JBlenderReqQueue.getDTI(c);
	if (compDTI != null)
		JBlenderReqQueue.removeDTI(compDTI);

	removeContainerListener(c);
	if (c instanceof Container)
		{
		Component[] ch = ((Container)c).getComponents();
		for (int i = 0; i < ch.length; i++)     
			remove1(ch[i]);
		}
	}
	
    private void removeContainerListener(Component c)
    {
	// Skipped after stop, since stop has already detached all container listeners.
	if (!(c instanceof Container) || isStoped)
	    return;

	containersList.remove(c);
	((Container)c).removeContainerListener(addRemoveListener);
	
	// Also detaches every container that was registered with c as its parent.
	Enumeration enumeration = containersList.keys();
	while (enumeration.hasMoreElements()) {
	    Container cont = (Container)enumeration.nextElement();
	    if (containersList.get(cont) == c) {
		cont.removeContainerListener(addRemoveListener);
		containersList.remove(cont);
	    }
	}
    }

    public void componentResized(ComponentEvent e)
    {
	if (isStoped)
	    return;

	Component c = e.getComponent();
	Item pointers = getItem(c);
	if (pointers != null) {
		// Bounds relative to the enclosing JBlenderPanel; for example, x=10, y=20, width 30 and
		// height 40 are sent as left 10, top 20, right 40, bottom 60.
		Rectangle r = getBoundsOnPanel(c);
	    moveOrSize( pointers.pCDlgItem, r.x, r.y, r.x+r.width, r.y+r.height );
	}
	//	see if its in a scrollpane
	if (c.getParent() instanceof ScrollPane)
	{
		// fix location of control to be 0, 0
		if ((c.getLocation().x != 0) || (c.getLocation().y != 0))
			c.setLocation(0, 0);	
	}
    }

    /**
     * Same steps as componentResized: report the panel-relative bounds, then pin a ScrollPane
     * child to 0, 0.
     */
    public void componentMoved(ComponentEvent e)
    {
		if (isStoped)
			return;

		Component c = e.getComponent();
		Item pointers = getItem(c);
		if (pointers != null) {
				Rectangle r = getBoundsOnPanel(c);
				moveOrSize( pointers.pCDlgItem, r.x, r.y, r.x+r.width, r.y+r.height );
		}

		//	see if its in a scrollpane
		if (c.getParent() instanceof ScrollPane)
		{
			// fix location of control to be 0, 0
			if ((c.getLocation().x != 0) || (c.getLocation().y != 0))
				c.setLocation(0, 0);	
		}
    }

    public void componentShown(ComponentEvent e) {}

    public void componentHidden(ComponentEvent e) {}

    Item getItem(Component c)
    {
	return (Item)components.get(c);
    }

    public void bringToFront(Component c)
    {
	// While this flag is set, componentRemoved keeps the child tracked and skips onRemoveItem.
	isContainerListenerStoped = true;

	// With no parent there is nothing to reorder, but the flag is still cleared below.
	Container parent = c.getParent();

	if (parent != null) {
		ComponentOrderAdapter.bringToFront(parent, c);
	    parent.invalidate();
	    parent.validate();

	    Rectangle r = c.getBounds();
	    parent.repaint(r.x, r.y, r.width, r.height);
	}

	isContainerListenerStoped = false;
    }

    public void sendToBack(Component c)
    {
	// Same flag handling as bringToFront, so reordering is not treated as a deletion.
	isContainerListenerStoped = true;

	Container parent = c.getParent();

	if (parent != null) {
		ComponentOrderAdapter.sendToBack(parent, c);
	    parent.invalidate();
	    parent.validate();

	    Rectangle r = c.getBounds();
	    parent.repaint(r.x, r.y, r.width, r.height);
	}

	isContainerListenerStoped = false;
    }

	//
	//	returns location relative to the enclosing JBlenderPanel
	public Point getLocationOnPanel(Component c)
	{	
		Point p = new Point(0, 0);
		Component parent;

		parent = c;
		
		// c must lie inside a JBlenderPanel, whose own offset is not added; for example, a child
		// at (5,5) inside a panel at (10,10) inside the JBlenderPanel gives (15,15).
		while (!(parent instanceof JBlenderPanel))
			{
			Point p1 = parent.getLocation();
			p.translate(p1.x, p1.y);
			parent = parent.getParent();
			}
		return p;
	}
	
	// returns bounds (x,y,width,height) relative to the enclosing JBlenderPanel
	public Rectangle getBoundsOnPanel(Component c)
	{
		Rectangle r = c.getBounds();
		r.setLocation(getLocationOnPanel(c));
		return r;
	}

	/**
	 * isX true gives ipadx and false gives ipady; the result is 0 when there is no parent or
	 * the layout is not a GridBagLayout.
	 */
	public int getIpad(Component c, boolean isX)
	{
		int i;
		Container parent = c.getParent();

		if (parent != null)
			{
			LayoutManager lm;
			lm = parent.getLayout();
			if (lm instanceof GridBagLayout)
				{
				GridBagConstraints gbc = ((GridBagLayout)lm).getConstraints(c);
				if (isX)
					i = gbc.ipadx;
				else
					i = gbc.ipady;
				}
			else
				i = 0;
			}
		else
			i = 0;
		
		return i;
	}

	/**
	 * Receives removals from every watched container.
	 */
	static class AddRemoveListener extends ContainerAdapter
	{
	private VCFormCompListener		outer;
	
	public void componentRemoved(ContainerEvent e)
		{
		Component c = e.getChild();
		if (outer.isContainerListenerStoped)
			return;
		// The Item is read before remove deletes it, so the native handle is still available for
		// onRemoveItem.
		Item pointers = outer.getItem(c);
		outer.remove(c);
		if (pointers != null && !outer.isContainerListenerStoped)
			outer.onRemoveItem(pointers.pCDlgItem);
		}
		
	AddRemoveListener(VCFormCompListener outer)
		{
		this.outer = outer;
		this.outer = outer;
		}
	}
}
