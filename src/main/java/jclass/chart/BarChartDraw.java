/*
 * Builds and caches the pixel geometry of clustered bar charts, then paints, hit-tests and
 * rubber-band edits bars from that cache. recalc widens the x axis by half a cluster and makes the
 * y range include the origin. It then fills pts[point][series] with each bar's clipped data
 * position, its front rectangle and, in 3d, its top and side faces. draw runs recalc itself when
 * pts has not been built, paints 3d faces in a walk order set by depth and axis reversal, and then
 * paints every front. pick and unpick read the same cache, and startEdit, showEdit and endEdit are
 * meant to be called in that order for one drag.
 */
package jclass.chart;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import jclass.bwt.JCSerializable;

/**
 * The BarChartDraw class draws bar charts in the JChart package; a type
 * of drawing object that can be contained within a ChartMap.
 */

class BarChartDraw extends ChartDraw implements JCSerializable
{
    /**
     * Powers of two, so each constant is a separate bit and sides can be combined with bitwise OR.
     */
    public static final int         SIDE_0            = 0x0001;
    public static final int         SIDE_1            = 0x0002;
    public static final int         SIDE_2            = 0x0004;
    public static final int         SIDE_3            = 0x0008;

    // When bar drawing, fade to lines if the bars become this many
    // pixels wide or less.
    public static final int         OUTLINE_SENSITIVITY  = 3;


    /**
     * Rows run from 0 to the last point, so a point index addresses its row directly and rows
     * below the first point stay null. Columns follow getSeries() order, hidden series included,
     * so a column number is the series index; an entry stays null when its series is hidden or its
     * bar lies wholly outside the x axis. Being transient, the array is not serialized and is
     * rebuilt by recalc.
     */
    transient BarPoint[][]          pts;
    /**
     * Width of one bar in x data units, set by recalc and reused for every bar's far edge.
     */
    double                          bar_base;
    /**
     * Inclusive pixel bounds of the bar region, so right is left+depth-1 and bottom is
     * top+extent-1.
     */
    int top, bottom, left, right;
    boolean                         is_3d = false;
    /**
     * Cleared when one bar is OUTLINE_SENSITIVITY pixels wide or narrower, so a 3 pixel bar is
     * filled with no outline.
     */
    boolean                         drawOutline = true;

    /**
     * Creates a BarChartDraw object for the specified ChartDataView object.
     * @param   parent the ChartDataView that this drawing object belongs to
     */
    public BarChartDraw (ChartDataView parent)
    {
        super (parent);
    }

