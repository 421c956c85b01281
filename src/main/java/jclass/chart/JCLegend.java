/*
 * Lays out and draws a chart legend as a grid of cells: each data view gets one line of cells,
 * holding its name, one cell for each visible series and, for pies, one for the "Other" slice, and
 * pick maps a point back to a cell. recalc measures every entry into labelSizes, folds those sizes
 * into the shared rowHeights, colWidths, symWidths and strWidths arrays, and adds the grid size
 * onto ps. paintComponent and pick walk those same arrays, so recalc, which preferredSize calls,
 * must run for the current data before either of them. The setters and any changed data view mark
 * the legend as changed; otherwise recalc returns at once.
 */
package jclass.chart;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

public class JCLegend extends ChartCanvas {
    /**
     * By default the legend sits east of the chart with its entries stacked top to bottom; in this
     * class the anchor is only stored and validated.
     */
    int anchor = EAST;
    int orientation = VERTICAL;

    /**
     * Each anchor packs a north/south value in the high nibble and an east/west value in the low
     * nibble, so a corner is their sum: NORTHEAST is 16 + 1 = 17, and 17 & NORTHSOUTH_MASK gives
     * NORTH while 17 & EASTWEST_MASK gives EAST.
     */
    public final static int NORTH = 16;
    public final static int SOUTH = 32;
    public final static int EAST = 1;
    public final static int WEST = 2;
    public final static int NORTHEAST = 17;
    public final static int NORTHWEST = 18;
    public final static int SOUTHEAST = 33;
    public final static int SOUTHWEST = 34;
    public final static int NORTHSOUTH_MASK = 0xF0;
    public final static int EASTWEST_MASK = 0x0F;

    public final static int HORIZONTAL = 0;
    public final static int VERTICAL = 1;

    Object[] labelSizes; // each entry in this array corresponds to one
                         //   dataview.  Each entry is a Dimension[] holding
                         //   a pair for the view name and a pair for each
                         //   series in the dataview.  The first in the pair
                         //   holds the symbol size (or 0,0 if not showing.)
                         //   The second holds the size of the label.
    int[] colWidths;     // space allocated for each column in array
    int[] rowHeights;    // space allocated for each row in the array
    /**
     * Each column keeps its widest symbol and its widest label apart, so the column is as wide as
     * their sum and every label in it starts at the same x.
     */
    int[] symWidths;
    int[] strWidths;

    /**
     * recalc overwrites symbolSize and descent from the font's ascent and descent each time it
     * measures. smallGap pads every measured cell, and betweenGap separates consecutive views.
     */
    int symbolSize = 8;
    int smallGap = 2;
    int betweenGap = 5;
    int descent;

    /**
     * Create a new JCLegend.
     */
    public JCLegend() {
        // A new legend stays hidden until isShowing is set, and until then recalc and
        // paintComponent do no layout or drawing.
        isShowing = false;
    }

    /**
     * Returns the anchor for this Legend.
     * @return anchor.  Should be one of NORTH, SOUTH, EAST, WEST,
     * NORTHEAST, SOUTHEAST, NORTHWEST or SOUTHWEST.
     */
    public int getAnchor() {
        return anchor;
    }

    /**
     * Returns the orientation for this Legend.
     * @return orientation.  Should be one of VERTICAL or HORIZONTAL.
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * Sets the anchor for this Legend.
     * @param value Should be one of NORTH, SOUTH, EAST, WEST,
     *  NORTHEAST, SOUTHEAST, NORTHWEST or SOUTHWEST.
     */
    public synchronized void setAnchor(int value) {
        // Returning early on an unchanged value avoids marking the legend changed, which would
        // force a full relayout on the next recalc.
        if (value == anchor) {
            return;
        }

        switch(value) {
            case NORTH:
            case SOUTH:
            case EAST:
            case WEST:
            case NORTHEAST:
            case NORTHWEST:
            case SOUTHEAST:
            case SOUTHWEST:
                anchor = value;
                break;
            default:
                throw new IllegalArgumentException("Invalid Anchor value in JCLegend.  Should be one of NORTH, SOUTH, EAST, WEST, NORTHEAST, SOUTHEAST, NORTHWEST or SOUTHWEST");
        }
        setChanged(true);
    }

