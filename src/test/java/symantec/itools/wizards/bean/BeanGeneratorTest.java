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
import java.awt.Window;
import java.awt.event.ActionEvent;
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
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @After public void closeWindows() throws Exception {
    onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  /** Job S4: every page, the property dialog, an icon, Finish; the sources compile and work. */
  @Test public void generatesBeanThatCompiles() throws Exception {
    File out = tmp.newFolder("out");
    File icon = tmp.newFile("bean16.gif");
    Files.write(icon.toPath(), new byte[] { 'G', 'I', 'F', '8', '9', 'a' });
    Object[] result = new Object[1];
    Thread host = startHost(out, result);
    BeanGenerator bg = waitForWizard();
    press(next(bg));                                   // Intro
    assertFalse(next(bg).isEnabled());                 // an empty name blocks Next
    onEdt(() -> { bg.tfBeanName.setText("Gauge"); bg.tfPackageName.setText("com.acme.beans.*;"); });
    press(next(bg));
    assertEquals("com.acme.beans", bg.tfPackageName.getText());
    assertSame(bg.pnlType, bg.wizard1.getCurrentPage());
    press(next(bg));                                   // Singular
    assertSame(bg.pnlWeight, bg.wizard1.getCurrentPage());
    click(bg.transparentLabel27);                      // the "Heavyweight" label picks its button
    assertTrue(bg.rbHeavyweight.getState());
    press(next(bg));
    assertSame(bg.pnlMethods, bg.wizard1.getCurrentPage());
    int action = row(bg.mlOverrideMethods, 1, " action(");
    int addNotify = row(bg.mlOverrideMethods, 1, " addNotify(");
    doubleClick(bg.mlOverrideMethods, action);
    doubleClick(bg.mlOverrideMethods, addNotify);
    doubleClick(bg.mlOverrideMethods, addNotify);      // a second double-click unmarks
    assertEquals(">", bg.mlOverrideMethods.getCellText(action, 0));
    assertEquals("", bg.mlOverrideMethods.getCellText(addNotify, 0));
    press(next(bg));
    assertTrue(bg.tlBaseClassLine.getLabel().contains("java.awt.Canvas"));
    addProperty(bg, "title", "java.lang.String", true, false, true);
    addProperty(bg, "levels", "int[]", false, false, true);
    addProperty(bg, "tint", "java.awt.Color", false, true, false);
    // Edit the title: make it constrained too.
    doubleClick(bg.mlProperties, row(bg.mlProperties, 0, "title"));
    BeanGeneratorAddEditProperty dlg = (BeanGeneratorAddEditProperty) waitForDialog("AddEditProperty");
    assertEquals("java.lang.String", dlg.cbPropertyType.getText());
    onEdt(() -> dlg.cbConstraind.setState(true));
    press(dlg.btnOkay);
    assertEquals("X", bg.mlProperties.getCellText(row(bg.mlProperties, 0, "title"), 3));
    press(next(bg));
    assertSame(bg.pnlIcons, bg.wizard1.getCurrentPage());
    press(bg.b16C);
    FileDialog fd = (FileDialog) waitForDialog("Select Icon File");
    onEdt(() -> { fd.setDirectory(icon.getParent() + File.separator); fd.setFile(icon.getName()); fd.setVisible(false); });
    sync();
    assertTrue(bg.tf16Color.getText().startsWith("bean16.gif"));
    press(next(bg));
    String review = bg.taReview.getText();
    assertTrue(review, review.contains("com.acme.beans.Gauge") && review.contains("java.awt.Canvas")
        && review.contains("action(") && review.contains("java.lang.String title - Bound  - Constrained")
        && review.contains("16x16 Color Icon"));
    press(button(bg, "Finish"));
    host.join(10000);
    assertFalse(host.isAlive());

    TemplateFile[] files = (TemplateFile[]) result[0];
    assertEquals("com\\acme\\beans\\Gauge.java", files[0].Name);
    File pkg = new File(out, "com/acme/beans");
    assertArrayEquals(Files.readAllBytes(icon.toPath()), Files.readAllBytes(new File(pkg, "bean16.gif").toPath()));
    File classes = tmp.newFolder("classes");
    compile(classes, new File(pkg, "Gauge.java"), new File(pkg, "GaugeBeanInfo.java"));
    try (URLClassLoader cl = new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader())) {
      Class<?> c = cl.loadClass("com.acme.beans.Gauge");
      assertEquals(java.awt.Canvas.class, c.getSuperclass());
      Object bean = c.getDeclaredConstructor().newInstance();
      Method setTitle = c.getMethod("setTitle", String.class);
      setTitle.invoke(bean, "a");                      // bound and constrained, from a null title
      setTitle.invoke(bean, (Object) null);
      assertEquals(false, c.getMethod("action", java.awt.Event.class, Object.class).invoke(bean, null, null));
      assertNull(c.getMethod("getTint").invoke(bean)); // no storage: a default is returned
      List<String> constrained = new ArrayList<>();
      for (PropertyDescriptor pd : Introspector.getBeanInfo(c, java.awt.Canvas.class).getPropertyDescriptors())
        if (pd.isConstrained())
          constrained.add(pd.getName());
      assertEquals(List.of("tint", "title"), constrained);
    }
  }

  // ---- driving helpers

  static Thread startHost(File out, Object[] result) {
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
    doubleClick(bg.mlProperties, row(bg.mlProperties, 0, " (Add Property)"));
    BeanGeneratorAddEditProperty dlg = (BeanGeneratorAddEditProperty) waitForDialog("AddEditProperty");
    onEdt(() -> {
      dlg.tfPropertyName.setText(name);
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

  static Button next(BeanGenerator bg) {
    return button(bg, "Next >");
  }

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

  static int row(MultiList ml, int col, String prefix) {
    for (int i = 0; i < ml.getNumberOfRows(); i++)
      if (ml.getCellText(i, col).startsWith(prefix))
        return i;
    throw new AssertionError("no row " + prefix);
  }

  /** Scrolls the row into view and double-clicks it, as the user does. */
  static void doubleClick(MultiList ml, int row) throws Exception {
    Scrollbar sb = null;
    for (Component c : ml.getComponents())
      if (c instanceof Scrollbar && ((Scrollbar) c).getOrientation() == Scrollbar.VERTICAL)
        sb = (Scrollbar) c;
    Scrollbar vert = sb;
    onEdt(() -> vert.setValue(row));
    java.awt.FontMetrics fm = ml.getFontMetrics(new Font("Dialog", Font.BOLD, 12));
    int y = fm.getHeight() + 4 + (row - vert.getValue()) * (fm.getHeight() + 2) + 3;
    post(ml, new MouseEvent(ml, MouseEvent.MOUSE_PRESSED, 0, 0, 40, y, 2, false));
  }

  static void click(Component c) throws Exception {
    post(c, new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false));
  }

  static void press(Button b) throws Exception {
    assertTrue(b.getLabel() + " enabled", b.isEnabled());
    post(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  /** Dispatches on the event thread without waiting for a modal dialog the event opens. */
  static void post(Component c, AWTEvent e) throws Exception {
    EventQueue.invokeLater(() -> c.dispatchEvent(e));
    sync();
  }

  static void sync() throws Exception {
    EventQueue.invokeAndWait(() -> { });
  }

  static void onEdt(ThrowingRunnable r) throws Exception {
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
    List<String> args = new ArrayList<>(List.of("-nowarn", "-d", classes.getPath(), "-cp", System.getProperty("java.class.path")));
    for (File f : sources)
      args.add(f.getPath());
    assertEquals(0, javac.run(null, null, null, args.toArray(new String[0])));
  }
}
