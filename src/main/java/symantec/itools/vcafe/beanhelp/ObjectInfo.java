/*
 * Presents one existing object as a single-entry bean list: every index answers for that object,
 * its name is the class name, and getInstance returns that same object.
 */
package symantec.itools.vcafe.beanhelp;

import java.beans.BeanInfo;
import java.beans.Introspector;

import symantec.itools.beans.beanModifiers.BeanInfoModifications;

/**
 * Describes one live object as a bean; its name is the object's class name.
 */
public class ObjectInfo
    implements JarClassInfo
{
    public ObjectInfo(Object object)
    {
        m_object = object;
    }

    public final int getCount()
    {
        return 1;
    }

    public final BeanInfo getBeanInfo(int index)
    {
        // The BeanInfo is introspected, adjusted by BeanInfoModifications and cached on the first
        // call; if this throws, the error is printed, null is returned and the next call tries
        // again.
        if (m_beaninfo == null)
        {
            try
            {
                m_beaninfo = BeanInfoModifications.modifyBeanInfo(Introspector.getBeanInfo(m_object.getClass()));
            }
            catch (Exception ex)
            {
                System.err.println("ObjectInfo: getBeanInfo exception: " + ex);
            }
        }
        return m_beaninfo;
    }

    public final String getName(int index)
    {
        return m_object.getClass().getName();
    }

    public final boolean isFromPrototype(int index)
    {
        return false;
    }

    public final Object getInstance(String name)
    {
        return m_object;
    }

    private Object m_object;
    private BeanInfo m_beaninfo;
}
