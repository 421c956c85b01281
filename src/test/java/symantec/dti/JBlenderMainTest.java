package symantec.dti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.tools.ToolProvider;

import org.junit.Test;

/**
 * The designer runtime started as its host starts it (JBlenderMain with a queue id), driven
 * by the stand-in host of stubs/jblender through the request files in src/test/resources.
 */
public class JBlenderMainTest {

  /** A control that the designer finds a design-time interface of its own for. */
  public static class StoredLabel extends java.awt.Label {
  }

  public static class StoredLabelDesignTimeInterface extends StdAwtLabelDesignTimeInterface {
  }

  /** Runs JBlenderMain on a request file and returns what the host printed. */
  static String runHost(String requests) throws Exception {
    System.setProperty("jblender.requests", "src/test/resources/symantec/dti/" + requests);
    PrintStream old = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    try {
      JBlenderMain.main(new String[] {"1"});
      for (int i = 0; i < 1200 && !bytes.toString().contains("host: end"); i++) {
        Thread.sleep(50);
      }
      EventQueue.invokeAndWait(() -> { });
    } finally {
      System.setOut(old);
    }
    System.out.print(bytes);
    return bytes.toString();
  }

  static Frame frame(String title) {
    for (Frame f : Frame.getFrames()) {
      if (f.isDisplayable() && title.equals(f.getTitle())) {
        return f;
      }
    }
    return null;
  }

  /** Whether the component shows on screen with more than one colour. */
  static boolean drawn(Robot robot, Component c) {
    if (!c.isShowing()) {
      return false;
    }
    Rectangle r = new Rectangle(c.getLocationOnScreen(), c.getSize());
    BufferedImage img = robot.createScreenCapture(r);
    Set<Integer> colours = new HashSet<>();
    for (int x = 0; x < r.width; x++) {
      for (int y = 0; y < r.height; y++) {
        colours.add(img.getRGB(x, y));
      }
    }
    return colours.size() > 1;
  }

