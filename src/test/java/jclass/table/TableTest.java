/*
 * Shows tables in real Frames and checks what reaches the screen. It captures the cell clip with
 * Robot and counts pixels of a given colour inside cell rectangles. show makes the frame visible
 * on the event thread and waits for the clip to show. waitFor polls because painting and image
 * loading finish later. cell maps a cell to clip coordinates using the clip's current scroll
 * origins. frame is disposed after each test.
 */
package jclass.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import jclass.util.JCString;
import org.junit.After;
import org.junit.Test;

/** The table's jobs under Xvfb: its cells drawn by JCCell, horizontal scrolling. */
public class TableTest {

    Frame frame;

    @After
    public void close() throws Exception {
        if (frame != null) EventQueue.invokeAndWait(frame::dispose);
    }

    /**
     * Tries up to 100 times with 50 ms sleeps, about five seconds in all. It stops at the first
     * true result and fails if none comes. The condition is checked before each sleep, so a
     * condition already true costs no wait.
     */
    static void waitFor(BooleanSupplier ok) throws Exception {
        boolean done = false;
        for (int i = 0; i < 100 && !(done = ok.getAsBoolean()); i++) Thread.sleep(50);
        assertTrue(done);
    }

    static Frame show(Table t, int w, int h) throws Exception {
        Frame f = new Frame();
        f.add(t);
        f.setBounds(0, 0, w, h);
        // The frame is made visible on the event thread, and the test then waits for the cell clip
        // to show before it sends events or reads the clip's screen position.
        EventQueue.invokeAndWait(() -> f.setVisible(true));
        waitFor(() -> t.clip.isShowing());
        return f;
    }

    static BufferedImage shot(Component c) {
        // sync flushes pending drawing so the capture includes it.
        Toolkit.getDefaultToolkit().sync();
        try {
            // The capture covers exactly the component's screen bounds, so image pixel (x, y) is
            // component pixel (x, y).
            return new Robot().createScreenCapture(new Rectangle(c.getLocationOnScreen(), c.getSize()));
        } catch (AWTException e) {
            throw new RuntimeException(e);
        }
    }

    /** The cell's area in the cell clip, as the clip stands now. */
    static Rectangle cell(Table t, int r, int c) {
        Rectangle b = new Rectangle();
        // getBounds fills b with the cell's area in unscrolled content coordinates; for a span
        // cell, that is the whole span.
        JCCell.getBounds(t, null, r, c, b);
        // Subtracting the origins gives the cell's place in the clip now: after a scroll of 120, a
        // cell at content x 120 sits at x 0.
        b.translate(-t.clip.horiz_origin, -t.clip.vert_origin);
        return b;
    }

    /** How many pixels of colour rgb the area has. */
    static int count(BufferedImage im, Rectangle r, int rgb) {
        int n = 0;
        // Loops are clamped to the image, and alpha is masked off before comparing with an RGB
        // value.
        for (int x = Math.max(0, r.x); x < Math.min(im.getWidth(), r.x + r.width); x++)
            for (int y = Math.max(0, r.y); y < Math.min(im.getHeight(), r.y + r.height); y++)
                if ((im.getRGB(x, y) & 0xFFFFFF) == rgb) n++;
        return n;
    }

    /**
     * Row 0 holds a two-line string, a red 12 by 12 image, a component and a link; (2, 0) starts a
     * span over rows 2 to 3 and columns 0 to 1. All other cells are null.
     */
    @Test
    public void cellsShowTheirValuesAttributesAndSpans() throws Exception {
        JCTable t = new JCTable(4, 4);
        BufferedImage img = new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB);
        Graphics ig = img.getGraphics();
        ig.setColor(Color.red);
        ig.fillRect(0, 0, 12, 12);
        JCString link = JCString.parse(t, "[HREF=http://x/]link[/HREF]");
        Button button = new Button("B");
        t.addCellValueListener(ev -> {
            int r = ev.getRow(), c = ev.getColumn();
            ev.setValue(r == 0 && c == 0 ? "a\nwide line" : r == 0 && c == 1 ? img
                        : r == 0 && c == 3 ? link : r == 2 && c == 0 ? "spanned" : null);
        });
        t.addCreateComponentListener(ev -> { if (ev.getRow() == 0 && ev.getColumn() == 2) ev.setComponent(button); });
        Vector<Component> displayed = new Vector<>();
        t.addDisplayComponentListener(ev -> displayed.add(ev.getComponent()));
        t.setColumnWidth(0, 100);
        t.setRowHeight(0, 50);
        t.setAlignment(0, 0, 2);                        // top right
        t.setSelectedBackground(Color.green);
        t.setSelected(1, 1, true);
        t.addSpan(new JCCellRange(2, 0, 3, 1));
        t.setAlignment(2, 0, 4);
        t.setBackground(2, 0, Color.magenta);
        frame = show(t, 400, 200);

