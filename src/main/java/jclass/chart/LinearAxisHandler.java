/*
 * Maps between data values and pixel positions for one JCAxis, and computes its bounds, precision,
 * origin and tick and numbering spacing. calcParams runs first: it settles precision, rounds the
 * bounds, derives spacings from label size and pixel length, and snaps the bounds to multiples of
 * the numbering spacing from the origin. It then writes back each axis property still at its
 * default. calcTransformation turns min, max and the pixel extent into scale and shift, which
 * toPixel, toData and drawTicks use. All other state lives on the axis.
 */
package jclass.chart;

import java.awt.Dimension;
import java.awt.Graphics;

class LinearAxisHandler extends AxisHandler {


LinearAxisHandler(JCAxis parent) {
    super(parent);
}



/**
 * Inverse of toPixel: a vertical axis counts pixels up from the bottom, so height minus pixel is
 * taken before removing shift and dividing by scale.
 */
double toData(int pixel) {
    if (parent.isVertical)
       return (parent.getHeight()-pixel-shift)/scale;
    else return (pixel-shift) / scale;
}

int toPixel(double x) {
    // Adding 0.5, then truncating non-negatives and flooring negatives, rounds to the nearest
    // pixel on both sides of zero: 2.7 becomes 3.2 then 3, and -2.7 becomes -2.2 then -3.
    x = (scale*x + shift + 0.5);

    int pixel;
    if (x >= 0)
        pixel = (int)x;
    else
        pixel = (int)Math.floor(x);

    if (parent.isVertical)
       return parent.getHeight() - pixel;
    else return pixel;
}


void calcParams() {
    // Without data limits the range defaults to 0..100.
    double dMin = (parent.dataLimits == null) ? 0 : parent.dataLimits.min;
    double dMax = (parent.dataLimits == null) ? 100 : parent.dataLimits.max;
    double minA;
    double maxA;
    minA = dMin;
    maxA = dMax; // must do after test for dataLimits
    double minB, maxB;
    double newM = 0;
    double newT = 0, newN = 0;
    newT = parent.numSpacing.value;
    newN = parent.tickSpacing.value;
    boolean isBar = (parent.chartType == JCChart.BAR ||
                         parent.chartType == JCChart.STACKING_BAR), isHilo = 
            (parent.chartType == JCChart.HILO || 
             parent.chartType == JCChart.HILO_OPEN_CLOSE), isCandle = 
             (parent.chartType == JCChart.CANDLE), isPolar = 
             (parent.chartType == JCChart.POLAR || 
              parent.chartType == JCChart.RADAR || 
              parent.chartType == JCChart.FILLED_RADAR);



    // A horizontal polar axis always spans one full turn, 0 to 360 degrees in the chart's angle
    // unit.
    if(isPolar && (parent.isVertical == false))  {
	parent.min.value=0.0;
	parent.max.value=JCChartUtil.convertAngle(
	    1,parent.chartArea.angleUnit,360.0);
    }

    // calcPrecision is rerun each time fixBounds reports a change, so precision and bounds settle
    // together before rounding.
    do {
        calcPrecision();
    } while (fixBounds());

    double dataMax = maxA;
    double dataMin = minA;
    
    int prec = parent.precision.value;

    minB = JCChartUtil.precFloor(prec, dMin);
    maxB = JCChartUtil.precCeil( prec, dMax);

    // For an empty range, a step of 10^-precision is added above, or below when max is user-set,
    // with precision lowered each try; with minB 5 and precision 0 the first try sets maxB to 6.
    if (maxB <= minB) {
      int precision = parent.precision.value;
      if (parent.max.isDefault) {
        do {
          maxB = minB + JCChartUtil.pow10( - precision);
          --precision;
        } while (maxB <= minB);
      } else {
        do {
          minB = maxB - JCChartUtil.pow10( - precision);
          --precision;
        } while (maxB <= minB);
      }
    }

    if(isPolar) {
	maxB = parent.max.value;
    }

	minB = parent.min.isDefault ? minB : parent.min.value;
	maxB = parent.max.isDefault ? maxB : parent.max.value;

	// temp is the origin; the bounds are widened to include it, and later snapped to spacing
	// multiples measured from it.
	double temp = calcOrigin(minB, maxB);
	// starting bounds, widened to include the origin
	double startMin = parent.min.isDefault ? minB < temp ? minB : temp : minB;
	double startMax = parent.max.isDefault ? maxB > temp ? maxB : temp : maxB;
	double delta = 0;
	boolean more = false;

	// The loop stops after the first pass only when that pass leaves more true; otherwise a second
	// pass reruns from the snapped bounds.
	for(int i=0; i<2 && !more; i++) {

	    minA = JCChartUtil.precFloor(parent.precision.value, minB);
	    maxA = JCChartUtil.precCeil( parent.precision.value, maxB);

	    if(isPolar) {
		maxA = parent.max.value;
	    }
            if (!parent.min.isDefault)
                minA = parent.min.value;
            if (!parent.max.isDefault)
                maxA = parent.max.value;
            if (parent.min.isDefault) 
                minA = minA < temp ? minA : temp;
            if (parent.max.isDefault) 
                maxA = maxA > temp ? maxA : temp;
            minB = minA;
            maxB = maxA;

 	    // tolerance: half a unit one digit beyond the precision
 	    delta = 0.5*JCChartUtil.pow10(-parent.precision.value-1);

            // use min,max bounds and cache tik position
	    parent.pixelLength();
  	    newT = parent.numSpacing.value;
	    newN = parent.tickSpacing.value;
            if (parent.numSpacing.isDefault && parent.tickSpacing.isDefault) {
 	      // The label extent sets how many labels fit: 400 pixels with 50-pixel labels gives 8
 	      // ticks.
 	      int size = calcMaxAnnoSize(minB, maxB);
	      int ticks = (size == 0) ? 0 : parent.pixelLength() / size;	
              double rng = maxA - minA;
              if ( rng <= 0.0 )
                  rng = -rng;
	      if (ticks <= 0) {
		newT = newN = 0;
	      } else if(isPolar) {

		      // With angleUnit 2, ticks is lowered until it divides 90 or reaches 1.
		      if(parent.chartArea.angleUnit == 2) {

		    while((90%ticks) != 0 && ticks > 1) {
			--ticks;
		    }
		      }

		// Tick spacing is a quarter of the range per label: range 360 with 8 ticks gives 11.25.
		newN = (rng) / (4*ticks);

		if(parent.chartArea.angleUnit != 2) {
		    int itemp = ((int)newN); 
		    
		    // Ticks is lowered until the tick spacing is a whole number that divides the range and
		    // is a multiple of 5 or 10; range 360 fails at 8 and 7 and passes at 6 with spacing
		    // 15.
		    while(((itemp - newN) != 0) ||
			  ((rng%newN) != 0) ||
			  (itemp%5 != 0 && itemp%10 != 0)) { 
			if(ticks > 1) {
			    --ticks;
			} else {
			    break;
			}
			newN = (rng) / (4*ticks);
			itemp = ((int)newN); 
		    }
		}

		// Numbering spacing is 1 to 4 tick spacings: fewer than 4 ticks gives 1; an odd count
		// gives 3 when divisible by 3, else 1; an even count gives 4 when it is a multiple of 4
		// above 4, else 2. So 6 gives 2, 8 gives 4 and 9 gives 3.
		int multiple;
		if (ticks < 4) {
		  multiple = 1;
		} else if (ticks % 2 == 1) {
		  if (ticks % 3 == 0) {
		    multiple = 3;
		  } else {
		    multiple = 1;
		  }
		} else if (ticks <= 4 || ticks % 4 != 0) {
		  multiple = 2;
		} else {
		  multiple = 4;
		}

		newT = multiple * newN;
	      } else {
                // calcTik returns the tick spacing in x and the numbering spacing in y, derived
                // from the range per label.
                DoubleCoord vals = JCChartUtil.calcTik( (rng) / ticks, parent.precision.value);
                newN = vals.x;
                newT = vals.y;
              }
            } else
            if (parent.tickSpacing.isDefault) {
                // Only the numbering spacing is set: it is rounded to 10^-precision, and ticks
                // fall at half of it.
                double eps = JCChartUtil.pow10(-parent.precision.value);
                newT = eps * Math.floor((newT / eps) + 0.5);  // round to eps
                newN = parent.numSpacing.value / 2.0;
            } else if (parent.numSpacing.isDefault) {
                // Only the tick spacing is set: numbering is twice it, rounded to 10^-precision.
                double twice = 2.0 * newN;
                double eps = JCChartUtil.pow10(-parent.precision.value);
                newT = eps * Math.floor((twice / eps) + 0.5);  // round to eps
            } // else both spacings are set, nothing to calculate
            if (newT != 0.0) {
			// Example with origin 0 and newT 10: minB 23 becomes 10, minB 20 stays 20, and maxB 87
			// becomes 90.
			double tmp = (minB-(temp))/newT;
		if(tmp != Math.floor(tmp)) {
                                minB = temp + Math.floor(tmp - 1.0) * newT;
		} else {
                                minB = temp + Math.floor(tmp) * newT;
		}
		tmp = (maxB-(temp))/newT;
		if(tmp != Math.floor(tmp)) {
                                maxB = temp + Math.floor(tmp + 1.0) * newT;
		} else {
                                maxB = temp + Math.floor(tmp) * newT;
                    }
                double approx = maxB - minB;
                if (approx <= 0.0)
                    approx = -approx;
                // A collapsed range is widened by one spacing, or by 1 when the spacing is 0.
                if (approx < delta)
                    maxB = minB + newT;
              } else {
                double approx = maxB - minB;
                if (approx <= 0.0)
                    approx = -approx;
                if (approx < delta)
                    maxB = minB + 1.0;
              }
            // more is true when snapping moved either bound further than delta from the rounded
            // bound.
            more = (minB - minA > delta || minA - minB > delta || 
                    maxB - maxA > delta || maxA - maxB > delta);

            if(more) {
		// Each bound is pulled in by one spacing only if it still covers the starting bounds; if
		// either cannot move, more becomes false.
		if(maxB - newT >= startMax) {
		    maxB = maxB - newT;
		} else {
		    more = false;
		}

		if(minB + newT <= startMin) {
		    minB = minB + newT;
		} else {
		    more = false;
		}
	    }
	}

        // Horizontal axes with annotation method TIME_LABELS, and polar axes, use the raw data limits. Equal
        // limits widen symmetrically: 5 and 5 give 4 to 6.
        if (!parent.isVertical
            && (parent.annotationMethod == JCAxis.TIME_LABELS || isPolar)) {
            minB = dMin;
            maxB = dMax;
            if (maxB <= minB) {
              int n = 0;
              do {
                maxB = minB + JCChartUtil.pow10(n);
                minB = minB - (maxB - minB);
                ++n;
              } while (maxB <= minB);
            }
            startMin = minB;
            startMax = maxB;
        } 
        // Point labels, and the primary axis of bar, hilo and candle charts, pad default bounds by
        // half a step: data 1..10 with step 1 gives 0.5..10.5.
        if (parent.dataLimits != null
            && (parent.annotationMethod == JCAxis.POINT_LABELS
                || parent.isPrimary && (isBar || isHilo || isCandle))) {
            double minZ = dataMin;
            double maxZ = dataMax;
            if (parent.min.isDefault) {
              minZ = dMin - parent.step/2.0;
            }
            if (parent.max.isDefault) {
              maxZ = dMax + parent.step/2.0;
            }
            minB = startMin = dataMin < minZ ? dataMin : minZ;
            maxB = startMax = dataMax > maxZ ? dataMax : maxZ;
        } 

        // A showing axis takes the snapped bounds; a hidden one takes the starting bounds.
        if (parent.isShowing) {
            if (parent.min.isDefault) parent.min.value = minB;
            if (parent.max.isDefault) parent.max.value = maxB;
        } else {
            if (parent.min.isDefault) parent.min.value = startMin;
            if (parent.max.isDefault) parent.max.value = startMax;
        }
    double prevOrigin = calcOrigin(parent.min.value, parent.max.value);
        if (parent.origin.isDefault) parent.origin.value = prevOrigin;

        if (parent.tickSpacing.isDefault) parent.tickSpacing.value = newN;
        if (parent.numSpacing.isDefault) parent.numSpacing.value = newT;
        // Grid spacing defaults to the numbering spacing.
        if (parent.gridSpacing.isDefault) parent.gridSpacing.value = parent.numSpacing.value;
    
}

void calcTransformation() {
    int length = parent.pixelLength();
    int start = parent.pixelStart();
    double min = parent.min.value, max = parent.max.value;
    // A reversed axis uses a negative length, so scale is negative and shift places max at start.
    if (parent.isReversed) length = -length;
    double delta = 0;
    delta = 0.5*JCChartUtil.pow10(-parent.precision.value-1);

    // A range below the tolerance gives an identity mapping instead of dividing by a near-zero
    // width.
    if (Math.abs(max - min) < delta) {
      scale = 1.0;
      shift = 0.0;
    } else {
      // Example: start 50, length 400, min 0, max 100 gives scale 4 and shift 50, so 25 maps to
      // pixel 150.
      scale = length/(max-min);
      if (length < 0)
        shift = start - max*scale;
      else
        shift = start - min*scale;
    }
}

boolean fixBounds() {
    return super.fixBounds();
}


void drawTicks(Graphics g) {
    // Other annotation methods with default tick spacing fall back to the superclass ticks.
    if (parent.annotationMethod != JCAxis.VALUE && parent.tickSpacing.isDefault) {
        super.drawTicks(g);
        return;
    }
    double delta = 0.5 * JCChartUtil.pow10(-parent.precision.value - 1);
    if (parent.tickSpacing.value <= delta)
        return;

    int base = parent.linePosition();

    double length = parent.tickSpacing.value <= 0.0 ? - parent.tickSpacing.value : 
        parent.tickSpacing.value < delta ? 2 * delta : parent.tickSpacing.value;

    double start = parent.firstInc(length);

    // The delta margin keeps a tick at max from being lost to rounding.
    for (double tick = start; tick <= (parent.max.value + delta);
         tick = tick + length) {
        drawTick(g, base, parent.toPixel(tick));
    }
}

String format(double value, int prec) {
   return JCChartUtil.format(value, prec);

}

/**
 * Uses the range, or the max alone when the range is empty. Annotation method TIME_LABELS, or no data, gives
 * 0. Even a user-set value is clamped to -6..6.
 */
void calcPrecision() {
    double dmin;
    double dmax=0;

    if (parent.precision.isDefault) {
      if (parent.annotationMethod != JCAxis.TIME_LABELS && parent.dataLimits != null) {
        dmin = parent.min.isDefault ? parent.dataLimits.min : parent.min.value;
        dmax = parent.max.isDefault ? parent.dataLimits.max : parent.max.value;
        if (dmax <= dmin)
          parent.precision.value = JCChartUtil.nicePrecision(dmax);
        else
          parent.precision.value = JCChartUtil.nicePrecision(dmax-dmin);
      } else
        parent.precision.value = 0;
    }

    parent.precision.value = (parent.precision.value > 6) ? 6 : ((parent.precision.value < -6) ? (-6) : parent.precision.value);

}

double range() {
    return  parent.max.value - parent.min.value;
}

/**
 * A reversed axis moves the other way for the same gap.
 */
void translate(double gap) {
    if (parent.isReversed) 
        gap = -gap;
    parent.min.value = parent.min.value + gap;
    parent.max.value = parent.max.value + gap;
}

/**
 * Both end labels are measured, and the axis is resized across its length to fit them plus half a
 * tick; the extent along the axis is returned.
 */
private int calcMaxAnnoSize(double minClip, double maxClip) {
    Dimension size = new Dimension();
    getAnnoExtent(size, maxClip, parent.precision.value);
    getAnnoExtent(size, minClip, parent.precision.value);
    if (parent.isVertical)
      parent.resize(size.width + 1 + parent.tickLength/2,
                       parent.getHeight());
    else
     parent.resize(parent.getWidth(), size.height + 1 + parent.tickLength/2);

   
    if (parent.isVertical) return size.height;
    else return size.width;
}

/**
 * Placement AUTOMATIC uses zero when it lies in range, otherwise min. Placement MIN uses min, MAX uses max and
 * ZERO uses zero. Other values give 0.
 */
private double calcOrigin(double minB, double maxB) {
    double temp = 0.0;

	if (parent.origin.isDefault) {

	    switch (parent.originPlacement.value) {
	    case JCAxis.AUTOMATIC:
		if (minB <= 0 && maxB >= 0) {
		    temp = 0.0;
		    break;
		}
		temp = minB;
		break;
	    case JCAxis.MIN:
		temp = minB;
		break;
	    case JCAxis.MAX:
		temp = maxB;
		break;
	    case JCAxis.ZERO: 
		temp = 0.0;
		break;
	    default:
		break;
	    }
	} 
    return temp;
}

}
