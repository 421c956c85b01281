/*
 * Lets the user drag a box on the chart area and zooms the action axes to it. start stores the
 * press corner, and animate and reanimate draw a rubber band between that corner and the pointer.
 * end draws the band once more, maps both corners to data values and zooms each editable axis.
 */
package jclass.chart;

import java.awt.Point;
import java.awt.Rectangle;

/** Handles Zoom actions. */
class ZoomHandler extends ActionHandler {
    Point first;
    Point last;

    ZoomHandler(JCChartArea p) {
        super(p);
    }

    void start(int eventX, int eventY) {
        first = new Point(eventX, eventY);
        last = null;
    }

    void animate(int eventX, int eventY) {
        if (first == null) {
            return;
        }

        if (last == null) {
            last = new Point(eventX, eventY);
            parent.drawRubberBand(last, first);
            return;
        }

        // The band at the old corner is drawn again before last moves; end repeats this for the
        // final band.
        parent.drawRubberBand(last, first);

        last.x = eventX;
        last.y = eventY;

        parent.drawRubberBand(last, first);
    }

    void reanimate(int eventX, int eventY) {
        last = new Point(eventX, eventY);

        parent.drawRubberBand(last, first);
        return;
    }

    void end(int eventX, int eventY) {
        double p0;
        double p1;
        JCAxis xAxis=null;
        JCAxis yAxis=null;
        boolean did_it = false;

        parent.drawRubberBand(last, first);

        Rectangle r = parent.getDrawingArea();

        // Either action axis may be null. Axes are chosen by direction.
        if ((parent.horizActionAxis == null || parent.horizActionAxis.getIsVertical()) && (parent.vertActionAxis == null || !parent.vertActionAxis.getIsVertical())) {
            // The horizontal action axis is vertical here, so the two swap roles and the vertical
            // action axis zooms x.
            xAxis = parent.vertActionAxis;
            yAxis = parent.horizActionAxis;
        }
        else if ((parent.horizActionAxis == null || !parent.horizActionAxis.getIsVertical()) && (parent.vertActionAxis == null || parent.vertActionAxis.getIsVertical())) {
            xAxis = parent.horizActionAxis;
            yAxis = parent.vertActionAxis;
        }
        else {
          // Both axes stay null, so no zoom happens.
          System.out.println("ZoomHandler: Wierd axes!");
        }

        // If the rubber band is very small, zoom into a small box around the point.
        if ((Math.abs(eventX - first.x) + Math.abs(eventY - first.y)) < 7) {
            // A press and release less than 7 pixels apart (for example 3+2) becomes a 20-pixel
            // box around the release point, clipped to the drawing area: eventX 105 with r.x 100
            // gives 100 to 115.
            first.x = Math.max(eventX - 10, r.x);
            eventX = Math.min(eventX + 10, r.x + r.width);
            first.y = Math.max(eventY - 10, r.y);
            eventY = Math.min(eventY + 10, r.y + r.height);
        }

        if (xAxis != null && xAxis.isEditable) {
            // Pixels are made relative to the drawing area before conversion to data.
            p0 = xAxis.toData(first.x - r.x);
            p1 = xAxis.toData(eventX - r.x);
            parent.chart.zoom(p0, p1, xAxis, false);
            did_it = true;
        }

        if (yAxis != null && yAxis.isEditable) {
            p0 = yAxis.toData(first.y - r.y);
            p1 = yAxis.toData(eventY - r.y);
            parent.chart.zoom(p0, p1, yAxis, false);
            did_it = true;
        }

        if (did_it) {
            parent.setChanged(true);
        }
    }
}
