package symantec.itools.vcafe.beanhelp;

import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.Introspector;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import symantec.itools.beans.beanModifiers.BeanInfoModifications;

/**
 * Loads beans from jar files and from single class files. Classes are looked up on the parent
 * loader first, then among the jars loaded into this loader, then below the package roots of the
 * class files loaded with loadFromFile. Jar resources are given out as simpleresource: URLs,
 * which the simpleresource.Handler opens through getLocalResource.
 */
public class SimpleClassLoader extends ClassLoader
{
    public static final String protocolName = "simpleresource";

    // live loaders by the key their resource URLs carry
    private static Hashtable loaders = new Hashtable();
    private static int counter = 0;

    /**
     * The loader used when the host hands in no project loader: it sees the class path.
     */
    public static SimpleClassLoader ourLoader = new SimpleClassLoader("");

    static
    {
        // let new URL("simpleresource:...") find simpleresource.Handler
        String pkgs = System.getProperty("java.protocol.handler.pkgs");
        String ours = "symantec.itools.vcafe.beanhelp";
        if (pkgs == null || pkgs.length() == 0)
            System.setProperty("java.protocol.handler.pkgs", ours);
        else if (pkgs.indexOf(ours) < 0)
            System.setProperty("java.protocol.handler.pkgs", pkgs + "|" + ours);
    }

    /**
     * @param cookie a name prefix for this loader in the simpleresource: URLs of its resources
     */
    public SimpleClassLoader(String cookie)
    {
        super(SimpleClassLoader.class.getClassLoader());
        synchronized (loaders)
        {
            m_cookie = cookie + (counter++);
            loaders.put(m_cookie, new WeakReference(this));
        }
    }

    /**
     * Returns the live loader registered under a simpleresource: URL key, or null.
     */
    public static SimpleClassLoader getLoader(String cookie)
    {
        WeakReference ref = (WeakReference) loaders.get(cookie);
        return (ref != null) ? (SimpleClassLoader) ref.get() : null;
    }

    /**
     * Bytes of a resource read from one of this loader's jars, or null.
     */
    public byte[] getLocalResource(String name)
    {
        return (byte[]) m_resources.get(name);
    }

    /**
     * Reads every entry of a jar into this loader: its classes become loadable, and its other
     * entries resources.
     *
     * @return the jar's manifest, or null when it has none
     */
    public Manifest loadJar(String jarName) throws IOException
    {
        JarFile jar = new JarFile(jarName);
        try
        {
            Enumeration e = jar.entries();
            while (e.hasMoreElements())
            {
                JarEntry entry = (JarEntry) e.nextElement();
                if (entry.isDirectory())
                    continue;
                byte[] bytes = readAll(jar.getInputStream(entry));
                String name = entry.getName();
                if (name.endsWith(".class"))
                    m_classBytes.put(name.substring(0, name.length() - 6).replace('/', '.'), bytes);
                else
                    m_resources.put(name, bytes);
                m_entries.addElement(name);
            }
            return jar.getManifest();
        }
        finally
        {
            jar.close();
        }
    }

    /**
     * Defines the class held in a .class file. The directory its package starts in is kept, so
     * the classes and resources beside it (inner classes, its BeanInfo, icons) are found too.
     */
    public Class loadFromFile(String fileName) throws ClassNotFoundException
    {
        File file = new File(fileName).getAbsoluteFile();
        Class cls = (Class) m_fileClasses.get(file.getPath());
        if (cls != null)
            return cls;
        byte[] bytes;
        try
        {
            bytes = readAll(new FileInputStream(file));
        }
        catch (IOException ex)
        {
            throw new ClassNotFoundException(fileName, ex);
        }
        try
        {
            cls = defineClass(null, bytes, 0, bytes.length);
        }
        catch (ClassFormatError ex)
        {
            throw new ClassNotFoundException(fileName, ex);
        }
        File root = file.getParentFile();
        for (int i = cls.getName().indexOf('.'); i >= 0 && root != null; i = cls.getName().indexOf('.', i + 1))
            root = root.getParentFile();
        if (root != null && !m_roots.contains(root))
            m_roots.addElement(root);
        m_fileClasses.put(file.getPath(), cls);
        return cls;
    }

