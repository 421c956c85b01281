package jclass.chart;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/** 
 * Draws plot charts as lines and symbols.
 */
class PlotChartDraw extends ChartDraw {
    
    // array of clipped points to draw (values are in pixels)
    PlotPoint pts[][][];
    
    // maps the original point index to the clipped segment and segment index
    Point [][] ptsIndex;
    
    /**
     * Rubber-band state: set in startEdit and used by showEdit and endEdit. Points are in
     * component coordinates, with the drawing-area origin added.
     */
    Point prev;
    Point next;
    Point last;
    /**
     * Drawing area captured in startEdit; endEdit subtracts its origin from the released pixel.
     */
    Rectangle r; 

    // Region codes for Cohen-Sutherland algorithm
    public static final int    TOP_EDGE        = (1 << 3);
    public static final int    BOTTOM_EDGE     = (1 << 2);
    public static final int    RIGHT_EDGE      = (1 << 1);
    public static final int    LEFT_EDGE       = (1 << 0);

    public PlotChartDraw(ChartDataView d) {
        super(d);
    }

    /**
     * Recalculate the plot points.
     */
    public void recalc() {

        super.recalc();
        
        // cache these values because they will be used a lot
        ChartDataViewSeries[] allSeries = super.dataObject.getSeries();
        // When the x axis is vertical the chart is transposed, so y values map to horizontal
        // pixels and x values to vertical pixels.
        boolean yVertical = super.dataObject.xaxis.isVertical;

        // min/max of data bounds
        MinMax xdata_range = new MinMax();
        MinMax ydata_range = new MinMax();
        // These bounds are the clip rectangle used by plotClip.
        super.dataObject.getDataBounds(xdata_range, ydata_range);
        
        // Rebuilt on every recalc. A series without X or Y data keeps null rows, which draw and
        // pick skip.
        pts = new PlotPoint[allSeries.length][][];
        ptsIndex = new Point[allSeries.length][];
        
        // iterate over all series
        for(int series=0; series<allSeries.length; series++) {

            ChartDataViewSeries currSeries  = allSeries[series];
            
            pts[series]      = null;
            ptsIndex[series] = null;

            // do the X and Y data exist?
            if (!(currSeries.maxXIndex()==0 || currSeries.maxYIndex()==0)) {

                // array to hold the clipped data for plotting (may have gaps and hence multiple segments)
                pts[series] = new PlotPoint[Math.min(currSeries.maxXIndex(), currSeries.maxYIndex())][];
                
                // create the index mapping array from the original index to the clipped point
                ptsIndex[series] = new Point[Math.min(currSeries.maxXIndex(), currSeries.maxYIndex())];
                
                // holds previous point's data for clipping the line 
                double px      = 0;
                // The previous point starts as a hole, so for the first data point plotClip emits
                // only that point and no line.
                double py      = super.dataObject.holeValue;
                boolean inside = false;

                // what should the max size of the PlotPoint parray be?
                int ptsMaxSize = Math.min(currSeries.maxXIndex(), currSeries.maxYIndex());
                
                // counter to keep track of which clipped pts segment we're building
                int ptsSeg = 0; 
                // Next free slot in the current segment.
                int ptsSegIndex = 0;
                
                // create the first point segment with one extra slot
                pts[series][ptsSeg] = new PlotPoint[ptsMaxSize+1];
                
                // for each data point in series
                for(int k=currSeries.getFirstPoint(); k<=currSeries.getLastPoint(); k++) {

                    double x = currSeries.getX(k);
                    double y = currSeries.getY(k);

                    // plotClip writes up to two points, at ptsSegIndex and ptsSegIndex+1. It is
                    // given k, so it takes the previous point's data index as k-1. Its result is
                    // fed back as inside on the next call.
                    inside = plotClip(px, py, x, y, xdata_range, ydata_range, pts[series][ptsSeg], k, ptsSegIndex, inside, yVertical);
                    
                    // increment the pts index, because a new point has been created and set for series[ptsSeg]
                    if (pts[series][ptsSeg][ptsSegIndex] != null) {
                        // Maps the data index to (segment, slot) in x and y, so startEdit can find
                        // the plotted neighbours of an edited point.
                        ptsIndex[series][pts[series][ptsSeg][ptsSegIndex].point] = new Point(ptsSeg, ptsSegIndex);
                        ptsSegIndex++;
                    }

                    // a second point may have been added as well
                    if (pts[series][ptsSeg][ptsSegIndex] != null) {
                        ptsIndex[series][pts[series][ptsSeg][ptsSegIndex].point] = new Point(ptsSeg, ptsSegIndex);
                        ptsSegIndex++;
                    } 
                    // if not inside, add a gap
                    if (!inside) {
                        // A new segment is started only when the current one already holds a
                        // point, so a run of outside points creates no empty segments.
                        if (pts[series][ptsSeg][0] != null) {

                            // create the next segment in the series of points
                            ptsSeg++;
                            pts[series][ptsSeg] = new PlotPoint[ptsMaxSize];

                            // add a gap to this new segment
                            pts[series][ptsSeg][0] = new PlotPoint();

                            // start filling the new segment
                            ptsSegIndex = 0;
                        }
                    }
                    
                    // plotClip moves only its own copies of the end points onto the bounds. The
                    // raw values are kept here so the next line starts from the real data point.
                    px = x;
                    py = y;
                            
                } // for
            } // if (currSeries.maxXIndex()!=0 && ... 
        } // for allSeries
    }

