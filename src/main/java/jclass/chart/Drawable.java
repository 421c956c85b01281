package jclass.chart;

import java.awt.Graphics;

/**
 * An object that draws itself.
 */
public interface Drawable {
    public void draw(Graphics g);
}
