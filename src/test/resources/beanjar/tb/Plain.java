/*
 * A serializable non-visual bean: boolean on is read through isOn, char mark has get and set, and
 * edge and fill are read-only colors.
 */
package tb;

public class Plain implements java.io.Serializable {
    private boolean on = true;
    private char mark = 'x';
    public boolean isOn() { return on; }
    public void setOn(boolean on) { this.on = on; }
    public char getMark() { return mark; }
    public void setMark(char mark) { this.mark = mark; }
    public java.awt.Color getEdge() { return null; }
    public java.awt.Color getFill() { return java.awt.Color.red; }
}
