package jclass.chart;

import java.awt.Graphics;

/**
 * A custom symbol shape: draws itself centred on x, y within size pixels.
 */
public interface JCShape {
    public void draw(Graphics g, int x, int y, int size);
}
