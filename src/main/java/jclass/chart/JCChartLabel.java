package jclass.chart;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;

import jclass.bwt.JCSerializable;

/**
 * JCChartLabel is a text item used to annotate data points in a chart.
 * @see JCChart
 */
public class JCChartLabel extends JCTitle 
    implements JCSerializable, JCChartListener
{
    /**
     * Northeast anchor constant
     */
    public final static int NORTHEAST=	1;
    /**
     * North anchor constant
     */
    public final static int NORTH=	2;
    /**
     * Northwest anchor constant
     */
    public final static int NORTHWEST=	3;
    /**
     * East anchor constant
     */
    public final static int EAST=	4;
    /**
     * West anchor constant
     */
    public final static int WEST=	5;
    /**
     * Southeast anchor constant
     */
    public final static int SOUTHEAST=	6;
    /**
     * South anchor constant
     */
    public final static int SOUTH=	7;
    /**
     * Southwest anchor constant
     */
    public final static int SOUTHWEST=	8;
    /**
     * Center anchor constant
     */
    public final static int CENTER=	9;
    /**
     * Auto anchor constant
     */
    public final static int AUTO=	10;

    /**
     * Don't attach to anything; the position is left unchanged.
     */
    public final static int ATTACH_NONE= 0;
    /**
     * Attach to a given Coord.
     */
    public final static int ATTACH_COORD= 1;
    /**
     * Attach to a given DataCoord.
     */
    public final static int ATTACH_DATACOORD=	2;
    /**
     * Attach to a given DataIndex.
     */
    public final static int ATTACH_DATAINDEX=	3;

    /**
     * A new label is centered on an absolute coordinate until the anchor or attach method is
     * changed.
     */
    int anchor=		CENTER;
    int attachMethod=	ATTACH_COORD;
    int attachX;
    int attachY;
    double dataAttachX;
    double dataAttachY;
    int offsetX;
    int offsetY;
    JCDataIndex attachDataIndex;
    ChartDataView dataView;
	
    boolean isDwellLabel=	false;
    int dwellDelay;

    /**
     * Constructs a JCChartLabel with the given text.
     * @param name the text of the label.
     * @param graphics is a boolean that controls whether or not to
     *		displays graphics characters in the name.
     */
    public JCChartLabel(String name, boolean graphics)
    {
	super.label= new ChartText(this, name, graphics);
	isShowing= true;
    }

    /**
     * Default constructor.
     * Constructs a JCChartLabel object with a  default name of "label".
     */
    public JCChartLabel()
    {
	super.label= new ChartText(this, "label", false);
	isShowing= true;
    }
    
    /**
     * {@inheritDoc}
     */
    public void addNotify()
    {
	super.addNotify(); 
	// Placement needs the chart to find a data view, so it is recomputed once the label has been
	// added to a parent.
	recalc();
    }

    /**
     * Recalculate the anchor position and offset of the label.
     */
    public void recalc()
    {
	// The label is marked changed before the inherited recalc. The flag is cleared further down
	// only when a point could be computed.
	setChanged(true, false);
	super.recalc();

	ChartDataView dv= getDataView();
	// If no data view can be found (none was set and the chart has none, or there is no chart),
	// the label is not moved unless it is attached with ATTACH_COORD.
	if (dv == null && attachMethod != ATTACH_COORD)
	    return;

	Point pt= null;
	// These are half sizes rounded down by integer division; a 41 pixel wide label gives w_2 = 20.
	int w_2= getWidth()/2;
	int h_2= getHeight()/2;

	try
	{
	    switch (attachMethod)
	    {
	    // Returning here skips the move and leaves the changed flag set.
	    case ATTACH_NONE:
		// position is left unchanged
		return;
	    case ATTACH_COORD:
		pt= new Point(attachX, attachY);
		break;
	    case ATTACH_DATACOORD:
		pt= dv.dataCoordToCoord(dataAttachX, dataAttachY);
		break;
	    case ATTACH_DATAINDEX:
		pt= dv.dataIndexToCoord(attachDataIndex);
		try
		{
		    // dataIndexToCoord gives a point inside the chart area, while the label is placed in
		    // its parent's coordinates, so the chart area's offset is added. If there is no
		    // chart or chart area, the untranslated point is used.
		    Point loc= getChart().getChartArea().location();
		    pt.translate(loc.x, loc.y); // labels are not "inside" chart area
		}
		catch (Exception e) 
                {
                }
		break;
	    }
	}
	catch (Exception e)
	{
	    // Any failure in the conversions above ends in the off-screen fallback below instead of
	    // propagating out of recalc or paint.
	    pt= null;
	}
	if (pt == null)
	{ // couldn't calculate the point
	    // The label is moved far up and to the left so it is not seen, rather than being left at a
	    // stale position.
	    pt= new Point(-9999, -9999);
	}
	else
	{
	    // First the label's top-left corner is set so it is centered on the point. Example: with a
	    // 40x20 label attached at (100,50), this gives (80,40). NORTHEAST then adds 20 to x and
	    // subtracts 10 from y, giving (100,30), so the label sits above and to the right of the
	    // point. CENTER and AUTO are not shifted.
	    pt.x -= w_2;
	    pt.y -= h_2;

	    // adjust horizontal position 
	    switch (anchor)
	    { 
	    case NORTHEAST: case EAST: case SOUTHEAST:
		pt.x += w_2; break;
	    case NORTHWEST: case WEST: case SOUTHWEST:
		pt.x -= w_2; break;
	    }
	    // adjust vertical position 
	    switch (anchor)
	    {
	    case NORTHEAST: case NORTH: case NORTHWEST:
		pt.y -= h_2; break;
	    case SOUTHEAST: case SOUTH: case SOUTHWEST:
		pt.y += h_2; break;
	    }
	    // final adjustment for custom offset
	    pt.x += offsetX;
	    pt.y += offsetY;

	    // Only reached when a point was computed.
	    setChanged(false);
	}
	move(pt.x, pt.y);
    }

    public void paint(Graphics g)
    {
	// Every paint reruns placement, so settings stored without an immediate recalc take effect on
	// the next repaint.
	recalc();
	super.paint(g);
    }

    public void paintComponent(Graphics g)
    {
	recalc();
	super.paintComponent(g);
    }

    /**
     * Set the position of the label relative to its anchor point.
     * The position can be any of 
     * {@link JCChartLabel#NORTHEAST NORTHEAST},
     * {@link JCChartLabel#NORTH NORTH},
     * {@link JCChartLabel#NORTHWEST NORTHWEST},
     * {@link JCChartLabel#EAST EAST},
     * {@link JCChartLabel#WEST WEST},
     * {@link JCChartLabel#SOUTHEAST SOUTHEAST},
     * {@link JCChartLabel#SOUTH SOUTH},
     * {@link JCChartLabel#SOUTHWEST SOUTHWEST},
     * {@link JCChartLabel#CENTER CENTER},
     * or {@link JCChartLabel#AUTO AUTO}.
     * The default is CENTER; this
     * draws the label centered at its anchor point.
     * @param a the anchor position.
     * @see JCChartLabel#getAnchor
     */
    public synchronized void setAnchor(int a)
    {
	// Setting the current value marks nothing changed. Invalid values throw before any state is
	// touched.
	if (a == anchor)
	    return;
	switch (a)
	{
	case NORTHEAST: case NORTH: case NORTHWEST:
	case EAST: case WEST:
	case SOUTHEAST: case SOUTH: case SOUTHWEST:
	case CENTER:
	case AUTO:
	    anchor= a;
	    break;
	default:
	    throw new IllegalArgumentException(
	    "Invalid Anchor value in JCChartLabel.  Should be one of "+
	    "NORTH, SOUTH, EAST, WEST, NORTHEAST, SOUTHEAST, NORTHWEST, "+
	    "SOUTHWEST, CENTER or AUTO.");
	}
	setChanged(true);
    }

    /**
     * Get the anchor's position.
     * Returns the current anchor position.
     * @return int 
     * @see JCChartLabel#setAnchor
     */
    public int getAnchor()
    {
	return anchor;
    }

    /**
     * Set the method for attaching this label to a position on the chart.
     * The attachment method may be
     * {@link JCChartLabel#ATTACH_NONE ATTACH_NONE},
     * {@link JCChartLabel#ATTACH_COORD ATTACH_COORD},
     * {@link JCChartLabel#ATTACH_DATACOORD ATTACH_DATACOORD}.
     * or {@link JCChartLabel#ATTACH_DATAINDEX ATTACH_DATAINDEX}.
     * The default is to attach to an absolute coordinate, ATTACH_COORD.
     * ATTACH_NONE leaves the JCChartLabel where it is; its position is
     * not recalculated.  For the other methods the position is then
     * modified using the anchor and offset settings.
     * @param method the attachment method to use.
     * @see JCChartLabel#getAttachMethod
     */
    public void setAttachMethod(int method)
    {
	// Setting the current value marks nothing changed. Invalid values throw and leave the method
	// unchanged.
	if (method == attachMethod)
	    return;

	switch (method)
	{
	case ATTACH_NONE:
	case ATTACH_COORD:
	case ATTACH_DATACOORD:
	case ATTACH_DATAINDEX:
	    attachMethod= method;
	    break;
	default:
	    throw new IllegalArgumentException(
	    "Invalid AttachMethod in JCChartLabel. Should be one of "+
	    "ATTACH_NONE, ATTACH_COORD, ATTACH_DATACOORD, ATTACH_DATAINDEX.");
	}
	setChanged(true);
    }

    /**
     * Get the current attachment method of the label.
     * Shows the current method for attaching the label to a coordinate.
     * @return The attachment method to use.
     * @see JCChartLabel#setAttachMethod
     */
    public int getAttachMethod()
    {
	return attachMethod;
    }

    /**
     * Set the absolute position for the label.
     * Used with the ATTACH_COORD attachment method.
     * 
     * @param pt the position to use.
     * @see JCChartLabel#getCoord
     */
    public void setCoord(Point pt)
    {
	// The coordinates are copied, so later changes to pt do not move the label. Unlike
	// setDataCoord, the move waits for the next recalc.
	attachX= pt.x;
	attachY= pt.y;
	setChanged(true);
    }

    /**
     * Returns the attach coordinate of the label.
     * Used with the ATTACH_COORD attachment method.
     * @return Point with the coordinate of the label.
     * @see JCChartLabel#setCoord
     */
    public Point getCoord()
    {
	// A fresh Point is returned, so callers can change it without affecting the label.
	return new Point(attachX, attachY);
    }

    /**
     * Set the {@link ChartDataView}
     * used for determining the anchor position.
     * Used with the ATTACH_DATACOORD or ATTACH_DATAINDEX
     * attachment methods. If no DataView is set explicitly, 
     * the first DataView of the JCChart is used. This is the default.
     * @param dv the ChartDataView to use.
     * @see JCChartLabel#getDataView
     */
    public void setDataView(ChartDataView dv)
    {
	dataView= dv;
	setChanged(true);
    }

    /**
     * Get the ChartDataView used to determine position when calling ATTACH_DATA*.
     * Used with the ATTACH_DATACOORD
     * and ATTACH_DATAINDEX attachment methods.  Returns the default DataView,
     * which is the first one of the JCChart if setDataView was not
     * explicitly called.
     * @return ChartDataView used with the label.
     * @see JCChartLabel#setDataView
     */
    public ChartDataView getDataView()
    {
	try
	{
	    // Without an explicit view, the chart's first view is used. A missing chart or an absent
	    // first view ends in the catch, and null is returned.
	    return (dataView == null ? chart.getDataView(0) : dataView);
	}
	catch (Exception e) 
        { 
            // no dataviews on the chart
	}
	return null;
    }

    /**
     * Set the DataCoord used to position this label on the chart.
     * Used with the ATTACH_DATACOORD attachment method.
     * @param coord the DataCoord where the label should appear.
     * @see JCChartLabel#getDataCoord
     */
    public void setDataCoord(JCDataCoord  coord)
    {
	dataAttachX= coord.x;
	dataAttachY= coord.y;
	setChanged(true);
	// Placement is recomputed at once, not left to the next paint.
	recalc();
    }

    /**
     * Returns the point used to attach the label.
     * Used with the ATTACH_DATACOORD attachment method.
     * @return DataCoord	The point describing the position of the
     *			label.  Using the specified ChartDataView's axes, the
     *			point is converted to a coordinate which is used to 
     *			position the label.
     * @see JCChartLabel#setDataCoord
     */
    public JCDataCoord getDataCoord()
    {
	return new JCDataCoord(dataAttachX, dataAttachY);
    }

    /**
     * Set the DataIndex used to position this label on the chart.
     * Used with the ATTACH_DATAINDEX attachment method.
     * @param di the DataIndex where the label should appear.
     * @see JCChartLabel#getDataIndex
     */
    public void setDataIndex(JCDataIndex di)
    {
	attachDataIndex= di;
	setChanged(true);
	recalc();
    }

    /**
     * Returns the DataIndex used to attach the label.
     * Used with the ATTACH_DATAINDEX attachment method.
     * @return The DataIndex describing the position of the label.
     *		Using the specified ChartDataView, the index is converted 
     *		to a Coordinate which is used to position the label.
     * @see JCChartLabel#setDataIndex
     */
    public JCDataIndex getDataIndex()
    {
	return attachDataIndex;
    }

    /**
     * Position the label using an offset from the default position.
     * The default position is by using the anchor and either the
     * coord, dataCoord or dataIndex setting.
     * @param offset The offset from the default label position
     * @see JCChartLabel#getOffset
     */
    public void setOffset(Point offset)
    {
	offsetX= offset.x;
	offsetY= offset.y;
	setChanged(true);
	recalc();
    }

    /**
     * Get the custom offset for placing the label.
     * This offset, combined with one of the attachment methods,
     * specifies the location for the label.
     * @return  a Point describing the offset.
     * @see JCChartLabel#setOffset
     */
    public Point getOffset()
    {
	return new Point(offsetX, offsetY);
    }

    /**
     * Set the label to appear only when the mouse passes over it.
     * @param isDwell true for dwell
     * @see JCChartLabel#getIsDwellLabel
     */
    public void setIsDwellLabel(boolean isDwell)
    {
	if (isDwell == isDwellLabel)
	    return;
	isDwellLabel= isDwell;
	// Without a chart, only the flag changes; registration and hide/show are skipped here.
	if (chart != null)
	{
	    if (isDwell)
	    {
		chart.addToDwellLabels(this);
		hide();
	    }
	    else
	    {
		chart.removeFromDwellLabels(this);
		show();
	    }
	}
	setChanged(true);
    }

    /**
     * Get flag indicating whether this label is a Dwell label.
     * Returns a boolean indicating whether this label is a Dwell label.
     * @return boolean 
     * @see JCChartLabel#setIsDwellLabel
     */
    public boolean getIsDwellLabel()
    {
	return isDwellLabel;
    }

    /**
     * Sets the amount of time, in milliseconds, before the dwell
     * label should appear after mouse hover.
     * @see JCChartLabel#getDwellDelay
     */
    public void setDwellDelay(int delay)
    {
	dwellDelay= delay;
    }

    /**
     * Gets the amount of time, in milliseconds, before the dwell
     * label should appear after mouse hover.
     * @see JCChartLabel#setDwellDelay
     */
    public int getDwellDelay()
    {
	return dwellDelay;
    }

    /**
     * Returns the chart that this ChartLabel belongs to.
     * @return JCChart 
     * @see JCChart
     */
    public JCChart getChart()
    {
	Container pt= getParent();
	// A parent that is not a JCChart makes this cast throw ClassCastException.
	return (pt == null ? null : (JCChart)pt);
    }
                                       
    /**
     * Receive notice that the chart has changed.
     */
    public void changeChart(JCChartEvent evt)
    { 
	recalc(); 
    }

    /**
     * Chart paint notification; the label does nothing here.
     */
    public void paintChart(JCChart chart)
    {
	/* no implementation */
    }

    /*
     *  Return true if this label should be the default for a popup at
     *  the given coordinates.  This is only true if the applicable
     * location is also the dataIndex that this label is attached to.
     */
    boolean shouldPopupHere(int x, int y)
    {
	// Only labels attached to a data index can match a picked point.
	if (attachMethod != ATTACH_DATAINDEX)
	    return false;

	// A pick that finds no point returns null, which yields false.
	JCDataIndex di= chart.pick(new Point(x, y),
	    getDataView());
	if (di != null && di.equals(attachDataIndex))
	    return true;
	return false;
    }
}
