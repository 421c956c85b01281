/*
 * Base for rectangular chart elements that are not AWT components and draw into a parent
 * ChartCanvas's graphics. Position and size are DerivedInt values: reshape, move and resize
 * overwrite only the dimensions still marked default, while the setters store explicit values that
 * later reshapes leave alone. Font and colours fall back to the parent canvas when unset, and a
 * JCBorderStyle is created on first border access. A setChanged(true) is forwarded to the parent
 * canvas while updateParent is true, and that starts the canvas's relayout and repaint.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import jclass.bwt.JCSerializable;

// 
// ChartRegion class
// Base class for classes that are rectangular and can be drawn
//

public class ChartRegion
    extends TrackChange
    implements Drawable, JCSerializable
{
    /**
     * Created lazily by the border getters and setters, so even reading a border property creates
     * one, and draw then paints it.
     */
    JCBorderStyle borderStyle;

    // Region info
    DerivedInt left	= new DerivedInt(0, true);
    DerivedInt top	= new DerivedInt(0, true);
    DerivedInt width	= new DerivedInt(0, true);
    DerivedInt height	= new DerivedInt(0, true);

    private Font	font;
    String		name;
    private Color	foreground;
    private Color	background;

    ChartCanvas		parent;
    boolean	  isShowing = true;

    /**
     * When false, changes stay local to this region and the parent canvas is not marked changed.
     */
    boolean       updateParent = true;
    
    public ChartRegion()
    {
	super();
    }

    public ChartRegion(ChartCanvas parent)
    {
	super();
	setParent(parent);
    }
    
    public synchronized void setParent(ChartCanvas parent)
    {
	this.parent = parent;
	if (this.parent == null) return;
    }
    
    public Font getFont()
    {
	// The region's own font wins, else the parent canvas's font, else null when there is no
	// parent.
	return (font == null) ? ((parent == null) ? null : 
				 parent.getFont()) : font;
    }
    public synchronized void setFont(Font f)
    {
	// Null is ignored, so once a font is set this setter cannot return the region to the inherited
	// one.
	if (f == null || f == font) return;
	font = f;
	setChanged(true);
    }

    public String getName()
    {
	return name;
    }
    /**
     * Unlike the other setters this does not mark the region changed.
     */
    public synchronized void setName(String n)
    {
	name = n;
    }

    public  Color  getForeground()
    {
	return (foreground == null) ? ((parent == null) ? null : 
				       parent.getForeground()) : foreground;
    }
    public synchronized void setForeground(Color c)
    {
	if (c == null || c == foreground) return;
	foreground = c;
	setChanged(true);
    }
    
    public  Color getBackground()
    {
	return (background == null) ? 
	    ((parent == null) ? null : parent.getBackground()) :
	    background;
    }
    public synchronized void setBackground(Color c)
    {
	if (c == null || c == background) return;
	background = c;
	setChanged(true);
    }
    public boolean getIsShowing()
    {
	return isShowing; 
    }
    public synchronized void setIsShowing(boolean b)
    {
	if (isShowing == b) return;
	isShowing  = b; 
	setChanged(true); 
    }
    public void recalc()
    {
    }
    public void reshape(int x, int y, int w, int h)
    {
	// Only default dimensions take the passed bounds and explicit ones keep their set values; for
	// example after setWidth(80), reshape(0, 0, 300, 20) leaves width 80 and sets height 20 if
	// height is default.
	if (left.isDefault)
	{
	    left.value = x;
	}
	if (top.isDefault)
	{
	    top.value = y;
	}
       	if (width.isDefault)
	{
	    width.value = w;
	}
	if (height.isDefault)
	{
	    height.value = h;
	}
    }

    public void move(int x, int y)
    {
	// Passes the stored size so only the position changes, subject to the same default rule in
	// reshape.
	reshape(x, y, width.value, height.value);
    }

    public void resize(int w, int h)
    {
	reshape(left.value, top.value, w, h);
    }

    public synchronized void setTop(int y)
    {
	if(top.value == y) return;
	top.value     = y;
	top.isDefault = false;
	setChanged(true);
    }
    public int getTop()
    {
	// Returns the stored value as is; unlike ChartCanvas nothing refreshes it, so a default value
	// is whatever the last reshape gave.
	return top.value;
    }
    public synchronized void setTopIsDefault(boolean b)
    {
	if(top.isDefault == b) return;
	top.isDefault = b;
	setChanged(true);
    }
    public boolean  getTopIsDefault()
    {
	return top.isDefault;
    }

    public synchronized void setLeft(int x)
    {
	if(left.value == x) return;
	left.value     = x;
	left.isDefault = false;
	setChanged(true);
    }
    public int getLeft()
    {
	return left.value;
    }
    public synchronized void setLeftIsDefault(boolean b)
    {
	if(left.isDefault == b) return;
	left.isDefault = b;
	setChanged(true);
    }
    public boolean  getLeftIsDefault()
    {
	return left.isDefault;
    }

    public synchronized void setWidth(int w)
    {
	if(width.value == w) return;
	width.value     = w;
	width.isDefault = false;
	setChanged(true);
    }
    public int getWidth()
    {
	return width.value;
    }
    public synchronized void setWidthIsDefault(boolean b)
    {
	if(width.isDefault == b) return;
	width.isDefault = b;
	setChanged(true);
    }
    public boolean  getWidthIsDefault()
    {
	return width.isDefault;
    }

	
    public synchronized void setHeight(int h)
    {
	if(height.value == h) return;
	height.value     = h;
	height.isDefault = false;
	setChanged(true);
    }
    public int getHeight()
    {
	return height.value;
    }
    public synchronized void setHeightIsDefault(boolean b)
    {
	if(height.isDefault == b) return;
	height.isDefault = b;
	setChanged(true);
    }
    public boolean  getHeightIsDefault()
    {
	return height.isDefault;
    }
    public synchronized void setBorderType(int type)
    {
	if (borderStyle == null)
	    borderStyle = new JCBorderStyle(this); 
	borderStyle.setType(type);
    }
    public int	getBorderType()
    {
	if (borderStyle == null)
	    borderStyle = new JCBorderStyle(this); 
	return borderStyle.getType();
    }
    public synchronized void setBorderWidth(int width)
    {
	if (borderStyle == null)
	    borderStyle = new JCBorderStyle(this); 
	borderStyle.setWidth(width);
    }
    public int	getBorderWidth()
    {
	if (borderStyle == null)
	    borderStyle = new JCBorderStyle(this); 
	return borderStyle.getWidth();
    }

    //---------------------------------------------
    // Drawing methods
    //---------------------------------------------

    /**
    * This method draws the component to the given graphics context.  
    * It is invoked by the parent.                 
    */
    public void draw(Graphics g)
    {
	if(!isShowing)	return;

	// Only a background set on this region is filled; an inherited one is not painted here, though
	// it is still passed to the border.
	if (background != null) {
	    // Colours are compared by reference, so an equal but distinct Color is set again.
	    if (g.getColor() != background) {
		g.setColor(background);
	    }
	    // Draws with the stored bounds, so default dimensions must have been given by reshape
	    // first or they stay 0.
	    g.fillRect(left.value, top.value, width.value, height.value);
	}
	if (borderStyle == null) return;
	borderStyle.draw(g, left.value, top.value, width.value, height.value,
			getBackground(), getForeground());
    }

    public void setChanged(boolean b)
    {
	// Unchanged values return early, so the parent is told only when the flag goes from false to
	// true.
	if(b == getChanged())	return;

	super.setChanged(b);
	// Only true is forwarded; clearing a region's flag never touches the parent.
	if(b && (parent != null) && updateParent)
	{
	    parent.setChanged(b);
	}
    }
    
}
