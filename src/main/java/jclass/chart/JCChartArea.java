package jclass.chart;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;

import jclass.util.JCString;
import jclass.util.JCVector;

/**
 * The chart area container of a chart.  It lays out and draws the axes, the
 * plot area and the data views, and holds properties of the area itself such
 * as 3d rotation, elevation and depth.  It also drives the mouse actions
 * (rotate, zoom, translate, edit, depth).
 * @see ChartCanvas
 * @see PlotArea
 */

public class JCChartArea extends ChartCanvas
{
	JCVector xaxes = new JCVector();
	JCVector yaxes = new JCVector();
	int   angleUnit	= 1;
	JCVector markers = new JCVector();
	
	JCAxis horizActionAxis;
	JCAxis vertActionAxis;

	boolean axisBoundingBox = false;
	boolean fastAction = false;
	boolean inAction = false;

	int   depth;
	int   elevation;
	int   rotation;
	transient ActionHandler handler;
	transient boolean saveDBState = false;
	private transient Hashtable drawables = new Hashtable();
	private PlotArea   plotArea = new PlotArea (this);
	Rectangle plotRect = new Rectangle(0,0,0,0);
	Rectangle total = new Rectangle(0,0,0,0);
	int	  deltaX;
	int	  deltaY;
	boolean draw3D = false;		// set by calc3D

	/**
	 * If this flag is set, a stack trace is printed whenever a re-entrant
	 * call to setChanged is detected.  This is useful for debugging.
	 */
	boolean showReentrance;

	private boolean axisDrawOkay = false;
	private boolean inChanged = false;

	Graphics rbGC;  // used for double buffering with rubber band

	/**
	 * Create a JCChartArea.
	 */

	public JCChartArea()
	{
		super();
		this.showBorder = false;
		enable11Events(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK |
			       AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
		// Create default axes
		JCAxis xaxis = new JCAxis(this, false, 0);
		xaxis.name = "Default X";
		JCAxis yaxis = new JCAxis(this, true, 0);
		yaxis.name = "Default Y";
		this.xaxes.addElement(xaxis);
		this.yaxes.addElement(yaxis);
		setHorizActionAxis(xaxis);
		setVertActionAxis(yaxis);
	}

	public int getAngleUnit()
	{
		return this.angleUnit;
	}

	public synchronized void setAngleUnit(int angle_unit)
	{
		// arg check
		if ( angle_unit != 1 &&
		     angle_unit != 2 &&
		     angle_unit != 3)
		{
			throw new IllegalArgumentException("Invalid value for AngleUnit.  " +
							   "Must be one of DEGREES, RADIANS or GRADS");
		}
		this.angleUnit = angle_unit;
	}

	/**
	 * Returns an array of markers configured for the chart.
	 * @return JCMarker[]
	 */

	public JCMarker[] getMarkers()
	{
		// An empty marker list yields null rather than an empty array.
		if ( this.markers == null ||
		     this.markers.size() == 0)
		{
			return null;
		}
		// convert vector to array
		JCMarker[] markers = new JCMarker[this.markers.size()];
		for (int i=0; i < markers.length; i++)
		{
			markers[i] = (JCMarker) this.markers.elementAt(i);
		}
		return markers;
	}

	/**
	 * Returns the marker at the specified index.  Returns 'null' if there is
	 * no marker at the index.
	 * @param i Index within the list of defined markers.
	 * @return JCMarker
	 */

	public JCMarker getMarker(int i)
	{
		JCMarker marker = null;
		// An index out of range yields null instead of throwing.
		try
		{
			marker = (JCMarker) this.markers.elementAt(i);
		}
		catch ( Exception exc)
		{
		}
		return marker;
	}

	/**
	 * Returns the x axis at the given index.
	 * @param i Index within the list of defined x axes.
	 * @return JCAxis
	 */

	public JCAxis getXAxis(int i)
	{
		if (this.xaxes == null)
		{
			return null;
		}
		return (JCAxis) this.xaxes.elementAt(i);
	}

	/**
	 * Sets index'th axis.  To erase an axis, set the axis to null.
	 */
	public synchronized void setXAxis(int index, JCAxis axis)
	{
		if (axis == null)
		{
			// erase axis
			if (index >= 0 && index < this.xaxes.size())
			{
				this.removeAxis(index, this.xaxes);
			}
			else
			{
				throw new IllegalArgumentException("Invalid X axis index");
			}
		}
		else
		{
			if (index >= 0 && index <= this.xaxes.size())
			{
				axis.setParent(this);
				if (index < this.xaxes.size())
				{
					this.replaceAxis(index, this.xaxes, axis);
				}
				else
				{
					this.addAxis(index, this.xaxes, axis);
				}
			}
			else
			{
				throw new IllegalArgumentException("Invalid X axis index");
			}
		}
	}

	/**
	 * Defines the list of X axes used by the chart.
	 * @param axes The axes as an array.
	 */
	public synchronized void setXAxis(JCAxis[] axes)
	{
		this.xaxes = new JCVector();
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.length; i++)
		{
			if (axes[i] != null)
			{
				axes[i].setParent(this);
				axes[i].isVertical = false;
			}
			this.xaxes.setElementAt(i, axes[i]);
		}
	}

	/**
	 * Returns the list of X axes currently defined for this chart.  Returns 'null' if no axes
	 * are defined.
	 * @return JCAxis[]
	 */

	public JCAxis[] getXAxis()
	{
		if ( this.xaxes == null ||
		     this.xaxes.size() == 0)
		{
			return null;
		}
		// convert vector to array
		JCAxis[] axes = new JCAxis[this.xaxes.size()];
		for (int i=0; i < axes.length; i++)
		{
			axes[i] = (JCAxis) this.xaxes.elementAt(i);
		}
		return axes;
	}

	/**
	 * Returns the y axis at the given index.
	 * @param i Index within the list of defined y axes.
	 * @return JCAxis
	 */

	public JCAxis getYAxis(int i)
	{
		if (this.yaxes == null)
		{
			return null;
		}
		return (JCAxis) this.yaxes.elementAt(i);
	}

