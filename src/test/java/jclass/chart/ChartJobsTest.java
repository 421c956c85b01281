package jclass.chart;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;

import org.junit.After;
import org.junit.Test;

/** The drawing jobs of the chart: each renders a chart shown in a Frame and checks what was drawn. */
public class ChartJobsTest {

    static final String DATA = "name Sales\nlabels Q1 Q2 Q3 Q4 Q5\n"
	+ "series North 10 25 30 45 20\nseries South 5 15 25 35 12\n";

    Frame frame;

    @After
    public void close() {
	if (frame != null) frame.dispose();
    }

    JCChart chart(int type, String data) throws IOException {
	JCChart c = new JCChart(type);
	c.getDataView(0).setDataSource(new InputStreamDataSource(new ByteArrayInputStream(data.getBytes())));
	c.setFont(new Font("Dialog", Font.PLAIN, 12));
	c.setBackground(Color.white);
	c.setForeground(Color.black);
	return c;
    }

    interface Body {
	void run() throws Exception;
    }

    /** Runs b on the event thread, where the chart is built, changed and drawn. */
    static void edt(Body b) throws Exception {
	if (EventQueue.isDispatchThread()) {
	    b.run();
	    return;
	}
	Throwable[] t = {null};
	EventQueue.invokeAndWait(() -> {
	    try {
		b.run();
	    } catch (Throwable e) {
		t[0] = e;
	    }
	});
	if (t[0] instanceof Error) throw (Error)t[0];
	if (t[0] != null) throw (Exception)t[0];
    }

    JCChart show(JCChart c) throws Exception {
	edt(() -> {
		frame = new Frame("chart");
		frame.add(c);
		frame.setSize(520, 380);
		frame.setVisible(true);
		frame.validate();
	});
	return c;
    }

    void validate() {
	frame.validate();
    }

    static BufferedImage render(Component c) {
	BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
	Graphics g = img.getGraphics();
	g.setColor(Color.white);
	g.fillRect(0, 0, img.getWidth(), img.getHeight());
	c.printAll(g);
	g.dispose();
	return img;
    }

    static Color at(BufferedImage img, Point p) {
	return new Color(img.getRGB(p.x, p.y));
    }

    /** Whether c is drawn within one pixel of p. */
    static boolean near(BufferedImage img, Point p, Color c) {
	for (int dx = -1; dx <= 1; dx++)
	    for (int dy = -1; dy <= 1; dy++)
		if (img.getRGB(p.x + dx, p.y + dy) == c.getRGB()) return true;
	return false;
    }

    /** Plot and scatter charts with axes, annotations, grid and hole values. */
    @Test
    public void plotAndScatter() throws Exception {
	edt(() -> {
	    JCChart c = show(chart(JCChart.PLOT, DATA + "series West 8 -1 9 7 6\nhole -1\n"));
	    JCAxis y = c.getChartArea().getYAxis(0);
	    y.setGridIsShowing(true);
	    c.getChartArea().getPlotArea().setBackground(Color.white);
	    validate();
	    BufferedImage img = render(c);
	    assertEquals(0.0, y.getMin(), 0);
	    assertEquals(50.0, y.getMax(), 0);
	    assertEquals("50", y.getAnnotations().lastElement().toString());
	    ChartDataView dv = c.getDataView(0);
	    Color north = dv.getChartStyle(0).getLineColor();
	    Point p0 = c.unpick(0, dv.getSeries(0)), p1 = c.unpick(1, dv.getSeries(0));
	    assertEquals(north, at(img, p0));
	    Point mid = new Point((p0.x + p1.x) / 2, (p0.y + p1.y) / 2);
	    assertTrue(near(img, mid, north));
	    // a grid line at 40, away from the data
	    Point g40 = dv.dataCoordToCoord(1.5, 40);
	    assertEquals(Color.gray, at(img, g40));
	    // no West symbol or line at the hole
	    assertNull(c.unpick(1, dv.getSeries(2)));
	    Color west = dv.getChartStyle(2).getLineColor();
	    Point top = dv.dataCoordToCoord(2, 50), bottom = dv.dataCoordToCoord(2, 0);
	    for (int py = top.y; py <= bottom.y; py++)
		assertNotEquals(west, new Color(img.getRGB(top.x, py)));

	    dv.setChartType(JCChart.SCATTER_PLOT);
	    validate();
	    img = render(c);
	    assertEquals(north, at(img, c.unpick(0, dv.getSeries(0))));
	    assertFalse(near(img, mid, north));
	});
    }