    /**
     * Draw the plot lines/symbols.
     */
    public void draw(Graphics g) {
        // Any exception stops drawing the remaining series. It is printed, not passed to the
        // caller.
        try {
            
            // cache these values because they will be used a lot
            ChartDataViewSeries[] allseries = super.dataObject.getSeries();
            
            // check for nulls that shouldn't happen
            if (pts == null) {
                return;
            }
            
            // iterate over all data series and draw points/lines for active ones
            for(int s=0; s<pts.length; s++) {

                if (pts[s]==null) {
                    continue;
                }
                
                // pts is parallel to the array returned by getSeries.
                ChartDataViewSeries currSeries  = allseries[s];

                // check if this is a visible series
                if (!currSeries.isShowing) {
                    continue;
                }

                // get the different style parts for each series
                JCChartStyle style  = currSeries.getStyle();
                if (style == null) { 
                    continue; 
                }

                JCLineStyle lineStyle = style.getLineStyle();
                JCSymbolStyle symbolStyle = style.getSymbolStyle();

                // iterate over all point/gap segments
                for(int si=0; si<pts[s].length; si++) {

                    if (pts[s][si]==null) {
                        continue;
                    }
                    
                    // Holds the previously drawn point. Lines are drawn only between consecutive
                    // valid entries of one segment.
                    Point pix = null;
                    for(int ix=0; ix<pts[s][si].length; ix++) {

                        // ignore clipped or null points
                        if (pts[s][si][ix]==null || pts[s][si][ix].px == Integer.MAX_VALUE || pts[s][si][ix].py == Integer.MAX_VALUE) {
                            // Clearing pix keeps a line from being drawn across a gap or clipped
                            // point.
                            pix = null;
                            continue;
                        }

                        Point opix = pix;

                        pix = new Point(pts[s][si][ix].px, pts[s][si][ix].py);
  
                        // connect to the previous point for chart type PLOT
                        if (opix != null && super.chartType == JCChart.PLOT) {
                            lineStyle.draw(g, opix.x, opix.y, pix.x, pix.y);
                        }

                        // draw the symbol at the point
                        if (pts[s][si][ix].drawPoint) {
                            symbolStyle.draw(g, pix.x, pix.y);
                        } 
                    }
                }
            }

        } catch (Exception e) {
          e.printStackTrace(System.out);
        }
    }

    /**
     * Return the index in the data for the point at pixel p.
     */
    JCDataIndex pick(Point p, int orient) {
        Rectangle r = super.chartArea.getDrawingArea();
        // pts holds pixels relative to the drawing area, so the pick point is shifted to match.
        p = new Point(p.x - r.x, p.y - r.y);

        int min_i         = -1;
        int min_ix        = -1;
        // The first valid point always beats MAX_VALUE. Because the test is strict, ties keep the
        // earliest series and point.
        int min_distance  = Integer.MAX_VALUE;
        JCDataIndex index = null;

        ChartDataViewSeries[] allSeries = super.dataObject.getSeries();
        
        for(int s=0; s<pts.length; s++) {
            
            if (pts[s] == null || !allSeries[s].isShowing) {
                continue;                // no points -- keep looking.
            }

            for(int i=0; i<pts[s].length; i++) {
                
                if (pts[s][i] == null) {
                    continue;
                }
                
                for(int ix=0; ix<pts[s][i].length; ix++) {
                    
                    // ignore invalid points
                    if (pts[s][i][ix]==null || pts[s][i][ix].px == Integer.MAX_VALUE || pts[s][i][ix].py == Integer.MAX_VALUE) {
                        continue;
                    }

                    // if not drawing this point, ignore it
                    if (pts[s][i][ix].drawPoint == false) {
                        continue;
                    }

                    int dist;
                    switch(orient) {
                        case 1:                     // horizontal distance only
                            dist  = Math.abs(pts[s][i][ix].px - p.x);
                            break;
                        case 2:                     // vertical distance only
                            dist  = Math.abs(pts[s][i][ix].py - p.y);
                            break;
                        default: {                  // straight-line distance
                            int dx  = pts[s][i][ix].px - p.x;
                            int dy  = pts[s][i][ix].py - p.y;
                            // The distance is truncated. For example dx=3, dy=4 gives 5, and dx=1,
                            // dy=1 gives 1.
                            dist  = (int) Math.sqrt(dx*dx + dy*dy);
                        }
                    }

                    if (dist < min_distance) {
                        min_i        = s;
                        // Records the data index stored in the PlotPoint, not the slot within the
                        // segment.
                        min_ix       = pts[s][i][ix].point;
                        min_distance = dist;
                    }
                }
            }
        }

        // Null when no visible series has a point with a symbol.
        if (min_i >= 0 && min_ix >= 0) {
            index = new JCDataIndex(min_ix, allSeries[min_i], min_i);
            index.distance = min_distance;
        }

        return index;
    }

