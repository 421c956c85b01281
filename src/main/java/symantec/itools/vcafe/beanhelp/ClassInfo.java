/*
 * Describes exactly one bean class or serialized prototype as a single-entry JarClassInfo.
 * getBeanInfo obtains an instance through getInstance, introspects its runtime class, applies
 * BeanInfoModifications and caches the result, and every index argument is ignored. getInstance
 * either deserializes the object from the file named by m_name or loads the class from that file
 * and calls its no-argument constructor, caching whichever instance it gets.
 */
package symantec.itools.vcafe.beanhelp;

import java.beans.BeanInfo;
import java.beans.Introspector;

import symantec.itools.beans.beanModifiers.BeanInfoModifications;

public class ClassInfo

    implements JarClassInfo
{
    public ClassInfo(String name, boolean fromPrototype)
    {
        m_name = name;
    	 m_fromPrototype = fromPrototype;
    }

    //----------- JarClassInfo interface ---------------
    public final int getCount()
    {
        return 1;
    }

    /**
     * Only a successful result is cached; when instantiation or introspection fails, null is
     * returned and the next call tries again.
     */
    public final BeanInfo getBeanInfo(int index)
    {
        // Just return the (cached) BeanInfo; the index is not used.
        if (m_beaninfo != null)
        {
            return m_beaninfo;
        }
        
        Object b = getInstance(m_name);
        if (b != null)
        {
            Class c = b.getClass();
            BeanInfo bi;
            try
            {
                bi = Introspector.getBeanInfo(c);
            }
            catch (Exception ex)
            {
                System.err.println("ObjectInfo: getBeanInfo exception: " + ex);
                return null;
            }

            // Enhance the BeanInfo with declarative modifications.
            bi = BeanInfoModifications.modifyBeanInfo(bi);
            
            m_beaninfo = bi;
            return m_beaninfo;
        }
        
        return null;
    }
    
    public final String getName(int index)
    {
        return m_name;
    }
    
    public final boolean isFromPrototype(int index)
    {
        return m_fromPrototype;
    }
    
    //---------- ClassInfo methods -------------------------
    
    public final Object getInstance(String name)
    {
        // Answers only for the name given at construction; any other name returns null without
        // touching the cache.
        if (!name.equals(m_name))
        {
            return null;
        }
        
        if (m_object != null)
        {
            return m_object;
        }
        
        try
        {
            SimpleClassLoader loader  = new SimpleClassLoader("");
            // A prototype is deserialized from the file through ObjInputStreamWithLoader given
            // this same loader; the file stream is closed in the finally block even if reading
            // fails.
            if (m_fromPrototype)
            {
                // a serialized prototype is read, not defined as a class
                java.io.FileInputStream fis = new java.io.FileInputStream(m_name);
                try
                {
                    java.io.ObjectInputStream ois = new ObjInputStreamWithLoader(fis, loader);
                    m_object = ois.readObject();
                    ois.close();
                }
                finally
                {
                    fis.close();
                }
                return m_object;
            }
            Class cls = loader.loadFromFile(m_name);
            
            if (cls != null)    
            {
                m_object = cls.newInstance();
                return m_object;
            }
        }
        catch (ClassNotFoundException ex)
        {
            System.err.println("ClassNotFoundException" + name);
            ex.printStackTrace();
        }
        catch (InstantiationException ex)
        {
            System.err.println("Instantiation exception" + name);
            ex.printStackTrace();
        }
        catch (IllegalAccessException ex)
        {
            System.err.println("IllegalAccessException exception" + name);
            ex.printStackTrace();
        }
        catch (Exception ex)
        {
            System.err.println("Could not instantiate " + name);
            ex.printStackTrace();
        }
        
        // Reached after any caught failure, or when loadFromFile gives null; m_object stays unset,
        // so a later call tries again.
        return null;
    }
    
    //--------------------------------------------
    
    private String m_name;
    private boolean m_fromPrototype;
    private Object m_object;
    private BeanInfo m_beaninfo;
}
