package jclass.chart;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/** The interactive jobs of the chart, driven by AWT events on a shown chart. */
public class ChartActionsTest {

    ChartJobsTest jobs = new ChartJobsTest();

    @After
    public void close() {
	jobs.close();
    }

    JCChart shown(int type) throws Exception {
	return jobs.show(jobs.chart(type, ChartJobsTest.DATA));
    }

    static void send(Component c, AWTEvent e) throws Exception {
	ChartJobsTest.edt(() -> c.dispatchEvent(e));
    }

    static void mouse(Component c, int id, int mods, Point p) throws Exception {
	send(c, new MouseEvent(c, id, System.currentTimeMillis(), mods | InputEvent.BUTTON1_DOWN_MASK,
			       p.x, p.y, 1, false, MouseEvent.BUTTON1));
    }

    static void key(Component c, char k) throws Exception {
	send(c, new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
			     KeyEvent.getExtendedKeyCodeForChar(k), k));
    }

    /** The chart area point (local coordinates) where data x, y is drawn. */
    static Point local(ChartDataView dv, double x, double y) {
	Point p = dv.dataCoordToCoord(x, y);
	Point loc = dv.chart.getChartArea().getLocation();
	return new Point(p.x - loc.x, p.y - loc.y);
    }

    static void drag(Component c, int mods, Point from, Point to) throws Exception {
	mouse(c, MouseEvent.MOUSE_PRESSED, mods, from);
	mouse(c, MouseEvent.MOUSE_DRAGGED, mods, new Point((from.x + to.x) / 2, (from.y + to.y) / 2));
	mouse(c, MouseEvent.MOUSE_DRAGGED, mods, to);
	mouse(c, MouseEvent.MOUSE_RELEASED, mods, to);
    }

    static EventTrigger trigger(JCChart c, int mods, int action) {
	EventTrigger t = c.addTrigger();
	t.setModifiers(mods);
	t.setAction(action);
	return t;
    }

    /** Chart labels attached to nothing, a coordinate, a data coordinate and a data index; dwell labels; value labels. */
    @Test
    public void labels() throws Exception {
	JCChartLabel dwell = new JCChartLabel("dwell", false);
	Component[] area = {null};
	ChartJobsTest.edt(() -> {
	    JCChart c = shown(JCChart.PLOT);
	    ChartDataView dv = c.getDataView(0);
	    JCChartLabel none = new JCChartLabel("none", false), coord = new JCChartLabel("coord", false);
	    JCChartLabel data = new JCChartLabel("data", false), index = new JCChartLabel("index", false);
	    none.setAttachMethod(JCChartLabel.ATTACH_NONE);
	    coord.setCoord(new Point(100, 100));
	    coord.setAnchor(JCChartLabel.NORTHEAST);
	    data.setAttachMethod(JCChartLabel.ATTACH_DATACOORD);
	    data.setDataCoord(new JCDataCoord(3, 30));
	    index.setAttachMethod(JCChartLabel.ATTACH_DATAINDEX);
	    index.setDataIndex(new JCDataIndex(2, dv.getSeries(1), 1));
	    index.setOffset(new Point(5, -5));
	    JCChartLabel[] all = {none, coord, data, index};
	    for (int i = 0; i < all.length; i++) c.addChartLabel(all[i]);
	    none.setLocation(7, 9);
	    JCAxis y = c.getChartArea().getYAxis(0);
	    y.setAnnotationMethod(JCAxis.VALUE_LABELS);
	    y.addValueLabel(new JCValueLabel(20, "Low"));
	    y.addValueLabel(new JCValueLabel(40, "High"));
	    jobs.validate();
	    jobs.render(c);

	    assertEquals(new Point(7, 9), none.getLocation());
	    Rectangle b = coord.getBounds();
	    assertEquals(new Point(100, 100 - b.height / 2 * 2), b.getLocation());
	    b = data.getBounds();
	    assertEquals(dv.dataCoordToCoord(3, 30), new Point(b.x + b.width / 2, b.y + b.height / 2));
	    b = index.getBounds();
	    Point p = c.unpick(2, dv.getSeries(1));
	    assertEquals(new Point(p.x + 5, p.y - 5), new Point(b.x + b.width / 2, b.y + b.height / 2));

	    Vector a = y.getAnnotations();
	    assertEquals(2, a.size());
	    assertEquals("Low", a.elementAt(0).toString());
	    ChartText low = ((JCValueLabel)a.elementAt(0)).getChartText();
	    assertEquals(y.toPixel(20), low.getTop() + low.getHeight() / 2, 1);

	    // a dwell label shows after its delay while the pointer rests on its point, under its hidden box
	    dwell.setAttachMethod(JCChartLabel.ATTACH_DATAINDEX);
	    dwell.setDataIndex(new JCDataIndex(3, dv.getSeries(0), 0));
	    dwell.setIsDwellLabel(true);
	    dwell.setDwellDelay(100);
	    c.addChartLabel(dwell);
	    assertFalse(dwell.isVisible());
	    area[0] = c.getChartArea();
	    mouse(area[0], MouseEvent.MOUSE_MOVED, 0, local(dv, 4, 45));
	    assertFalse(dwell.isVisible());
	});
	for (int i = 0; i < 50 && !dwell.isVisible(); i++) Thread.sleep(20);
	assertTrue(dwell.isVisible());
	mouse(area[0], MouseEvent.MOUSE_EXITED, 0, new Point(5, 5));
	assertFalse(dwell.isVisible());
    }

    /** A label attached to a coordinate is placed there also on a chart without data views. */
    @Test
    public void coordLabelWithoutDataView() throws Exception {
	ChartJobsTest.edt(() -> {
	    JCChart c = shown(JCChart.PLOT);
	    c.removeDataView(0);
	    JCChartLabel coord = new JCChartLabel("coord", false);
	    coord.setCoord(new Point(100, 100));
	    c.addChartLabel(coord);
	    jobs.validate();
	    jobs.render(c);
	    Rectangle b = coord.getBounds();
	    assertEquals(new Point(100, 100), new Point(b.x + b.width / 2, b.y + b.height / 2));
	});
    }

    /** Zoom, translate, rotate, edit and depth by trigger; the reset and cancel keys. */
    @Test
    public void mouseActions() throws Exception {
	ChartJobsTest.edt(() -> {
	    JCChart c = shown(JCChart.PLOT);
	    ChartDataView dv = c.getDataView(0);
	    JCChartArea area = c.getChartArea();
	    JCAxis x = dv.getXAxis(), y = dv.getYAxis();
	    trigger(c, EventTrigger.NONE, EventTrigger.ROTATE);
	    trigger(c, EventTrigger.SHIFT, EventTrigger.ZOOM);
	    trigger(c, EventTrigger.CTRL, EventTrigger.TRANSLATE);
	    trigger(c, EventTrigger.ALT, EventTrigger.EDIT);
	    trigger(c, EventTrigger.ALT | EventTrigger.SHIFT, EventTrigger.DEPTH);

	    drag(area, InputEvent.SHIFT_DOWN_MASK, local(dv, 2, 40), local(dv, 4, 10));
	    assertEquals(2, x.getMin(), 0.05);
	    assertEquals(4, x.getMax(), 0.05);
	    assertEquals(10, y.getMin(), 0.5);
	    assertEquals(40, y.getMax(), 0.5);
	    key(area, 'r');
	    assertEquals(1, x.getMin(), 0);
	    assertEquals(5, x.getMax(), 0);

	    // cancel: the release after 'c' zooms nothing
	    mouse(area, MouseEvent.MOUSE_PRESSED, InputEvent.SHIFT_DOWN_MASK, local(dv, 2, 40));
	    mouse(area, MouseEvent.MOUSE_DRAGGED, InputEvent.SHIFT_DOWN_MASK, local(dv, 3, 20));
	    key(area, 'c');
	    mouse(area, MouseEvent.MOUSE_RELEASED, InputEvent.SHIFT_DOWN_MASK, local(dv, 3, 20));
	    assertEquals(1, x.getMin(), 0);
	    assertEquals(5, x.getMax(), 0);

	    // translate: dragging left by a quarter of the plot moves the x range right by a quarter
	    Point from = local(dv, 4, 20);
	    drag(area, InputEvent.CTRL_DOWN_MASK, from, new Point(from.x - area.plotRect.width / 4, from.y));
	    assertEquals(2, x.getMin(), 0.1);
	    assertEquals(6, x.getMax(), 0.1);
	    key(area, 'r');
	    // a slow drag, a pixel at a time, pans too
	    int quarter = area.plotRect.width / 4;
	    mouse(area, MouseEvent.MOUSE_PRESSED, InputEvent.CTRL_DOWN_MASK, from);
	    for (int i = 1; i <= quarter; i++)
		mouse(area, MouseEvent.MOUSE_DRAGGED, InputEvent.CTRL_DOWN_MASK, new Point(from.x - i, from.y));
	    mouse(area, MouseEvent.MOUSE_RELEASED, InputEvent.CTRL_DOWN_MASK, new Point(from.x - quarter, from.y));
	    assertEquals(2, x.getMin(), 0.3);
	    key(area, 'r');

	    // edit: North's point 3 (30) is dragged up to 40
	    drag(area, InputEvent.ALT_DOWN_MASK, local(dv, 3, 30), local(dv, 3, 40));
	    assertEquals(40, dv.getSeries(0).getY(2), 0.5);

	    // depth: dragging up deepens the chart area; rotate turns a bar chart with depth
	    drag(area, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, new Point(100, 150), new Point(100, 120));
	    assertEquals(30, area.getDepth());
	    dv.setChartType(JCChart.BAR);
	    drag(area, 0, new Point(100, 100), new Point(60, 140));
	    assertTrue(area.getRotation() > 0);
	    assertTrue(area.getElevation() > 0);
	});
    }

    /** A press in the chart area gives it the keyboard focus, so a typed 'r' resets the axes. */
    @Test
    public void pressFocusesPart() throws Exception {
	JCChart c = shown(JCChart.PLOT);
	JCAxis x = c.getDataView(0).getXAxis();
	ChartJobsTest.edt(() -> c.zoom(2, 4, x, true));
	for (int i = 0; i < 100 && !jobs.frame.isFocused(); i++) Thread.sleep(20);   // on screen
	Point p = c.getChartArea().getLocationOnScreen();
	Robot r = new Robot();
	r.mouseMove(p.x + 50, p.y + 50);
	r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
	r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	for (int i = 0; i < 50 && !c.getChartArea().isFocusOwner(); i++) Thread.sleep(20);
	r.keyPress(KeyEvent.VK_R);
	r.keyRelease(KeyEvent.VK_R);
	for (int i = 0; i < 50 && x.getMin() != 1; i++) Thread.sleep(20);
	assertEquals(1, x.getMin(), 0);
    }

    /** The about box ('a') and the property frame (popup trigger with user changes allowed). */
    @Test
    public void aboutBoxAndPropertyFrame() throws Exception {
	JCChart c = shown(JCChart.PLOT);
	Component area = c.getChartArea();
	new Thread(() -> { try { key(area, 'a'); } catch (Exception e) { } }).start();
	Dialog about = null;
	for (int i = 0; i < 100 && about == null; i++) {
	    Thread.sleep(20);
	    for (Window w : Window.getWindows())
		if (w instanceof JCAboutBox && w.isVisible()) about = (Dialog)w;
	}
	assertNotNull(about);
	about.dispose();

	ChartJobsTest.edt(() -> {
	    c.setAllowUserChanges(true);
	    send(area, new MouseEvent(area, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
				      InputEvent.BUTTON3_DOWN_MASK, 20, 20, 1, true, MouseEvent.BUTTON3));
	    Frame props = null;
	    for (Window w : Window.getWindows())
		if (w instanceof PropertyFrame && w.isVisible()) props = (Frame)w;
	    assertNotNull(props);
	    assertTrue(((PropertyFrame)props).text.getText().indexOf("isBatched = false") >= 0);
	    props.dispose();
	});
    }

    /** Pick by trigger tells the pick listeners; unpick; chart listeners hear axis changes and paints. */
    @Test
    public void pickAndListeners() throws Exception {
	ChartJobsTest.edt(() -> {
	    JCChart c = shown(JCChart.PLOT);
	    ChartDataView dv = c.getDataView(0);
	    trigger(c, EventTrigger.CTRL | EventTrigger.SHIFT, EventTrigger.PICK);
	    trigger(c, EventTrigger.SHIFT, EventTrigger.ZOOM);
	    Vector picks = new Vector(), changes = new Vector(), paints = new Vector();
	    c.addPickListener(e -> picks.addElement(e.getPickResult()));
	    c.addChartListener(new JCChartListener() {
		public void changeChart(JCChartEvent e) { changes.addElement(e.getAxis()); }
		public void paintChart(JCChart ch) { paints.addElement(ch); }
	});
	Point p = c.unpick(3, dv.getSeries(1));
	assertEquals(dv.dataCoordToCoord(4, 35), p);
	Component area = c.getChartArea();
	Point loc = area.getLocation();
	mouse(area, MouseEvent.MOUSE_PRESSED, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK,
	      new Point(p.x - loc.x + 2, p.y - loc.y + 1));
	mouse(area, MouseEvent.MOUSE_RELEASED, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK,
	      new Point(p.x - loc.x + 2, p.y - loc.y + 1));
	assertEquals(1, picks.size());
	JCDataIndex idx = (JCDataIndex)picks.elementAt(0);
	assertEquals(3, idx.point);
	assertSame(dv.getSeries(1), idx.series);
	assertSame(dv, idx.dataView);
	assertTrue(idx.distance <= 3);
	assertEquals(idx, c.pick(p, dv));

	drag(area, InputEvent.SHIFT_DOWN_MASK, local(dv, 2, 40), local(dv, 4, 10));
	assertTrue(changes.contains(dv.getXAxis()) && changes.contains(dv.getYAxis()));
	jobs.render(c);
	assertTrue(paints.contains(c));
	});
    }

    /** A pick in the legend finds the view and series drawn there, past the gap between views. */
    @Test
    public void legendPick() throws Exception {
	ChartJobsTest.edt(() -> {
	    JCChart c = jobs.chart(JCChart.PLOT, ChartJobsTest.DATA);
	    ChartDataView costs = c.addDataView(1);
	    costs.setDataSource(new InputStreamDataSource(new java.io.ByteArrayInputStream(
		"name Costs\nseries East 1 2 3 4 5\n".getBytes())));
	    c.getLegend().setIsShowing(true);
	    jobs.show(c);
	    jobs.render(c);
	    JCLegend l = c.getLegend();
	    Point at = l.getLocation();	// the far end of the second view's first entry
	    at.translate(l.smallGap + l.colWidths[0] + l.betweenGap + l.colWidths[1] - 1,
			 l.smallGap + l.rowHeights[0] + l.rowHeights[1] / 2);
	    JCDataIndex idx = c.pick(at, null);
	    assertSame(costs, idx.dataView);
	    assertSame(costs.getSeries(0), idx.series);
	});
    }

    /** A new symbol style on a shown chart repaints it, as the chart listeners hear. */
    @Test
    public void newSymbolStyleRepaints() throws Exception {
	JCChart c = shown(JCChart.PLOT);
	Vector paints = new Vector();
	ChartJobsTest.edt(() -> c.addChartListener(new JCChartListener() {
		public void changeChart(JCChartEvent e) { }
		public void paintChart(JCChart ch) { paints.addElement(ch); }
	}));
	Thread.sleep(300);	// the first paints are over
	paints.removeAllElements();
	ChartJobsTest.edt(() -> c.getDataView(0).getChartStyle(0).setSymbolStyle(
	    new JCSymbolStyle(JCSymbolStyle.BOX, Color.red, 8)));
	for (int i = 0; i < 50 && paints.isEmpty(); i++) Thread.sleep(20);
	assertFalse(paints.isEmpty());
    }

    /** Triggers match on SHIFT, CTRL and ALT alone, the first match winning; bad triggers are refused. */
    @Test
    public void triggerRules() throws Exception {
	JCChart c = new JCChart();
	EventTrigger zoom = trigger(c, EventTrigger.SHIFT, EventTrigger.ZOOM);
	trigger(c, EventTrigger.SHIFT | InputEvent.META_MASK, EventTrigger.TRANSLATE);
	EventTrigger both = trigger(c, EventTrigger.SHIFT | EventTrigger.CTRL, EventTrigger.PICK);
	assertEquals(EventTrigger.SHIFT, c.getTrigger(1).getModifiers());
	assertSame(zoom, c.findMatchingTrigger(InputEvent.SHIFT_MASK | InputEvent.BUTTON1_MASK | InputEvent.META_MASK));
	assertSame(both, c.findMatchingTrigger(InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
	assertNull(c.findMatchingTrigger(InputEvent.ALT_MASK));
	c.setTrigger(0, null);
	assertEquals(EventTrigger.TRANSLATE, c.findMatchingTrigger(InputEvent.SHIFT_MASK).getAction());
	try {
	    zoom.setAction(6);
	    fail();
	} catch (IllegalArgumentException e) {
	}
	try {
	    c.setTrigger(5, null);
	    fail();
	} catch (IllegalArgumentException e) {
	}
    }

    /** Zoom limits: too narrow a range is ignored, reversed ends are swapped, a click zooms a small
     *  box around it, and a missing action axis leaves that direction alone. */
    @Test
    public void zoomRules() throws Exception {
	ChartJobsTest.edt(() -> {
	    JCChart c = shown(JCChart.PLOT);
	    ChartDataView dv = c.getDataView(0);
	    JCAxis x = dv.getXAxis(), y = dv.getYAxis();
	    c.zoom(3, 3.01, x, true);
	    assertTrue(x.min.isDefault);
	    c.zoom(4, 2, x, true);
	    assertEquals(2, x.getMin(), 0);
	    assertEquals(4, x.getMax(), 0);
	    c.reset();

	    JCChartArea area = c.getChartArea();
	    trigger(c, EventTrigger.SHIFT, EventTrigger.ZOOM);
	    Point p = local(dv, 3, 25);	// released 2 pixels on: a box of 10 pixels around the release
	    Rectangle r = area.getDrawingArea();
	    double lo = x.toData(p.x - 8 - r.x), hi = x.toData(p.x + 12 - r.x);
	    drag(area, InputEvent.SHIFT_DOWN_MASK, p, new Point(p.x + 2, p.y + 2));
	    assertEquals(lo, x.getMin(), 1e-9);
	    assertEquals(hi, x.getMax(), 1e-9);
	    c.reset();

	    area.setVertActionAxis(null);
	    drag(area, InputEvent.SHIFT_DOWN_MASK, local(dv, 2, 40), local(dv, 4, 10));
	    assertEquals(2, x.getMin(), 0.05);
	    assertEquals(4, x.getMax(), 0.05);
	    assertTrue(y.min.isDefault && y.max.isDefault);
	});
    }
}
