/*
 * Gathers Swing type tests and accessors behind static methods that take and return plain Object
 * or AWT types. Each accessor casts its argument and returns null when the cast fails, and
 * getJMenuBar returns null for anything but a JFrame, JApplet or JDialog. The axis of a BoxLayout
 * is read and written through native methods, with every failure printed rather than thrown.
 */
package symantec.itools.vcafe.beanhelp;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JScrollPane;
import javax.swing.RootPaneContainer;
import javax.swing.plaf.UIResource;

import java.awt.Container;
import java.awt.LayoutManager;

final class InternalSwingHelper
{
    static boolean isInstanceofRootPaneContainer (Object parent)
    {
        return (parent instanceof RootPaneContainer);
    }
    
    /**
     * Casting inside try rather than testing first means a non-RootPaneContainer yields null
     * instead of an exception; getViewportContainer and getJMenusJPopupMenu follow the same
     * pattern.
     */
    static Object getContentPaneContainer (Object parent)
    {
        RootPaneContainer rootPaneContainerInterface;
                
        try
        {
            rootPaneContainerInterface  = (RootPaneContainer) parent;
        }
        catch (ClassCastException cce)
        {
            return null;
        }
        
        return rootPaneContainerInterface.getContentPane ();
    }
    
    static boolean isInstanceofJScrollPane (Object parent)
    {
        return (parent instanceof JScrollPane);
    }
    
    static Object getViewportContainer (Object parent)
    {
        JScrollPane jScrollPane;
        
        try
        {
            jScrollPane = (JScrollPane) parent;
        }
        catch (ClassCastException cce)
        {
            return null;
        }
        
        return jScrollPane.getViewport ();
    }
    
    static boolean isInstanceofJComponent (Object theObject)
    {
        return (theObject instanceof JComponent);
    }
    
    static boolean isInstanceofJMenu (Object theObject)
    {
        return (theObject instanceof JMenu);
    }
    
    static Object getJMenusJPopupMenu (Object theObject)
    {
        JMenu jMenu;
        
        try
        {
            jMenu = (JMenu) theObject;
        }
        catch (ClassCastException cce)
        {
            return null;
        }
        
        return jMenu.getPopupMenu ();
    }
    
    static boolean isInstanceofUIResource (Object theObject)
    {
        return (theObject instanceof UIResource);
    }
    
    /**
     * Checked in the order JFrame, JApplet, JDialog; the result is also null when the window has
     * no menu bar set.
     */
    static Container getJMenuBar (Object theObject)
    {
        if (theObject instanceof JFrame)
            return ((JFrame) theObject).getJMenuBar ();
        if (theObject instanceof JApplet)
            return ((JApplet) theObject).getJMenuBar ();
        if (theObject instanceof JDialog)
            return ((JDialog) theObject).getJMenuBar ();
        return null;
    }
    static boolean isInstanceofBoxLayout (Object theObject)
    {
        return (theObject instanceof BoxLayout);
    }
    /**
     * Returns 0 on any failure, including a non-BoxLayout argument or a missing native
     * implementation, because catching Throwable covers ClassCastException and
     * UnsatisfiedLinkError alike; 0 is also the value of BoxLayout.X_AXIS.
     */
    static int getBoxLayoutAxis (LayoutManager boxLayout)
    {
        int result = 0;
        
        try
        {
            result = iGetBoxLayoutAxis ( (BoxLayout) boxLayout);
        }
        catch (Throwable ee)
        {
            System.out.println ("e = " + ee);
        }
        
        return result;
    }
    /**
     * Synchronized on the class, so axis writes run one at a time; a failure is printed, not
     * rethrown.
     */
    static synchronized void setBoxLayoutAxis (LayoutManager boxLayout, int newAxis)
    {
        try
        {
            iSetBoxLayoutAxis ( (BoxLayout) boxLayout, newAxis);
        }
        catch (Throwable ee)
        {
            System.out.println ("e = " + ee);
        }
    }
    /**
     * Only Y_AXIS is reported as such; every other value, including LINE_AXIS, PAGE_AXIS and the 0
     * returned on failure, is reported as X_AXIS.
     */
    static String getBoxLayoutAxisAstext (LayoutManager boxLayout)
    {
        if (getBoxLayoutAxis (boxLayout) == BoxLayout.Y_AXIS)
            return "Y_AXIS";
        else
            return "X_AXIS";
    }
    static native int iGetBoxLayoutAxis (BoxLayout boxLayout);
    static native void iSetBoxLayoutAxis (BoxLayout boxLayout, int newAxis);
}
