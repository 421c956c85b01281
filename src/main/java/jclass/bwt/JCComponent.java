package jclass.bwt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * The base of the jclass components: a lightweight Component with a border
 * (shadow_type, shadow thickness and a highlight around it), insets, a
 * drawing area inside them and optional double buffering. paint() draws the
 * border, then calls paintComponent(). Mouse and key events that reach the
 * component are also handed to the 1.0 handlers (mouseDown, mouseDrag,
 * mouseUp, mouseMove, mouseExit, keyDown) with component-local coordinates;
 * a press gives the component the keyboard focus.
 */
public class JCComponent extends Component implements JCSerializable {

    protected int highlight = 0;
    protected int shadow = 0;
    protected int shadow_type = 0;
    protected Insets insets = new Insets(0, 0, 0, 0);
    protected boolean double_buffer = false;
    protected Color highlight_color;

    public JCComponent() {
	enableEvents(java.awt.AWTEvent.MOUSE_EVENT_MASK | java.awt.AWTEvent.MOUSE_MOTION_EVENT_MASK
		     | java.awt.AWTEvent.KEY_EVENT_MASK);
    }

    public void setInsets(Insets i) {
	insets = (Insets)i.clone();
    }

    public Insets getInsets() {
	return (Insets)insets.clone();
    }

    public int getHighlightThickness() {
	return highlight;
    }

    public int getShadowThickness() {
	return shadow;
    }

    /** The bounds, less highlight, shadow and insets, in local coordinates. */
    public Rectangle getDrawingArea() {
	int b = highlight + shadow;
	Dimension d = size();
	return new Rectangle(b + insets.left, b + insets.top,
			     Math.max(0, d.width - 2*b - insets.left - insets.right),
			     Math.max(0, d.height - 2*b - insets.top - insets.bottom));
    }

    public void setDoubleBuffer(boolean b) {
	double_buffer = b;
    }

    public boolean getDoubleBuffer() {
	return double_buffer;
    }

    public void setCursor(int type) {
	setCursor(Cursor.getPredefinedCursor(type));
    }

    /** Turns on the delivery of the given AWT 1.1 events. */
    public void enable11Events(long mask) {
	enableEvents(mask);
    }

    /** Reads the component's applet parameters; the base reads none. */
    protected void getParameters() {
    }

    public int preferredWidth() {
	return 0;
    }

    public int preferredHeight() {
	return 0;
    }

    /** The preferred width and height plus border and insets. */
    public Dimension preferredSize() {
	int b = 2 * (highlight + shadow);
	return new Dimension(preferredWidth() + b + insets.left + insets.right,
			     preferredHeight() + b + insets.top + insets.bottom);
    }

    public Dimension minimumSize() {
	return preferredSize();
    }

    public void update(Graphics g) {
	paint(g);
    }

    public void paint(Graphics g) {
	Dimension d = size();
	if (d.width <= 0 || d.height <= 0) return;
	Image buf = double_buffer && isDisplayable() ? createImage(d.width, d.height) : null;
	Graphics gc = (buf != null) ? buf.getGraphics() : g;
	if (buf != null) {
	    Color bg = getBackground();
	    gc.setColor(bg != null ? bg : Color.lightGray);
	    gc.fillRect(0, 0, d.width, d.height);
	    gc.setFont(g.getFont());
	    gc.setColor(g.getColor());
	}
	drawBorder(gc);
	paintComponent(gc);
	if (buf != null) {
	    gc.dispose();
	    g.drawImage(buf, 0, 0, null);
	}
    }

    /** Draws the highlight and the shadow border. */
    protected void drawBorder(Graphics g) {
	Dimension d = size();
	Color bg = getBackground();
	if (highlight > 0) {
	    g.setColor(highlight_color != null ? highlight_color : (bg != null ? bg : Color.lightGray));
	    for (int i = 0; i < highlight; i++)
		g.drawRect(i, i, d.width - 1 - 2*i, d.height - 1 - 2*i);
	}
	BWTUtil.drawBorder(g, shadow_type, shadow, highlight, highlight,
			   d.width - 2*highlight, d.height - 2*highlight,
			   bg != null ? bg : Color.lightGray,
			   getForeground() != null ? getForeground() : Color.black);
    }

    /** Draws the contents; the base draws none. */
    public void paintComponent(Graphics g) {
    }

    static Event toEvent(Object target, java.awt.event.InputEvent e, int id, int x, int y, int key) {
	Event ev = new Event(target, e.getWhen(), id, x, y, key, e.getModifiers() & 0xF);
	if (e instanceof MouseEvent) ev.clickCount = ((MouseEvent)e).getClickCount();
	return ev;
    }

    protected void processMouseEvent(MouseEvent e) {
	super.processMouseEvent(e);
	int x = e.getX(), y = e.getY();
	switch (e.getID()) {
	case MouseEvent.MOUSE_PRESSED:
	    requestFocus();
	    mouseDown(toEvent(this, e, Event.MOUSE_DOWN, x, y, 0), x, y);
	    break;
	case MouseEvent.MOUSE_RELEASED:
	    mouseUp(toEvent(this, e, Event.MOUSE_UP, x, y, 0), x, y);
	    break;
	case MouseEvent.MOUSE_ENTERED:
	    mouseEnter(toEvent(this, e, Event.MOUSE_ENTER, x, y, 0), x, y);
	    break;
	case MouseEvent.MOUSE_EXITED:
	    mouseExit(toEvent(this, e, Event.MOUSE_EXIT, x, y, 0), x, y);
	    break;
	}
    }

    protected void processMouseMotionEvent(MouseEvent e) {
	super.processMouseMotionEvent(e);
	int x = e.getX(), y = e.getY();
	if (e.getID() == MouseEvent.MOUSE_DRAGGED)
	    mouseDrag(toEvent(this, e, Event.MOUSE_DRAG, x, y, 0), x, y);
	else if (e.getID() == MouseEvent.MOUSE_MOVED)
	    mouseMove(toEvent(this, e, Event.MOUSE_MOVE, x, y, 0), x, y);
    }

    protected void processKeyEvent(KeyEvent e) {
	super.processKeyEvent(e);
	if (e.getID() != KeyEvent.KEY_PRESSED) return;
	int key = (e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) ? e.getKeyChar() : e.getKeyCode();
	keyDown(toEvent(this, e, Event.KEY_PRESS, 0, 0, key), key);
    }
}
