/*
 * A Canvas bean with int level, String caption and String[] marks properties through plain get/set
 * pairs, a fixed 60x15 preferred size and one listener slot: adding replaces the held listener,
 * and removing clears it whatever listener is passed.
 */
package tb;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.TooManyListenersException;

public class Gauge extends Canvas {
    private int level = 3;
    private String caption = "Hi";
    private String[] marks = { "low", "high" };
    private ActionListener listener;

    public int getLevel() { return level; }
    public void setLevel(int level) throws IllegalArgumentException { this.level = level; }
    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public String[] getMarks() { return marks; }
    public void setMarks(String[] marks) { this.marks = marks; }
    public Dimension getPreferredSize() { return new Dimension(60, 15); }
    public void addActionListener(ActionListener l) throws TooManyListenersException { listener = l; }
    public void removeActionListener(ActionListener l) { listener = null; }
}
