/*
 * Drives the bean wizard end to end: a host thread runs TemplateWizardHost.run on a new
 * BeanGenerator, while the test thread waits for the wizard frame and works its pages by posting
 * synthetic action, mouse, key and item events to its AWT components. Every UI change goes through
 * the event thread, and sync waits for queued events to drain before assertions read the
 * components. The host thread stores what run returns, or the exception it throws, in a shared
 * one-element array that the test reads after joining it. The first test then compiles the
 * generated sources, loads them and checks the bean by reflection and introspection.
 */
package symantec.itools.wizards.bean;

import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import symantec.itools.awt.MultiList;
import symantec.itools.projecttemplates.TemplateFile;
import symantec.itools.projecttemplates.TemplateWizardHost;

/**
 * The bean wizard run by the stand-in host under Xvfb, driven through its own components.
 */
public class BeanGeneratorTest {
  /**
   * Gives each test its own output and class folders, deleted after the test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Disposes every window after each test, so a wizard or dialog left open by a failed assertion
   * is no longer showing when the next test polls for its own frames and dialogs.
   */
  @After public void closeWindows() throws Exception {
    onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  /** Every page, the property dialog, an icon, Finish; the sources compile and work. */
  @Test public void generatesBeanThatCompiles() throws Exception {
    File out = tmp.newFolder("out");
    File icon = tmp.newFile("bean16.gif");
    // Non-empty contents for the icon, so the copy in the output package can be compared byte for
    // byte.
    Files.write(icon.toPath(), new byte[] { 'G', 'I', 'F', '8', '9', 'a' });
    // Written by the host thread with what run returns, or the exception it throws; read only
    // after the join.
    Object[] result = new Object[1];
    // The wizard is hosted on a separate thread so this thread stays free to drive it; that thread
    // ends after Finish or Cancel, as the joins check.
    Thread host = startHost(out, result);
    BeanGenerator bg = waitForWizard();
    press(next(bg));                                   // Intro
    assertFalse(next(bg).isEnabled());                 // an empty name blocks Next
    // The package is given with a trailing ".*;", which the wizard strips to "com.acme.beans" on
    // Next.
    onEdt(() -> { bg.tfBeanName.setText("Gauge"); bg.tfPackageName.setText("com.acme.beans.*;"); });
    press(next(bg));
    assertEquals("com.acme.beans", bg.tfPackageName.getText());
    assertSame(bg.pnlType, page(bg));
    press(next(bg));                                   // Singular
    assertSame(bg.pnlWeight, page(bg));
    click(bg.transparentLabel27);                      // the "Heavyweight" label picks its button
    assertTrue(bg.rbHeavyweight.getState());
    press(next(bg));
    assertSame(bg.pnlMethods, page(bg));
    // Column 1 holds the method signatures with a leading space; column 0 carries the ">" mark of
    // a chosen method.
    int action = row(bg.mlOverrideMethods, 1, " action(");
    int addNotify = row(bg.mlOverrideMethods, 1, " addNotify(");
    doubleClick(bg.mlOverrideMethods, action);
    doubleClick(bg.mlOverrideMethods, addNotify);
    doubleClick(bg.mlOverrideMethods, addNotify);      // a second double-click unmarks
    assertEquals(">", bg.mlOverrideMethods.getCellText(action, 0));
    assertEquals("", bg.mlOverrideMethods.getCellText(addNotify, 0));
    press(next(bg));
    assertTrue(bg.tlBaseClassLine.getLabel().contains("java.awt.Canvas"));
    // The flags after the type are Bound, Constrained and Storage; tint is constrained but has no
    // storage, which the generated getTint later shows by returning null.
    addProperty(bg, "title", "java.lang.String", true, false, true);
    addProperty(bg, "levels", "int[]", false, false, true);
    addProperty(bg, "tint", "java.awt.Color", false, true, false);
    addProperty(bg, "flags", "boolean[]", false, false, true);
    // Edit the title: make it constrained too.
    doubleClick(bg.mlProperties, row(bg.mlProperties, 0, "title"));
    BeanGeneratorAddEditProperty dlg = (BeanGeneratorAddEditProperty) waitForDialog("AddEditProperty");
    assertEquals("java.lang.String", dlg.cbPropertyType.getText());
    onEdt(() -> dlg.cbConstraind.setState(true));
    press(dlg.btnOkay);
    // Column 3 of the properties list shows "X" for a constrained property.
    assertEquals("X", bg.mlProperties.getCellText(row(bg.mlProperties, 0, "title"), 3));
    press(next(bg));
    assertSame(bg.pnlIcons, page(bg));
    // The icon button opens a FileDialog; press returns at once because post does not wait for the
    // dialog to close.
    press(bg.b16C);
    FileDialog fd = (FileDialog) waitForDialog("Select Icon File");
    // Setting the directory and file and then hiding the dialog imitates a chosen file and lets
    // the code that opened it carry on.
    onEdt(() -> { fd.setDirectory(icon.getParent() + File.separator); fd.setFile(icon.getName()); fd.setVisible(false); });
    // Lets the wizard finish handling the closed dialog before its text field is read.
    sync();
    assertTrue(bg.tf16Color.getText().startsWith("bean16.gif"));
    press(bg.b16BW);                                   // cancelled: no file, no text
    FileDialog none = (FileDialog) waitForDialog("Select Icon File");
    // A null file is what a cancelled FileDialog reports.
    onEdt(() -> { none.setFile(null); none.setVisible(false); });
    sync();
    assertEquals("", bg.tf16BW.getText());
    press(next(bg));
    String review = bg.taReview.getText();
    assertTrue(review, review.contains("com.acme.beans.Gauge") && review.contains("java.awt.Canvas")
        && review.contains("action(") && review.contains("java.lang.String title - Bound  - Constrained")
        && review.contains("16x16 Color Icon"));
    press(button(bg, "Finish"));
    // Waits up to ten seconds for the wizard to finish writing its files.
    host.join(10000);
    assertFalse(host.isAlive());

    TemplateFile[] files = (TemplateFile[]) result[0];
    // Names come back with backslash separators, whatever the platform.
    assertEquals("com\\acme\\beans\\Gauge.java", files[0].Name);
    File pkg = new File(out, "com/acme/beans");
    assertArrayEquals(Files.readAllBytes(icon.toPath()), Files.readAllBytes(new File(pkg, "bean16.gif").toPath()));
    // a boolean array is read through get, in the bean and in its BeanInfo alike
    assertTrue(new String(Files.readAllBytes(new File(pkg, "GaugeBeanInfo.java").toPath())).contains("beanClass, \"getFlags\""));
    File classes = tmp.newFolder("classes");
    compile(classes, new File(pkg, "Gauge.java"), new File(pkg, "GaugeBeanInfo.java"));
    // The test's own loader is the parent, so the compiled bean resolves everything on the test
    // classpath; the try closes the loader.
    try (URLClassLoader cl = new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader())) {
      Class<?> c = cl.loadClass("com.acme.beans.Gauge");
      assertEquals(java.awt.Canvas.class, c.getSuperclass());
      Object bean = c.getDeclaredConstructor().newInstance();
      Method setTitle = c.getMethod("setTitle", String.class);
      // Setting a value and then null runs the bound and constrained notifications with a null old
      // value and then a null new value.
      setTitle.invoke(bean, "a");                      // bound and constrained, from a null title
      setTitle.invoke(bean, (Object) null);
      assertEquals(false, c.getMethod("action", java.awt.Event.class, Object.class).invoke(bean, null, null));
      assertNull(c.getMethod("getTint").invoke(bean)); // no storage: a default is returned
      List<String> constrained = new ArrayList<>();
      // Canvas as the stop class limits introspection to what Gauge itself declares; of the four
      // properties only tint and title are constrained.
      for (PropertyDescriptor pd : Introspector.getBeanInfo(c, java.awt.Canvas.class).getPropertyDescriptors())
        if (pd.isConstrained())
          constrained.add(pd.getName());
      assertEquals(List.of("tint", "title"), constrained);
    }
  }

