/*
 * Turns a mouse drag into 3D elevation and rotation changes on the chart area. start saves the
 * press point and the starting angles and decides whether rotation is allowed. Each animate call
 * measures the drag from that press point, scales it to degrees, clamps it to plus or minus 45 and
 * applies it. end clears the in-action flag, and the fields carry state across that start,
 * animate, end order.
 */
package jclass.chart;

import java.awt.Point;

/** Handles 3D rotate actions. */
class RotateHandler extends ActionHandler {
    boolean doRotation = false;
    Point first;
    Point last;
    int orig_elevation;
    int orig_rotation;
    boolean pieChart = false;

    public static final int MAX_ELEVATION = 45;
    public static final int MAX_ROTATION  = 45;

    RotateHandler(JCChartArea p) {
        super(p);
    }

    void start(int eventX, int eventY) {
        parent.inAction = true;

        first = new Point(eventX, eventY);
        last = null;

        // only apply rotation to charts with depth and a chart type other than PLOT
        if (parent.getDepth() == 0 || parent.chart.getDataView(0).getChartType() == JCChart.PLOT) {
            // Flat charts, and charts whose first data view is PLOT, make every later animate call
            // return at once.
            doRotation = false;
        } else {
            doRotation = true;
        }
        orig_elevation = parent.getElevation();
        orig_rotation = parent.getRotation();
        
        // Chart type PIE allows only elevation changes.
        pieChart = (parent.chart.getDataView(0).getChartType() == JCChart.PIE);
    }

    void animate(int eventX, int eventY) {
        if (!doRotation) {
            return;
        }
        if (first == null) {
            return;
        }

        if (last == null) {
            last = new Point(eventX, eventY);
            // The first move only seeds last; angles change from the second move on.
            return;
        }

        if ((eventY == last.y) && (eventX == last.x)) {
            return;
        }

        // Offsets run from the press point, not the last move, so angles are set from the saved
        // originals rather than accumulated.
        int y = eventY - first.y;
        int x = eventX - first.x;

        // The full plot width maps to 90 degrees: with a width of 450, ax is 0.2, so a 100-pixel
        // drag to the right lowers rotation by 20.
        double ax = (double)MAX_ELEVATION*2 / parent.plotRect.width;
        double ay = (double)MAX_ELEVATION*2 / parent.plotRect.height;

        double elevation = orig_elevation;
        double rotation = orig_rotation;

        if (pieChart) {
          // rotation not allowed physically for Pie Charts
          elevation -= y * ay;
        } else {
          rotation -= x * ax;
          elevation += y * ay;
        }

        // for our purposes, rotation and elevation have the same max values
        elevation = (elevation > MAX_ELEVATION) ? MAX_ELEVATION : ((elevation < -MAX_ELEVATION) ? -MAX_ELEVATION : elevation);
        rotation =  (rotation  > MAX_ROTATION)  ? MAX_ROTATION :  ((rotation  < -MAX_ROTATION)  ? -MAX_ROTATION  : rotation);

        last.x = eventX;
        last.y = eventY;

        // Truncated angles are compared, so motion below one degree applies nothing.
        if ((int)elevation != parent.getElevation() || (int)rotation != parent.getRotation()) {
            // batch both changes, then restore the previous batched state
            boolean oldBatched = false;
            if (parent.chart != null) {
                oldBatched = parent.chart.getIsBatched();
                parent.chart.setIsBatched(true);
            }
            parent.setElevation((int)elevation);
            parent.setRotation((int)rotation);
            if (parent.chart != null) {
                parent.chart.setIsBatched(oldBatched);
            }
        }
    }

    void reanimate(int eventX, int eventY) {
        return;
    }

    void end(int eventX, int eventY) {
        parent.inAction = false;
        if (parent.fastAction) { parent.setChanged(true);};
    }
}
