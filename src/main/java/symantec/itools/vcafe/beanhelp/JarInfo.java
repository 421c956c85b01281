package symantec.itools.vcafe.beanhelp;

import java.beans.BeanInfo;
import java.beans.Beans;
import java.util.Vector;

/**
 * The beans of one jar, as SimpleClassLoader.loadJarDoOnBean found them: names in dotted form
 * ("pkg.Bean" for pkg/Bean.class and for the prototype pkg/Bean.ser), their BeanInfos, and the
 * jar's project template.
 */
public class JarInfo
    implements JarClassInfo
{
    JarInfo(String jarName, ClassLoader loader, Vector names, Vector prototypes, Vector beanInfos, ProjectTemplateInfo template)
    {
        m_jarName = jarName;
        m_loader = loader;
        m_names = names;
        m_prototypes = prototypes;
        m_beanInfos = beanInfos;
        m_template = template;
    }

    public final int getCount()
    {
        return m_names.size();
    }

    public final BeanInfo getBeanInfo(int index)
    {
        return (BeanInfo) m_beanInfos.elementAt(index);
    }

    public final String getName(int index)
    {
        return (String) m_names.elementAt(index);
    }

    public final boolean isFromPrototype(int index)
    {
        return ((Boolean) m_prototypes.elementAt(index)).booleanValue();
    }

    /**
     * Reads a prototype from its .ser entry, or makes a new instance of a class bean.
     */
    public final Object getInstance(String name)
    {
        try
        {
            return Beans.instantiate(m_loader, name);
        }
        catch (Exception ex)
        {
            System.err.println("JarInfo: can't instantiate " + name + " from " + m_jarName + ": " + ex);
        }
        return null;
    }

    public final ProjectTemplateInfo getProjectTemplateInfo()
    {
        return m_template;
    }

    private String m_jarName;
    private ClassLoader m_loader;
    private Vector m_names;
    private Vector m_prototypes;
    private Vector m_beanInfos;
    private ProjectTemplateInfo m_template;
}
