package symantec.itools.vcafe.beanhelp;

import java.beans.BeanInfo;

/**
 * The beans found in a jar, a class file, a serialized file or a live object, by index.
 */
public interface JarClassInfo
{
    public int getCount();

    public BeanInfo getBeanInfo(int index);

    public String getName(int index);

    public boolean isFromPrototype(int index);

    /**
     * A new instance of the bean of the given name, or null.
     */
    public Object getInstance(String name);
}
