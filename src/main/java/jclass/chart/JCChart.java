package jclass.chart;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import jclass.bwt.BWTUtil;
import jclass.bwt.JCComponent;
import jclass.bwt.JCContainer;
import jclass.bwt.JCSerializable;
import jclass.util.JCEnvironment;
import jclass.util.JCRectList;
import jclass.util.JCRectUtil;
import jclass.util.JCString;
import jclass.util.JCVector;

/**
 * <code>JCChart</code> is a graphing widget
 * that can be used as part of an AWT program.
 * <p>
 * To create a chart, construct a <code>JCChart</code>, set options on
 * it, and add it to the desired container.
 * <p>
 * For example:</p>
 * <pre><code>
 *  JCChart chart;
 *  Frame f;
 *
 *  f = new Frame();
 *  chart = new JCChart();
 *  f.add(chart);
 * </code></pre>
 * <p>
 * The chart places its header, footer, legend and chart area within
 * its own bounds; the chart area is where the points are plotted.
 */

public class JCChart
	extends JCContainer
	implements Changeable, JCSerializable, KeyListener, MouseListener, MouseMotionListener, TimerListener {
	JCChartArea 		chartArea;
	JCLegend 		legend;
	JCTitle  		footer;
	JCTitle 		header;

	boolean 		isBatched 		= false;
	boolean 		doubleBuffer 		= true;
	boolean 		allowUserChanges 	= false;

	JCVector 		triggers 		= new JCVector();
	JCVector 		listeners 		= new JCVector();
	JCVector		pickListeners		= new JCVector();
	JCVector		data			= new JCVector();
	JCVector		dwellLabels;
	JCChartLabel		currentDwellLabel;
	int			dwellPointerX;
	int			dwellPointerY;
	Timer			timer;
	Insets	 		margins 		= new Insets(1,1,1,1);

  /** No chart type. 

      @set type
  */

	static public final int	    NONE		= -1;

  /** Chart type for a plot chart. 

      @set type
  */

	static public final int	    PLOT		= 0;

  /** Chart type for a scatter plot chart. 

      @set type
  */

	static public final int	    SCATTER_PLOT	= 1;

  /** Chart type for a polar chart. 

      @set type
  */

	static public final int	    POLAR		= 2;

  /** Chart type for a radar chart. 

      @set type
  */

	static public final int    	RADAR		= 3;

  /** Chart type for a filled radar chart. 

      @set type
  */

	static public final int    	FILLED_RADAR	= 4;

  /** Chart type for a high-low chart. 

      @set type
  */

	static public final int	    HILO		= 5;

  /** Chart type for a high-low-open-close chart. 

      @set type
  */

	static public final int	    HILO_OPEN_CLOSE	= 6;

  /** Chart type for a candle chart. 

      @set type
  */

	static public final int	    CANDLE		= 7;

  /** Chart type for an area chart. 

      @set type
  */

	static public final int	    AREA		= 8;

  /** Chart type for a bar chart. 

      @set type
  */

	static public final int	    BAR			= 9;

  /** Chart type for a stacking bar chart. 

      @set type
  */

	static public final int     STACKING_BAR	= 10;

  /** Chart type for a pie chart. 

      @set type
  */

	static public final int	    PIE			= 11;

	Dimension		prefSize       		= new Dimension(-1,-1);
	int			offset			= 5;
	int			resetKey		= 'r';
	int			cancelKey		= 'c'; 
	private boolean		changed			= false;

	String			url;
        private PropertyFrame myPropertyFrame;

        
        public static final Date expiry = new Date(97, 4, 1);
        public static final Date current = new Date();  

	Point			first;
	Point			last;

        public static final boolean expired() {
            return false;
        }

	private void init() {
	    setLayout(null);

    	    header = new JCTitle();
    	    header.setParentChart(this);
    	    chartArea = new JCChartArea();
    	    chartArea.setParentChart(this);
    	    footer = new JCTitle();
    	    footer.setParentChart(this);
    	    legend = new JCLegend();
    	    legend.setParentChart(this);
	    
	    // Every part reports to the chart, so key and mouse events on any part reach the chart's
	    // handlers.
	    header.addKeyListener(this);
	    header.addMouseListener(this);
	    header.addMouseMotionListener(this);
	    footer.addKeyListener(this);
	    footer.addMouseListener(this);
	    footer.addMouseMotionListener(this);
	    legend.addKeyListener(this);
	    legend.addMouseListener(this);
	    legend.addMouseMotionListener(this);
	    chartArea.addKeyListener(this);
	    chartArea.addMouseListener(this);
	    chartArea.addMouseMotionListener(this);
		
	    // Creates the view at index 0 that every constructor then sets the chart type on.
	    addDataView(0);
	    // These defaults are static, so creating any chart restarts the colour sequence for every
	    // chart built after it.
	    JCFillStyle.defaultColorIndex = 0;
	    JCLineStyle.defaultColorIndex = 0;
	    JCSymbolStyle.defaultColorIndex = 0;

            enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

        // Opens a property editor for the chart on a popup trigger when user changes are allowed.
	public void processMouseEvent(MouseEvent e) {
	    // A popup trigger is consumed here and never reaches super. The editor frame is built once
	    // at the click point and only shown again later.
	    if (allowUserChanges && e.isPopupTrigger()) {
		setCursor(Frame.WAIT_CURSOR);
                if (myPropertyFrame == null) {
                    myPropertyFrame = new PropertyFrame(this.getClass().getName());
                    myPropertyFrame.setValue(this);
                    myPropertyFrame.move(e.getX(), e.getY());
                } else {
                    myPropertyFrame.show();
                }
		setCursor(Frame.DEFAULT_CURSOR);
		return;
	    }
	    super.processMouseEvent(e);
	}

        public void mousePressed(MouseEvent e) {
            // Part-relative coordinates are shifted by the part's location into chart coordinates.
            // For example, (5,5) in a part at (300,40) becomes (305,45).
            Event ev = new Event(this, e.getWhen(), e.getID(), e.getX() + e.getComponent().location().x, e.getY() + e.getComponent().location().y, 0, e.getModifiers());
	    ev.clickCount = e.getClickCount();
            mouseDown(ev, ev.x, ev.y);
        }

        public void mouseClicked(MouseEvent e) {

        }

        public void mouseReleased(MouseEvent e) {
            Event ev = new Event(this, e.getWhen(), e.getID(), e.getX() + e.getComponent().location().x, e.getY() + e.getComponent().location().y, 0, e.getModifiers());
	    ev.clickCount = e.getClickCount();
            mouseUp(ev, ev.x, ev.y);
        }   

        public void mouseEntered(MouseEvent mouseevent) {
        
        }

        public void mouseExited(MouseEvent e) {
            Event ev = new Event(this, e.getWhen(), e.getID(), e.getX() + e.getComponent().location().x, e.getY() + e.getComponent().location().y, 0, e.getModifiers());
	    mouseExit(ev, ev.x, ev.y);
        }

        public void mouseDragged(MouseEvent e) {
            Event ev = new Event(this, e.getWhen(), e.getID(), e.getX() + e.getComponent().location().x, e.getY() + e.getComponent().location().y, 0, e.getModifiers());
            mouseDrag(ev, ev.x, ev.y);
        }   

        public void mouseMoved(MouseEvent e) {
            Event ev = new Event(this, e.getWhen(), e.getID(), e.getX() + e.getComponent().location().x, e.getY() + e.getComponent().location().y, 0, e.getModifiers());
	    ev.clickCount = e.getClickCount();
            mouseMove(ev, ev.x, ev.y);
        }

    //KeyListener
        
        public void keyTyped(KeyEvent e) {

        }

        public void keyPressed(KeyEvent e) {
            // The event carries the part's location, not a pointer position; only the key
            // character is acted on.
            keyDown(new Event(this, e.getWhen(), e.getID(), e.getComponent().location().x, e.getComponent().location().y, 0, e.getModifiers()), e.getKeyChar());
        }

        public void keyReleased(KeyEvent k) {

        }
        
        
	public JCChart(int type) {
	    super();

            init();
	    ((ChartDataView)(data.elementAt(0))).setChartType(type);
	}

	public JCChart() {
	    super();
            // Only this constructor catches and prints setup failures; the others let them
            // propagate.
            try {
		init();
		((ChartDataView)(data.elementAt(0))).setChartType(PLOT);
            } catch(Exception e) {
                e.printStackTrace(System.out);
            }
	}

        public JCChart(Applet applet, String uid) {
	    super(applet, uid);

	    init();
	    ((ChartDataView)(data.elementAt(0))).setChartType(PLOT);
	    // Only an exact JCChart reads applet parameters here; subclasses skip this call.
	    if (getClass().getName().equals("jclass.chart.JCChart")) {
		getParameters(applet);
	    }
        }

	Applet getApplet() {
	    return applet;
	}

	/**
	 * Initializes an overall chart by reading parameters from HTML.
	 *
	 * @see jclass.bwt.JCComponent
	 */

	protected void getParameters() {
	    super.getParameters();
	    ChartConverter.getParams(this);
	}

	String getParam(String attribName) {
	    return getConverter().getParam(applet, this, getName(), attribName);
	}

	public final boolean isChanged() {
	    return getChanged();
	}

	/**
	 * Returns the state of the chart: <code>true</code> if it has changed,
	 * <code>false</code> otherwise.
	 *
	 * @return boolean value indicater whether the state has changed.
	 */

	public boolean getChanged() {
		// Only the four parts' flags are consulted; the chart's own changed field does not count
		// here.
		if (!(chartArea.getChanged())
			&& !(legend.getChanged())
			&& !(header.getChanged())
			&& !(footer.getChanged())) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * Recalculates the chart's parts if any of them has changed.
	 */

	public void recalc() {
	    // When a change is found, every ChartCanvas child is recalculated, including chart labels.
	    // The flag is cleared in any case, so the next change (a margin) is laid out; clearing it
	    // never triggers an update.
	    if (getChanged()) {
		Component[] components = getComponents();
		for (int z = 0; z < components.length; z++) {
		    if (components[z] instanceof ChartCanvas)
			((ChartCanvas)components[z]).recalc();
		}
	    }
	    setChanged(false);
	}

	/**
	 * Indicates whether the chart has changed.
	 *
	 * @param changed flag
	 */

	public void setChanged(boolean changed) {
		// Only a change to true acts. While batched it just invalidates; otherwise it updates at
		// once. Repeating the current value does nothing.
		if (changed == this.changed) return;
		this.changed = changed;
		if (this.changed) {
			if (getIsBatched()) {
				invalidate();
			} 
			else {
				update();
			}
		}
	}
	
	/**
	 * Indicates whether the chart has changed and controls
	 * whether the chart should be updated immediately.
	 *
	 * @param changed flag
	 * @param immediate flag
	 */

	public void setChanged(boolean changed, boolean immediate) {
		if (immediate) {
			setChanged(changed);
		}
		else {
			// The flag is set without invalidating or repainting; a later update must pick it up.
			this.changed = changed;
		}
	}

	/**
	 * Paints the chart and notifies the chart listeners.
	 *
	 * @param g the graphics object used by this canvas
	 * @see jclass.bwt.JCComponent
	 */

	public void paint(Graphics g) {
	    // Listeners are told after the chart paints, so a chart label registered through
	    // addChartListener() can draw over the parts.
	    super.paint(g);
	    Enumeration e = listeners.elements();
	    while(e.hasMoreElements()) {
		((JCChartListener)e.nextElement()).paintChart(this);
	    }
	}

	public void printAll(Graphics g) {
	    super.printAll(g);
	}

	public void print(Graphics g) {
	    super.print(g);
	    printComponents(g);
	} 

	/**
	 * Sets (or resets) the layout of the chart.
	 *
	 * @see jclass.bwt.JCComponent
	 */

	public void layout() {
	    recalc();

		// All positions below are computed in a space with the margins taken off. The reshape
		// calls at the end add margins.left and margins.top back. Any new placement code must keep
		// to this same coordinate space.
		Dimension size = size();
		size.width -= (margins.left + margins.right);
		size.height -= (margins.top + margins.bottom);
		Dimension headerSize = header.preferredSize();
		Dimension footerSize = footer.preferredSize();
		Dimension legendSize = legend.preferredSize();
		Dimension chartSize = new Dimension(chartArea.getWidth(), chartArea.getHeight());
        	Point chartLoc = new Point(chartArea.getLeft(), chartArea.getTop());
        	Point legendLoc = new Point(legend.getLeft(), legend.getTop());
        	Point headerLoc = new Point(header.getLeft(), header.getTop());
        	Point footerLoc = new Point(footer.getLeft(), footer.getTop());

        	int LH = 0;
                if (legend.isShowing) {
                    Font font = legend.getFont();
         	    FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
                    LH = metrics.getHeight();
                }
        	int HH = 0;
                if (header.isShowing) {
                    Font font =  header.getFont();
         	    FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
                    HH = metrics.getHeight();
                }
        	int FH = 0;
                if (footer.isShowing) {
                    Font font = footer.getFont();
         	    FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
                    FH = metrics.getHeight();
                }
        	Rectangle rect = new Rectangle(0, 0, size.width, size.height);
        
        	// font heights are used to size the gaps between the parts

		int anchor = legend.getAnchor();
		
	    // Figure out the legend's position if it is the default,
	    // so that it doesn't overlap the header or footer.
	    // The high nibble of the anchor gives the vertical position,
	    // the low nibble the horizontal one.

	    if(legend.getTopIsDefault()) {
	    	// Example for the first case with a low nibble other than EAST or WEST: with LH 12, HH 16
	    	// and a header 20 high, y = 0 + 24 + 9 + 20 = 53. That puts the legend under the
	    	// header and its gaps.
	    	switch (anchor & JCLegend.NORTHSOUTH_MASK) {
			case JCLegend.NORTH:
					switch (anchor & JCLegend.EASTWEST_MASK) {
						case JCLegend.EAST:
						case JCLegend.WEST:
							    legendLoc.y = rect.y + (int) (.75*LH); 
							    break;
						default: legendLoc.y = (int) (rect.y + 1.5*HH + .75*LH + headerSize.height); 
							 break;
					}
					break;
			 case JCLegend.SOUTH:
					switch (anchor & JCLegend.EASTWEST_MASK) {
						case JCLegend.EAST:
						case JCLegend.WEST:
								legendLoc.y = rect.y + rect.height - ((int) (.75*LH) + legendSize.height);
								break;
						default:legendLoc.y = rect.y + rect.height - ((int) (.75*LH) + (int)(1.5*FH) + legendSize.height + footerSize.height); 
								break;
				    }
				    break;
			default: 	
			     legendLoc.y = (rect.height - legendSize.height)/2;
				break;
			} 
			// Each computed position is clamped to the range 0 to the free width or height. A part
			// larger than the chart therefore starts at 0 rather than at a negative offset.
			legendLoc.y = (legendLoc.y > rect.height ? rect.height
					    : legendLoc.y < 0 ? 0
					    : legendLoc.y);
		    }

		    if(legend.getLeftIsDefault()) {
			    switch (anchor & JCLegend.EASTWEST_MASK) {
	 		        case JCLegend.EAST:
				    	    legendLoc.x = rect.x + rect.width - ((int)(.75*LH)) - legendSize.width;
				    	    break;
				case JCLegend.WEST: 
				    	    legendLoc.x = rect.x + (int)(.75*LH); 
				    	    break;
			     default:
						 	    legendLoc.x = (rect.width - legendSize.width)/2;
				    	    break;
			    } 

			    legendLoc.x = (legendLoc.x > rect.width ? rect.width
						: legendLoc.x < 0 ? 0
						: legendLoc.x);
	    }

	    Rectangle headerRect = new Rectangle(headerLoc, headerSize);
	    // Calc the header's position if it is the default.

	    if(header.getLeftIsDefault()) {
		headerRect.x = (rect.width - headerRect.width)/2;
		headerRect.x = headerRect.x > rect.width ? rect.width
		    : headerRect.x < 0 ? 0
		    : headerRect.x;
	    }
	    if(header.getTopIsDefault()) {
		headerRect.y = rect.y + (int) (.75*HH);
		headerRect.y = (headerRect.y > rect.height ? rect.height
				: headerRect.y < 0 ? 0
				: headerRect.y);
	    }

	    Rectangle footerRect = new Rectangle(footerLoc, footerSize);
	    // Calc the footer's position if it is the default.

	    if(footer.getLeftIsDefault()) {
		footerRect.x = (rect.width - footerRect.width)/2;
		footerRect.x = footerRect.x > rect.width ? rect.width
		    : footerRect.x < 0 ? 0
		    : footerRect.x;
	    }

	    if (footer.getTopIsDefault()) {
		footerRect.y = rect.y + rect.height - footerRect.height - (int)(.75*FH);	
		footerRect.y = (footerRect.y > rect.height ? rect.height
				    : footerRect.y < 0 ? 0
				    : footerRect.y);		
	    }

	    Rectangle chartRect = new Rectangle(chartLoc, chartSize);

         /*
	    If any of the chart area's attributes is default, fit the chart area
	    into the space the other parts leave free.
	*/
	    if(chartArea.getLeftIsDefault() ||
	       chartArea.getTopIsDefault() ||
	       chartArea.getWidthIsDefault() ||
	       chartArea.getHeightIsDefault()) {

		JCRectList rl = new JCRectList();

		JCRectUtil.rl_init(rect, rl);

		// knock out the region taken by legend if legend showing
		if (legend.isShowing)
		    JCRectUtil.rl_remove(new Rectangle(legendLoc, legendSize), rl, rl);
		if (header.isShowing) {
		    // knock out the region taken by header if header showing
		    Rectangle knockoutRect = new Rectangle(headerRect.x, headerRect.y, headerRect.width, headerRect.height);
		    if(header.getLeftIsDefault()) {
			knockoutRect.x = 0; 
			knockoutRect.width = rect.width;
		    }
		    JCRectUtil.rl_remove(knockoutRect, rl, rl);
		}
		if (footer.isShowing) {
		    // knock out the region taken by footer if footer showing
		    Rectangle knockoutRect = new Rectangle(footerRect.x, footerRect.y, footerRect.width, footerRect.height);
		    if(footer.getLeftIsDefault()) {
			knockoutRect.x = 0; 
			knockoutRect.width = rect.width;
		    }
		    JCRectUtil.rl_remove(knockoutRect, rl, rl);
		}
		
		// now take largest rect left
		Rectangle largest;
		// If the parts knock out all the space, the list is empty. A zero rectangle is used so the
		// chart area gets zero size instead of failing.
		if (rl.head != null) {
		    largest = JCRectUtil.largest_rect(rl);
		} else {
		    largest = new Rectangle(0,0,0,0);
		}
		
		// A border of 1/40 of the free space is kept on each side. For example, a 400x200 free
		// rectangle at (0,0) gives borders of 10 and 5, and a chart area of 380x190 at (10,5).
		int borderX = largest.width/40;
		int borderY = largest.height/40;
		chartLoc.x = largest.x + borderX;
		chartSize.width = largest.width - 2*borderX;
		chartLoc.y = largest.y + borderY;
		chartSize.height = largest.height - 2*borderY;
	    }
	    
	    // With an explicit left but a default width, the width shrinks by however far the explicit
	    // left lies right of the fitted left. The result is never allowed below 0.
	    if(!(chartArea.getLeftIsDefault())) {
		if(chartArea.getWidthIsDefault()) {
		    chartSize.width -= (chartRect.x - chartLoc.x);
		    chartSize.width = Math.max(0, chartSize.width);
		}
		chartLoc.x = chartRect.x;
	    }
	    if(!(chartArea.getTopIsDefault())) {
		if(chartArea.getHeightIsDefault()) {
		    chartSize.height -= (chartRect.y - chartLoc.y);
		    chartSize.height = Math.max(0,chartSize.height);
		}
		chartLoc.y = chartRect.y;
	    }
	    if(!(chartArea.getHeightIsDefault())) 
		chartSize.height = chartRect.height; 
	    if(!(chartArea.getWidthIsDefault())) 
		chartSize.width = chartRect.width;
 	
	    if (chartSize.width > Integer.MAX_VALUE) chartSize.width = 0;
	    if (chartSize.height > Integer.MAX_VALUE) chartSize.height = 0;
	    // The header and footer are centred over the final chart area, not over the whole chart.
	    // This is why it runs after the chart area is placed.
	    if (header.getLeftIsDefault()) {
		headerLoc.x = chartLoc.x + (chartSize.width - headerRect.width)/2;
		headerLoc.x = Math.max(0, headerLoc.x);
	    } 
	    if (header.getTopIsDefault()) {
		headerLoc.y = headerRect.y;
	    }
	    if (footer.getLeftIsDefault()) {
		footerLoc.x = chartLoc.x + (chartSize.width - footerRect.width)/2;
		footerLoc.x = Math.max(0, footerLoc.x);
	    }
	    if (footer.getTopIsDefault()) {
		footerLoc.y = footerRect.y;
	    }
		
	    legend.reshape(legendLoc.x + margins.left, legendLoc.y + margins.top, legendSize.width,
				   legendSize.height);
	    header.reshape(headerLoc.x + margins.left, headerLoc.y + margins.top, headerSize.width,
				   headerSize.height);
	    chartArea.reshape(chartLoc.x + margins.left, chartLoc.y + margins.top, chartSize.width, 
				   chartSize.height);
	    footer.reshape(footerLoc.x + margins.left, footerLoc.y + margins.top, footerSize.width,
				   footerSize.height);
	}

	/**
	 * Returns the preferred sized of this chart.
	 *
	 * @return Dimension the preferred size
	 */

	public Dimension preferredSize() {
	    recalc();
	    
	    // The size is computed once and then cached. Later calls return this same Dimension
	    // object, even after parts change, while both fields are 0 or more.
	    if (prefSize.width >= 0 && prefSize.height >= 0) return prefSize;

	    prefSize = chartArea.preferredSize();  

	    if (header.getIsShowing()) {
	        prefSize.width = Math.max(header.preferredSize().width, prefSize.width);
	        prefSize.height += header.preferredSize().height + offset;
	    }

	    if (footer.getIsShowing()) {
	        prefSize.width = Math.max(footer.preferredSize().width, prefSize.width);
	        prefSize.height += footer.preferredSize().height + offset;
	    }

	    Dimension d = legend.preferredSize();
	    if (legend.getIsShowing()) {
	        // Legend anchors EAST and WEST widen the chart and NORTH and SOUTH heighten it. The other four
	        // listed values do both, and any value not listed adds nothing for the legend.
	        switch (legend.anchor) {
		case JCLegend.EAST:
		case JCLegend.WEST:
	    	    prefSize.width += d.width + offset;
	    	    prefSize.height = Math.max(prefSize.height, d.height);
		    break;
		case JCLegend.NORTH:
		case JCLegend.SOUTH:
	    	    prefSize.width = Math.max(prefSize.width, d.width);
	    	    prefSize.height += d.height + offset;
		    break;
		case JCLegend.NORTHEAST:
		case JCLegend.NORTHWEST:
		case JCLegend.SOUTHEAST:
		case JCLegend.SOUTHWEST:
	    	    prefSize.width += d.width + offset;
	    	    prefSize.height += d.height + offset;
	    	    break;
		}
	    }

	    prefSize.width += margins.left + margins.right;
	    prefSize.height += margins.top + margins.bottom;

	    return prefSize;
	}

	/**
	 * Returns the preferred size.
	 */

	public Dimension minimumSize() {
	    return preferredSize();
	}


	/**
	 * When set to <code>true</code>, indicates that no updates of the chart
	 * should be made until <code>isBatched</code> is set back
	 * to <code>false</code>.
	 * By default, <code>isBatched</code> is <code>false</code>
	 *
	 * @param isBatched flag indicating whether update is batched
	 */


	public synchronized void setIsBatched(boolean isBatched) {
		if (this.isBatched == isBatched) return;
		this.isBatched = isBatched;
		// Leaving batch mode always updates, whether or not anything changed while batched.
		if (!(this.isBatched)) update();
	}

	/**
	 * Returns <code>true</code> if changes are batched, otherwise <code>false</code> 
	 *
	 * @return boolean value 
	 */


	public boolean getIsBatched() {
		return isBatched;
	}

	/**
	 * Invalidates the chart and, if it has a peer, validates and repaints it.
	 */
	
	public void update() {
		invalidate();
		// Without a peer the chart is only invalidated; validate and repaint wait until it is
		// displayed.
		if (!isDisplayable()) return;
		validate();
		repaint();
	}

	/**
	 * Turns double buffering on or off for the chart and all its parts.
	 * By default double buffering is on.
	 *
	 * @param doubleBuffer indicates whether double buffering is turned on.
	 */

	public synchronized void setDoubleBuffer(boolean doubleBuffer) {
		this.doubleBuffer = doubleBuffer;

		header.setDoubleBuffer(doubleBuffer);
		footer.setDoubleBuffer(doubleBuffer);
		legend.setDoubleBuffer(doubleBuffer);
		chartArea.setDoubleBuffer(doubleBuffer);
	}

	/**
	 * Returns whether double buffering is turned on.
	 *
	 * @return boolean value indicating whether double buffering is enabled
	 */

	public boolean getDoubleBuffer() {
		return doubleBuffer;
	}
	
	/**
	 * Enables user customization of this chart through a popup
	 * property editor.
	 *
	 * @param yesno if true, allow customization of the chart attributes via popup
	 */

	public synchronized void setAllowUserChanges(boolean yesno) {
		allowUserChanges = yesno;
	}
	
	/**
	 * Returns whether user customization of the chart via popup is allowed.
	 *
	 * @return boolean
	 */

	public boolean getAllowUserChanges() {
		return allowUserChanges;
	}
	
	/**
	 * Returns the header of the chart.
	 *
	 * @return JCTitle the header of this chart
	 */
	
	public JCTitle getHeader() {
		return header;
	}

	/**
	 * Has no effect; the chart keeps its own header.
	 */     
	public void setHeader(JCTitle header) {
		if (header == null) return;
	        
	}   
	
	
	/**
	 * Returns the footer of the chart.
	 *
	 * @return JCTitle the footer of this chart
	 */

	public JCTitle getFooter() {
		return footer;
	}

	/**
	 * Has no effect; the chart keeps its own footer.
	 */     
	public void setFooter(JCTitle footer) {
		if (footer == null) return;

	}
	
	/**
	 * Returns the legend of the chart.
	 *
	 * @return JCLegend the legend of this chart.
	 */

	public JCLegend getLegend() {
		return legend;
	}

	/**
	 * Has no effect; the chart keeps its own legend.
	 */
	
	public void setLegend(JCLegend legend) {
		if (legend == null) return;

	}
	
	/**
	 * Returns the chart area, the area where points are plotted, of the chart.
	 *
	 * @return JCChartArea the chart area of this chart
	 */

	public JCChartArea getChartArea() {
		return chartArea;
	}


	/**
	 * Has no effect; the chart keeps its own chart area.
	 */
	
	public void setChartArea(JCChartArea chartArea) {
		if (chartArea == null) return;

	}
	
	
	/**
	 * Returns the data view at the specified index.
	 *
	 *
	 * @param i the index of the data view to return
	 * @return ChartDataView the data view, or null if there is none at that index
	 */

	public ChartDataView getDataView(int i) {
	    // An out-of-range index yields null rather than an exception.
	    ChartDataView d = null;
	    try {
		d = (ChartDataView) data.elementAt(i);
	    } catch (Exception e) {
	        // insufficient data series
	    }
	    return d;
	}

	/**
	 * Creates a new ChartDataView object and puts it at the specified index.
	 *
	 *
	 *@see #setDataView
	 * @param i the index at which to put the new data view
	 * @return ChartDataView returns the new data view
	 */
	 
	public ChartDataView addDataView(int i) {
	    ChartDataView d = new ChartDataView();
	    d.setParent(this);
	    setDataView(i, d);
	    return d;
	}
	
	/**
	 * Puts the specified data view at the specified index, replacing the
	 * one there or appending it at the end.
	 *
	 * @see #getDataView
	 */ 	
	 
	public synchronized void setDataView(int i, ChartDataView d) {
		// The index may equal the size, which appends. Anything larger or negative throws. An
		// existing view at that index is replaced, not shifted.
		if (i < 0 || i > data.size()) {
			throw(new IllegalArgumentException("Invalid ChartDataView index in JCChart."));
		}
		if (d == null) {
			throw(new IllegalArgumentException("Invalid ChartDataView in JCChart."));
		}
		d.setParent(this);
		if (i < data.size()) {
			data.setElementAt(d, i);
		}
		else {
			data.insertElementAt(d, i);
		}
		// Drawing order is renumbered after every change so it always equals the view's index.
		reorderDataViews();
		this.setChanged(true);
	}

	/**
	 * Replaces all data views of the chart.
	 */
	 
	public synchronized void setDataView(ChartDataView[] d) {
		// The old views are dropped before the null check, so passing null leaves the chart with
		// no data views and does not mark it changed.
		data = new JCVector();

		if (d == null) return;

		for (int i = 0; i < d.length; i++) {
			if (d[i] == null) {
				throw(new IllegalArgumentException("Invalid ChartDataView in JCChart."));
			}
			d[i].setParent(this);
			data.setElementAt(i, d[i]);
		}
		
		reorderDataViews();
		this.setChanged(true);
	}

	/**
	 * Returns the data view with the specified name.
	 *
	 * @return ChartDataView. If not found, null.
	 */
	 
	public ChartDataView findDataView(String n) {
	    if (n == null || n.length() == 0) return null;

	    if (data == null || data.size() == 0) return null;
	    
	    for (int i = 0; i < data.size(); i++) {
		ChartDataView jcdv = (ChartDataView) data.elementAt(i);
		if (jcdv.getName().equals(n)) return jcdv;
	    }
	    return null;
	}

	/**
	 * Returns the data for the chart.
	 *
	 * @return ChartDataView[] an array of data series for this chart
	 */
	 
	public ChartDataView[] getDataView() {
	    // An empty chart yields null, not an empty array.
	    if (data == null || data.size() == 0) return null;

	    ChartDataView[] views = new ChartDataView[data.size()];
	    
	    for (int i = 0; i < views.length; i++) {
		views[i] = (ChartDataView) data.elementAt(i);
	    }
	    
	    return views;
	}

	/**
	 * Remove a ChartDataView object at the specified index.
	 *
	 * @param i the index of the series of data to be removed
	 */

	public void removeDataView (int i) {
	    // An index out of range is swallowed, so the call then does nothing and the chart is not
	    // marked changed.
	    try {
		chartArea.removeDrawable((ChartDataView)data.elementAt(i));
		data.removeElementAt(i);
		reorderDataViews();
		this.setChanged(true);
	    } catch (Exception e) {
		// insufficient data series
	    }
	}

	/**
	 * Returns the number of data views in the chart.
	 *
	 * @return int
	 */

	public int getNumData() {
		int i = 0;
		try {
		    if (data != null)
			i = data.size();
		} catch (Exception e) {}
		return i;
	}

	/**
	 * Returns the event trigger at the specified index.
	 *
	 * @param i the index of the <code>EventTrigger</code> object to return
	 * @return EventTrigger
	 */

	public EventTrigger getTrigger (int i) {
	    EventTrigger et = null;
	    try {
		et = (EventTrigger) triggers.elementAt(i);
	    } catch (Exception e) {
	        // insufficient triggers
	    }
	    return et;
	}
	
	/**
	 * Return the number of triggers for the chart.
	 *
	 * @return int value
	 */
	
	public int getNumTriggers () {
	    int i = 0;
	    try {
	    	if (triggers != null) {
		    i = triggers.size();
	    	}
	    } catch (Exception e) {
	        // insufficient triggers
	    }
	    return i;
	}

	/**
	 * Adds a new event trigger to the chart.
	 *
	 * @return EventTrigger
	 *
	 */
	
	public EventTrigger addTrigger () {
	    EventTrigger et = null;
	    try {
		EventTrigger newTrigger = new EventTrigger();
		triggers.addElement(newTrigger);
		et = newTrigger;
	    } catch (Exception e) {
	        // insufficient triggers
	    }
	    return et;
	}
	
	/**
	 * Inserts an event trigger at the specified index, or removes the
	 * trigger there if the given one is null.
	 *
	 * @param i index  
	 * @param et EventTrigger
	*/
	
	public synchronized void setTrigger (int i, EventTrigger et) {
		if (triggers == null) return;

		// A null trigger removes the entry, so its index must name an existing trigger. A non-null
		// trigger is inserted and shifts later ones; it never replaces. Its index may equal the
		// size to append.
		if (et == null) {
			if (i < 0 || i >= triggers.size()) {
				throw(new IllegalArgumentException("Invalid EventTrigger index."));
			}
			removeTrigger(i);
			return;
		}
		
		if (i < 0 || i > triggers.size()) {
			throw(new IllegalArgumentException("Invalid EventTrigger index."));
		}
		triggers.insertElementAt(et, i);
	}

	/**
	 * Removes the <code>EventTrigger</code> at the specified index in the 
	 * triggers list.
	 *
	 * @param i the index of the <code>EventTrigger</code> object to remove
	 */
	
	public void removeTrigger (int i) {
	    try {
		triggers.removeElementAt(i);
	    } catch (Exception e) {
	        // insufficient triggers
	    }
	}

	// returns the EventTrigger relevant to a given modifier, or null
	EventTrigger findMatchingTrigger(int modifiers) {
	    EventTrigger trigger = null;
	    // Modifiers are normalized by adjustModifier() before comparing. Stored trigger modifiers
	    // must already be in that form to match.
	    int tmpMods = EventTrigger.adjustModifier(modifiers);

	    if (triggers == null) return null;
	    
	    for (int k = 0; k < triggers.size(); k++) {
		EventTrigger candidate = (EventTrigger) triggers.elementAt(k);
		if (candidate.modifiers == tmpMods) {
		    trigger = candidate;
		    break;
		}
	    }

	    return trigger;
	}
	
	/**
	 * Indicates which key press will act as a trigger for a reset.
	 * The default is 'r'.
	 *
	 * @param int set the code value for the reset key
	 */

	public synchronized void setResetKey(int resetKey) {
		this.resetKey = resetKey;
	}

	/**
	 * Returns the trigger for reset.
	 *
	 * @return int the key trigger for reset
	 */

	public int getResetKey() {
		return resetKey;
	}

	/**
	 * Indicates which key press will act as a trigger for a cancel.
	 * The default is 'c'.
	 *
	 * @param int set the code value for the cancel key
	 */

	public synchronized void setCancelKey(int cancelKey) {
		this.cancelKey = cancelKey;
	}

	/**
	 * Returns the trigger for cancel.
	 *
	 * @return int the key trigger for cancel
	 */

	public int getCancelKey() {
		return cancelKey;
	}
	
	/**
	 * Called before a rotation; does nothing.
	 */
	 
	public void rotateStart() {
	}

	/**
	 * Rotation; does nothing.
	 */

	public void rotate() {
	}
	
	/**
	 * Called after a rotation; does nothing.
	 */
	 
	public void rotateEnd() {
	}
	
	/**
	 * Sets the range of the axis in response to user action.
	 *
	 * @param begin lower limit position
	 * @param end upper limit position
	 * @param axis the axis of the chart
	 * @param buildChart if true, update the chart data plotted on the axis
	 */
	 
	public void zoom (double begin, double end, JCAxis axis, boolean buildChart) {	
		if (axis == null) return;

	    // Ranges narrower than half of pow10(-precision - 1) are ignored. This keeps a tiny
	    // accidental drag from zooming to an almost empty range.
	    double factor = JCChartUtil.pow10(-(axis.precision.value) - 1);
		factor *= 0.5;
		if (Math.abs(begin - end) < factor) return;

		// begin and end may arrive in either order; min always gets the smaller one.
		if (begin > end) {
			double temp = begin;
			begin = end;
			end = temp;
		}

		axis.min.value = begin;
		axis.min.isDefault = false;
		axis.max.value = end;
		axis.max.isDefault = false;

		axis.setChanged(true, false);
		sendEvent(axis);

		if (buildChart) {
			chartArea.setChanged(true);
		}
	}

	/**
	 * Scales the axis data of the chart in response to user action.
	 *
	 * @param factor the factor by which to scale the axis data
	 * @param axis the axis whose data is to be scaled
	 * @param buildChart if true, update the chart data plotted on the axis
	 */

	public void scale (double factor, JCAxis axis, boolean buildChart) {	
		if (axis == null) return;

		// Both limits are divided by factor, so 0..100 with factor 2 becomes 0..50. A factor of 0
		// gives infinite or NaN limits by double division.
		axis.min.value /= factor;
		axis.min.isDefault = false;
		axis.max.value /= factor;
		axis.max.isDefault = false;

		axis.setChanged(true, false);
		sendEvent(axis);

		if (buildChart) {
			chartArea.setChanged(true);
		}
	}

	/**
	 * Pre-translation preparatory steps.
	 * 
	 * @param axis the axis of the chart
	 */
	 
	public void translateStart (JCAxis axis) {	
		// Here the listeners are notified before the axis is marked changed, the reverse of zoom()
		// and scale().
		if (axis == null) return;

		axis.min.isDefault = false;
		axis.max.isDefault = false;

		sendEvent(axis);
		
		axis.setChanged(true, false);
	}

	/**
	 * Translates (shifts) the axis data in response to user action.
	 *
	 * @param delta the amount by which the axis data is to be translated.
	 * @param axis determines the axis for which data is to be translated
	 * @param buildChart if true, update the chart data plotted on the axis
	 */
	 
	public void translate (double delta, JCAxis axis, boolean buildChart) {
		if (axis == null) return;

		axis.translate(delta);
		sendEvent(axis);

		if (buildChart) {
			chartArea.setChanged(true);
		}
	}
	
	/**
	 * Resets the view of the chart area.
	 */
	 
	public void reset () {
		chartArea.reset();
	}

	/**
	 * Cancels the current change of the chart area.
	 */
	 
	public void cancel () {
		chartArea.cancel();
	}

	// Sets each data view's drawing order to its index

	void reorderDataViews() {
	    for (int k = 0; k < data.size(); k++) {
		((ChartDataView)data.elementAt(k)).drawingOrder = k;
	    }
	}
	
	public Insets insets() {
        return margins;
	}
	
	/**
	 * Sets the top margin for the <code>JCChart</code> object.
	 *
	 * @param int value
	 */
	 
	public synchronized void setTopMargin(int top) {
		margins.top = top;
		setChanged(true);
	}

	/**
	 * Returns the top margin for the <code>JCChart</code> object.
	 *
	 * @return int
	 */
	 
	public int getTopMargin() {
		return margins.top;
	}

	/**
	 * Sets the left margin for the <code>JCChart</code> object.
	 *
	 * @param int value
	 */
	public synchronized void setLeftMargin(int left) {
		margins.left = left;
		setChanged(true);
	}
	
	/**
	 * Returns the left margin for the <code>JCChart</code> object.
	 *
	 * @return int
	 */
	public int getLeftMargin() {
		return margins.left;
	}
	
	/**
	 * Sets the right margin for the <code>JCChart</code> object.
	 *
	 * @param int value
	 */
	
	public synchronized void setRightMargin(int right) {
		margins.right = right;
		setChanged(true);
	}

	/**
     * Returns the right margin for the <code>JCChart</code> object.
	 *
	 * @return int
	 */
	 
	public int getRightMargin() {
		return margins.right;
	}
	
	/**
     * Sets the bottom margin for the <code>JCChart</code> object.
	 *
	 * @param int value
	 */
	 
	public synchronized void setBottomMargin(int bottom) {
		margins.bottom = bottom;
		setChanged(true);
	}

	/**
	 * Returns the bottom margin for the <code>JCChart</code> object.
	 *
	 * @return int
	 */
	 
	public int getBottomMargin() {
		return margins.bottom;
	}
	
	/**
	 * Returns the minimum distance between components display on the chart.
	 *
	 * @return int value
	 */

	final private int getOffset() {
		return offset;
	}

	/**
	 * Indicates the miminum distance between components.
	 *
	 * @param offset the distance between components 
	 */

	final private synchronized void setOffset(int offset) {
		this.offset = offset;
		setChanged(true);
	}
	
	/**
	 * Returns an about string the chart.
	 *
	 * @return String
	 */

	public String getAbout() {
		return "JClass Chart by Acme Widgets (http://www.widgets.example)";
	}

	/**
	 * Does nothing; the about string cannot be changed.
	 *
	 * @param String
	 */

	public synchronized void setAbout(String value) {
    	}

	// Returns the ChartDataView object that uses the given axis.
	// If no ChartDataView uses this axis, null is returned.

	ChartDataView findData(JCAxis axis) {
	    if (axis == null) return null;

	    for (int k=0; k<data.size(); k++) {
		ChartDataView p = (ChartDataView)data.elementAt(k);
		if (p.xaxis == axis || p.yaxis == axis) return p;
	    }
	    return null;
	}

	// used to pick points in the chart; returns the data point under the given coordinates.
	// the given coordinates are assumed to be relative to the <code>JCChart</code> object.
	// if you know which view you want to search, you can supply that to speed up the search.

	public JCDataIndex pick(Point p, ChartDataView view) {
	    // Coordinates are relative to the chart and are shifted into the hit part's own space
	    // before the part picks.
	    Point l = new Point(p.x, p.y);
	    Component c = locate(l.x, l.y);
	    if (c == null) return null;

	    // some components want to handle the pick for themselves
	    // but others want to consume them

	    l.x -= c.location().x;
	    l.y -= c.location().y;

	    if (c instanceof JCTitle) {
		// A title hit has no data point; the index carries only the title in obj.
		JCDataIndex jcdi = new JCDataIndex(-1, null, -1);
		jcdi.obj = c;
		return jcdi;
	    } else
	    if (c instanceof JCLegend) {
		return legend.pick(l, view);
	    } else
	    if (c instanceof JCChartArea) {
		return chartArea.pick(l, view, -1);
	    }

	    return null;
	}

	// performs the reverse operation of pick(); i.e. the
	// ChartDataView, point index and series index must be specified
	// in order to find the (x, y) location of the corresponding data
	// point.
	//
	// seriesID is specified as follows:
	//
	//	seriesID = -1: 		no location, null is returned
	//	seriesID >= 0		a normal symbol for series seriesID

	public Point unpick(ChartDataView view, int offset, int seriesID) {

	    // The range check applies only to series 0 and up. Other negative IDs besides -1 go
	    // straight to the drawable.
	    if (seriesID == -1) {
		return null;
	    } else
	    if (seriesID >= 0) {
		ChartDataViewSeries s = view.getSeries(seriesID);
		int first = s.getFirstPoint();
		int last = s.getLastPoint();
		
		if ((offset < first) || (offset > last)) {
		    return null;
		}
	    }

	    ChartDrawable c = chartArea.getDrawable(view);
	    Point p = c.unpick(offset, seriesID);
	    
	    // if we got a p, we have to get it's absolute position
	    if (p != null) {
		// The drawable's point is relative to the drawing area, so both the chart area location
		// and the drawing area offset are added to reach chart coordinates.
		Point chartLoc = chartArea.location();
	    	p.x += chartLoc.x;
		p.y += chartLoc.y;

		// look at the drawing area insets
		Rectangle rect = chartArea.getDrawingArea();
		p.x += rect.x;
		p.y += rect.y;
	    }
	    
	    return p;
	}

	// performs the reverse operation of pick(); i.e. the
	// specific data point and ChartDataViewSeries is used
	// to get the (x, y) location of the corresponding data
	// point.

	public Point unpick(int offset, ChartDataViewSeries s) {
	    if (s == null) return null;

	    return unpick(s.parent, offset, s.parent.getSeriesIndex(s));
	}

	/**
	 * Adds a chart event listener.
	 *
	 * @param am the JCChartListener
	 * @see JCChartListener
	 * @see #removeChartListener
	 */

	public void addChartListener(JCChartListener am) {
	    listeners.addElement(am);
	}

	/**
	 * Removes a chart event listener.
	 *
	 * @param am the ChartListener
	 * @see JCChartListener
	 * @see #addChartListener
	 */

	public void removeChartListener(JCChartListener am) {
	    listeners.removeElement(am);
	}

	// send axis change events to those who are listening

	void sendEvent(JCAxis axis) {
	    JCChartEvent ae = new JCChartEvent(this, axis);

	    Enumeration e = listeners.elements();

	    while(e.hasMoreElements()) {
          ((JCChartListener) e.nextElement()).changeChart(ae);
	    }
	}
	
	/**
	 * Adds a <code>JCPickListener</code>. 
	 *
	 * @param jcpl the listener to add.
	 * @see jclass.chart.JCPickEvent
	 * @see #removePickListener(JCPickListener)
	 */
	public void addPickListener(JCPickListener jcpl) {
	    pickListeners.addElement(jcpl);
	}

	/**
	 * Removes a <code>JCPickListener</code>.
	 *
	 * @param jcpl the listener to remove.
	 * @see jclass.chart.JCPickEvent
	 * @see #addPickListener(JCPickListener)
	 */
	public void removePickListener(JCPickListener jcpl) {
	    pickListeners.removeElement(jcpl);
	}

	// send pick events to those who are listening

	private void sendPickEvent(JCDataIndex jcdi) {
	    JCPickEvent jcpe = new JCPickEvent(this, jcdi);

	    Enumeration e = pickListeners.elements();

	    while(e.hasMoreElements()) {
          ((JCPickListener) e.nextElement()).pick(jcpe);
	    }
	}
	
	public static int os = JCEnvironment.OS_UNKNOWN;
	
	public static int browser = JCEnvironment.BROWSER_UNKNOWN;
	
	boolean isNetscape() {
	    if ("Netscape Navigator".equalsIgnoreCase(System.getProperty("browser"))) return true;
	    else return false;
	}

	public boolean mouseUp(Event e, int x, int y) {
	    Applet applet = getApplet();

	    // if we found an appropriate url on mouseMove, try to switch
	    // to it

	    try {
		// Any failure in showing the URL is swallowed, and the event is then reported as not
		// handled.
		if (url != null && applet != null)
		    if (JCString.showURL(url, applet.getAppletContext(), applet))
			return true;
	    } catch (Exception ex) {
	    }
	    
	    return false;
	}

	public boolean mouseDown(Event e, int x, int y) {
	    // a URL is pending; mouseUp will jump to it
	    if (url != null)
		return false;

	    // The first trigger whose modifiers match wins. Of the trigger actions, only PICK is handled
	    // here, and it sends a pick event for the press point.
	    EventTrigger trigger = findMatchingTrigger(e.modifiers);
	    
	    if (trigger != null) switch(trigger.action) {
	    case EventTrigger.PICK:
		sendPickEvent(pick(new Point(x, y), null));
		break;
	    }
	    
	    return false;
	}

	public boolean mouseDrag(Event e, int x, int y) {
	    return false;
	}

     public boolean mouseExit(Event e, int x, int y) {
    	// Every dwell label is hidden and currentDwellLabel is cleared. A timer that fires after
    	// the pointer leaves then shows nothing.
    	if ((dwellLabels == null) || (dwellLabels.size() == 0)) return false;
	    Enumeration labels = dwellLabels.elements();

	    while(labels.hasMoreElements()) {
		((JCChartLabel) labels.nextElement()).hide();
	    }
	synchronized (this) {
	    currentDwellLabel = null;
	}
	return false;
    }
	
	public boolean keyDown(Event e, int key) {

	    // The 'a' key opens the about box and stops there; all other keys go to the superclass.
	    if (key == 'a') {
		JCAboutBox a = new JCAboutBox(BWTUtil.getFrame(this), BWTUtil.getApplet(this));
		a.show();
		return true;
	    }
	    return super.keyDown(e, key);
	}
	
	// Returns the component at the given point.
	// The point is relative to this chart.

	public Component locate (int x, int y) {
	    Component[] comps = getComponents();
		Rectangle r;
	    for (int i=0; i<comps.length; i++) {
		  	// For parts, the chart's own isShowing flag and AWT's visibility (a hidden dwell label)
		  	// decide; for other components, AWT's isShowing() decides. The first component in order
		  	// whose bounds contain the point is returned.
		  	if (comps[i] instanceof ChartCanvas) {
                if (((ChartCanvas)comps[i]).getIsShowing() && comps[i].isVisible()) {
                    r = new Rectangle(comps[i].location(), comps[i].size());
                    if (r.inside(x, y)) return comps[i];
                }
            }
			else if (comps[i].isShowing()) {
                r = new Rectangle(comps[i].location(), comps[i].size());
                if (r.inside(x, y)) return comps[i];
	      }
		}
	    return null;
	}

	int lastx, lasty;

	public boolean mouseMove(Event e, int x, int y)
	{
	    // Moves outside every shown part, and repeats of the last position, return at once without
	    // touching dwell labels or the URL.
	    Component c = locate(x, y);
	    if (c == null) return true;

	    // avoid processing multiple mouseMoves
	    if (x == lastx && y == lasty) return true;

	    lastx = x; lasty = y;

	    if (c instanceof JCChartArea) {
		if (dwellLabels != null && dwellLabels.size() != 0) {
		    Enumeration labels = dwellLabels.elements();

		    while(labels.hasMoreElements()) {
			JCChartLabel jcl = (JCChartLabel) labels.nextElement();

			// Every dwell label is checked on each move. Labels not under the pointer are hidden,
			// so at most the labels under the pointer stay up.
			if (jcl.shouldPopupHere(x, y)) {
			    int dwell = jcl.getDwellDelay();

			    if (dwell <= 0)
				jcl.show();
			    else {
				// A single Timer is created lazily and reused. setTime() restarts it, so only the
				// last label chosen here becomes currentDwellLabel.
				if (timer == null) {
				    timer = new Timer(0);
				    timer.addTimerListener(this);
				}
				
				timer.setTime(dwell);
				synchronized (this) {
				    currentDwellLabel = jcl;
				}
			    }
			} else
			    jcl.hide();
		    }
		    // maintain current dwell pointer
		    dwellPointerX = x;
		    dwellPointerY = y;
		}
	    }

	    // make the coordinates relative to the component under the pointer
	    x -= c.location().x;
	    y -= c.location().y;
	    Point p = new Point(x, y);

	    Object realContents = null;

	    // switch on its class;
	    if (c instanceof JCTitle) {
	    	realContents = ((JCTitle)c).getLabel().getRealContents();
     	    p.x -= ((JCTitle)c).getDrawingArea().x;
	    	p.y -= ((JCTitle)c).getDrawingArea().y;
	    } else
	    // legend currently has no URLs in it
	    if (c instanceof JCLegend) {
		return true;
	    } else
	    // if chartarea, take coordinates relative to its drawing area
	    if (c instanceof JCChartArea) {
		
		p.x -= ((JCChartArea)c).getDrawingArea().x;
		p.y -= ((JCChartArea)c).getDrawingArea().y;
		
		// first check the axes
		realContents = axisChartLabelHit(((JCChartArea)c).xaxes, p);
		if (realContents == null) realContents = axisChartLabelHit(((JCChartArea)c).yaxes, p);
	    } else {
		return true;
	    }

	    
	    // url stays set until a later move clears it. mouseDown() and mouseUp() act on whatever
	    // value the last move left.
	    if (realContents != null && realContents instanceof JCString) {
	    	url = JCString.getURL(getApplet(), realContents, p.x, p.y);
	    } else {
		url = null;
	    }
	    
	    Frame frame = getFrame();
	    if (frame != null) { 
			if (url != null)  frame.setCursor(Frame.HAND_CURSOR);
			else frame.setCursor(Frame.DEFAULT_CURSOR);
	    }

	    return true;
	}

	/**
	 * A label shows only if a fresh pick at the last pointer position still hits the same data
	 * index as the label. A label whose point moved away, or a miss, shows nothing.
	 */
	public synchronized void timerExpired(Timer t) {
	    if (currentDwellLabel != null) {
		ChartDataView view = currentDwellLabel.getDataView();

		if (view != null) {
		    Point p = new Point(dwellPointerX, dwellPointerY);
		    JCDataIndex pickIndex = pick(p, view);

		    if (pickIndex == null) return;

		    JCDataIndex labelIndex = currentDwellLabel.getDataIndex();

		    if (pickIndex.equals(labelIndex)) {
				currentDwellLabel.recalc();
				currentDwellLabel.show();
		    }
		}
	    }
	}

	// check if any of the vector's AxisChartLabels were hit

	private Object axisChartLabelHit(JCVector axes, Point p) {
	    int x = p.x;
	    int y = p.y;
	    JCAxis axis;
	    JCString retval = null;
	    
	    // Bounds are half open: left and top are inside, right and bottom are outside. An axis
	    // title is tested before the axis bounds, so a title lying outside the axis rectangle can
	    // still be hit.
	    for (int k=0; k < axes.size() && retval == null; k++) {
		axis = (JCAxis) axes.elementAt(k);

		JCAxisTitle title = axis.getTitle();
		if (title != null) {	
		if (title.isShowing) {
		    if (x >= title.getLeft() &&
		    	x < title.getLeft() + title.getWidth() &&
		    	y >= title.getTop() &&
		    	y < title.getTop() + title.getHeight()) {
			retval = title.realContents;
			break;
		    }
		}
		}
		// Annotations are scanned only when the point lies inside a shown axis.
		if (!(axis.isShowing) || x < axis.getLeft() || y < axis.getTop() ||
		    x >= axis.getLeft() + axis.getWidth() ||
		    y >= axis.getTop() + axis.getHeight()) continue;

		// ok, at least in bounds range, we'd better check its labels

		Vector annotations = axis.getAnnotations();
		for (int i = 0; i < annotations.size(); i++) {
		    JCValueLabel al = (JCValueLabel) annotations.elementAt(i);
		    ChartText t = al.getChartText();
        
		    if (!(t.isShowing) || x < t.getLeft() || y < t.getTop() ||
			x >= t.getLeft() + t.getWidth() ||
			y >= t.getTop() + t.getHeight()) continue;
		    
		    // found a match
		    retval = t.realContents;
		    break;
		}
	    }
	    return retval;
	}
	
	// Returns the Frame object associated with this component.
	// Returns null if there is no Frame.

	private Frame getFrame() {
	    Component c = this;
	    Container p = this;
	    
	    while (p != null && !(p instanceof Frame)) {
		p = (Container) c;
		if (c != null) c = c.getParent();
	    }

	    return (Frame)p;
	}

	/**
	 * Returns a snapshot of the chart.
	 *
	 * @return Image the image object
	 */
	
	public Image snapshot() {
	    // Nothing is drawn if no image can be created, for example when there is no peer; null is
	    // then returned.
	    Image image = createImage(size().width, size().height);
	    if (image != null) {
		print(image.getGraphics());
	    }
	    return image;
	}
	
	/**
	 * Adds a chart label to a chart, unless it is already there.
	 *
	 * @see JCChartLabel
	 */
	 
	public void addChartLabel(JCChartLabel cl) {
	    // Adding the same label twice is a no-op.
	    Component[] comps = getComponents();

	    for (int k = 0; k < comps.length; k++) {
		if (comps[k] == cl) return;
	    }

	    cl.setParentChart(this);
		
	    addToDwellLabels(cl);
	    if (!listeners.contains(cl)) addChartListener(cl);
	    
	    // the place of the label among the components depends on the environment
	    if (browser == JCEnvironment.BROWSER_APPLETVIEWER) {
		add(cl, -1);
	    }
	    else
		if (JCEnvironment.getOS() == JCEnvironment.OS_WINDOWS &&
		     JCEnvironment.getJavaVersion() == 102) {
        	    add(cl, 0);
		} else {
              // put the label in front and the chart area last
		remove(chartArea);
        	    add(cl, 0);
		add(chartArea, -1);
	      }
	}
	
	/**
	 * Removes a chart label from the chart.
	 *
	 * @see #addChartLabel
	 */
	 
	public void removeChartLabel(JCChartLabel cl) {
	    remove(cl);
	    removeFromDwellLabels(cl);
	    removeChartListener(cl);
	}

    // add a label to the currently active labels
    
	void addToDwellLabels(JCChartLabel cl) {
	    // Only labels flagged as dwell labels are tracked, and each starts hidden. A label already
	    // in the list is not added twice.
	    if (dwellLabels != null && dwellLabels.contains(cl)) return;

	    if (cl.getIsDwellLabel()) {
		if (dwellLabels == null) dwellLabels = new JCVector();
		dwellLabels.addElement(cl);
		cl.hide();
	    }
	}

	// remove a label from the currently active labels

	void removeFromDwellLabels(JCChartLabel cl) {
	    if (dwellLabels == null || !(dwellLabels.contains(cl))) return;

	    dwellLabels.removeElement(cl);

	    // A label no longer tracked as a dwell label is shown permanently. The list goes back to
	    // null once empty, which callers test for.
	    cl.show();

	    if (dwellLabels.size() == 0)
		dwellLabels = null;
	}

    // recalculates all chart labels of the chart

	void updateChartLabels() {
	    Component[] c = getComponents();
	    for (int k=0; k<c.length; k++) {
		if (c[k] instanceof JCChartLabel)
			((JCChartLabel)c[k]).recalc();
	    }
	}

	
	/**
	 * The chart labels are collected before removeAll() and added back after the four parts. Going
	 * through addChartLabel() again redoes their dwell and listener registration and puts them in
	 * the right place relative to the chart area. If they were simply left in place, their order
	 * would not follow the current browser value.
	 */
	public void addNotify() {
	    // part 1: JCChartLabels always complicate matters
	    // we remove them now and add back later
	    // using the addChartLabel() method to ensure
	    // proper transference of all details

	    JCVector labels = new JCVector();
	    Component c[] = getComponents();
	    for (int k = 0; k < c.length; k++)
		if (BWTUtil.instanceOf(c[k], "JCChartLabel"))
		    labels.add(c[k]);

	    removeAll();

	    super.addNotify();
	    // The browser value is read after super.addNotify() and before any part or label is added.
	    // Both the part order below and the label placement in addChartLabel() depend on it.
	    browser = JCEnvironment.getBrowser(this);
	    
	    // locate() returns the first component in this order whose bounds contain the point. When
	    // browser is BROWSER_APPLETVIEWER, the chart area is found before the header, footer and legend. Otherwise
	    // the legend, header and footer are found first wherever they overlap it.
	    if (browser == JCEnvironment.BROWSER_APPLETVIEWER) {
		add(chartArea);
		add(header);
		add(footer);
		add(legend);
	    } else {
		add(legend);
		add(header);
		add(footer);
		add(chartArea);
	    }
	    
	    // part 2: re-add all the JCChartLabels to the chart
	    for (int k=0; k<labels.size(); k++)
		addChartLabel((JCChartLabel)labels.elementAt(k));
	}

}