    /**
     * Recalculate internals.
     */
    public void recalc ()
    {
        super.recalc();
        JCBarChartFormat    bcf = dataObject.barChartFormat;
        // With no format or a cluster width of zero, recalc stops here and leaves pts and bar_base
        // as they were.
        if (bcf != null) {
            if (bcf.clusterWidth == 0) return;
        }
        else return;

        int X_depth = chartArea.deltaX;
        int Y_depth = chartArea.deltaY;
        // Any nonzero depth offset makes the chart 3d. Overlap is then forced to zero in the
        // shared format, so the spacing between bars equals bar_base and bars sit side by side.
        is_3d = !((X_depth==0) && (Y_depth==0));
        if (is_3d && bcf.clusterOverlap > 0)
            bcf.clusterOverlap = 0;

        // First we have to find the starts and ends of
        // bars in data scale
        MinMax xmmRaw = new MinMax();
        MinMax ymmRaw = new MinMax();
        dataObject.getDataBounds(xmmRaw, ymmRaw);
        // Overlap 100 gives a factor of 0, which stacks every bar of a cluster at the same x.
        double overlapFactor    = 1.0 - bcf.clusterOverlap/100.0;
        double clusterSpan      = (numActiveDataSeries-1.0) * overlapFactor + 1.0;
        // Cluster span is measured in bar widths. For example, with step 1, cluster width 80 and 3
        // active series, overlap 0 gives a span of 3 and a bar base of 80/300, about 0.267.
        // Overlap 50 gives overlapFactor 0.5, a span of 2 and a bar base of 0.4.
        bar_base = dataObject.xaxis.step*bcf.clusterWidth / (clusterSpan * 100.0);
        // With the 3 series and overlap 0 example, halfSpan is 3*0.267/2 = 0.4 and dxSeries is
        // 0.267, the step from one bar to the next.
        double halfSpan         = (clusterSpan*bar_base)/2;
        double dxSeries         = overlapFactor*bar_base;
        // A vertical x axis means horizontal bars, so values map to pixel x and points to pixel y.
        boolean useXMajorTicks  = dataObject.xaxis.isVertical;

        // The raw x range grows by half a cluster at each end, so the outer bars of the first and
        // last clusters fit. The x transformation must be fixed before the y range and the pixel
        // conversions below.
        xmmRaw.min -= halfSpan;
        xmmRaw.max += halfSpan;
        // Now make sure xaxis includes halfSpan as well...
        // before we actually calculate the yaxis autorange...
        dataObject.xaxis.setLimits(xmmRaw);
        dataObject.xaxis.calcTransformation();
        dataObject.xaxis.layoutAnnotations();
        dataObject.xaxis.checkAnnotations ();

        // The y range is stretched to include the origin, so every bar's base at the origin lies
        // inside the axis.
        ymmRaw.min = (dataObject.yaxis.origin.value < ymmRaw.min) ?
            dataObject.yaxis.origin.value : ymmRaw.min;
        ymmRaw.max = (dataObject.yaxis.origin.value > ymmRaw.max) ?
            dataObject.yaxis.origin.value : ymmRaw.max;
        dataObject.yaxis.setLimits(ymmRaw);
        dataObject.yaxis.calcTransformation();
        // These are the limits after setLimits, and they are used below to clip bars and values.
        MinMax xmm = dataObject.xaxis.dataLimits;
        MinMax ymm = dataObject.yaxis.dataLimits;

        double t = dataObject.xaxis.min.value + bar_base;
        double b = dataObject.xaxis.min.value;
        // One bar's pixel width, measured from the axis minimum, decides whether outlines are
        // drawn.
        int one_bar_pixel_width = Math.abs(dataObject.xaxis.toPixel(t)-dataObject.xaxis.toPixel(b));
        drawOutline = one_bar_pixel_width > OUTLINE_SENSITIVITY;
        int depth = (useXMajorTicks) ? dataObject.yaxis.getWidth() :
            dataObject.xaxis.getHeight();
        int extent = (useXMajorTicks) ? dataObject.xaxis.getWidth() :
            dataObject.yaxis.getHeight();
        left = (useXMajorTicks)  ? dataObject.yaxis.getLeft() :
            dataObject.xaxis.getLeft();
        right = left+depth-1;
        top  = (useXMajorTicks) ? dataObject.xaxis.getTop() :
            dataObject.yaxis.getTop();
        bottom  = top+extent-1;

        // Create structure of points in pixel units
        Point fl = dataObject.getFirstLast();
        // With no points to show, recalc stops here before pts is reallocated.
        if (fl == null) return;

        int original_length = dataObject.getSeries().length;
        dataObject.getVisibleDataSeries();
        pts = new BarPoint[fl.y+1][original_length];

        // The pixel of the y origin, where every bar's front starts along the value axis.
        int YO = dataObject.yaxis.toPixel(dataObject.yaxis.origin.value);

        boolean reversed = dataObject.xaxis.isReversed;
        boolean inverted = false;
        // The depth direction, flipped by a reversed x axis, decides
        // which way the 3d faces are laid out.
        if (useXMajorTicks) {
            // Whether face layout is flipped depends on the depth offset along the point axis: Y
            // depth for horizontal bars, X depth for vertical ones. A reversed x axis flips it
            // again.
            inverted = Y_depth > 0;
            if (reversed) inverted = !inverted;
        }
        else {
            inverted = X_depth<=0;
            if (reversed) inverted = !inverted;
        }
        ChartDataViewSeries series[] = dataObject.getSeries();

        for (int point = fl.x; point <= fl.y; point++) {
            // Only showing series advance barNumber, so hidden series leave no gap in the cluster.
            int barNumber = 0;
            for (int seriesIndex=0; seriesIndex<series.length; seriesIndex++) {
                if (!series[seriesIndex].isShowing) continue;
                double x1 = series[seriesIndex].getX(point);
                // Example: x1=2, halfSpan 0.4 and dxSeries 0.267 place three bars at 1.6, 1.867
                // and 2.133, each 0.267 wide, so the cluster ends at 2.4.
                double x0 = x1-halfSpan+barNumber*dxSeries;
                double x2 = x0+bar_base;
                barNumber++;
                // A bar with both edges beyond the same axis end is skipped, and its entry stays
                // null.
                if (x0<dataObject.xaxis.min.value && x2<dataObject.xaxis.min.value) continue;
                if (x0>dataObject.xaxis.max.value && x2>dataObject.xaxis.max.value) continue;
                pts[point][seriesIndex] = new BarPoint();
                pts[point][seriesIndex].x = x0;
                // A bar touching or crossing the data limits gets the hole value as its x, so draw
                // and pick skip it.
                if (x2 <= xmm.min || x0 >= xmm.max) {
                    pts[point][seriesIndex].x = dataObject.holeValue;
                }
                double y = series[seriesIndex].getY(point);
                // Hole values are kept as they are. Other values are clamped into the y data
                // limits, so a bar can't run past the axis.
                if (y == dataObject.holeValue) {
                    pts[point][seriesIndex].y = dataObject.holeValue;
                }
                else {
                    double min = ymm.min;
                    double max = ymm.max;
                    if (y > max) y = max;
                    else if (y < min) y = min;
                    pts[point][seriesIndex].y = y;
                }
                BarPoint p = pts[point][seriesIndex];

                p.front = null;
                p.top   = null;
                p.side  = null;

                // This is slow but it's easier to understand and
                // figure out!
                int xpos,ypos,w,h;
                // w and h are signed here. For horizontal bars w is the value pixel minus the
                // origin, and h is the point pixel minus the far edge pixel.
                if (useXMajorTicks) {
                    xpos = dataObject.yaxis.toPixel(p.y);
                    ypos = dataObject.xaxis.toPixel(p.x);
                    h    = ypos - dataObject.xaxis.toPixel(p.x+bar_base);
                    w    = xpos - YO;
                }
                else {
                    xpos = dataObject.xaxis.toPixel(p.x);
                    ypos = dataObject.yaxis.toPixel(p.y);
                    w    = dataObject.xaxis.toPixel(p.x+bar_base) - xpos;
                    h    = YO - ypos;
                }
                // Hole bars get no 3d faces, so p.top and p.side stay null.
                if (is_3d && p.x!=dataObject.holeValue && p.y!=dataObject.holeValue) {
                    Point[] top_pts = new Point[4];
                    Point[] side_pts = new Point[4];

                    // Each face holds four points, with the depth vector at index 1 and its
                    // negation at index 3. Index 0 and the x or y of index 2 are filled below from
                    // the bar's pixel edges.
                    top_pts[0] = new Point(0,0);
                    top_pts[1] = new Point(X_depth, Y_depth);
                    top_pts[2] = new Point(0,0);
                    top_pts[3] = new Point(-X_depth, -Y_depth);
                    side_pts[0] = new Point(0,0);
                    side_pts[1] = new Point(X_depth,Y_depth);
                    side_pts[2] = new Point(0,0);
                    side_pts[3] = new Point(-X_depth,-Y_depth);

                    if (useXMajorTicks) {
                        // horizontal
                        if (w>=0)
                            side_pts[0].x = (X_depth>0) ? xpos : YO;
                        else
                            side_pts[0].x = (X_depth>0) ? YO : xpos;
                        // The top face is anchored at the bar's near or far edge along the point
                        // axis, depending on inverted.
                        int tp_y  = (inverted) ? ypos : ypos - h;
                        top_pts[0].x = xpos-w;
                        top_pts[0].y = tp_y;
                        top_pts[2].x = w;
                        int sp_y  = ypos - h;
                        side_pts[0].y = sp_y;
                        side_pts[2].y = h;
                        p.top   = top_pts;
                        p.side  = side_pts;
                    }
                    else {
                        // vertical
                        if (h>=0)
                            top_pts[0].y = (Y_depth<=0) ? ypos : YO;
                        else
                            top_pts[0].y = (Y_depth<=0) ? YO : ypos;
                        // For vertical bars the side face sits on the left edge when inverted and
                        // on the right edge otherwise, and it spans the bar's signed height.
                        int sp_x  = (inverted) ? xpos : xpos + w;
                        side_pts[0].x = sp_x;
                        side_pts[0].y = ypos + h;
                        side_pts[2].y = -h;
                        int tp_x  = xpos;
                        top_pts[0].x = tp_x;
                        top_pts[2].x = w;
                        p.top   = top_pts;
                        p.side  = side_pts;
                    }
                }
                // For horizontal bars the front is rebuilt from the origin: its x starts at YO,
                // its width runs to the value pixel, and ypos moves to the bar's upper edge.
                if (useXMajorTicks) {
                    xpos   = YO;
                    int xp = dataObject.xaxis.toPixel(p.x);
                    w      = dataObject.yaxis.toPixel(p.y) - xpos;
                    h      = xp - dataObject.xaxis.toPixel(p.x+bar_base);
                    ypos   = xp - h;
                }
                // Negative sizes are flipped so the Rectangle has positive extents. Example:
                // YO=100, ypos=140, h=-40 for a negative value gives h=40 and ypos=100.
                if (h<0) {
                    h = -h;
                    ypos -= h;
                }
                if (w<0) {
                    w = -w;
                    xpos -= w;
                }
                p.front = new Rectangle(xpos, ypos, w, h);
            }
        }
    }

