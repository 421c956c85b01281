package symantec.itools.beans.beanModifiers;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Applies the modifications a bean declares beside its class, in the properties file
 * "Bean.modifications" (for the bean class Bean, found through the bean's class loader):
 * <pre>
 * bean.FOLDER=Widgets          a value set on the bean descriptor (FOLDER, TOOLBAR, ...)
 * hidden=propA,propB           properties hidden from the property list
 * expert=propC                 properties shown in expert mode only
 * displayName.propA=Label A    a property's display name
 * </pre>
 */
public class BeanInfoModifications
{
    /**
     * Changes the descriptors of bi in place and returns it; bi is returned as it is when the
     * bean declares nothing or bi is null.
     */
    public static BeanInfo modifyBeanInfo(BeanInfo bi)
    {
        if (bi == null || bi.getBeanDescriptor() == null)
            return bi;
        BeanDescriptor bd = bi.getBeanDescriptor();
        Class cls = bd.getBeanClass();
        Properties mods = new Properties();
        try
        {
            String name = cls.getName();
            InputStream in = cls.getResourceAsStream(name.substring(name.lastIndexOf('.') + 1) + ".modifications");
            if (in == null)
                return bi;
            try
            {
                mods.load(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception ex)
        {
            System.err.println("BeanInfoModifications: " + cls.getName() + ": " + ex);
            return bi;
        }
        for (Enumeration e = mods.propertyNames(); e.hasMoreElements(); )
        {
            String key = (String) e.nextElement();
            if (key.startsWith("bean."))
                bd.setValue(key.substring(5), mods.getProperty(key));
        }
        PropertyDescriptor[] props = bi.getPropertyDescriptors();
        for (int i = 0; props != null && i < props.length; i++)
        {
            String prop = props[i].getName();
            if (isListed(mods.getProperty("hidden"), prop))
                props[i].setHidden(true);
            if (isListed(mods.getProperty("expert"), prop))
                props[i].setExpert(true);
            String displayName = mods.getProperty("displayName." + prop);
            if (displayName != null)
                props[i].setDisplayName(displayName);
        }
        return bi;
    }

    private static boolean isListed(String list, String name)
    {
        if (list == null)
            return false;
        for (StringTokenizer st = new StringTokenizer(list, ", "); st.hasMoreTokens(); )
            if (st.nextToken().equals(name))
                return true;
        return false;
    }
}