    /**
     * Return the pixel location of a point given by the index.
     */
    Point unpick(int index, int series) {
        
        ChartDataViewSeries ds = super.dataObject.getSeries(series);

        boolean yVertical = super.dataObject.xaxis.isVertical;

        double y = ds.getY(index);
        double x = ds.getX(index);

        int px = -1, py = -1;
        // A hole in x or y has no pixel location, so null is returned. The result is relative to
        // the drawing area.
        if (y != super.dataObject.holeValue && x != super.dataObject.holeValue) {

            if (yVertical) {
                px = super.dataObject.yaxis.toPixel(y);
                py = super.dataObject.xaxis.toPixel(x);
            } else {
                px = super.dataObject.xaxis.toPixel(x);
                py = super.dataObject.yaxis.toPixel(y);
            }
            return new Point(px, py);
        }
        return null;
    }

    /**
     * Start the alteration of the point index by locating 
     * the previous and next pixel points in the series.
     * This information will be used to do the rubber-banding.
     */
    void startEdit(JCDataIndex index) {
        if (index != null && index.dataView == super.dataObject) {
            // The series index selects its row in pts and ptsIndex.
            int series = index.seriesIndex;

            r = super.chartArea.getDrawingArea();

            // last stays null until the first showEdit.
            last = null;
            next = null;
            prev = null;

            // index.point must have been plotted in the last recalc, so that ptsIndex holds an
            // entry for it.
            int ptsSeg = ptsIndex[series][index.point].x;
            int ptsSegIndex= ptsIndex[series][index.point].y;

            PlotPoint[] segment = pts[series][ptsSeg];
           
            // get the previous valid point
            if (ptsSegIndex - 1 >= 0 && segment[ptsSegIndex-1] != null && segment[ptsSegIndex-1].px != Integer.MAX_VALUE && segment[ptsSegIndex-1].py != Integer.MAX_VALUE ) { 
                // Only neighbours in the same segment are used. Next to a gap, prev or next stays
                // null.
                prev = new Point(segment[ptsSegIndex-1].px + r.x, 
                                 segment[ptsSegIndex-1].py  + r.y);
            }
            // get the next valid point
            if (ptsSegIndex + 1 < segment.length && segment[ptsSegIndex+1] != null && segment[ptsSegIndex+1].px != Integer.MAX_VALUE && segment[ptsSegIndex+1].py != Integer.MAX_VALUE ) {
                next = new Point(segment[ptsSegIndex+1].px + r.x, 
                                 segment[ptsSegIndex+1].py + r.y);
            }
        }
    }

    /**
     * Rubber-band the resized point as it is dragged.
     */
    void showEdit(JCDataIndex index, int px, int py) {
        if (index != null && index.dataView == super.dataObject) {

            boolean yVertical = index.dataView.xaxis.isVertical;

            // Each pair of lines is drawn twice: once when shown, and again here before last
            // moves, or in endEdit.
            super.chartArea.drawRubberLine(prev, last);
            super.chartArea.drawRubberLine(last, next);

            if (last == null) {
                // Only the value coordinate follows the mouse. The other stays at the pixel of the
                // point's x value plus the drawing-area origin.
                if (yVertical) {
                    last = new Point(px, index.dataView.xaxis.toPixel(index.series.getX(index.point)) + r.y);
                } else {
                    last = new Point(index.dataView.xaxis.toPixel(index.series.getX(index.point)) + r.x, py);
                }
            } else {
                if (yVertical) {
                    last.x = px;
                } else {
                    last.y = py;
                }
            }

            super.chartArea.drawRubberLine(prev, last);
            super.chartArea.drawRubberLine(last, next);
        }
    }