    protected Class findClass(String name) throws ClassNotFoundException
    {
        byte[] bytes = (byte[]) m_classBytes.get(name);
        if (bytes == null)
        {
            File f = findFile(name.replace('.', '/') + ".class");
            if (f != null)
            {
                try
                {
                    bytes = readAll(new FileInputStream(f));
                }
                catch (IOException ex)
                {
                    throw new ClassNotFoundException(name, ex);
                }
            }
        }
        if (bytes == null)
            throw new ClassNotFoundException(name);
        return defineClass(name, bytes, 0, bytes.length);
    }

    protected URL findResource(String name)
    {
        try
        {
            if (m_resources.get(name) != null)
                return new URL(protocolName, "", -1, "/" + m_cookie + "/" + name);
            File f = findFile(name);
            if (f != null)
                return f.toURI().toURL();
        }
        catch (MalformedURLException ex)
        {
        }
        return null;
    }

    /**
     * Loads a jar into the loader and introspects each bean its manifest marks with
     * "Java-Bean: True", classes and serialized prototypes alike, in the jar's order. The helper
     * is told of each bean, and of each failure.
     *
     * @return the jar's beans, or null when the jar can't be read
     */
    public static JarInfo loadJarDoOnBean(String jarName, DoOnBean helper, SimpleClassLoader loader)
    {
        Manifest mf;
        try
        {
            mf = loader.loadJar(jarName);
        }
        catch (IOException ex)
        {
            helper.error("Can't read jar " + jarName, ex);
            return null;
        }
        if (mf == null)
        {
            helper.error("No manifest in " + jarName);
            return null;
        }
        Vector names = new Vector();
        Vector prototypes = new Vector();
        Vector infos = new Vector();
        for (int i = 0; i < loader.m_entries.size(); i++)
        {
            String entry = (String) loader.m_entries.elementAt(i);
            Attributes attrs = mf.getAttributes(entry);
            String isBean = (attrs != null) ? attrs.getValue("Java-Bean") : null;
            if (isBean == null || !isBean.equalsIgnoreCase("True"))
                continue;
            boolean fromPrototype = entry.endsWith(".ser");
            if (!fromPrototype && !entry.endsWith(".class"))
            {
                helper.error("Bean entry is neither a class nor a serialized file: " + entry);
                continue;
            }
            String beanName = entry.substring(0, entry.lastIndexOf('.')).replace('/', '.');
            try
            {
                Class cls = fromPrototype ? Beans.instantiate(loader, beanName).getClass() : loader.loadClass(beanName);
                BeanInfo bi = BeanInfoModifications.modifyBeanInfo(Introspector.getBeanInfo(cls));
                names.addElement(beanName);
                prototypes.addElement(Boolean.valueOf(fromPrototype));
                infos.addElement(bi);
            }
            catch (Exception ex)
            {
                helper.error("Can't load bean " + beanName, ex);
            }
            catch (LinkageError ex)
            {
                helper.error("Can't load bean " + beanName + ": " + ex);
            }
        }
        JarInfo ji = new JarInfo(jarName, loader, names, prototypes, infos, new ProjectTemplateInfo(mf.getMainAttributes()));
        for (int i = 0; i < names.size(); i++)
            helper.action(ji, (BeanInfo) infos.elementAt(i), (String) names.elementAt(i));
        return ji;
    }

    private File findFile(String name)
    {
        for (int i = 0; i < m_roots.size(); i++)
        {
            File f = new File((File) m_roots.elementAt(i), name);
            if (f.isFile())
                return f;
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
            return out.toByteArray();
        }
        finally
        {
            in.close();
        }
    }

    private String m_cookie;
    private Hashtable m_classBytes = new Hashtable();
    private Hashtable m_resources = new Hashtable();
    private Vector m_entries = new Vector();
    private Vector m_roots = new Vector();
    private Hashtable m_fileClasses = new Hashtable();
}
