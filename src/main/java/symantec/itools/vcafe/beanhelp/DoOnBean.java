package symantec.itools.vcafe.beanhelp;

import java.beans.BeanInfo;

/**
 * Told of each bean SimpleClassLoader.loadJarDoOnBean finds in a jar, and of its failures.
 */
public interface DoOnBean
{
    public void action(JarInfo ji, BeanInfo bi, String beanName);

    public void error(String msg);

    public void error(String msg, Exception ex);
}