    /**
     * End the alteration of the point index.
     * The pixel point is used to calculate the resulting data range.
     */
    int endEdit(JCDataIndex index, int px, int py) {
        if (index != null && index.dataView == super.dataObject) {

            super.chartArea.drawRubberLine(prev, last);
            super.chartArea.drawRubberLine(last, next);

            // Returns the release position along the value direction, relative to the drawing
            // area. For example, py=150 with r.y=20 gives 130. It returns -1 when the index
            // belongs to another view.
            return (index.dataView.xaxis.isVertical) ? px - r.x : py - r.y;
        }
        return -1;
    }

    // Clips the line from the previous data point (px, py) to the current one (x, y)
    // with Cohen-Sutherland line clipping and stores the point(s) to plot in out,
    // starting at index ii. Returns whether the current point lies inside the data bounds.
    boolean plotClip(double px, double py, double x, double y, MinMax xdata_range,
                     MinMax ydata_range, PlotPoint []out, int i, int ii, boolean inside, 
                     boolean yVertical)
    {
        int code_i;                     // previous data point's code
        int code_ii;                    // current data point's code
        boolean ondrawPoint_i    = true;   // should previous data point get symbol?
        boolean ondrawPoint_ii   = true;   // should current data point get symbol?
        // Data index of the previous point, which is always the one before i.
        int xi  = i-1;                  // data index for
        int xii = i;                    // first, second point of line segment
        int newcode = 0;                // new code of moved point
        int gap   = 0;                  // does the line touch a hole?
        boolean pathComplete = false;   // skip clipping (a hole was found)
        double xp=0, yp=0;
        
        // get axes min/max ranges
        double minX = xdata_range.min;
        double maxX = xdata_range.max;
        double minY = ydata_range.min;
        double maxY = ydata_range.max;

        JCAxis X=super.dataObject.getXAxis();
        JCAxis Y=super.dataObject.getYAxis();

        // determine the "Region Code" for 1st point
        if (!inside) {
            // A hole sets a nonzero code only as a marker. pathComplete skips the clipping loop.
            if (py == super.dataObject.holeValue || px == super.dataObject.holeValue ){
                code_i = 1;
                gap = 1;
                pathComplete = true;
            } else {
                // Bits combine. For example, above and left of the bounds gives 8|1 = 9.
                code_i =   ((py > maxY)?1:0)<<3 |
                                            ((py < minY)?1:0)<<2 |
                                            ((px > maxX)?1:0)<<1 |
                                            ((px < minX)?1:0)    ;
            }
        } else {
            // the previous point is already inside
            code_i = 0;
        }
        
        // determine the "Region Code" for 2nd point
        if (y == super.dataObject.holeValue || x == super.dataObject.holeValue )  {
            code_ii = 1;
            gap = 1;
            pathComplete = true;
        } else {
            code_ii =
                              ((y > maxY)?1:0)<<3 |
                              ((y < minY)?1:0)<<2 |
                              ((x > maxX)?1:0)<<1 |
                              ((x < minX)?1:0)    ;
        }

        // codes of the end points as they are moved onto the bounds
        int clipcode_i = code_i;
        int clipcode_ii = code_ii;

        // Each pass moves one end point onto one edge. The loop stops when both codes are 0, when
        // they share an outside bit, or when a hole was seen.
        while (!pathComplete && !acceptPoint(clipcode_i, clipcode_ii) && !rejectPoint(clipcode_i, clipcode_ii)) {
            
            // work on the first point that is outside
            int line_code;

            // The previous point is clipped first. The current point is clipped only once the
            // previous one is on the bounds.
            if (clipcode_i != 0) {
                line_code = clipcode_i;
            }
            else {
                line_code = clipcode_ii;
            }
    
            // punt the bit at a time (extra bits will go to rejectPoint function)
            if ((line_code & LEFT_EDGE) != 0) {
                // x - px is never zero here, since two points both left of minX would already have
                // been rejected. For example, (0,0) to (10,20) with minX=2 gives yp = 20*2/10 = 4.
                yp = py + (y - py) * (minX - px) / (x - px);
                xp = minX;

                // xp lies exactly on the edge, so only the top and bottom bits can remain.
                newcode = (yp > maxY ? 1:0) << 3 |
                                             (yp < minY ? 1:0) << 2 ;

            }
            else if ((line_code & RIGHT_EDGE) != 0) {
                yp = py + (y - py) * (maxX - px) / (x - px);
                xp = maxX;

                newcode = (yp > maxY ? 1:0) << 3 |
                                             (yp < minY ? 1:0) << 2 ;
            }
            else if ((line_code & BOTTOM_EDGE) != 0) {
                xp = px + (x - px) * (minY - py) / (y - py);
                yp = minY;

                newcode = (xp > maxX ? 1:0) << 1 |
                                             (xp < minX ? 1:0) ;
            }
            else if ((line_code & TOP_EDGE) != 0) {
                xp = px + (x - px) * (maxY - py) / (y - py);
                yp = maxY;

                newcode = (xp > maxX ? 1:0) << 1 |
                                             (xp < minX ? 1:0) ;
            }

            // move the point that was outside onto the bound
            if (clipcode_i != 0) {
                clipcode_i = newcode;
                px = xp;
                py = yp;
                // A point moved onto an edge is a crossing, not data, so it gets no symbol.
                ondrawPoint_i = false;
            } else {
                clipcode_ii = newcode;
                x = xp;
                y = yp;
                ondrawPoint_ii = false;
            }
        }

        int outCode = 0;

        // at the start of a segment next to a hole, a single point is plotted
        // if one of the end points is inside
        if ((ii==0) && (gap==1) && (code_i==0 || code_ii==0)) {
            // outCode 1 marks the single-point case: a segment that is still empty next to a hole,
            // with one end inside.
            outCode = 1;
        }
        
        if (acceptPoint(clipcode_i, clipcode_ii) || (outCode==1)) {

            // The previous point is already stored, so only the current point is added.
            if (inside) {
                if (gap == 0) {
                    out[ii] = new PlotPoint();
                    if (yVertical) {
                        out[ii].px = Y.toPixel(y);
                        out[ii].py = X.toPixel(x);
                    } else {
                        out[ii].px = X.toPixel(x);
                        out[ii].py = Y.toPixel(y);
                    }
                    out[ii].drawPoint = ondrawPoint_ii;
                    out[ii].point = i;
                    // True only while the current point itself was not clipped.
                    inside = (code_ii == 0 && ii < out.length);
                } else {
                    // A hole in the current point stores nothing, so the caller does not advance.
                    out[ii] = null;
                    inside = false;
                }
            } else {
                if (outCode == 1 && code_ii == 0) {
                    // only the current point is plotted, so use it as the first point
                    px = x;
                    py = y;
                    ondrawPoint_i = ondrawPoint_ii;
                    xi = xii;
                }

                // The entry point goes to ii and the current point to ii+1, which relies on the
                // segment's spare slot.
                out[ii] = new PlotPoint();
                if (yVertical) {
                    out[ii].px = Y.toPixel(py);
                    out[ii].py = X.toPixel(px);
                } else {
                    out[ii].px = X.toPixel(px);
                    out[ii].py = Y.toPixel(py);
                }
                out[ii].drawPoint = ondrawPoint_i;
                out[ii].point = xi;
                // acceptPoint(0, 0) is always true, so the second point is written only when
                // outCode is 0.
                if (!acceptPoint(0, 0) || (outCode == 0)) {
                    out[ii+1] = new PlotPoint();
                    if (yVertical) {
                        out[ii+1].px = Y.toPixel(y);
                        out[ii+1].py = X.toPixel(x);
                    } else {
                        out[ii+1].px = X.toPixel(x);
                        out[ii+1].py = Y.toPixel(y);
                    }
                    out[ii+1].drawPoint = ondrawPoint_ii;
                    out[ii+1].point = i;
                } 
                // A line that leaves the bounds returns false, so the caller starts a new segment.
                inside = (code_ii == 0);
            }
        }  else {
            // Both ends lie beyond the same edge, so nothing is plotted.
            inside = false;
            out[ii] = null;
        }
        
        return (inside);
    }

    boolean acceptPoint(int code1, int code2)
    {
        // True only when both codes are 0, meaning both ends lie inside the bounds.
        if ((code1 | code2) != 0) {
            return false;
        } else {
            return true;
        }
    }

    boolean rejectPoint(int code1, int code2)
    {
        // A shared bit means both ends lie beyond one edge. For example, 9 & 8 = 8 is rejected.
        if ((code1 & code2) == 0) {
            return false;
        } else {
            return true;
        }
    }
}