    /**
     * Draws the map.
     * @param   g the Graphics canvas on which to draw the map
     */
    public void draw (Graphics g)
    {
        Point fl = dataObject.getFirstLast();
        if (fl == null) return;

        boolean useXMajorTicks = dataObject.xaxis.isVertical;
        // Without a cache, recalc is run here, and draw stops if pts is still null afterwards.
        if (pts==null) {
            try {
                recalc();
                if (pts == null) return;
            }
            catch(Exception e) {}
        }
        dataObject.yaxis.toPixel(dataObject.yaxis.origin.value);

        ChartDataViewSeries series[] = dataObject.getSeries();
        // 3d faces are painted before the fronts, so each front rectangle is painted over the
        // faces.
        if (is_3d) {
            int X_depth = chartArea.deltaX;
            int Y_depth = chartArea.deltaY;
            boolean inverted = false;
            // The depth direction, flipped by a reversed x axis, decides
            // the order in which the 3d faces are painted.
            boolean reversed = dataObject.xaxis.isReversed;
            if (useXMajorTicks) {
                inverted = Y_depth > 0;
                if (reversed) inverted = !inverted;
            }
            else {
                inverted = X_depth<=0;
                if (reversed) inverted = !inverted;
            }
            int last = series.length-1;
            int i,j,first;
            boolean more;
            // When inverted, points and series are both walked from last to first, and otherwise
            // from first to last, so later faces paint over earlier ones.
            if (inverted) {
                i = fl.y;
                first = last; j = -1;
                more = (i>=fl.x);
            }
            else {
                i = fl.x;
                first = 0; j = 1;
                more = (i<=fl.y);
            }
            while (more) {
                boolean k = (inverted) ? (first>=0) : (first<=last);
                int s = first;
                // The continue test is checked after each series, so the walk covers first through
                // last inclusive, hidden series included.
                while (k) {
                    BarPoint p = null;
                    try {
                        p = pts[i][s];
                    }
                    catch(ArrayIndexOutOfBoundsException e) {
                    }
                    // Series filled with an image get no 3d faces; only their fronts are painted
                    // below.
                    if (p != null && p.x != dataObject.holeValue &&
                        p.y != dataObject.holeValue &&
                        series[s].getStyle().getFillStyle().getImage() == null) {
                        draw_3dbar(g, i, s, p.top, p.side, drawOutline);
                    }
                    k = (inverted) ? (s>0) : (s<last);
                    s += j;
                }
                more = (inverted) ? (i>fl.x) : (i<fl.y);
                i+=j;
            }
        }

        for (int s0=0; s0<series.length; s0++) {
            if (!series[s0].isShowing) continue;
            JCChartStyle format = series[s0].getStyle();
            for (int i0=fl.x; i0<=fl.y; i0++) {
                BarPoint p = null;
                try {
                    p = pts[i0][s0];
                }
                catch(ArrayIndexOutOfBoundsException e) {
                }
                if (p == null || p.x == dataObject.holeValue ||
                    p.y == dataObject.holeValue) continue;

                JCFillStyle fs = format.getFillStyle();
                // Image fills get the value's sign and the orientation, so the image can follow
                // the bar direction.
                if (series[s0].getStyle().getFillStyle().getImage() != null) {
                    fs.fillImageRect(g, p.front.x, p.front.y, p.front.width, p.front.height,
                        p.y>=0.0, useXMajorTicks);
                }
                else
                    if (drawOutline) {
                        fs.fillOutlineRect(g, p.front.x, p.front.y, p.front.width, p.front.height,
                            chartArea.getForeground());
                    }
                    else fs.fillRect(g, p.front.x, p.front.y, p.front.width, p.front.height);
            }
        }
    }

