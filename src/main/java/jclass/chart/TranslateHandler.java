package jclass.chart;

import java.awt.Point;

/** Handles Translate actions. */
class TranslateHandler extends ActionHandler {
    Point last;
    JCAxis xAxis;
    JCAxis yAxis;
    double xRange;
    double yRange;

    TranslateHandler(JCChartArea p) {
        super(p);
    }

    void start(int eventX, int eventY) {
        // check for the case where both axes are in the same direction
        if (parent.horizActionAxis!=null && parent.vertActionAxis!=null && parent.horizActionAxis.getIsVertical()==parent.vertActionAxis.getIsVertical()) {
            ErrorDialog.raise("Horizontal and vertical action axes are in the same direction");
            return;
        }

        parent.inAction = true;

        last = new Point(eventX, eventY);
        // Each action axis is assigned by its direction, not by whether it is the horizontal or
        // vertical action axis.
        if (parent.horizActionAxis!=null) {
          if ( (parent.horizActionAxis).getIsVertical() ) {
            yAxis = parent.horizActionAxis;
          } else {
            xAxis = parent.horizActionAxis;
          }
        }
        if (parent.vertActionAxis!=null) {
          if ( (parent.vertActionAxis).getIsVertical() ) {
            yAxis = parent.vertActionAxis;
          } else {
            xAxis = parent.vertActionAxis;
          }
        }

        if (xAxis != null && xAxis.isEditable) {
            parent.chart.translateStart(xAxis);
        }

        if (yAxis != null && yAxis.isEditable) {
            parent.chart.translateStart(yAxis);
        }

        // Ranges are captured at the start, so every step is a share of the original range.
        if (xAxis != null) {
            xRange = xAxis.range();
        }

        if (yAxis != null) {
            yRange = yAxis.range();
        }
    }

    void animate(int eventX, int eventY) {
        if (last == null) {
            return;
        }

        int r;
        double new_value;

        // mark the chart changed only once for both axes
        boolean did_it = false;

        if (xAxis != null && xAxis.isEditable) {
            // Whole percent of the plot width, truncated. For example, 10 pixels on a width of 400
            // gives 2, a shift of 2% of xRange. Moves under 1% give 0, and since last is then
            // kept, they add up.
            r = 100 * (last.x - eventX) / parent.plotRect.width;
            if (r != 0) {
                did_it = true;
                new_value = xRange * r / 100.0;
                parent.chart.translate(new_value, xAxis, false);
            } else {
                eventX = last.x;
            }
        }

        if (yAxis != null && yAxis.isEditable) {
            // The operands are reversed from x, so dragging down gives a positive r.
            r = 100 * (eventY - last.y) / parent.plotRect.height;
            if (r != 0) {
                did_it = true;
                new_value = yRange * r / 100.0;
                parent.chart.translate(new_value, yAxis, false);
            } else {
                eventY = last.y;
            }
        }

        last.x = eventX;
        last.y = eventY;    // in case there is no motion next time.

        // The chart is marked changed once, even when both axes moved.
        if (did_it) {
            parent.setChanged(true);
        }

    }

    void reanimate(int eventX, int eventY) {
        return;
    }

    void end(int eventX, int eventY) {
        parent.inAction = false;
        if (parent.fastAction) { parent.setChanged(true);}
    }
}
