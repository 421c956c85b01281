package jclass.chart;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads the data of a view from text. Lines (or parts of a line separated
 * by ';') are read one by one; empty ones and those starting with '#' are
 * skipped. Each starts with a keyword:
 * <pre>
 * name   Sales 1997           the view's name (the rest of the line)
 * x      1 2 3 4              the x values (default 1, 2, 3, ...)
 * labels Q1 Q2 Q3 Q4          point labels, one word each
 * hole   -999                 the value that marks a missing point
 * series North 10 20 30 40    a series: its label (one word), then y values
 * </pre>
 * At least one series is needed. A bad number or keyword throws an
 * IOException that names the line.
 */
public class InputStreamDataSource {
    String name;
    double[] x;
    String[] pointLabels;
    double holeValue = Double.MAX_VALUE;
    Vector seriesLabels = new Vector();
    Vector seriesValues = new Vector();

    public InputStreamDataSource(InputStream in) throws IOException {
	read(in);
    }

    InputStreamDataSource() {
    }

    void read(InputStream in) throws IOException {
	BufferedReader r = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
	String line;
	int n = 0;
	try {
	    while ((line = r.readLine()) != null) {
		n++;
		StringTokenizer parts = new StringTokenizer(line, ";");
		while (parts.hasMoreTokens()) parse(parts.nextToken().trim(), n);
	    }
	} finally {
	    r.close();
	}
	if (seriesValues.size() == 0) throw new IOException("chart data: no series");
	if (x == null) {
	    int len = 0;
	    for (int i = 0; i < seriesValues.size(); i++)
		len = Math.max(len, ((double[])seriesValues.elementAt(i)).length);
	    x = new double[len];
	    for (int i = 0; i < len; i++) x[i] = i + 1;
	}
    }

    void parse(String s, int n) throws IOException {
	if (s.length() == 0 || s.startsWith("#")) return;
	StringTokenizer t = new StringTokenizer(s);
	String key = t.nextToken().toLowerCase();
	if (key.equals("name")) {
	    name = s.substring(4).trim();
	} else if (key.equals("x")) {
	    x = numbers(t, n);
	} else if (key.equals("hole")) {
	    holeValue = numbers(t, n)[0];
	} else if (key.equals("labels")) {
	    pointLabels = new String[t.countTokens()];
	    for (int i = 0; i < pointLabels.length; i++) pointLabels[i] = t.nextToken();
	} else if (key.equals("series") && t.hasMoreTokens()) {
	    seriesLabels.addElement(t.nextToken());
	    seriesValues.addElement(numbers(t, n));
	} else {
	    throw new IOException("chart data line " + n + ": unknown line '" + s + "'");
	}
    }

    static double[] numbers(StringTokenizer t, int n) throws IOException {
	double[] v = new double[t.countTokens()];
	for (int i = 0; i < v.length; i++) {
	    String s = t.nextToken();
	    try {
		v[i] = Double.valueOf(s).doubleValue();
	    } catch (NumberFormatException e) {
		throw new IOException("chart data line " + n + ": bad number '" + s + "'");
	    }
	}
	if (v.length == 0) throw new IOException("chart data line " + n + ": no values");
	return v;
    }
}
