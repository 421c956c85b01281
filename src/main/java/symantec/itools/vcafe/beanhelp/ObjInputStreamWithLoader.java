package symantec.itools.vcafe.beanhelp;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * An object stream that resolves the classes of what it reads through a given loader.
 */
public class ObjInputStreamWithLoader extends ObjectInputStream
{
    private ClassLoader loader;

    public ObjInputStreamWithLoader(InputStream in, ClassLoader loader) throws IOException
    {
        super(in);
        if (loader == null)
            throw new IllegalArgumentException("Illegal null argument to ObjInputStreamWithLoader");
        this.loader = loader;
    }

    /**
     * here's where we substitute our loader for the default
     */
    protected Class resolveClass(ObjectStreamClass classDesc) throws IOException, ClassNotFoundException
    {
        return Class.forName(classDesc.getName(), false, loader);
    }
}