        BufferedImage[] im = new BufferedImage[1];
        // The green selected cell and the magenta inside the span (cell (3, 1) is part of it) are
        // checked first, so the screenshot is known to be painted.
        waitFor(() -> count(im[0] = shot(t.clip), cell(t, 1, 1), 0x00FF00) > 100
                && count(im[0], cell(t, 3, 1), 0xFF00FF) > 1000);
        // multi-line text aligned right: its first, short line lies at the right
        Rectangle c00 = cell(t, 0, 0), line1 = new Rectangle(c00.x, c00.y + 2, c00.width, 14);
        // The first line strip is 14 pixels high, from 2 below the cell top. Its left half must
        // have no black text, because the short first line is pushed right.
        Rectangle left = new Rectangle(line1.x, line1.y, line1.width / 2, line1.height);
        assertTrue(count(im[0], line1, 0) > 5);
        assertEquals(0, count(im[0], left, 0));
        // 12 × 12 = 144, so the whole red image is on screen.
        assertTrue(count(im[0], cell(t, 0, 1), 0xFF0000) >= 144);      // the image
        // The link is drawn in blue.
        assertTrue(count(im[0], cell(t, 0, 3), 0x0000FF) > 5);         // the link
        // the span: one magenta cell over 2x2 cells with its text across the middle
        Rectangle span = cell(t, 2, 0);
        // Column 0 is widened to 100 and column 1 is 80, so the span is 180 wide. Rows 0 and 1 (50
        // + 20) put its top at 70, and rows 2 and 3 add 20 each.
        assertEquals(new Rectangle(0, 50 + 20, 180, 40), span);
        // Black text pixels in the middle band show the span's text drawn centred across it.
        assertTrue(count(im[0], new Rectangle(span.x + 60, span.y + 10, 60, 20), 0) > 5);
        // the component, shown over its cell and reported
        assertTrue(button.isShowing());
        assertSame(t.clip, button.getParent());
        assertTrue(cell(t, 0, 2).contains(button.getBounds()));
        // The display listener fires once, for the single component.
        assertEquals(1, displayed.size());
    }

    /**
     * Column c has colour (0, 20c, 250 - 20c), so column 0 is 0x0000FA. scrollBegin rounds the
     * value down to a column start: 130 becomes 120, which scrollEnd reports and which puts column
     * 2 at the left.
     */
    @Test
    public void scrollingMovesTheCellsAndTellsTheListeners() throws Exception {
        Table t = new Table(3, 10);
        for (int c = 0; c < 10; c++) {
            t.setColumnWidth(c, 60);
            for (int r = 0; r < 3; r++) t.setBackground(r, c, new Color(0, 20 * c, 250 - 20 * c));
        }
        Vector<String> calls = new Vector<>();
        t.addScrollListener(new JCScrollAdapter() {
            public void scrollBegin(JCScrollEvent ev) {
                calls.add("begin " + ev.getValue());
                ev.setValue(ev.getValue() / 60 * 60);
            }
            public void scrollEnd(JCScrollEvent ev) { calls.add("end " + ev.getValue()); }
        });
        frame = show(t, 300, 120);
        waitFor(() -> count(shot(t.clip), new Rectangle(0, 0, 60, 60), 0x0000FA) > 1000);

        EventQueue.invokeAndWait(() -> t.horiz_sb.dispatchEvent(new AdjustmentEvent(
            t.horiz_sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 130)));
        assertEquals("[begin 130, end 120]", calls.toString());
        assertEquals(120, t.horiz_sb.getValue());
        assertEquals(120, t.clip.horiz_origin);
        assertEquals(2, t.left_column);
        // column 2 is shifted to the left edge, the exposed strip at the right is drawn: every
        // pixel of row 0 away from the borders has the colour of its column
        waitFor(() -> {
            BufferedImage im = shot(t.clip);
            for (int x = 0; x < im.getWidth(); x++) {
                // With origin 120, clip x maps to content x + 120, in column (x + 120) / 60.
                // Pixels within two of a column border are skipped. The expected RGB puts 20c in
                // the green byte and 250 - 20c in the blue byte.
                int c = (x + 120) / 60;
                if ((x + 120) % 60 > 1 && (x + 120) % 60 < 58
                    && (im.getRGB(x, 10) & 0xFFFFFF) != ((20 * c) << 8 | (250 - 20 * c))) return false;
            }
            return true;
        });
    }

    @Test
    public void imagesThatLoadLateAreDrawnOnceLoaded() throws Exception {
        // The black 100 × 40 image is larger than a cell, so wherever it is placed, it fills at
        // least 144 of the cell's pixels with black.
        File f = File.createTempFile("cell", ".png");
        f.deleteOnExit();
        ImageIO.write(new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB), "png", f);   // black, over its cell wherever placed
        JCTable t = new JCTable(2, 2);
        Object[] values = {JCString.parse(t, "[IMAGE=" + f + "]"), null};
        t.addCellValueListener(ev -> ev.setValue(values[ev.getRow()]));
        frame = show(t, 300, 100);
        waitFor(() -> count(shot(t.clip), cell(t, 0, 0), 0) >= 144);
        // An Image from Toolkit loads in the background, unlike the JCString image in row 0.
        values[1] = Toolkit.getDefaultToolkit().createImage(f.getPath());
        t.setBackground(1, 1, Color.white);             // drawn once, before it has loaded
        // This wait passes only if the table draws the cell again once the image has finished
        // loading.
        waitFor(() -> count(shot(t.clip), cell(t, 1, 0), 0) >= 144);
    }

    @Test
    public void imagesInAFolderWithASpaceAreFound() throws Exception {
        // The folder name contains a space, so the path in the IMAGE tag does too.
        File dir = java.nio.file.Files.createTempDirectory("cell dir").toFile();
        File f = new File(dir, "cell.png");
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", f);
        Font font = new Font("Dialog", Font.PLAIN, 12);
        JCTable t = new JCTable(1, 1);
        JCString byPath = JCString.parse(t, "[IMAGE=" + f + "]");
        try {
            // The width reads 30, the image's width, only once the file has been found and loaded;
            // until then the test polls.
            waitFor(() -> byPath.getWidth(t, font) == 30);
        } finally {
            // The file goes first, because a folder must be empty to be deleted.
            f.delete();
            dir.delete();
        }
    }

    @Test
    public void aSelectedSpanScrolledPastItsFirstColumnStaysSelected() throws Exception {
        Table t = new Table(3, 4);
        // The span covers rows 1 to 2 and columns 0 to 2. Selecting (1, 0), its top-left cell,
        // selects the span.
        t.addSpan(new JCCellRange(1, 0, 2, 2));
        t.setSelectedBackground(Color.green);
        t.setSelected(1, 0, true);
        frame = show(t, 70, 100);                       // a scroll of 90 redraws the whole clip
        EventQueue.invokeAndWait(() -> t.horiz_sb.dispatchEvent(new AdjustmentEvent(
            t.horiz_sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 90)));
        // After the scroll, columns 1 and 2 of the span fill the visible rows 1 to 2 (y 20 to 59),
        // and they must still show the selected green.
        waitFor(() -> count(shot(t.clip), new Rectangle(0, 25, 60, 30), 0x00FF00) > 1500);
    }

    @Test
    public void pressingAnyCellOfASpanSelectsTheSpan() throws Exception {
        Table t = new Table(3, 3);
        t.addSpan(new JCCellRange(1, 0, 2, 2));
        t.setSelectedBackground(Color.green);
        frame = show(t, 300, 100);
        // (180, 50) is column 2, row 2, the span's bottom-right cell. More than 8000 green pixels
        // means nearly the whole 240 × 40 span is selected, not just that cell.
        TableEventsTest.mouse(t.clip, MouseEvent.MOUSE_PRESSED, 180, 50);
        waitFor(() -> count(shot(t.clip), cell(t, 1, 0), 0x00FF00) > 8000);
    }
}