    /** Bar charts, flat, in 3D and stacked in 3D. */
    @Test
    public void barCharts() throws Exception {
	edt(() -> {
	    JCChart c = show(chart(JCChart.BAR, DATA));
	    ChartDataView dv = c.getDataView(0);
	    BufferedImage img = render(c);
	    Color north = dv.getChartStyle(0).getFillColor();
	    Point top = c.unpick(3, dv.getSeries(0));
	    assertEquals(north, at(img, new Point(top.x, top.y + 5)));
	    assertEquals(1.0, ((JCValueLabel)dv.getXAxis().getAnnotations().firstElement()).getValue(), 0);

	    JCChartArea area = c.getChartArea();
	    area.setDepth(20);
	    area.setElevation(20);
	    area.setRotation(20);
	    validate();
	    img = render(c);
	    assertTrue(area.deltaX > 0 && area.deltaY < 0);
	    top = c.unpick(3, dv.getSeries(0));
	    // the top face rises behind the front face in a lighter shade
	    Point face = new Point(top.x + area.deltaX / 2, top.y + area.deltaY / 2);
	    assertEquals(north.brighter(), at(img, face));

	    dv.setChartType(JCChart.STACKING_BAR);
	    validate();
	    img = render(c);
	    // stacks in 3D are drawn flat at the y axis' scale: its top label sits at its value
	    JCAxis y = dv.getYAxis();
	    JCValueLabel v = (JCValueLabel)y.getAnnotations().lastElement();
	    assertEquals(y.toPixel(v.getValue()), v.getChartText().getTop() + v.getChartText().getHeight() / 2, 1);
	    // point 3: South (35) at the bottom, North (45) on top of it up to 80
	    Point stack = c.unpick(3, dv.getSeries(0));
	    assertEquals(dv.dataCoordToCoord(4, 80).y, stack.y, 1);
	    assertEquals(north, at(img, dv.dataCoordToCoord(4, 60)));
	    assertEquals(dv.getChartStyle(1).getFillColor(), at(img, dv.dataCoordToCoord(4, 20)));
	});
    }

    /** A pie chart whose small slices make an "Other" slice, shown in the legend. */
    @Test
    public void pieWithOther() throws Exception {
	edt(() -> {
	    JCChart c = chart(JCChart.PIE, "series A 50 10\nseries B 40 10\nseries C 4 10\nseries D 3 10\n");
	    ChartDataView dv = c.getDataView(0);
	    dv.getPieChartFormat().setMinSlices(1);
	    c.getLegend().setIsShowing(true);
	    show(c);
	    BufferedImage img = render(c);
	    PieData pie = ((PieChartInfo)dv.getTransientData()).data[0];
	    assertEquals(3, pie.num_slices_pie);
	    assertEquals(2, pie.other_slice);
	    assertEquals(1, ((PieChartInfo)dv.getTransientData()).data[1].other_slice + 2);
	    Color other = dv.getPieChartFormat().getOtherStyle().getFillColor();
	    assertEquals(other, at(img, c.unpick(dv, 0, JCPieChartFormat.OTHER_SLICE)));
	    assertEquals(dv.getChartStyle(0).getFillColor(), at(img, c.unpick(0, dv.getSeries(0))));
	    // the legend shows the Other entry in its colour
	    Rectangle lb = c.getLegend().getBounds();
	    boolean found = false;
	    for (int x = lb.x; x < lb.x + lb.width && !found; x++)
		for (int y = lb.y; y < lb.y + lb.height && !found; y++)
		    found = other.getRGB() == img.getRGB(x, y);
	    assertTrue(found);
	});
    }

