/*
 * A chart canvas that shows one text label and sizes itself around it. recalc measures the label
 * and adds highlight, shadow and insets on both sides, unless an explicit width or height is set.
 * It then lays the label out inside that border, resizes, and clears the change flags.
 * preferredSize calls recalc before copying the cached size, so every size query first brings the
 * layout up to date.
 */
package jclass.chart;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import jclass.bwt.JCComponent;

/** 
 * A basic Chart object suitable for titles, footnotes, and so forth.
 * A JCTitle is a ChartCanvas that holds a single text label. Its preferred
 * size encloses the text unless a width or height has been set.
 * <DL><DT><B>See also:</B><DD> JCAxis, ChartCanvas, ChartDataView, JChart
 */

public class JCTitle extends ChartCanvas {

    ChartText label;

    /**
     * Constructs a JCTitle object.
     */
    public JCTitle() {
        // Starts hidden, so recalc and paintComponent skip their work while isShowing stays false.
        isShowing = false;
        label = new ChartText();
        label.setParent(this);
    }

    public ChartText getLabel() {
        return label;
    }

    public String getText() {
        return label.getText();
    }

    public void setText(String s) {
        label.setText(s, true);
    }
    
    public int getAdjust() {
        return label.getAdjust();
    }

    public synchronized void setAdjust(int a) {
        label.setAdjust(a);
    }

    public void paintComponent(Graphics g) {
        if (!isShowing)
            return;
        // Painting goes through a copy of the graphics context, and the copy is disposed
        // afterwards.
        Graphics g2 = g.create();
        super.paintComponent(g2);
        label.draw(g2);
        if (g2 != null)
            g2.dispose();
    }

    /**
     * A change is pending when either the canvas flag or the label's own flag is set.
     */
    public boolean getChanged() {
        if (changed || label.getChanged())
            return true;
        else
            return false;
    }

    public void setChanged(boolean f) {
        label.setChanged(f, false);
        super.setChanged(f);
    }

    /**
     * With internal true this goes through the one-argument form, which also calls
     * super.setChanged; otherwise only the local and label flags change.
     */
    public void setChanged(boolean f, boolean internal) {
        if (internal) {
            setChanged(f);
            return;
        } else {
            label.setChanged(f, false);
            changed = f;
        }
    }

    public void recalc() {
        if (!getChanged())
            return;
        // The returned size is discarded; the call is made only for what it updates.
        super.preferredSize();
        if (!isShowing) {
            // A hidden title clears its flags without measuring, so ps keeps whatever the
            // superclass left in it.
            setChanged(false);
            return;
        }

        // hl applies on each side, hence the 2*hl below.
        int hl = super.getHighlightThickness() +
            super.getShadowThickness();
        Insets ins = super.getInsets();
        label.recalc();
        if (!cc_width.isDefault)
            ps.width = cc_width.value;
        else {
            // Example: label width 80, hl 3, insets 2 and 2 gives 80 + 6 + 4 = 90.
            ps.width = label.getWidth();
            ps.width += 2*hl + ins.left + ins.right;
        }
        if (!cc_height.isDefault)
            ps.height = cc_height.value;
        else {
            ps.height = label.getHeight();
            ps.height += 2*hl + ins.top + ins.bottom;
        }
        // The label gets the interior: the preferred size minus the border on both sides.
        label.reshape(0, 0, 
                       ps.width - 2*hl - ins.left - ins.right,
                       ps.height - 2*hl - ins.top - ins.bottom);
	super.resize(ps.width, ps.height);
        setChanged(false);
        needsRepaint = true;
    }

    public Dimension preferredSize() {
        recalc();
        return new Dimension(ps);
    }
    
}