  /** The type picks the pages and the base class; Back retraces the pages taken; Cancel writes nothing. */
  @Test public void typeChoosesPagesAndBackRetracesThem() throws Exception {
    File out = tmp.newFolder("out");
    // Preset so the later assertNull proves the host thread stored null on Cancel.
    Object[] result = { "running" };
    Thread host = startHost(out, result);
    BeanGenerator bg = waitForWizard();
    press(next(bg));
    onEdt(() -> bg.tfBeanName.setText("Holder"));
    press(next(bg));
    // Clicking a type's label selects its radio button.
    click(bg.transparentLabel22);                      // Custom
    press(next(bg));
    assertSame(bg.pnlCustomBase, page(bg));
    assertFalse(next(bg).isEnabled());
    onEdt(() -> bg.tfBaseClassName.setText("java.io.StringWriter"));
    press(next(bg));
    assertSame(bg.pnlMethods, page(bg));
    // The first row whose signature starts with append(char); the row after it must not repeat
    // that signature.
    int append = row(bg.mlOverrideMethods, 1, " append(char)");   // once: bridge methods are left out
    assertFalse(bg.mlOverrideMethods.getCellText(append + 1, 1).startsWith(" append(char)"));
    press(button(bg, "< Back"));
    assertSame(bg.pnlCustomBase, page(bg));
    press(button(bg, "< Back"));
    click(bg.transparentLabel21);                      // Non-Visual goes straight to the methods
    press(next(bg));
    assertSame(bg.pnlMethods, page(bg));
    row(bg.mlOverrideMethods, 1, " toString(");
    // rowOrNone gives -1 where row would fail: the non-visual methods list has no append.
    assertEquals(-1, rowOrNone(bg.mlOverrideMethods, " append("));
    press(button(bg, "< Back"));
    click(bg.transparentLabel19);                      // Container, then the weight page
    press(next(bg));
    assertEquals("Extends java.awt.Container", bg.tlLightweightType.getLabel());
    press(next(bg));
    assertEquals("java.awt.Container", bg.sBaseClassName);
    press(button(bg, "< Back"));
    assertSame(bg.pnlWeight, page(bg));
    press(button(bg, "Cancel"));
    host.join(10000);
    assertNull(result[0]);
    assertEquals(0, bg.getProjectType());
    assertEquals(0, out.list().length);
  }