    /**
     * Sets the orientation for this Legend.
     * @param value Should be one of VERTICAL or HORIZONTAL.
     */
    public synchronized void setOrientation(int value) {
        if (value == orientation) {
            return;
        }
        switch(value) {
            case VERTICAL:
            case HORIZONTAL:
                orientation = value;
                break;
            default:
                throw new IllegalArgumentException("Invalid value for Orientation in JCLegend.  Should be one of VERTICAL or HORIZONTAL");
        }
        setChanged(true);
    }

    public void recalc() {
        // getChanged also reports changes in any data view, so new data triggers a relayout even
        // when no legend property was set.
        if (!getChanged()) {
            return;
        }
        // The grid size below is added onto ps as it stands after this call. A hidden legend stops
        // here with only that size and is marked unchanged.
        super.preferredSize();
        if (!isShowing) {
            setChanged(false);
            return;
        }

        // horiz is 1 when orientation is VERTICAL: views then sit side by side as columns and each
        // view's entries stack down in rows. It is 0 for HORIZONTAL, where each view is a row and
        // its entries run across in columns.
        int horiz = (orientation == VERTICAL) ? 1 : 0;

        // With no chart there is nothing to measure, and the changed flag stays set so that a
        // later call tries again.
        if (chart == null) {
            return;
        }

        labelSizes = new Object[chart.data.size()];

        int maxSeries = 0;

        for (int i = 0; i < chart.data.size(); i++) {
            ChartDataView dv = (ChartDataView)chart.data.elementAt(i);
            dv.calcTransientData(); // in the case of pie charts, we need the
                                    //   transient info to get all the slices

            ChartDataViewSeries[] series = dv.getSeries();
            // A view with no series gets no array in labelSizes; that slot stays null and both the
            // grid pass and paintComponent skip it.
            if ((series == null) || (series.length == 0)) {
                continue;
            }
            // maxSeries is a running maximum of the series count plus two (one pair for the view
            // name, one for a possible Other slice). Each view's array is therefore at least as
            // long as every earlier view's. For example, views with 3 and then 1 series both get
            // 10 entries, and the second view's unused pairs stay null until the grid pass zeroes
            // them.
            if (maxSeries < series.length+2) {
                maxSeries = series.length+2; // at least this many,
                                             // but maybe the pie needs more.
            }

            Dimension[] sizes = new Dimension[maxSeries*2];
            labelSizes[i] = sizes;
            Font fnt = null;
            // If getGraphics yields nothing usable, for example before the component is
            // displayable, the exception is caught and a 12 point plain font is used so that
            // measuring still completes.
            try {
                Graphics fg = getGraphics();
                fnt = fg.getFont();
                fg.dispose();
            } catch (Exception e) {
                System.err.println("Problem getting Font : " + e);
                e.printStackTrace();
                fnt = new Font("helvetica", Font.PLAIN, 12);
            }
            FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(fnt);
            descent = fm.getDescent();
            // Symbols are squares as tall as the font's ascent, so with ascent 10 and smallGap 2 a
            // symbol cell measures 12 by 12.
            symbolSize = fm.getAscent();

            // is anyone showing in legend?
            if (!dv.getIsShowingInLegend()) {
                sizes[0] = new Dimension(0,0);
                sizes[1] = new Dimension(0,0);
                continue;
            }

            String viewlabel = dv.getName();
            sizes[0] = new Dimension(0,0);
            if ((viewlabel == null) || (viewlabel.length() == 0)) {
                viewlabel = "";
                sizes[1] = new Dimension(0,0);
            } else {
                sizes[1] = new Dimension(fm.stringWidth(viewlabel) + smallGap,
                                         fm.getHeight() + smallGap);
            }
            // The pair for series j sits at index (j+1)*2. A label 30 pixels wide in a font 13
            // pixels high gives a label cell of 32 by 15.
            if (dv.getChartType() != JCChart.PIE) {
                for (int j = 0; j < series.length; j++) {
                    String lbl = series[j].getLabel();

                    if (series[j].isShowing &&
                        series[j].isShowingInLegend) {
                        Image img = null;
                        // A bar series filled with an image is sized from that image instead of
                        // the square symbol, so the image fits its cell.
                        if ((dv.getChartType() == JCChart.BAR) &&
                            ((img = series[j].getStyle().getFillStyle().getImage())!= null)) {
                            sizes[(j+1)*2] = new Dimension(img.getWidth(null)+smallGap,
                                                           img.getHeight(null)+smallGap);
                            sizes[(j+1)*2+1] = new Dimension(fm.stringWidth(lbl) + smallGap,
                                                             fm.getHeight() + smallGap);
                        } else{
                            sizes[(j+1)*2] = new Dimension(symbolSize+smallGap,
                                                           symbolSize+smallGap);
                            sizes[(j+1)*2+1] = new Dimension(fm.stringWidth(lbl) + smallGap,
                                                             fm.getHeight() + smallGap);
                        }
                    } else {
                        // A hidden series leaves null pairs, which the grid pass zeroes and
                        // paintComponent skips as all zero.
                        sizes[(j+1)*2] = null;
                        sizes[(j+1)*2+1] = null;
                    }
                }
            } else { // PIE CHART
                // A pie legend lists slices rather than series. Every pie in the transient data is
                // walked, and each series gets its entry the first time any pie shows it, so a
                // series that appears in several pies is listed once.
                PieChartInfo pi = (PieChartInfo)dv.getTransientData();
                if (pi != null) {
                    for (int j = 0; j < pi.num_pies; j++) {
                        PieData pdata = pi.data[j];
                        for (int k = 0; k < pdata.num_slices_pie; k++) {
                            // All pies share one Other entry, at the pair just after the last
                            // series.
                            if (k == pdata.other_slice) {
                                // see if we've allocated for the "Other" yet
                                if (sizes[(series.length+1)*2] == null) {
                                    String lbl = dv.getPieChartFormat().getOtherLabel();
                                    sizes[(series.length+1)*2] = new Dimension(symbolSize+smallGap, symbolSize+smallGap);
                                    sizes[(series.length+1)*2+1] = new Dimension(fm.stringWidth(lbl) + smallGap,
                                                                                 fm.getHeight() + smallGap);
                                }
                                continue;
                            }
                            int index = pdata.percents[k].index;

                            // A slice with a negative index maps to no series and gets no entry.
                            if (index < 0) {
                                continue;
                            }
                            // first time we've seen this one?
                            if ((sizes[(index+1)*2] == null) &&
                                (series[index].isShowing) &&
                                (series[index].isShowingInLegend)) {
                                String lbl = series[index].getLabel();
                                sizes[(index+1)*2] = new Dimension(symbolSize+smallGap, symbolSize+smallGap);
                                sizes[(index+1)*2+1] = new Dimension(fm.stringWidth(lbl) + smallGap,
                                                                     fm.getHeight() + smallGap);
                            }
                        }
                    }
                }
            }
        }
        // In vertical mode the rows are entry positions and the columns are views; maxSeries+1
        // rows cover every pair index j/2. In horizontal mode the roles swap.
        rowHeights = new int[(horiz != 0) ? maxSeries+1 : chart.data.size()];

        for (int i = 0; i < rowHeights.length; i++) {
            rowHeights[i] = 0;
        }
        colWidths = new int[(horiz != 0) ? chart.data.size() : maxSeries+1];
        for (int i = 0; i < colWidths.length; i++) {
            colWidths[i] = 0;
        }
        symWidths = new int[(horiz != 0) ? chart.data.size() : maxSeries+1];
        for (int i = 0; i < symWidths.length; i++) {
            symWidths[i] = 0;
        }
        strWidths = new int[(horiz != 0) ? chart.data.size() : maxSeries+1];
        for (int i = 0; i < strWidths.length; i++) {
            strWidths[i] = 0;
        }

        for (int i = 0; i < labelSizes.length; i++) {
            Dimension[] sizes = (Dimension[])labelSizes[i];
            if (sizes == null) {
                continue;
            }
            // Null pairs become zero dimensions here, so later code can read every pair without a
            // null check.
            for (int j = 0; j < sizes.length; j+=2) {
                if (sizes[j] == null) {
                    sizes[j] = new Dimension(0,0);
                }
                if (sizes[j+1] == null) {
                    sizes[j+1] = new Dimension(0,0);
                }
                if (horiz != 0) {
                    // In vertical mode the view name (pair 0) widens its column directly, while
                    // the entry pairs feed that column's widest symbol and widest label. Every
                    // pair raises the height of the row it falls in, and that row height is shared
                    // by all views.
                    if (j == 0) {
                        if (colWidths[i] < sizes[j+1].width) {
                            colWidths[i] = sizes[j+1].width;
                        }
                    } else {
                        if (symWidths[i] < sizes[j].width) {
                            symWidths[i] = sizes[j].width;
                        }
                        if (strWidths[i] < sizes[j+1].width) {
                            strWidths[i] = sizes[j+1].width;
                        }
                    }
                    if (rowHeights[j/2] < sizes[j].height) {
                        rowHeights[j/2] = sizes[j].height;
                    }
                    if (rowHeights[j/2] < sizes[j+1].height) {
                        rowHeights[j/2] = sizes[j+1].height;
                    }
                } else {
                    // In horizontal mode each view is one row, as tall as its tallest cell, and
                    // entry column j/2 records the widest symbol and the widest label across all
                    // views.
                    if (rowHeights[i] < sizes[j].height) {
                        rowHeights[i] = sizes[j].height;
                    }
                    if (rowHeights[i] < sizes[j+1].height) {
                        rowHeights[i] = sizes[j+1].height;
                    }

                    if (symWidths[j/2] < sizes[j].width) {
                        symWidths[j/2] = sizes[j].width;
                    }
                    if (strWidths[j/2] < sizes[j+1].width) {
                        strWidths[j/2] = sizes[j+1].width;
                    }
                }
            }
        }
        // In vertical mode each view column is the wider of its name and its widest symbol plus
        // widest label: a 40-pixel name against 12 plus 32 gives 44.
        if (horiz != 0) {
            for (int i = 0; i < colWidths.length; i++) {
                if (colWidths[i] < (symWidths[i] + strWidths[i])) {
                    colWidths[i] = symWidths[i] + strWidths[i];
                }
            }
        } else {
            // first column holds the view names, the rest symbols and series labels.
            if (colWidths[0] < strWidths[0]) {
                colWidths[0] = strWidths[0];
            }
            for (int i = 1; i < colWidths.length; i++) {
                if (colWidths[i] < symWidths[i] + strWidths[i]) {
                    colWidths[i] = symWidths[i] + strWidths[i];
                }
            }
        }

        // actually init the preferred size variable.
        ps.width += smallGap;
        ps.height += smallGap;
        for (int i = 0; i < colWidths.length; i++) {
            ps.width += colWidths[i];
        }
        for (int i = 0; i < rowHeights.length; i++) {
            ps.height += rowHeights[i];
        }
        // Gaps come only between consecutive views, so n views add betweenGap times (n-1): between
        // columns in vertical mode, between rows in horizontal mode. For example, three views add
        // 10 pixels.
        if (horiz != 0) {
            ps.width += betweenGap * (colWidths.length-1);
        } else {
            ps.height += betweenGap * (rowHeights.length-1);
        }
        needsRepaint = true;
        // The changed flag is cleared only after every array is rebuilt, so an exception partway
        // through leaves the legend marked for another try. The data views' own flags are not
        // touched.
        setChanged(false);
    }