    void draw_3dbar(Graphics g, int i0, int s0, Point[] top_pts, Point[] side_pts,
        boolean draw_outline)
    {
        // The top face is highlighted when Y depth is at most zero and shaded otherwise. The side
        // face follows X depth the same way.
        JCFillStyle fs = dataObject.getSeries()[s0].getStyle().getFillStyle();
        int X_Depth = chartArea.deltaX;
        int Y_Depth = chartArea.deltaY;

        if (top_pts!=null) {
            Polygon p = JCChartUtil.pointsToPolygon(top_pts);
            if (Y_Depth <= 0) {
                if (draw_outline)
                    fs.fillOutlinePolygonHighlight(g, p,
                        chartArea.getForeground());
                else fs.fillPolygonHighlight(g, p);
            }
            else {
                if (draw_outline)
                    fs.fillOutlinePolygonShadow(g, p,
                        chartArea.getForeground());
                else fs.fillPolygonShadow(g, p);
            }
        }
        if (side_pts!=null) {
            Polygon p = JCChartUtil.pointsToPolygon(side_pts);
            if (X_Depth <= 0) {
                if (draw_outline)
                    fs.fillOutlinePolygonHighlight(g, p,
                        chartArea.getForeground());
                else fs.fillPolygonHighlight(g, p);
            }
            else {
                if (draw_outline)
                    fs.fillOutlinePolygonShadow(g, p,
                        chartArea.getForeground());
                else fs.fillPolygonShadow(g, p);
            }
        }
    }