  /** Names with spaces and duplicate property names raise the attention dialog; Write rules Bound and Constrained. */
  @Test public void namesAndPropertiesAreChecked() throws Exception {
    // This test does not check the result, so a throwaway array receives it.
    Thread host = startHost(tmp.newFolder("out"), new Object[1]);
    BeanGenerator bg = waitForWizard();
    press(next(bg));
    onEdt(() -> bg.tfBeanName.setText("My Bean"));
    press(next(bg));
    assertAttention("Bean Names", "may not have spaces.");
    onEdt(() -> { bg.tfBeanName.setText("Dial"); bg.tfPackageName.setText("a b"); });
    press(next(bg));
    assertAttention("Package Names", "may not have spaces.");
    assertSame(bg.pnlNamePackage, page(bg));
    // An empty package is accepted, and with every default kept four Next presses reach the
    // properties page.
    onEdt(() -> bg.tfPackageName.setText(""));
    press(next(bg));
    press(next(bg));
    press(next(bg));
    press(next(bg));
    assertSame(bg.pnlProperties, page(bg));
    // The count before any add: the duplicate attempt is cancelled, so exactly one row more is
    // expected at the end.
    int rows = bg.mlProperties.getNumberOfRows();
    // Rows starting with "(s) " are inherited properties; double-clicking one must open no dialog,
    // which the loop checks right after the event is handled.
    doubleClick(bg.mlProperties, row(bg.mlProperties, 0, "(s) "));
    for (Window w : Window.getWindows())
      assertFalse("superclass rows are not edited", w instanceof Dialog && w.isShowing());
    addProperty(bg, "size", "int", false, false, true);
    doubleClick(bg.mlProperties, row(bg.mlProperties, 0, " (Add Property)"));
    BeanGeneratorAddEditProperty dlg = (BeanGeneratorAddEditProperty) waitForDialog("AddEditProperty");
    // The first child of the type combo is the text field the user types into.
    TextField type = (TextField) dlg.cbPropertyType.getComponent(0);
    // The caret goes to the end of the 11 typed characters before the key release that triggers
    // completion.
    onEdt(() -> { type.setText("java.lang.S"); type.setCaretPosition(11); });
    post(type, new KeyEvent(type, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_S, 'S'));
    assertEquals("java.lang.String", dlg.cbPropertyType.getText());   // type-ahead completes
    // Checkbox.setState fires no ItemEvent in AWT, so the deselection of Write is posted by hand
    // to let the dialog react.
    onEdt(() -> { dlg.cbBound.setState(true); dlg.cbWrite.setState(false); });
    post(dlg.cbWrite, new ItemEvent(dlg.cbWrite, ItemEvent.ITEM_STATE_CHANGED, dlg.cbWrite, ItemEvent.DESELECTED));
    assertFalse(dlg.cbBound.getState() || dlg.cbBound.isEnabled() || dlg.cbConstraind.isEnabled());
    onEdt(() -> dlg.tfPropertyName.setText("size"));
    press(dlg.btnOkay);
    // The name size is already in the list, so OK raises the attention dialog instead of closing.
    assertAttention("This Property name has already", "been used.  Please choose a unique name.");
    press(dlg.bCancel);
    assertEquals(rows + 1, bg.mlProperties.getNumberOfRows());
    press(button(bg, "Cancel"));
    host.join(10000);
  }