    /** Header, footer and legend laid out around the chart area, with margins. */
    @Test
    public void layoutAroundChartArea() throws Exception {
	edt(() -> {
	    JCChart c = chart(JCChart.PLOT, DATA);
	    c.getHeader().setText("Sales by quarter");
	    c.getHeader().setIsShowing(true);
	    c.getFooter().setText("Footer");
	    c.getFooter().setIsShowing(true);
	    c.getLegend().setIsShowing(true);
	    show(c);
	    Rectangle h = c.getHeader().getBounds(), f = c.getFooter().getBounds();
	    Rectangle l = c.getLegend().getBounds(), a = c.getChartArea().getBounds();
	    assertTrue(h.y + h.height <= a.y && a.y + a.height <= f.y);
	    assertTrue(a.x + a.width <= l.x);
	    assertTrue(h.width > 0 && l.height > 0);

	    c.getLegend().setAnchor(JCLegend.NORTH);
	    c.setLeftMargin(60);
	    validate();
	    l = c.getLegend().getBounds();
	    a = c.getChartArea().getBounds();
	    assertTrue(l.y + l.height <= a.y && l.y > h.y);
	    assertTrue(a.x >= 60);
	    // a second margin change in a row is laid out too
	    c.setTopMargin(40);
	    c.setLeftMargin(80);
	    assertTrue(c.getChartArea().getX() >= 80);
	});
    }

    /** A chart label added before the chart is shown hears each paint once, and none once removed. */
    @Test
    public void chartLabelToldOnce() throws Exception {
	int[] paints = {0};
	JCChartLabel l = new JCChartLabel("label", false) {
	    public void paintChart(JCChart chart) { paints[0]++; }
	};
	edt(() -> {
	    JCChart c = chart(JCChart.PLOT, DATA);
	    c.addChartLabel(l);
	    show(c);
	    paints[0] = 0;
	    render(c);
	    assertEquals(1, paints[0]);
	    c.removeChartLabel(l);
	    render(c);
	    assertEquals(1, paints[0]);
	});
    }

    /** A null data view is refused, and the chart keeps drawing its views. */
    @Test
    public void nullDataViewRefused() throws Exception {
	edt(() -> {
	    JCChart c = show(chart(JCChart.PLOT, DATA));
	    try {
		c.setDataView(1, null);
		fail();
	    } catch (IllegalArgumentException e) {
	    }
	    c.invalidate();
	    validate();
	    BufferedImage img = render(c);
	    assertEquals(1, c.getDataView().length);
	    ChartDataView dv = c.getDataView(0);
	    assertEquals(dv.getChartStyle(0).getLineColor(), at(img, c.unpick(0, dv.getSeries(0))));
	});
    }

    /** Snapshot and print draw the chart; JCVersion.main prints the version. */
    @Test
    public void snapshotPrintAndVersion() throws Exception {
	edt(() -> {
	    JCChart c = show(chart(JCChart.BAR, DATA));
	    Image snap = c.snapshot();
	    BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
	    img.getGraphics().drawImage(snap, 0, 0, null);
	    ChartDataView dv = c.getDataView(0);
	    Point top = c.unpick(3, dv.getSeries(0));
	    assertEquals(dv.getChartStyle(0).getFillColor(), at(img, new Point(top.x, top.y + 5)));

	    PrintStream out = System.out;
	    ByteArrayOutputStream b = new ByteArrayOutputStream();
	    System.setOut(new PrintStream(b));
	    try {
		JCVersion.main(new String[0]);
	    } finally {
		System.setOut(out);
	    }
	    assertEquals(JCVersion.getVersionString(), b.toString().trim());
	    assertTrue(b.toString().trim().endsWith(" 1.0.5"));
	});
    }
}
