/*
 * Runs the bean import and form backrun commands of BeanHelpHost end to end and checks their text
 * reports. BeanJar first builds a jar or compiles a form. The host helper then calls main with
 * System.out redirected and returns everything printed, and the tests look for expected fragments
 * in it. Further tests check, without the host, the BeanInfo classes as seen by the Introspector,
 * the property editors' text and Java-initialization conversions, the class loader's resource URLs
 * and its error reporting, and container delegates for Swing objects. The job tests write to
 * EXAMPLE, while the loader and backrun-by-name tests use a temporary folder.
 */
package symantec.itools.vcafe.beanhelp;

import static org.junit.Assert.*;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarOutputStream;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import symantec.itools.beans.ConnectionDescriptor;
import symantec.itools.vcafe.beanhelp.editors.*;

public class BeanHelpTest {
    /**
     * The rule gives each test an empty directory and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /** The job tests leave their jar, classes and .ser here for the README's commands. */
    static final File EXAMPLE = new File("target/beanhelp-example");

    /**
     * System.out is swapped for an autoflushing buffer only for the duration of main and restored
     * in finally, even when main throws, so output after the call and in other tests is not
     * captured.
     */
    static String host(String... args) throws Throwable {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            BeanHelpHost.main(args);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    /** Import: a bean jar with a BeanInfo, an icon, declared modifications and a prototype. */
    @Test public void importBeanJar() throws Throwable {
        BeanJar jar = new BeanJar(EXAMPLE);
        String out = host("import", jar.jar.getPath());
        // Report fields are separated by " | ". A doubled backslash before n stands for the two
        // characters backslash and n, which the report uses for a newline inside a value such as
        // the marks array "low\nhigh".
        String[] expected = {
            "beans: 2\nbean 0\n  class: tb.Gauge\n  label: Level Gauge\n  folder: Meters\n  toolbar: Gauges\n",
            "  flags: componentBaseserializable\n",
            "  superclasses: java.awt.Canvas;java.awt.Component;java.lang.Object;\n",
            "  size: 60;40\n",
            "  property: caption | Text |  | java.lang.String | Hi | boundtext |  | getCaption | setCaption | java.lang.String |  | symantec.itools.vcafe.beanhelp.editors.StringEditor |  | Hi\n",
            "  property: marks | Marks |  | [Ljava.lang.String; | low\\nhigh | hiddenboundtext |",
            "  connection: input | int |  | %name%.setLevel(%arg%); | Set the %class%'s level | java.lang.IllegalArgumentException\\n\n",
            "  connection: output | java.lang.String | null | %name%.getCaption() | getCaption | \n",
            "  connection: output | int |  | %name%.getLevel() | Get the %class%'s level | null\n",
            "  event: actionPerformed | java.awt.event.ActionEvent | actionPerformed | java.awt.event.ActionListener | addActionListener | removeActionListener | unicast\n",
            "  event: mouseClicked | java.awt.event.MouseEvent | mouseClicked | java.awt.event.MouseAdapter | addMouseListener | removeMouseListener | \n",
            "  value caption: Hi | \"Hi\" | Hi\n  value level: 3 | 3 | 3\n  value marks: low\\nhigh | new String[] {\"low\", \"high\"} | [Ljava.lang.String;",
            "  icon: 16x16, 16 opaque pixels\nbean 1\n  class: tb.Gauge\n  label: GaugeProto\n",
            "  flags: componentBaseprototypeserializable\n",
            "  value level: 7 | 7 | 7\n",
            "template: Meters |  | tb.Gauge |  |  | \n" };
        // Each fragment is matched with contains, so its position in the output and any extra
        // lines do not matter; a failure message shows the whole output.
        for (String e : expected) assertTrue(e + "\nnot in\n" + out, out.contains(e));
        // Only two beans are reported: the Gauge class and the GaugeProto.ser prototype. tb.Plain,
        // marked Java-Bean: False in the manifest, is left out.
        assertFalse(out.contains("bean 2"));
        assertFalse(out.contains("tb.Plain"));

        // Reads back the 16x16 color icon bits of bean 0 and compares two four-value slices,
        // positions 0 to 3 and 16 to 19, with fixed values.
        ConvertToVPO vpo = new ConvertToVPO(jar.jar.getPath());
        int[] bits = vpo.getImageBits_COLOR_16x16(0);
        assertArrayEquals(new int[] { 0, 0, 255, 255 }, java.util.Arrays.copyOfRange(bits, 0, 4));
        assertArrayEquals(new int[] { 0, 0, 0, 0 }, java.util.Arrays.copyOfRange(bits, 4 * 4, 4 * 5));
    }

    /** Backrun: a designed Frame with components, a menu bar, a help menu and a separator. */
    @Test public void backrunForm() throws Throwable {
        BeanJar.compile(EXAMPLE, "form", "MenuForm");
        String file = new File(EXAMPLE, "classes/form/MenuForm.class").getPath();
        // Each level of the member tree is indented two more spaces and shows "name : class", with
        // extra flags such as mainbar, helpmenu and separator after it. The separator item has no
        // name. The arguments are the class file, the menu-building method and the members
        // accessor.
        assertEquals(" : form.MenuForm\n"
            + "  aboutDialog : java.awt.Dialog\n"
            + "  panel1 : java.awt.Panel\n"
            + "    okBox : java.awt.Checkbox\n"
            + "  label1 : java.awt.Label\n"
            + "  mainMenuBar : java.awt.MenuBar mainbar=1\n"
            + "    fileMenu : java.awt.Menu helpmenu=0\n"
            + "      openItem : java.awt.MenuItem\n"
            + "       : java.awt.MenuItem separator=1\n"
            + "      exitItem : java.awt.MenuItem\n"
            + "    helpMenu : java.awt.Menu helpmenu=1\n"
            + "      aboutItem : java.awt.MenuItem\n",
            host("backrun", file, "createMenus", "getMembers"));
        // The backrun leaves its member list in BackrunObjectCreator; the object of element 1 must
        // map back to the name "okBox".
        assertEquals("okBox", BackrunObjectCreator.getObjectName(((BackRunMemberInfo) BackrunObjectCreator.getMembers().elementAt(1)).memberObject));
        Vector m = new Vector();                          // entries without an object are passed over
        Object o = new Object();
        m.add(new BackRunMemberInfo(null, "none"));
        m.add(new BackRunMemberInfo(o, "obj"));
        // setMembers replaces that list, so the lookup below sees only these two entries.
        BackrunObjectCreator.setMembers(m);
        assertEquals("obj", BackrunObjectCreator.getObjectName(o));
    }

    /** BeanInfo classes: the Introspector gives each one's properties and connections. */
    @Test public void beanInfoClassesThroughIntrospector() throws Exception {
        new ConvertToVPO("none");  // registers the BeanInfo search path
        // Each class is paired with the BeanInfo class in the beaninfo package whose name is the
        // simple class name plus "BeanInfo", for example java.awt.List and ListBeanInfo.
        String[] beans = { "java.awt.Frame", "java.awt.Label", "java.awt.List", "java.awt.MenuBar", "java.awt.Menu",
            "java.awt.MenuItem", "java.awt.Scrollbar", "java.awt.TextArea", "java.awt.TextComponent",
            "java.awt.TextField", "symantec.itools.multimedia.SlideShow" };
        for (String name : beans) {
            Class cls = Class.forName(name);
            // The BeanInfo is made directly so that its descriptors can be compared with what the
            // Introspector returns once the search path is set.
            BeanInfo own = (BeanInfo) Class.forName("symantec.itools.vcafe.beanhelp.beaninfo."
                + name.substring(name.lastIndexOf('.') + 1) + "BeanInfo").getConstructor().newInstance();
            BeanInfo bi = Introspector.getBeanInfo(cls);
            Set<String> exprs = new HashSet<>(), props = new HashSet<>();
            // All connection expressions found through the Introspector are collected. Properties
            // are keyed by name plus display name, so a changed display name fails the check too.
            for (MethodDescriptor md : bi.getMethodDescriptors())
                if (md.getValue("CONNECTIONS") != null)
                    for (Object c : (Vector) md.getValue("CONNECTIONS")) exprs.add(((ConnectionDescriptor) c).getExpr());
            for (PropertyDescriptor pd : bi.getPropertyDescriptors()) props.add(pd.getName() + pd.getDisplayName());
            int n = 0;
            // The CONNECTIONS value is cast without a null check, so every method descriptor of
            // these BeanInfo classes must carry a connection vector; n > 0 requires at least one
            // connection per class.
            for (MethodDescriptor md : own.getMethodDescriptors())
                for (Object c : (Vector) md.getValue("CONNECTIONS")) {
                    assertTrue(name + " " + ((ConnectionDescriptor) c).getExpr(), exprs.contains(((ConnectionDescriptor) c).getExpr()));
                    n++;
                }
            assertTrue(name, n > 0);
            for (PropertyDescriptor pd : own.getPropertyDescriptors())
                assertTrue(name + " " + pd.getName(), props.contains(pd.getName() + pd.getDisplayName()));
        }
    }

    /** A plain class file and a serialized bean file are imported, as the IDE does from a folder. */
    @Test public void importClassFileAndSerializedFile() throws Throwable {
        BeanJar jar = new BeanJar(EXAMPLE);
        // A single class file from the folder built by BeanJar is imported on its own. Its label
        // comes from the class name and its folder is empty.
        String out = host("import", new File(jar.classes, "tb/Plain.class").getPath());
        for (String e : new String[] { "beans: 1\nbean 0\n  class: tb.Plain\n  label: Plain\n  folder: \n",
                "  flags: defaultBaseserializable\n", "  size: null\n",
                "  property: on | On |  | boolean | true | tag | true,false, | isOn | setOn | boolean |  | symantec.itools.vcafe.beanhelp.editors.BooleanEditor | true | true\n",
                "  value mark: x | 'x' | x\n", "  icon: none\n",
                "  value fill: 255,0,0 | new java.awt.Color(-65536,true) |" })  // after edge's null Color
            assertTrue(e + "\nnot in\n" + out, out.contains(e));
        // A Label serialized to Saved.ser is imported as a prototype bean labelled after the file
        // name, with its text kept as a value.
        File ser = new File(EXAMPLE, "Saved.ser");
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(ser))) {
            oos.writeObject(new java.awt.Label("Press"));
        }
        out = host("import", ser.getPath());
        for (String e : new String[] { "  class: java.awt.Label\n  label: Saved\n", "  flags: componentBaseprototypeserializable\n",
                "  value text: Press | \"Press\" | Press\n" })
            assertTrue(e + "\nnot in\n" + out, out.contains(e));
    }

    /** A live Swing frame is a root container whose children go to its content pane. */
    @Test public void objectImportAndContainerDelegates() {
        JFrame frame = new JFrame();
        // Importing a live object: in the returned class info, index 1 is the label, 6 the flags,
        // 8 the superclass chain and 11 the getter for the container that receives children.
        String[] info = new ConvertToVPO(frame, null).getClassInfo(0);
        assertEquals("JFrame", info[1]);
        assertEquals("containerBaserootObjectserializable", info[6]);
        assertTrue(info[8].startsWith("javax.swing.JFrame;java.awt.Frame;"));
        assertEquals("getContentPane", info[11]);
        JScrollPane scroll = new JScrollPane();
        // A JScrollPane's children go to its viewport.
        assertSame(scroll.getViewport(), ContainerDelegateHelper.getContainer(scroll));
        JMenuBar bar = new JMenuBar();
        frame.setJMenuBar(bar);
        assertSame(bar, SwingHelper.getJMenuBar(frame));
        assertTrue(SwingHelper.isInstanceofJMenu(new JMenu()));
        // A plain AWT Frame has no JMenuBar, so null is returned.
        assertNull(SwingHelper.getJMenuBar(new java.awt.Frame()));
    }

    @Test public void editorsTextAndJavaInitialization() throws Exception {
        StringEditor s = new StringEditor();
        // Quote, backslash and newline each come out as Java escapes inside the quoted literal.
        s.setAsText("a\"b\\c\n");
        assertEquals("\"a\\\"b\\\\c\\n\"", s.getJavaInitializationString());
        CharacterEditor c = new CharacterEditor();
        // A lone single quote must be escaped in a char literal.
        c.setAsText("'");
        assertEquals("'\\''", c.getJavaInitializationString());
        StringArrayEditor sa = new StringArrayEditor();
        // The empty middle line is dropped, giving two elements that are joined back with a single
        // newline.
        sa.setAsText("x\n\ny");
        assertArrayEquals(new String[] { "x", "y" }, (String[]) sa.getValue());
        assertEquals("x\ny", sa.getAsText());
        URLArrayEditor ua = new URLArrayEditor();
        ua.setAsText("http://a/b\r\n \nhttp://c/d");   // blank lines are dropped
        assertEquals("http://a/b\nhttp://c/d", ua.getAsText());
        ua.setAsText("http://a/b\n");
        assertEquals("new java.net.URL[] {new java.net.URL(\"http://a/b\")}", ua.getJavaInitializationString());
        BooleanEditor b = new BooleanEditor();
        // Text is matched without regard to case, so "FALSE" gives false.
        b.setAsText("FALSE");
        assertEquals("false", b.getJavaInitializationString());
        // Each invalid input must throw IllegalArgumentException. fail() raises an AssertionError,
        // which the catch does not take, so a call that does not throw fails the test.
        for (Runnable r : new Runnable[] { () -> c.setAsText("ab"), () -> ua.setAsText("no url"), () -> b.setAsText("maybe") }) {
            try {
                r.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    /** Jar resources are simpleresource: URLs of their loader; bad jars and files are reported. */
    @Test public void jarResourcesAndLoadErrors() throws Exception {
        // Built in the temporary folder so that EXAMPLE is left as the job tests made it.
        BeanJar jar = new BeanJar(tmp.getRoot());
        SimpleClassLoader loader = new SimpleClassLoader("");
        loader.loadJar(jar.jar.getPath());
        URL icon = loader.getResource("tb/gauge16.png");
        assertEquals("simpleresource", icon.getProtocol());
        // A new URL is made from the string, so the bytes are read through the simpleresource
        // protocol handler; 0x89 is the first byte of the PNG signature.
        byte[] bytes = new URL(icon.toString()).openStream().readAllBytes();
        assertEquals(0x89, bytes[0] & 0xff);
        assertEquals("image/png", icon.openConnection().getContentType());
        // A missing entry gives null from getResource, and a URL naming one throws
        // FileNotFoundException when opened.
        assertNull(loader.getResource("tb/none.png"));
        try {
            new URL(icon.toString().replace("gauge16", "none")).openStream();
            fail();
        } catch (FileNotFoundException expected) {
        }
        File bare = tmp.newFile("bare.jar");
        // The jar is written with no entries and no manifest.
        new JarOutputStream(new FileOutputStream(bare)).close();
        Vector errors = new Vector();
        // The helper fails the test if any bean is handed to it and counts each error message.
        DoOnBean helper = new DoOnBean() {
            public void action(JarInfo ji, BeanInfo bi, String beanName) { fail(); }
            public void error(String msg) { errors.addElement(msg); }
            public void error(String msg, Exception ex) { errors.addElement(msg); }
        };
        // The empty jar and the nonexistent jar each return null and report one error, which makes
        // two in all.
        assertNull(SimpleClassLoader.loadJarDoOnBean(bare.getPath(), helper, new SimpleClassLoader("")));
        assertNull(SimpleClassLoader.loadJarDoOnBean(new File(tmp.getRoot(), "missing.jar").getPath(), helper, new SimpleClassLoader("")));
        assertEquals(2, errors.size());
        assertEquals(0, new ConvertToVPO(bare.getPath()).getNumVPO());
        try {
            // A class file that does not exist is reported as ClassNotFoundException.
            loader.loadFromFile(new File(tmp.getRoot(), "Missing.class").getPath());
            fail();
        } catch (ClassNotFoundException expected) {
        }
    }

    /** A backrun by class name through a class loader; a missing accessor gives no tree. */
    @Test public void backrunByNameAndMissingAccessor() throws Throwable {
        BeanJar.compile(tmp.getRoot(), "form", "MenuForm");
        String folder = new File(tmp.getRoot(), "classes").getPath();
        // With a class name and a classes folder, the class is found through a class loader; "-"
        // is given in place of a menu method, and only the start of the tree is checked.
        assertTrue(host("backrun", "form.MenuForm", "-", "getMembers", folder).startsWith(" : form.MenuForm\n  aboutDialog : java.awt.Dialog\n  panel1 : java.awt.Panel\n"));
        String out = host("backrun", "form.MenuForm", "createMenus", "getNothing", folder);
        // An accessor that does not exist gives an error line naming NoSuchMethodException and
        // ends with "no tree".
        assertTrue(out, out.startsWith("BackRun failed during component retrieval: java.lang.NoSuchMethodException") && out.endsWith("no tree\n"));
    }
}
