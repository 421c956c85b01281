package jclass.chart;

import java.awt.Color;
import java.awt.Image;

import jclass.bwt.JCSerializable;

/**
 * Holds a chart overlay's <STRONG>attributes</STRONG> for a {@link JCChart}.
 * This class groups all the attributes of a chart overlay.  Chart styles
 * determine the appearance of data overlays on a chart.
 *
 * @see JCStyle
 * @see JCSymbolStyle
 * @see JCLineStyle
 * @see JCFillStyle
 */
public class JCChartStyle
    implements JCSerializable
{
    JCLineStyle			lineStyle;
    JCFillStyle 		fillStyle;
    JCSymbolStyle		symbolStyle;
    JCBorderStyle		borderStyle;

    /* 
     * Parent (Changeable that contains this object).
     */
    Changeable			parent;

    /**
     * Constructor for JCChartStyle
     * @param lStyle 	a JCLineStyle
     * @param fStyle 	a JCFillStyle
     * @param sStyle 	a JCSymbolStyle
     */
    public JCChartStyle(JCLineStyle lStyle, JCFillStyle fStyle, 
	JCSymbolStyle sStyle)
    {
	lineStyle= lStyle;
	fillStyle= fStyle;
	symbolStyle= sStyle;

	// All three styles point back to this one, so none of the arguments may be null.
	lStyle.parent= fStyle.parent= sStyle.parent= this;

	// The border settings are the same as in the default constructor.
	borderStyle= new JCBorderStyle();
	borderStyle.type= 5;
	borderStyle.width= 1;
    }

    /**
     * Default constructor
     */
    public JCChartStyle()
    { 
	// Default colors are looked up without a chart here, whereas makeDefault passes its chart.
	lineStyle= new JCLineStyle(1, JCLineStyle.getDefaultColor(null), 
	    JCLineStyle.getDefaultPattern());
	fillStyle= new JCFillStyle(JCFillStyle.getDefaultColor(null), 
	    JCFillStyle.getDefaultPattern());
	symbolStyle= new JCSymbolStyle(
	    JCSymbolStyle.getDefaultShape(),  
	    JCSymbolStyle.getDefaultColor(null), 6);

	lineStyle.parent= fillStyle.parent= symbolStyle.parent= this;

	borderStyle= new JCBorderStyle(null);
	borderStyle.type= 5;
	borderStyle.width= 1;
    }

    /**
     * Creates a default JCChartStyle
     * @return JCChartStyle
     * @see JCChart
     */
    public static JCChartStyle makeDefault(JCChart chart)
    { 
	// The colors are chosen for the given chart, and chart may be null. The parent is set after
	// construction, so the constructor's own parent stays unset until then.
	JCChartStyle cs=
	    new JCChartStyle(
		new JCLineStyle(1, JCLineStyle.getDefaultColor(chart), 
		    JCLineStyle.getDefaultPattern()), 
		new JCFillStyle(JCFillStyle.getDefaultColor(chart), 
		    JCFillStyle.getDefaultPattern()),
		new JCSymbolStyle(
		    JCSymbolStyle.getDefaultShape(),  
		    JCSymbolStyle.getDefaultColor(chart), 6));
	// The default JCChartStyle's parent is the chart's ChartArea.
	cs.parent= (chart == null ? null : chart.chartArea);
	return cs;
    }

    /**
     * Get the line style for this JCChartStyle.
     * A JCLineStyle to draw the outline of some graphics primitives.
     * @return JCLineStyle
     * @see JCLineStyle
     */
    public JCLineStyle getLineStyle()
    {
	return lineStyle;
    }

    /**
     * Set the line style for this ChartStyle.
     * A JCLineStyle to draw the outline of some graphics primitives.
     * 
     * @param ls the JCLineStyle.
     * @see JCLineStyle
     */
    public synchronized void setLineStyle(JCLineStyle ls)
    {
	// Passing the current instance skips both reparenting and change notification.
	if (lineStyle == ls)
	    return;
	lineStyle= ls;
	// The new style reports to this one, and the owning container is told to refresh. A style
	// without a parent notifies no one.
	lineStyle.parent= this;
	if (parent != null)
	    parent.setChanged(true);
    }

    /**
     * Get the line pattern for this JCChartStyle.
     * @return int indicating the pattern.
     * @see JCLineStyle#getPattern
     */
    public int getLinePattern()
    {
	// A missing line style reads as 0 instead of failing. The other getters return 0 or null the
	// same way.
	if (lineStyle == null)
	    return 0;
	else
	    return lineStyle.getPattern();
    }

    /**
     * Set the line pattern for this JCChartStyle.
     * @param pat the pattern.
     * @see JCLineStyle#setPattern
     */
    public void setLinePattern(int pat)
    {
	// Setting a line attribute with no line style first creates one with width 1, the default
	// pattern and the chart-less default color, then applies the value.
	if (lineStyle == null)
	    lineStyle= new JCLineStyle(1, 
		JCLineStyle.getDefaultColor(null), 
		JCLineStyle.getDefaultPattern());
	lineStyle.setPattern(pat);
    }

    /**
     * Get the line width for this JCChartStyle.
     * @return the width in pixels.
     * @see JCLineStyle#getWidth
     */
    public int getLineWidth()
    {
	if (lineStyle == null)
	    return 0;
	else
	    return lineStyle.getWidth();
    }

    /**
     * Set the line width for this JCChartStyle.
     * @param width in pixels.
     * @see JCLineStyle#setWidth
     */
    public synchronized void setLineWidth(int width)
    {
	if (lineStyle == null)
	    lineStyle= new JCLineStyle(1, 
		JCLineStyle.getDefaultColor(null), 
		JCLineStyle.getDefaultPattern());
	lineStyle.setWidth(width);
    }

    /**
     * Get the line color for this JCChartStyle.
     * @return the line color.
     * @see JCLineStyle#getColor
     */
    public Color getLineColor()
    {
	if (lineStyle == null)
	    return null;
	else
	    return lineStyle.getColor();
    }

    /**
     * Set the line color for this JCChartStyle.
     * @param color the line color.
     * @see JCLineStyle#setColor
     */
    public synchronized void setLineColor(Color color)
    {
	if (lineStyle == null)
	    lineStyle= new JCLineStyle(1, 
		JCLineStyle.getDefaultColor(null), 
		JCLineStyle.getDefaultPattern());
	lineStyle.setColor(color);
    }

    /**
     * Get the symbol style for this JCChartStyle.
     * @return JCSymbolStyle
     * @see JCSymbolStyle
     */
    public JCSymbolStyle getSymbolStyle()
    {
	return symbolStyle;
    }

    /**
     * Set the symbol style for this JCChartStyle.
     * @param s the JCSymbolStyle.
     * @see JCSymbolStyle
     */
    public synchronized void setSymbolStyle(JCSymbolStyle s)
    {
	if (symbolStyle == s)
	    return;
	symbolStyle= s;
	symbolStyle.parent= this;
	if (parent != null)
	    parent.setChanged(true);
    }

    /**
     * Get the symbol shape for this JCChartStyle.
     * @return int
     * @see JCSymbolStyle#getShape
     */
    public int getSymbolShape()
    {
	if (symbolStyle == null)
	    return 0;
	else
	    return symbolStyle.getShape();
    }

    /**
     * Set the symbol shape for this JCChartStyle.
     * @param shape the shape to use.
     * @see JCSymbolStyle#setShape
     */
    public synchronized void setSymbolShape(int shape)
    {
	// As with line styles, a missing symbol style is created with the default shape, the
	// chart-less default color and size 6 before the value is applied.
	if (symbolStyle == null)
	    symbolStyle= 
		new JCSymbolStyle(JCSymbolStyle.getDefaultShape(),  
		    JCSymbolStyle.getDefaultColor(null), 6);
	symbolStyle.setShape(shape);
    }

    /**
     * Get the symbol color for this JCChartStyle.
     * @return the symbol color.
     * @see JCSymbolStyle#getColor
     */
    public Color getSymbolColor()
    {
	if (symbolStyle == null)
	    return null;
	else
	    return symbolStyle.getColor();
    }

    /**
     * Set the symbol color for this JCChartStyle.
     * @param color the symbol color.
     * @see JCSymbolStyle#setColor
     */
    public synchronized void setSymbolColor(Color color)
    {
	if (symbolStyle == null)
	    symbolStyle= new JCSymbolStyle(JCSymbolStyle.getDefaultShape(),  
		JCSymbolStyle.getDefaultColor(null), 6);
	symbolStyle.setColor(color);
    }

    /**
     * Get the symbol size for this JCChartStyle.
     * @return the size in pixels.
     * @see JCSymbolStyle#getSize
     */
    public int getSymbolSize()
    {
	if (symbolStyle == null)
	    return 0;
	else
	    return symbolStyle.getSize();
    }

    /**
     * Set the symbol size for this JCChartStyle.
     * @param sz the symbol size.
     * @see JCSymbolStyle#setSize
     */
    public void setSymbolSize(int sz)
    {
	if (symbolStyle == null)
	    symbolStyle= new JCSymbolStyle(JCSymbolStyle.getDefaultShape(),  
		JCSymbolStyle.getDefaultColor(null), 6);
	symbolStyle.setSize(sz);
    }

    /**
     * Get the custom symbol shape for this JCChartStyle.
     * @return the custom shape to use.
     * @see JCSymbolStyle#getCustomShape
     */
    public JCShape getSymbolCustomShape()
    {
	if (symbolStyle == null)
	    return null;
	else
	    return symbolStyle.getCustomShape();
    }

    /**
     * Set the custom symbol shape for this JCChartStyle.
     * @param shape the custom shape to use.
     * @see JCSymbolStyle#setCustomShape
     */
    public synchronized void setSymbolCustomShape(JCShape shape)
    {
	if (symbolStyle == null)
	    symbolStyle= new JCSymbolStyle(JCSymbolStyle.getDefaultShape(),  
		JCSymbolStyle.getDefaultColor(null), 6);
	symbolStyle.setCustomShape(shape);
	// A custom shape change notifies the container directly, in addition to whatever the symbol
	// style does itself.
	if (parent != null)
	    parent.setChanged(true);
    }

    /**
     * Get the JCFillStyle for this JCChartStyle.
     * @return JCFillStyle
     * @see JCFillStyle
     */
    public JCFillStyle getFillStyle()
    {
	return fillStyle;
    }

    /**
     * Set the JCFillStyle for this JCChartStyle.
     * @param s the JCFillStyle
     * @see JCFillStyle
     */
    public synchronized void setFillStyle(JCFillStyle s)
    {
	if (fillStyle == s)
	    return;
	fillStyle= s;
	fillStyle.parent= this;
	if (parent != null)
	    parent.setChanged(true);
    }

    /**
     * Get the fill color for this JCChartStyle.
     * @return Color
     * @see JCFillStyle#getColor
     */
    public Color getFillColor()
    {
	if (fillStyle == null)
	    return null;
	else
	    return fillStyle.getColor();
    }

    /**
     * Set the fill color for this JCChartStyle.
     * @param color the fill Color.
     * @see JCFillStyle#setColor
     */
    public synchronized void setFillColor(Color color)
    {
	if (fillStyle == null)
	    fillStyle= new JCFillStyle(JCFillStyle.getDefaultColor(null), 
		JCFillStyle.getDefaultPattern());
	fillStyle.setColor(color);
    }

    /**
     * Get the fill pattern for this JCChartStyle.
     * @return int representing the pattern.
     * @see JCFillStyle#getPattern
     */
    public int getFillPattern()
    {
	if (fillStyle == null)
	    return 0;
	else return fillStyle.getPattern();
    }

    /**
     * Set the fill pattern for this JCChartStyle.
     * @param pat the fill pattern.
     * @see JCFillStyle#setPattern
     */
    public synchronized void setFillPattern(int pat)
    {
	if (fillStyle == null)
	    fillStyle= new JCFillStyle(JCFillStyle.getDefaultColor(null), 
		JCFillStyle.getDefaultPattern());
	fillStyle.setPattern(pat);
    }

    /**
     * Get the fill image for this JCChartStyle.
     * @return Image
     * @see JCFillStyle#getImage
     */
    public Image getFillImage()
    {
	if (fillStyle == null)
	    return null;
	else
	    return fillStyle.getImage();
    }

    /**
     * Set the fill image for this JCChartStyle.
     * @param img the Image
     * @see JCFillStyle#setImage
     */
    public synchronized void setFillImage(Image img)
    {
	if (fillStyle == null)
	    fillStyle= new JCFillStyle(JCFillStyle.getDefaultColor(null), 
		JCFillStyle.getDefaultPattern());
	fillStyle.setImage(img);
    }

    public static void resetDefaults()
    {
	// These counters are static, so resetting them restarts the default color sequence for every
	// style of each kind created afterwards, on any chart.
	JCFillStyle.defaultColorIndex= 0;	
	JCLineStyle.defaultColorIndex= 0;	
        JCSymbolStyle.defaultColorIndex= 0;	
    }
}