    /**
     * The legend counts as changed when its own flag is set or when any data view reports a
     * change; the data views' flags are only read here.
     */
    public boolean getChanged() {
        if (chart == null) {
            return super.getChanged();
        }
        for (int i = 0; i < chart.data.size(); i++) {
            ChartDataView dv = (ChartDataView)chart.data.elementAt(i);
            if (dv.isChanged()) {
                return true;
            }
        }
        return super.getChanged();
    }

    /**
     * Draws the grid that recalc built. labelSizes and the size arrays are indexed directly, so
     * recalc must have run for the current data first.
     */
    synchronized public void paintComponent(Graphics g) {
        if (!isShowing) {
            return;
        }
        g = g.create(); // protect the original graphics context.
        super.paintComponent(g);

        // x tracks the position across views and y the start along entries; xTemp and yTemp are
        // then used as screen x and y, or swapped, depending on the mode.
        int horiz = (orientation == VERTICAL) ? 1 : 0;

        int x = smallGap;
        int y = 0;

        if (chart == null) {
            g.dispose();
            return;
        }

        for (int i = 0; i < chart.data.size(); i++) {
            ChartDataView dv = (ChartDataView)chart.data.elementAt(i);
            ChartDataViewSeries[] series =
                dv.getSeries();

            if ((series == null) || (series.length == 0)) {
                continue;
            }

            if (!dv.getIsShowingInLegend()) { // not shown in legend.
                continue;
            }

            // In vertical mode xTemp is the view column's left edge and yTemp the bottom of the
            // name row, rowHeights[0] plus smallGap down. In horizontal mode xTemp is the bottom
            // of the view's row and yTemp its left edge, which is why the two are swapped in the
            // name's drawString.
            int xTemp = x + ((horiz != 0) ? 0 : rowHeights[i]);
            int yTemp = y +
                ((horiz != 0) ? rowHeights[0] + smallGap : smallGap);

            if (g.getColor() != getForeground()) {
                g.setColor(getForeground());
            }

            String viewlabel = dv.getName();
            if (viewlabel == null) {
                viewlabel = "";
            }
            // vertical spacing is different if all items are on the same
            // horizontal line.
            if (horiz != 0) {
                // The baseline rises from the cell bottom by descent plus smallGap, then by half
                // of any height beyond symbol, descent and gap. For a 19-pixel row with symbol 10
                // and descent 3, that is 5 + (19-2-10-3)/2 = 7.
                g.drawString(viewlabel, xTemp, yTemp-descent-smallGap-
                             (rowHeights[0]-smallGap-symbolSize-descent)/2);
            } else {
                g.drawString(viewlabel, yTemp, xTemp-descent-smallGap-
                             (rowHeights[i]-smallGap-symbolSize-descent)/2);
            }
            Dimension[] sizes = (Dimension[])labelSizes[i];
            // Pair 0 is the name, so entries start at pair 1. In vertical mode yTemp steps down to
            // the bottom of row j; in horizontal mode it steps right past column j-1, with no gap
            // between entry columns.
            for (int j = 1; j < sizes.length/2; j++) {
                yTemp += ((horiz != 0) ? rowHeights[j] : colWidths[j-1]);
                // An all-zero pair is a hidden series or padding and is not drawn, but its row or
                // column has already advanced the position.
                if (!((sizes[j*2].width == 0) && (sizes[j*2].height == 0) &&
                      (sizes[j*2+1].width == 0) && (sizes[j*2+1].height == 0))) {

                    // m and n are the cell's left edge and bottom in screen coordinates, while
                    // lineHeight and symWidth come from the entry's row and symbol column.
                    int m = (horiz != 0) ? xTemp : yTemp;
                    int n = (horiz != 0) ? yTemp : xTemp;
                    int lineHeight = ((horiz != 0) ? rowHeights[j] : rowHeights[i]);
                    int symWidth = ((horiz != 0) ? symWidths[i] : symWidths[j]);
                    String lbl = null;

                    JCChartStyle chartStyle = null;
                    if (j <= series.length) {
                        Image img = null;
                        int imgWidth = 0;
                        int imgHeight = 0;
                        int placeHolder = 0;
                        int xOffset = 0;
                        lbl = series[j-1].getLabel();
                        if (((dv.getChartType() == JCChart.BAR) &&
                             ((img = series[j-1].getStyle().getFillStyle().getImage())!= null))) {
                            imgWidth = img.getWidth(null);
                            imgHeight = img.getHeight(null);
                            // placeHolder is how far above the cell bottom the top of the image or
                            // symbol sits, so that it is centred in the row. With lineHeight 15,
                            // smallGap 2, symbolSize 10 and descent 3, it is 3+2+10+0 = 15.
                            placeHolder = imgHeight +smallGap +
                                (lineHeight -smallGap -imgHeight)/2;
                        } else {
                            imgWidth =  symbolSize;
                            imgHeight = symbolSize;
                            placeHolder = descent + smallGap + symbolSize +
                                (lineHeight-smallGap-symbolSize-descent)/2;
                        }
                        // xOffset centres the symbol in the symbol column, leaving out the
                        // trailing gap: symWidth 22 with a 10-wide symbol gives (22-2-10)/2 = 5.
                        xOffset = (symWidth-smallGap-imgWidth)/2;
                        chartStyle = series[j-1].getStyle();

                        switch (dv.getChartType()) {
                        // PLOT draws a short line and then falls into SCATTER_PLOT to add the symbol
                        // on top of it.
                        case JCChart.PLOT:
                            chartStyle.getLineStyle().draw(g,
                                                           m + xOffset,
                                                           n - lineHeight + (lineHeight-smallGap-descent)/2,
                                                           m + xOffset + symbolSize - 1,
                                                           n - lineHeight + (lineHeight-smallGap-descent)/2);
                            // fall thru
                        case JCChart.SCATTER_PLOT:
                            chartStyle.getSymbolStyle().draw(g,
                                                             m + xOffset + symbolSize/2,
                                                             n - lineHeight + (lineHeight-smallGap-descent)/2,
                                                             symbolSize);
                            break;
                        // An image-filled bar draws its image; any other bar falls through to the
                        // filled square used for area, stacking bar and pie views.
                        case JCChart.BAR:
                            if (img != null) {
                                g.drawImage(img,
                                            m + xOffset, n - placeHolder, null);
                                break;
                            }
                            // fall thru
                        case JCChart.AREA:
                        case JCChart.STACKING_BAR:
                        case JCChart.PIE:
                            chartStyle.getFillStyle().
                                fillOutlineRect(g,
                                                m + xOffset,
                                                n - placeHolder,
                                                symbolSize-1, symbolSize-1,
                                                chart.chartArea.getForeground());
                            break;
                        // Any other chart type draws a short horizontal line across the middle of
                        // the cell.
                        default:
                            chartStyle.getLineStyle().draw(g,
                                                           m + xOffset,
                                                           n - lineHeight / 2,
                                                           m + symbolSize+4,
                                                           n - lineHeight / 2);
                            break;
                        }
                    } else if (j == series.length+1) { // Other slice
                        // Only pie views give this slot a size, so for other views it was skipped
                        // as all zero. The Other square is centred like a series symbol and uses
                        // the format's Other style.
                        switch (dv.getChartType()) {
                        case JCChart.PIE:
                            lbl =
                                dv.getPieChartFormat().getOtherLabel();

                            int offset = (lineHeight-symbolSize)/2;
                            if (offset < 0) {
                                offset = 0;
                            }
                            int placeHolder = descent  + smallGap +
                                symbolSize + (lineHeight-smallGap-symbolSize-
                                              descent)/2;
                            dv.getPieChartFormat().getOtherStyle().
                                getFillStyle().
                                fillOutlineRect(g,
                                                m + (symWidth-smallGap-symbolSize)/2,
                                                n - placeHolder,
                                                symbolSize-1, symbolSize-1,
                                                chart.chartArea.getForeground());
                            break;
                        default:
                            break;
                        }
                    }

                    // Labels start after the full symbol column, so all labels in a column line up
                    // whatever their own symbol's width.
                    m += symWidth;

                    // The foreground is restored before each label in case the symbol drawing
                    // above left another color set.
                    if (g.getColor() != getForeground()) {
                        g.setColor(getForeground());
                    }
                    // When the row is exactly symbol plus descent plus gap tall, the label's
                    // baseline matches the symbol. The formula below gives the same result in that
                    // case and centres the text in taller rows.
                    if (lineHeight == descent + smallGap + symbolSize) {
                        // line up text with symbol
                        g.drawString(lbl, m, n-descent-smallGap);
                    } else {
                        g.drawString(lbl, m, n-descent-smallGap-
                                     (lineHeight - smallGap - symbolSize-descent)/2);
                    }
                }
            }
            // Move on to the next view: past the column width plus betweenGap in vertical mode, or
            // from the row bottom by betweenGap in horizontal mode.
            x = xTemp + ((horiz != 0) ? colWidths[i] : 0);
            x += betweenGap;
        }
        g.dispose();
    }

