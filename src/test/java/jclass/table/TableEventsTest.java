/*
 * Drives Table and JCTable with synthetic AWT events and checks the state they leave behind:
 * listener-supplied cell and label values, span geometry, jump scrolling, clips that catch up
 * after repaint is turned back on, resizing by dragging a label edge, cell entry through the text
 * editor, and cell components. The scroll and mouse helpers dispatch through
 * EventQueue.invokeAndWait, so the assertions after them see the state once the event has been
 * handled. Tests that need a realized table show it with TableShow via TableTest.show and keep the
 * Frame in frame, which close disposes after each test.
 */
package jclass.table;

import static jclass.table.TableTest.show;
import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/** The rules the table's jobs rest on: values, spans, jump scrolling, repaint, resize, entry, components. */
public class TableEventsTest {

    /**
     * Stays null in tests that never show a window, so close has nothing to dispose.
     */
    Frame frame;

    @After
    public void close() throws Exception {
        if (frame != null) EventQueue.invokeAndWait(frame::dispose);
    }

    /**
     * Sends one ADJUSTMENT_VALUE_CHANGED of the given adjustment type and value straight to the
     * horizontal scrollbar, as a user drag or click would, and returns once it has been handled.
     */
    static void scroll(Table t, int type, int value) throws Exception {
        EventQueue.invokeAndWait(() -> t.horiz_sb.dispatchEvent(new AdjustmentEvent(
            t.horiz_sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, type, value)));
    }