  /**
   * Waits for the attention dialog, checks it lies within its parent's bounds and shows the two
   * lines given, then closes it with OK and checks it is gone.
   */
  static void assertAttention(String first, String second) throws Exception {
    BeanGeneratorAttentionDialog dlg = (BeanGeneratorAttentionDialog) waitForDialog("Attention");
    assertTrue("centred on its parent", dlg.getParent().getBounds().contains(dlg.getBounds()));
    assertEquals(first, dlg.transparentLabel1.getLabel());
    assertEquals(second, dlg.transparentLabel2.getLabel());
    press(dlg.okButton);
    assertFalse(dlg.isShowing());
  }

  /**
   * Like row but searches column 1 only and gives -1 instead of failing.
   */
  static int rowOrNone(MultiList ml, String prefix) {
    for (int i = 0; i < ml.getNumberOfRows(); i++)
      if (ml.getCellText(i, 1).startsWith(prefix))
        return i;
    return -1;
  }

  // ---- driving helpers

  static Thread startHost(File out, Object[] result) {
    // Any exception is caught inside the thread so the test finds it in result rather than losing
    // it to the thread's handler.
    Thread t = new Thread(() -> {
      try {
        result[0] = TemplateWizardHost.run(new BeanGenerator(), out);
      } catch (Exception e) {
        result[0] = e;
      }
    });
    t.start();
    return t;
  }

  /**
   * Polls all frames every 50 ms, up to 200 times or about ten seconds; the frame must already
   * hold its content, since its first component is the wizard panel returned.
   */
  static BeanGenerator waitForWizard() throws Exception {
    for (int i = 0; i < 200; i++) {
      for (Frame f : Frame.getFrames())
        if (f.isShowing() && "Bean Wizard".equals(f.getTitle()) && f.getComponentCount() > 0) {
          sync();
          return (BeanGenerator) f.getComponent(0);
        }
      Thread.sleep(50);
    }
    throw new AssertionError("no wizard frame");
  }

  /**
   * Polls the same way for a showing dialog with exactly this title.
   */
  static Dialog waitForDialog(String title) throws Exception {
    for (int i = 0; i < 200; i++) {
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
          sync();
          return (Dialog) w;
        }
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog " + title);
  }

  static void addProperty(BeanGenerator bg, String name, String type, boolean bound, boolean constrained, boolean storage) throws Exception {
    // New properties are added through the " (Add Property)" row, which opens the same dialog as
    // editing.
    doubleClick(bg.mlProperties, row(bg.mlProperties, 0, " (Add Property)"));
    BeanGeneratorAddEditProperty dlg = (BeanGeneratorAddEditProperty) waitForDialog("AddEditProperty");
    onEdt(() -> {
      dlg.tfPropertyName.setText(name);
      // A veto from setting the type text is ignored here.
      try {
        dlg.cbPropertyType.setText(type);
      } catch (java.beans.PropertyVetoException e) {
      }
      dlg.cbBound.setState(bound);
      dlg.cbConstraind.setState(constrained);
      dlg.cbStorage.setState(storage);
    });
    press(dlg.btnOkay);
  }

