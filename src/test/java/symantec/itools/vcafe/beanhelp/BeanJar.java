/*
 * Builds the jar that the import tests read. Sources from the test resources are compiled into
 * dir/classes. A small PNG icon is drawn, and a tb.Gauge instance is made through a separate class
 * loader and serialized as the prototype. These go into meters.jar with a manifest that marks
 * which entries are beans. compile is also used on its own by the backrun tests.
 */
package symantec.itools.vcafe.beanhelp;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import javax.imageio.ImageIO;
import javax.tools.ToolProvider;

/** Builds the test bean jar: tb.Gauge with its BeanInfo and icon, a Gauge prototype, tb.Plain. */
class BeanJar {
    final File dir;
    /**
     * The compiled classes, dir/classes, also used by the single-class-file import.
     */
    final File classes;
    final File jar;

    BeanJar(File dir) throws Exception {
        this.dir = dir;
        classes = new File(dir, "classes");
        String[] names = { "Gauge", "GaugeBeanInfo", "Plain" };
        // Compiling comes first because the prototype below is loaded from these class files.
        compile(dir, "tb", names);
        BufferedImage icon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        // Only the top-left 4x4 block is set, to opaque red; the rest of a new ARGB image is fully
        // transparent, giving 16 opaque pixels.
        for (int y = 0; y < 4; y++) for (int x = 0; x < 4; x++) icon.setRGB(x, y, Color.red.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(icon, "png", png);
        Object proto;
        // The freshly compiled classes are not on the test class path, so a loader over the
        // classes folder is needed to create the prototype.
        try (URLClassLoader l = new URLClassLoader(new URL[] { classes.toURI().toURL() })) {
            proto = l.loadClass("tb.Gauge").getConstructor().newInstance();
            // Level 7 is what the import report shows for the prototype bean.
            proto.getClass().getMethod("setLevel", int.class).invoke(proto, 7);
        }
        ByteArrayOutputStream ser = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(ser)) { oos.writeObject(proto); }
        // The main section holds the template attributes. Per-entry sections mark Gauge and the
        // prototype as beans and Plain as not a bean, which keeps Plain out of the jar import.
        Manifest mf = new Manifest(new java.io.ByteArrayInputStream((
            "Manifest-Version: 1.0\nTemplate-Name: Meters\nTemplate-Class: tb.Gauge\n\n"
            + "Name: tb/Gauge.class\nJava-Bean: True\n\nName: tb/GaugeProto.ser\nJava-Bean: True\n\n"
            + "Name: tb/Plain.class\nJava-Bean: False\n\n").getBytes()));
        jar = new File(dir, "meters.jar");
        // Passing the manifest to the constructor writes it as the jar's first entry.
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), mf)) {
            for (String n : names) put(out, "tb/" + n + ".class", Files.readAllBytes(new File(classes, "tb/" + n + ".class").toPath()));
            put(out, "tb/gauge16.png", png.toByteArray());
            try (InputStream in = BeanJar.class.getResourceAsStream("/beanjar/tb/Gauge.modifications")) {
                put(out, "tb/Gauge.modifications", in.readAllBytes());
            }
            put(out, "tb/GaugeProto.ser", ser.toByteArray());
        }
    }

    /** Compiles the test resources beanjar/pkg/name.java into dir/classes. */
    static void compile(File dir, String pkg, String... names) throws Exception {
        File src = new File(dir, "src/" + pkg);
        src.mkdirs();
        // Five fixed options come first, then one path for each source. The test's own class path
        // is used so that the sources can refer to project classes.
        String[] args = new String[names.length + 5];
        args[0] = "-d"; args[1] = new File(dir, "classes").getPath(); args[2] = "-cp"; args[3] = System.getProperty("java.class.path");
        args[4] = "-nowarn";
        for (int i = 0; i < names.length; i++) {
            File f = new File(src, names[i] + ".java");
            try (InputStream in = BeanJar.class.getResourceAsStream("/beanjar/" + pkg + "/" + names[i] + ".java")) {
                Files.write(f.toPath(), in.readAllBytes());
            }
            args[i + 5] = f.getPath();
        }
        // Null streams make the compiler use the standard ones; a nonzero result stops the build.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args) != 0) throw new IllegalStateException("javac");
    }

    static void put(JarOutputStream out, String name, byte[] data) throws Exception {
        // Writes one complete entry; each call must finish its entry before the next begins.
        out.putNextEntry(new JarEntry(name));
        out.write(data);
        out.closeEntry();
    }
}