    /**
     * A single click of button 1 with no modifiers at (x, y) in c's own coordinates.
     */
    static void mouse(Component c, int id, int x, int y) throws Exception {
        EventQueue.invokeAndWait(() -> c.dispatchEvent(
            new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
    }

    /**
     * Row or column -1 addresses the labels: (-1, 1) is a column label and gets "C1". No row-label
     * method is overridden, so (1, -1) and the corner (-1, -1) get no value.
     */
    @Test
    public void valuesLabelsAndSpans() {
        Table t = new Table(3, 3);
        t.addCellValueListener(ev -> ev.setValue("v" + ev.getRow() + "," + ev.getColumn()));
        t.addLabelValueListener(new JCLabelValueAdapter() {
            public void columnLabelValue(JCValueEvent ev) { ev.setValue("C" + ev.getColumn()); }
        });
        assertEquals("v1,2", t.getCell(1, 2));
        assertEquals("C1", t.getCell(-1, 1));
        assertNull(t.getCell(1, -1));
        assertNull(t.getCell(-1, -1));

        // a spanned cell is drawn over the whole span with its top-left cell's value
        t.addSpan(new JCCellRange(0, 1, 1, 2));
        // The span covers rows 0 to 1 and columns 1 to 2. With default 80-pixel columns and
        // 20-pixel rows, cell (1, 2) reports the span's whole box, x 80, width 160, height 40.
        JCCell cell = JCCell.create(t.clip, 1, 2);
        cell.setValues();
        assertTrue(cell.spanned);
        assertEquals(new Rectangle(80, 0, 160, 40), new Rectangle(cell.x, cell.y, cell.width, cell.height));
        assertEquals("v0,1", cell.string);
        // reset reuses the same JCCell for another cell and returns it, so setValues can be
        // chained.
        cell.reset(t.clip, 2, 2).setValues();
        assertFalse(cell.spanned);
        assertEquals(new Rectangle(160, 40, 80, 20), new Rectangle(cell.x, cell.y, cell.width, cell.height));
        assertEquals("v2,2", cell.string);
        // Column 1 covers x 80 to 159 and column 2 covers 160 to 239; 240 lies past the last of
        // the three columns, so -1.
        assertEquals(1, t.XtoColumn(159));
        assertEquals(2, t.XtoColumn(160));
        assertEquals(-1, t.XtoColumn(240));
    }

    /**
     * Ten 60-pixel columns give 600 pixels of content. With jump scroll on, each scroll lands on a
     * column start.
     */
    @Test
    public void jumpScrollingMovesByWholeColumnsWithinTheBar() throws Exception {
        Table t = new Table(2, 10);
        t.setColumnWidth(0, 60);
        for (int c = 1; c < 10; c++) t.setColumnWidth(c, 60);
        t.setJumpScroll(1);
        Vector<String> ends = new Vector<>();
        // A one-element array so the anonymous listener can read a flag the test changes later.
        boolean[] far = {false};
        t.addScrollListener(new JCScrollAdapter() {
            // Asks for a value far past the end, to show that the result is clamped to the bar.
            public void scrollBegin(JCScrollEvent ev) { if (far[0]) ev.setValue(10000); }
            public void scrollEnd(JCScrollEvent ev) { ends.add("" + ev.getValue()); }
        });
        frame = show(t, 300, 100);
        // The bar's largest value, maximum minus visible amount, is 300, five columns in.
        assertEquals(300, t.horiz_sb.getMaximum() - t.horiz_sb.getVisibleAmount());
        scroll(t, AdjustmentEvent.UNIT_INCREMENT, 10);      // on to the next column
        scroll(t, AdjustmentEvent.TRACK, 100);              // the nearest column
        scroll(t, AdjustmentEvent.UNIT_DECREMENT, 110);     // back to the column's start
        // 80 is 20 from 60 and 40 from 120, so the nearest start is 60, where it already is. No
        // scrollEnd fires, and ends stays at three entries.
        scroll(t, AdjustmentEvent.TRACK, 80);               // nearest is where it is: abandoned
        assertEquals("[60, 120, 60]", ends.toString());
        assertEquals(60, t.horiz_sb.getValue());
        assertEquals(60, t.clip.horiz_origin);
        far[0] = true;                                      // kept within the bar
        scroll(t, AdjustmentEvent.TRACK, 100);
        // 10000 is clamped to 300, and 300 / 60 puts column 5 at the left edge.
        assertEquals(300, t.clip.horiz_origin);
        assertEquals(5, t.left_column);
    }

    @Test
    public void withRepaintOffTheClipsCatchUpLater() throws Exception {
        Table t = new Table(2, 10);
        t.setColumnWidth(-1, 30);
        t.setRowHeight(-1, 20);
        t.setSize(330, 100);
        t.doLayout();
        // With repaint off, the scrollbar value and left_column follow the scroll at once (120 is
        // in column 1, 80..159), but the cell clip's origin stays at 0.
        t.setRepaint(false);
        scroll(t, AdjustmentEvent.TRACK, 120);
        assertEquals(120, t.horiz_sb.getValue());
        assertEquals(1, t.left_column);
        assertEquals(0, t.clip.horiz_origin);
        // Turning repaint back on brings each scrolling clip up to the scrollbar value.
        t.setRepaint(true);
        assertEquals(120, t.clip_list[0].horiz_origin);
        assertEquals(120, t.clip_list[1].horiz_origin);     // column labels scroll
        assertEquals(0, t.clip_list[2].horiz_origin);       // row labels don't
    }

    /**
     * Column 0 is 80 wide and row 0 is 20 high. Presses at x 78 and y 21 are within two pixels of
     * those edges, so they start a resize; the press at x 40 does not.
     */
    @Test
    public void draggingALabelEdgeResizesItsColumnOrRow() throws Exception {
        Table t = new Table(3, 4);
        t.setColumnWidth(-1, 30);
        t.setRowHeight(-1, 20);
        Vector<String> calls = new Vector<>();
        t.addResizeCellListener(new JCResizeCellListener() {
            public void resizeCellBegin(JCResizeCellEvent ev) {
                calls.add("begin " + ev.getRow() + "," + ev.getColumn() + " " + ev.getCurrentSize());
            }
            public void resizeCellEnd(JCResizeCellEvent ev) {
                calls.add("end " + ev.getNewSize());
                // The size set in resizeCellEnd is the one applied: 100 + 10 = 110 for the column
                // and 35 + 10 = 45 for the row.
                ev.setNewSize(ev.getNewSize() + 10);
            }
        });
        frame = show(t, 200, 200);
        Clip cols = t.clip_list[1], rows = t.clip_list[2];
        mouse(cols, MouseEvent.MOUSE_PRESSED, 78, 5);
        mouse(cols, MouseEvent.MOUSE_RELEASED, 100, 5);
        mouse(cols, MouseEvent.MOUSE_PRESSED, 40, 5);       // not at an edge
        mouse(cols, MouseEvent.MOUSE_RELEASED, 60, 5);
        mouse(rows, MouseEvent.MOUSE_PRESSED, 5, 21);
        mouse(rows, MouseEvent.MOUSE_RELEASED, 5, 35);
        assertEquals("[begin -1,0 80, end 100, begin 0,-1 20, end 35]", calls.toString());
        assertEquals(110, t.column_widths.getValue(0));
        assertEquals(45, t.row_heights.getValue(0));
        // The scrollbar maximum is the sum of the column widths: 110 for column 0 plus three
        // columns at 80.
        assertEquals(110 + 3 * 80, t.horiz_sb.getMaximum());
    }

    @Test
    public void pressingACellEntersItThroughTheEditor() throws Exception {
        JCTable t = new JCTable(3, 3);
        String[][] model = {{"a", "b", "c"}, {"d", "e", "f"}, {"g", "h", "i"}};
        Image img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        // Cell (2, 2) holds an Image, which cannot be entered as text.
        t.addCellValueListener(ev -> ev.setValue(ev.getRow() == 2 && ev.getColumn() == 2 ? img
                                                 : model[ev.getRow()][ev.getColumn()]));
        Vector<String> calls = new Vector<>();
        t.addEnterCellListener(new JCEnterCellListener() {
            public void enterCellBegin(JCEnterCellEvent ev) {
                calls.add("begin " + ev.getRow() + "," + ev.getColumn() + " " + ev.getParam());
            }
            public void enterCellEnd(JCEnterCellEvent ev) {
                calls.add("end " + ev.getParam());
                // Stores the committed text in the model, so later value requests return it.
                model[ev.getRow()][ev.getColumn()] = ev.getParam();
            }
        });
        t.addSpan(new JCCellRange(0, 1, 0, 2));
        frame = show(t, 200, 120);
        // (90, 30) falls in column 1 (80..159) and row 1 (20..39), so the editor covers that cell
        // at (80, 20).
        mouse(t.clip, MouseEvent.MOUSE_PRESSED, 90, 30);
        assertTrue(t.hasText() && t.isSelected(1, 1));
        assertEquals(new Rectangle(80, 20, 80, 20), t.text.getBounds());
        // A scroll of 30 moves the cell, and the editor with it, from x 80 to 50.
        scroll(t, AdjustmentEvent.TRACK, 30);               // the editor follows the cell
        assertEquals(new Rectangle(50, 20, 80, 20), t.text.getBounds());
        // The action event on the editor commits the edit, which fires enterCellEnd and closes the
        // editor.
        EventQueue.invokeAndWait(() -> {
            t.text.setText("new");
            t.text.dispatchEvent(new ActionEvent(t.text, ActionEvent.ACTION_PERFORMED, ""));
        });
        assertFalse(t.hasText());
        assertEquals("new", model[1][1]);
        // With the view scrolled 30, x 150 is content x 180, column 2, and y 50 is row 2: the
        // image cell.
        mouse(t.clip, MouseEvent.MOUSE_PRESSED, 150, 50);   // the image cell is not entered
        assertFalse(t.hasText());
        // Content x 210 is column 2, row 0, which lies in the span over columns 1 to 2, so (0, 1)
        // is entered with "b".
        mouse(t.clip, MouseEvent.MOUSE_PRESSED, 180, 5);    // the span is entered at its top-left
        assertEquals("[begin 1,1 e, end new, begin 0,1 b]", calls.toString());
        assertTrue(t.isSelected(0, 1) && !t.isSelected(1, 1));
    }

    @Test
    public void cellComponentsAreCreatedOnceAndFollowTheScroll() throws Exception {
        JCTable t = new JCTable(2, 10);
        Button b = new Button("B");
        Vector<String> calls = new Vector<>();
        t.addCreateComponentListener(ev -> {
            calls.add("create " + ev.getRow() + "," + ev.getColumn());
            // The cell clip is the source, and it later becomes the component's parent.
            assertSame(t.clip, ev.getSourceComponent());
            if (ev.getRow() == 0 && ev.getColumn() == 3) ev.setComponent(b);
        });
        t.addPaintListener(new JCPaintAdapter() {
            public void paintEnd(JCPaintEvent ev) { calls.add("paint"); }
        });
        frame = show(t, 300, 100);
        // Showing and painting happen later on the event thread, so the test polls.
        TableTest.waitFor(() -> b.isShowing() && calls.contains("paint"));
        int x = b.getX();
        // An extra paint of the area holding row 0 would fire the create event again if components
        // were made on every paint.
        EventQueue.invokeAndWait(() -> t.clip.paint(null, new Rectangle(0, 0, 300, 40)));
        scroll(t, AdjustmentEvent.TRACK, 100);
        assertEquals(x - 100, b.getX());
        // Equal first and last positions mean the create event for (0, 3) was fired only once.
        assertEquals(calls.indexOf("create 0,3"), calls.lastIndexOf("create 0,3"));
        assertSame(b, t.getComponent(0, 3));
        assertNull(t.getComponent(0, 4));
    }
}