	/**
	 * Sets index'th Y axis.  To erase an axis, set the axis to null.
	 */
	public synchronized void setYAxis(int index, JCAxis axis)
	{
		if (axis == null)
		{
			// erase axis
			if (index >= 0 && index < this.yaxes.size())
			{
				this.removeAxis(index, this.yaxes);
			}
			else
			{
				throw new IllegalArgumentException("Invalid Y axis index");
			}
		}
		else
		{
			if (index >= 0 && index <= this.yaxes.size())
			{
				axis.setParent(this);
				if (index < this.yaxes.size())
				{
					this.replaceAxis(index, this.yaxes, axis);
				}
				else
				{
					this.addAxis(index, this.yaxes, axis);
				}
			}
			else
			{
				throw new IllegalArgumentException("Invalid Y axis index");
			}
		}
	}

	/**
	 * Defines the list of Y axes used by the chart.
	 * @param axes The axes as an array.
	 */
	public synchronized void setYAxis(JCAxis[] axes)
	{
		this.yaxes = new JCVector();
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.length; i++)
		{
			if (axes[i] != null)
			{
				axes[i].setParent(this);
				axes[i].isVertical = true;
			}
			this.yaxes.setElementAt(i, axes[i]);
		}
	}

	/**
	 * Returns the list of Y axes currently defined for this chart.  Returns 'null' if no axes
	 * are defined.
	 * @return JCAxis[]
	 */

	public JCAxis[] getYAxis()
	{
		if ( this.yaxes == null ||
		     this.yaxes.size() == 0)
		{
			return null;
		}
		// convert vector to array
		JCAxis[] axes = new JCAxis[this.yaxes.size()];
		for (int i=0; i < axes.length; i++)
		{
			axes[i] = (JCAxis) this.yaxes.elementAt(i);
		}
		return axes;
	}

	void removeAxis(int index, JCVector axes)
	{
		// Out-of-range indices are silently ignored.
		if (index < axes.size())
		{
			axes.removeElementAt(index);
		}
	}

	void replaceAxis(int index, JCVector axes, JCAxis a)
	{
		axes.setElementAt(a, index);
	}

	void addAxis(int index, JCVector axes, JCAxis a)
	{
		a.setParent(this);
		axes.insertElementAt(a, index);
	}

	/**
	 * Defines which axis is used for horizontal panning and zooming of the chart.
	 * @param axis The horizontal action axis.
	 */

	public synchronized void setHorizActionAxis(JCAxis axis)
	{
		// arg checks
		if (axis == null || 
			(!axis.isVertical && (this.xaxes.contains(axis)|| this.yaxes.contains(axis))))
		{
			this.horizActionAxis = axis;
		}
		else
		{
			throw new IllegalArgumentException("Invalid horizontal action axis");
		}
	}

	/**
	 * Returns the horizontal action axis.  Returns 'null' if there is no axis defined as a
	 * horizontal action axis.
	 * @return JCAxis
	 */

	public JCAxis getHorizActionAxis()
	{
		return this.horizActionAxis;
	}

	/**
	 * Defines which axis is used for vertical panning and zooming of the chart.
	 * @param axis The vertical action axis.
	 */

	public synchronized void setVertActionAxis(JCAxis axis)
	{
		// arg checks
		if (axis == null || 
			(axis.isVertical && (this.xaxes.contains(axis)|| this.yaxes.contains(axis))))
		{
			this.vertActionAxis = axis;
		}
		else
		{
			throw new IllegalArgumentException("Invalid vertical action axis");
		}
	}

	/**
	 * Returns the vertical action axis.  Returns 'null' if there is no axis defined as a
	 * vertical action axis.
	 * @return JCAxis
	 */

	public JCAxis getVertActionAxis()
	{
		return this.vertActionAxis;
	}

	/**
	 *  When set to true, makes axis lines surround the plot area
	 *  on ALL sides.
	 */
	public synchronized void setAxisBoundingBox(boolean b)
	{
		// Setting the current value does nothing, avoiding a needless recalculation.
		if (b == this.axisBoundingBox)
		{
			return;
		}
		this.axisBoundingBox = b;
		setChanged(true);
	}

	/**
	 *  Returns true if axis bounding box mode is on, false otherwise.
	 */
	public boolean getAxisBoundingBox()
	{
		return this.axisBoundingBox;
	}

	public boolean getFastAction()
	{
		return this.fastAction;
	}

	public synchronized void setFastAction(boolean fast_action)
	{
		if (fast_action == this.fastAction)
		{
			return;
		}
		this.fastAction = fast_action;
		setChanged(true);
	}

	public int getDepth()
	{
		return this.depth;
	}

	public synchronized void setDepth(int depth)
	{
		// arg checks
		int clampedDepth;
		// Depth is clamped to 0..500; an unchanged value triggers no recalculation.
		if (depth > 500.0)
		{
			clampedDepth = 500;
		}
		else
		{
			if (depth < 0.0)
			{
				clampedDepth = 0;
			}
			else
			{
				clampedDepth = depth;
			}
		}

		if (this.depth == clampedDepth)
		{
			return;
		}
		this.depth = clampedDepth;
		setChanged(true);
	}

	public int getElevation()
	{
		return this.elevation;
	}

	public synchronized void setElevation(int passed_elevation)
	{
		// arg check
		int elevation;

		// Elevation is clamped to -MAX_ELEVATION..MAX_ELEVATION.
		if (passed_elevation > RotateHandler.MAX_ELEVATION)
		{
			elevation = RotateHandler.MAX_ELEVATION;
		}
		else if (passed_elevation < -RotateHandler.MAX_ELEVATION)
		{
			elevation = -RotateHandler.MAX_ELEVATION;
		}
		else
		{
			elevation = passed_elevation;
		}
		// set the elevation
		if (elevation == this.elevation)
		{
			return;
		}
		this.elevation = elevation;
		setChanged(true);
	}

	public int getRotation()
	{
		return this.rotation;
	}

	public synchronized void setRotation(int passed_rotation)
	{
		// arg check
		int rotation;

		// Rotation is clamped to -MAX_ROTATION..MAX_ROTATION.
		if (passed_rotation > RotateHandler.MAX_ROTATION)
		{
			rotation = RotateHandler.MAX_ROTATION;
		}
		else if (passed_rotation < -RotateHandler.MAX_ROTATION)
		{
			rotation = -RotateHandler.MAX_ROTATION;
		}
		else
		{
			rotation = passed_rotation;
		}
		// set the rotation
		if (rotation == this.rotation)
		{
			return;
		}
		this.rotation = rotation;
		setChanged(true);
	}

	/**
	 * Returns true if the chart area has changed and is marked for recalculation.
	 * @return boolean
	 */

	public boolean getChanged()
	{
		// True if the area's own flag is set or any view or axis reports a change.
		if (super.getChanged() == false && isDirty() == false)
		{
			return false;
		}
		return true;
	}

	/**
	 * @param turn_on_off boolean
	 */

	public void setReentrance(boolean turn_on_off)
	{
		this.showReentrance = turn_on_off;
	}

	/**
	 * @return boolean
	 */

	public boolean getReentrance()
	{
		return this.showReentrance;
	}

	/**
	 * Sets the chart area as changed.
	 * @param c boolean
	 */

	public void setChanged(boolean c)
	{
		// re-entrance check
		if (this.inChanged && super.changed && c == super.changed)
		{
			System.out.println("ChartArea re-entrance.  Please report");
			// client code defines this if they want stack trace
			if (this.showReentrance)
			{
				JCChartUtil.trace();
			}
			return;
		}

		// nothing to do without a chart
		if (super.chart == null)
		{
			return;
		}

		// synchronize against the chart
		synchronized (super.chart)
		{

			// inChanged becomes true only for setChanged(true) calls, so clearing calls never trip
			// the re-entrance check.
			this.inChanged = c;

 			// re-create drawables if necessary
			ensureDrawables();

			// set drawables as changed.
			Enumeration enumeration = drawables.keys();
			while (enumeration.hasMoreElements())
			{
				Object key = enumeration.nextElement();
				ChartDraw dw = (ChartDraw) drawables.get(key);
				// Every drawable is marked changed on both true and false. Only a false call also
				// clears the data view's own change flag, so a clear leaves isDirty false for the
				// views.
				dw.setChanged(true,false);
				if (c == false)
				{
					dw.dataObject.setChanged(false,false);
				}
			}
		
			// The flag is stored only after the drawables are marked, so recalc below sees a
			// changed state.
			super.changed = c;
			if (super.changed)
			{
					
				// Notify peer of change
				if (this.isDisplayable() && super.chart.getIsBatched() == false)
				{
					// A size change is handed to the parent for layout. Otherwise the area
					// recalculates and repaints itself, but only once it has a peer and the chart
					// is not batched.
					if (this.sizeChanged())
					{
						this.updateParent();
					}
					else
					{
						recalc();
						repaint();
					}
				}
			}
			else
			{
				// reset axes
				for (int i=0; i < this.xaxes.size(); i++)
				{
					JCAxis a = (JCAxis) this.xaxes.elementAt(i);
					a.setChanged(false,false);
				}
				for (int i=0; i < this.yaxes.size(); i++)
				{
					JCAxis a = (JCAxis) this.yaxes.elementAt(i);
					a.setChanged(false,false);
				}
			}
			this.inChanged = false;
		} // end synchronized
	}

	/**
	 * Returns the plotting area of the chart.
	 * @return PlotArea
	 */

	public PlotArea getPlotArea()
	{
		if (this.plotArea == null)
		{
			this.plotArea = new PlotArea(this);
		}
		return this.plotArea;
	}

	/**
	 * @param g Graphics
	 */

	public synchronized void paintComponent(Graphics g)
	{
		if (super.isShowing == false)
		{
			return;
		}

		// working copy of the graphics context
		Graphics dbGC = g.create();

		Graphics clipGC = null;

		super.paintComponent(dbGC);

		try
		{
			clipGC = clipForDrawing(dbGC);

			// paint background
			drawBackplane(clipGC);
			// pre-paint grids and axes
			if (this.axisDrawOkay)
			{
				Graphics gc = clipToEntirePlotRect(dbGC);
				// Grids are skipped while a fast action is in progress; axes are always pre-drawn.
				if (this.fastAction == false ||
				    this.inAction == false)
				{
					preDrawGrids(gc, this.xaxes);
					preDrawGrids(gc, this.yaxes);
				}
				preDrawAxes(gc, this.xaxes);
				preDrawAxes(gc, this.yaxes);
				if (gc != null)
				{
					gc.dispose();
				}
			}
			// paint axes and annotations
			if (this.axisDrawOkay)
			{
				this.drawAxes(dbGC, this.xaxes);
				this.drawAxes(dbGC, this.yaxes);
				if (this.fastAction == false ||
				    this.inAction == false)
				{
					this.drawAxisAnnotationsAndTitle(dbGC, this.xaxes);
					this.drawAxisAnnotationsAndTitle(dbGC, this.yaxes);
				}
			}
			// paint children into this
			ensureDrawables();
			Enumeration enumeration = drawables.keys();
			while (enumeration.hasMoreElements())
			{
				Object key = enumeration.nextElement();
				ChartDraw dw = (ChartDraw) drawables.get(key);
				dw.draw(clipGC);
			}
		}
		catch (Exception exc) 
		{
			exc.printStackTrace (System.out);
		}

		if (clipGC != null)
		{
			clipGC.dispose();
		}
		if (dbGC != null)
		{
			dbGC.dispose();
		}

		// draw saved state if in an action
		this.rbGC = g;
		if (this.handler != null)
		{
			this.handler.reanimate(this.last.x, this.last.y);
		}
		this.rbGC = null;
	}

	/**
	 * Returns the preferred size of the component
	 * @return Dimension
	 */

	public Dimension preferredSize()
	{
		// An unset or non-positive preferred size defaults to 100 by 100. A copy is returned so
		// callers cannot change the stored size.
		if (super.ps == null || super.ps.width <= 0 || super.ps.height <= 0)
		{
			super.ps = super.preferredSize();
			super.ps.width = 100;
			super.ps.height = 100;
		}
		return new Dimension (super.ps);
	}

	public Dimension minimumSize()
	{
		return this.preferredSize();
	}

	/**
	 * Recalculates the chart area if it has changed.
	 */

	public void recalc()
	{
		// nothing to do
		if (this.getChanged() == false)
		{
			return;
		}
		if (this.size().width <= 0 || this.size().height <= 0)
		{
			return;
		}
		// Failures in the calculation steps are printed and swallowed so that layout, drawable
		// recalculation and the final clear still run.
		try
		{
			// make drawable objects
			this.ensureDrawables();
			// reset plot area if not set
			this.resetPlotArea();
			// Set 3d params
			this.calc3D();
			// calc limits
			calcLimits();
			// calc initial axis params
			this.calcAxisParams(this.xaxes);
			this.calcAxisParams(this.yaxes);
			// During a fast action, anchors and annotations are skipped and the previous ones are
			// kept.
			if (this.inAction == false ||
			    this.fastAction == false)
			{
				// calc anchor points
				this.calcAnchors(this.xaxes);
				this.calcAnchors(this.yaxes);
				// make the formatted annotations
				this.makeAnnotations(this.xaxes);
				this.makeAnnotations(this.yaxes);
				// calc annotation metrics
				this.calcAnnotationExtents(this.xaxes);
				this.calcAnnotationExtents(this.yaxes);
			}
		}
		catch (Exception exc) 
		{
			exc.printStackTrace (System.out);
		}

		// lay out remaining axes aspects of the chart
		this.layoutChartArea();
		
		// lay out again if the 3d deltas had to be clamped
		if (this.checkDeltaValues())
		{
			this.layoutChartArea();
		}

		// recalc the drawables
		this.calcGraphExtents();

		if (this.inAction == false ||
		    this.fastAction == false)
		{
			super.chart.updateChartLabels();
		}

		// done calc'ing
		this.setChanged(false);
		super.needsRepaint = true;
	}

	public void layoutChartArea()
	{
		this.resetPlotArea();
		// plotRect and total start equal to the plot area. plotRect is then shrunk by the axes,
		// while total keeps the outer bounds used to measure the space left on the far sides.
		this.plotRect = 
			new Rectangle( this.plotArea.left.value, this.plotArea.top.value,
				       this.plotArea.right.value - this.plotArea.left.value,
				       this.plotArea.bottom.value - this.plotArea.top.value);
		// calculate working rectangle, constrained to bounds for now
		this.total = new Rectangle(this.plotArea.left.value, this.plotArea.top.value,
					   this.plotArea.right.value - this.plotArea.left.value,
					   this.plotArea.bottom.value - this.plotArea.top.value);
	
		// Split axes into vert and horiz lists
		JCVector horizAxes = new JCVector();
		JCVector vertAxes  = new JCVector();
		this.getHorizVertAxes(horizAxes, vertAxes);

		// Handle auto axis sizing now
		this.adjustPlotRectForAxes(this.xaxes);
		this.adjustPlotRectForAxes(this.yaxes);

		// first layout pass
		this.layoutAxes(this.xaxes, false);
		this.layoutAxes(this.yaxes, false);

		// adjust bounds for different axes' needs (such as labels)
		this.adjustForExtents(horizAxes, vertAxes);

		// second layout pass
		this.layoutAxes(this.xaxes, true);
		this.layoutAxes(this.yaxes, true);
		
		// calculate layout info: origins
		this.layoutOrigins(this.xaxes);
		this.layoutOrigins(this.yaxes);

		// adjust the plot area by the extents of origin
		this.adjustForOrthoExtents(horizAxes,vertAxes);

		// lay out annotations
		if (this.inAction == false ||
		    this.fastAction == false)
		{
			this.layoutAnnotations(this.xaxes);
			this.layoutAnnotations(this.yaxes);
			this.checkAnnotations(this.xaxes);
			this.checkAnnotations(this.yaxes);
		}

		// store the computed plot rect in the sides left at default
		if (this.plotArea.top.isDefault == true)
		{
			this.plotArea.top.value = this.plotRect.y;
		}
		if (this.plotArea.left.isDefault == true)
		{
			this.plotArea.left.value = this.plotRect.x;
		}
		if (this.plotArea.bottom.isDefault == true)
		{
			this.plotArea.bottom.value = this.plotRect.y + this.plotRect.height;
		}
		if (this.plotArea.right.isDefault == true)
		{
			this.plotArea.right.value = this.plotRect.x + this.plotRect.width;
		}
	}

	/**
	 * Checks whether any data view or axis of the chart area has changed.
	 * @return boolean
	 */

	public boolean isDirty()
	{
		// This may create drawables as a side effect before checking them.
		this.ensureDrawables();
		Enumeration enumeration = drawables.keys();
		while (enumeration.hasMoreElements())
		{
			Object key = enumeration.nextElement();
			ChartDraw dw = (ChartDraw) drawables.get(key);
			if (dw.dataObject.isChanged())
			{
				return true;
			}
		}
		for (int i=0; i < this.xaxes.size(); i++)
		{
			JCAxis a = (JCAxis) this.xaxes.elementAt(i);
			if (a.getChanged())
			{
				return true;
			}
		}
		for (int i=0; i < this.yaxes.size(); i++)
		{
			JCAxis a = (JCAxis) this.yaxes.elementAt(i);
			if (a.getChanged())
			{
				return true;
			}
		}
		return false;
	}

	boolean inSuperReshape = false;
	
	/**
	 * @param x int
	 * @param y int
	 * @param w int
	 * @param h int
	 */

	public void reshape(int x, int y, int w, int h)
	{
		// A reshape to the current bounds is ignored, avoiding a recalc.
		if (x == this.location().x &&
		    y == this.location().y &&
		    w == this.size().width &&
		    h == this.size().height)
		{
			return;
		}
		// repaint is suppressed during super.reshape. The flag is then set directly, so recalc
		// runs once and a single repaint follows.
		this.inSuperReshape = true;
		super.reshape(x,y,w,h);
		this.inSuperReshape = false;
		super.changed = true;
		this.recalc();
		this.repaint();
	}

	/**
	 * Causes repaint of the chart area, except while inside super.reshape.
	 */

	public void repaint()
	{
		if (this.inSuperReshape == true)
		{
			return;
		}
		super.repaint();
	}

	Point last = new Point(0,0);

	/**
	 * @param e Event
	 * @param x int
	 * @param y int
	 * @return boolean
	 */

	public boolean mouseDrag(Event e, int x, int y)
	{
		if (this.handler == null)
		{
			return super.mouseDrag(e,x,y);
		}
		// A drag to the same point as before does not re-animate.
		if (this.last.x == x && this.last.y == y)
		{
			return super.mouseDrag(e,x,y);
		}
		this.last.x = x;
		this.last.y = y;

		// perform the animation
		this.handler.animate(x,y);

		return super.mouseDrag(e, x, y);
	}

	/**
	 * @param e Event
	 * @param x int
	 * @param y int
	 * @return boolean
	 */

	public boolean mouseDown(Event e, int x, int y)
	{
		// quit if no chart
		if (super.chart == null)
		{
			return super.mouseDown(e, x, y);
		}
		// quit if in URL mode
		if (super.chart.url != null)
		{
			return super.mouseDown(e, x, y);
		}
		// quit if cannot respond to event
		EventTrigger et = super.chart.findMatchingTrigger(e.modifiers);
		if (et == null)
		{
			return super.mouseDown(e, x, y);
		}

		// The double-buffer setting is saved before zoom and edit turn buffering off; mouseUp and
		// cancel restore it.
		this.saveDBState = this.getDoubleBuffer();

		// Actions ROTATE, ZOOM, TRANSLATE, EDIT and DEPTH select a handler; any other code starts no action.
		switch (et.action)
		{
			case EventTrigger.ROTATE:
				this.handler = new RotateHandler(this);
				break;
			case EventTrigger.ZOOM:
				this.handler = new ZoomHandler(this);
				// turn off double buffering
				this.setDoubleBuffer(false);
				break;
			case EventTrigger.TRANSLATE:
				this.handler = new TranslateHandler(this);
				break;
			case EventTrigger.EDIT:
				this.handler = new EditHandler(this);
				this.setDoubleBuffer(false);
				break;
			case EventTrigger.DEPTH:
				this.handler = new DepthHandler(this);
				break;
			default:
				this.handler = null;
		}

		// start the action
		if (this.handler != null)
		{
			this.handler.start(x,y);
		}

		return super.mouseDown(e,x,y);
	}

	/**
	 * @param e Event
	 * @param x int
	 * @param y int
	 * @return boolean
	 */

	public boolean mouseUp(Event e, int x, int y)
	{
		if (this.handler == null)
		{
			return super.mouseUp(e,x,y);
		}
		// The handler is cleared before end runs, so events arriving during end are not routed to
		// the finished action.
		ActionHandler tmp = this.handler;
		this.handler = null;

		// restore double buffering
		this.setDoubleBuffer(this.saveDBState);

		// finish the action
		tmp.end(x,y);

		return super.mouseUp(e,x,y);
	}

	public boolean keyDown(Event e, int key)
	{
		// The chart must be set here; no null check is made before reading its keys.
		if (key == super.chart.resetKey)
		{
			this.reset();
			return true;
		}
		if (key == super.chart.cancelKey)
		{
			this.cancel();
			return true;
		}
		return super.keyDown(e,key);
	}

	void layoutAnnotations(JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			a.layoutAnnotations();
		}
	}

	void addDrawable(ChartDataView dv)
	{
		if (dv == null)
		{
			return;
		}
		// Any existing entry for the view is dropped, then replaced by a drawable built for its
		// current chart type.
		if (this.hasMatchingDrawable(dv))
		{
			this.removeDrawable(dv);
		}
		ChartDraw dw = ChartDraw.makeDrawObject(dv);
		this.drawables.put(dv, dw);
	}

	void removeDrawable(ChartDataView dv)
	{
		this.drawables.remove(dv);
	}

	/**
	 * @return boolean
	 */

	boolean hasMatchingDrawable(ChartDataView dv)
	{
		// A drawable matches only if the view's chart type is unchanged since the drawable was
		// made. After a type change the view gets a new drawable.
		if (this.drawables.containsKey(dv))
		{
			ChartDraw dw = (ChartDraw) this.drawables.get(dv);
			// 2nd test catches a change of the view's chart type
			if (dw.chartType == dw.dataObject.getChartType())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * @return ChartDraw
	 */

	ChartDraw getDrawable(ChartDataView dv)
	{
		ChartDraw dw = null;
		if (this.drawables.containsKey(dv))
		{
			ChartDraw tmp = (ChartDraw) this.drawables.get(dv);
			if (tmp.chartType == tmp.dataObject.getChartType())
			{
				dw = tmp;
			}
		}
		return dw;
	}

	void calcAnchors(JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			a.calcAnchors();
		}
	}

	void calcLimits()
	{
		// clean up in case we are re-calcing; remove old bounds
		this.clearLimits();

		// quit if no chart
		if (super.chart == null)
		{
			return;
		}

		// calc for all views
		for (int i=0; i < super.chart.data.size(); i++)
		{
			ChartDataView dv = (ChartDataView) super.chart.data.elementAt(i);
			dv.calcLimits();
		}
	}

	void clearLimits()
	{
		// quit if no chart
		if (super.chart == null)
		{
			return;
		}

		// clear for all views
		for (int i=0; i < super.chart.data.size(); i++)
		{
			ChartDataView dv = (ChartDataView) super.chart.data.elementAt(i);
			dv.clearLimits();
		}
	}

	/**
	 * Drops the current action without finishing it and marks the area changed, so the next recalc
	 * redraws without the action's effect.
	 */
	void cancel()
	{
		if (this.handler != null)
		{
			this.setDoubleBuffer(this.saveDBState);
		}
		this.handler = null;
		this.inAction = false;
		this.setChanged(true);
	}

	/**
	 * Returns both action axes to default min and max, fires an event for each, then cancels any
	 * action so the chart recalculates.
	 */
	void reset()
	{
		if (this.horizActionAxis != null)
		{
			// notify change
			this.horizActionAxis.min.isDefault = true;
			this.horizActionAxis.max.isDefault = true;
			this.horizActionAxis.setChanged(true, false);
			// fire event
			super.chart.sendEvent(this.horizActionAxis);
		}
		if (this.vertActionAxis != null)
		{
			// notify change
			this.vertActionAxis.min.isDefault = true;
			this.vertActionAxis.max.isDefault = true;
			this.vertActionAxis.setChanged(true, false);
			// fire event
			super.chart.sendEvent(this.vertActionAxis);
		}
		this.cancel();
	}

	void drawRubberBand(Point a, Point b)
	{
		if (a == null)
		{
			return;
		}
		// A band with zero width or height draws nothing. The first point may be null, but the
		// second must not be when the first is set.
		if (a.x == b.x || a.y == b.y)
		{
			// nothing to draw for a degenerate rectangle
			return;
		}
		int left;		// left x
		int right;		// right x
		int top;		// top y
		int bottom;		// bottom y

		int start_x = b.x;
		int start_y = b.y;
		int end_x = a.x;
		int end_y = a.y;

		left = start_x;
		top = start_y;
			
		right = end_x;
		bottom = end_y;
		Graphics gc = this.rbGC;
		if (this.rbGC == null)
		{
			gc = this.getGraphics();
		}

		// Need to swap?
		if (right - left < 0)
		{
			int i = right;
			right = left;
			left = i;
		}
		if (bottom - top < 0)
		{
			int i = bottom;
			bottom = top;
			top = i;
		}

		// Draw the rectangle
		gc.setXORMode(Color.white);
		gc.drawRect(left, top, right-left, bottom-top);
		gc.setXORMode(Color.black);
		gc.drawRect(left + 1, top + 1, right-left, bottom-top);
		if (this.rbGC == null)
		{
			gc.dispose();
		}
	}

	void drawRubberLine(Point a, Point b)
	{
		if (a == null || b == null)
		{
			return;
		}
		Graphics gc = this.getGraphics();
		gc.setXORMode(Color.white);
		gc.drawLine(a.x, a.y, b.x, b.y);
		gc.setXORMode(Color.black);
		gc.drawLine(a.x + 1, a.y + 1, b.x + 1, b.y + 1);
		gc.dispose();
	}


	/**
	 * With a view given, only that view is tried. Otherwise every drawable is tried and the
	 * smallest distance wins; on a tie the first hit in hashtable order is kept. A graph type of
	 * -1 uses each view's pick focus.
	 */
	JCDataIndex pick(Point p, ChartDataView dv, int graph_type)
	{
		JCDataIndex best = null;
		JCDataIndex candidate = null;

		// -1 means use the view's own pick focus
		if (dv != null)
		{
			// quick try
			ChartDraw dw = this.getDrawable(dv);
			if (dw != null)
			{
				best = dw.pick(p, graph_type == -1 ? 
								     dv.pickFocus : graph_type);
			}
			if (best != null)
			{
				best.obj = this;
				best.dataView = dv;
			}
			return best;
		}

		// normal way to pick
		Enumeration enumeration = this.drawables.keys();
		while (enumeration.hasMoreElements())
		{
			Object key = enumeration.nextElement();
			ChartDraw dw = (ChartDraw) this.drawables.get(key);
			candidate = dw.pick(p, graph_type == -1 ?
					      dw.dataObject.pickFocus : graph_type);
			if (candidate != null)
			{
				candidate.obj = this;
				candidate.dataView = dw.dataObject;
			}
			if (best == null)
			{
				best = candidate;
			}
			else
			{
				// is 2nd closer
				if (candidate != null && best.distance > candidate.distance)
				{
					best = candidate;
				}
			}
		}
		return best;
	}

	boolean isXAxis(JCAxis a)
	{
		return this.xaxes.contains(a);
	}

	private void getHorizVertAxes(JCVector horiz, JCVector vert)
	{
		for (int i=0; i < this.xaxes.size(); i++)
		{
			JCAxis a = (JCAxis) this.xaxes.elementAt(i);
			if (a.isVertical)
			{
				vert.addElement(a);
			}
			else
			{
				horiz.addElement(a);
			}
		}
		for (int i=0; i < this.yaxes.size(); i++)
		{
			JCAxis a = (JCAxis) this.yaxes.elementAt(i);
			if (a.isVertical)
			{
				vert.addElement(a);
			}
			else
			{
				horiz.addElement(a);
			}
		}
	}

	/**
	 * paint background
	 */

	private void drawBackplane(Graphics g)
	{
		// quit if doing nothing
		if (super.chart == null)
		{
			return;
		}

		// quit if the only data view is of chart type PIE, which draws no axes
		if (super.chart.data.size() == 1 &&
		    ((ChartDataView) super.chart.data.elementAt(0)).getChartType() == JCChart.PIE)
		{
			return;
		}


		// fill the plot area
		JCFillStyle fs = new JCFillStyle( this.plotArea.getBackground(), 1);
		int x = this.plotRect.x;
		int y = this.plotRect.y;
		int w = this.plotRect.width;
		int h = this.plotRect.height;

		// calculate drawing area for 3d change
		if (this.draw3D == false &&
		    this.axisBoundingBox == false)
		{
			fs.fillRect(g,x,y,w,h);
			return;
		}

		if (this.draw3D)
		{
			if (this.deltaX > 0)
			{
				x += this.deltaX;
			}
			if (this.deltaY > 0)
			{
				y += this.deltaY;
			}
		}
		// In 3d or bounding-box mode the plane shrinks by the absolute offsets and shifts only for
		// positive ones. For example, plotRect (0,0,200,100) with deltaX 30 and deltaY -20 draws
		// at x 30, y 0, size 170 by 80 when drawing 3d.
		w = Math.max(0, w - ((this.deltaX > 0) ? this.deltaX : -this.deltaX));
		h = Math.max(0, h - ((this.deltaY > 0) ? this.deltaY : -this.deltaY));

		fs.fillRect(g,x,y,w,h);
		g.setColor(this.plotArea.getForeground());
		g.drawRect(x,y,w,h);
	}

	private void drawAxes(Graphics g, JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			if (a.isShowing)
			{
				a.draw(g);
			}
		}
	}

	private void drawAxisAnnotationsAndTitle(Graphics g, JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			if (a.isShowing)
			{
				a.drawAnnotationsAndTitle(g);
			}
		}
	}

	private void preDrawAxes(Graphics g, JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			if (a.isShowing)
			{
				a.preDraw(g);
			}
		}
	}

	private void preDrawGrids(Graphics g, JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			if (a.isShowing)
			{
				a.drawGrid(g);
			}
		}
	}

	private void adjustPlotRectForAxes(JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			a.adjustPlotRect();
		}
	}

	private void layoutAxes(JCVector axes, boolean do_inner)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			a.layoutAxis(do_inner);
		}
	}

	private void layoutOrigins(JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			a.layoutOrigin();
		}
	}

	void checkAnnotations(JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			a.checkAnnotations();
		}
	}

	private void ensureDrawables()
	{
		if (super.chart == null)
		{
			return;
		}

		// Create drawables if needed
		if (this.drawables == null)
		{
			this.drawables = new Hashtable();
		}

		// axes are drawn if any view is not of chart type PIE
		this.axisDrawOkay = false;
		for (int i=0; i < super.chart.data.size(); i++)
		{
			ChartDataView dv = (ChartDataView) super.chart.data.elementAt(i);
			if (this.hasMatchingDrawable(dv) == false)
			{
				this.addDrawable(dv);
			}
			if (dv.getChartType() != JCChart.PIE)
			{
				this.axisDrawOkay = true;
			}
		}
	}

	/**
	 * All axes get their params before any formula runs, because a formula's related params may
	 * depend on other axes.
	 */
	private void calcAxisParams(JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		// calc/set formula params
		boolean found = false;
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			if (a.formula != null)
			{
				found = true;
			}
			a.calcAxisParams(true);
		}
		// quit if we found no formula
		if (found == false)
		{
			return;
		}
		// calc/set related params from formula
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			if (a.formula != null)
			{
				a.formula.calcRelatedParams();
			}
		}
	}

	private void makeAnnotations(JCVector a)
	{
		if (a == null)
		{
			return;
		}
		for (int i=0; i < a.size(); i++)
		{
			JCAxis axis = (JCAxis) a.elementAt(i);
			axis.makeAnnotations();
		}
	}

	private void calcAnnotationExtents(JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			a.calcAnnotationExtents();
		}
	}

	private void calcGraphExtents()
	{
		Enumeration extents = this.drawables.keys();
		while (extents.hasMoreElements())
		{
			Object key = extents.nextElement();
			ChartDraw dw = (ChartDraw) this.drawables.get(key);
			dw.recalc();
		}
	}

	private void calcTransformation(JCVector axes)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			a.calcTransformation();
		}
	}

	/**
	 * Adjusts layout based on axes' extents.
	 */

	private void adjustForExtents(JCVector horizAxes, JCVector vertAxes)
	{
		Extents horzx = new Extents();
		Extents vertx = new Extents();
		this.findMaxExtents(horizAxes, horzx);
		this.findMaxExtents(vertAxes, vertx);

		int diff;

		// minor
		diff = horzx.minor - this.plotRect.x;
		if (diff > 0)
		{
			this.plotRect.width -= diff;
			this.plotRect.x += diff;
			this.adjust(horizAxes, diff, 0, -diff, 0, 0);
			this.adjust(vertAxes, diff, 0, 0, 0, 1);
		}

		// major
		diff = horzx.major - (this.total.width
				       - this.plotRect.x - this.plotRect.width);
		if (diff > 0)
		{
			this.plotRect.width -= diff;
			this.adjust(horizAxes, 0, 0, -diff, 0, 0);
			this.adjust(vertAxes, -diff, 0, 0, 0, 2);
		}

		// major for y
		diff = vertx.major - (this.total.height
				       - this.plotRect.y - this.plotRect.height);
		if (diff > 0)
		{
			this.plotRect.height -= diff;
			this.adjust(vertAxes, 0, -diff, 0, -diff, 0);
			this.adjust(horizAxes, 0, -diff, 0, 0, 1);
		}


		// minor for y
		diff = vertx.minor - this.plotRect.y;
		if (diff > 0)
		{
			this.plotRect.y += diff;
			this.plotRect.height -= diff;
			this.adjust(vertAxes, 0, diff, 0, -diff, 0);
			this.adjust(horizAxes, 0, diff, 0, 0, 2);
		}

	}

	/**
	 * Adjusts layout based on axes' ortho extents.
	 */
	private void adjustForOrthoExtents(JCVector horizAxes, JCVector vertAxes)
	{
		// Each axis may change plotRect itself during adjustForOrthoExtent. The copy detects that
		// so the axes can be shifted by the same amount and their origins recomputed.
		Rectangle prevPlotRect = new Rectangle(this.plotRect.x, this.plotRect.y,
				this.plotRect.width, this.plotRect.height);
		for (int i=0; i < horizAxes.size(); i++)
		{
			((JCAxis) horizAxes.elementAt(i)).adjustForOrthoExtent();
		}
		for (int i=0; i < vertAxes.size(); i++)
		{
			((JCAxis) vertAxes.elementAt(i)).adjustForOrthoExtent();
		}
		if (this.plotRect.equals(prevPlotRect))
		{
			return;
		}
		// The adjustments just made changed the plot area; move the axes along.
		this.adjust(vertAxes, 0, this.plotRect.y - prevPlotRect.y, 0, 
			    this.plotRect.height - prevPlotRect.height, 0);
		this.adjust(horizAxes, this.plotRect.x - prevPlotRect.x, 0,
			    this.plotRect.width - prevPlotRect.width, 0, 0);
		this.layoutOrigins(horizAxes);
		this.layoutOrigins(vertAxes);
	}

	private void findMaxExtents(JCVector axes, Extents max)
	{
		if (axes == null)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			Extents x = a.getExtents();
			if (x == null)
			{
				continue;
			}
			if (x.major > max.major)
			{
				max.major = x.major;
			}
			if (x.minor > max.minor)
			{
				max.minor = x.minor;
			}
			if (x.ortho > max.ortho)
			{
				max.ortho = x.ortho;
			}
		}
	}

	private void adjust(JCVector axes, int left, int top, int width, int height)
	{
		this.adjust(axes, left, top, width, height, 0);
	}

	private void adjust(JCVector axes, int left, int top, int width, int height,
			    int real_placement)
	{
		if (axes == null)
		{
			return;
		}
		// All-zero offsets are a no-op.
		if (left == 0 && top == 0 && width == 0 && height == 0)
		{
			return;
		}
		for (int i=0; i < axes.size(); i++)
		{
			JCAxis a = (JCAxis) axes.elementAt(i);
			// Placement 0 moves every axis; any other value moves only axes whose adjusted real
			// placement equals it.
			if (real_placement == 0 || real_placement == a.getAdjustedRealPlacement())
			{
				a.reshape(a.getLeft() + left, a.getTop() + top, 
					  a.getWidth() + width, a.getHeight() + height);
			}
		}
	}

	/**
	 * Converts the stored rotation and elevation from degrees to radians, then derives the 3d
	 * offsets deltaX and deltaY from rotation, elevation, depth and component width. For example,
	 * rotation 30, elevation 0, depth 100 and width 400 give depth factor 1.0 and puffiness 1 +
	 * 0.5 * 1 * 1.0 = 1.5. That makes dz = 400 / 1.5 = 266.67, deltaX = (int)(266.67 * 0.5) = 133
	 * and deltaY = 0.
	 */
	private void calc3D()
	{
		// convert degrees to radians
		double rotation = this.rotation * (Math.PI / 180.);
		double elevation = this.elevation * (Math.PI / 180.);

		// calc sines and cosines
		double sine_rotation = Math.sin(rotation);
		double sine_elevation = Math.sin(elevation);
		double cosine_elevation = Math.cos(elevation);
		
		double depth = this.depth/100.0;
		double w = this.size().width;
		// Width is floored at 1 so a component not yet sized still yields finite offsets.
		w = w < 1 ? 1 : w;

		// compensate for puffiness
		double puffiness = 1.0 + ((sine_rotation > 0) ? sine_rotation : -sine_rotation) 
				     * cosine_elevation * depth;
		double depthFactor = depth;
		double dz = w / puffiness * depthFactor;
		this.deltaX = (int) (dz * sine_rotation * cosine_elevation);
		this.deltaY = (int) (- dz * sine_elevation);
		// keep the deltas within the plot area
		this.checkDeltaValues();

		// calc draw3D value
		boolean allTransForm = true;
		if (this.getParent() == null)
		{
			this.draw3D = false;
			return;
		}
		// The parent must be a JCChart here, or the cast throws ClassCastException.
		JCChart chart = (JCChart) this.getParent();
		ChartDataView[] dv = chart.getDataView();
		if (dv != null)
		{
			for (int i=0; i < dv.length; i++)
			{
				switch (dv[i].getChartType())
				{
					case JCChart.PLOT:
					case JCChart.AREA:
						break;
					default:
						allTransForm = false;
				}
			}
		}
		boolean rotate = true;
		if (this.deltaX == 0 && this.deltaY == 0)
		{
			rotate = false;
		}
		// Views of type PLOT or AREA do not count toward 3d. The flag is set only when some view has
		// another type and at least one offset is nonzero.
		this.draw3D = (allTransForm == false) && rotate;
	}
        
	/**
	 * Clamps each offset to the plot area size along its axis, keeping the sign, and reports
	 * whether anything was clamped. For example, deltaX -300 with a width of 200 becomes -200.
	 */
	private boolean checkDeltaValues()
        {
		boolean changed = false;

		int width = this.plotArea.right.value - this.plotArea.left.value;
		if (Math.abs(this.deltaX) > width)
		{
			this.deltaX = this.deltaX < 0 ? -width : width;
			changed = true;
		}
		int height = this.plotArea.bottom.value - this.plotArea.top.value;
		if (Math.abs(this.deltaY) > height)
		{
			this.deltaY = this.deltaY < 0 ? -height : height;
			changed = true;
		}
		return changed;
	}

	/**
	* clip ourselves to right, left, bottom, top
	*/

	private Graphics clipToEntirePlotRect(Graphics g)
	{
		Graphics gc = g.create();
		// The extra pixel keeps the right and bottom edges that drawRect paints.
		gc.clipRect(this.plotRect.x, this.plotRect.y, this.plotRect.width + 1, 
			    this.plotRect.height + 1);
		return gc;
	}

	/**
	* clip ourselves to right, left, bottom, top
	*/

	private Graphics clipForDrawing(Graphics g)
	{
		Graphics gc = g.create();
		// The clip extends 3 pixels past the plot rect on every side, plus 1 because drawRect
		// covers width + 1 pixels. For example, plotRect (10,20,100,50) clips to (7,17,107,57).
		gc.clipRect(this.plotRect.x - 3, this.plotRect.y - 3, 
				this.plotRect.width + 1 + 6, this.plotRect.height + 1 + 6);
		return gc;
	}

	/** static demo stuff ************************/

	private static JCString msg = null;

	private final void makeExpiredMessage()
	{
		Image image = JCAboutBox.makeKLImage(this);
		JCChartArea.msg = JCString.parse(this, "This JClass Chart evaluation has expired." +
			"[NEWLINE]" +
			"JClass Chart can be purchased from [HREF="+
			"http://www.vendor.example]Example Vendor" + 
			"[/HREF][NEWLINE]");
		JCChartArea.msg.add_2(image);
		JCChartArea.msg.add_2(JCString.VERT_SPACE);
		JCChartArea.msg.add(20);
		JCChartArea.msg.add_2(JCString.NEWLINE);
		JCChartArea.msg.add_2(new String("The leader in GUI components"));
	}

	private final void drawExpired(Graphics g)
	{
		Rectangle r = this.getDrawingArea();
		g.drawRect(r.x + 1, r.y + 1, r.width - 2, r.height - 2);
		if (JCChartArea.msg == null)
		{
			this.makeExpiredMessage();
		}
		Dimension d = JCChartArea.msg.getSize(this, this.getFont());
		r.y += (r.height - d.height) / 2;
		JCChartArea.msg.draw(this, g, r, 1);
	}

	/** end static demo stuff ********************/

	/**
	 * Resets the plot area sides left at default to the drawing area.
	 */

	private void resetPlotArea()
	{
		Rectangle area = this.getDrawingArea();
		// Default sides take the drawing area size with an origin of 0,0; explicitly set sides are
		// left alone.
		if (this.plotArea.top.isDefault)
		{
			this.plotArea.top.value = 0;
		}
		if (this.plotArea.left.isDefault)
		{
			this.plotArea.left.value = 0;
		}
		if (this.plotArea.bottom.isDefault)
		{
			this.plotArea.bottom.value = area.height;
		}
		if (this.plotArea.right.isDefault)
		{
			this.plotArea.right.value = area.width;
		}
	}
}