  @Test
  public void designsAFrameWithEveryControl() throws Exception {
    File dir = new File("target/dti-loader/demo");
    dir.mkdirs();
    Files.writeString(new File(dir, "Hello.java").toPath(), "package demo; public class Hello {}");
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, new File(dir, "Hello.java").getPath()));
    try (ObjectOutputStream stored = new ObjectOutputStream(new FileOutputStream("target/dti-loader/stored.ser"))) {
      stored.writeObject(new StoredLabel());
    }

    // the mirror's reports come from the event thread, in between the replies
    String all = runHost("design.txt");
    String out = all.replaceAll("moveOrSize (.*)\n", "");
    // AWT numbers default names per JVM: earlier tests may have made buttons and text fields
    out = out.replaceAll("\\[(button|textfield|text)\\d+,", "[$1" + "0,");
    assertTrue(out.contains("CreateFrame result=0 frame=symantec.dti.JBlenderFrame[frame"));
    String[] created = {
      "StdAwtButtonDesignTimeInterface comp=java.awt.Button[", "StdAwtCheckboxDesignTimeInterface comp=java.awt.Checkbox[",
      "StdAwtChoiceDesignTimeInterface comp=java.awt.Choice[", "StdAwtLabelDesignTimeInterface comp=java.awt.Label[",
      "StdAwtListDesignTimeInterface comp=java.awt.List[", "StdAwtScrollbarDesignTimeInterface comp=java.awt.Scrollbar[",
      "StdAwtTextFieldDesignTimeInterface comp=java.awt.TextField[", "StdAwtTextAreaDesignTimeInterface comp=java.awt.TextArea[",
      "StdAwtPanelDesignTimeInterface comp=java.awt.Panel[", "DefaultAwtPanelDesignTimeInterface comp=javax.swing.JLabel[",
      "DefaultAwtComponentDesignTimeInterface comp=symantec.dti.BogusComponent[",
      "SlideShowDesignTimeInterface comp=symantec.itools.multimedia.SlideShow[",
      "WrappingLabelDesignTimeInterface comp=symantec.itools.awt.WrappingLabel[",
      "ScrollingPanelDesignTimeInterface comp=symantec.itools.awt.ScrollingPanel[",
      "TabPanelDesignTimeInterface comp=symantec.itools.awt.TabPanel[", "TreeViewDesignTimeInterface comp=symantec.itools.awt.TreeView[",
      "WizardDesignTimeInterface comp=symantec.itools.awt.Wizard[", "ComboBoxDesignTimeInterface comp=symantec.itools.awt.ComboBox["};
    for (String c : created) {
      assertTrue(c, out.contains("CreateControl result=0 dti=" + c));
    }
    // the mirror, light and heavy components, properties, batches, feedback, clicks, methods
    assertTrue(all.contains("moveOrSize 42 20 20 110 50"));
    assertTrue(out.contains("GetComponent result=0 i1=1 component=java.awt.Button[button0,20,20,90x30,label=OK]"));
    assertTrue(out.contains("GetComponent result=0 component=javax.swing.JLabel["));
    assertTrue(out.contains("GetNativeContainer result=0 component=symantec.dti.JBlenderPanel["));
    assertTrue(out.contains("FastSetProperty result=0 i1=1\nFastSetProperty result=0 i1=1\nFastSetProperty result=0\n"));
    assertTrue(out.contains("  label=Radio2\n  state=false\n"));
    assertTrue(out.contains("BatchStart result=0\nFastSetProperty result=0\nFastSetDynamicProperty result=0\n"
      + "GetComponent result=0 i1=1 component=java.awt.TextArea[text0,320,80,150x80,text=area,"));
    assertTrue(out.contains("BatchEnd result=0\nGetComponent result=0 i1=1 component=java.awt.TextArea[text0,320,80,150x80,text=batched"));
    assertTrue(out.contains("  items=one\ntwo\nthree\n"));
    assertTrue(out.contains("FastSetDynamicProperty result=0 i1=1\nDrawFeedBack result=0 i1=0\nDrawFeedBack result=0 i1=-2\nDrawFeedBack result=-1\n"));
    assertTrue(out.contains("MouseClick result=0 i1=1\nMouseClick result=0 i1=0\n"));
    assertTrue(out.contains("GetMethodList result=0 obj=[nextImage, previousImage]"));
    assertTrue(out.contains("LoadClass demo.Hello loader=symantec.dti.JClassLoader\nLoadClass java.lang.String loader=null\nLoadClass no.Such: not found"));
    assertTrue(out.contains("InvokeThread started\nGetComponent result=0 i1=1 component=java.awt.TextField[textfield0,100,50,120x24"));

    // the custom property dialog, closed, ends back to the host
    Frame dialog = frame("Edit");
    PrintStream old = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
    System.setOut(old);
    assertEquals("EndDialog hev=7 ok=false result=null\n", bytes.toString());
    assertFalse(dialog.isDisplayable());

    // on screen: the frame at the host's place, every control that draws something drawn
    Frame f = frame("Blender Frame");
    assertEquals(new Rectangle(40, 40, 620, 440), f.getBounds());
    Component[] cs = ((JBlenderFrame) f).GetPanel().getComponents();
    assertEquals(21, cs.length);
    Robot robot = new Robot();
    f.toFront();
    String blank = "";
    for (int i = 0; i < 40 && blank != null; i++) {
      robot.waitForIdle();
      robot.delay(250);
      blank = null;
      for (Component c : cs) {
        if (!c.getClass().getName().matches(".*(SlideShow|ScrollingPanel|TreeView|JLabel|Panel)") && !drawn(robot, c)) {
          blank = c.toString();
          // on a loaded machine the window of a control that the host added off the event thread
          // is at times left unmapped, and nothing on it shows: it is shown again
          EventQueue.invokeAndWait(() -> { c.setVisible(false); c.setVisible(true); });
        }
      }
    }
    assertEquals(null, blank);
    assertEquals(new Font("Dialog", Font.BOLD, 14), cs[5].getFont());

    out = runHost("design-stored.txt");
    assertTrue(out.contains("CreateControl result=0 tmpl=null dti=JBlenderMainTest$StoredLabelDesignTimeInterface comp=java.awt.Label["));
    try {
      out = runHost("design-end.txt");
    } finally {
      java.beans.Beans.setDesignTime(false);
    }
    assertTrue(out.startsWith("onRemoveItem 42\nDeleteControl result=0\nDeleteControl result=0\nDeleteFrame result=0\nQuit result=0\nhost: end"));
    assertFalse(f.isDisplayable());
  }
}
