package jclass.chart;

import jclass.bwt.JCSerializable;

/**
* A series of data for a ChartDataView element.
*/
public class ChartDataViewSeries
    implements JCSerializable
{
    ChartDataView parent;
    private double	xvalues[], yvalues[];
    int			firstPoint;
    DerivedInt		lastPoint = new DerivedInt(0, true);
    String		name;
    int			drawingOrder = -1;
    boolean		isShowing = true;
    boolean		isShowingInLegend = true;
    boolean		isIncluded = true;
    String		label;

    /**
     * Shared by all series. Only init increments it to build default names.
     */
    static int		dataViewSeriesNum = 0;
    
    /**
    * Initializes this series from the given arguments and assigns it a default name.
    *
    * @param xvals  the values to set on the x-axis
    * @param yvals  the values to set on the y-axis
    * @param parent  the parent ChartDataView that owns the series
    */
    void init(double xvals[], double yvals[], ChartDataView parent)
    {
	this.parent	= parent;
	xvalues 	= xvals;
	yvalues 	= yvals;
	// With no Y data, both bounds use Integer.MAX_VALUE as a no-points marker.
	if (yvals == null) {
	    firstPoint = Integer.MAX_VALUE;
	    lastPoint.value = Integer.MAX_VALUE;
	    lastPoint.isDefault = true;
	}
	else {
	    firstPoint = 0;
	    // For example, 5 X values and 4 Y values give a last point of 3.
	    lastPoint.value = maxIndex();
	    lastPoint.isDefault = true;
	}
	name = new StringBuffer("DataViewSeries #").append(++dataViewSeriesNum).toString();
    }

    public ChartDataViewSeries()
    {
	parent		= null;
	xvalues 	= null;
	yvalues 	= null;
    }
       
    /**
     * Unlike init, this assigns no name, so toString reports "Unnamed DataViewSeries".
     */
    ChartDataViewSeries(double xvals[], double yvals[], ChartDataView parent)
    {
	this.parent	= parent;
	xvalues 	= xvals;
	yvalues 	= yvals;
       	if (yvals == null) {
	    firstPoint = Integer.MAX_VALUE;
	    lastPoint.value = Integer.MAX_VALUE;
	    lastPoint.isDefault = true;
       	}
	else {
	    firstPoint = 0;
	    lastPoint.value = maxIndex();
	    lastPoint.isDefault = true;
	}
    }

    /**
     * Sets the Y value of the given point if the parent accepts the edit.
     */	
    public void editPoint(int index, double value)
    {
	// The parent may veto the edit, and a parent is required here. The Y array is written in
	// place, so whoever supplied it sees the change.
	if(parent.editPoint(this, index, value))
	{
	    yvalues[index]	= value;
	    parent.setChanged(true);
	}
    }

    /**
    * Returns the index of the first point in the data series that is plotted.
    *
    * @return  an int specifying the first point in the data series that is plotted 
    */
    public int  getFirstPoint()
    {
	return firstPoint;
    }

    /**
    * Sets the index of the first point in the data series that is plotted.
    * <B>Exceptions:</B>
    * <UL>
    * <LI>Thrown if the specified index does not address a point in the data series.
    * </UL>
    */
    public synchronized void setFirstPoint(int firstpoint)
    {
	// The range is checked before equality. The new value is not compared with the last point.
	if ((firstpoint < 0) || (firstpoint > maxIndex())) {
	    throw new IllegalArgumentException("FirstPoint value does not address a point in the data series");
	}
	if(this.firstPoint == firstpoint)	return;
	this.firstPoint = firstpoint;
	if (parent != null) {
	    parent.setChanged(true);
	}
    }

    /**
    * Returns the index of the last point in the data series that is plotted.
    *
    * @return  an int specifying the last point in the data series that is plotted 
    */
    public int getLastPoint()
    {
    	if (lastPoint.isDefault) {
	    // Default mode computes the index from the current arrays. For example, 10 X and 8 Y
	    // values give 7.
	    if (yvalues == null)	return Integer.MAX_VALUE;
	    return Math.min(maxYIndex(), maxXIndex())-1;
    	} else {
	    return lastPoint.value;
	}
    }

    public boolean getLastPointIsDefault()
    {
	return lastPoint.isDefault;
    }

    /**
    * Sets the index of the last point in the data series that is to be plotted.
    * <B>Exceptions:</B>
    * <UL>
    * <LI>Thrown if the specified index does not address a point in the data series.
    * </UL>
    */
    public synchronized void setLastPoint(int lastpoint)
    {
	if ((lastpoint < 0) || (lastpoint > maxIndex())) {
	    throw new IllegalArgumentException("LastPoint value does not address a point in the data series");
	}
	// If the value equals the stored one, the method returns early and default mode stays
	// unchanged.
	if (lastPoint.value == lastpoint)	return;
	lastPoint.value = lastpoint;
	lastPoint.isDefault = false;
	if (parent != null) {
	    parent.setChanged(true);
	}
    }
    public synchronized void setLastPointIsDefault(boolean b)
    {
	// No change notification is sent here.
	lastPoint.isDefault = b;
    }

    /**
    * Returns this ChartDataViewSeries' name, or null if none has been set.
    *
    * @return  the ChartDataViewSeries' name 
    */
    public String getName()
    {
	return name;
    }

    /**
    * Sets the ChartDataViewSeries name.
    */
    public synchronized void setName(String name)
    {
	// This is a reference comparison, so an equal string held in a different object still counts
	// as a change.
	if(this.name == name)	return;
	this.name = name;
	if (parent != null) {
	    parent.setChanged(true);
	}
    }

    /**
    * Returns this ChartDataViewSeries' ChartStyle.
    *
    * @return  the ChartDataViewSeries' style 
    */
    public JCChartStyle getStyle()
    {
	if (parent == null) 	return null;
	int index = parent.getSeriesIndex(this);
	if (index < 0) 		return null;
	return parent.getChartStyle(index);
    }

    /**
    * Sets the ChartDataViewSeries style.
    */
    public synchronized void setStyle(JCChartStyle style)
    {
	if (parent == null) 	return;
	int index = parent.getSeriesIndex(this);
	parent.setChartStyle(index, style);
    }

    /**
    * Returns the drawing order of the ChartDataView.
    *
    * @return  the ChartDataView's drawing order 
    */
    public int getDrawingOrder()
    {
	return drawingOrder;
    }

    /**
    * Sets the ChartDataView drawing order.
    */
    public synchronized void setDrawingOrder(int order)
    {
	if(drawingOrder == order)	return;
	drawingOrder = order;
	if (parent != null) {
	    parent.setChanged(true);
	}
    }

    /**
    * Check whether to display the ChartDataView element.
    *
    * @return  whether to display the ChartDataView element          
    */
    public boolean getIsShowing()
    {
	return isShowing;
    }

    /**
    * Set whether to display the ChartDataView element.
    */
    public synchronized void setIsShowing(boolean isshowing)
    {
	if(isshowing == isShowing)	return;
	isShowing = isshowing;
	if (parent != null) {
	    parent.setChanged(true);
	}
    }

    /**
    * Check whether to show the data series in the legend.
    *
    * @return  whether to show the data series in the legend
    */
    public boolean getIsShowingInLegend()
    {
	return isShowingInLegend;
    }

    /**
    * Set whether to show the data series in the legend.
    */
    public synchronized void setIsShowingInLegend(boolean isshowingInLegend)
    {
	if(isshowingInLegend == isShowingInLegend) 	return;
	isShowingInLegend = isshowingInLegend;
	if (parent != null) {
	    parent.setChanged(true);
	}
    }

    /**
    * Check whether to include the data series in auto-scaling.
    *
    * @return  whether to include the data series in auto-scaling
    */    
    public boolean getIsIncluded()
    {
	return isIncluded;
    }
    /**
    * Set whether to include the data series in auto-scaling.
    */    
    public synchronized void setIsIncluded(boolean isincluded)
    {
	if(isincluded == isIncluded)	return;
	isIncluded = isincluded;
	if (parent != null) {
	    parent.setChanged(true);
	}
    }

    /**
     * Set the label to appear beside this data series in the legend.
     */
    public synchronized void setLabel(String l)
    {
	if(l == label)	return;
	label = l;
	if (parent != null) {
	    parent.setChanged(true);
	}
    }
    
    /**
     * Get the label to appear beside this data series in the legend.
     */
    public String getLabel()
    {
	if(label == null)
	{
	    // The label is built once and kept. With the default drawing order of -1 it reads "Series
	    // 0", and later order changes do not alter it.
	    label  = new String("Series " + (drawingOrder+1));
	}
	return label;
    }
    public String toString()
    {
	String name;

	if ((name = getName()) == null) return "Unnamed DataViewSeries";
	return name;
    }
    /**
     * This returns a count, not an index. The series' own X data wins over the parent's; with
     * neither, the count is 0.
     */
    int maxXIndex()
    {
	// determine max allowable x index...
	// up to the # of y values, or, if x data is short;
	// up to the # of x values

	int xvals = (parent == null)	?  0 : 
		    (parent.getX() == null) ?  0 : parent.getX().length;

	if (xvalues == null)	return xvals;
	return (xvalues.length);
    }

    int maxYIndex()
    {
	if (yvalues == null)	return 0;
	return (yvalues.length);
    }
    
    int maxIndex()
    {
	int n = (maxXIndex() < maxYIndex()) ? maxXIndex() : maxYIndex();
	// Clamped so that empty data gives 0 rather than -1. The first and last point setters then
	// accept only 0.
	return Math.max(0, n-1);
    }
    /**
    * Scans the X values (own or the parent's) to find the minimum and maximum values of X.
    */
    void getXMinMax(MinMax out)
    {
	if(out == null)	return;
	out.setMinMax(xvalues == null ? parent.getX() : xvalues, parent.holeValue);
    }

    /**
    * Scans the XValues and find the minimum step between 2 values.
    */    
    void calcStep(JCAxis a)
    {
	double xv[] = (xvalues == null) ? parent.getX() : xvalues;
	if(xv == null || xv.length == 0)	return;
	// The step is only ever lowered, never raised. Equal neighbours are skipped. For example, X
	// values 1, 4, 6 bring it down to 2 at most.
	for(int i = 1; i < xv.length; i++)
	{
	    double step = xv[i] - xv[i-1];
	    if(step < 0)	step = -step;
	    if(step < a.step && step != 0)
	    {
		a.step	= step;
	    }
	}
	// This falls back to 1 when no nonzero gap was found and a.step is still Double.MAX_VALUE.
	if(a.step == Double.MAX_VALUE)	a.step = 1;
    }
    
    /**
    * Scans the YValues to find the minimum and maximum values of Y.
    */
    void getYMinMax(MinMax out)
    {
	if(out == null)	return;

	out.setMinMax(yvalues, parent.holeValue);
    }

    public double getX(int p)
    {
	return (xvalues == null) ? parent.getX()[p] : xvalues[p];
    }
    
    public double getY(int p)
    {
	return yvalues[p];
    }
    double [] getX()
    {
	return (xvalues == null) ? parent.getX() : xvalues;
    }
    double [] getY()
    {
	return yvalues;
    }

    void setX(double []x)
    {
	xvalues = x;
    }
    
    void setY(double []y)
    {
	yvalues = y;
    }
    /**
     * Returns the index of the X value closest to the given value.
     */
    public int getX(double x)
    {
	return getPoint(x, getX());
    }

    /**
     * Returns the index of the Y value closest to the given value.
     */
    public int getY(double y)
    {
      return getPoint(y, yvalues);
    }

    /**
     * Ties keep the first index, and null or empty input gives 0. For example, p=2.5 over {1,2,3}
     * returns 1.
     */
    int getPoint(double p, double[] xy )
    {
	// Find the index of the value with minimum distance to p
	if(xy == null) return 0;
	double min   = Double.MAX_VALUE;
	int    index = 0;
	for(int i = 0; i < xy.length; i++)
	{	
	    double a =  xy[i] - p;
	    a = Math.abs(a);
	    if(a < min)
	    {
		min = a;
		index = i;
	    }
	}
	return index;
    }

}
