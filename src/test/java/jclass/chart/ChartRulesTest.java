package jclass.chart;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

/** The axis rules and the data format that the drawing jobs rest on. */
public class ChartRulesTest {

    static JCChart laidOut(String data) throws IOException {
	JCChart c = new JCChart(JCChart.PLOT);
	c.getDataView(0).setDataSource(new InputStreamDataSource(new ByteArrayInputStream(data.getBytes())));
	c.setFont(new Font("Dialog", Font.PLAIN, 12));
	c.setSize(400, 300);
	c.addNotify();
	c.doLayout();
	return c;
    }

    static String[] labels(JCAxis a) {
	String[] s = new String[a.getAnnotations().size()];
	for (int i = 0; i < s.length; i++) s[i] = a.getAnnotations().elementAt(i).toString();
	return s;
    }

    /** Bounds snap outward to the precision, which follows the range; set bounds are kept. */
    @Test
    public void automaticRangeAndPrecision() throws Exception {
	JCAxis y = laidOut("series A 3 47 12").getChartArea().getYAxis(0);
	assertEquals(0, y.getMin(), 0);
	assertEquals(50, y.getMax(), 0);
	assertEquals(-1, y.getPrecision());
	assertEquals("0", labels(y)[0]);

	JCChart c = laidOut("series A 0.12 0.47 0.3");
	y = c.getChartArea().getYAxis(0);
	assertEquals(1, y.getPrecision());
	assertEquals(0.1, y.getMin(), 1e-9);
	assertEquals(0.5, y.getMax(), 1e-9);
	assertTrue(labels(y)[0].startsWith("0.1"));

	y.setMin(0.2);
	c.doLayout();
	assertEquals(0.2, y.getMin(), 1e-9);
	assertEquals(0.5, y.getMax(), 1e-9);
	assertTrue(y.toPixel(0.2) > y.toPixel(0.5));
    }

    /** Time labels count time units from the time base; point labels sit at the x values. */
    @Test
    public void timeAndPointLabels() throws Exception {
	JCChart c = laidOut("x 0 1 2 3 4 5 6\nlabels a b c d e f g\nseries A 1 2 3 4 5 6 7");
	JCAxis x = c.getChartArea().getXAxis(0);
	x.setAnnotationMethod(JCAxis.TIME_LABELS);
	x.setTimeBase(new java.util.GregorianCalendar(2000, 0, 1).getTime());
	x.setTimeUnit(86400000L);
	x.setTimeFormat("MMM d");
	c.doLayout();
	String[] l = labels(x);
	assertEquals("Jan 1", l[0]);
	assertEquals("Jan 7", l[l.length - 1]);
	x.setAnnotationMethod(JCAxis.POINT_LABELS);
	c.doLayout();
	assertArrayEquals(new String[] {"a", "b", "c", "d", "e", "f", "g"}, labels(x));
	ChartText b = ((JCValueLabel)x.getAnnotations().elementAt(1)).getChartText();
	assertEquals(x.toPixel(1), b.getLeft() + b.getWidth() / 2, 1);
    }

    /** A logarithmic axis spans whole decades, annotated and spaced evenly per decade. */
    @Test
    public void logarithmicAxis() throws Exception {
	JCChart c = laidOut("x 1 2 3\nseries A 2 90 9000");
	JCAxis y = c.getChartArea().getYAxis(0);
	y.setIsLogarithmic(true);
	c.doLayout();
	assertEquals(1, y.getMin(), 0);
	assertEquals(10000, y.getMax(), 0);
	assertArrayEquals(new String[] {"1", "10", "100", "1000", "10000"}, labels(y));
	int d1 = y.toPixel(1) - y.toPixel(10), d2 = y.toPixel(100) - y.toPixel(1000);
	assertTrue(d1 > 0);
	assertEquals(d1, d2, 1);
	assertEquals(100, y.toData(y.toPixel(100)), 5);

	// below 1 each decade label carries its own decimals
	c = laidOut("x 1 2 3\nseries A 0.02 0.5 9");
	y = c.getChartArea().getYAxis(0);
	y.setIsLogarithmic(true);
	c.doLayout();
	assertArrayEquals(new String[] {"0.01", "0.1", "1", "10"}, labels(y));

	// a grid line on every decade, whatever grid spacing was set for the linear scale
	y.setGridSpacing(10);
	y.setGridIsShowing(true);
	BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
	Graphics g = img.getGraphics();
	y.drawGrid(g);
	g.dispose();
	int x = y.frontPlane().x + 1;
	for (double v = 0.01; v <= 10; v *= 10)
	    assertEquals(Color.gray.getRGB(), img.getRGB(x, y.toPixel(v)));
    }

    /** An axis set at an index replaces the one there; set at the end, it is added. */
    @Test
    public void axisSetAtIndex() throws Exception {
	JCChartArea area = laidOut("series A 1 2 3").getChartArea();
	JCAxis old = area.getYAxis(0), y = new JCAxis(area, true, 0);
	area.setYAxis(0, y);
	assertArrayEquals(new JCAxis[] {y}, area.getYAxis());
	area.setYAxis(1, old);
	assertArrayEquals(new JCAxis[] {y, old}, area.getYAxis());
    }

    /** Bad data text is refused with the line it is on; x defaults to 1, 2, 3... */
    @Test
    public void dataFormat() throws Exception {
	String[][] bad = {
	    {"series A 1 2\nseries B 1 x 3", "line 2: bad number 'x'"},
	    {"# nothing\nname Empty", "no series"},
	    {"serie A 1 2", "line 1: unknown line"},
	    {"x\nseries A 1", "line 1: no values"}};
	for (int i = 0; i < bad.length; i++) {
	    try {
		new InputStreamDataSource(new ByteArrayInputStream(bad[i][0].getBytes()));
		fail(bad[i][0]);
	    } catch (IOException e) {
		assertTrue(e.getMessage(), e.getMessage().indexOf(bad[i][1]) >= 0);
	    }
	}
	InputStreamDataSource ds = new InputStreamDataSource(
	    new ByteArrayInputStream("series A 4 5 6; series B 7 8".getBytes()));
	assertArrayEquals(new double[] {1, 2, 3}, ds.x, 0);
	assertEquals(2, ds.seriesValues.size());
    }
}
