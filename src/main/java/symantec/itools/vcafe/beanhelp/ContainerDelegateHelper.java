package symantec.itools.vcafe.beanhelp;

/**
 * Maps a Swing container to the container that actually holds its children. Root pane containers
 * are checked first.
 */
public final class ContainerDelegateHelper
{
	//Here is the list of containers that have a different
	//container for its delegate peer:
	//RootPaneContainer -> JRootPane -> JLayeredPane ->	JPanel (delegate)
	//JScrollPane -> JViewport (delegate)

   public static Object getContainer (Object parent)
   {
      if (SwingHelper.isInstanceofRootPaneContainer (parent))
         return SwingHelper.getContentPaneContainer (parent);
      else
         if (SwingHelper.isInstanceofJScrollPane (parent))
            return SwingHelper.getViewportContainer (parent);
         else
            return parent;
   }
}