    /**
     * Finds the nearest bar to a pixel and returns its point, series and distance, or null if none
     * was found. Bar geometry is stored relative to the drawing area, so the pixel is shifted by
     * the area's origin first.
     */
    JCDataIndex pick(Point pixelPt, int tolerance)
    {
        boolean useXMajorTicks = dataObject.xaxis.isVertical;

        // Need to offset the pixelPt by our origin.
        Rectangle size = chartArea.getDrawingArea();
        Point p = new Point(pixelPt.x - size.x, pixelPt.y - size.y);

        int     vindex = -1;
        int     sindex = -1;
        JCDataIndex result = null;
        int     distance = Integer.MAX_VALUE;

        ChartDataViewSeries series[] = dataObject.getSeries();
        Point fl = dataObject.getFirstLast();
        if (fl == null || pts == null) return (null);

        int X_depth = chartArea.deltaX;
        int Y_depth = chartArea.deltaY;
        // 3d mode is taken from the current depth offsets, not from the is_3d field saved by
        // recalc.
        boolean is_3d = !((X_depth==0) && (Y_depth==0));

        if (is_3d) {
            boolean inverted = false;
            boolean reversed = dataObject.xaxis.isReversed;
            if (useXMajorTicks) {
                inverted = Y_depth > 0;
                if (reversed) inverted = !inverted;
            }
            else {
                inverted = X_depth<=0;
                if (reversed) inverted = !inverted;
            }
            int last = series.length-1;
            int i0,j,first;
            boolean more;
            if (inverted) {
                i0 = fl.y;
                first = last; j = -1;
                more = (i0>=fl.x);
            }
            else {
                i0 = fl.x;
                first = 0; j = 1;
                more = (i0<=fl.y);
            }
            while (more) {
                boolean k = (inverted) ? (first>=0) : (first<=last);
                int s = first;
                while (k) {
                    BarPoint bp = null;
                    try {
                        bp = pts[i0][s];
                    }
                    catch(ArrayIndexOutOfBoundsException e) {
                    }
                    if (bp != null) {
                        int d0 = JCChartUtil.distanceTo3dPolygon(p.x, p.y, bp.top, useXMajorTicks,
                            tolerance);
                        int d1 = JCChartUtil.distanceTo3dPolygon(p.x, p.y, bp.side, useXMajorTicks,
                            tolerance);

                        // A bar wins if either face is at least as close as the best so far, and
                        // the smaller of its two distances becomes the new best. Because the test
                        // is <=, later bars win ties.
                        if (d0 <= distance || d1 <= distance) {
                            sindex = s;
                            vindex = i0;
                            distance = Math.min(d1, d0);
                        }
                    }
                    k = (inverted) ? (s>0) : (s<last);
                    s+=j;
                }
                more = (inverted) ? (i0>fl.x) : (i0<fl.y);
                i0+=j;
            }
        }

        // Fronts are checked after the 3d faces and against the same best distance, so an equally
        // close front replaces a face hit.
        for (int i0=0; i0<pts.length; i0++) {
            if(pts[i0] == null)
                continue;
            for (int s0=0; s0<pts[i0].length; s0++) {
                if (!series[s0].isShowing) continue;

                BarPoint bp = null;
                try {
                    bp = pts[i0][s0];
                }
                catch(ArrayIndexOutOfBoundsException e) {
                }
                if (bp == null || bp.x == dataObject.holeValue ||
                    bp.y == dataObject.holeValue) continue;

                int d2 = 0;
                if (bp.front!=null) {
                    d2 = JCChartUtil.distanceToFrontRect(p.x, p.y, bp.front.x, bp.front.y,
                        bp.front.width, bp.front.height, useXMajorTicks,
                        tolerance);
                    if (d2 <= distance) {
                        sindex = s0;
                        vindex = i0;
                        distance = d2;
                    }
                }
            }
        }
        if (sindex >= 0 && vindex >= 0) {
            result = new JCDataIndex(vindex, series[sindex], sindex);
            result.distance = distance;
        }
        return result;
    }

