package symantec.dti;

import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/** Class loader. */

class JClassLoader extends ClassLoader {

  /**
   * The count changes only through these two methods. InstanceDecrement returns what remains.
   */
  void InstanceIncrement() {
    m_InstanceCount += 1;
    }
  int InstanceDecrement() {
    m_InstanceCount -= 1;
    return m_InstanceCount;
    }
  String [] GetClassList() {
    // Returns copies of the cached class names, in hash table order.
    String [] ret = new String[m_Cache.size()];
    Enumeration keys = m_Cache.keys();
    int n = 0;
    while (keys.hasMoreElements()) {
      String str = (String) keys.nextElement();
      ret[n] = new String(str);
      n++;
    }
    return ret;
    }

  native public Class redefineClass(byte b[], int offset, int length);

  public Class LoadClass(String name) throws ClassNotFoundException {
    return loadClass(name, true);
  }

  protected Class loadClass(String name, boolean resolve)
  throws ClassNotFoundException {

    // Only classes loaded from files are cached. System classes come from findSystemClass on every
    // call.
    Class c = (Class) m_Cache.get(name);
    if (c == null) {
      try {
        /* Try to find the system class */

        c = findSystemClass(name);
        // Errors from findSystemClass are swallowed, so the lookup falls through to the file
        // system.
        if (c != null) { return c; }
      } catch (Throwable t) {
      }

      /* Try to load it from the user file system */

      c = loadClassFile(name);
      if (c != null) {
        m_Cache.put(name, c);
      }
    }

    // Thrown without a message when neither source yields the class.
    if (c == null) { throw new ClassNotFoundException(); }
    if (resolve) { resolveClass(c); }
    return c;
  }

  static {
    System.loadLibrary("jblender");
  }

  private Hashtable m_Cache = new Hashtable();

  private synchronized Class loadClassFile(String name) {
    // The name becomes a relative path, resolved against the working directory, e.g. "a.b.C"
    // gives "a/b/C.class".
    String fname = new StringBuffer(name.replace('.', java.io.File.separatorChar)).append(".class").toString();
    Class c = null;

    FileInputStream file = null;
    try {
      // Open the .class file
      file = new FileInputStream(fname);

      int len = file.available();
      byte [] data = new byte[len];
      file.read(data, 0, len);
      c = redefineClass(data, 0, data.length);

      file.close();
    } catch (Throwable th) {
      // Any failure closes the file. Errors, such as one from redefineClass, are rethrown; other failures return null.
      try {
        if (file != null) { file.close(); }
      } catch (Throwable t) { }
      if (th instanceof Error) { throw (Error) th; }
    }

    return c;
  }

  private int m_InstanceCount;
}