    /**
     * Preferred size of the legend.  Recalculates the layout of the
     * legend if anything has changed.
     */
    public Dimension preferredSize() {
        // recalc does nothing unless something changed, and a copy of ps is returned so callers
        // cannot alter the cached size.
        recalc();
        return new Dimension(ps);
    }

    /**
     * Maps a point to the legend cell under it and returns an index naming that cell's view and
     * series, or null when the point lies past the last row or column. When dv is given, the match
     * is limited to that view.
     */
    JCDataIndex pick(Point p, ChartDataView dv) {
        JCDataIndex item = null;
        int horiz = (orientation == VERTICAL) ? 1 : 0;

        int y = smallGap;
        int x = smallGap;


        int row = -1;
        int col = -1;

        // Cell edges are rebuilt the way paintComponent places them: starting at smallGap, with
        // betweenGap between rows in horizontal mode and between columns in vertical mode. With
        // rows of 15 and 12, y = 20 is past 17 and before 29, so it falls in row 1.
        for (int i = 0; i < rowHeights.length; i++) {
            y += rowHeights[i];
            if (p.y < y) {
                row = i;
                break;
            }
            if (horiz == 0) {
                y += betweenGap;
            }
        }
        for (int i = 0; i < colWidths.length; i++) {
            x += colWidths[i];
            if (p.x < x) {
                col = i;
                break;
            }
            if (horiz != 0) {
                x += betweenGap;
            }
        }
        if ((row >= 0) && (col >= 0)) {
            item = new JCDataIndex(-1, null, -1);
            item.obj = this;

            // The view comes from the column in vertical mode and from the row in horizontal mode;
            // the other coordinate picks the entry.
            ChartDataView cdv = chart.getDataView((horiz != 0) ? col : row);

            // When dv is given and is a different view, the returned item names only this legend
            // as its object and has no data view.
            if ((dv == null) || (cdv == dv)) {
                item.dataView = cdv;
                if (horiz != 0) {
                    // Row 0 is the view name, so the series fields keep their initial values. Row
                    // k maps to series k-1, and anything past the last series is the pie's Other
                    // slice.
                    if (row > 0) {
                        if (row-1 < cdv.getNumSeries()) {
                            item.series = cdv.getSeries(row-1);
                            item.seriesIndex = row-1;
                        } else {
                            item.series = null;
                            item.seriesIndex = JCPieChartFormat.OTHER_SLICE;
                        }
                    }
                } else {
                    if (col > 0) {
                        if (col-1 < cdv.getNumSeries()) {
                            item.series = cdv.getSeries(col-1);
                            item.seriesIndex = col-1;
                        } else {
                            item.series = null;
                            item.seriesIndex = JCPieChartFormat.OTHER_SLICE;
                        }
                    }
                }
            }
        }
        return item;
    }
}
