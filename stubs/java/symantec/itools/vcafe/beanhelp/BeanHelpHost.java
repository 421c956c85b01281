/*
 * Stand-in for the IDE that hosts the bean tools (its component library and form designer), which
 * can't be had here. Like the IDE, it imports a bean jar, class file or serialized bean through
 * ConvertToVPO and prints what it receives (class info, properties, connections, events, property
 * values, icon, project template), or rebuilds a form's component tree through
 * BackrunObjectCreator and prints it, one node a line, indented by level.
 */
package symantec.itools.vcafe.beanhelp;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Vector;

public class BeanHelpHost
{
    static final String[] INFO = { "class", "label", "folder", "toolbar", "winhelp", "modifiers", "flags",
        "customizer", "superclasses", "root template", "size", "container delegate", "additional code" };

    /**
     * args: "import" file, or "backrun" class [create method] [access method] [class folder].
     * The class of a backrun is a .class file (read by a SimpleClassLoader) or a class name
     * (found below the class folder, or on the class path); "-" stands for no method.
     */
    public static void main(String[] args) throws Throwable
    {
        if (args.length >= 2 && args[0].equals("import"))
            doImport(args[1]);
        else if (args.length >= 2 && args[0].equals("backrun"))
            doBackrun(args[1], arg(args, 2), arg(args, 3), args.length > 4 ? args[4] : null);
        else
            System.out.println("usage: BeanHelpHost import <file.jar|file.class|file.ser>\n"
                + "       BeanHelpHost backrun <file.class|class name> [create method|-] [access method|-] [class folder]");
    }

    static String arg(String[] args, int i)
    {
        return (args.length > i && !args[i].equals("-")) ? args[i] : null;
    }

    static void doImport(String file)
    {
        ConvertToVPO vpo = new ConvertToVPO(file);
        int n = vpo.getNumVPO();
        System.out.println("beans: " + n);
        for (int i = 0; i < n; i++)
        {
            String[] info = vpo.getClassInfo(i);
            System.out.println("bean " + i);
            if (info == null)
                continue;
            for (int j = 0; j < info.length; j++)
                System.out.println("  " + INFO[j] + ": " + info[j]);
            Object[] all = vpo.getPropConnEvent(i);
            if (all == null)
                continue;
            Vector getters = new Vector(), editors = new Vector(), names = new Vector();
            int k = 0;
            for (; !"TheEndTheEnd".equals(all[k]); k += ConvertToVPO.PropertyCount)
            {
                if (all[k] == null)
                {
                    while (!"TheEndTheEnd".equals(all[k])) k++;
                    break;
                }
                System.out.println("  property: " + join(all, k, ConvertToVPO.PropertyCount));
                names.addElement(all[k]);
                getters.addElement(all[k + 7]);
                editors.addElement(all[k + 11]);
            }
            for (k++; !"TheEndTheEnd".equals(all[k]); k += ConvertToVPO.ConnectionCount)
                System.out.println("  connection: " + join(all, k, ConvertToVPO.ConnectionCount));
            for (k++; !"TheEndTheEnd".equals(all[k]); k += ConvertToVPO.EventCount)
                System.out.println("  event: " + join(all, k, ConvertToVPO.EventCount));
            String[] g = new String[getters.size()], e = new String[editors.size()];
            getters.copyInto(g);
            editors.copyInto(e);
            Object[] values = vpo.getPropertyValues(g, e, i);
            for (int j = 0; values != null && j < g.length; j++)
                System.out.println("  value " + names.elementAt(j) + ": " + join(values, j * ConvertToVPO.PropertyValueCount, ConvertToVPO.PropertyValueCount));
            int[] bits = vpo.getImageBits_COLOR_16x16(i);
            int opaque = 0;
            for (int j = 3; bits != null && j < bits.length; j += 4)
                if (bits[j] != 0) opaque++;
            System.out.println("  icon: " + (bits == null ? "none" : "16x16, " + opaque + " opaque pixels"));
        }
        if (file.toLowerCase().endsWith(".jar") && n > 0)
            System.out.println("template: " + join(vpo.getProjectTemplateInfo(), 0, 6));
    }

    static void doBackrun(String cls, String create, String access, String folder) throws Throwable
    {
        BackrunObjectCreator creator = new BackrunObjectCreator();
        Object[] tree;
        if (cls.endsWith(".class"))
            tree = creator.getComponentTree(cls, create, access, new SimpleClassLoader(""));
        else if (folder != null)
            tree = creator.getComponentTree(cls, create, access, new URLClassLoader(new URL[] { new File(folder).toURI().toURL() }));
        else
            tree = creator.getComponentTree(cls, create, access, ClassLoader.getSystemClassLoader());
        if (tree == null)
        {
            System.out.println("no tree");
            return;
        }
        for (int i = 0; i + 6 < tree.length; i += 7)
        {
            StringBuffer sb = new StringBuffer();
            for (int l = 1; l < ((Integer) tree[i + 1]).intValue(); l++)
                sb.append("  ");
            String hierarchy = (String) tree[i + 3];
            sb.append(tree[i + 2]).append(" : ").append(hierarchy.substring(0, hierarchy.indexOf(';')));
            if (tree[i + 4] != null) sb.append(" mainbar=").append(tree[i + 4]);
            if (tree[i + 5] != null) sb.append(" helpmenu=").append(tree[i + 5]);
            if (tree[i + 6] != null) sb.append(" separator=").append(tree[i + 6]);
            System.out.println(sb);
        }
    }

    static String join(Object[] a, int from, int count)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = from; i < from + count; i++)
            sb.append(i > from ? " | " : "").append(String.valueOf(a[i]).replace("\n", "\\n"));
        return sb.toString();
    }
}