    /**
     * Returns the pixel at the value end of the bar, centred across the bar's width. It is
     * relative to the drawing area, and it is null for missing bars or bars with a hole.
     */
    Point unpick(int vindex, int sindex)
    {
        boolean useXMajorTicks = dataObject.xaxis.isVertical;
        BarPoint p = null;
        try {
            p = pts[vindex][sindex];
        }
        catch(ArrayIndexOutOfBoundsException e) {
        }
        if (p == null) return null;
        double value = p.y;
        double valueind = p.x;
        int barwidth = -1;
        int barheight = -1;
        int x, y;
        if (value == dataObject.holeValue ||
            valueind == dataObject.holeValue) {
            return null;
        }

        if (useXMajorTicks) {
            x = dataObject.yaxis.toPixel(value);
            y = p.front.y+(p.front.height/2);
        }
        else {
            y = dataObject.yaxis.toPixel(value);
            x = p.front.x+(p.front.width/2);
        }
        return new Point(x,y);
    }

    /////////////////////////////////////
    // Editing support for `draw' points
    Rectangle drawingArea;
    /**
     * An edit field, separate from the local inverted used in recalc, draw and pick; startEdit
     * sets it.
     */
    boolean inverted = false; // True if horizontal bars and rubberband must be vertical.
    Point start, end;         // Start point (previous), and end.

    /**
     * Clearing start and end makes the next showEdit allocate the points instead of drawing a band
     * again.
     */
    void startEdit (JCDataIndex idx)
    {
        drawingArea = chartArea.getDrawingArea();
        boolean useXMajorTicks = idx.dataView.xaxis.isVertical;
        inverted = useXMajorTicks;
        end = null; start = null;
    }

    void showEdit (JCDataIndex idx, int x, int y)
    {
        if (idx == null) return;
        if (idx.dataView!=dataObject) return;

        BarPoint p = null;
        try {
            // The series index is used as its index into pts.
            p = pts[idx.point][idx.seriesIndex];
        }
        catch(ArrayIndexOutOfBoundsException e) {
        }
        if (p == null) return;
        // Once the points exist, the previous band is drawn again with the old points before they
        // move, so every draw in showEdit pairs with the next one.
        if (start != null && end !=null) chartArea.drawRubberBand(end,start);
        else {
            start = new Point(0,0);
            end   = new Point(0,0);
        }
        // Rubberbanding: top and bottom must stay the same.
        if (inverted) {
            start.x = x;
            start.y = p.front.y+drawingArea.y;
            end.x   = p.front.x+drawingArea.x;
            end.y   = p.front.y+drawingArea.y+p.front.height;
        }
        else {
            start.x = p.front.x+drawingArea.x;
            start.y = y;
            end.x   = p.front.x+drawingArea.x+p.front.width;
            end.y   = p.front.height+p.front.y+drawingArea.y;
        }
        chartArea.drawRubberBand(end,start);
    }

    int endEdit(JCDataIndex idx, int x, int y)
    {
        if (idx == null) return -1;
        if (idx.dataView!=dataObject) return -1;
        // The band from the last showEdit is drawn again, so a showEdit call must come first. The
        // result is the pointer position along the value axis, relative to the drawing area.
        chartArea.drawRubberBand(end, start);
        if (inverted) return x-drawingArea.x;
        else return y-drawingArea.y;
    }
}
