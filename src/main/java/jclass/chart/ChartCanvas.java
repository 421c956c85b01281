/*
 * Base for the chart's on-screen AWT pieces. It keeps an optional explicit position and size for
 * each dimension: a DerivedInt whose isDefault flag is set follows the live component bounds, and
 * a cleared one overrides layout in reshape and preferredSize. Every property setter funnels into
 * setChanged(true). When the canvas sits in a displayable parent, that call either just
 * invalidates (if the parent JCChart is batched) or runs updateParent to revalidate the parent and
 * repaint. Popup-trigger mouse events go to the owning chart set by setParentChart, and a parent
 * element can poll sizeChanged to learn whether the canvas moved or an explicit dimension was
 * released.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import jclass.bwt.JCComponent;

public abstract class ChartCanvas
    extends    JCComponent
    implements Changeable
{
    boolean	   isShowing = true;
    boolean	   showBorder = true;
    boolean	   changed = true;
    /**
     * Gate for repaint(): only a call made while this is true issues an AWT repaint, and each call
     * clears it.
     */
    boolean	   needsRepaint = true;
    JCChart	   chart;
    /**
     * Each DerivedInt pairs a value with an isDefault flag; while isDefault is true the getters
     * overwrite value from the live location or size, otherwise value is a user-set bound that
     * reshape enforces.
     */
    DerivedInt 	   top = new DerivedInt(0, true);
    DerivedInt 	   left = new DerivedInt(0, true);
    DerivedInt	   cc_width = new DerivedInt(0, true);
    DerivedInt	   cc_height = new DerivedInt(0, true);
    Dimension 	   ps = new Dimension(0,0);
    /**
     * Border values saved by setIsShowing when it hides a borderless canvas; cached says whether
     * there is anything to restore.
     */
    boolean	   cached = false;
    int		   cache_highlight;
    int		   cache_shadow;
    int		   cache_shadow_type;
    
    // Set when a dimension is switched back to its default;
    // reported once by sizeChanged().
    private boolean dimIsDefaultChangedToTrue = false;

    /*
     * Native property page 
     */
    private PropertyFrame myPropertyFrame;
    
    ChartCanvas()
    {
	shadow_type	= 0;
	shadow	  	= 2;
	enableEvents(16L);		// mouse events
	enableEvents(32L);		// mouse motion events
	highlight 	= 0;
	setInsets(new Insets(2,2,2,2));
    }  

    public void processMouseEvent(MouseEvent evt) {
       	boolean trigger = evt.isPopupTrigger();
      
    	// Popup triggers skip normal processing here; chart must already be set through
    	// setParentChart or this dereference fails.
    	if (trigger) {
	    chart.processMouseEvent(evt);	// pass the trigger to the chart
    	    return;
        }    
        super.processMouseEvent(evt);
    }

    /*
     * Display the property page for this canvas.
     */
    private void displayPropertyPage(int x, int y) {
    	setCursor(java.awt.Frame.WAIT_CURSOR);
  
      	if (myPropertyFrame == null) {
      	    myPropertyFrame = new PropertyFrame(this.getClass().getName());
    	    myPropertyFrame.setValue(this);
    	}
    	else {
    	    myPropertyFrame.show();
    	}
    
    	myPropertyFrame.move(x, y);
    	setCursor(java.awt.Frame.DEFAULT_CURSOR);
    
   	} 
	
    public void paintComponent(Graphics g) 
    {
   	Rectangle r = getDrawingArea();
    	// Moves the origin to the drawing area's corner so anything drawn afterwards with g uses
    	// coordinates relative to it.
    	g.translate(r.x, r.y);
    }
	    
    public boolean getIsShowing()
    {
	return isShowing; 
    }
    /**
     * Set whether this object is to be displayed.
     */
    public synchronized void setIsShowing(boolean b)
    {
	isShowing = b;  	

	// Only a canvas whose border is not shown gets its border values zeroed while hidden, so it
	// takes no space; the saved values come back when it is shown again.
	if(!showBorder)			// wipe out our border data..
	{
	    if(!isShowing)
	    {
		cache_shadow_type	= shadow_type;
		cache_shadow		= shadow;
		cache_highlight		= highlight;
		
		shadow_type		= 0;
		shadow			= 0;
		highlight		= 0;

		cached = true;
	    }
	    else
	    {
		if(cached)
		{
		    shadow_type	= cache_shadow_type;
		    shadow	= cache_shadow;
		    highlight	= cache_highlight;
		}
	    }
	}
	// There is no early return on an unchanged value, so every call marks the canvas changed.
	setChanged(true);
    }

    public synchronized void setBorderType(int type)
    {
	// Returns before validating, so repeating the current type never throws; types 0 to 7 are
	// accepted and anything else throws IllegalArgumentException.
	if(shadow_type == type)	return;
	switch(type)
	{
	case 0:
	case 1:
	case 2:
	case 3:
	case 4:
	case 5:
	case 6:
	case 7:
	    shadow_type	= type;
	    setChanged(true);
	    break;
	    
	default:
	    throw new IllegalArgumentException("Invalid BorderType in ChartCanvas");
	}
    }
    public int	getBorderType()
    {
	return shadow_type;
    }

    public synchronized void setBorderWidth(int width)
    {
	if(width == shadow)	return;
	// Zero is accepted; only negative widths throw.
	if(width < 0)	throw new IllegalArgumentException("BorderWidth must be positive");
	shadow	= width;
	setChanged(true);
    }
    public int	getBorderWidth()
    {
	return shadow;
    }

    public Dimension preferredSize()
    {
	// An explicit width or height replaces the inherited preferred size on that axis, and a hidden
	// canvas asks for 0 by 0; for example an explicit width of 200 over a super size of 120 by 40
	// gives 200 by 40.
	ps = super.preferredSize();

	if(!cc_width.isDefault)	ps.width	= cc_width.value;
	if(!cc_height.isDefault) ps.height	= cc_height.value;

	if(!isShowing)	ps.width = ps.height = 0;
	
	return ps;
    }

    public Dimension minimumSize()
    {
	// Reports exactly what preferredSize reports, explicit dimensions and hidden state included.
	return preferredSize();
    }
	
    public synchronized void setTop(int y)
    {
	if(top.value == y)	return;
	top.value 	= y;
	top.isDefault	= false;
	setChanged(true);
    }
    public int getTop()
    {
	// While default, the value is refreshed from the component's actual location, so the getter
	// also takes the snapshot that sizeChanged compares.
	if(top.isDefault)
	{
   	    top.value	= location().y;
	}
	return top.value;
    }
    public synchronized void setTopIsDefault(boolean b)
    {
	if(top.isDefault == b)	return;
	top.isDefault 	= b;
	// Setting false leaves a report still pending from another dimension.
	if(b)	dimIsDefaultChangedToTrue = true;
	setChanged(true);
    }
    public boolean  getTopIsDefault()
    {
	return top.isDefault;
    }

    public synchronized void setLeft(int x)
    {
	if(left.value == x)	return;
	left.value 	    = x;
	left.isDefault	    = false;
	setChanged(true);
    }
    public int getLeft()
    {
	if(left.isDefault)
	{
	    left.value	= location().x;
	}
	return left.value;
    }
    public synchronized void setLeftIsDefault(boolean b)
    {
	if(left.isDefault == b)	return;
	left.isDefault 	= b;
	if(b)	dimIsDefaultChangedToTrue = true;
	setChanged(true);
    }
    public boolean  getLeftIsDefault()
    {
	return left.isDefault;
    }

    public synchronized void setWidth(int w)
    {
	if(cc_width.value == w)	return;
	cc_width.value 	    	= w;
	cc_width.isDefault	= false;
	setChanged(true);
    }
    public int getWidth()
    {
	if(cc_width.isDefault)
	{
	    cc_width.value	= size().width;
	}
	return cc_width.value;
    }

    public synchronized void setWidthIsDefault(boolean b)
    {
	if(cc_width.isDefault == b)	return;
	cc_width.isDefault 	= b;
	if(b)	dimIsDefaultChangedToTrue = true;
	setChanged(true);
    }
    public boolean  getWidthIsDefault()
    {
	return cc_width.isDefault;
    }

	
    public synchronized void setHeight(int h)
    {
	if(cc_height.value == h)	return;
	cc_height.value 	= h;
	cc_height.isDefault	= false;
	setChanged(true);
    }
    public int getHeight()
    {
	if(cc_height.isDefault)
	{
	    cc_height.value	= size().height;
	}
	return  cc_height.value;
    }
    public synchronized void setHeightIsDefault(boolean b)
    {
	if(cc_height.isDefault == b)	return;
	cc_height.isDefault 	= b;
	if(b)	dimIsDefaultChangedToTrue = true;
	setChanged(true);
    }
    public boolean  getHeightIsDefault()
    {
	return cc_height.isDefault;
    }
    public boolean  getChanged()
    {
	return changed;
    }
    public final boolean  isChanged()
    {
	return getChanged();
    }

    /**
     * Causes graphics of this object to be updated.
     */
    public void setChanged(boolean b)
    {   
	// Repeating the current value does nothing, so a second setChanged(true) before the flag is
	// cleared starts no further update.
	if(b == changed) return;

	changed = b;

	// try to avoid going through updateParent.
	Component parent =  getParent();
	// Without a displayable parent only the flag is recorded; clearing the flag never triggers
	// layout or painting.
	if ( parent == null || !parent.isDisplayable())	return;
	
	if(b)
	{
	    // If the chart is currently batched, just invalidate local
	    // data and don't update the parent.
	    if ((parent instanceof JCChart) &&
		((JCChart)parent).getIsBatched()) {
		invalidate();
	    }
	    else {
		updateParent();
	    }
	}
    }
    public void setChanged(boolean b, boolean force) 
    { 
	// With force false the flag is written directly, bypassing parent invalidation and repaint.
	if (force) { 
	    setChanged(b); 
	} 
	else { 
	    changed = b; 
	} 
  }

    public synchronized void repaint()
    {
	// Requests a repaint of the whole canvas only while needsRepaint is true, then clears it, so
	// later calls do nothing until the flag is set true again.
	if(needsRepaint)
	{
	    super.repaint(0, 0, size().width, size().height);
	}
	needsRepaint = false;
    }

    /**
     * Static, so it is shared by every canvas and a nested updateParent from any canvas triggers
     * the warning.
     */
    static boolean inUpdate = false;

    public void updateParent()
    {
	// Re-entrance is only reported; the update still runs, and the nested call's reset clears the
	// flag before the outer call finishes.
	if (inUpdate) {
	    System.out.println("Warning - re-entrance!");
	    JCChartUtil.trace();
	}
	inUpdate = true;
	
	if(getParent() != null && getParent().isDisplayable())
	{
	    // invalidate local data
	    invalidate();

	    // invalidate parents frame
	    getParent().invalidate();
	    // Validating the parent lays it out again, which reaches reshape below, where explicit
	    // bounds win.
	    getParent().validate();

	    // Displayability is checked again because validation ran in between.
	    if(getParent().isDisplayable())
	    {
		repaint();
	    }
	}
	inUpdate = false;
    }
    public int preferredWidth()
    {
	return 0;
    }
    public int preferredHeight()
    {
	return 0;
    }
    
    protected void getParameters() {
	super.getParameters();
    }

    void setParentChart(JCChart chart)
    {
	this.chart = chart;
    }

    /*
     * Explicitly set (non-default) dimensions override the ones passed in.
     */
    public synchronized void reshape(int x, int y, int w, int h) {
	// Each explicit dimension replaces what the layout passed; for example after setWidth(200),
	// reshape(0, 0, 500, 300) becomes super.reshape(0, 0, 200, 300).
	if (!top.isDefault) {
	    y = top.value;
	}
	if (!left.isDefault) {
	    x = left.value;
	}
	if (!cc_width.isDefault) {
	    w = cc_width.value;
	}
	if (!cc_height.isDefault) {
	    h = cc_height.value;
	}
	super.reshape(x, y, w, h);
    }

    //------------------------------------------------------
    public void recalc()
    {
    }

    /*
     * Return true if values in size/loc have changed since the last
     * time we called this. If any of the values are defaults, then
     * check the current value. Usually called by parent element
     * to see if we have been moved externally.
     */

    public boolean sizeChanged() {
	// A released dimension is reported exactly once, because the flag clears here.
	if (dimIsDefaultChangedToTrue) {
	    dimIsDefaultChangedToTrue = false;
	    return true;
	}
	else {
	    // Default dimensions were just copied from the live bounds by their getters and so always
	    // match; only an explicit value that differs from the real bounds yields true, for example
	    // explicit left 10 with the component at x 0.
	    return (getLeft() != location().x || 
		    getTop() != location().y  ||
		    getWidth() != size().width ||
		    getHeight() != size().height);
	}
	
    }

    /**
     * Colour and font changes go through setChanged so the parent is laid out again and the canvas
     * repaints.
     */
    public synchronized void setBackground(Color c) {
	super.setBackground(c);
	setChanged(true);
    }
    
    public synchronized void setForeground(Color c) {
	super.setForeground(c);
	setChanged(true);
    }
    
    public synchronized void setFont(Font font) {
	super.setFont(font);
	setChanged(true);
    }

}
