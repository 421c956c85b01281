/*
 * Each method forwards to InternalSwingHelper and turns a LinkageError into false or null. Keeping
 * every Swing reference in that other class lets this one load and run without Swing. The JVM
 * resolves a class lazily, so a missing Swing class surfaces as NoClassDefFoundError, a
 * LinkageError, at the first forwarded call rather than when SwingHelper loads. Every call repeats
 * the attempt, and a class that failed to initialize throws NoClassDefFoundError again, so the
 * fallback holds on each call.
 */
package symantec.itools.vcafe.beanhelp;

import java.awt.Container;

/**
 * Swing tests for the bean tools. The Swing classes are touched only through InternalSwingHelper,
 * so where Swing can't be loaded every test answers false and every lookup null.
 */
public final class SwingHelper
{
    public static boolean isInstanceofRootPaneContainer(Object parent)
    {
        // Only LinkageError is caught. A RuntimeException thrown by the helper, such as one from a
        // bad argument, still reaches the caller.
        try { return InternalSwingHelper.isInstanceofRootPaneContainer(parent); } catch (LinkageError e) { return false; }
    }

    public static Object getContentPaneContainer(Object parent)
    {
        try { return InternalSwingHelper.getContentPaneContainer(parent); } catch (LinkageError e) { return null; }
    }

    public static boolean isInstanceofJScrollPane(Object parent)
    {
        try { return InternalSwingHelper.isInstanceofJScrollPane(parent); } catch (LinkageError e) { return false; }
    }

    public static Object getViewportContainer(Object parent)
    {
        try { return InternalSwingHelper.getViewportContainer(parent); } catch (LinkageError e) { return null; }
    }

    public static boolean isInstanceofJComponent(Object theObject)
    {
        try { return InternalSwingHelper.isInstanceofJComponent(theObject); } catch (LinkageError e) { return false; }
    }

    public static boolean isInstanceofJMenu(Object theObject)
    {
        try { return InternalSwingHelper.isInstanceofJMenu(theObject); } catch (LinkageError e) { return false; }
    }

    public static Object getJMenusJPopupMenu(Object theObject)
    {
        // The Object return type keeps Swing types out of this class's signatures. Callers must
        // cast the result themselves.
        try { return InternalSwingHelper.getJMenusJPopupMenu(theObject); } catch (LinkageError e) { return null; }
    }

    public static Container getJMenuBar(Object theObject)
    {
        try { return InternalSwingHelper.getJMenuBar(theObject); } catch (LinkageError e) { return null; }
    }
}
