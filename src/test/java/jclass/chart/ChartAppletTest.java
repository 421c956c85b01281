/*
 * Tests that a JCChart built with an applet reads its data, styles, layout, zoom trigger and axis
 * settings from the applet's parameters, and that values it cannot read leave the defaults. The
 * Browser stub supplies the parameters and records each page the applet context is asked to show.
 * The first test shows the applet in a Frame and renders it. It then finds a blue pixel inside the
 * header's bounds and clicks there, expecting exactly one shown URL, resolved against the stub's
 * base.
 */
package jclass.chart;

import static org.junit.Assert.*;

import java.applet.*;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.util.*;

import org.junit.After;
import org.junit.Test;

/** A chart read from its applet's parameters; a link in its header shown through the applet context. */
public class ChartAppletTest {

    /** Plays the browser: hands the applet its parameters and records the pages it shows. */
    static class Browser implements AppletStub, AppletContext {
	/**
	 * Parameter name to string value; getParameter gives null for any name not put here.
	 */
	Hashtable params = new Hashtable();
	/**
	 * Every URL passed to either showDocument overload, in call order.
	 */
	Vector shown = new Vector();
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return getCodeBase(); }
	public URL getCodeBase() {
	    // The URL constructor throws a checked exception, so it is caught here and turned into a
	    // null return.
	    try { return new URL("http://charts.test/page/"); } catch (Exception e) { return null; }
	}
	public String getParameter(String name) { return (String)params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int w, int h) { }
	public AudioClip getAudioClip(URL u) { return null; }
	public Image getImage(URL u) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return new Vector<Applet>().elements(); }
	public void showDocument(URL u) { shown.addElement(u); }
	public void showDocument(URL u, String target) { shown.addElement(u); }
	public void showStatus(String s) { }
	public void setStream(String key, InputStream s) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return new Vector<String>().iterator(); }
    }

    Frame frame;

    @After
    public void close() {
	if (frame != null) frame.dispose();
    }

    @Test
    public void chartFromParameters() throws Exception {
	Browser b = new Browser();
	String[] p = {
	    "data", "name Sales\nlabels Q1 Q2 Q3\nseries North 10 20 30\nseries South 5 15 25",
	    "data.chartType", "BAR",
	    "data.series2.fill.color", "#00ff00",
	    "zoomTrigger", "SHIFT",
	    "header.text", "Quarterly [HREF=sales.html]sales[/HREF]",
	    "header.isShowing", "true",
	    "footer.text", "Footer", "footer.isShowing", "true",
	    "legend.isShowing", "true", "legend.anchor", "SOUTH",
	    "chartArea.depth", "15",
	    "xaxis.annotationMethod", "POINT_LABELS",
	    "yaxis.max", "40", "yaxis.title.text", "Units", "yaxis.gridIsShowing", "true"};
	// Names and values alternate in p, so it steps by two and p must have an even length.
	for (int i = 0; i < p.length; i += 2) b.params.put(p[i], p[i + 1]);
	Applet applet = new Applet();
	// The stub must be set before the JCChart constructor, which reads the parameters at
	// construction, as the second test's assertions show.
	applet.setStub(b);
	// One-element arrays let the event-thread lambda hand the chart and its image back to the test
	// thread.
	JCChart[] chart = {null};
	BufferedImage[] img = {null};
	ChartJobsTest.edt(() -> {
	    JCChart c = chart[0] = new JCChart(applet, "chart");
	    c.setFont(new Font("Dialog", Font.PLAIN, 12));
	    applet.setLayout(new BorderLayout());
	    applet.add(c);
	    frame = new Frame("applet");
	    frame.add(applet);
	    frame.setSize(520, 380);
	    frame.setVisible(true);
	    frame.validate();
	    // Rendered after validate, so the header bounds used below match the pixels in this image.
	    img[0] = ChartJobsTest.render(c);
	});
	JCChart c = chart[0];
	ChartDataView dv = c.getDataView(0);
	assertEquals(JCChart.BAR, dv.getChartType());
	assertEquals("Sales", dv.getName());
	assertEquals(2, dv.getNumSeries());
	assertEquals(Color.green, dv.getChartStyle(1).getFillColor());
	assertEquals("Quarterly sales", c.getHeader().getLabel().getRealContents().getString());
	assertTrue(c.getFooter().getIsShowing() && c.getLegend().getIsShowing());
	assertEquals(JCLegend.SOUTH, c.getLegend().getAnchor());
	assertEquals(15, c.getChartArea().getDepth());
	assertEquals(EventTrigger.SHIFT, c.getTrigger(0).getModifiers());
	assertEquals(EventTrigger.ZOOM, c.getTrigger(0).getAction());
	JCAxis x = dv.getXAxis(), y = dv.getYAxis();
	assertEquals("Q1", x.getAnnotations().elementAt(0).toString());
	assertEquals(40, y.getMax(), 0);
	assertEquals("Units", y.getTitle().getText());
	assertTrue(y.getGridIsShowing());
	Rectangle l = c.getLegend().getBounds(), a = c.getChartArea().getBounds();
	// With the legend anchored SOUTH, it must start at or below the chart area's bottom edge.
	assertTrue(l.y >= a.y + a.height);

	// the link is drawn in blue in the header; a click on it shows its page
	Rectangle h = c.getHeader().getBounds();
	Point link = null;
	// The image uses the chart's coordinates, but the point is kept relative to the header,
	// because the mouse events below go to the header component itself.
	for (int px = h.x; px < h.x + h.width && link == null; px++)
	    for (int py = h.y; py < h.y + h.height && link == null; py++)
		if (img[0].getRGB(px, py) == Color.blue.getRGB()) link = new Point(px - h.x, py - h.y);
	assertNotNull(link);
	Component header = c.getHeader();
	// Move, press and release at one point act as a single click on the link.
	ChartActionsTest.mouse(header, MouseEvent.MOUSE_MOVED, 0, link);
	ChartActionsTest.mouse(header, MouseEvent.MOUSE_PRESSED, 0, link);
	ChartActionsTest.mouse(header, MouseEvent.MOUSE_RELEASED, 0, link);
	assertEquals(1, b.shown.size());
	assertEquals(new URL("http://charts.test/page/sales.html"), b.shown.elementAt(0));
    }

    /** Parameters that can't be read leave the settings as they were. */
    @Test
    public void badParametersKeepDefaults() throws Exception {
	Browser b = new Browser();
	String[] p = {"data", "series A 1 x", "data.chartType", "DONUT", "yaxis.max", "lots",
		      "header.isShowing", "maybe", "legend.anchor", "UP", "zoomTrigger", "HYPER"};
	for (int i = 0; i < p.length; i += 2) b.params.put(p[i], p[i + 1]);
	Applet applet = new Applet();
	applet.setStub(b);
	JCChart c = new JCChart(applet, "chart");
	ChartDataView dv = c.getDataView(0);
	// The data line cannot be read, so no series are loaded.
	assertEquals(0, dv.getNumSeries());
	// Each unreadable value keeps its default: PLOT type, a y maximum of 100, a hidden header, an
	// EAST legend and no trigger modifiers.
	assertEquals(JCChart.PLOT, dv.getChartType());
	assertEquals(100, dv.getYAxis().getMax(), 0);
	assertFalse(c.getHeader().getIsShowing());
	assertEquals(JCLegend.EAST, c.getLegend().getAnchor());
	assertEquals(EventTrigger.NONE, c.getTrigger(0).getModifiers());
    }
}