  /** The page the wizard shows. */
  static Component page(BeanGenerator bg) {
    // The pages are siblings of pnlIntro in one parent; the first visible one is taken as the
    // current page, or null if none is visible.
    for (Component c : bg.pnlIntro.getParent().getComponents())
      if (c.isVisible())
        return c;
    return null;
  }

  static Button next(BeanGenerator bg) {
    return button(bg, "Next >");
  }

  /**
   * Depth-first search through nested containers; gives the first button with this exact label, or
   * null.
   */
  static Button button(Container c, String label) {
    for (Component x : c.getComponents()) {
      if (x instanceof Button && label.equals(((Button) x).getLabel()))
        return (Button) x;
      if (x instanceof Container) {
        Button b = button((Container) x, label);
        if (b != null)
          return b;
      }
    }
    return null;
  }

  /**
   * First row whose cell in the given column starts with the prefix; fails the test if there is
   * none.
   */
  static int row(MultiList ml, int col, String prefix) {
    for (int i = 0; i < ml.getNumberOfRows(); i++)
      if (ml.getCellText(i, col).startsWith(prefix))
        return i;
    throw new AssertionError("no row " + prefix);
  }

  /** Scrolls the row into view and double-clicks it, as the user does. */
  static void doubleClick(MultiList ml, int row) throws Exception {
    // Takes the list's vertical scrollbar; with more than one, the last found is used.
    Scrollbar sb = null;
    for (Component c : ml.getComponents())
      if (c instanceof Scrollbar && ((Scrollbar) c).getOrientation() == Scrollbar.VERTICAL)
        sb = (Scrollbar) c;
    Scrollbar vert = sb;
    // Scrolls so the row is the first shown; near the end the scrollbar may stop short, which the
    // row offset below allows for.
    onEdt(() -> vert.setValue(row));
    java.awt.FontMetrics fm = ml.getFontMetrics(new Font("Dialog", Font.BOLD, 12));
    // The y is the header height (font height + 4), plus one (font height + 2) per row below the
    // first shown, plus 3 into the row; with a 15-pixel font and the row at the top: 15 + 4 + 0 +
    // 3 = 22.
    int y = fm.getHeight() + 4 + (row - vert.getValue()) * (fm.getHeight() + 2) + 3;
    // A single press carrying click count 2 stands for the double-click.
    post(ml, new MouseEvent(ml, MouseEvent.MOUSE_PRESSED, 0, 0, 40, y, 2, false));
  }

  static void click(Component c) throws Exception {
    // A single click near the component's top-left corner.
    post(c, new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false));
  }

  static void press(Button b) throws Exception {
    // Fails with the button's label when it is disabled, rather than sending the event anyway.
    assertTrue(b.getLabel() + " enabled", b.isEnabled());
    post(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  /** Dispatches on the event thread without waiting for a modal dialog the event opens. */
  static void post(Component c, AWTEvent e) throws Exception {
    // invokeLater returns at once even if dispatching blocks in a modal dialog; that dialog runs
    // its own event loop, so the sync after it still completes.
    EventQueue.invokeLater(() -> c.dispatchEvent(e));
    sync();
  }

  static void sync() throws Exception {
    // An empty task queued last: once it has run, every event queued before it has been
    // dispatched.
    EventQueue.invokeAndWait(() -> { });
  }

  static void onEdt(ThrowingRunnable r) throws Exception {
    // Carries an exception thrown on the event thread back so it is rethrown on the calling
    // thread.
    Exception[] ex = new Exception[1];
    EventQueue.invokeAndWait(() -> {
      try {
        r.run();
      } catch (Exception e) {
        ex[0] = e;
      }
    });
    if (ex[0] != null)
      throw ex[0];
    sync();                                            // events the change posted
  }

  interface ThrowingRunnable {
    void run() throws Exception;
  }

  static void compile(File classes, File... sources) {
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    // The test's classpath lets the generated sources compile against the same classes the test
    // uses; -nowarn leaves only errors in the output.
    List<String> args = new ArrayList<>(List.of("-nowarn", "-d", classes.getPath(), "-cp", System.getProperty("java.class.path")));
    for (File f : sources)
      args.add(f.getPath());
    // Zero means the sources compiled without errors; with null streams the compiler reports on
    // the standard streams.
    assertEquals(0, javac.run(null, null, null, args.toArray(new String[0])));
  }
}
