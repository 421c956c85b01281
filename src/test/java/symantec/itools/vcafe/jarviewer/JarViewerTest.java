package symantec.itools.vcafe.jarviewer;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarViewerTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** Lines wrapped as the jar tool does: a line that begins with a space continues the one before. */
  static final String MANIFEST = "Manifest-Version: 1.0\nCreated-By: te\n st\n\n"
      + "Name: com/acme/Bean\n 1.class\nJava-Bean: True\n\n"
      + "Name: com/acme/Helper.class\nDesign-Time-Only: True\nDepends-On: com/acme/Bean1.class";

  /** A jar whose manifest marks a bean and ends without a blank line. */
  static File makeJar(File f, String manifest) throws Exception {
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
      if (manifest != null) {
        z.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
        z.write(manifest.getBytes("UTF-8"));
      }
      for (String n : new String[] {"com/acme/Bean1.class", "com/acme/Helper.class", "README.txt"}) {
        z.putNextEntry(new ZipEntry(n));
        for (int i = 0; i < 50; i++)
          z.write("some repeated text to compress\n".getBytes("UTF-8"));
      }
    }
    return f;
  }

  static void fire(MenuItem mi) {
    mi.dispatchEvent(new ActionEvent(mi, ActionEvent.ACTION_PERFORMED, mi.getLabel()));
  }

  static void click(Component c, int x, int y, int count) {
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, count, false, MouseEvent.BUTTON1));
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, count, false, MouseEvent.BUTTON1));
  }

  static Dialog waitDialog(String title) throws Exception {
    for (int i = 0; i < 200; i++) {
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle()))
          return (Dialog) w;
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog " + title);
  }

  static Button button(Dialog d, String label) {
    for (Component c : d.getComponents())
      if (c instanceof Button && label.equals(((Button) c).getLabel()))
        return (Button) c;
    throw new AssertionError("no button " + label);
  }

  static void press(Button b) {
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  /**
   * File > Open through the viewer's own file dialog, answered with the given file. The native
   * dialog at times closes as it opens, and misses a hide that comes while it opens: File > Open
   * is chosen again, and the answer given again, until the viewer has taken the file.
   */
  static void open(JarViewer v, File jar) throws Exception {
    for (int n = 0; n < 5 && !v.getTitle().endsWith(File.separator + jar.getName())
        && !v.sb_status.getStatusText().equals("Could not load " + jar.getName()); n++) {
      Thread t = new Thread(() -> fire(v.miOpen));
      t.start();
      for (int i = 0; i < 200 && t.isAlive() && !v.openFileDialog1.isShowing(); i++)
        Thread.sleep(50);
      for (int i = 0; i < 20 && t.isAlive(); i++) {
        EventQueue.invokeAndWait(() -> {
          v.openFileDialog1.setDirectory(jar.getParent() + File.separator);
          v.openFileDialog1.setFile(jar.getName());
          v.openFileDialog1.setVisible(false);
        });
        t.join(500);
      }
    }
  }

  static int row(JarViewer v, String name) {
    for (int r = 0; r < v.ml_ziplist.getNumberOfRows(); r++)
      if (v.ml_ziplist.getCellText(r, 0).equals(name))
        return r;
    return -1;
  }

  /** y of a row in the list: the heading and rows are their fonts' height plus 4 and 2. */
  static int rowY(JarViewer v, int row) {
    int h = v.ml_ziplist.getFontMetrics(new java.awt.Font("Helvetica", java.awt.Font.PLAIN, 12)).getHeight();
    return h + 4 + row * (h + 2) + 3;
  }

  static JarViewer start() throws Exception {
    // on the event thread: the synchronized show() resizing from another thread can deadlock
    // with the event thread's focus handling, which locks the tree and then the frame
    EventQueue.invokeAndWait(() -> JarViewer.main(new String[0]));
    for (Frame f : Frame.getFrames())
      if (f instanceof JarViewer && f.isShowing())
        return (JarViewer) f;
    throw new AssertionError("viewer not shown");
  }

  @Test
  public void opensListsAndShowsManifestEntries() throws Exception {
    File jar = makeJar(tmp.newFile("beans.jar"), MANIFEST);
    JarViewer v = start();
    try {
      open(v, jar);
      assertTrue(v.getTitle().endsWith("beans.jar"));
      assertEquals(4, v.ml_ziplist.getNumberOfRows());
      int bean = row(v, "Bean1.class"), helper = row(v, "Helper.class");
      assertEquals("com/acme", v.ml_ziplist.getCellText(bean, 1));
      assertEquals("Bean", v.ml_ziplist.getCellText(bean, 2));
      assertEquals("", v.ml_ziplist.getCellText(bean, 3));
      // the last section's last line is read although no blank line follows it
      assertEquals("Design", v.ml_ziplist.getCellText(helper, 3));
      assertEquals("X", v.ml_ziplist.getCellText(helper, 4));
      assertEquals("1550", v.ml_ziplist.getCellText(bean, 7));
      assertTrue(v.ta_display.getText().startsWith("Manifest-Version: 1.0\nCreated-By: test\n"));

      // a click on the Bean1 row selects it; View shows its section
      fire(v.mi_clear_display);
      assertEquals("", v.ta_display.getText());
      int y = rowY(v, bean);
      click(v.ml_ziplist, 20, y, 1);
      assertArrayEquals(new int[] {bean}, v.ml_ziplist.getSelectedRows());
      fire(v.mi_view_selected_entries);
      assertEquals("Name: com/acme/Bean1.class\nJava-Bean: True\n\n---------------------------------\n",
          v.ta_display.getText());

      // a double-click on a row views it too
      click(v.btn_clear_display, 5, 5, 1);
      y = rowY(v, helper);
      click(v.ml_ziplist, 20, y, 2);
      assertTrue(v.ta_display.getText().startsWith("Name: com/acme/Helper.class\nDesign-Time-Only: True\nDepends-On:"));

      // View All Entries puts the header above every section
      fire(v.mi_view_all_entries);
      String all = v.ta_display.getText();
      assertTrue(all.startsWith("Manifest-Version: 1.0"));
      assertTrue(all.contains("Name: com/acme/Bean1.class") && all.contains("Name: com/acme/Helper.class"));
      assertEquals(4, v.ml_ziplist.getSelectedRows().length);
      fire(v.mi_deselect_all);
      assertEquals(0, v.ml_ziplist.getSelectedRows().length);

      // Help > About opens its box, whose text fits its label; OK closes it
      Thread t = new Thread(() -> fire(v.miAbout));
      t.start();
      AboutDialog about = (AboutDialog) waitDialog("About");
      java.awt.Label l = about.label2;
      assertTrue(l.getFontMetrics(l.getFont()).stringWidth(l.getText()) <= l.getWidth());
      press(button(about, "OK"));
      t.join(5000);
      assertFalse(t.isAlive());

      // File > Exit asks first; No keeps the viewer
      t = new Thread(() -> fire(v.miExit));
      t.start();
      press(button(waitDialog("Quit"), "No"));
      t.join(5000);
      assertTrue(v.isShowing());

      fire(v.miClose);
      assertEquals(0, v.ml_ziplist.getNumberOfRows());
    } finally {
      v.dispose();
    }
  }

  /** Only a Name given twice is reported as a duplicate. */
  @Test
  public void manifestReportsOnlyRealDuplicates() {
    ManifestList ml = new ManifestList(new java.util.Hashtable());
    assertTrue(ml.parseManifest(new java.io.BufferedReader(new java.io.StringReader(
        "Manifest-Version: 1.0\n\nName: a.class\n\nName: b.class\n\nName: a.class\nJava-Bean: True\n"))));
    assertEquals(java.util.List.of("Duplicate entry for: a.class"), ml.m_parse_info);
    assertEquals(2, ml.getList().size());
  }

  /** Exit answered Yes ends the program (run as its own process, since it calls System.exit). */
  public static void main(String[] args) throws Exception {
    JarViewer v = start();
    new Thread(() -> fire(v.miExit)).start();
    press(button(waitDialog("Quit"), "Yes"));
    Thread.sleep(10000);
    System.exit(3);
  }

  @Test
  public void exitYesEndsTheProgram() throws Exception {
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), JarViewerTest.class.getName()).inheritIO().start();
    assertTrue(p.waitFor(20, TimeUnit.SECONDS));
    assertEquals(0, p.exitValue());
  }

  /** Extract or Cancel closes the (unopened by the viewer) extraction dialog; its files choice is one radio group. */
  @Test
  public void extractionDialogChoices() throws Exception {
    Frame f = new Frame();
    f.setBounds(0, 0, 700, 400);
    f.setVisible(true);
    try {
      for (String b : new String[] {"Extract", "Cancel"}) {
        ExtractionDialog d = new ExtractionDialog(f, true);
        assertTrue(d.radioButtonSelectectFiles.getState());
        d.radioButtonAllFiles.setState(true);
        assertFalse(d.radioButtonSelectectFiles.getState());
        assertEquals(1, d.radioButtonGroupPanel1.getSelectedRadioButtonIndex());
        assertSame(d.borderPanel1, d.radioButtonGroupPanel1.getParent().getParent());
        java.awt.EventQueue.invokeLater(d::show);
        waitDialog("Extract");
        java.awt.EventQueue.invokeAndWait(() -> press(button(d, b)));
        assertFalse(d.isShowing());
        assertEquals(b.equals("Extract"), d.shouldExtract);
      }
    } finally {
      f.dispose();
    }
  }

  @Test
  public void manifestWithoutSectionsAndJarWithoutManifest() throws Exception {
    JarViewer v = start();
    try {
      open(v, makeJar(tmp.newFile("plain.jar"), "Manifest-Version: 1.0\n"));
      assertEquals(4, v.ml_ziplist.getNumberOfRows());
      assertEquals("Manifest-Version: 1.0\n\n", v.ta_display.getText());
      open(v, makeJar(tmp.newFile("none.zip"), null));
      assertTrue(v.ta_display.getText().endsWith("No Manifest file in this jar\n"));
      open(v, tmp.newFile("notes.txt"));
      assertEquals("Could not load notes.txt", v.sb_status.getStatusText());
      assertTrue(v.getTitle().endsWith("none.zip"));
    } finally {
      v.dispose();
    }
  }
}
